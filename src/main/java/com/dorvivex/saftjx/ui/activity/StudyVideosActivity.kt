/*
 * Shows a searchable, paged list of study videos loaded from a remote endpoint, and opens a player
 * screen when a thumbnail is tapped. The base activity hooks set up the list adapter, the refresh
 * and load-more handlers and the search box. Each of these, and the first screen load, calls
 * getGuideFilesList, which sends the page, row count, user code and search text. Results go into
 * one shared mutable list that the adapter renders directly. Load-more raises the page counter
 * before its request, and the callback lowers it again when that page is empty or fails.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.GuideFileBean
import com.dorvivex.saftjx.bean.GuideFilePageBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityGuideFilesBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class StudyVideosActivity: BaseActivity() {
    /**
     * The first access inflates the layout and makes its root the content view, so every later
     * access reuses that same view tree.
     */
    private val binding: ActivityGuideFilesBinding by lazy {
        ActivityGuideFilesBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private var userBean: UserBean? = null
    /**
     * The adapter is given this same instance, so rows change by mutating it in place followed by
     * notifyDataSetChanged; it is never reassigned.
     */
    private val list = arrayListOf<GuideFileBean>()
    private var adapter: CommonAdapter<GuideFileBean>? = null
    /**
     * Pages start at 1; rows is the page size sent with every request.
     */
    private var pageNo = 1
    private var rows = 10

    override fun getContentViewId(): Int {
        return R.layout.activity_guide_files
    }

    override fun initBundleData() {

    }

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }

        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter moves before the request. If the page comes back empty or fails, the
                // callback steps it back, so the next load-more retries the same page: on page 3 a
                // load-more asks for 4, and an empty reply leaves it at 3.
                pageNo++
                getGuideFilesList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getGuideFilesList("fresh")
            }

        })

        binding.searchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
                // Accepts either the IME Done action or a hardware Enter key-down. Returning true
                // consumes it; other actions and the Enter key-up return false.
                if (i == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.searchEdit.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    pageNo = 1
                    getGuideFilesList("fresh")
                    return true
                }
                return false
            }
        })
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.study_video)

        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        val itemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)
        if (drawable != null) {
            itemDecoration.setDrawable(drawable)
        }
        binding.recycler.addItemDecoration(itemDecoration)

        binding.recycler.isNestedScrollingEnabled = false
        adapter  = object : CommonAdapter<GuideFileBean>(mContext, R.layout.recycler_video_item, list) {
            override fun convert(holder: ViewHolder, bean: GuideFileBean, position: Int) {
                val thumb = holder.getView<ImageView>(R.id.thumb)

                // The thumbnail comes from extend2 of the first attached file, while the click
                // handler below plays fpath of that same file.
                Glide.with(mContext)
                    .load("https://portal.example/" + bean.files[0].extend2)
                    .apply(RequestOptions().fitCenter().placeholder(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(thumb)

                holder.setText(R.id.title, bean.title)
                // extend1 is shown as the number of people who have studied the video.
                holder.setText(R.id.desc, "${bean.extend1}人学习过")
                // crdate is a long timestamp turned into a full date-time string.
                holder.setText(R.id.time, DateUtils.transLongToStringDate(bean.crdate, "yyyy-MM-dd HH:mm:ss"))

                holder.setOnClickListener(R.id.thumb, View.OnClickListener {
                    //图片点击事件
                    val newPath = "https://portal.example/" + bean.files[0].fpath
                    val thumb = "https://portal.example/" + bean.files[0].extend2
                    val title = bean.title
                    // The player receives the video path, thumbnail, title and tgid as extras.
                    val intent = Intent(mContext, VideoPlayActivity::class.java)
                    intent.putExtra("path", newPath)
                    intent.putExtra("thumb", thumb)
                    intent.putExtra("title", title)
                    intent.putExtra("tgid", bean.tgid)

                    startActivity(intent)
                })
            }

        }
        binding.recycler.adapter = adapter

        // The loading view stays up until the first callback switches it to content or empty.
        binding.load.showLoading()
        getGuideFilesList("fresh")
    }

    override fun initData() {
        // The saved user may be null, in which case requests send an empty guser.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    private fun getGuideFilesList(type: String) {
        // Only "fresh" resets to page 1; "more" uses the counter onLoadMore has already raised.
        if ("fresh" == type) {
            pageNo = 1
        }

        val _map = mutableMapOf<String, Any>()
        _map["page"] = pageNo
        _map["rows"] = rows
        _map["guser"] =
            if (null != userBean && null != userBean!!.vaddcode) userBean!!.vaddcode else ""
        _map["type"] = "2"
        // The current search text goes with every request, including load-more, so later pages
        // stay within the same search.
        _map["searchCriteria"] = binding.searchEdit.text.toString()
        LogUtils.e("getHotMiensList params : $_map")
        val callback = object : ResultCallback<GuideFilePageBean> {
            override fun result(beans: GuideFilePageBean) {
                if ("fresh" == type) {
                    // A refresh replaces the rows rather than appending, and an empty result
                    // switches to the empty view.
                    list.clear()
                    if (beans.list.isNullOrEmpty()) {
                        binding.load.showEmpty()
                        adapter?.notifyDataSetChanged()
                    } else {
                        list.addAll(beans.list)
                        binding.load.showContent()
                        adapter?.notifyDataSetChanged()
                        // Jumps back to the top so the new first page is visible after a refresh.
                        binding.recycler.scrollToPosition(0)
                    }
                } else {
                    if (!beans.list.isNullOrEmpty()) {
                        binding.load.showContent()
                        list.addAll(beans.list)
                        adapter?.notifyDataSetChanged()
                    } else if (pageNo > 1) {
                        pageNo--
                    }
                }
            }

            // A failed refresh shows the empty view; a failed load-more keeps the rows.
            override fun fail(code: Int, error: String) {
                if ("fresh" == type) binding.load.showEmpty() else if (pageNo > 1) pageNo--
            }

            override fun complete() {
                // Ends both the refresh and the load-more indicators, whichever one started this
                // request.
                finishRefresh()
            }

        }

        doHttpWork("volunteer/api/community/queryTrainGuidances", _map, callback)
    }
    private fun finishRefresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

}
