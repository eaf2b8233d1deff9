/*
 * Shows two list fragments in a ViewPager tied to a tab bar, plus an add button that opens
 * PubExpcommuActivity. initData loads the stored user and the two tab titles. initView creates
 * both fragments with the user's vaddcode, so initView relies on initData having run first;
 * otherwise the fragments receive an empty code. The title list is handed to the adapter, so
 * titles must be added before the pager shows its tabs.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityExpcommuBinding
import com.dorvivex.saftjx.ui.adapter.SimpleFragmentPagerAdapter
import com.dorvivex.saftjx.ui.fragment.ExpcommuFragment
import com.dorvivex.saftjx.ui.fragment.MyExpcommuFragment
import com.dorvivex.saftjx.utils.SharedPreferencesUtil

class ExpcommuActivity : BaseActivity() {
    private var userBean: UserBean? = null
    private val listFragment = ArrayList<Fragment>()
    private val listTitle = ArrayList<String>()
    /**
     * The first access inflates the layout and calls setContentView, so the first use of binding
     * puts this layout on screen.
     */
    private val binding: ActivityExpcommuBinding by lazy {
        ActivityExpcommuBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_expcommu
    }

    override fun initBundleData() {

    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }

        // A tab click scrolls the pager smoothly to page i.
        binding.reportTab.setOnTabClickListener { i -> binding.reportViewpager.setCurrentItem(i, true) }

        binding.add.setOnClickListener { PubExpcommuActivity.actionStart(mContext) }
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.exp_comm)

        // A missing user or vaddcode becomes an empty string, passed to both fragments. List order
        // sets page 0 and page 1.
        listFragment.add(ExpcommuFragment.newInstance(userBean?.vaddcode ?: ""))
        listFragment.add(MyExpcommuFragment.newInstance(userBean?.vaddcode ?: ""))
        val pagerAdapter = SimpleFragmentPagerAdapter(supportFragmentManager, mContext, listFragment, listTitle)
        binding.reportViewpager.adapter = pagerAdapter
        binding.reportTab.setViewPager(binding.reportViewpager)
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)

        listTitle.add(getString(R.string.exp_study))
        listTitle.add(getString(R.string.my_pub))
    }


    companion object {


        /**
         * Starts this screen with no extras, which matches initBundleData reading nothing.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, ExpcommuActivity::class.java)
            context.startActivity(intent)
        }
    }
}
