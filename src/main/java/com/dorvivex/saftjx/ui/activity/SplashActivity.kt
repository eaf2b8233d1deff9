/*
 * Shows a full-screen splash image and then decides where the user goes next. If the intent
 * carries both a name and a password, it logs in with them at once, and the login callback later
 * chooses between the profile page, the main page and the login page. Otherwise, if a user is
 * saved in preferences, it logs in again with the stored phone and password while a 3-second timer
 * waits to route. The loginPending flag and the pendingCheck runnable let that timer wait for the
 * login result, which arrives through the weakpwd and isNeedReLogin flags. onDestroy drops every
 * queued callback and frees the bitmap.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.text.TextUtils
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivitySplashBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.BitmapUtils
import com.dorvivex.saftjx.utils.DensityUtils
import com.dorvivex.saftjx.utils.DeviceUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil

class SplashActivity : BaseActivity() {
    /**
     * Lazy inflation also calls setContentView, so the layout is attached when binding is first
     * read in initView.
     */
    private val binding: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private var name = "" //单点登录传过来的账号
    var password = "" //单点登录传过来的密码
    private var bitmap: Bitmap? = null
    private var bean: UserBean? = null
    var isNeedReLogin = false
    var weakpwd = false
    internal var handler: Handler? = null
    /**
     * True from sending the login request until either callback runs; while it is set, the delayed
     * check defers itself.
     */
    private var loginPending = false
    /**
     * Holds the delayed check if it ran before the login finished, so a callback can post it
     * again.
     */
    private var pendingCheck: Runnable? = null

    override fun initBundleData() {
        name = intent?.getStringExtra("name") ?: ""
        password = intent?.getStringExtra("password") ?: ""
        LogUtils.e("initBundleData name : $name")
    }

    override fun initView() {
        val res = resources
        // Decodes the image scaled to the screen size, which keeps the bitmap smaller; onDestroy
        // recycles it.
        bitmap = BitmapUtils.decodeSampledBitmapFromResource(
            res, R.drawable.splash,
            DensityUtils.getDisplayWidth(mContext), DensityUtils.getDisplayHeight(mContext)
        )
        binding.rootView.background = BitmapDrawable(resources, bitmap)
    }

    override fun initData() {
        val pwd = SharedPreferencesUtil.getString(mContext, "pwd_key")
        val phone = SharedPreferencesUtil.getString(mContext, "phone_key")
        // Created here, so every delayed post below uses this handler, which onDestroy clears.
        handler = Handler()
        // Both extras must be non-empty; if only one is given, the stored-credential path runs
        // instead.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(password)) { //从单点登录跳转过来
            doLogin(name, password, true)
        } else {
            //内部跳转
            bean = SharedPreferencesUtil.getBean(
                mContext,
                "user_key", UserBean::class.java
            )
            // With no saved bean, no request is sent, loginPending stays false, and the timer goes
            // straight to switchPage.
            if (null != bean) {
                doLogin(phone, pwd, false)
            }
            handler?.postDelayed(object : Runnable { override fun run() {
                // Example: the reply comes at 5 s, so the check at 3 s stores itself and returns,
                // and the callback posts it at 5 s. A reply at 1 s has already set the flags when
                // the check runs at 3 s.
                if (loginPending) {
                    pendingCheck = this
                    return
                }
                // A weak password wins over an expired login.
                if (weakpwd) {
                    val intent = Intent(mContext, ModifyPwdActivity::class.java)
                    intent.putExtra("weakpwd", "weakpwd")
                    intent.putExtra("phone", phone)
                    startActivity(intent)
                    finish()
                } else {
                    if (isNeedReLogin) {
                        startActivity(Intent(mContext, LoginActivity::class.java))
                        showToast("用户信息已经过期，请重新登录")
                        finish()
                    } else {
                        switchPage()
                    }
                }
            } }, 3000)
        }
    }

    internal fun switchPage() {
        // Reads the bean again, since a login may have just saved a newer one; a saved bean with
        // an empty vid still leads to the login page.
        bean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        if (null != bean && !TextUtils.isEmpty(bean?.vid)) {
            LogUtils.e("go main page  " + bean?.vid)
            startActivity(Intent(mContext, MainActivity::class.java))
            finish()
        } else {
            LogUtils.e("go login page  ")
            startActivity(Intent(mContext, LoginActivity::class.java))
            finish()
        }
    }

    override fun initEvent() {
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_splash
    }

    private fun doLogin(name: String, pwd: String, isSinglePointLogin: Boolean) {
        // Returns before loginPending is set, so the delayed check will not wait for a reply.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            return
        }
        val params = mutableMapOf<String, String?>()
        params["username"] = name
        params["password"] = pwd
        params["appVersion"] = DeviceUtils.getLocalVersionName(mContext)
        params["androidVersion"] = DeviceUtils.getSystemVersion()
        params["model"] = DeviceUtils.getSystemModel()
        // Subtracting the key leaves the password out of the logged map.
        LogUtils.e("params : ${params - "password"}")
        val callback : ResultCallback<UserBean> = object : ResultCallback<UserBean> {
            override fun result(t: UserBean) {
                // Saves the user, credentials and vid so a later launch can log in again from
                // preferences.
                SharedPreferencesUtil.putBean(mContext, "user_key", t)
                SharedPreferencesUtil.putString(
                    mContext,
                    "phone_key", name
                )
                SharedPreferencesUtil.putString(
                    mContext,
                    "pwd_key", pwd
                )
                SharedPreferencesUtil.putString(
                    mContext,
                    "uid_key", t.vid
                )
                // Single sign-on routes itself after 2 s: an empty vcommunity opens the profile
                // page, otherwise switchPage runs.
                if (isSinglePointLogin) {
                    if (TextUtils.isEmpty(t.vcommunity)) {
                        handler?.postDelayed({ gotoMyInfo() }, 2000)
                    } else {
                        handler?.postDelayed({ switchPage() }, 2000)
                    }
                } else {
                    if (!TextUtils.isEmpty(pwd)) {
                        // Requires 8 or more characters with an uppercase letter, a lowercase
                        // letter, a digit and a symbol or underscore; "abc12345" has no uppercase
                        // letter or symbol, so weakpwd becomes true.
                        val pwdRegex = "^(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[\\W_]).{8,}$"
                        if (!pwd.matches(Regex(pwdRegex))) {
                            weakpwd = true
                        }
                    }
                }
                // Cleared before posting again, so the check that runs again does not defer itself
                // a second time.
                loginPending = false
                pendingCheck?.let { handler?.post(it) }
            }
            override fun fail(code: Int, error: String) {
                if (isSinglePointLogin) {
                    failForSinglePoint()
                } else {
                    isNeedReLogin = true
                }
                loginPending = false
                pendingCheck?.let { handler?.post(it) }
            }
        }
        // Set before sending, so a check that runs during the request waits for it.
        loginPending = true
        // 发送post请求，使用application/x-www-form-urlencoded方式
        doHttpWork("volunteer/api/userInfo/login", params, callback)
    }

    /**
     * 单点登录失败，跳转到登录页重新登录
     */
    internal fun failForSinglePoint() {
        showToast("单点失败")
        val intent = Intent(mContext, LoginActivity::class.java)
        intent.putExtra("isSinglePointLogin", true)
        startActivity(intent)
        finish()
    }

    /**
     * 单点登录成功且无社区信息时，跳转到个人信息页
     */
    internal fun gotoMyInfo() {
        val intent = Intent(mContext, MyInfoActivity::class.java)
        intent.putExtra("isSinglePointLogin", true)
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes queued routing and deferred checks so they cannot start pages after the activity
        // is destroyed.
        handler?.removeCallbacksAndMessages(null)
        bitmap?.recycle()
        bitmap = null
    }
}
