/*
 * Shows a paged list of volunteering entries fetched from the volunteer/api/community/queryHotMien
 * endpoint, with pull-to-refresh and load-more. initView sets up the RecyclerView and sends the
 * first "fresh" request, and the refresh listener set in initEvent sends later "fresh" or "more"
 * requests through getHotMiensList. All requests share pageNo and the list behind the adapter. A
 * "fresh" result replaces the list contents and a "more" result appends to them, and each request
 * ends by stopping both refresh indicators.
 */
package com.dorvivex.saftjx.ui.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.bean.VolunteeringBean
import com.dorvivex.saftjx.bean.VolunteeringPageBean
import com.dorvivex.saftjx.databinding.HotMienFragmentBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.adapter.VolunteeringAdapter
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class HotFragment : BaseFragment() {
    private val binding: HotMienFragmentBinding by FragmentBindingDelegate(HotMienFragmentBinding::class.java)
    private var adapter: VolunteeringAdapter? = null
    private var userBean: UserBean? = null
    /**
     * Backing list handed to the adapter in initView; results change it in place and then call
     * notifyDataSetChanged.
     */
    private var list: MutableList<VolunteeringBean> = ArrayList()
    /**
     * One-based page index sent as "page"; every "fresh" request resets it to 1, and each "more"
     * request raises it by one first.
     */
    private var pageNo = 1//当前页
    /**
     * Sent as "rows" and kept as a string, while pageNo is sent as an Int.
     */
    private var pageSize = "10"//每页数量

    override fun initBundleData() {

    }

    override fun initEvent() {
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advanced before the request so the next page is asked for; the fail callback
                // steps it back, so a failed request for page 3 returns pageNo to 2.
                pageNo++
                getHotMiensList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getHotMiensList("fresh")
            }

        })
    }

    override fun initData() {
        // Read from shared preferences under "user_key"; its vaddcode becomes the "guser" request
        // parameter.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun initHttpData() {

    }

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.hot_mien_fragment,null)
    }

    override fun initView() {
        binding.refresh.setEnableLoadMore(true)
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        val divider = DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL)
        val itemDecoration = ContextCompat.getDrawable(mContext,R.drawable.recycler_item_decoration)
        if (itemDecoration != null) {
            divider.setDrawable(itemDecoration)
        }
        binding.recycler.addItemDecoration(divider)
        binding.recycler.isNestedScrollingEnabled = false
        adapter = VolunteeringAdapter(mContext, R.layout.volunteering_recycler_item, list)
        binding.recycler.adapter = adapter
        // The first load runs only after the adapter is attached, so the first result has a list
        // to fill.
        getHotMiensList("fresh")
    }

    /**
     * type picks the mode: "fresh" restarts at page 1 and replaces the list, and any other value
     * is handled as a follow-up page that is appended.
     */
    fun getHotMiensList(type: String) {
        if ("fresh" == type) {
            pageNo = 1
        }
        //封装参数
        val params = LinkedHashMap<String, Any>()
        // A missing user or code is sent as an empty string rather than left out.
        params["guser"] = userBean?.vaddcode ?: ""
        params["page"] = pageNo
        params["rows"] = pageSize
        LogUtils.e("getHotMiensList params : $params")
        val callback = object : ResultCallback<VolunteeringPageBean> {

            override fun fail(errorCode: Int, error: String) {
                super.fail(errorCode, error)
                if ("more" == type) {
                    pageNo--
                }
            }

            override fun result(result: VolunteeringPageBean) {
                if("fresh" == type){
                    // Cleared before the size check, so an empty first page also empties the
                    // visible list before the empty state is shown.
                    list.clear()
                    if (result.list.size <= 0){
                        adapter?.notifyDataSetChanged()
                        binding.load.showEmpty()
                    }else{
                        list.addAll(result.list)
                        binding.load.showContent()
                        adapter?.notifyDataSetChanged()
                        // Jumps back to the top so the refreshed list does not keep the old scroll
                        // offset.
                        binding.recycler.scrollToPosition(0)
                    }
                } else {
                    // An empty follow-up page changes neither the list nor the load view.
                    if(result.list.isNotEmpty()){
                        binding.load.showContent()
                        list.addAll(result.list)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun complete() {
                // Stops both the refresh and the load-more indicators, whichever one started the
                // request.
                finishRefresh()
            }
        }
        doHttpWork("volunteer/api/community/queryHotMien", params, callback)
    }

    private fun finishRefresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

}
