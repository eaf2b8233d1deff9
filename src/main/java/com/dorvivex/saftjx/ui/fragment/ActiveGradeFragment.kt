/*
 * Shows a paged list of the people in one activity, each with avatar, remark, name, phone,
 * community and unit. The factory method stores the activity id, a phone-visibility flag and a
 * status string in the arguments, and initBundleData reads them back. initHttpData requests page
 * 1. Each load-more moves the page counter and requests the next page. Every successful response
 * is appended to one shared list, the adapter is built on the first response and only notified
 * after that, and the spinners stop when each request completes.
 */
package com.dorvivex.saftjx.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.PartInPerson
import com.dorvivex.saftjx.bean.VserhourBean
import com.dorvivex.saftjx.databinding.FragmentActiveGradeBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.activity.PersonInfoActivity
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.StringUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.ArrayList

class ActiveGradeFragment : BaseFragment(){
    private val binding: FragmentActiveGradeBinding by FragmentBindingDelegate(FragmentActiveGradeBinding::class.java)
    /**
     * Sent as the "vpid" request parameter; it stays empty when the argument is absent.
     */
    private var vpid = ""
    /**
     * Read each time a row is bound, so changing it affects only rows bound afterwards.
     */
    var shownum = false

    /**
     * Stays null until the first successful response builds it in freshRecycler.
     */
    private var adapter : CommonAdapter<VserhourBean>? =null

    /**
     * Only consulted by freshViewByListSize, which compares it against one fixed status value.
     */
    private var statue = ""
    /**
     * The page number starts at 1, and rows is the page size sent with every request.
     */
    private var page = 1
    private var rows = 20
    /**
     * The adapter is handed this same instance, so appending to it and calling
     * notifyDataSetChanged updates the rows. Nothing clears it, so pages accumulate.
     */
    private var list : MutableList<VserhourBean> = ArrayList<VserhourBean>()

    companion object {
        // A null vpid is stored as null, and initBundleData later turns it into an empty string.
        fun newInstance(vpid: String?,shownum:Boolean,statue:String) = ActiveGradeFragment().apply {
            val bundle = Bundle()
            bundle?.run {
                putString("vpid",vpid)
                putBoolean("shownum",shownum)
                putString("statue",statue)
            }
            arguments = bundle
        }
    }

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_active_grade,null)
    }

    override fun initBundleData() {
        arguments?.run {
            shownum = getBoolean("shownum")
            vpid = getString("vpid") ?: ""
            statue = getString("statue") ?: ""
        }
    }

    override fun initView() {
        binding.recycler.setItemAnimator(DefaultItemAnimator() as RecyclerView.ItemAnimator?)
        binding.recycler.setLayoutManager(LinearLayoutManager(mContext))
        // Pull-to-refresh is turned off, so only load-more triggers requests after the first page.
        binding.refresh.setEnableRefresh(false)
    }

    override fun initData() {

    }

    /**
     * The list is shown only when statue equals the checked value and the given list is non-null
     * and non-empty. Every other case, any other status included, shows the empty view and hides
     * the refresh layout.
     */
    fun freshViewByListSize(list: List<VserhourBean>?){
        if ("已评分" == statue) {
            if (list != null) {
                if (list.isEmpty()) {
                    binding.empty.setVisibility(View.VISIBLE)
                    binding.refresh.setVisibility(View.GONE)
                } else {
                    binding.empty.setVisibility(View.GONE)
                    binding.refresh.setVisibility(View.VISIBLE)
                }
            } else {
                binding.empty.setVisibility(View.VISIBLE)
                binding.refresh.setVisibility(View.GONE)
            }
        } else {
            binding.empty.setVisibility(View.VISIBLE)
            binding.refresh.setVisibility(View.GONE)
        }
    }

    private fun freshRecycler(){
        if (adapter==null){
            // The adapter takes the shared list by reference, so later pages need only a notify,
            // not a new adapter.
            adapter = object : CommonAdapter<VserhourBean>(
               mContext,
                R.layout.active_grade_item,list){
                override fun convert(holder: ViewHolder, o: VserhourBean, position: Int) {
                    val ivHead = holder.getView(R.id.head_iv) as ImageView
                    // The stored logo path is appended to a fixed base address. Full phone numbers
                    // appear only when shownum is true, and otherwise getHidePhone formats them.
                    val s = "https://app.example/" + o.vlogo
                    Glide.with(mContext).load(s).apply(
                        RequestOptions().fitCenter().placeholder(R.drawable.cover_default)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivHead)
                    holder.setText(R.id.grade, o.vhremarks)
                    holder.setText(R.id.name, o.vname)
                    if (shownum) {
                        holder.setText(R.id.phone, o.vmobile)
                    } else {
                        holder.setText(
                            R.id.phone,
                            StringUtils.getHidePhone(o.vmobile)
                        )
                    }
                    // Empty community or unit fields fall back to fixed placeholder text instead
                    // of a blank.
                    holder.setText(R.id.community, if (TextUtils.isEmpty(o.name)) "暂无社区" else o.name)
                    holder.setText(
                        R.id.unit,
                        if (TextUtils.isEmpty(o.vnature)) "暂无单位" else o.vnature
                    )
                    // A tap on the avatar opens the person's detail screen, keyed by that row's
                    // vid.
                    holder.setOnClickListener(R.id.head_iv, object : View.OnClickListener { //头像点击跳转
                        override fun onClick(v: View?) {
                            val intent = Intent(mContext, PersonInfoActivity::class.java) //志愿者信息详情
                            intent.putExtra("vid", o.vid)
                            mContext.startActivity(intent)
                        }

                    })
                }
            }
            binding.recycler.adapter = adapter
        }else{
            adapter?.let{
                it.notifyDataSetChanged()
            }
        }
    }

    private fun getPersonalList(){
        // For example, the first call sends vpid, page=1 and rows=20.
        val maps = mutableMapOf<String, Any>().apply {
            put("vpid", vpid)
            put("page", page)
            put("rows", rows)
        }
        LogUtils.e("params : $maps")
        doHttpWork("volunteer/api/activity/getActivityPersonById", maps,
            object : ResultCallback<PartInPerson> {
                override fun result(t: PartInPerson) {
                    LogUtils.e("getActivityPersonById t.list : "+t.list.size)
                    // New results are appended after earlier pages and never replace them.
                    list.addAll(t.list)
                    freshRecycler()
                }

                override fun fail(code: Int, error: String) {
                    super.fail(code, error)
                    // This undoes the increment from onLoadMore. Page 1 is never decremented, so
                    // the counter never drops below 1.
                    if (page > 1) page--
                }

                // Both spinners are stopped whether the request succeeded or failed.
                override fun complete() {
                    fininshFresh()
                }
            }
        )
    }

    private fun fininshFresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

    override fun initEvent() {
        binding.refresh.setOnRefreshLoadMoreListener(object:OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number goes up before the request. It starts at 1, so the first
                // load-more asks for page 2, and the counter steps back if that request
                // fails.
                page++
                getPersonalList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // 不刷新
            }

        })
    }

    /**
     * This first request uses page 1, because the counter has not been touched yet.
     */
    override fun initHttpData() {
        getPersonalList()
    }
}
