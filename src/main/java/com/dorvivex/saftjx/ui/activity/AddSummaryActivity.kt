/*
 * Lists volunteer activities that still lack a summary, with keyword search, pull-to-refresh and
 * paging, and lets the user open an activity or go on to publish its summary. Search, refresh,
 * load-more and every onResume all go through getActiveList. It builds form parameters from
 * pageNo, the search text and the stored user's role, posts them, and hands the parsed page to a
 * ResultCallback. That callback edits the shared list, which the adapter renders. pageNo, list and
 * userBean are shared state between the request code and the adapter.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.FileBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.bean.VolunteerActiveBean
import com.dorvivex.saftjx.bean.VolunteerActivePageBean
import com.dorvivex.saftjx.databinding.ActivityAddSummaryBinding
import com.dorvivex.saftjx.expansion.doHttpWorkError
import com.dorvivex.saftjx.expansion.doHttpWorkFinally
import com.dorvivex.saftjx.expansion.doHttpWorkStart
import com.dorvivex.saftjx.expansion.getColor
import com.dorvivex.saftjx.expansion.getHtml
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.ruffian.library.widget.RTextView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class AddSummaryActivity : BaseActivity() {

    /**
     * One-based page index sent as "page"; getActiveList resets it, advances it or rolls it back.
     */
    private var pageNo = 1
    private var rows = 10
    /**
     * Backing list handed to the adapter; only the request callback clears or appends to it, and
     * it calls notifyDataSetChanged after each change.
     */
    val list = mutableListOf<VolunteerActiveBean>()
    private var userBean: UserBean? = null
    private var adapter: CommonAdapter<VolunteerActiveBean>? = null

    /**
     * The first access inflates the layout and sets it as the content view, so every binding use
     * shares that one inflated view tree.
     */
    private val binding by lazy {
        ActivityAddSummaryBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_add_summary
    }

    override fun initBundleData() {

    }

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }

        // Because && binds tighter than ||, this fires on the IME Done action or on an Enter
        // key-down; an Enter key-up alone does not trigger it.
        binding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE
                || event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            ) {
                (binding.searchEdit.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    binding.searchEdit.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                // Hides the keyboard first, then reloads from page one, filtering by the current
                // search text.
                getActiveList("fresh")
                // Returning true consumes the action; any other key falls through to false so the
                // default handling still runs.
                return@setOnEditorActionListener true
            }

            false
        }

        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getActiveList("fresh")
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getActiveList("more")
            }

        })
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.add_summary)
        // The loading state stays up until the first response switches it to content or empty.
        binding.load.showLoading()


        binding.refresh.setEnableLoadMore(true)

        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        val itemDecoration =
            DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)
        drawable?.let {
            itemDecoration.setDrawable(it)
        }
        binding.recycler.addItemDecoration(itemDecoration)
        binding.recycler.isNestedScrollingEnabled = false
        adapter = object : CommonAdapter<VolunteerActiveBean>(
            mContext,
            R.layout.active_summary_recycler_item,
            list
        ) {
            // Each row reads list[position] as bean and also uses the o parameter; both supply
            // fields and intent extras.
            override fun convert(holder: ViewHolder, o: VolunteerActiveBean, position: Int) {
                val bean = list[position]
                LogUtils.e("bean getVprstatus : " + bean.getVprstatus())
                holder.apply {
                    setText(R.id.joinActive, bean.getVpclass())
                    val rTextView = getView<RTextView>(R.id.joinActive)
                    rTextView.helper.setTextColorNormal(getColor(R.color.tab_normal_color))
                        .setBorderWidth(0, 0, 0, 0, 0)
                    setText(R.id.activeName, bean.getVpname())

                    setText(R.id.activeAdd, bean.getVpaddress())

                    val vpbegin = DateUtils.transLongToStringDate(
                        bean.getVpbegin(),
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    val vpend = DateUtils.transLongToStringDate(
                        bean.getVpend(),
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    setText(R.id.activeTime, "$vpbegin 至 $vpend")

                    setText(R.id.activeCompany, bean.getOrgname())

                    val personName =
                        getView<TextView>(R.id.activePersonNum)
                    // Shows the filled count coloured over the total count, e.g. vpositionnum "4"
                    // and vpnumber "20" render as "4/20" with the 4 highlighted.
                    val a =
                        "<font color=\"#1e9ddf\">" + bean.getVpositionnum() + "</font>/" + bean.getVpnumber()
                    personName.text = a.getHtml()

                    val imageView = getView<ImageView>(R.id.activePic)
                    // The first file's fpath is appended to this base address; with no files the
                    // bare base address is loaded, and the placeholder shows until Glide resolves
                    // the image.
                    var pic = "https://volunteer-files.example/"
                    if (bean.getFiles() != null && bean.getFiles().size > 0) {
                        val filesBean: FileBean = bean.getFiles()[0]
                        pic += filesBean.fpath
                    }

                    val requestOptions =
                        RequestOptions().fitCenter().placeholder(R.drawable.cover_default)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)

                    Glide.with(mContext)
                        .load(pic)
                        .apply(requestOptions)
                        .into(imageView)

                    holder.setOnClickListener(R.id.add_summary, View.OnClickListener {
                        LogUtils.e("vpid : " + o.vpid + " title : " + o.vpname + " gid : " + o.summaryid);
                        // Publishing is allowed only when the filled count is non-empty and parses
                        // to at least 3. For example, "5" opens PublishVolunteeringActivity, while
                        // "2" or an empty value shows the toast instead.
                        if (!TextUtils.isEmpty(bean.getVpositionnum()) && bean.getVpositionnum().toInt() >= 3) {
                            val intent = Intent(mContext, PublishVolunteeringActivity::class.java)
                            intent.putExtra("vpid", o.getVpid())
                            intent.putExtra("title", o.vpname)
                            // The activity's summaryid is passed under the key "gid" for the
                            // publishing screen.
                            intent.putExtra("gid", o.summaryid)
                            mContext.startActivity(intent)
                        } else {
                            showToast("报名人数不能少于三人");
                        }
                    })

                    holder.setOnClickListener(R.id.llitem, View.OnClickListener {
                        val intent = Intent(mContext, ActiveDetailActivity::class.java)
                        intent.putExtra("states", bean.getAstate())
                        intent.putExtra("vpid", o.getVpid())
                        intent.putExtra("from", "manage")
                        intent.putExtra("shownum", true)
                        // When astate equals the first label and summary is "2", the detail screen
                        // receives the second label; otherwise it receives astate unchanged.
                        val astate = if ("已结束" == o.astate && "2" == o.summary) "已评分" else o.astate
                        intent.putExtra("statue", astate)
                        mContext.startActivity(intent)
                    })
                }
            }
        }

        binding.recycler.adapter = adapter


    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)


    }

    /**
     * Reloads page one every time the screen resumes, so returning from the publishing screen
     * refreshes the list.
     */
    override fun onResume() {
        super.onResume()
        getActiveList("fresh")
    }


    /**
     * type "fresh" restarts at page one and "more" requests the next page; any other value reuses
     * the current pageNo.
     */
    private fun getActiveList(type: String) {

        if ("fresh" == type) {
            pageNo = 1
        } else if ("more" == type) {
            pageNo++
        }

        val params = mutableMapOf<String, Any>()
        params["page"] = pageNo
        params["rows"] = rows

        params["searchCriteria"] = binding.searchEdit.text.toString()

        // roleId "5" sends userid with type "2", and roleId "4" adds vparea and sends type "1".
        // Any other role, or a null userBean, sends neither, leaving only paging, search and vid.
        if ("5" == userBean?.roleId) {
            params["userid"] = userBean?.userid ?: ""
            params["type"] = "2"
        } else if ("4" == userBean?.roleId) {
            params["vparea"] = userBean?.varea ?: ""
            params["userid"] = userBean?.userid ?: ""
            params["type"] = "1"
        }
        params["vid"] = StringUtils.getNotNullString(userBean?.vid)
        LogUtils.e("params : $params")

        //判断是否需要显示loading
        val showLoading = list.size > 0
        val callback = object : ResultCallback<VolunteerActivePageBean> {
            override fun result(t: VolunteerActivePageBean) {
                if ("fresh" == type) {
                    // A fresh result replaces the list rather than merging with it, so a new
                    // search never mixes with earlier rows.
                    list.clear()
                    if (t.getList().size <= 0) {
                        binding.load.showEmpty();
                        adapter?.notifyDataSetChanged();
                    } else {
                        list.addAll(t.getList())
                        binding.load.showContent();
                        adapter?.notifyDataSetChanged();
                    }
                    // The total from getCount, wrapped in non-breaking spaces and coloured, feeds
                    // the tip line shown after every fresh load.
                    val count = "<font color=\"#0ea300\">&nbsp;&nbsp;" + t.getCount() + "&nbsp;&nbsp;</font>"
                    val span = "共" + count + "个活动待发布总结"
                    binding.tips.text = span.getHtml();
                } else {
                    // An empty "more" page changes neither the list nor the view state.
                    if (t.getList().size > 0) {
                        binding.load.showContent()
                        list.addAll(t.getList())
                        adapter?.notifyDataSetChanged();
                    }
                }

            }

            override fun fail(code: Int, error: String) {
                // After a failed refresh the empty view is shown, while the rows already in list
                // stay in place.
                if ("fresh" == type) {
                    binding.load.showEmpty()
                } else if ("more" == type) {
                    // Rolls back the increment from the failed load-more, e.g. pageNo 3 returns to
                    // 2, so the next load-more asks for page 3 again.
                    pageNo--
                }
            }

            override fun complete() {
                finishFresh()
            }

        }
        // Runs the request in the activity's lifecycle scope, passing the block, error handler,
        // start handler and finally handler in that order; the shared helpers receive the
        // callback.
        rxLifeScope.launch(
            {
                val volunteerActivePageBean = RxHttp
                    .postForm("volunteer/api/activity/getNotSummaryActivities")
                    .addAll(params)
                    .toParser(object : ResponseParser<VolunteerActivePageBean>() {})
                    .await()
                // The result is delivered only after the await succeeds; failures go to the error
                // handler instead.
                callback.result(volunteerActivePageBean)
            },
            doHttpWorkError(this, false, callback),
            doHttpWorkStart(this, showLoading),
            doHttpWorkFinally(this, callback)
        )

    }

    /**
     * Stops both the refresh and load-more indicators, since either one may have started the
     * request.
     */
    private fun finishFresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }


}
