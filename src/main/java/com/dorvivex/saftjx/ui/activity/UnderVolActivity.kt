/*
 * Hosts three UnderVolFragment pages, created with types "0", "1" and "2", in a tabbed ViewPager,
 * with a shared search box, an area picker and a unit picker above them. The org id and unit id
 * filters are held here and pushed to all three fragments whenever they change. The search keyword
 * is kept separately for each tab and sent only to the current tab's fragment. The adapter built
 * in initView reads the fragment and title lists that initData fills, so those lists must be
 * populated first.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityUnderVolBinding
import com.dorvivex.saftjx.ui.adapter.SimpleFragmentPagerAdapter
import com.dorvivex.saftjx.ui.fragment.UnderVolFragment
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.widget.AreaLevelDialog

class UnderVolActivity : BaseActivity() {

    override fun initBundleData() {
    }

    override fun initEvent() {
        // selectTab is updated before setText because setText fires afterTextChanged, which writes
        // the text into keywords[selectTab]; in the other order the restored keyword would be
        // stored under the old tab.
        binding.reportTab.setOnTabClickListener { position ->
            binding.reportViewpager.setCurrentItem(position, true)
            selectTab = position
            binding.searchEdit.setText(keywords[selectTab])
        }
        binding.reportViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(position: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Handles swipes the same way as tab clicks, so the search box always shows the
            // keyword saved for the visible page.
            override fun onPageSelected(position: Int) {
                selectTab = position
                binding.searchEdit.setText(keywords[selectTab])
            }
        })

        binding.header.back.setOnClickListener { v -> finish() }
        // The area dialog reports the chosen org through a Bundle, and the new org id is then
        // applied to every page.
        binding.locationTv.setOnClickListener { view ->
            val dialog = AreaLevelDialog(mContext)
            dialog.setResultCallback(object : AreaLevelDialog.ResultCallback {
                override fun onResult(data: Bundle) {
                    val orgName = data.getString("orgName")
                    val orgId = data.getString("orgId")
                    // An empty or missing orgId from the dialog is ignored, leaving the current
                    // org and label unchanged.
                    if (TextUtils.isEmpty(orgId)) return
                    this@UnderVolActivity.orgId = orgId!!
                    binding.locationTv.text = orgName
                    uvfall?.setOrgId(this@UnderVolActivity.orgId)
                    uvfadmin?.setOrgId(this@UnderVolActivity.orgId)
                    uvfvol?.setOrgId(this@UnderVolActivity.orgId)
                }
            })
            dialog.showDialog(userBean)
        }

        // The search runs on the IME Done action or a hardware Enter key-down, and only the
        // current tab's fragment receives the keyword.
        binding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE
                || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action
            ) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    binding.searchEdit.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                // A tab whose slot was never typed in still holds null, so an empty keyword is
                // sent instead.
                val keyword = keywords[selectTab] ?: ""
                // Indexes 0 to 2 follow the order in which initData adds the fragments to
                // fragmentList.
                when (selectTab) {
                    0 -> uvfall?.setKeyword(keyword)
                    1 -> uvfadmin?.setKeyword(keyword)
                    2 -> uvfvol?.setKeyword(keyword)
                }
                // Returning true consumes the action, so the default IME handling does not also
                // run.
                return@setOnEditorActionListener true
            }
            false
        }
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Typing only records the keyword for the current tab; nothing is searched until
                // the editor action fires.
                keywords[selectTab] = s.toString()
            }
        })
        // Request code 1 ties this launch to the branch in onActivityResult that reads unitId and
        // unitName.
        binding.unit.setOnClickListener { view ->
            val intent = Intent(mContext, UnderSelectUnitActivity::class.java)
            intent.putExtra("orgId", orgId)
            startActivityForResult(intent, 1)
        }
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.under_vol)
        binding.locationTv.text = userBean?.manageArea
        val adapter = SimpleFragmentPagerAdapter(
            supportFragmentManager, mContext,
            fragmentList, titleList
        )
        binding.reportViewpager.adapter = adapter
        // With three pages, a limit of 3 keeps every page attached, so the fragment references
        // held here stay the displayed ones.
        binding.reportViewpager.offscreenPageLimit = 3
        binding.reportTab.setViewPager(binding.reportViewpager)
    }

    override fun initData() {
        userBean =
            SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        // Falls back to an empty org id when no user is stored or varea is null.
        orgId = userBean?.varea?:""
        // unitId is still empty here; a chosen unit reaches the fragments later through setUnitId.
        uvfall = UnderVolFragment.newInstance(orgId, "0", unitId)
        uvfadmin = UnderVolFragment.newInstance(orgId, "1", unitId)
        uvfvol = UnderVolFragment.newInstance(orgId, "2", unitId)
        fragmentList.add(uvfall!!)
        fragmentList.add(uvfadmin!!)
        fragmentList.add(uvfvol!!)
        titleList.add("全部")
        titleList.add("管理员")
        titleList.add("志愿者")
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_under_vol
    }

    /**
     * The first access inflates the layout and sets it as the content view as a side effect.
     */
    val binding: ActivityUnderVolBinding by lazy {
        ActivityUnderVolBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    private var selectTab = 0
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private val titleList: MutableList<String> = ArrayList()
    /**
     * Holds one slot per tab, indexed by tab position; a slot stays null until its tab receives
     * text.
     */
    private val keywords: Array<String?> = arrayOfNulls(3)
    var uvfall: UnderVolFragment? = null
    var uvfadmin: UnderVolFragment? = null
    var uvfvol: UnderVolFragment? = null
    var orgId = ""
    private var unitId = ""

    var userBean: UserBean? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result Intent, such as from a cancelled picker, leaves the current unit
        // untouched.
        if (data == null) return
        if (requestCode == 1) {
            unitId = data.getStringExtra("unitId")
            var unitName = data.getStringExtra("unitName")
            // An empty unitId restores the placeholder label, and the empty id is still passed to
            // every fragment below.
            if (TextUtils.isEmpty(unitId)) {
                unitName = "选择单位"
            }
            binding.unit.text = unitName
            LogUtils.e("unitId : $unitId unitName : $unitName")
            uvfall?.setUnitId(unitId)
            uvfadmin?.setUnitId(unitId)
            uvfvol?.setUnitId(unitId)
        }
    }
}
