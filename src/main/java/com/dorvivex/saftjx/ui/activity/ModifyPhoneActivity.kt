/*
 * Lets the logged-in user move the account to a new phone number through three chained requests.
 * Tapping the code button sends the entered number to the SMS endpoint. When the server answers
 * with code 1, a 60-second countdown starts on the button. Tapping the modify button checks both
 * fields and runs the check request, and only its code 1 answer triggers the replace request. The
 * user record loaded in initData supplies userid and vid for those two requests, and a successful
 * replace clears the stored login and opens LoginActivity.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.text.TextUtils
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityModifyPhoneBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.manager.ActivityStackManager
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ModifyPhoneActivity : BaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_modify_phone
    }

    /**
     * The first access inflates the layout and makes its root the content view; every later access
     * reuses that same binding, so the listeners and the timer all work on one view tree.
     */
    private val binding by lazy {
        ActivityModifyPhoneBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Stays null when nothing is stored under user_key; the check and replace requests then send
     * empty userid and vid.
     */
    private var userBean: UserBean? = null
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
        binding.modifyPhone.setOnClickListener {
            val phone = binding.phone.text.toString()
            if(TextUtils.isEmpty(phone)){
                showToast("请填写您的手机号码")
                return@setOnClickListener
            }
            val code = binding.code.text.toString()
            if(TextUtils.isEmpty(code)) {
                showToast("验证码未填写")
                return@setOnClickListener
            }
            // verifyCode reads the phone and code from the fields again instead of taking these
            // values, so it sends the field text as it is at the moment of the call.
            verifyCode()
        }
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.change_phone)
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext,"user_key",UserBean::class.java)
    }

    private fun doGetCode(phone:String) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["telephone"] = phone

        LogUtils.e("params : $params")
        val callback = object : ResultCallback<String> {
            override fun fail(code: Int, error: String) {
                showToast(error)
                // code 1 means the SMS was sent, so the countdown starts
                if(code == 1) {
                    startTimer()
                }
            }

            override fun result(data: String) {

            }
        }

        doHttpWork("smsSend/volunteer/sendSms", params, callback, false)
    }

    private fun verifyCode(){
        val params: MutableMap<String, String> = LinkedHashMap()
        val phone = binding.phone.text.toString()
        val random = binding.code.text.toString()
        params["telephone"] = phone
        params["random"] = random
        // Falls back to an empty string because the params map holds only non-null values.
        params["userid"] = userBean?.userid ?: ""
        LogUtils.e("params : $params")
        val callback = object : ResultCallback<String> {
            override fun fail(code: Int, error: String) {
                // code 1 means the verification code was accepted
                if (code==1){
                    modifyPhone()
                }else{
                    showToast(error)
                }
            }

            override fun result(data: String) {

            }
        }

        doHttpWork("smsSend/volunteer/checkRandomUser", params, callback, false)
    }

    private fun modifyPhone() {
        val params: MutableMap<String, String> = LinkedHashMap()
        val phone = binding.phone.text.toString()
        params["userid"] = userBean?.userid ?: ""
        params["username"] = phone
        params["vid"] = userBean?.vid ?: ""
        LogUtils.e("params : $params")
        val callback = object : ResultCallback<String> {
            override fun result(data: String) {
                // Only a body that StringUtils.isOKStr accepts counts as success; any other body
                // is shown to the user as the message.
                if (StringUtils.isOKStr(data)){
                    showToast("更改成功，请使用新手机号码重新登录！")
                    mContext.startActivity(Intent(mContext, LoginActivity::class.java))
                    //清空用户信息
                    SharedPreferencesUtil.remove(mContext,"user_key")
                    SharedPreferencesUtil.remove(mContext,"phone_key")
                    // After the stored user and phone are removed, this screen finishes and
                    // MainActivity is dropped from the activity stack, which leaves the login
                    // screen for signing in with the new number.
                    finish()
                    ActivityStackManager.getManager().removeByName("MainActivity")
                }else{
                    showToast(data)
                }
            }
        }

        doHttpWork("volunteer/api/userInfo/replaceAccount", params, callback)
    }

    /**
     * Milliseconds waited before each countdown tick.
     */
    private val TIME_SCHEDULE: Long = 1000

    private var job: Job? = null
    /**
     * Remaining seconds shown on the code button; reset to 60 each time a countdown starts.
     */
    private var timeCount = 60
    private fun startTimer() {
        // Cancelling the previous job first keeps two countdowns from writing to the button at
        // once when the code is requested again.
        job?.cancel()
        timeCount = 60
        // This scope has its own Job and is not tied to the activity lifecycle, so only a new
        // countdown or the cancel in onDestroy stops it early.
        job = CoroutineScope(Dispatchers.Main + Job()).launch {
            // Example: ticks 1 to 60 take timeCount from 60 down to 0, showing 59s to 0s; tick 61
            // sees 0, restores the button text, colour and enabled state and cancels, so the 62nd
            // repetition never runs.
            repeat(62) {
                delay(TIME_SCHEDULE)
                LogUtils.e("CoroutineScope run $it")
                if (timeCount == 0) {
                    binding.codeBtn.text = "获取验证码"
                    binding.codeBtn.isEnabled = true

                    binding.codeBtn.setTextColor(com.dorvivex.saftjx.expansion.getColor(R.color.text_blue))
                    cancel()
                } else {
                    timeCount--
                    binding.codeBtn.text = (timeCount.toString() + "s" + "获取")
                    this@ModifyPhoneActivity.binding.codeBtn.isEnabled = false

                    binding.codeBtn.setTextColor(com.dorvivex.saftjx.expansion.getColor(R.color.text_c))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so that it no longer updates the views of this destroyed
        // activity.
        job?.cancel()
    }
}
