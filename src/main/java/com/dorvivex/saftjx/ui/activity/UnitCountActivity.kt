/*
 * Shows statistics for the signed-in user's unit: a header with a ranking, a person count and an
 * activity count, plus a table of rows from the server. initData loads the saved UserBean from
 * shared preferences. initView reads that bean, so it expects initData to have run first. initView
 * then builds the adapter over the shared list and starts two form POST requests keyed by the
 * user's vunit. One request refills the table and the other fills the header. The two count labels
 * also open the activity and volunteer screens.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.CountRankBean
import com.dorvivex.saftjx.bean.MyCountBean
import com.dorvivex.saftjx.bean.SocietyBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityUnitCountBinding
import com.dorvivex.saftjx.expansion.doHttpWorkError
import com.dorvivex.saftjx.expansion.doHttpWorkFinally
import com.dorvivex.saftjx.expansion.doHttpWorkStart
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class UnitCountActivity : BaseActivity() {
    /**
     * The first access inflates the layout and calls setContentView, so whichever callback touches
     * binding first installs the view hierarchy.
     */
    private val binding by lazy {
        val view = ActivityUnitCountBinding.inflate(layoutInflater)
        setContentView(view.root)
        view
    }
    /**
     * This is the adapter's backing list, and getOrgs mutates it in place. The adapter therefore
     * picks up new rows through notifyDataSetChanged alone, without being reassigned.
     */
    private val list = mutableListOf<MyCountBean>()
    private var adapter: CommonAdapter<MyCountBean>? = null
    private var userBean: UserBean? = null
    /**
     * Set once in initView from the stored user's vunit and passed to both requests.
     */
    private var currentOrgId = ""
    override fun getContentViewId(): Int {
        return R.layout.activity_unit_count
    }

    override fun initBundleData() {
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        // The header count labels are also the navigation targets: the activity count opens
        // UnitActivityActivity and the person count opens UnitVolActivity.
        binding.hdzs.setOnClickListener {
            startActivity(Intent(mContext, UnitActivityActivity::class.java))
        }
        binding.ryzs.setOnClickListener {
            startActivity(Intent(mContext, UnitVolActivity::class.java))
        }
    }

    override fun initView() {
        // This is a provisional title from the stored orgname. When getSociety returns, it
        // overwrites the title with the server's name.
        binding.header.title.text = userBean?.orgname
        binding.recycler.run {
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(mContext)
            isNestedScrollingEnabled = false
        }

        adapter = object : CommonAdapter<MyCountBean>(mContext, R.layout.count_recycler_item, list) {
            override fun convert(holder: ViewHolder, o: MyCountBean, position: Int) {
                // Alternate row background colours
                holder.setBackgroundColor(R.id.item, com.dorvivex.saftjx.expansion.getColor(if (position % 2 == 0) R.color.data_item_bg else R.color.white))
                holder.setText(R.id.qy, o.area)
                holder.setText(R.id.zcrs, o.ryzcs)
                holder.setText(R.id.hdzzs, o.hdzzs)
                holder.setText(R.id.glys, o.anum)
                holder.setText(R.id.sbsj, o.evnum)
            }
        }
        binding.recycler.adapter = adapter
        currentOrgId = StringUtils.getNotNullString(userBean?.vunit)
        // The two requests run independently, so the table and the header may fill in either
        // order. They pass different flags to doHttpWorkStart.
        getOrgs(currentOrgId)
        getSociety(currentOrgId)
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    private fun getOrgs(unitId: String) {
        val param = mutableMapOf<String, String>()
        param["unitId"] = unitId
        param["page"] = "1"
        // Only one page of up to 200 rows is requested, and no further pages are loaded.
        param["rows"] = "200"
        param["orderType"] = "1"
        LogUtils.e("params : $param")
        val callback: ResultCallback<CountRankBean> = object : ResultCallback<CountRankBean> {
            override fun result(t: CountRankBean) {

                // If the response list is null or empty, the check fails and the existing rows
                // stay as they are, because the list is cleared only when new rows arrive.
                if (t.list?.isNotEmpty() == true) {
                    list.clear()
                    for (i in t.list.indices) {
                        // Each server row is copied into a MyCountBean by passing its fields
                        // positionally in the order name, pnum, vnum, score, anum, unum, evnum.
                        // Changing the constructor's parameter order would silently shift the
                        // table's columns.
                        list.add(MyCountBean(t.list[i].name, t.list[i].pnum, t.list[i].vnum, t.list[i].score, t.list[i].anum, t.list[i].unum, t.list[i].evnum))
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
        // The launch arguments are the request body, then the error, start and finally handlers.
        // The same callback is handed to the error and finally helpers.
        rxLifeScope.launch({
            val result = RxHttp.postForm("volunteer/api/activity/geUnitDataList")
                    .addAll(param)
                    .toParser(object : ResponseParser<CountRankBean>() {}).await()
            callback.result(result)
        }, doHttpWorkError(this@UnitCountActivity, true, callback),
                doHttpWorkStart(this@UnitCountActivity, true),
                doHttpWorkFinally(this@UnitCountActivity, callback)
        )
    }

    private fun getSociety(unitId: String) {

        val param = mutableMapOf<String, String>()
        param["unitId"] = unitId
        LogUtils.e("params : $param")
        val callback: ResultCallback<SocietyBean> = object : ResultCallback<SocietyBean> {
            override fun result(t: SocietyBean) {
                // Fills the header from the unit association info. ryzs and hdzs receive personNum
                // and activityNum, replacing whatever text they had before.
                binding.zhpm.text = t.multipleRanking
                binding.ryzs.text = t.personNum
                binding.hdzs.text = t.activityNum
                binding.header.title.text = t.name
            }
        }
        rxLifeScope.launch({
            val result = RxHttp.postForm("volunteer/api/activity/getUnitAssociationInfo")
                    .addAll(param)
                    .toParser(object : ResponseParser<SocietyBean>() {}).await()
            callback.result(result)
        }, doHttpWorkError(this@UnitCountActivity, true, callback),
                doHttpWorkStart(this@UnitCountActivity, false),
                doHttpWorkFinally(this@UnitCountActivity, callback)
        )
    }
}
