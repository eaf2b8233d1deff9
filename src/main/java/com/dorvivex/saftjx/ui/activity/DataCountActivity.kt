/*
 * Shows a statistics screen with an area tab and a unit tab, each backed by its own fragment, plus
 * summary counts fetched from the server. initView reads userBean and the area ids that initData
 * sets, so initData must run first. The area, year and unit-type controls write into the fragment
 * that selectTab names and then ask it to reload. freshTab keeps selectTab and those controls in
 * step with the visible page. The area tab and the unit tab each keep their own area and year.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.SocietyBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityDataCountBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.adapter.SimpleFragmentPagerAdapter
import com.dorvivex.saftjx.ui.fragment.AreaDataCountFragment
import com.dorvivex.saftjx.ui.fragment.UnitDataCountFragment
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.widget.ActionSheetDialog
import com.dorvivex.saftjx.widget.AreaLevelDialog
import com.ogaclejapan.smarttablayout.SmartTabLayout
import java.util.Calendar
import java.util.Date

class DataCountActivity : BaseActivity() {

    // Inflates the layout and sets it as the content view on first access
    val binding by lazy {
        ActivityDataCountBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Both fragments are kept so the header callbacks can push a year, an area or a type into them
     * and trigger a reload.
     */
    var adcf: AreaDataCountFragment? = null
    var udcf: UnitDataCountFragment? = null

    private val fragmentList: MutableList<Fragment> = ArrayList()
    private val titleList: MutableList<String> = ArrayList()
    /**
     * Filled in initData: each fileFrom label maps to its index as a string, so "全部" maps to "0"
     * and "企业" maps to "4".
     */
    private val unitMap = linkedMapOf<String, String>()

    var userBean : UserBean? = null

    /**
     * The a-prefixed pair belongs to the area tab and the u-prefixed pair to the unit tab;
     * initData starts both from the user's own area.
     */
    var aAreaId = ""
    var aAreaName = ""
    var uAreaId = ""
    var uAreaName = ""

    /**
     * 0 means the area tab and 1 the unit tab; any other value makes the header callbacks do
     * nothing.
     */
    var selectTab = 0

    /**
     * Order matters: position i becomes type code i, and the sheet listener indexes back into this
     * array.
     */
    private val fileFrom = arrayOf("全部", "厅局委办", "高校", "金融单位", "企业")

    override fun getContentViewId(): Int {
        return R.layout.activity_data_count
    }

    override fun initView() {
        binding.header.title.text = userBean?.manageArea
        // For area id "36", the composite-ranking label and its value are hidden.
        if("36" == userBean?.varea){
            binding.zhpmDesc.visibility = View.GONE
            binding.zhpm.visibility = View.GONE
        }


        adcf = AreaDataCountFragment.newInstance()
        udcf = UnitDataCountFragment.newInstance()
        // List order must match titleList and the page positions freshTab expects: 0 is area, 1 is
        // unit.
        fragmentList.add(adcf!!)
        fragmentList.add(udcf!!)
        titleList.add("区域")
        titleList.add("单位")
        val smartTabAdapter =
            SimpleFragmentPagerAdapter(supportFragmentManager, mContext, fragmentList, titleList)
        binding.reportViewpager.adapter = smartTabAdapter
        binding.reportTab.setViewPager(binding.reportViewpager)

        binding.area.text = aAreaName
        binding.type.text = "全部"

        // Formats the current time as a "yyyy" year string, and both fragments start with that
        // year.
        val date = DateUtils.transLongToStringDate("" + Date().time, "yyyy")
        binding.time.text = date
        adcf?.qryYear = date
        udcf?.qryYear = date
        // The summary counts are loaded once for the user's area and are not reloaded when the
        // area picker changes.
        getSociety(aAreaId)
    }

    override fun initBundleData() {

    }

    override fun initData() {

        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        // If no user is stored, userBean is null and toString() yields the text "null" for both
        // values.
        aAreaId = userBean?.varea.toString()
        aAreaName = userBean?.manageArea.toString()

        uAreaId = aAreaId
        uAreaName = aAreaName

        for (i in fileFrom.indices) {
            unitMap[fileFrom[i]] = "" + i
        }
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }

        binding.hdzs.setOnClickListener { startActivity(Intent(mContext,
                ZzXxActiveActivity::class.java))
        }

        binding.ryzs.setOnClickListener { startActivity(Intent(mContext,
                UnderVolActivity::class.java))
        }

        // Both a tab click and a page change call freshTab, so one click may run it twice; it only
        // copies current state into the views, so repeated calls give the same result.
        binding.reportTab.setOnTabClickListener(object : SmartTabLayout.OnTabClickListener {
            override fun onTabClicked(i: Int) {
                binding.reportViewpager.setCurrentItem(i, true)
                freshTab(i)
            }
        })

        binding.reportViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageScrollStateChanged(i: Int) {}
            override fun onPageSelected(pos: Int) {
                freshTab(pos)
            }
        })

        binding.type.setOnClickListener { //全部，厅局委办，高校、金融单位、企业
            initActionSheetDialog()
        }


        binding.area.setOnClickListener {
            val dialog = AreaLevelDialog(mContext)
            dialog.setResultCallback(object : AreaLevelDialog.ResultCallback {
                override fun onResult(data: Bundle) {
                    val orgName = data.getString("orgName", "")
                    val orgId = data.getString("orgId", "")
                    // The area tab reloads its orgs directly; the unit tab first reapplies its
                    // labels through freshTab, then sets the new org on the fragment.
                    if (selectTab == 0) {
                        aAreaId = orgId
                        aAreaName = orgName
                        binding.area.text = aAreaName
                        adcf?.getOrgs(aAreaId)
                    } else if (1 == selectTab) {
                        uAreaId = orgId
                        uAreaName = orgName
                        binding.area.text = uAreaName
                        freshTab(1)
                        udcf?.setOrgId(uAreaId)
                    }

                }
            })
            dialog.showDialog(userBean)
        }

        binding.time.setOnClickListener { //获取时间
            val startDate = Calendar.getInstance()
            // Calls Calendar.set(year, month, day) with a zero-based month, fixing the picker's
            // lower bound; the upper bound is now.
            startDate[2018, 1] = 1
            val endDate = Calendar.getInstance()
            //时间选择器
            val pvTime = TimePickerBuilder(mContext, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View?) { //选中事件回调
                    // Only the year column is enabled in the picker, so the selected Date is
                    // reduced to a "yyyy" string before it is stored on the active fragment.
                    val freshDate =
                        DateUtils.transLongToStringDate("" + date.time, "yyyy")
                    binding.time.text = freshDate
                    if (selectTab == 0) {
                        adcf?.qryYear = freshDate
                        adcf?.getOrgs(aAreaId)
                    } else if (1 == selectTab) {
                        udcf?.qryYear = freshDate
                        udcf?.setOrgId(uAreaId)
                    }
                }
            })
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setType(
                    booleanArrayOf(
                        true,
                        false,
                        false,
                        false,
                        false,
                        false
                    )
                ) //分别对应年月日时分秒
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .setCancelText("全部")
                .build()
            pvTime.show()
            // The picker's cancel button is found by its "cancel" tag and its listener replaced,
            // so cancelling means "all years": qryYear becomes empty and the label shows 全部.
            val btnCancel = pvTime.dialogContainerLayout.findViewWithTag<Button>("cancel")
            btnCancel.setOnClickListener {
                pvTime.dismiss()
                binding.time.text = "全部"
                if (selectTab == 0) {
                    adcf?.qryYear = ""
                    adcf?.getOrgs(aAreaId)
                } else if (1 == selectTab) {
                    udcf?.qryYear = ""
                    udcf?.setOrgId(uAreaId)
                }
            }
        }
    }

    private fun initActionSheetDialog() {
        val sheetItemColor = ActionSheetDialog.SheetItemColor.Blue
        val dialog = ActionSheetDialog(mContext)
            .builder()
            .setCancelable(false)
            .setCanceledOnTouchOutside(true)
        for (i in fileFrom.indices) {
            dialog.addSheetItem(fileFrom[i], sheetItemColor, object : ActionSheetDialog.OnSheetItemClickListener {
                override fun onClick(which: Int) {
                    // The listener indexes fileFrom with which - 1, treating which as 1-based.
                    val s = fileFrom[which - 1]
                    binding.type.text = s
                    // Code "0" (全部) is sent as an empty type, meaning no filter; for example, 高校
                    // sends "2". Only the unit fragment takes a type.
                    val type: String = if ("0" == unitMap[s]) "" else unitMap[s]!!
                    LogUtils.e("classType : $type")
                    udcf?.setType(type)
                }
            })
        }
        dialog.show()
    }

    /**
     * Records the selected page and reapplies that tab's area and year to the shared header
     * controls.
     */
    fun freshTab(pos: Int) {
        LogUtils.e("position : $pos uAreaId : $uAreaId")
        selectTab = pos
        if (pos == 0) {
            binding.type.visibility = View.GONE
            binding.typeTitle.visibility = View.GONE
            binding.area.text = aAreaName
            // An empty qryYear stands for all years and is shown as 全部.
            binding.time.text = if (adcf?.qryYear == "") "全部" else adcf?.qryYear
        } else if (1 == pos) {
            binding.time.text = if (udcf?.qryYear == "") "全部" else udcf?.qryYear
            // The type selector is shown only while the unit tab's area id is "36"; otherwise it
            // is hidden and its label reset, but udcf keeps any type it already has.
            if ("36" == uAreaId) {
                binding.type.visibility = View.VISIBLE
                binding.typeTitle.visibility = View.VISIBLE
            } else {
                binding.type.visibility = View.GONE
                binding.typeTitle.visibility = View.GONE
                binding.type.text = "全部"
            }
            binding.area.text = uAreaName
        }
    }

    /**
     * Requests association statistics for orgId and fills the summary views from the response.
     */
    private fun getSociety(orgId : String) {
        val params = mutableMapOf<String,String>()
        params["orgId"] = orgId

        LogUtils.e("params : $params")
        val callback = object : ResultCallback<SocietyBean> {

            override fun result(t: SocietyBean) {
                binding.zhpm.text = t.multipleRanking
                binding.ryzs.text = t.personNum
                binding.hdzs.text = t.activityNum
                binding.yxzyz.text = t.excellentNum
                // The header title set from manageArea in initView is replaced here by the
                // returned name.
                binding.header.title.text = t.name
            }
        }
        doHttpWork("volunteer/api/activity/getAssociationInfo", params, callback)
    }
}
