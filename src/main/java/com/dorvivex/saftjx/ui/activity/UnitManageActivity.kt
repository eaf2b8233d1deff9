/*
 * Shows the unit management screen, where the back button closes it and the unit info row opens
 * UnitInfoInputActivity; the view binding is created lazily and installs the layout on first use.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.databinding.ActivityUnitManageBinding

@Suppress("MustBeInitialized")
class UnitManageActivity : BaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, so whichever init
     * method touches binding first puts the screen on display.
     */
    private val binding by lazy {
        ActivityUnitManageBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_unit_manage

    override fun initBundleData() {

    }

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }
        binding.dwxx.setOnClickListener {
            startActivity(Intent(mContext,UnitInfoInputActivity::class.java))
        }
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.unit_manage)
    }

    override fun initData() {

    }
}
