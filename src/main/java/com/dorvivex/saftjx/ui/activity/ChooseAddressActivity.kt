/*
 * Lets the user pick a region through AreaLevelDialog, type a detail address, and return both to
 * the caller. The dialog callback fills selectCity, selectArea and areaName. The confirm button
 * later checks these values and packs them into the result intent, so a region must be chosen
 * before confirming.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.databinding.ActivityChooseAddressBinding
import com.dorvivex.saftjx.widget.AreaLevelDialog

class ChooseAddressActivity : BaseActivity() {
    // Inflates the binding through its static inflate method and sets it as the content view
    private val binding: ActivityChooseAddressBinding by lazy {
        val inflated = ActivityChooseAddressBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityChooseAddressBinding
        setContentView(inflated.root)
        inflated
    }

    /**
     * City and area names from the last dialog result; they stay empty strings until a result
     * arrives.
     */
    var selectCity = ""
    var selectArea = ""
    /**
     * Region levels joined with no separator in the order pName, cName, aName, sName, cmName; a
     * missing key adds nothing.
     */
    var areaName = ""

    override fun getContentViewId() = R.layout.activity_choose_address

    override fun initBundleData() {

    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }

        binding.areaTv.setOnClickListener {
            val areaLevelDialog = AreaLevelDialog(getMContext())
            areaLevelDialog.setResultCallback(object : AreaLevelDialog.ResultCallback {
                override fun onResult(result: Bundle) {
                    selectCity = result.getString("cName")?:""
                    selectArea = result.getString("aName")?:""
                    areaName = (result.getString("pName")?:"") + selectCity + selectArea +
                            (result.getString("sName") ?: "") +
                            (result.getString("cmName")?:"")

                    binding.areaTv.text = areaName
                }
            })
            areaLevelDialog.showDialog(null)
        }

        binding.sure.setOnClickListener {
            // Confirmation is refused until a region has been chosen, and then it also needs a
            // non-empty detail address.
            if (TextUtils.isEmpty(areaName)) {
                showToast(getString(R.string.select_area))
                return@setOnClickListener
            }
            var detailAddress = binding.addressTv.text.toString()
            if (TextUtils.isEmpty(detailAddress)) {
                showToast(getString(R.string.fill_detail_address))
                return@setOnClickListener
            }
            // The returned address is the region followed by the detail, while parea carries only
            // the city and area joined by a comma, so city X and area Y give "X,Y".
            detailAddress = "$areaName$detailAddress"
            val intent = Intent()
            intent.putExtra("address", detailAddress)
            intent.putExtra("parea", "$selectCity,$selectArea")
            setResult(0, intent)
            finish()
        }
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.select_address)
    }

    override fun initData() {

    }
}
