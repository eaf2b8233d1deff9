/*
 * Lets a user record one short video, give it a title and post both as a multipart form to the
 * community experience endpoint. initData loads the saved user profile, and the camera button
 * opens the picture selector. onActivityResult keeps the accepted clip in vedioList and shows its
 * preview, and the submit button then reads that list and the title. The upload runs in
 * rxLifeScope with a progress dialog fed by upload progress, and the screen closes only when the
 * parsed response is non-empty.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityPubExpcommuBinding
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.code
import com.dorvivex.saftjx.rxhttp.msg
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.VoiceUtils
import com.dorvivex.saftjx.widget.ProgressDialogFragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import androidx.lifecycle.rxLifeScope
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.upload
import java.io.File
import java.util.ArrayList

class PubExpcommuActivity: BaseActivity() {
    /**
     * Filled in initData. When it is null, userid and username are sent as empty strings and no
     * orgid is sent.
     */
    var userBean: UserBean? = null
    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        binding.addVideo.setOnClickListener {
            // The result comes back through onActivityResult under VIDEO_OK_CODE, with recording
            // capped at MAX_SECOND seconds.
            PictureSelector.create(this).openCamera(PictureMimeType.ofVideo())
                .selectionMedia(vedioList)
                .recordVideoSecond(MAX_SECOND)
                .compress(true)
                .forResult(VIDEO_OK_CODE)
        }
        binding.sure.setOnClickListener {
            val title = binding.pTitleEdit.text.toString()
            // The title is checked before the video, so an empty title is reported first even when
            // no clip exists.
            if (TextUtils.isEmpty(title)){
                showToast("请填写标题")
                return@setOnClickListener
            }
            val filelist = arrayListOf<File>()
            for (media in vedioList){
                filelist.add(File(media.path))
            }
            // filelist mirrors vedioList, so it is empty until a recording has been accepted in
            // onActivityResult.
            if (filelist.size<=0){
                showToast("视频未上传")
                return@setOnClickListener
            }
            val params = linkedMapOf<String,String>()
            params["title"] = title
            params["userid"] = userBean?.vaddcode?:""
            params["username"] = userBean?.vname?:""
            // orgid depends on roleId. A role of "4" sends varea, "5" sends vunit, and any other
            // role omits the field.
            if ("4" == userBean?.roleId){
                params["orgid"] = userBean?.varea?:""
            }else if ("5" == userBean?.roleId){
                params["orgid"] = userBean?.vunit?:""
            }
            LogUtils.e("params : $params")
            val pro = ProgressDialogFragment()
            // The dialog is shown before the coroutine starts, so the later callbacks must dismiss
            // it on every path.
            pro.show(supportFragmentManager, this.tag)
            rxLifeScope.launch({
                // Progress callbacks update the dialog, and a value of 100 or more dismisses it
                // before the server response is parsed.
                val upload = RxHttp.postForm("volunteer/api/community/releaseExper").addAll(params).addFile("file",filelist).upload(this){ProgressT->
                    val cp = ProgressT.progress
                    if (filelist.size>0){
                        pro.setProgress(cp)
                    }
                    if (cp >= 100) {
                        pro.dismissAllowingStateLoss()
                    }
                }.toParser(object : ResponseParser<String>() {}).await()
                // Success is judged only by a non-empty parsed string. The activity is finished
                // before the toast is shown.
                if (!TextUtils.isEmpty(upload)){
                    finish()
                    showToast("发布成功！")
                }else{
                    showToast("发布失败，请稍后重试！")
                }
            },{
                // The error callback reports the throwable's msg extension to the user and logs it
                // together with its code.
                showToast(it.msg)
                LogUtils.e("请求出现错误：code:${it.code} msg:${it.msg}")
            },
                onStart = {
                    LogUtils.e("开始网络请求")
                    if (filelist.size <= 0){
                        if (!getDialog().isShowing && isActive){
                            getDialog().show()
                        }
                    }
                },
                onFinally = {
                    LogUtils.e("网络请求完成")
                    if (getDialog().isShowing){
                        getDialog().dismiss()
                    }
                    pro.dismissAllowingStateLoss()
                }
            )
        }
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.pub_exp)
    }

    /**
     * This list is cleared and refilled on each accepted recording, so an upload always carries
     * the latest selection.
     */
    val vedioList: MutableList<LocalMedia> = ArrayList()

    override fun getContentViewId(): Int {
        return R.layout.activity_pub_expcommu
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked here. An empty or null selection leaves the previous clip in
        // place.
        if (requestCode == VIDEO_OK_CODE) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList != null && selectList.size > 0) {
                val filePath = selectList[0].path
                // Only the first clip's duration is measured. For example, a 61-second clip
                // exceeds MAX_SECOND and is rejected while the old list stays unchanged.
                val duration = VoiceUtils.getVoiceDurationInt(filePath)
                if (duration > MAX_SECOND) {
                    showToast("拍摄视频不能超过60秒，请重新拍摄")
                    return
                }
                vedioList.clear()
                vedioList.addAll(selectList)
                binding.video.visibility = View.VISIBLE
                binding.bfIv.visibility = View.VISIBLE
                binding.videoIvDel.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(vedioList[0].path)
                    .apply(
                        RequestOptions().fitCenter()
                            .placeholder(R.drawable.placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(binding.video)
            }
        }
    }
    companion object{
        const val MAX_SECOND = 60 // 最大拍摄60秒
        const val VIDEO_OK_CODE = 1000
        /**
         * Starts the screen with no extras, which matches the empty initBundleData.
         */
        fun actionStart(context: Context){
            val intent = Intent(context,PubExpcommuActivity::class.java)
            context.startActivity(intent)
        }
    }
    /**
     * The first access inflates the layout and also calls setContentView, so the first use of
     * binding attaches the view.
     */
    private val binding: ActivityPubExpcommuBinding by lazy {
        ActivityPubExpcommuBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val tag = this::class.java.name
    override fun initBundleData() {

    }
}
