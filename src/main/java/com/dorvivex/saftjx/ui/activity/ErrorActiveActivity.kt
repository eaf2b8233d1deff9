/*
 * Hosts two search pages in a ViewPager tied to a tab bar, and keeps a separate search keyword for
 * each tab. initData loads the stored user and builds the two fragments and their titles. initView
 * hands those same lists to the pager adapter, and initEvent wires the tabs, pager, search box and
 * area picker. Tab clicks and swipes both update selectTab and put that tab's keyword back into
 * the search box, while typing writes the text into the slot for selectTab. A keyword reaches a
 * fragment only on the keyboard's done or Enter key, and a picked area goes only to the second
 * page.
 */
package com.dorvivex.saftjx.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityErrorActiveBinding
import com.dorvivex.saftjx.ui.adapter.SimpleFragmentPagerAdapter
import com.dorvivex.saftjx.ui.fragment.ErrorActiveBJFragment
import com.dorvivex.saftjx.ui.fragment.ErrorActiveXQFragment
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.widget.AreaLevelDialog

class ErrorActiveActivity : BaseActivity() {
    internal var userBean: UserBean? = null
    private var bjFragment: ErrorActiveBJFragment? = null
    internal var xqFragment: ErrorActiveXQFragment? = null

    private val fragmentList = ArrayList<Fragment>()
    private val titleList = ArrayList<String>()
    private var selectTab = 0

    /**
     * The first access to binding inflates the layout and also calls setContentView, so that
     * access is what puts this layout on screen.
     */
    private val binding by lazy { ActivityErrorActiveBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    /**
     * There is one slot per tab index. A slot stays null until text is set while its tab is
     * selected, and a null slot is sent as an empty keyword.
     */
    private val keywords = arrayOfNulls<String>(5)

    override fun getContentViewId(): Int {
        return R.layout.activity_error_active
    }

    override fun initBundleData() {

    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }

        binding.reportTab.setOnTabClickListener { i ->
            binding.reportViewpager.setCurrentItem(i, true)
            // selectTab must change before setText below, because setText fires afterTextChanged,
            // which writes into keywords[selectTab]. In the other order, the previous tab's slot
            // would be overwritten with the new tab's text.
            selectTab = i
            // The area picker is only offered on page 1, which matches that only xqFragment
            // receives an area.
            binding.locationTv.visibility = if (i == 0) View.GONE else View.VISIBLE
            binding.searchEdit.setText(keywords[selectTab])
        }

        binding.reportViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // This runs for swipes as well, so swiping keeps the same state as tab clicks,
                // with the same ordering rule as the tab listener.
                selectTab = position
                binding.locationTv.visibility = if (position == 0) View.GONE else View.VISIBLE
                binding.searchEdit.setText(keywords[selectTab])
            }


        })
        /*点击位置信息*/
        binding.locationTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                val dialog = AreaLevelDialog(mContext)
                dialog.setResultCallback(object : AreaLevelDialog.ResultCallback {
                    override fun onResult(data: Bundle) {
                        val vareaname = data.getString("orgName")
                        val vareaid = data.getString("orgId")

                        binding.locationTv.text = vareaname
                        // The id is null if the dialog's bundle has no orgId.
                        xqFragment?.setVarea(vareaid)
                    }
                })
                dialog.showDialog(userBean)
            }
        })


        /*点击软键盘完成键或回车键*/
        binding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN)
            ) {
                // Reached on the IME done action, or on Enter only at key-down, so a single press
                // does not search twice on down and up.
                val imm =
                    binding.searchEdit.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    binding.searchEdit.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )

                // This reads the stored slot rather than the box; both hold the same text because
                // the watcher runs on every edit. Tabs other than 0 and 1 send nothing.
                val keyword = keywords[selectTab] ?: ""
                if (selectTab == 0) {
                    bjFragment?.setKeyword(keyword)
                } else if (selectTab == 1) {
                    xqFragment?.setKeyword(keyword)
                }

                // Returning true consumes the action, while false lets the default handling run.
                true
            } else {
                false
            }
        }

        /*记录当前标签的关键字*/
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // This also runs on the programmatic setText calls made by the tab and page
                // listeners.
                keywords[selectTab] = s.toString()
            }
        })

    }

    override fun initView() {

        binding.header.title.text = getString(R.string.error_active)
        binding.locationTv.text = userBean?.manageArea
        val pagerAdapter = SimpleFragmentPagerAdapter(supportFragmentManager, mContext, fragmentList, titleList)
        binding.reportViewpager.adapter = pagerAdapter
        // A limit of 2 keeps both pages retained while switching between them.
        binding.reportViewpager.offscreenPageLimit = 2
        binding.reportTab.setViewPager(binding.reportViewpager)
    }

    override fun initData() {

        // If no user is stored, userBean is null, so the location text and the dialog's user are
        // null too.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)

        bjFragment = ErrorActiveBJFragment()
        xqFragment = ErrorActiveXQFragment()
        // The same instances are kept in bjFragment and xqFragment so the listeners can call them
        // directly. Their list order sets page indexes 0 and 1, which selectTab relies on.
        fragmentList.add(bjFragment!!)
        fragmentList.add(xqFragment!!)
        titleList.add(getString(R.string.active_benji))
        titleList.add(getString(R.string.active_xiaxia))

    }
}
