/*
 * Shows a paged list of video entries fetched by a form POST, filtered by a user value passed in
 * through the fragment arguments. initView builds a RecyclerView adapter over the mutable list,
 * and initEvent wires pull-to-refresh and load-more to getExpcommuList. That method sets the page
 * counter, sends the request in rxLifeScope, and hands the parsed page to a ResultCallback that
 * replaces or extends the list. The refresh and load-more paths share page and list. Page one is
 * reloaded on every onResume and whenever an "exp_commu" message event arrives.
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
import com.dorvivex.saftjx.bean.GuideFileBean
import com.dorvivex.saftjx.bean.GuideFilePageBean
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.databinding.FragmentExpcommuBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.onComplete
import com.dorvivex.saftjx.expansion.onError
import com.dorvivex.saftjx.expansion.onStart
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.activity.VideoPlayActivity
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ExpcommuFragment : BaseFragment() {
    override fun initData() {
    }

    private val binding: FragmentExpcommuBinding by FragmentBindingDelegate(FragmentExpcommuBinding::class.java)

    companion object {
        private const val ARG_PARAM1 = "param1"
        // Stores param1 under ARG_PARAM1; initBundleData later reads it into guser, which is sent
        // with every list request.
        fun newInstance(param1: String) =
            ExpcommuFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

    /**
     * Backing data for the adapter, which is built over this same instance; the code only changes
     * it in place with clear and addAll, followed by notifyDataSetChanged.
     */
    private var list: MutableList<GuideFileBean> = arrayListOf()
    private var adapter: CommonAdapter<GuideFileBean>? = null
    /**
     * One-based page index: a refresh resets it to 1, load-more raises it before the request, and
     * a failed load-more lowers it again.
     */
    private var page = 1
    /**
     * Fixed page size sent as the rows parameter.
     */
    private var rows = 10
    private var guser = ""

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_expcommu, null)
    }

    override fun initBundleData() {
        arguments?.let {
            // A missing argument leaves guser as an empty string rather than null.
            guser = it.getString(ARG_PARAM1) ?: ""
        }
    }

    override fun initView() {
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        val spaceDecor = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)?.let {
            spaceDecor.setDrawable(it)
        }
        binding.recycler.addItemDecoration(spaceDecor)
        binding.recycler.isNestedScrollingEnabled = false

        adapter = object : CommonAdapter<GuideFileBean>(
            mContext, R.layout.recycler_video_item, list
        ) {
            override fun convert(holder: ViewHolder, bean: GuideFileBean, position: Int) {
                val imageView = holder.getView<ImageView>(R.id.thumb)
                // The thumbnail URL is the fixed host plus extend2 of the first entry in the
                // item's files.
                val url = "https://files.example/" + bean.files[0].extend2
                Glide.with(mContext).load(url)
                    .apply(
                        RequestOptions().fitCenter()
                            .placeholder(R.drawable.placeholder).diskCacheStrategy(
                                DiskCacheStrategy.ALL
                            )
                    ).into(
                        imageView
                    )
                holder.setText(R.id.title, bean.title)
                // extend1 is shown followed by a fixed text suffix.
                holder.setText(R.id.desc, bean.extend1 + "人学习过")
                // crdate is passed to DateUtils with the pattern yyyy-MM-dd HH:mm:ss.
                holder.setText(
                    R.id.time, DateUtils.transLongToStringDate(
                        bean.crdate, "yyyy-MM-dd HH:mm:ss"
                    )
                )

                // Only the thumbnail is clickable; it opens VideoPlayActivity with the first
                // file's fpath as the video URL, plus the thumbnail URL, title and tgid as extras.
                holder.setOnClickListener(R.id.thumb, View.OnClickListener {
                    val path = "https://files.example/" + bean.files[0].fpath
                    val thumb = "https://files.example/" + bean.files[0].extend2
                    val title = bean.title
                    val intent = Intent(mContext, VideoPlayActivity::class.java)
                    intent.putExtra("path", path)
                    intent.putExtra("thumb", thumb)
                    intent.putExtra("title", title)
                    intent.putExtra("tgid", bean.tgid)
                    startActivity(intent)
                })
            }
        }
        binding.recycler.adapter = adapter
        // The loading state stays until the first result or failure switches it to content or
        // empty.
        binding.load.showLoading()
    }

    override fun initEvent() {
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request so the next page is fetched; fail rolls this back.
                page++
                getExpcommuList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getExpcommuList("fresh")
            }
        })
    }

    override fun initHttpData() {
        getExpcommuList("fresh")
    }

    // "fresh" reloads from the first page, "more" appends the next page
    private fun getExpcommuList(type: String) {
        // A refresh always restarts at page 1, so a later load-more asks for page 2.
        if ("fresh" == type) {
            page = 1
        }
        val params = LinkedHashMap<String, String>()
        params["page"] = page.toString()
        params["rows"] = rows.toString()
        params["guser"] = guser
        // Sent as a constant on every request.
        params["type"] = "4"
        LogUtils.e("getHotMiensList params : $params")

        // Computed from the list before this request starts and passed to onStart, so it is true
        // only when entries are already shown.
        val showLoading = list.size > 0

        val result = object : ResultCallback<GuideFilePageBean> {
            override fun result(t: GuideFilePageBean) {
                if ("fresh" == type) {
                    // A refresh clears the old entries before adding the new ones; an empty page
                    // then shows the empty state instead of content.
                    list.clear()
                    if (t.list.isNullOrEmpty()) {
                        adapter?.notifyDataSetChanged()
                        binding.load.showEmpty()
                    } else {
                        list.addAll(t.list)
                        binding.load.showContent()
                        adapter?.notifyDataSetChanged()
                        // Returns to the top after a refresh so the first new entry is visible.
                        binding.recycler.scrollToPosition(0)
                    }
                } else {
                    // A load-more that returns no entries leaves the list and view state
                    // unchanged.
                    if (!t.list.isNullOrEmpty()) {
                        binding.load.showContent()
                        list.addAll(t.list)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun fail(code: Int, error: String) {
                if ("fresh" == type) {
                    // A failed refresh shows the empty state but does not clear list.
                    binding.load.showEmpty()
                } else {
                    // Undoes the increment from onLoadMore: if page 3 fails, page goes back to 2,
                    // and the next load-more requests 3 again.
                    page--
                }
            }

            override fun complete() {
                // Stops both indicators, since either a refresh or a load-more may have started
                // this request.
                finishRefresh()
            }
        }

        // The request runs in the lifecycle-bound scope, and the parsed GuideFilePageBean goes to
        // result.result; errors, start and completion are handled by the onError, onStart and
        // onComplete helpers built around the same callback.
        rxLifeScope.launch({
            val parser = RxHttp.postForm("volunteer/api/community/queryExpers")
                .addAll(params)
                .toParser(object : ResponseParser<GuideFilePageBean>() {})
            result.result(parser.await())
        }, onError(result, false), onStart(showLoading), onComplete(result))
    }

    private fun finishRefresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads page one, replacing whatever pages were appended before.
        initHttpData()
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // Only the "exp_commu" message triggers a reload from page one.
        if ("exp_commu" == event.message) {
            getExpcommuList("fresh")
        }
    }

}
