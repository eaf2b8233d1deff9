/*
 * Shows a two-column grid of service shortcuts, each opening either an activity in this app or a
 * web page. initData fills a shared list with entries and sets the icon size in pixels. initView
 * binds that same list to a CommonAdapter whose convert method draws each cell and wires its
 * click. The click reads the entry's type flag to pick the launch path, and initEvent makes the
 * header back button close the screen.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.MyFunItemBean
import com.dorvivex.saftjx.databinding.ActivityGanFuTongBinding
import com.dorvivex.saftjx.utils.DensityUtils
import com.ruffian.library.widget.RTextView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class GanFuTongActivity: BaseActivity() {

    /**
     * The first access inflates the layout and calls setContentView, so whichever init method
     * touches binding first installs this view; later accesses reuse the same inflated binding.
     */
    private val binding: ActivityGanFuTongBinding by lazy {
        ActivityGanFuTongBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * The same list instance is passed to the adapter in initView and filled in initData, so the
     * grid shows whatever entries this list holds.
     */
    private val list = arrayListOf<MyFunItemBean>()
    /**
     * Stays 0 until initData converts 22 dp to pixels; convert reads it each time a cell is bound
     * and uses it for both icon width and height.
     */
    var icon_size: Int = 0

    override fun getContentViewId(): Int = R.layout.activity_gan_fu_tong

    override fun initBundleData() {

    }

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.ganfutong)
        binding.recycler.itemAnimator = DefaultItemAnimator()
        // With two columns, the 24 entries added in initData lay out as 12 rows.
        binding.recycler.layoutManager = GridLayoutManager(mContext, 2)
        binding.recycler.adapter = object : CommonAdapter<MyFunItemBean>(mContext, R.layout.gft_item, list){
            override fun convert(holder: ViewHolder, item: MyFunItemBean, position: Int) {
                // Loads the entry's drawable resource with a new, empty theme created from these
                // resources rather than the activity's theme.
                val icon = resources.getDrawable(item.icon, resources.newTheme())
                val rb: RTextView = holder.getView(R.id.gft_item)
                rb.helper.setIconNormal(icon).setIconDirection(1).setIconHeight(icon_size)
                    .setIconWidth(icon_size)
                holder.setText(R.id.gft_item, item.title)
                holder.setOnClickListener(R.id.gft_item, View.OnClickListener {
                    // This string has two roles: a fully qualified activity class name for type
                    // "1", or a web address for type "2".
                    val clazz = item.getaClass()
                    // type "1": start an in-app activity by class name; type "2": open the URL in a web view
                    if("1" == item.type) {
                        // The component is built from this app's own package name plus the
                        // class-name string, so only activities declared in this app can be
                        // targeted, e.g. the first entry's TalkListActivity.
                        val intent = Intent().setComponent(ComponentName(mContext.packageName, clazz))
                        startActivity(intent)
                    }else if("2" == item.type) {
                        val intent = Intent(mContext, WebViewActivity::class.java)
                        // The target string goes under the "url" key and the entry's desc under
                        // "title" for WebViewActivity to read.
                        intent.putExtra("url", clazz)
                        intent.putExtra("title", item.desc)
                        mContext.startActivity(intent)
                    }
                })
            }
        }
    }

    override fun initData() {
        // Set here rather than in the declaration because converting dp needs mContext.
        icon_size = DensityUtils.dp2px(mContext, 22f)
        // Each entry pairs an icon, a label, a target string, a description and a type flag; this
        // first entry has type "1" and names an in-app activity, while every following entry has
        // type "2" and holds a web address.
        list.add(MyFunItemBean(R.drawable.gft_yjzx,"一键咨询", "com.dorvivex.saftjx.ui.activity.TalkListActivity", "意见咨询", "1"))
        list.add(MyFunItemBean(R.drawable.gft_jzjf,"驾照记分", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/jszjfcx/index.html", "驾照记分", "2"))
        list.add(MyFunItemBean(R.drawable.gft_sslk,"实时路况", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/gftlklkcx/index.html", "实时路况", "2"))
        list.add(MyFunItemBean(R.drawable.gft_ancx,"案件查询", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/zdajcx/index.html", "案件查询", "2"))
        list.add(MyFunItemBean(R.drawable.gft_bjjg,"报警结果", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/bjjgcx/index.html", "报警结果", "2"))
        list.add(MyFunItemBean(R.drawable.gft_spscxkz,"食品生产许可证查询", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/gftspscxkzcx/index.html", "食品生产许可证查询", "2"))
        list.add(MyFunItemBean(R.drawable.gft_bjspxkz,"保健食品生产许可证查询", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/gftbjspscxkzcx/index.html", "保健食品生产许可证查询", "2"))
        list.add(MyFunItemBean(R.drawable.gft_cydjcx,"小餐饮小食杂经营登记证查询", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/gftszjydjzcx/index.html", "小餐饮小食杂经营登记证查询", "2"))
        list.add(MyFunItemBean(R.drawable.gft_spjyxkz,"食品经营许可证查询", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/gftspjyxkzcx/index.html", "食品经营许可证查询", "2"))
        list.add(MyFunItemBean(R.drawable.gft_ypjyxkz,"药品经营许可证查询", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/gftypjyxkzcx/index.html", "药品经营许可证查询", "2"))
        list.add(MyFunItemBean(R.drawable.gft_ypzccx,"药品注册信息查询", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/gftypzcxxcx/index.html", "药品注册信息查询", "2"))
        list.add(MyFunItemBean(R.drawable.gft_ypscxkz,"药品生产许可证查询", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/gftypscxkzcx/index.html", "药品生产许可证查询", "2"))
        list.add(MyFunItemBean(R.drawable.gft_qymccx,"企业名称信息查询", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/gftmcxxcx/index.html", "企业名称信息查询", "2"))
        list.add(MyFunItemBean(R.drawable.gft_qyxxcx,"企业信息查询", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/qyxxdmmccx/index.html", "企业信息查询", "2"))
        list.add(MyFunItemBean(R.drawable.gft_jghc,"机构核查", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/flyzjgxxhc/index.html", "机构核查", "2"))
        list.add(MyFunItemBean(R.drawable.gft_gzwsyy,"公证网上预约", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/gzwsyy/index.html", "公证网上预约", "2"))
        list.add(MyFunItemBean(R.drawable.gft_gzwsyycx,"公证网上预约查询", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/gzwsyycx/index.html", "公证网上预约查询", "2"))
        list.add(MyFunItemBean(R.drawable.gft_gzjgcx,"公证机构查询", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/gftgzjgcx/index.html", "公证机构查询", "2"))
        list.add(MyFunItemBean(R.drawable.gft_gzycx,"公证员查询", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/gzycxs/index.html", "公证员查询", "2"))
        list.add(MyFunItemBean(R.drawable.gft_rmtjjgcx,"人民调解机构查询", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/gftrmtjjgcx/index.html", "人民调解机构查询", "2"))
        list.add(MyFunItemBean(R.drawable.grt_zcjgcx,"仲裁机构查询", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/zcjgcxs/index.html", "仲裁机构查询", "2"))
        list.add(MyFunItemBean(R.drawable.gft_sfjdjgcx,"司法鉴定机构查询", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/gftsfjdjgcx/index.html", "司法鉴定机构查询", "2"))
        list.add(MyFunItemBean(R.drawable.gft_lsxkz,"律师事务所执业许可证查询", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/lsswszyxkzcx/index.html", "律师事务所执业许可证查询", "2"))
        list.add(MyFunItemBean(R.drawable.gft_bsfw,"办事服务", "http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/zwdt/index.html", "办事服务", "2"))

    }
}
