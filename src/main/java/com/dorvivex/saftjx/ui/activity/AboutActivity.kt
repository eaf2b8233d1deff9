/*
 * Shows the "about us" screen with a header that has no right-hand button or image. Tapping the
 * phone text opens a call dialog for the number read from that text.
 */
package com.dorvivex.saftjx.ui.activity

import android.text.TextUtils
import android.view.View
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.databinding.ActivityAboutBinding
import com.dorvivex.saftjx.widget.MakeCallDialog

/**
 * "About us": the layout's logo, service and contact texts. Tapping the phone number offers to
 * call it.
 */
class AboutActivity : BaseActivity() {

    private val binding by lazy { ActivityAboutBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun getContentViewId() = R.layout.activity_about

    override fun initBundleData() {
    }

    override fun initView() {
        binding.header.title.text = "关于我们"
        binding.header.rightBtn.visibility = View.GONE
        binding.header.rightImage.visibility = View.GONE
    }

    override fun initData() {
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        binding.phone.setOnClickListener {
            // Keeps only digits and hyphens from the shown text, so "电话：0571-1234" becomes
            // "0571-1234". If the text has no digits or hyphens, the tap does nothing.
            val number = binding.phone.text.filter { it.isDigit() || it == '-' }.toString()
            if (!TextUtils.isEmpty(number)) {
                MakeCallDialog(mContext, number).show()
            }
        }
    }
}
