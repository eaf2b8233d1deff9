/*
 * Hosts the main screen: a ViewPager of four fragments kept in step with a bottom navigation bar,
 * a banner that shows when there is no network, and a runtime permission request. initData fills
 * the fragment list before the lazy adapter is first read, so the pager gets all four pages. Taps
 * on the bar map menu ids to page indexes, and page changes map back to menu positions, skipping
 * the extra middle menu item. A "network_change" message event refreshes the banner, and back must
 * be pressed twice within two seconds to exit.
 */
package com.dorvivex.saftjx.ui.activity

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.MenuItem
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.databinding.ActivityMainBinding
import com.dorvivex.saftjx.expansion.showToast
import com.dorvivex.saftjx.manager.ActivityStackManager
import com.dorvivex.saftjx.ui.fragment.CommunityFragment
import com.dorvivex.saftjx.ui.fragment.IndexFragment
import com.dorvivex.saftjx.ui.fragment.MiensFragment
import com.dorvivex.saftjx.ui.fragment.MyFragment
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.NetworkUtils
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class MainActivity : BaseActivity() {
    override fun getContentViewId(): Int = R.layout.activity_main

    /**
     * The first read of binding inflates the layout and sets it as the content view.
     */
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    /**
     * The adapter keeps a reference to the same fragments list, so the pages added in initData
     * before this is first read are the ones it serves.
     */
    private val adapter by lazy { VpAdapter(supportFragmentManager, fragments) }
    private val fragments = mutableListOf<Fragment>()
    /**
     * Starts at 0, so the first back press always lands in the toast branch.
     */
    private var firstPressedTime = 0L

    override fun initBundleData() {
    }

    val pers = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    override fun initView() {
        // The banner is hidden while a network is available and shown otherwise.
        binding.networkTip.isGone = NetworkUtils.isNetworkAvailable(this)
    }

    override fun initData() {
        fragments.add(IndexFragment())
        fragments.add(CommunityFragment())
        fragments.add(MiensFragment())

        fragments.add(MyFragment())

        binding.content.adapter = adapter
        // With four pages, a limit of 4 keeps every page attached instead of recreating it on
        // switches.
        binding.content.offscreenPageLimit = 4

        val perFlag = EasyPermissions.hasPermissions(this, *pers)
        LogUtils.e("perFlag : $perFlag")
        if (!perFlag) {
            // Request code 0; the result comes back through onRequestPermissionsResult below.
            EasyPermissions.requestPermissions(this, "需要获取您的手机部分权限", 0, *pers)
        }
    }

    override fun initEvent() {
        binding.bnve.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
            // 使用previousPostion 来保存上一个位置的值，如果前后一样 就不进行切换
            private var previousPostion = -1
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // Any id not listed, including the first item's, leaves page 0.
                var postion = 0
                when (item.itemId) {
                    R.id.info_square -> postion = 1
                    R.id.friends -> postion = 2
                    R.id.my -> postion = 3

                }
                // previousPostion starts at -1, so the first tap always switches pages.
                if (previousPostion != postion) {
                    // setCurrentItem进行viewPager的切换
                    binding.content.setCurrentItem(postion, false)
                    previousPostion = postion
                }
                return true
            }
        })

        binding.content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {

                // the menu has an extra item in the middle, so pages from index 2 on are shifted by one
                var pos = position
                // Pages 0 and 1 map to menu positions 0 and 1; page 2 maps to 3 and page 3 to 4.
                if (pos >= 2) {
                    pos += 1
                }
                // Null on the first selection, so nothing is unchecked then.
                mMenuItem?.isChecked = false
                mMenuItem = binding.bnve.menu.getItem(pos)
                mMenuItem?.isChecked = true


            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        binding.pp.setOnClickListener {
            startActivity(Intent(mContext, ReportActivity::class.java))
        }

        binding.networkTip.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
    }

    private var mMenuItem: MenuItem? = null

    override fun onBackPressed() {
        // Example: a press at 10000 ms after one at 9000 ms is 1000 ms apart, so it exits; after
        // one at 7000 ms it is 3000 ms apart, so the toast shows again and the time resets.
        if (System.currentTimeMillis() - firstPressedTime > 2000) {
            getString(R.string.click_again).showToast()
            firstPressedTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
            // After the default back handling, the app-wide exit is run through the activity stack
            // manager.
            ActivityStackManager.getManager().exitApp(mContext)
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.e("onRequestPermissionsResult")
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
        super.onPermissionsGranted(requestCode, list)
        LogUtils.e("权限申请成功 list : $list")
    }

    override fun onPermissionsDenied(requestCode: Int, list: MutableList<String>) {
        super.onPermissionsDenied(requestCode, list)
        LogUtils.e("权限申请失败 list : $list")
        // Only when some permission is permanently denied does the dialog offer the system
        // settings; other denials are just logged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            AppSettingsDialog.Builder(this).setRationale("需要获取您的手机部分权限,否则可能部分功能无法正常使用。是否去设置中开启?").setTitle("提示").setPositiveButton("确定").setNegativeButton("取消").build().show()
        }
    }


    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // Only the "network_change" message is acted on; other messages are left to the base
        // class.
        when (event.message) {
            "network_change" -> binding.networkTip.isGone = NetworkUtils.isNetworkAvailable(this)
        }
    }

    /**
     * Serves the given fragment instances directly by position, with the page count equal to the
     * list size.
     */
    private class VpAdapter(fm: FragmentManager, val data: List<Fragment>) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return data[position]
        }

        override fun getCount(): Int {
            return data.size
        }
    }
}
