/*
 * Runs a two-stage password reset: the user first proves a phone number with an SMS code, then
 * sets a new password. The code button asks the server to send an SMS, and a fail callback with
 * code 1 starts a 60-second countdown coroutine held in job. The reset button checks the code, and
 * code 1 from that call makes freshView swap the phone and code fields for the password fields.
 * The confirm button validates the password locally, then posts it. On success the saved password
 * is removed and the login screen opens.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.databinding.ActivityForgetPwdBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.DensityUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForgetPwdActivity : BaseActivity() {

    /**
     * Holds the countdown coroutine so a new countdown and onDestroy can cancel it.
     */
    private var job: Job? = null

    /**
     * The binding is built on first access by calling the generated static inflate(LayoutInflater)
     * through reflection, and that same access sets it as the content view.
     */
    private val binding: ActivityForgetPwdBinding by lazy {
        ActivityForgetPwdBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater)
            .apply {
                setContentView((this as ActivityForgetPwdBinding).root)
            } as ActivityForgetPwdBinding
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_forget_pwd
    }

    override fun initBundleData() {

    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        binding.codeBtn.setOnClickListener {
            val phone = binding.phone.text.toString()
            if (TextUtils.isEmpty(phone)) {
                showToast("请填写您的手机号码")
                return@setOnClickListener
            }
            doGetCode(phone)
        }
        binding.resetPwd.setOnClickListener {
            if (TextUtils.isEmpty(binding.phone.text.toString())) {
                showToast("请填写您的手机号码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.code.text.toString())) {
                showToast("验证码未填写")
                return@setOnClickListener
            }
            verifyCode()
        }
        binding.confim.setOnClickListener {
            val pwd = binding.pwd.text.toString()
            val pwdConfim = binding.pwdConfim.text.toString()
            if (TextUtils.isEmpty(pwd)) {
                showToast("请填写您的新密码")
                return@setOnClickListener
            }
            // The lookaheads need at least one uppercase letter, one lowercase letter, one digit
            // and one non-word character or underscore, with eight or more characters in total.
            // For example, "Abcdef1!" passes, but "abcdef1!" fails because it has no uppercase
            // letter.
            val patternStr = "^(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[\\W_]).{8,}\$"
            val isRight = pwd.matches(patternStr.toRegex())
            if (!isRight) {
                showToast("密码必须包含大小写字母、数字和特殊字符且不能少于8位")
                return@setOnClickListener
            }
            // This check runs only after the password is valid, so the mismatch message never
            // hides a format error.
            if (pwd != pwdConfim) {
                showToast("两次密码输入不一致")
                return@setOnClickListener
            }
            // The phone field is hidden by now, but it still holds the number that was verified in
            // the first stage.
            doResetPwd(binding.phone.text.toString(), pwd)
        }
    }

    override fun initView() {
        binding.header.title.text = "重置密码"
        val iconSize = DensityUtils.dp2px(mContext, 15f)
        val phoneDrawable = resources.getDrawable(R.drawable.zc_ico1, resources.newTheme())
        phoneDrawable.setBounds(0, 0, iconSize, iconSize)
        binding.phone.setCompoundDrawables(phoneDrawable, null, null, null)
        val codeDrawable = resources.getDrawable(R.drawable.zc_ico5, resources.newTheme())
        codeDrawable.setBounds(0, 0, iconSize, iconSize)
        binding.code.setCompoundDrawables(codeDrawable, null, null, null)
        // One drawable object, with its bounds set once, is shared by both password fields.
        val pwdDrawable = resources.getDrawable(R.drawable.zc_ico4, resources.newTheme())
        pwdDrawable.setBounds(0, 0, iconSize, iconSize)
        binding.pwd.setCompoundDrawables(pwdDrawable, null, null, null)
        binding.pwdConfim.setCompoundDrawables(pwdDrawable, null, null, null)
    }

    override fun initData() {

    }

    //定时器更新时间间隔
    private val TIME_SCHEDULE: Long = 1000

    private var timeCount: Int = 60
    /**
     * Each call resets the count to 60 and cancels any earlier countdown before it starts a new
     * one on the main thread. Each tick waits one second. Ticks 1 to 60 lower the count from 60 to
     * 0 and keep the button disabled. Tick 61 finds 0, restores the button and cancels, so 62
     * repeats are always enough.
     */
    private fun startTimer() {
        timeCount = 60
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main + Job())
            .launch {
                repeat(62) { count ->
                    delay(TIME_SCHEDULE)
                    LogUtils.e("CoroutineScope run " + count)
                    if (timeCount == 0) {
                        binding.codeBtn.text = "获取验证码"
                        binding.codeBtn.isEnabled = true
                        binding.codeBtn.setTextColor(com.dorvivex.saftjx.expansion.getColor(R.color.text_blue))
                        // This cancels the coroutine itself, so the one repeat left ends at its
                        // delay instead of running.
                        cancel()
                    } else {
                        timeCount--
                        binding.codeBtn.text = "${timeCount}s获取"
                        binding.codeBtn.isEnabled = false
                        binding.codeBtn.setTextColor(resources.getColor(R.color.text_c))
                    }
                }
            }
    }

    private fun doGetCode(phone: String) {
        val params = LinkedHashMap<String, String>()
        params["telephone"] = phone
        LogUtils.e("params : $params")

        val callback = object : ResultCallback<String> {
            override fun result(t: String) {}
            // The server's message is shown whatever the code is, but only code 1 starts the
            // countdown.
            override fun fail(code: Int, error: String) {
                showToast(error)
                if (code == 1) {
                    startTimer()
                }
            }
        }
        doHttpWork("smsSend/volunteer/sendSms", params, false, false, callback)
    }

    private fun verifyCode() {
        val params = LinkedHashMap<String, String>()
        params["telephone"] = binding.phone.text.toString()
        params["random"] = binding.code.text.toString()
        LogUtils.e("params : $params")

        val callback = object : ResultCallback<String> {
            override fun result(t: String) {}
            // Code 1 moves to the password stage without a toast, and any other code only shows
            // the error.
            override fun fail(code: Int, error: String) {
                if (code == 1) {
                    freshView()
                } else {
                    showToast(error)
                }
            }
        }
        doHttpWork("smsSend/volunteer/checkRandom", params, false, false, callback)
    }

    /**
     * Hides every first-stage control and shows the two password fields and the confirm button.
     */
    private fun freshView() {
        binding.resetPwd.visibility = View.GONE
        binding.phone.visibility = View.GONE
        binding.code.visibility = View.GONE
        binding.codeBtn.visibility = View.GONE
        binding.codeLayout.visibility = View.GONE

        binding.pwd.visibility = View.VISIBLE
        binding.pwdConfim.visibility = View.VISIBLE
        binding.confim.visibility = View.VISIBLE

    }

    private fun doResetPwd(username: String, newpwd: String) {
        val params = LinkedHashMap<String, String>()
        // The verified phone number is sent as the user name.
        params["userName"] = username
        params["newPwd"] = newpwd
        // the new password is left out of the log
        LogUtils.e("params : userName=$username")

        val callback = object : ResultCallback<String> {
            override fun result(t: String) {
                // Success depends on StringUtils.isOKStr accepting the response, and any other
                // response text is shown to the user.
                if (StringUtils.isOKStr(t)) {
                    showToast("重置密码成功")
                    // The stored "pwd_key" entry is removed before going to login, because the
                    // saved value no longer matches the new password.
                    SharedPreferencesUtil.remove(mContext, "pwd_key")
                    startActivity(Intent(mContext, LoginActivity::class.java))
                    finish()
                } else {
                    showToast(t)
                }
            }
        }
        doHttpWork("volunteer/api/userInfo/forgetPwd", params, true, true, callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that it no longer updates the button after the activity is
        // destroyed.
        job?.cancel()
    }
}
