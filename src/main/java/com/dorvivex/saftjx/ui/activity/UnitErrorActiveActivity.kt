/*
 * Shows two fragments in a tabbed ViewPager that share one search box and a unit picker. initData
 * reads the stored user and fills the fragment and title lists, which are the same list objects
 * initView gives the pager adapter. initEvent wires the listeners. Search text is kept per tab in
 * keywords, indexed by selectTab, and is restored into the box on every tab change. Done or Enter
 * sends that tab's keyword to its fragment, and a picked unit's id goes only to xqFragment.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Context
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
import com.dorvivex.saftjx.databinding.ActivityErrorActiveBinding
import com.dorvivex.saftjx.ui.adapter.SimpleFragmentPagerAdapter
import com.dorvivex.saftjx.ui.fragment.UErrorActiveBJFragment
import com.dorvivex.saftjx.ui.fragment.UErrorActiveXQFragment
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.widget.UnitLevelDialog
import com.ogaclejapan.smarttablayout.SmartTabLayout

class UnitErrorActiveActivity : BaseActivity() {
    /**
     * The first access inflates the layout and sets it as the content view, so whichever method
     * reads binding first installs the screen.
     */
    val binding by lazy { ActivityErrorActiveBinding.inflate(layoutInflater).apply { setContentView(root) } }
    private val fragmentList= mutableListOf<Fragment>()
    private val titleList= mutableListOf<String>()
    var userBean: UserBean? =null
    var xqFragment: UErrorActiveXQFragment? =null
    private var bjFragment: UErrorActiveBJFragment? =null
    /**
     * Holds one saved search per tab position, and only slots 0 and 1 are ever selected. Null
     * means nothing has been typed on that tab yet.
     */
    private val keywords= arrayOfNulls<String>(5)
    private var selectTab=0
    override fun initEvent() {
        binding.header.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })

        // A click also moves the pager, which fires onPageSelected, so the same update runs a
        // second time with the same values.
        binding.reportTab.setOnTabClickListener(object : SmartTabLayout.OnTabClickListener {
            override fun onTabClicked(position: Int) {
                binding.reportViewpager.setCurrentItem(position, true)
                selectTab=position
                binding.locationTv.visibility=if (position==0)View.GONE else View.VISIBLE
                // selectTab must change before setText, because the text watcher stores the new
                // text under selectTab. For example, after typing "abc" on tab 0 and switching to
                // tab 1, keywords[0] stays "abc" and setText(null) writes "" into keywords[1].
                binding.searchEdit.setText(keywords[selectTab])
            }

        })
        binding.reportViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                selectTab=position
                binding.locationTv.visibility=if (position==0)View.GONE else View.VISIBLE
                binding.searchEdit.setText(keywords[selectTab])
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })






        binding.locationTv.setOnClickListener {
            //选择用户选中的单位
            var unitLevelDialog= UnitLevelDialog(mContext,  userBean?.vnature?:"", userBean?.vunit?:"");
            unitLevelDialog.setResultCallback(object: UnitLevelDialog.ResultCallback {
                override fun onResult(data: Bundle) {
                    var unitName= data.getString("orgName");
                    var  unitId= data.getString("orgId");
                    LogUtils.e("unitName : $unitName unitId : $unitId");
                    binding.locationTv.text=unitName;
                    // Only the label and xqFragment receive the choice, and bjFragment is never
                    // told.
                    xqFragment?.setUnitId(unitId);
                }

            })
            unitLevelDialog.show();
        }
        
        binding.searchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                //判断是否是“完成”键或回车键
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event?.keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN)) {
                    //隐藏软键盘
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.searchEdit.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    // The keyword comes from the per-tab array, which the watcher keeps equal to
                    // the box text. A null slot is sent as "".
                    var keyword= keywords[selectTab]?:""
                    when(selectTab){
                        0->bjFragment?.setKeyword(keyword)
                        1->xqFragment?.setKeyword(keyword)
                    }
                    // Returning true consumes the action, while other keys fall through to default
                    // handling with false.
                    return true
                }
                return false
            }
        })
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Every edit is saved under the current tab, including text restored by tab
                // switches.
                keywords[selectTab]=s.toString()
            }
        })

    }

    override fun initView() {
        binding.header.title.text=getString(R.string.unnormal_active)
        // The label is null when no user bean was found.
        binding.locationTv.text=userBean?.vnature


        binding.reportViewpager.adapter= SimpleFragmentPagerAdapter(supportFragmentManager,mContext,fragmentList,titleList)
        // With only two pages, this limit keeps both fragments alive while the user swipes.
        binding.reportViewpager.offscreenPageLimit=2
        binding.reportTab.setViewPager(binding.reportViewpager)
    }

    override fun initData() {
        // This may be null if nothing was saved under "user_key", and later uses guard it with
        // safe calls.
        userBean=SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        titleList.add("本级")
        titleList.add("下辖")
        bjFragment= UErrorActiveBJFragment()
        xqFragment= UErrorActiveXQFragment()
        // The fragment order must match titleList and the selectTab cases in the search handler,
        // where 0 is bjFragment and 1 is xqFragment.
        fragmentList.add(bjFragment!!)
        fragmentList.add(xqFragment!!)
    }

    override fun initBundleData() {
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_error_active
    }

}
