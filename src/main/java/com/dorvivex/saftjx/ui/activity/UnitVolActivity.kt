/*
 * Shows a paged, searchable list of the volunteers in one organisational unit, lets the user
 * switch unit through a picker dialog, and lets them remove a member after confirming.
 * initBundleData reads an optional starting unit from the intent, initData loads the stored user
 * and resolves vunit and vuitName from it, and initView builds the row adapter and starts the
 * first fetch. Every fetch goes through getVolList, which sends pageNo, rows, the search text and
 * vunit, then replaces or appends to the shared list. A successful removal calls autoRefresh,
 * which reloads the list from page 1 through the refresh listener.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UnderVolPageBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityUnitVolBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getHtml
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.CommTipDialog
import com.dorvivex.saftjx.widget.UnitLevelDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

//单位成员界面
class UnitVolActivity : BaseActivity() {

    /**
     * Created in initView; the response callbacks call it with ?., so a reply that arrives while
     * it is null only changes list.
     */
    private var adapter: CommonAdapter<UserBean>? = null
    var userBean: UserBean? = null
    /**
     * When true, the exit button is hidden on every row, whatever that row's role is.
     */
    var zzadmin = false//组织管理员
    //首次使用时加载布局并设为内容视图
    private val binding: ActivityUnitVolBinding by lazy {
        ActivityUnitVolBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Set back to 1 by pull-to-refresh, a unit change and a search; load-more raises it, and a
     * failed load-more lowers it again.
     */
    var pageNo: Int = 1//分页当前页码
    private val rows = 10//每页显示条数
    /**
     * vunit is the orgId sent to the server; vuitName is only the text shown on the unit selector.
     */
    var vunit = ""
    var vuitName = ""

    /**
     * Filled from the intent. When both are non-empty they take precedence over the stored user's
     * unit, both for the first query and for where the picker dialog starts.
     */
    var defaultUnit = ""
    var defaultUnitName = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_unit_vol
    }

    override fun initEvent() {

        // A refresh fetches page 1 and replaces the rows; load-more fetches the next page and
        // appends it.
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                getVolList("fresh")
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNo++
                getVolList("more")
            }
        })

        binding.unitLevel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                var dialog = UnitLevelDialog(
                    mContext,
                    userBean?.vnature ?: "",
                    userBean?.vunit ?: ""
                )
                // The dialog takes the name first and the id second. For example, orgId "12" with
                // orgName "A" opens the picker at "A" instead of at the user's own unit.
                if (!TextUtils.isEmpty(defaultUnit) && !TextUtils.isEmpty(defaultUnitName)) {
                    dialog = UnitLevelDialog(mContext, defaultUnitName, defaultUnit)
                }
                dialog.setResultCallback(object : UnitLevelDialog.ResultCallback {
                    override fun onResult(data: Bundle) {
                        val unitName = data.getString("orgName") ?: ""
                        val unitId = data.getString("orgId") ?: ""
                        LogUtils.e("unitName : $unitName unitId : $unitId")
                        binding.unitLevel.text = unitName
                        vuitName = unitName
                        vunit = unitId
                        // Paging starts again because any page number reached so far belongs to
                        // the unit that was shown before.
                        pageNo = 1//分页当前页码
                        getVolList("fresh")
                    }
                })
                dialog.show()
            }
        })

        binding.header.back.setOnClickListener {
            finish()
        }

        binding.searchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Accepts either the IME done action or a hardware Enter key-down; key-up is not
                // matched, so one Enter press runs one search. Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                    event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
                ) {
                    //隐藏键盘
                    val imm =
                        mContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    //得到InputMethodManager的实例
                    imm.hideSoftInputFromWindow(
                        currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    ) //关闭软键盘
                    // There is no need to pass the query, because getVolList reads it directly
                    // from searchEdit.
                    pageNo = 1//分页当前页码
                    getVolList("fresh")
                    return true
                }
                return false
            }

        })
    }

    override fun initBundleData() {
        intent?.let {
            defaultUnit = it.getStringExtra("orgId") ?: ""
            defaultUnitName = it.getStringExtra("orgName") ?: ""
            // If the extra is absent, the current value (false) is kept.
            zzadmin = it.getBooleanExtra("zzadmin", zzadmin)
        }
    }

    override fun initView() {
        binding.header.title.setText(getString(R.string.unit_vol))
        binding.load.showLoading()
        binding.refresh.setEnableLoadMore(true)
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)

        // The adapter is given the same list instance that getVolList clears and fills, so calling
        // notifyDataSetChanged is enough to redraw the rows.
        adapter = object : CommonAdapter<UserBean>(mContext, R.layout.activity_person_adapter, list) {
            override fun convert(holder: ViewHolder, o: UserBean, position: Int) {
                // Rows are recycled, so each binding sets every visibility explicitly; otherwise a
                // row would keep the state of the item it showed before.
                holder.setVisible(R.id.score_tv, true)
                holder.setVisible(R.id.score, true)
                holder.setText(R.id.name, o.vname)
                holder.setText(R.id.event, "事件：" + o.findnum)
                holder.setText(R.id.act, "活动：" + o.activitynum)
                // An empty points value is shown as "0".
                holder.setText(
                    R.id.score,
                    if (TextUtils.isEmpty(o.points)) "0" else o.points
                )
                if ("党员" == o.vpolitical) {
                    holder.setVisible(R.id.timg, true)
                } else {
                    holder.setVisible(R.id.timg, false)
                }
                holder.setText(
                    R.id.community,
                    o.orgname
                )
                holder.setText(
                    R.id.unit,
                    if (TextUtils.isEmpty(o.vnature)) "暂无单位" else o.vnature)
                val imageView = holder.getView<ImageView>(
                    R.id.logo)
                // The mobile number is masked through StringUtils.getHidePhone before it is shown.
                holder.setText(R.id.telephone, StringUtils.getHidePhone(o.vmobile))
                // The row's headportrait path is appended to a fixed base address. The default
                // head image is shown while loading, and the result is cached on disk.
                Glide.with(mContext).load("https://app-server.example/" + o.headportrait)
                    .apply(
                    RequestOptions().fitCenter().placeholder(R.drawable.default_head).diskCacheStrategy(
                        DiskCacheStrategy.ALL)).into(imageView)
                // The exit button is shown first and hidden afterwards for the unit-admin value or
                // when zzadmin is set, so these hides must stay below this line.
                holder.setVisible(R.id.exit_people, true)
                when (o.vjobyear) {
                    "4" -> {//组织管理员
                        holder.setVisible(R.id.admin_flag, true)
                        holder.setBackgroundRes(R.id.admin_flag, R.drawable.zzadminflag)
                    }
                    "5" -> {//单位管理员
                        holder.setVisible(R.id.admin_flag, true)
                        holder.setBackgroundRes(R.id.admin_flag, R.drawable.unitadminflag)
                        holder.setVisible(R.id.exit_people, false)
                    }
                    else -> {
                        holder.setVisible(R.id.admin_flag, false)
                    }
                }

                if (zzadmin) {//组织管理员不显示退出按钮
                    holder.setVisible(R.id.exit_people, false)
                }

                // The listener captures this row's o. It is replaced each time the row is bound,
                // so a recycled view acts on its current item.
                holder.setOnClickListener(R.id.exit_people, object : View.OnClickListener {
                    override fun onClick(view: View) {
                        showTipDialog(o.vname, o.vid, o.vnature)
                    }
                })

                holder.setOnClickListener(R.id.logo, object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val intent =
                            Intent(mContext, PersonInfoActivity::class.java)
                        intent.putExtra("vid", o.vid)
                        mContext.startActivity(intent)
                    }
                })
            }
        }

        binding.recycler.adapter = adapter

        // The label falls back to the stored user's vnature when the intent gave no unit name.
        vuitName = if (!TextUtils.isEmpty(defaultUnitName)) {
            defaultUnitName
        } else {
            userBean?.vnature ?: ""
        }
        binding.unitLevel.text = vuitName
        // The loading view shown above stays visible until the first result or failure changes it.
        getVolList("fresh")
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(
            mContext,
            "user_key",
            UserBean::class.java
        )

        vuitName = if (!TextUtils.isEmpty(defaultUnitName)) {
            defaultUnitName
        } else {
            userBean?.vnature ?: ""
        }

        // getNotNullString turns a missing userBean or vunit into a non-null string for the query.
        vunit = if (!TextUtils.isEmpty(defaultUnit)) {
            defaultUnit
        } else {
            StringUtils.getNotNullString(userBean?.vunit)
        }
    }

    /**
     * This is the single backing list shared by the adapter and the fetch callbacks.
     */
    private val list: MutableList<UserBean> = ArrayList()

    /**
     * The member is only moved out after the user confirms in the dialog; cancelling does nothing.
     */
    fun showTipDialog(name: String, vid: String, vnature: String) {
        val dialog = CommTipDialog(mContext, "是否要将【" + name + "】移出单位？")
        dialog.setCommTipListener(object : CommTipDialog.CommTipListener{
            override fun onConfim(isConfim: Boolean) {
                if (isConfim){
                    moveOutOfUnit(vid, vnature)
                }
            }
        })
        dialog.show()
    }

    /**
     * type "fresh" replaces the rows and updates the total; any other value, such as "more",
     * appends and leaves the total unchanged.
     */
    fun getVolList(type: String) {
        val params = mutableMapOf<String, Any>()
        params["page"] = pageNo
        params["rows"] = rows
        params["searchCriteria"] = binding.searchEdit.text.toString()
        params["orgId"] = vunit
        LogUtils.e("params : $params")
        val callback = object : ResultCallback<UnderVolPageBean> {

            override fun result(t: UnderVolPageBean) {
                if ("fresh" == type) {
                    list.clear()
                    // An empty first page clears the old rows and shows the empty view.
                    if (t.list.size <= 0) {
                        binding.load.showEmpty()
                        adapter?.notifyDataSetChanged()
                    } else {
                        list.addAll(t.list)
                        binding.load.showContent()
                        adapter?.notifyDataSetChanged()
                    }
                    // t.count is the server's total, not list.size. For example, a count of 37
                    // reads as 37 volunteers while only 10 rows are loaded.
                    val string = "共<font color=\"#0ea300\">&nbsp;&nbsp;" + t.count + "&nbsp;&nbsp;</font>名志愿者"
                    binding.tips.text = string.getHtml()
                } else {
                    // An empty further page leaves the current rows and state untouched.
                    if (t.list.size > 0) {
                        binding.load.showContent()
                        list.addAll(t.list)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun fail(code: Int, error: String) {
                super.fail(code, error)
                if ("more" == type) {
                    // This undoes the load-more increment. For example, if page 3 fails, pageNo
                    // goes back to 2, so the next load-more asks for 3 again.
                    if (pageNo > 1) pageNo--
                } else if (list.isEmpty()) {
                    binding.load.showEmpty()
                }
            }

            // Runs after both success and failure, so the refresh and load-more indicators always
            // stop.
            override fun complete() {
                finishRefresh()
            }
        }
        doHttpWork("volunteer/api/userInfo/queryVinfos", params, callback, false)
    }

    private fun moveOutOfUnit(vid: String, vnature: String) {
        val params = mutableMapOf<String, Any>()
        params["vid"] = vid
        // The unit name comes from the removed row's vnature; oper is the logged-in user's vname,
        // or an empty string if it is missing.
        params["unitName"] = StringUtils.getNotNullString(vnature)
        params["oper"] = StringUtils.getNotNullString(userBean?.vname)
        LogUtils.e("params : $params")
        val callback = object : ResultCallback<String> {
            override fun result(t: String) {
                // This fires the refresh listener, which resets pageNo to 1 and reloads, so the
                // removed member disappears from the list.
                binding.refresh.autoRefresh()
            }

            override fun fail(code: Int, error: String) {
                super.fail(code, error)
            }

            override fun complete() {
                super.complete()
            }
        }
        doHttpWork("volunteer/api/userInfo/moveOutUnit", params, callback, true)
    }

    private fun finishRefresh() {
        // Both are finished because the callback does not track which gesture started the request.
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

}
