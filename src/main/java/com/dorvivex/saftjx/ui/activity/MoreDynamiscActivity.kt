/*
 * Shows a list of push messages that mixes admin notices with the user's personal messages. A
 * refresh first fetches the admin notices into the shared list, and when that request completes it
 * resets to page 1 and appends personal messages; load-more appends later personal pages. Tapping
 * a row opens a detail screen chosen by its extend1 type. The right header button marks all
 * messages read on the server and then refreshes. A MoreDynamiscEvent records a pushId so the
 * matching row is drawn as read.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.bean.MoreDynamiscEvent
import com.dorvivex.saftjx.bean.PersonalBean
import com.dorvivex.saftjx.bean.PersonalPageBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityMoreDynamiscBinding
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
import java.util.Date

class MoreDynamiscActivity : BaseActivity() {

    private var adapter: CommonAdapter<PersonalBean>? = null
    /**
     * The first access also calls setContentView with the inflated root, so using binding replaces
     * whatever content view was set before.
     */
    private val binding by lazy {
        ActivityMoreDynamiscBinding.inflate(layoutInflater).also{setContentView(it.root)}
    }
    /**
     * The adapter is built on this same list object, so every clear or addAll here only shows up
     * after notifyDataSetChanged.
     */
    private val list = mutableListOf<PersonalBean>()
    private var userBean: UserBean? = null
    /**
     * The value comes from MoreDynamiscEvent; convert compares each row's pushId against it.
     */
    var pushId = ""

    override fun getContentViewId(): Int = R.layout.activity_more_dynamisc

    override fun initEvent() {

        binding.header.back.setOnClickListener {
            finish()
        }
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request; getPersonal's complete lowers it again if
                // no result arrived.
                page++
                getPersonal()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh goes through getNotice, which then chains into getPersonal.
                getNotice()
            }
        })
        binding.header.rightBtn.setOnClickListener {
            setReadStatus()
        }
    }

    override fun initView() {
        binding.header.apply {
            title.text = getString(R.string.dynamisc_list)
            rightBtn.visibility = View.VISIBLE
            rightBtn.text = getString(R.string.all_readed)
        }
        // autoRefresh fires the onRefresh path, so the first load also starts with the admin
        // notices.
        binding.refresh.autoRefresh()
        binding.refresh.setEnableLoadMore(true)
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        val decoration = DividerItemDecoration(
            mContext,
            DividerItemDecoration.VERTICAL
        )
        val drawable = ContextCompat.getDrawable(
            mContext,
            R.drawable.recycler_item_decoration
        )
        drawable?.let {
            decoration.setDrawable(it)
        }
        binding.recycler.addItemDecoration(decoration)
        adapter = object : CommonAdapter<PersonalBean>(mContext, R.layout.more_dynamisc_item, list) {
            override fun convert(holder: ViewHolder, o: PersonalBean, position: Int) {
                val extend1 = o.extend1
                holder.setText(R.id.push_desc, StringUtils.getPersonalType(extend1))
                // This changes the bean itself, so the row stays read even after pushId later
                // changes.
                if (o.pushId == pushId) o.isRead = "1"
                // The icon is issue for "1" and activity for "2"–"4" and "10"–"12"; every other
                // value, including "5" and "6", gets admin.
                if (extend1 == "1") {
                    holder.setImageResource(R.id.type, R.drawable.issue)
                } else if (extend1 == "2" || extend1 == "3" || extend1 == "4" || extend1 == "10" || extend1 == "11" || extend1 == "12") {
                    holder.setImageResource(R.id.type, R.drawable.activity)
                }  else if (extend1 == "5" || extend1 == "6") {
                    holder.setImageResource(R.id.type, R.drawable.admin)
                } else holder.setImageResource(R.id.type, R.drawable.admin)
                holder.setText(R.id.dynamics_info, StringUtils.getNotNullString(o.pushContent))
                // The unread dot is hidden for types "5" and "6" and for an empty extend1.
                // Otherwise it follows isRead: for example, extend1 "2" with isRead "0" shows the
                // dot.
                if (extend1 == "5" || extend1 == "6" || TextUtils.isEmpty(o.extend1)) {
                    holder.setVisible(R.id.dot, false)
                } else {
                    if (o.isRead == "1") {
                        holder.setVisible(R.id.dot, false)
                    } else {
                        holder.setVisible(R.id.dot, true)
                    }
                }
                holder.setText(R.id.dynamics_time, "${DateUtils.transLongToStringDate(o.createTime, "yyyy-MM-dd HH:mm:ss")} (${DateUtils.getDateCZ(o.createTime.toLong(), Date().time)})")
                // Only types "1", "2"–"4", "10"–"12", "50" and "51" start a screen; a tap on any
                // other type does nothing.
                holder.setOnClickListener(R.id.dynamics) {
                    //pushbean.extend1 Type : 1问题上报 2-4,10-12活动 50,51网页 pushbean.extend3 KeyValue
                    if (extend1 == "1") {
                        val intent = Intent(mContext, ReportDetailActivity::class.java)
                        intent.putExtra("type", 1)
                        intent.putExtra("pid", o.extend3)
                        intent.putExtra("pushId", o.pushId)
                        mContext.startActivity(intent)
                    } else if (extend1 == "2" || extend1 == "3" || extend1 == "4" || extend1 == "10" || extend1 == "11" || extend1 == "12") { // 活动
                        val intent = Intent(mContext, ActiveDetailActivity::class.java)
                        intent.putExtra("statue", "0")
                        intent.putExtra("vpid", o.extend3)
                        intent.putExtra("pushId", o.pushId)
                        mContext.startActivity(intent)
                    } else if (extend1 == "50" || extend1 == "51") { // 网页
                        val intent = Intent(mContext, WebViewActivity::class.java)
                        intent.putExtra("url", o.descInfo)
                        intent.putExtra("pushId", o.pushId)
                        mContext.startActivity(intent)
                    }
                }
            }
        }
        binding.recycler.adapter = adapter
    }

    override fun initData() {
        // If nothing is stored under "user_key", userBean stays null and the requests send empty
        // user fields.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun initBundleData() {

    }

    /**
     * Both are finished because this is reached from either a refresh or a load-more, and the code
     * does not track which one is running.
     */
    private fun endRefresh() {
        binding.refresh.finishRefresh()
        binding.refresh.finishLoadMore()
    }

    private fun setReadStatus() {
        val map = mutableMapOf<String, Any>()
        // On success the list is refreshed, so the dots are redrawn from the server's read state.
        map["vid"] = userBean?.vid ?: ""
        map["acceptUserid"] = userBean?.vmobile ?: ""
        LogUtils.e("params : $map")

        doHttpWork<String>("volunteer/api/pushinfo/updateByVid", map, object : ResultCallback<String> {
            override fun result(t: String) {
                binding.refresh.autoRefresh()
            }
        }, true)
    }

    private fun getPersonal() {
        val map = mutableMapOf<String, Any>()
        // Personal messages are looked up by vid and vmobile, while getNotice uses userid.
        map["userID"] = StringUtils.getNotNullString(userBean?.vid)
        map["createUser"] = StringUtils.getNotNullString(userBean?.vmobile)
        map["page"] = page
        map["rows"] = rows
        LogUtils.e("params : $map")

        // This flag belongs to this one call; it is set only when result runs, so complete can
        // tell a success from a failure.
        var loaded = false
        doHttpWork<PersonalPageBean>("volunteer/api/pushinfo/query", map, object : ResultCallback<PersonalPageBean> {
            override fun result(t: PersonalPageBean) {
                loaded = true
                if (!t.list.isNullOrEmpty()) {
                    list.addAll(t.list)
                }
                adapter?.notifyDataSetChanged()
            }

            override fun complete() {
                // If a load-more from page 2 to 3 gets no result, page goes back to 2 so the next
                // swipe asks for page 3 again. Page 1 is never lowered.
                if (!loaded && page > 1) page--
                endRefresh()
            }
        }, false)
    }

    private fun getNotice() {
        val map = mutableMapOf<String, Any>()
        map["userID"] = StringUtils.getNotNullString(userBean?.userid)
        // Admin notices are always fetched as page 1 with 10 rows and are never paged further.
        map["page"] = 1
        map["rows"] = 10
        LogUtils.e("params : $map")

        doHttpWork<PersonalPageBean>("volunteer/api/pushinfo/queryAdminInfo", map, object : ResultCallback<PersonalPageBean> {
            override fun result(t: PersonalPageBean) {
                // Clearing here drops the old personal pages too, and the screen is redrawn
                // with the admin messages only until getPersonal returns.
                list.clear()
                if (!t.list.isNullOrEmpty()) {
                    list.addAll(t.list)
                }
                adapter?.notifyDataSetChanged()
            }

            // 管理员消息加载完后从第一页重新加载个人动态
            override fun complete() {
                // The page is reset only after the admin request finishes, success or not. As a
                // result, personal page 1 is always appended after the admin notices, and the
                // refresh spinner stops only when getPersonal completes.
                page = 1
                getPersonal()
            }
        }, false)
    }

    /**
     * page counts personal pages only; rows is the page size sent with every personal request.
     */
    private var page = 1
    private var rows = 10

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // Only MoreDynamiscEvent is handled here. Rebinding every row lets convert mark the row
        // whose pushId matches.
        if (event is MoreDynamiscEvent) {
            pushId = event.pushId
            adapter?.notifyDataSetChanged()
        }
    }

}
