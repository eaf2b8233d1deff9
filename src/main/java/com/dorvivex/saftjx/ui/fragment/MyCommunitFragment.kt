/*
 * Shows a paged list of organisation members for the signed-in user, loaded from the getMyOrg
 * endpoint using the community and unit ids of the user stored in shared preferences. initData
 * reads that user before getOrgList builds the request. The refresh and load-more listeners move
 * pageNo and call getOrgList with "fresh" or "more". The result callback either replaces or
 * extends the list that the adapter draws, fills three count labels, and then stops the refresh
 * indicators.
 */
package com.dorvivex.saftjx.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.MyOrgBean
import com.dorvivex.saftjx.bean.OrgMemBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.FragmentMyCommunitBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.activity.GridListActivity
import com.dorvivex.saftjx.ui.activity.PersonInfoActivity
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class MyCommunitFragment : BaseFragment() {

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_my_communit,null)
    }

    private val binding: FragmentMyCommunitBinding by FragmentBindingDelegate(FragmentMyCommunitBinding::class.java)

    /**
     * Stays null if no bean is stored under "user_key"; getOrgList passes its fields through
     * getNotNullString.
     */
    private var userBean: UserBean?=null
    /**
     * 1-based page. onRefresh resets it to 1 and onLoadMore raises it before the request. A failed
     * load-more lowers it again, so the next attempt asks for the same page.
     */
    private var pageNo=1
    private var rows=10
    /**
     * The same list instance is handed to the adapter, so changes in result show up only after
     * notifyDataSetChanged.
     */
    private val list=ArrayList<OrgMemBean>()
    private var adapter:CommonAdapter<OrgMemBean>?=null
    override fun initBundleData() {

    }

    override fun initData() {
        userBean= SharedPreferencesUtil.getBean(mContext,"user_key",UserBean::class.java)
    }

    override fun initView() {
        // The loading state stays until the first "fresh" result switches it to content or empty.
        binding.load.showLoading()
        binding.recycler.itemAnimator = DefaultItemAnimator()
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recycler.layoutManager = manager
        binding.recycler.isNestedScrollingEnabled = false
        adapter= object : CommonAdapter<OrgMemBean>(mContext, R.layout.my_commuity_item, list) {

            override fun convert(holder: ViewHolder, bean: OrgMemBean, position: Int) {
                val view: ImageView = holder.getView(R.id.logo)
                val imgUrl = "https://portal.example/" +bean.headportrait
                //加载图片
                Glide.with(mContext).load(imgUrl).apply(RequestOptions().fitCenter()
                    //添加占位图
                    .placeholder(R.drawable.default_head).diskCacheStrategy(DiskCacheStrategy.ALL)).into(view)
                holder.setText(R.id.name, bean.vname)
                // Null or empty points are shown as "0".
                holder.setText(R.id.score, if(TextUtils.isEmpty(bean.points))"0" else bean.points)
                holder.setText(R.id.yh, bean.findnum)
                holder.setText(R.id.hd, bean.activitynum)
                // Null or empty vnature falls back to a fixed placeholder text.
                holder.setText(R.id.unit, if(TextUtils.isEmpty(bean.vnature))"暂无单位" else bean.vnature)
                holder.setText(R.id.phone, StringUtils.getHidePhone(bean.vmobile))
                // Role "4" and role "5" each set their own badge drawable and show it. Any other
                // role, or a null one, hides the badge. Hiding it explicitly matters because a
                // recycled row could still show the previous member's badge.
                bean.roleId?.let { it ->
                    when(it){
                        "4"->{
                            holder.setImageResource(R.id.admin_flag,R.drawable.zzadminflag)
                            holder.setVisible(R.id.admin_flag,true)
                        }
                        "5"->{
                            holder.setImageResource(R.id.admin_flag,R.drawable.unitadminflag)
                            holder.setVisible(R.id.admin_flag,true)
                        }
                        else->{
                            holder.setVisible(R.id.admin_flag,false)
                        }
                    }
                }?:let {
                    holder.setVisible(R.id.admin_flag,false)
                }

                // The dh mark is shown only when vpolitical equals this exact string.
                holder.setVisible(R.id.dh, "党员"==bean.vpolitical)
                // Tapping the avatar opens PersonInfoActivity with this member's vid.
                holder.setOnClickListener(R.id.logo, View.OnClickListener {
                    val intent = Intent(mContext,PersonInfoActivity::class.java)
                    intent.putExtra("vid",bean.vid)
                    mContext.startActivity(intent)
                })
            }


        }
        binding.recycler.adapter=adapter
    }

    override fun initEvent() {
        binding.netTv.setOnClickListener { startActivity(Intent(mContext,GridListActivity::class.java)) }
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Starting from a refresh, two load-mores request page 3.
                pageNo++
                getOrgList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo=1
                getOrgList("fresh")
            }

        })
    }

    override fun initHttpData() {
        getOrgList("fresh")
    }
    /**
     * A type of "fresh" replaces the list contents, and any other value appends to them.
     */
    private fun getOrgList(type: String){
        val map = LinkedHashMap<String,Any>()
        map["orgId"] = StringUtils.getNotNullString(userBean?.vcommunity)
        map["unitId"] = StringUtils.getNotNullString(userBean?.vunit)
        map["page"]=pageNo
        map["rows"]=rows
        LogUtils.e("params : $map")
        val callback=object : ResultCallback<MyOrgBean> {
            override fun result(t: MyOrgBean) {
                // A refresh clears the list first, so an empty reply switches to the empty state
                // instead of keeping stale rows. A load-more only appends and leaves the load
                // state as it is.
                if("fresh"==type){
                    list.clear()
                    if(!t.vtibs.isNullOrEmpty()){
                        list.addAll(t.vtibs)
                        binding.load.showContent()
                    }else{
                        binding.load.showEmpty()
                    }
                }else{
                    list.addAll(t.vtibs)
                }
                // Every reply overwrites these counts, including replies to load-more.
                binding.netTv.text = t.gridmanNum
                binding.volTv.text = t.pnum
                binding.adminTv.text = t.anum
                adapter?.notifyDataSetChanged()
            }
            override fun complete() {
                // One callback serves both gestures, so finishFresh stops both the load-more and
                // the refresh indicator.
                finishFresh()
            }

            override fun fail(code: Int, error: String) {
                if("more"==type){
                    // Undoes the increment from onLoadMore, so the failed page is not skipped.
                    pageNo--
                }
                super.fail(code, error)
            }
        }
        doHttpWork("volunteer/api/userInfo/getMyOrg", map, callback)
    }
    private fun finishFresh(){
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }
}
