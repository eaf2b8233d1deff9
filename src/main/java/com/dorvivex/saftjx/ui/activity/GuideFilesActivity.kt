/*
 * Shows a paged, searchable list of guide entries fetched over HTTP, and opens a detail screen
 * when an entry is tapped. Pull-to-refresh, load-more and the keyboard search action all call
 * getGuideFilesList. That method sets pageNo, sends the query through doHttpWork and, in its
 * callback, replaces or extends list, which is the data the adapter renders. The callback also
 * switches the load view between its content and empty states and stops both refresh indicators
 * once the request finishes.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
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

class GuideFilesActivity : BaseActivity() {

    //通过反射调用 inflate 生成视图绑定，并设为内容视图
    private val binding by lazy {
        val binding = ActivityGuideFilesBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityGuideFilesBinding
        setContentView(binding.root)
        binding
    }

    /**
     * Built in initView over list, so every change to list must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    private var adapter: CommonAdapter<GuideFileBean>? = null
    /**
     * Backing data shared with the adapter: a fresh result clears and refills it, and a load-more
     * result appends to it.
     */
    private val list = mutableListOf<GuideFileBean>()

    /**
     * Read from shared preferences in initData; while it is null the request sends an empty guser.
     */
    private var userBean: UserBean? = null

    override fun getContentViewId() = R.layout.activity_guide_files

    override fun initBundleData() {

    }

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getGuideFilesList("fresh")
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getGuideFilesList("more")
            }
        })
        // Either the IME done action or an Enter key-down starts a search; returning true marks
        // the event as handled, and false lets other keys pass through.
        binding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                //搜索，关闭软键盘，进行搜索操作
                val imm = binding.searchEdit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    binding.searchEdit.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                pageNo = 1
                getGuideFilesList("fresh")
                true
            } else {
                false
            }
        }

    }

    override fun initView() {
        binding.header.title.text = getString(R.string.board)
        //列表动画
        binding.recycler.itemAnimator = DefaultItemAnimator()
        //布局为竖直
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        val itemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)?.let {
            itemDecoration.setDrawable(it)
        }
        binding.recycler.addItemDecoration(itemDecoration)
        //禁用嵌套滚动
        binding.recycler.isNestedScrollingEnabled = false
        adapter = object : CommonAdapter<GuideFileBean>(mContext,R.layout.recycler_guide_item, list) {
            override fun convert(holder: ViewHolder, bean: GuideFileBean, position: Int) {
                holder.setText(R.id.title, bean.title)
                val time = bean.crdate
                holder.setText(R.id.time, DateUtils.transLongToStringDate(time, "yyyy-MM-dd HH:mm:ss"))
                // Content longer than 60 characters is cut to its first 60 with an ellipsis added,
                // so a 75-character text is shown as 63 characters; a null content stays null.
                val content = bean.content?.let {
                    if(!TextUtils.isEmpty(it) && it.length > 60){
                        val sub = it.substring(0,60)
                        sub + "..."
                    }else{
                        it
                    }
                }
                holder.setText(R.id.content, content)
                holder.setOnClickListener(R.id.guide_item){
                    Intent(mContext, GuideFileDetailActivity::class.java).apply {
                        // The detail screen receives the entry's tgid under the extra key "tgid".
                        putExtra("tgid", bean.tgid)
                        startActivity(this)
                    }
                }
            }
        }
        binding.recycler.adapter = adapter
        // The loading state stays until the first callback switches to content or empty.
        binding.load.showLoading()
        getGuideFilesList("fresh")
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    private var pageNo = 1
    private var rows = 10
    /**
     * "fresh" resets pageNo to 1 and "more" moves it forward by one; any other type leaves pageNo
     * unchanged and still sends a request.
     */
    private fun getGuideFilesList(type: String){
        if("fresh" == type){
            pageNo = 1
        }else if("more" == type){
            pageNo += 1
        }

        val url = "volunteer/api/community/queryTrainGuidances"
        val params = mutableMapOf<String, String>()
        params["page"] = pageNo.toString()
        params["rows"] = rows.toString()
        val vaddcode = userBean?.vaddcode ?: ""
        params["guser"] = vaddcode
        params["type"] = "1"
        // The current search text is read on every request, so load-more pages keep the same
        // filter as the last refresh.
        params["searchCriteria"] = binding.searchEdit.text.toString()
        LogUtils.e("getHotMiensList params : $params")
        val callback = object : ResultCallback<GuideFilePageBean>{
            override fun result(t: GuideFilePageBean) {
                if("fresh" == type){  //刷新
                    list.clear()
                    // An empty fresh result still notifies the adapter so that the rows just
                    // cleared disappear behind the empty view.
                    if(t.list.size <= 0){
                        binding.load.showEmpty()
                        adapter?.notifyDataSetChanged()
                    }else{
                        list.addAll(t.list)
                        binding.load.showContent()
                        adapter?.notifyDataSetChanged()
                        // Returns to the top so a new search or refresh is not shown mid-list.
                        binding.recycler.scrollToPosition(0)
                    }
                }else{  //加载更多
                    // An empty load-more page adds nothing, but pageNo keeps its advanced value.
                    if(t.list.size > 0){
                        binding.load.showContent()
                        list.addAll(t.list)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            // A failed load-more rolls pageNo back, e.g. from 3 to 2, so the next attempt asks for
            // the same page again; a failed refresh shows the empty view.
            override fun fail(code: Int, error: String) {
                if ("fresh" == type) binding.load.showEmpty()
                else if ("more" == type) pageNo -= 1
            }

            override fun complete(){
                // Runs after the result or the failure and stops both indicators, whichever one
                // started the request.
                finishRefresh()
            }

        }
        doHttpWork<GuideFilePageBean>(url, params, callback)
    }

    private fun finishRefresh(){
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

}
