/*
 * Shows the signed-in user's own volunteering entries as a paged list with pull-to-refresh and
 * load-more. initData reads the stored UserBean, initView sets up the RecyclerView and requests
 * the first page, and initEvent wires the refresh gestures and the add button. getMyNiensList
 * sends pageNo, rows and the user's vaddcode to the mien list endpoint, then either replaces or
 * extends the shared list behind the adapter. A "personal_mien" message event reloads from page
 * one.
 */
package com.dorvivex.saftjx.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.bean.VolunteeringBean
import com.dorvivex.saftjx.bean.VolunteeringPageBean
import com.dorvivex.saftjx.databinding.PersonalMienFragmentBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.activity.PersonalMiensActivity
import com.dorvivex.saftjx.ui.adapter.VolunteeringAdapter
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 我的志愿风采
 */
class PersonalMienFragment : BaseFragment() {

    private val binding: PersonalMienFragmentBinding by FragmentBindingDelegate(PersonalMienFragmentBinding::class.java)
    /**
     * Loaded from preferences in initData; a null value here makes requests send an empty userid
     * and blocks the add button.
     */
    private var userBean: UserBean? = null
    private var adapter: VolunteeringAdapter? = null
    /**
     * The adapter gets this same list instance, so rows are changed in place here and then
     * announced with notifyDataSetChanged.
     */
    private val list: MutableList<VolunteeringBean> = ArrayList()
    /**
     * 1-based page index; load-more raises it before the request, and a failed load-more lowers it
     * again.
     */
    private var pageNo = 1
    private var rows = 10

    override fun initHttpData() {
    }

    override fun initEvent() {
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                getMyNiensList("fresh")
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incrementing first lets fail() undo it: if page 3 fails, pageNo returns to 2, so
                // the next load-more asks for page 3 again.
                pageNo++
                getMyNiensList("more")
            }
        })
        binding.add.setOnClickListener {
            // Opening the add screen needs both a stored user and a non-empty vaddcode.
            if (userBean != null && !TextUtils.isEmpty(userBean?.vaddcode)){
                startActivity(Intent(mContext, PersonalMiensActivity::class.java))
            }else{
                showToast("用户信息已过期，请重新登录！")
            }

        }
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.personal_mien_fragment, null)
    }

    override fun initBundleData() {
    }

    override fun initView() {
        binding.refresh.setEnableLoadMore(true)
        //设置默认动画
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        val itemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)
        if (drawable != null) {
            itemDecoration.setDrawable(drawable)
        }
        binding.recycler.addItemDecoration(itemDecoration)
        // Scrolling is left to the enclosing refresh layout rather than nested inside the list.
        binding.recycler.isNestedScrollingEnabled = false
        adapter = VolunteeringAdapter(mContext, R.layout.volunteering_recycler_item, list)
        adapter?.setPersonal(true)
        binding.recycler.adapter = adapter
        // First page is requested as soon as the list is ready, without waiting for a pull
        // gesture.
        getMyNiensList("fresh")
    }

    /**
     * 查询个人志愿风采列表
     */
    private fun getMyNiensList(type: String) {
        // Any "fresh" call restarts from page 1, whoever triggered it.
        if ("fresh" == type) {
            pageNo = 1
        }
        val map = LinkedHashMap<String, String>()
        map["page"] = pageNo.toString()
        map["rows"] = rows.toString()
        // userid falls back to an empty string when there is no user or its vaddcode is null.
        val vaddcode = if (userBean != null)
            userBean?.vaddcode
        else
            ""
        map["userid"] = vaddcode ?: ""
        LogUtils.e("params : $map")
        doHttpWork("volunteer/api/mien/getPersonalMienList", map, object : ResultCallback<VolunteeringPageBean> {
            override fun complete() {
                // complete() ends both refresh and load-more indicators, since the callback does
                // not record which gesture started the request.
                finishRefresh()
            }

            override fun result(t: VolunteeringPageBean) {
                if ("fresh" == type) {
                    // Old rows are dropped before the empty check, so an empty first page shows
                    // the empty view with no stale items behind it.
                    list.clear()
                    adapter?.notifyDataSetChanged()
                    if (t.list.size <= 0) {
                        binding.load.showEmpty()
                    } else {
                       list.addAll(t.list)
                        binding.load.showContent()
                        adapter?.notifyDataSetChanged()
                        // After a refresh the list jumps back to the newest first item.
                        binding.recycler.scrollToPosition(0)
                    }
                } else {
                    // A later page with no items leaves the list and load state unchanged.
                    if (t.list.size > 0) {
                        binding.load.showContent()
                        list.addAll(t.list)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun fail(code: Int, error: String) {
                // A failed refresh shows the empty view; a failed load-more only rolls back the
                // page counter.
                if ("fresh" == type) binding.load.showEmpty() else pageNo--
            }
        })
    }

    private fun finishRefresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // Another screen posts this message to have the list reloaded from page one.
        if ("personal_mien" == event.message) {
            //收到个人风采消息时刷新列表
            getMyNiensList("fresh")
        }
    }
}
