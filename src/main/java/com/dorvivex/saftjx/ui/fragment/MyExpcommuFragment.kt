/*
 * Shows a paged list of one user's published video entries, where each entry can be played or
 * deleted. The user id comes from the fragment arguments through initBundleData and is stored in
 * guser. initView binds an adapter to the shared list. onResume and pull-to-refresh call
 * getExpcommuList("fresh"), which resets page to 1 and replaces the list contents. Load-more first
 * increments page and then appends the next page. After a confirmed delete, doDelete reloads the
 * first page and posts an EventBus message.
 */
package com.dorvivex.saftjx.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.FileBean
import com.dorvivex.saftjx.bean.GuideFileBean
import com.dorvivex.saftjx.bean.GuideFilePageBean
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.databinding.FragmentMyExpcommuBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWorkError
import com.dorvivex.saftjx.expansion.doHttpWorkStart
import com.dorvivex.saftjx.expansion.doHttpWorkEnd
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.activity.VideoPlayActivity
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.widget.CommTipDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.greenrobot.eventbus.EventBus
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.util.ArrayList

class MyExpcommuFragment : BaseFragment(){
    private val binding : FragmentMyExpcommuBinding by FragmentBindingDelegate(FragmentMyExpcommuBinding::class.java)
    /**
     * Created in initView; its notifyDataSetChanged calls are null-safe, so they do nothing until
     * initView has run.
     */
    private var adapter: CommonAdapter<GuideFileBean>? = null
    /**
     * This same instance is passed to the adapter, so it is only changed in place (clear and
     * addAll); assigning a new list here would disconnect it from what the adapter shows.
     */
    private var list: MutableList<GuideFileBean> = ArrayList()
    /**
     * Pages start at 1. onLoadMore increments this before the request, and fail rolls it back.
     */
    private var page = 1 // 当前页
    private var rows = 10 // 每页条数
    /**
     * Sent as "guser" in the list query and as "userid" in the delete request; it is empty when no
     * argument was supplied.
     */
    private var guser = ""

    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * Stores param1 under ARG_PARAM1, which initBundleData later reads into guser.
         */
        fun newInstance(param1: String): MyExpcommuFragment {
            return MyExpcommuFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
        }
    }

    override fun initHttpData() {
        getExpcommuList("fresh")
    }


    /**
     * Reloads the first page every time the fragment resumes, including when returning from
     * VideoPlayActivity.
     */
    override fun onResume() {
        super.onResume()
        initHttpData() //刷新
    }
    override fun initEvent() {
        binding.apply {
            refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Incremented before the request is sent, so getExpcommuList("more") asks for
                    // the next page; fail undoes this if the request fails.
                    page += 1
                    getExpcommuList("more")
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    getExpcommuList("fresh")
                }

            })
        }
    }
    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_my_expcommu, null)
    }

    override fun initBundleData() {
        arguments?.let {
            // A missing string argument becomes an empty string instead of null.
            guser = it.getString(ARG_PARAM1) ?: ""
        }
    }
    override fun initView() {
        binding.apply {
            //init recycler
            recycler.itemAnimator = DefaultItemAnimator()
            recycler.layoutManager = LinearLayoutManager(mContext)
            //增加分割线
            val decoration = DividerItemDecoration(
                mContext,
                DividerItemDecoration.VERTICAL
            )
            ContextCompat.getDrawable(mContext,R.drawable.recycler_item_decoration)?.let {
                decoration.setDrawable(it)
            }

            recycler.addItemDecoration(decoration)
           recycler.isNestedScrollingEnabled =false

            // Backed directly by list, so every change made in getExpcommuList shows up here after
            // notifyDataSetChanged.
            adapter = object : CommonAdapter<GuideFileBean>(
                mContext,
                R.layout.recycler_video_item,
                list
            ) {
                override fun convert(
                    holder: ViewHolder,
                    bean: com.dorvivex.saftjx.bean.GuideFileBean,
                    position: Int
                ) {
                    val thumb = holder.getView<ImageView>(R.id.thumb)
                    // Uses only the first element of bean.files, so each bean needs at least one
                    // file or this indexing throws.
                    val videoPfths =    "https://files.example/${(bean.files[0] as FileBean).extend2}"
                    Glide.with(mContext)
                        .load(videoPfths)
                        .apply(
                            RequestOptions().fitCenter()
                                .placeholder(R.drawable.placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .into(thumb)
                    holder.apply {
                        setText(R.id.title, bean.title)
                        // Shows the extend1 value followed by a fixed suffix.
                        setText(R.id.desc, bean.extend1+"人学习过")
                        // crdate is a long converted to a full date-time string.
                        setText(R.id.time, DateUtils.transLongToStringDate(bean.crdate, "yyyy-MM-dd HH:mm:ss"))
                        setOnClickListener(R.id.thumb) {
                            // Tapping the thumbnail opens VideoPlayActivity with the video path,
                            // thumbnail URL, title and tgid as extras, all taken from the first
                            // file entry.
                            val fpath    =    "https://files.example/${(bean.files[0] as FileBean).fpath}"
                            val thumb    =    "https://files.example/${(bean.files[0] as FileBean).extend2}"
                            val title = bean.title
                            val intent = Intent(mContext, VideoPlayActivity::class.java)
                            intent.putExtra("path", fpath)
                            intent.putExtra("thumb", thumb)
                            intent.putExtra("title", title)
                            intent.putExtra("tgid", bean.tgid)
                            startActivity(intent)
                        }

                    }

                    // Makes the delete button visible on every row of this list.
                    holder.setVisible(R.id.deleteExp,true)
                    holder.setOnClickListener(R.id.deleteExp){
                        // doDelete runs only when the dialog reports confirmation; cancelling does
                        // nothing.
                        var tip = mContext.let { CommTipDialog(it,"是否要删除此视频？") }
                        tip.setCommTipListener(object : CommTipDialog.CommTipListener {
                            override fun onConfim(isConfim: Boolean) {
                                if (isConfim) {
                                    doDelete(bean.tgid)
                                }
                            }
                        })
                        tip.show()
                    }
                }
            }
            recycler.adapter = adapter
            // Stays in the loading state until the first result or failure calls showContent or
            // showEmpty.
            load.showLoading()
        }
    }

    /**
     * 获取我的发布
     */
    private fun getExpcommuList(type: String) {
        // Any type other than "fresh" keeps the current page, which onLoadMore has already
        // advanced.
        if ("fresh" == (type)) {
            page = 1
        }
        val params: MutableMap<String,Any> = mutableMapOf<String,Any>()
        params["page"] = page
        params["rows"] = rows
        params["guser"] = guser
        params["type"] = "5"
        LogUtils.e("getExpcommuList params : $params")
        // Read before the request starts, so it reflects the list as it was before this load, and
        // is passed to doHttpWorkStart.
        val hasItems = list.size >0
        val callback: ResultCallback<GuideFilePageBean> = object : ResultCallback<GuideFilePageBean> {
            override fun complete() {
                finishRefresh()
            }

            // For a refresh, the list is cleared, then filled or shown as empty, and scrolled to
            // the top. For load-more, items are appended only if the page has any. An empty
            // load-more page leaves page advanced: if page 3 returns nothing, page stays 3 and the
            // next load-more asks for 4.
            override fun result(t: GuideFilePageBean) {
                if ("fresh" == type) {
                    list.clear()
                    if (t.list.size <= 0) {
                        binding.load.showEmpty()
                        adapter?.notifyDataSetChanged()
                    } else {
                        list.addAll(t.list)
                        binding.load.showContent()
                        adapter?.notifyDataSetChanged()
                        binding.recycler.scrollToPosition(0)
                    }

                } else {
                    if (t.list.size > 0) {
                        binding.load.showContent()
                        list.addAll(t.list)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            // For load-more, page is rolled back only if it still equals the number sent. For
            // example, if loading page 3 fails, page goes back to 2, so the next load-more asks
            // for 3 again.
            override fun fail(code: Int, error: String) {
                if ("fresh" == type) {
                    binding.load.showEmpty()
                } else if (page == params["page"]) {
                    page -= 1
                }
            }

        }
        // On success, the parsed page is passed to callback.result. The error and end handlers are
        // built from the same callback, and the start handler gets hasItems.
        rxLifeScope.launch({
            val data = RxHttp.postForm("volunteer/api/community/queryExpers")
                .addAll(params)
                .toParser(object : ResponseParser<GuideFilePageBean>() {})
                .await()
            callback.result(data)
        }, doHttpWorkError(this,false,callback) , doHttpWorkStart(this,hasItems), doHttpWorkEnd(this,callback))

    }


    /**
     * Both indicators are stopped because this one completion handler serves both refresh and
     * load-more.
     */
    private fun finishRefresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

    /**
     * 删除我的发布
     */
    private fun doDelete(tgid: String) {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["tgid"] = tgid
        params["userid"] = guser
        LogUtils.e("doDelete params : $params")
        val callback: ResultCallback<String> = object : ResultCallback<String> {
            // Shows the server's returned string as a toast, reloads the list from page 1 and
            // posts "exp_commu" for any EventBus subscribers.
            override fun result(t: String) {
                showToast(t)
                getExpcommuList("fresh")
                EventBus.getDefault().post(MessageEvent("exp_commu"))
            }
        }
        // Unlike the list load, this passes true to both doHttpWorkError and doHttpWorkStart.
        rxLifeScope.launch({
            val data = RxHttp.postForm("volunteer/api/community/deleteExper")
                .addAll(params)
                .toParser(object : ResponseParser<String>() {})
                .await()
            callback.result(data)
        }, doHttpWorkError(this,true,callback) , doHttpWorkStart(this,true), doHttpWorkEnd(this,callback))

    }
    /**
     * Left empty; loading is driven by initHttpData, onResume and the refresh listener.
     */
    override fun initData() {

    }

}
