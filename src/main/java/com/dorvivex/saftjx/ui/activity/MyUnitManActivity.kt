/*
 * Shows a paged list of the volunteers in one unit, with pull-to-refresh and load-more. The unit
 * id and title come from intent extras, and the user bean stored under "user_key" is the fallback
 * when an extra is empty. For that fallback, initData must run before initView. initView builds an
 * adapter over the shared list and asks for page one. The refresh listener then moves pageNo and
 * calls getOrgList, whose callback either replaces or appends to the list and redraws.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.MyOrgBean
import com.dorvivex.saftjx.bean.OrgMemBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityMyUnitManBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getHtml
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class MyUnitManActivity : BaseActivity() {
    private var adapter: CommonAdapter<OrgMemBean>? = null
    private var userBean: UserBean? = null
    /**
     * The first access inflates the layout and installs it as the content view.
     */
    private val binding: ActivityMyUnitManBinding  by lazy {
        ActivityMyUnitManBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private var vnatrue = ""
    private var vunit = ""
    //页码
    private var pageNo: Int = 1
    /**
     * Page size sent as "rows" with every request.
     */
    private var rows: Int = 20
    /**
     * The adapter holds this same instance, so the callback changes it in place and then calls
     * notifyDataSetChanged.
     */
    private val list = ArrayList<OrgMemBean>()
    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNo rises before the request. On failure the callback lowers it again, so if
                // page 3 fails, pageNo goes back to 2 and the next load-more asks for 3 again.
                pageNo++
                getOrgList("more")
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                getOrgList("fresh")
            }
        })
    }
    override fun initBundleData() {
        intent?.run {
            // A missing extra becomes "", which the isEmpty checks treat as "use the stored user's
            // value".
            vnatrue = getStringExtra("vnature") ?: ""
            vunit = getStringExtra("vunit") ?: ""
        }
    }
    override fun initView() {
        // The title can be null if the extra is empty and no user bean was loaded.
        binding.header.title.text =
            if (TextUtils.isEmpty(vnatrue)) userBean?.vnature else vnatrue
        binding.load.showLoading()
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager =
            LinearLayoutManager(mContext).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.recycler.isNestedScrollingEnabled = false
        adapter =
            object : CommonAdapter<OrgMemBean>(mContext, R.layout.my_commuity_item, list) {
                override fun convert(holder: ViewHolder, bean: OrgMemBean, position: Int) {
                    val look = holder.getView<ImageView>(R.id.logo)
                    // The avatar URL is the fixed host plus the relative headportrait path.
                    Glide.with(mContext).load("https://volunteer-app.example/${bean.headportrait}")
                        .apply(
                            RequestOptions().fitCenter().placeholder(R.drawable.default_head)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .into(look)
                    holder.setText(R.id.name, bean.vname)
                    // A blank points value shows as "0".
                    holder.setText(R.id.score,if(TextUtils.isEmpty(bean.points)) "0" else bean.points)
                    holder.setText(R.id.yh, bean.findnum)
                    holder.setText(R.id.hd, bean.activitynum)
                    holder.setVisible(R.id.unit, false)
                    holder.setText(R.id.phone, StringUtils.getHidePhone(bean.vmobile))
                    // Rows are recycled, so the else branch must hide the badge that a previous
                    // bean may have shown. Role "4" and role "5" each get their own badge image.
                    when (bean.roleId) {
                        "4" -> {
                            holder.setImageResource(R.id.admin_flag, R.drawable.zzadminflag)
                            holder.setVisible(R.id.admin_flag, true)
                        }
                        "5" -> {
                            holder.setImageResource(R.id.admin_flag, R.drawable.unitadminflag)
                            holder.setVisible(R.id.admin_flag, true)
                        }
                        else -> {
                            holder.setVisible(R.id.admin_flag, false)
                        }
                    }
                    // The marker is visible only when vpolitical equals this exact literal.
                    holder.setVisible(R.id.dh, "党员" == bean.vpolitical)
                    // Tapping the avatar opens PersonInfoActivity for this member's vid.
                    holder.setOnClickListener(R.id.logo) {
                        val intent = Intent(mContext, PersonInfoActivity::class.java)
                        intent.putExtra("vid", bean.vid)
                        mContext.startActivity(intent)
                    }
                }
            }
        binding.recycler.adapter = adapter
        getOrgList("fresh")
    }
    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(
            mContext,
            "user_key",
            UserBean::class.java
        )
    }

    private fun getOrgList(type:String){
        val map = mutableMapOf<String,Any>()
        // The extra wins. Otherwise the stored user's unit is used, and "" if neither exists.
        map["vunit"] = if (TextUtils.isEmpty(vunit)) { userBean?.vunit ?: "" } else vunit
        map["page"] = pageNo
        map["rows"] = rows
        LogUtils.e("params : $map")
        val callback = object : ResultCallback<MyOrgBean> {
            override fun fail(code: Int, message: String) {
                super.fail(code, message)
                // A failed refresh keeps any rows already shown and shows the empty state only
                // when nothing was loaded.
                if ("fresh" == type) {
                    if (list.isEmpty()) binding.load.showEmpty() else binding.load.showContent()
                } else {
                    // Undoes the increment from onLoadMore so the failed page is asked for again.
                    pageNo--
                }
            }
            override fun result(bean: MyOrgBean) {
                if("fresh" == type){
                    // A refresh replaces the whole list, even when the new page comes back empty.
                    list.clear()
                    if(null == bean.list || bean.list.isEmpty()){
                        binding.load.showEmpty()
                    }else{
                        list.addAll(bean.list)
                        binding.load.showContent()
                    }
                    // The total count from the response is shown in the header as HTML.
                    val str = "共<font color=\"#0ea300\">&nbsp;&nbsp;${bean.count}&nbsp;&nbsp;</font>位志愿者"
                    binding.tips.text = getHtml(str)
                }else{
                    // An empty load-more page adds nothing and leaves pageNo at the page just
                    // asked for.
                    if(null == bean.list || bean.list.isEmpty()){

                    }else{
                        list.addAll(bean.list)
                    }
                }
                adapter?.notifyDataSetChanged()
            }
            // Runs after either outcome, so the refresh and load-more spinners are always stopped.
            override fun complete() {
                finishFresh()
            }
        }
        doHttpWork("volunteer/api/userInfo/queryVinfosByUnitId", map, callback)
    }

    /**
     * Both spinners are finished whichever action started the request.
     */
    private fun finishFresh(){
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

    override fun getContentViewId(): Int { return R.layout.activity_my_unit_man }

}
