/*
 * Shows five tabbed lists of ActivityManUnitFragment that share a unit selector and a search box.
 * Each tab's fragment gets a status string ("" for the first, then "1" to "4") plus the "from"
 * intent extra. initData fills fragmentList and titleList, and initView hands those same lists to
 * the pager adapter. Each tab keeps its own search text in keywords, indexed by selectTab, which
 * both tab clicks and page swipes update. A unit picked in UnitLevelDialog goes to every fragment,
 * while Done/Enter sends a keyword only to the current tab's fragment.
 */
package com.dorvivex.saftjx.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityUnitActivityBinding
import com.dorvivex.saftjx.ui.adapter.SimpleFragmentPagerAdapter
import com.dorvivex.saftjx.ui.fragment.ActivityManUnitFragment
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.widget.UnitLevelDialog

class UnitActivityActivity : BaseActivity() {
    // Inflates the binding via its static inflate(LayoutInflater) and sets it as the content view
    private val binding: ActivityUnitActivityBinding by lazy {
        // inflate is static, so it is looked up by reflection and invoked with a null receiver.
        // Whichever code first reads binding also runs setContentView with this root.
        val inflated = ActivityUnitActivityBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityUnitActivityBinding
        setContentView(inflated.root)
        inflated
    }
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private val titleList: MutableList<String> = ArrayList()
    /**
     * Holds one slot per tab, where the index equals the pager position 0 to 4. A slot stays null
     * until that tab's text changes, and setText(null) then shows an empty box.
     */
    private val keywords = arrayOfNulls<String>(5)
    private var from = ""
    /**
     * Holds the current page index, which selects both the keyword slot and the fragment that
     * receives a search.
     */
    private var selectTab = 0
    var userBean: UserBean? = null
    private var all: ActivityManUnitFragment? = null
    private var wks: ActivityManUnitFragment? = null
    private var jxz: ActivityManUnitFragment? = null
    private var yjs: ActivityManUnitFragment? = null
    private var ypf: ActivityManUnitFragment? = null
    override fun getContentViewId(): Int {
        return R.layout.activity_unit_activity
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.unit_active)
        // If no UserBean was stored, userBean is null and the label stays empty.
        binding.unitLevel.text = userBean?.vnature
        binding.reportViewpager.adapter =
            SimpleFragmentPagerAdapter(supportFragmentManager, mContext, fragmentList, titleList)
        // With five pages, a limit of 5 covers every other page, so no fragment is destroyed when
        // the user swipes away from it.
        binding.reportViewpager.offscreenPageLimit = 5
        binding.reportTab.setViewPager(binding.reportViewpager)
        binding.unitLevel.text = userBean?.vnature
    }

    override fun initBundleData() {
        from = intent?.getStringExtra("from") ?: ""
    }

    override fun initData() {
        userBean =
            SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        // The status argument follows the title order, so index 1 ("1") pairs with 未开始 and index 4
        // ("4") with 已评分.
        all = ActivityManUnitFragment.newInstance("", from)
        wks = ActivityManUnitFragment.newInstance("1", from)
        jxz = ActivityManUnitFragment.newInstance("2", from)
        yjs = ActivityManUnitFragment.newInstance("3", from)
        ypf = ActivityManUnitFragment.newInstance("4", from)
        // These values were assigned just above, so the !! checks cannot throw here.
        fragmentList.add(all!!)
        fragmentList.add(wks!!)
        fragmentList.add(jxz!!)
        fragmentList.add(yjs!!)
        fragmentList.add(ypf!!)
        titleList.add("全部")
        titleList.add("未开始")
        titleList.add("进行中")
        titleList.add("已结束")
        titleList.add("已评分")
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        binding.reportTab.setOnTabClickListener { position ->
            binding.reportViewpager.setCurrentItem(position, true)
            selectTab = position
            // selectTab must change before setText. setText fires afterTextChanged, which stores
            // the text under selectTab. If the order were reversed, the restored text would
            // overwrite the previous tab's slot.
            binding.searchEdit.setText(keywords[selectTab])
        }
        binding.reportViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Swipes follow the same order as tab clicks: update the index first, then restore
                // that tab's text.
                selectTab = position
                binding.searchEdit.setText(keywords[selectTab])
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.unitLevel.setOnClickListener {
            val unitLevelDialog =
                UnitLevelDialog(
                    mContext,
                    userBean?.vnature ?:"",
                    userBean?.vunit ?:""
                )
            // The dialog returns a bundle with orgName and orgId. getString gives null if a key is
            // missing, and that null is passed on to the fragments.
            unitLevelDialog.setResultCallback { data ->
                val unitName = data.getString("orgName")
                val unitId = data.getString("orgId")
                LogUtils.e("unitName : $unitName unitId : $unitId")
                binding.unitLevel.text = unitName
                // The unit applies to all five tabs, not just the visible one.
                all?.setUnitId(unitId)
                wks?.setUnitId(unitId)
                jxz?.setUnitId(unitId)
                yjs?.setUnitId(unitId)
                ypf?.setUnitId(unitId)
            }
            unitLevelDialog.show()
        }

        //搜索处理
        binding.searchEdit.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE
                || (null != event && event.keyCode == KeyEvent.KEYCODE_ENTER
                        && event.action == KeyEvent.ACTION_DOWN)
            ) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    binding.searchEdit.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                // This reads the stored slot instead of the EditText. afterTextChanged keeps the
                // two equal, and a tab that was never edited sends "".
                val s = keywords[selectTab] ?: ""
                // For example, selectTab 2 sends the keyword only to jxz, the 进行中 page.
                when (selectTab) {
                    0 -> {
                        all?.setKeyword(s)
                    }
                    1 -> {
                        wks?.setKeyword(s)
                    }
                    2 -> {
                        jxz?.setKeyword(s)
                    }
                    3 -> {
                        yjs?.setKeyword(s)
                    }
                    4 -> {
                        ypf?.setKeyword(s)
                    }
                }
                // Returning true consumes the Done/Enter action; returning false below leaves any
                // other action to default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.searchEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Runs on both typing and the programmatic setText from a tab switch, so the slot
                // always mirrors the box.
                keywords[selectTab] = s.toString()
            }
        })
    }
}
