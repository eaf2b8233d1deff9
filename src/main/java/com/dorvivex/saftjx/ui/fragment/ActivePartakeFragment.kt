/*
 * Draws a QR code for one activity id. The id comes from the fragment arguments, is placed as
 * "vpid" inside a small JSON object with "type" set to "2", and the encoded text becomes a 220dp
 * square background on the barcode view.
 */
package com.dorvivex.saftjx.ui.fragment

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.google.zxing.utils.CodeUtils
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.databinding.FragmentActivePartakeBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.utils.DensityUtils

class ActivePartakeFragment : BaseFragment(){
    private val binding:FragmentActivePartakeBinding by FragmentBindingDelegate(FragmentActivePartakeBinding::class.java)
    private var vpid:String=""

    companion object {
        fun newInstance(vpid: String?) = ActivePartakeFragment().apply {
            val bundle = Bundle()
            bundle?.run {
                bundle.putString("vpid",vpid)
            }
            arguments = bundle
        }
    }

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_active_partake,null)
    }

    override fun initBundleData() {
        // A missing argument gives an empty id, so the QR code would then carry an empty vpid.
        vpid = arguments?.getString("vpid") ?: ""
    }

    override fun initView() {
        // This reads vpid, so it produces the right code only if initBundleData has run before
        // initView. The id is pasted into the JSON text as it is.
        val activityQr = "{\n" +
                "            \"type\": \"2\",\n" +
                "            \"data\": {\n" +
                "                \"vpid\": \""+vpid+"\"\n" +
                "            }\n" +
                "        }"
        // The 220dp size is converted to pixels for the current screen density before the code is
        // generated.
        val mBitmap = CodeUtils.createQRCode(activityQr, DensityUtils.dp2px(mContext, 220f), null)
        binding.barcode.background = BitmapDrawable(resources,mBitmap)
    }

    override fun initData() {

    }

    override fun initEvent() {
    }

    override fun initHttpData() {
    }
}
