/*
 * Shows the stored user's questionnaires as a paged list, with each row marked answered or
 * unanswered and opening its detail screen when tapped. Resuming the screen or pulling to refresh
 * reloads page 1, and load-more asks for the next page. Every request goes through
 * getQuestionsList, whose callback fills the shared list that the adapter reads and switches the
 * load view. complete() ends whichever refresh or load-more animation is running.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.QuestionBean
import com.dorvivex.saftjx.bean.QuestionPageBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivitySafeAnswersBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.ruffian.library.widget.RTextView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.Objects

/**
 * 描述: 安全答题
 *
 */
class SafeAnswersActivity : BaseActivity() {

    /**
     * Read from preferences in initData; if it is null, guser and orgid go out as empty strings.
     */
    private var userBean: UserBean? = null

    private var adapter: CommonAdapter<QuestionBean>? = null

    /**
     * The generated inflate is called by reflection, and the first access also calls
     * setContentView, so whichever method touches binding first attaches the layout.
     */
    private val binding: ActivitySafeAnswersBinding by lazy {
        val invoke = ActivitySafeAnswersBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater);
        Objects.requireNonNull(invoke,"null cannot be cast to non-null type com.dorvivex.saftjx.databinding.ActivitySafeAnswersBinding")
        val binding = invoke as ActivitySafeAnswersBinding;
        setContentView(binding.root)
        return@lazy binding
    }

    /**
     * The adapter holds this same instance, which is changed in place before notifyDataSetChanged,
     * so it must not be reassigned.
     */
    private var list: MutableList<QuestionBean> = ArrayList();

    override fun getContentViewId(): Int {
        return R.layout.activity_safe_answers;
    }

    /**
     * Starts at 1: a fresh load resets it, load-more raises it first, and a failed later page
     * lowers it again.
     */
    private var pageNo = 1
    private val rows = 10

    /**
     * Runs on every resume, including on return from QuestionDetailActivity, so the list and its
     * answered marks are fetched again from page 1.
     */
    override fun onResume() {
        super.onResume()
        getQuestionsList("fresh")
    }
    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request, so at page 2 this asks for page 3, and fail() steps
                // back to 2 if that request fails.
                pageNo++
                getQuestionsList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getQuestionsList("fresh")
            }
        })
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.safe_questionnaire)
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(getMContext())
        val dividerItemDecoration = DividerItemDecoration(getMContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(getMContext(), R.drawable.recycler_item_decoration)?.let {
            dividerItemDecoration.setDrawable(
                it
            )
        }
        binding.recycler.addItemDecoration(dividerItemDecoration)
        binding.recycler.isNestedScrollingEnabled = false

        // Rows bind to list; answer "2" gets the report_status_lzz colour and 未作答, "1" gets
        // text_blue and 已作答, and any other value leaves the badge as it was.
        adapter = object : CommonAdapter<QuestionBean>(getMContext(), R.layout.recycler_answer_item, list) {
            override fun convert(holder: ViewHolder, str: QuestionBean, position: Int) {
                holder.setText(R.id.title,str.qname);
                holder.setText(R.id.time,str.qdate);

                val status: RTextView = holder.getView(R.id.status)

                if ("2" == str.answer){
                    status.helper.setTextColorNormal(com.dorvivex.saftjx.expansion.getColor(R.color.report_status_lzz))
                    status.helper.setBorderColorNormal(com.dorvivex.saftjx.expansion.getColor(R.color.report_status_lzz))
                    status.text = "未作答"
                }else  if ("1" == str.answer){
                    status.helper.setTextColorNormal(com.dorvivex.saftjx.expansion.getColor(R.color.text_blue))
                    status.helper.setBorderColorNormal(com.dorvivex.saftjx.expansion.getColor(R.color.text_blue))
                    status.text = "已作答"
                }

                // The row's qid is passed under the key "qid".
                holder.setOnClickListener(R.id.answer_item) {
                    startActivity(
                        Intent(mContext,QuestionDetailActivity::class.java).apply {
                            putExtra("qid",str.qid)
                        }
                    )
                }
            }

        }

        binding.recycler.adapter = adapter
        // Stays on the loading view until the first result or failure switches it.
        binding.load.showLoading()
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(getMContext(), "user_key", UserBean::class.java);
    }


    override fun initBundleData() {

    }

    /**
     * Any type other than "fresh" is treated as load-more and appends to the list.
     */
    private fun getQuestionsList(type: String) {
        if ("fresh" == type) {
            pageNo = 1
        }
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["page"] = pageNo
        map["rows"] = rows
        map["guser"] = userBean?.vaddcode ?: ""
        map["orgid"] = userBean?.vcommunity ?: ""

        LogUtils.e("getHotMiensList params : $map")

        val result = object : ResultCallback<QuestionPageBean> {
            override fun complete() {
                finishRefresh()
            }

            // A fresh result replaces the whole list and scrolls to the top. An empty later page
            // changes nothing and keeps pageNo, so after an empty page 3 the next load-more asks
            // for page 4.
            override fun result(t: QuestionPageBean) {
                if ("fresh" == type) {
                    list.clear()
                    if (t.list.isNullOrEmpty()) {
                        binding.load.showEmpty()
                        adapter?.notifyDataSetChanged()
                    } else {
                        list.addAll(t.list!!)
                        binding.load.showContent()
                        adapter?.notifyDataSetChanged()
                        binding.recycler.scrollToPosition(0)
                    }
                } else {
                    if (t.list.isNullOrEmpty()) {
                    } else {
                        binding.load.showContent()
                        list.addAll(t.list!!)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun fail(code: Int, error: String) {
                // A failed first page switches to the empty view; a failed later page keeps the rows
                // and steps the page back so it is asked for again.
                if ("fresh" == type) binding.load.showEmpty() else if (pageNo > 1) pageNo--
            }

        }

        // The map is sent as the request parameters, and result receives the parsed page.
        doHttpWork("volunteer/api/community/queryQuestionnaires", map, result)

    }


    /**
     * 下拉刷新结束
     */
    private fun finishRefresh() {
        // Both are ended because the callback does not know which gesture started the request.
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }
}
