/*
 * Shows five ActivityManXQFragment pages in a ViewPager under a SmartTabLayout, created with the
 * arguments "", "1", "2", "3" and "4" and titled to match. One search box serves every tab, and
 * the keywords array keeps its text per tab: the text watcher writes into the current tab's slot,
 * and changing tabs by click or swipe puts that slot's text back into the box. Pressing done or
 * enter sends only the current tab's keyword to its fragment, while an area picked in
 * AreaLevelDialog goes to all five fragments. initView reads fragmentList, titleList and userBean,
 * which initData fills.
 */
package com.dorvivex.saftjx.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityZzXxActiveBinding
import com.dorvivex.saftjx.ui.adapter.SimpleFragmentPagerAdapter
import com.dorvivex.saftjx.ui.fragment.ActivityManXQFragment
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.widget.AreaLevelDialog
import com.ogaclejapan.smarttablayout.SmartTabLayout

class ZzXxActiveActivity : BaseActivity() {
    /**
     * The first access inflates the layout and calls setContentView, so the content view is set
     * wherever binding is first touched.
     */
    private val binding: ActivityZzXxActiveBinding by lazy {
        ActivityZzXxActiveBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    //选择的位置
    private var selectTab: Int = 0
    private val fragmentList = mutableListOf<Fragment>()
    private val titleList = mutableListOf<String>()
    /**
     * One slot per tab, indexed by selectTab 0 to 4; a slot stays null until that tab's box text
     * is set or changed.
     */
    private val keywords = arrayOfNulls<String>(5)
    private var userBean: UserBean? = null
    private var all: ActivityManXQFragment? = null
    private var wks: ActivityManXQFragment? = null
    private var jxz: ActivityManXQFragment? = null
    private var yjs: ActivityManXQFragment? = null
    private var ypf: ActivityManXQFragment? = null

    override fun initBundleData() {

    }

    override fun initEvent() {
        binding.reportTab.setOnTabClickListener(object : SmartTabLayout.OnTabClickListener {
            override fun onTabClicked(position: Int) {
                binding.reportViewpager.setCurrentItem(position, true)
                // selectTab has to change before setText, because setText fires afterTextChanged,
                // which stores the text into keywords[selectTab]; in the other order, the restored
                // text would overwrite the previous tab's slot.
                selectTab = position
                // For a tab with no text yet, setText(null) shows an empty box, and the watcher
                // then stores "" in that slot.
                binding.searchEdit.setText(keywords[selectTab])
            }
        })
        binding.reportViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            override fun onPageSelected(position: Int) {
                selectTab = position
                binding.searchEdit.setText(keywords[selectTab])
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        binding.header.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })

        binding.locationTv.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                val locationDialog = AreaLevelDialog(mContext)
                locationDialog.setResultCallback(object : AreaLevelDialog.ResultCallback {
                    override fun onResult(data: Bundle) {
                        // Missing keys fall back to "", so an empty id is still sent to every
                        // fragment.
                        val areaName = data.getString("orgName") ?: ""
                        val areaId = data.getString("orgId") ?: ""
                        binding.locationTv.text = areaName
                        // The area goes to every page, not only the selected one.
                        all?.setVarea(areaId)
                        wks?.setVarea(areaId)
                        jxz?.setVarea(areaId)
                        yjs?.setVarea(areaId)
                        ypf?.setVarea(areaId)
                    }
                })
                locationDialog.showDialog(userBean)
            }
        })


        binding.searchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // && binds tighter than ||, so this accepts the IME done action or a hardware
                // enter key-down.
                if (actionId == EditorInfo.IME_ACTION_DONE || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN) {
                    // 隐藏键盘
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        binding.searchEdit.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    // Only a null slot skips the call; an empty string is still passed to
                    // setKeyword.
                    val keyword = keywords[selectTab]
                    if (keyword != null) {
                        // Each branch index matches the order of fragmentList and titleList, so
                        // tab 2 reaches jxz.
                        when (selectTab) {
                            0 -> {
                                all?.setKeyword(keyword)
                            }

                            1 -> {
                                wks?.setKeyword(keyword)
                            }

                            2 -> {
                                jxz?.setKeyword(keyword)
                            }

                            3 -> {
                                yjs?.setKeyword(keyword)
                            }

                            4 -> {
                                ypf?.setKeyword(keyword)
                            }

                            else -> {
                            }
                        }
                    }


                    // Returning true consumes the action; false leaves it to the default editor
                    // handling.
                    return true
                } else
                    return false
            }

        })

        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Typing "abc" on tab 2 stores keywords[2] = "abc"; a later swipe to tab 0 shows
                // keywords[0] instead, and coming back to tab 2 restores "abc".
                keywords[selectTab] = s.toString()
            }
        })
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.under_active)

        // Stays empty when no user was stored, since userBean is then null.
        binding.locationTv.text = userBean?.manageArea

        binding.reportViewpager.adapter =
            SimpleFragmentPagerAdapter(supportFragmentManager, mContext, fragmentList, titleList)

        // With five pages, a limit of 5 keeps every page within range, so ViewPager does not
        // destroy any of them when switching tabs.
        binding.reportViewpager.offscreenPageLimit = 5

        binding.reportTab.setViewPager(binding.reportViewpager)
    }

    override fun initData() {
        // Reads the user stored under "user_key"; it is later passed to
        // AreaLevelDialog.showDialog.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)

        // The argument strings pair, in order, with the titles added below.
        all = ActivityManXQFragment.newInstance("")
        wks = ActivityManXQFragment.newInstance("1")
        jxz = ActivityManXQFragment.newInstance("2")
        yjs = ActivityManXQFragment.newInstance("3")
        ypf = ActivityManXQFragment.newInstance("4")

        // These references were assigned just above, so !! does not throw here.
        fragmentList.add(all!!)
        fragmentList.add(wks!!)
        fragmentList.add(jxz!!)
        fragmentList.add(yjs!!)
        fragmentList.add(ypf!!)

        // Titles must stay in the same order as fragmentList, since the adapter receives both
        // lists.
        titleList.add("全部")
        titleList.add("未开始")
        titleList.add("进行中")
        titleList.add("已结束")
        titleList.add("已评分")
    }

    /**
     * Layout resource id returned to BaseActivity.
     */
    override fun getContentViewId(): Int {
        return R.layout.activity_zz_xx_active
    }
}
