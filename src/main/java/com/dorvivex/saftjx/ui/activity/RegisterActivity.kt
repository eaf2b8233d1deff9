/*
 * Runs registration as two fragment steps in R.id.content: initView shows the account step without
 * a back-stack entry, and its next-step callback swaps in a new address step recorded under the
 * back-stack name "address". The header back button and the hardware back key both go through
 * popFragment. From the address step they return to the account step, and from the account step
 * they finish the activity. Runtime permission results are passed on to the latest address step.
 */
package com.dorvivex.saftjx.ui.activity

import android.view.KeyEvent
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.databinding.ActivityRegisterBinding
import com.dorvivex.saftjx.ui.fragment.RegisterAccountInfoFragment
import com.dorvivex.saftjx.ui.fragment.RegisterAddressInfoFragment
import com.dorvivex.saftjx.utils.LogUtils

/***
 * 描    述： 注册页面
 */
class RegisterActivity : BaseActivity() {

    //视图绑定
    private val binding by lazy { ActivityRegisterBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private var accountInfoFragment: RegisterAccountInfoFragment? = null
    private var addressInfoFragment: RegisterAddressInfoFragment? = null

    override fun getContentViewId():Int{
        return R.layout.activity_register
    }

    override fun initBundleData() {
        // no-op
    }
    override fun initView() {
        binding.header.title.text = getString(R.string.register)
        val fm: FragmentManager = supportFragmentManager
        var ft: FragmentTransaction = fm.beginTransaction()
        // Reuses the account fragment if this instance already made one, so a repeated initView
        // keeps the same object.
        if (accountInfoFragment == null) {
            accountInfoFragment = RegisterAccountInfoFragment()
        }
        // The callback is attached before the commit so the fragment's next step reaches this
        // activity's transaction code.
        accountInfoFragment?.setCallback(callback)
        // No addToBackStack here: the account step is the bottom of the stack, so with zero
        // entries popFragment finishes the activity instead of leaving an empty container.
        ft.replace(R.id.content, accountInfoFragment!!,"account").commit()
    }

    override fun initData() {}
    override fun initEvent() {
        binding.header.back.setOnClickListener{this.popFragment()}
    }

    /***
     * 处理物理返回键点击事件
     */
    override fun onKeyDown(keyCode : Int , event : KeyEvent?) : Boolean
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            this.popFragment()
            // Returning true consumes the back key, so super does not run its own back handling on
            // top of popFragment.
            return true
        }
        // The back key pops the "address" back-stack entry first, then closes the activity.
        // Other keys go to the default handling.
        return super.onKeyDown(keyCode, event)
    }

    private fun popFragment()
    {
        // The count is above zero only while an address step added by the callback is on the
        // stack.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            this.finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode : Int, permissions : Array<String>, grantResults : IntArray
    )
    {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults)
        LogUtils.e("onRequestPermissionsResult")
        // addressInfoFragment stays null until the first next step and keeps the last one made
        // even after it is popped; the safe call skips forwarding while it is null.
        val fragment = addressInfoFragment
        fragment?.onRequestPermissionsResult(requestCode,permissions,grantResults)
    }
    /**
     * 跳转到地址信息录入
     */
    private val callback = object :RegisterAccountInfoFragment.OnNextStepCallback{
        override fun nextCallback(phone : String, nick : String, name : String, idcard : String, pwd : String )
        {
            val ft = supportFragmentManager.beginTransaction()
            // The fragment is built on each next step, so it registers with the phone, name,
            // idcard and pwd as they are now, also after going back. nick is not passed on.
            addressInfoFragment = RegisterAddressInfoFragment.newInstance(phone, name, idcard, pwd)
            ft.replace(R.id.content,addressInfoFragment!!,"address")
            ft.addToBackStack("address")
            ft.commitAllowingStateLoss()
        }
    }
}
