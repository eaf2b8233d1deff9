/*
 * Shows a settings screen where the user picks a community and then sets that community's police
 * officer and grid leader, each with a name and phone number. Choosing a community in
 * AreaLevelDialog stores its id in communityId, shows its name, and calls getCommunityInfo. That
 * call loads the community's current officer and leader into the four input fields. Pressing sure
 * runs updatePliceAndWgz, which checks the input with checkInput and then posts all values to the
 * server. A successful reply closes the screen. communityId is the shared state that both network
 * calls depend on, and submission is refused while it is empty.
 */
package com.dorvivex.saftjx.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.lifecycle.rxLifeScope
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.CommunityDetailBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityPliceBinding
import com.dorvivex.saftjx.expansion.*
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.utils.ValidateUtils
import com.dorvivex.saftjx.widget.AreaLevelDialog
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Desc: 民警和网格长设置页面 <br/>
 */
class PliceActivity : BaseActivity() {

    // inflates the view binding reflectively and sets its root as the content view
    private val binding by lazy {
        // The first access of binding inflates the layout and calls setContentView, so every later
        // access reuses those same views.
        val inflated = ActivityPliceBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPliceBinding
        setContentView(inflated.root)
        inflated
    }
    /**
     * Stays null until initData reads the bean stored under "user_key". While null, the username
     * parameter is sent as an empty string.
     */
    private var userBean: UserBean? = null
    /**
     * An empty value means no community has been chosen yet.
     */
    var communityId = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_plice
    }

    override fun initView() {
        binding.header.title.text = "民警和网格长"
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun initBundleData() {
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        binding.sure.setOnClickListener { updatePliceAndWgz() }
        binding.community.setOnClickListener {
            AreaLevelDialog(mContext).apply {
                setResultCallback(object :AreaLevelDialog.ResultCallback{
                    override fun onResult(data: Bundle) {
                        // A missing cmId becomes an empty string, which keeps submission blocked.
                        communityId = data.getString("cmId") ?: ""
                        binding.community.text = data.getString("cmName")
                        // The loaded values replace whatever the user has already typed into the
                        // four fields.
                        getCommunityInfo()
                    }
                })
                showDialog(null)
            }
        }
    }


    /**
     *
     * 检查提交的数据
     */
    private fun checkInput():String{
        // Returns the first failing message in a fixed order: community, then officer name, phone
        // and phone format, then leader name, phone and phone format. An empty string means every
        // check passed. For example, with the officer name filled but the officer phone empty, the
        // officer-phone message is returned even if the leader name is also empty.
        if (TextUtils.isEmpty(communityId)){
            return "请您先选择社区"
        }
        val pname = binding.pname.text.toString()
        val pphone = binding.pphone.text.toString()
        val wname = binding.wname.text.toString()
        val wphone = binding.wphone.text.toString()

        if (TextUtils.isEmpty(pname)){
            return "民警姓名必须填写"
        }
        if (TextUtils.isEmpty(pphone)){
            return "民警手机号必须填写"
        }
        if (!ValidateUtils.checkMobileNumber(pphone)){
            return "手机号不合法,请重新输入"
        }
        if (TextUtils.isEmpty(wname)){
            return "网格长姓名必须填写"
        }
        if (TextUtils.isEmpty(wphone)){
            return "网格长手机号必须填写"
        }
        if (!ValidateUtils.checkMobileNumber(wphone)){
            return "手机号不合法,请重新输入"
        }
        return  ""
    }

    /**
     * 提交设置民警和网格长
     */
    private fun updatePliceAndWgz() {
        val checkSucc = checkInput()
        // Any non-empty message is shown as a toast and nothing is sent.
        if (!TextUtils.isEmpty(checkSucc)){
            showToast(checkSucc)
            return
        }

        if (TextUtils.isEmpty(communityId)){
            return
        }
        // The fields are read again here because checkInput does not return the values it checked.
        val pname = binding.pname.text.toString()
        val pphone = binding.pphone.text.toString()
        val wname = binding.wname.text.toString()
        val wphone = binding.wphone.text.toString()

        val params = mutableMapOf<String, String?>().apply {
            put("orgId",communityId)
            put("policePhone",pphone)
            put("leaderPhone",wphone)
            put("policeName",pname)
            put("leaderName",wname)
            put("username",userBean?.vmobile ?: "")
        }
        LogUtils.e("params : " + params)

        val resultCallback = object : ResultCallback<String> {
            override fun result(t: String) {
                // StringUtils.isOKStr decides whether the save succeeded. On failure the server
                // string itself is shown to the user as the toast text.
                if (StringUtils.isOKStr(t)){
                    //添加成功
                    showToast("录入成功")
                    finish()
                } else {
                    showToast(t)
                }
            }
        }

        // Runs in rxLifeScope, which ties the request to the activity's lifecycle. Success and
        // failure both end up in resultCallback.
        rxLifeScope.launch({
            val result = RxHttp.postForm("volunteer/api/userInfo/modifyOrgPolice").addAll(params)
                .toParser(object : ResponseParser<String>() {}).await()
            resultCallback.result(result)
        }, errorHandler(this,true,resultCallback), startHandler(this,true),
            finishHandler(this,resultCallback))
    }


    fun getCommunityInfo(){
        val params = mutableMapOf<String, String?>(
            "orgid" to StringUtils.getNotNullString(communityId)
        )
        LogUtils.e("params : " + params)

        val resultCallback = object : ResultCallback<CommunityDetailBean> {
            override fun result(t: CommunityDetailBean) {
                // Each returned value goes through StringUtils.getNotNullString before setText.
                binding.wname.setText(StringUtils.getNotNullString(t.orgLeader))
                binding.wphone.setText(StringUtils.getNotNullString(t.leaderPhone))
                binding.pname.setText(StringUtils.getNotNullString(t.orgPolice))
                binding.pphone.setText(StringUtils.getNotNullString(t.policePhone))
            }
        }

        rxLifeScope.launch({
            val result = RxHttp.postForm("volunteer/api/community/getSynopsis").addAll(params)
                .toParser(object : ResponseParser<CommunityDetailBean>() {}).await()
            resultCallback.result(result)
        }, errorHandler(this,true,resultCallback), startHandler(this,false),
            finishHandler(this,resultCallback))
    }


}
