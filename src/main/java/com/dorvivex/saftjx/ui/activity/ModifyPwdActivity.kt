/*
 * Lets a signed-in user change their password. The form is checked locally first, then the old
 * password, the new password and a user name are posted to the server, and on success the user is
 * sent back to login. The phone used as user name comes from the launching intent and is replaced
 * in initData by the stored user's mobile number when that is non-empty. A non-empty weakpwd extra
 * shows the forgot-password link and the tip.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityModifyPwdBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.manager.ActivityStackManager
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import java.util.LinkedHashMap

/**
 * @description 类描述 修改密码
 */
class ModifyPwdActivity : BaseActivity() {
    private var userBean: UserBean? = null

    /**
     * Inflated on first access, which also sets it as the content view, so the first use of
     * binding installs the layout.
     */
    private val binding: ActivityModifyPwdBinding by lazy {
        ActivityModifyPwdBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Only whether this is empty is used: it decides if the tip and the forgot link are shown.
     */
    private var weakpwd = ""
    /**
     * Sent as userName. Starts from the intent extra and is overwritten by the saved user's
     * vmobile when that is non-empty.
     */
    private var phone: String? = ""

    override fun getContentViewId() = R.layout.activity_modify_pwd

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        binding.modifyPwd.setOnClickListener {
            // An empty string means every check passed. Any other value is the message from the
            // first check that failed.
            val errInfo = checkInput()
            if (!TextUtils.isEmpty(errInfo)) {
                showToast(errInfo)
                return@setOnClickListener
            }
            val oldPwd = binding.oldPwd.text.toString()
            val newPwd = binding.newPwd.text.toString()
            doModifyPwd(oldPwd, newPwd)
        }
        binding.forget.setOnClickListener {
            startActivity(Intent(mContext, ForgetPwdActivity::class.java))
        }
    }

    override fun initBundleData() {
        weakpwd = intent?.getStringExtra("weakpwd") ?: ""
        phone = intent?.getStringExtra("phone") ?: ""
        LogUtils.e("weakpwd : $weakpwd")
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.change_pwd)
        // Reads weakpwd, so the intent extras must already be parsed for the tip and forgot link
        // to appear.
        if (!TextUtils.isEmpty(weakpwd))
        {
            binding.forget.visibility = View.VISIBLE
            binding.tips.visibility = View.VISIBLE
        }
        else{
            binding.forget.visibility = View.GONE
            binding.tips.visibility = View.GONE
        }
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        userBean?.let {
            if (!TextUtils.isEmpty(it.vmobile))
            {
                phone = userBean?.vmobile
            }
        }
    }

    private fun checkInput(): String {
        val oldPwd = binding.oldPwd.text.toString()
        val newPwd = binding.newPwd.text.toString()
        val confirmPwd = binding.confimPwd.text.toString()
        if (TextUtils.isEmpty(oldPwd)) {
            return "旧密码未填写"
        }
        if (TextUtils.isEmpty(newPwd)) {
            return "新密码未填写"
        }
        // Each lookahead demands one class: an uppercase letter, a lowercase letter, a digit, and
        // a non-word character or underscore, with at least 8 characters in total. For example,
        // "Abcdef1!" passes, but "abcdefg1!" fails for lack of an uppercase letter.
        val regex = Regex("^(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[\\W_]).{8,}$")
        if (!regex.matches(newPwd))
        {
            return "密码必须包含大小写字母、数字和特殊字符且不能少于8位"
        }

        if (newPwd != confirmPwd) {
            return "两次密码不一致"
        }
        return ""
    }

    private fun doModifyPwd(oldPwd: String, newPwd: String) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["oldPwd"] = oldPwd
        params["newPwd"] = newPwd
        params["userName"] = phone ?: ""
        // Logs a copy with both password entries filtered out, so only userName is written.
        LogUtils.e("params : ${params.filterKeys { it != "oldPwd" && it != "newPwd" }}")
        val callback = object : ResultCallback<String> {
            override fun result(result: String) {
                if (StringUtils.isOKStr(result)) {
                    showToast("修改密码成功,请重新登录")
                    mContext.startActivity(Intent(mContext, LoginActivity::class.java))
                    // After opening login, removes the stored pwd_key entry and asks
                    // ActivityStackManager to remove MainActivity by name before this screen
                    // closes.
                    SharedPreferencesUtil.remove(mContext, "pwd_key")
                    ActivityStackManager.getManager().removeByName("MainActivity")
                    finish()
                } else {
                    // On any other result, the server's reply string itself is shown as the error.
                    showToast(result)
                }
            }
        }
        doHttpWork("volunteer/api/userInfo/modifiPwd", params, true, callback)
    }
}
