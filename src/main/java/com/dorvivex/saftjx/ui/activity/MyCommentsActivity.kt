/*
 * Shows the signed-in user's paged history of comments, replies and likes, with pull-to-refresh
 * and load-more. initView builds a list adapter over the shared mutable list and asks for the
 * first page. initEvent wires refresh to reset pageNo to 1 and load-more to raise it. Each request
 * passes a "fresh" or "more" mode to getCommentList, whose callback either replaces or appends the
 * list, switches the loading view, and steps pageNo back when a load-more fails.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.MyCommentBean
import com.dorvivex.saftjx.bean.MyCommentPageBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityMyCommentsBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class MyCommentsActivity : BaseActivity() {

    // Inflates the view binding on first use and sets it as the content view
    private val binding: ActivityMyCommentsBinding by lazy {
        ActivityMyCommentsBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Loaded in initData; its userid goes through StringUtils.getNotNullString before being sent
     * as guser.
     */
    private var userBean: UserBean? = null
    /**
     * 1-based page to request next. For example, if loading page 3 fails, fail sets it back to 2,
     * so the next scroll asks for page 3 again.
     */
    private var pageNo = 1
    /**
     * Page size, sent as the rows parameter on every request.
     */
    private var rows = 10
    /**
     * Handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val list = mutableListOf<MyCommentBean>()

    override fun getContentViewId(): Int {
        return R.layout.activity_my_comments
    }

    override fun initView() {
        //我的评论
        binding.header.title.text = getString(R.string.my_comment)
        // The loading view stays up until the first response switches it to content or empty.
        binding.load.showLoading()
        binding.refresh.setEnableLoadMore(true)
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(getMContext())
        binding.recycler.isNestedScrollingEnabled = false
        adapter = object : CommonAdapter<MyCommentBean>(getMContext(), R.layout.my_comment_item, list) {
            override fun convert(holder: ViewHolder, bean: MyCommentBean, position: Int) {
                val imageView = holder.getView<ImageView>(R.id.logoUrl)
                // bean.logo is a relative path appended to a fixed base URL.
                val url = "https://app-host.example/" + bean.logo
                Glide.with(mContext).load(url)
                    .apply(
                        RequestOptions().fitCenter().placeholder(R.drawable.default_head)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    ).into(imageView)

                //mtype  1:评论 2：回复 其他：点赞
                when (bean.mtype) {
                    "1" -> {
                        // Comment entry: shows minfo and names musername in the description line.
                        holder.setText(R.id.content, bean.minfo)
                        holder.setText(
                            R.id.desc,
                            "你评论了 @" + bean.musername + "  " + formatData(bean.mtime)
                        )
                    }
                    "2" -> {
                        // Reply entry: shows mreply and names mcommname instead of musername.
                        holder.setText(R.id.content, bean.mreply)
                        holder.setText(
                            R.id.desc,
                            "你回复了 @" + bean.mcommname + "  " + formatData(bean.mtime)
                        )
                    }
                    else -> {
                        // Any mtype other than "1" or "2" is shown as a like with fixed content
                        // text.
                        holder.setText(R.id.content, "点赞")
                        holder.setText(
                            R.id.desc,
                            "你给 @" + bean.musername + "点赞" + "  " + formatData(bean.mtime)
                        )
                    }
                }

                // Tapping the whole row opens VolunteeringDetailActivity with the entry's gid.
                holder.setOnClickListener(R.id.my_comment_item, View.OnClickListener {
                    val intent = Intent(mContext, VolunteeringDetailActivity::class.java)
                    intent.putExtra("gid", bean.gid)
                    startActivity(intent)
                })
            }
        }
        binding.recycler.adapter = adapter
        getCommentList("fresh")
    }

    /**
     * Assigned in initView; nullable, so the callback's notify calls are skipped while it is
     * unset.
     */
    private var adapter: CommonAdapter<MyCommentBean>? = null

    override fun initData() {
        // Reads the user saved under "user_key"; getCommentList reads userBean when it builds
        // guser.
        userBean = SharedPreferencesUtil.getBean(getMContext(), "user_key", UserBean::class.java)
    }

    /**
     * Formats mtime through DateUtils with a pattern precise to the second.
     */
    fun formatData(time: String): String {
        return DateUtils.transLongToStringDate(time, "yyyy-MM-dd HH:mm:ss")
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }

        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request and undone in fail if that page does not load.
                pageNo++
                getCommentList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh always restarts from the first page.
                pageNo = 1
                getCommentList("fresh")
            }
        })
    }

    //获取评论列表
    private fun getCommentList(type: String) {
        val params = mutableMapOf<String, Any>()
        params["page"] = pageNo
        params["rows"] = rows
        params["guser"] = StringUtils.getNotNullString(userBean?.userid)
        LogUtils.e("params : $params")
        val callback: ResultCallback<MyCommentPageBean> =
            object : ResultCallback<MyCommentPageBean> {
                override fun result(t: MyCommentPageBean) {
                    // "fresh" clears first so a refresh replaces the rows. An empty first page
                    // shows the empty view but still notifies the adapter, so stale rows
                    // disappear.
                    if ("fresh" == type) {
                        list.clear()
                        if (t.list.size <= 0) {
                            binding.load.showEmpty()
                            adapter?.notifyDataSetChanged()
                        } else {
                            list.addAll(t.list)
                            binding.load.showContent()
                            adapter?.notifyDataSetChanged()
                        }
                    } else {
                        // An empty "more" page leaves the list and the load view untouched; the
                        // end of data only stops the load-more animation.
                        if (t.list.size > 0) {
                            binding.load.showContent()
                            list.addAll(t.list)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }

                // A failed "fresh" shows the empty view but does not clear the list; a failed
                // "more" rolls pageNo back.
                override fun fail(code: Int, error: String) {
                    if ("fresh" == type) {
                        binding.load.showEmpty()
                    } else {
                        pageNo--
                    }
                }

                // One callback serves both modes, so both the refresh and the load-more animations
                // are stopped here.
                override fun complete() {
                    finishFresh()
                }

            }
        // Sends page, rows and guser to the getMyComment path through doHttpWork, which reports
        // back to the callback.
        doHttpWork("volunteer/api/userInfo/getMyComment", params, callback)
    }

    private fun finishFresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

    /**
     * This screen reads no intent extras.
     */
    override fun initBundleData() {

    }
}
