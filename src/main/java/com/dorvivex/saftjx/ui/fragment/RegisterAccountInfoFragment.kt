/*
 * Collects a volunteer's registration details, checks them locally, and confirms an SMS code with
 * the server before handing the data on through OnNextStepCallback. The send-code button posts the
 * phone number, and a failure reply with code 1 starts a 60-second countdown that blocks
 * resending. The next button runs checkInput, then verifyCode, and a failure reply with code 1
 * there calls gotoRegisterPage. The countdown Job, the sex string and the callback are shared by
 * these paths.
 */
package com.dorvivex.saftjx.ui.fragment

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.rxLifeScope
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.databinding.RegisterAccnountFragmentBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.getColor
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.DensityUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.ValidateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RegisterAccountInfoFragment : BaseFragment() {

    /**
     * View binding resolved by FragmentBindingDelegate, used by every handler below to read fields
     * and update the code button.
     */
    private val binding: RegisterAccnountFragmentBinding by FragmentBindingDelegate(RegisterAccnountFragmentBinding::class.java)

    /**
     * Receiver of the collected data; while it is null, a successful code check does nothing.
     */
    private var callback: OnNextStepCallback? = null

    fun setCallback(callback: OnNextStepCallback?) {
        this.callback = callback
    }

    override fun initEvent() {
        // Local validation must pass before any network call, so invalid forms never reach
        // checkRandom.
        binding.registerNext.setOnClickListener {
            val checkResult = checkInput()
            if (!TextUtils.isEmpty(checkResult)) {
                showToast(checkResult)
                return@setOnClickListener
            }
            verifyCode()
        }

        // Only emptiness is checked here, so a malformed number can still request a code.
        binding.codeBtn.setOnClickListener {
            val phone = binding.phone.text.toString()
            if (TextUtils.isEmpty(phone)) {
                showToast("请填写您的手机号码")
                return@setOnClickListener
            }
            doGetCode(phone)
        }

        // Stores the label text of the checked radio button, which checkInput later requires to be
        // non-empty.
        binding.rbsex.setOnCheckedChangeListener { group, checkedId ->
            val rb = (mContext as Activity).findViewById<RadioButton>(binding.rbsex.checkedRadioButtonId)
            this.sex = rb?.text.toString()
        }
    }

    override fun getContentView(): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.register_accnount_fragment, null)
        return view
    }

    override fun initView() {
        // setCompoundDrawables draws nothing until bounds are set, so each icon is sized to a 15dp
        // square first.
        val dp = DensityUtils.dp2px(mContext, 15f)
        var drawable: Drawable? = resources.getDrawable(R.drawable.zc_ico1, resources.newTheme())
        drawable!!.setBounds(0, 0, dp, dp)
        binding.phone.setCompoundDrawables(drawable, null, null, null)
        drawable = resources.getDrawable(R.drawable.zc_ico2, resources.newTheme())
        drawable!!.setBounds(0, 0, dp, dp)
        binding.name.setCompoundDrawables(drawable, null, null, null)
        drawable = resources.getDrawable(R.drawable.zc_ico3, resources.newTheme())
        drawable!!.setBounds(0, 0, dp, dp)
        binding.sextv.setCompoundDrawables(drawable, null, null, null)
        drawable = resources.getDrawable(R.drawable.zc_ico4, resources.newTheme())
        drawable!!.setBounds(0, 0, dp, dp)
        binding.pwd.setCompoundDrawables(drawable, null, null, null)
        // pwd and surePwd share one Drawable instance with the same bounds.
        binding.surePwd.setCompoundDrawables(drawable, null, null, null)
        drawable = resources.getDrawable(R.drawable.zc_ico5, resources.newTheme())
        drawable!!.setBounds(0, 0, dp, dp)
        binding.code.setCompoundDrawables(drawable, null, null, null)
    }

    override fun initBundleData() {
    }

    override fun initData() {
    }

    override fun initHttpData() {
    }

    /**
     * Checks fields in a fixed order and returns the first failing message, focusing the offending
     * field where one exists, so only one problem is reported per tap.
     */
    private fun checkInput(): String {
        val phone = binding.phone.text.toString()
        val name = binding.name.text.toString()
        val pwd = binding.pwd.text.toString()
        val surePwd = binding.surePwd.text.toString()
        val code = binding.code.text.toString()
        if (TextUtils.isEmpty(phone)) {
            binding.phone.requestFocus()
            return "手机号未填写"
        }
        if (!ValidateUtils.checkMobileNumber(phone)) {
            binding.phone.requestFocus()
            return "手机号码不正确"
        }
        if (TextUtils.isEmpty(name)) {
            binding.name.requestFocus()
            return "姓名未填写"
        }
        // Length counts UTF-16 chars, so names of 2 to 4 characters pass, while 1 or 5 fail.
        if (name.length < 2 || name.length > 4) {
            binding.name.requestFocus()
            return "名字长度不能小于两位，不能大于四位"
        }
        if (TextUtils.isEmpty(sex)) {
            return "性别未选择"
        }
        if (TextUtils.isEmpty(pwd)) {
            binding.pwd.requestFocus()
            return "密码未填写"
        }
        // The lookaheads require an uppercase letter, a lowercase letter, a digit and a non-word
        // character or underscore, with at least 8 characters in total; "Abcdef1!" passes, while
        // "abcdef1!" fails for lacking an uppercase letter.
        if (!pwd.matches(Regex("^(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[\\W_]).{8,}$"))) {
            binding.pwd.requestFocus()
            return "密码必须包含大小写字母、数字和特殊字符且不能少于8位"
        }
        if (pwd != surePwd) {
            binding.surePwd.requestFocus()
            return "两次密码不一致"
        }
        if (TextUtils.isEmpty(code)) {
            binding.code.requestFocus()
            return "请填写手机验证码"
        }
        // An empty string means every check passed, which is what initEvent tests for.
        return ""
    }

    /**
     * Posts the phone and the typed code as form fields to the code-check endpoint.
     */
    private fun verifyCode(){
        val params = LinkedHashMap<String, String>()
        val phone = binding.phone.text.toString()
        val code = binding.code.text.toString()
        params["telephone"] = phone
        params["random"] = code
        LogUtils.e("params : $params")
        val call = object : ResultCallback<String> {
            override fun fail(code: Int, error: String) {
                // A fail callback with code 1 is treated as the go-ahead to continue; any other
                // code shows the server's error.
                if(code == 1){
                    gotoRegisterPage()
                }else{
                    showToast(error)
                }
            }

            override fun result(t: String) {
            }
        }
        // rxLifeScope runs these four lambdas as body, error handler, start and finally, so the
        // loading dialog wraps the request.
        rxLifeScope.launch(
            {
                val result = RxHttp.postForm("smsSend/volunteer/checkRandom")
                    .addAll(params)
                    .toParser(object : ResponseParser<String>() {})
                    .await()
                call.result(result)
            },
            { throwable ->
                this.onError(throwable, call, false)
            },
            {
                this.showLoading()
            },
            {
                this.dismissLoading(call.isFinish())
            }
        )
    }
    /**
     * Cancels the countdown before leaving so it stops touching the code button, then passes only
     * the fields checkInput already validated.
     */
    private fun gotoRegisterPage(){
        if(callback != null){
            job?.cancel()
            val phone = binding.phone.text.toString()
            val name = binding.name.text.toString()
            val pwd = binding.pwd.text.toString()
            // Arguments are positional: the sex string goes into the idcard slot and nick is
            // empty.
            callback?.nextCallback( phone, "", name, sex, pwd)
        }
    }

    /**
     * Requests an SMS code; a fail callback with code 1 shows its message and starts the resend
     * countdown.
     */
    private fun doGetCode(phone : String) {
        val params = LinkedHashMap<String, String>()
        params["telephone"] = phone
        LogUtils.e("params : $params")
        val call = object : ResultCallback<String> {
            override fun fail(code: Int, error: String) {
                showToast(error)
                if(code == 1){
                    startTimer()
                }
            }

            override fun result(t: String) {
            }
        }
        rxLifeScope.launch(
            {
                val result = RxHttp.postForm("smsSend/volunteer/sendSms")
                    .addAll(params)
                    .toParser(object : ResponseParser<String>() {})
                    .await()
                call.result(result)
            },
            { throwable ->
                this.onError(throwable, call, false)
            },
            {
                this.showLoading()
            },
            {
                this.dismissLoading(call.isFinish())
            }
        )
    }

    /**
     * Seconds left before the code button is re-enabled; startTimer resets it to 60.
     */
    private var timeCount = 60
    private var job: Job? = null
    private val TIME_SCHEDULE: Long = 1000

    // Counts the code button down once per second until it can be used again
    private fun startTimer(){
        timeCount = 60
        job?.cancel()
        // Uses its own scope rather than the fragment lifecycle, which is why onDestroy and
        // gotoRegisterPage cancel it explicitly.
        job = CoroutineScope(Dispatchers.Main + Job()).launch {
            // The range allows 62 ticks; timeCount reaches 0 after 60 of them, showing "59s" after
            // the first second, and the next tick restores the button and cancels.
            for (i in 0..61){
                delay(TIME_SCHEDULE)
                LogUtils.e("CoroutineScope run $i")
                if(timeCount == 0){
                    binding.codeBtn.text = "获取验证码"
                    binding.codeBtn.isEnabled = true
                    binding.codeBtn.setTextColor(getColor(R.color.text_blue))
                    // cancel() stops the coroutine at the next delay, so later iterations never
                    // run.
                    cancel()
                }else{
                    timeCount--
                    binding.codeBtn.text = "${timeCount}s获取"
                    binding.codeBtn.isEnabled = false
                    binding.codeBtn.setTextColor(getColor(R.color.text_c))
                }
            }
        }
    }

    /**
     * Empty until a radio button is checked.
     */
    private var sex: String = ""
    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not write to views after destruction.
        job?.cancel()
    }

    /**
     * Implemented by the host to receive the collected registration data.
     */
    interface OnNextStepCallback{
        fun nextCallback( phone: String, nick: String, name : String, idcard: String, pwd : String)
    }

}
