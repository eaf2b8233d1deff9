/*
 * Signs a user in. A one-time consent dialog comes first, and its acceptance is remembered in
 * shared preferences and triggers a runtime permission request. The screen then checks the account
 * and password fields and posts them, with device details, to the login endpoint. The result picks
 * the next screen from the intent's single-point flag, the account's vcommunity value and a
 * password-strength check. Successful paths store user, phone, password and uid before moving on,
 * and onResume reads the stored phone back into the account field.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityLoginBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.manager.ActivityStackManager
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.DeviceUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.NetworkUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.widget.CommTipDialog
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import java.util.regex.Pattern

class LoginActivity : BaseActivity() {

    /**
     * Read from the launching intent in initBundleData. When true, the result branch skips the
     * password-strength check and may route to MyInfoActivity.
     */
    private var isSinglePointLogin = false

    /**
     * First access inflates the layout and installs its root as the content view, so every view
     * the handlers touch comes from this binding.
     */
    private val binding by lazy { ActivityLoginBinding.inflate(layoutInflater).also {
        setContentView(it.root)
    } }

    private var phone = ""

    /**
     * Requested together under request code 0, and only when at least one of them is not yet
     * granted.
     */
    private val pers = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.RECORD_AUDIO",
        "android.permission.CAMERA",
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION"
    )

    override fun getContentViewId(): Int {
        return R.layout.activity_login
    }

    override fun initEvent() {
        binding.register.setOnClickListener { startActivity(Intent(mContext, RegisterActivity::class.java)) }
        binding.forget.setOnClickListener { startActivity(Intent(mContext, ForgetPwdActivity::class.java)) }
        // checkInput returns an empty string when both fields are filled, otherwise the message to
        // toast.
        binding.login.setOnClickListener{ val content = checkInput()
            if(TextUtils.isEmpty(content)){
                val account = binding.account.text.toString()
                val pwd = binding.pwd.text.toString()
                doLogin(account, pwd)
            }else{
                showToast(content)
            }
        }
    }

    override fun initBundleData() {
        val intent = intent
        isSinglePointLogin = intent?.getBooleanExtra("isSinglePointLogin", false)?:false
    }

    override fun initView() {
        binding.register.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.version.text = "Version " + DeviceUtils.getLocalVersionName(mContext)
    }

    override fun initData() {
        // Empty means the consent dialog was never accepted, and acceptance stores "already". Any
        // other stored value leads to neither the dialog nor a permission request.
        val appFrist = SharedPreferencesUtil.getString(mContext, "frist_key")
        if(TextUtils.isEmpty(appFrist)){
            val commTipDialog = CommTipDialog(mContext,"为了您能有更好的使用体验，在使用过程中我们会获取您的一些权限：<br><br><strong>存储</strong>：缓存图片以及设置相关<br><strong>定位</strong>：志愿活动需要根据定位获取能参加的活动<br><strong>相机</strong>：上传活动和隐患时需要上传图片或视频<br><strong>麦克风</strong>：上传隐患时可能需要录音<br><strong>拨打电话</strong>：赣服通快捷电话<br><br><strong>我们承诺不会因为同意以上权限而进行强制捆绑式的信息收集，未经您的授权同意，我们不会将您的信息共享给第三方或者用于您未授权的其他用途。</strong><br>")
            commTipDialog.setMsgAligment(2)
            commTipDialog.setSureText("同意并继续")
            commTipDialog.setCancelText("不同意")
            commTipDialog.setShowPrivacy(true)
            commTipDialog.show()
            commTipDialog.setCommTipListener(object :CommTipDialog.CommTipListener{
                // Confirming stores the marker before requesting permissions, so the dialog is
                // skipped on later launches. Declining closes the screen and stores nothing.
                override fun onConfim(isConfim: Boolean) {
                    if(isConfim){
                        SharedPreferencesUtil.putString(mContext, "frist_key", "already")
                        getPermission()
                    }else{
                        finish()
                    }
                }
            }
            )
        }else if("already" == appFrist){
            getPermission()
        }
    }

    private fun getPermission() {
        if(!EasyPermissions.hasPermissions(mContext, *pers)){
            EasyPermissions.requestPermissions(this, "需要获取您的手机部分权限", 0, *pers)
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, replacing whatever was typed with the last stored
        // phone.
        phone = SharedPreferencesUtil.getString(mContext, "phone_key")
        LogUtils.e("onResume : $phone")
        binding.account.setText(phone)
    }

    private fun checkInput(): String {
        val account = binding.account.text.toString()
        val pwd = binding.pwd.text.toString()
        var content = ""
        // The account is checked first, so with both fields empty only the account message is
        // returned.
        if(TextUtils.isEmpty(account)){
            content = "账号未填写"
        }else if(TextUtils.isEmpty(pwd)){
            content = "密码未填写"
        }
        return content
    }

    private fun doLogin(account: String, pwd: String) {
        // LinkedHashMap keeps the parameters in insertion order. The log line below prints a copy
        // without the password entry.
        val params = LinkedHashMap<String, String>()
        params["username"] = account
        params["password"] = pwd
        params["appVersion"] = DeviceUtils.getLocalVersionName(mContext)
        params["androidVersion"] = DeviceUtils.getSystemVersion()
        params["model"] = DeviceUtils.getSystemModel()
        LogUtils.e("params : ${params.filterKeys { it != "password" }}")

        val callback = object : ResultCallback<UserBean>{
            override fun result(data: UserBean) {
                // With an empty vcommunity this branch stores the same keys as gotoMain but opens
                // MyInfoActivity with the flag set.
                if(isSinglePointLogin){
                    if(TextUtils.isEmpty(data.vcommunity)){
                        SharedPreferencesUtil.putBean(mContext, "user_key", data)
                        SharedPreferencesUtil.putString(mContext,"phone_key", account)
                        SharedPreferencesUtil.putString(mContext,"pwd_key", pwd)
                        SharedPreferencesUtil.putString(mContext, "uid_key", data.vid)
                        gotoMyInfo()
                    }else{
                        gotoMain(data, account, pwd)
                    }
                }else{
                    // Requires an uppercase letter, a lowercase letter, a digit and a non-word
                    // character or underscore, with at least eight characters. For example,
                    // "Abcdef1!" passes, while "abcdef12" fails for lacking an uppercase letter
                    // and a symbol. A failure opens ModifyPwdActivity with the account, stores
                    // nothing and leaves this screen open.
                    val patternStr = "^(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[\\W_]).{8,}$"
                    if(!Pattern.matches(patternStr, pwd)){ //弱密码
                        val intent = Intent(mContext, ModifyPwdActivity::class.java)
                        intent.putExtra("weakpwd", "weakpwd")
                        intent.putExtra("phone", account)
                        startActivity(intent)
                    }else{
                        gotoMain(data, account, pwd)
                    }
                }
            }

            override fun fail(code: Int, error: String) {
                // Only code -1 with no available network produces a toast, and every other failure
                // ends silently here.
                if(code == -1 && !NetworkUtils.isNetworkAvailable(mContext)) showToast("网络连接不可用")
            }

        }
        doHttpWork("volunteer/api/userInfo/login", params, true, callback)
    }

    private fun gotoMyInfo() {
        val intent = Intent(mContext, MyInfoActivity::class.java)
        intent.putExtra("isSinglePointLogin", true)
        startActivity(intent)
        finish()
    }

    /**
     * Stores the same keys as the single-point branch, then replaces this screen with
     * MainActivity.
     */
    private fun gotoMain(data: UserBean, account: String, pwd: String){
        SharedPreferencesUtil.putBean(mContext, "user_key", data)
        SharedPreferencesUtil.putString(mContext,"phone_key", account)
        SharedPreferencesUtil.putString(mContext,"pwd_key", pwd)
        SharedPreferencesUtil.putString(mContext, "uid_key", data.vid)
        startActivity(Intent(mContext, MainActivity::class.java))
        finish()
    }

    /**
     * After the default back handling, calls exitApp on ActivityStackManager and finishes this
     * screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ActivityStackManager.getManager().exitApp(mContext)
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.e("onRequestPermissionsResult")
        // Passing this activity as receiver is what leads EasyPermissions to call
        // onPermissionsGranted or onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        LogUtils.e("权限申请成功 list : $perms")
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsDenied(requestCode, perms)
        LogUtils.e("权限申请失败 list : $perms")
        // The settings dialog appears only when some permission is permanently denied, since the
        // system will not prompt again. Otherwise the denial is only logged.
        if(EasyPermissions.somePermissionPermanentlyDenied(this, perms)){
            AppSettingsDialog.Builder(this).setRationale("需要获取您的手机部分权限,否则可能部分功能无法正常使用。" +
                    "是否去设置中开启?").setTitle("提示").setPositiveButton("确定").setNegativeButton("取消").build().show()
        }
    }
}
