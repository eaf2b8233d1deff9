/*
 * Shows a paged ranking of the members of the signed-in user's unit, loaded from the server with a
 * form POST. Pull-to-refresh resets pageNo to 1 and replaces the list, while load-more increments
 * pageNo and appends to it. Each response also refreshes the header with the unit name and member
 * count. The adapter and the request callback share one mutable list and the pageNo counter. The
 * unit id is read from userBean at request time, so userBean must be loaded before a request
 * reflects the stored user.
 */
package com.dorvivex.saftjx.ui.activity

import android.text.TextUtils
import android.widget.ImageView
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.MyOrgBean
import com.dorvivex.saftjx.bean.OrgMemBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityUnitRankBinding
import com.dorvivex.saftjx.expansion.onHttpComplete
import com.dorvivex.saftjx.expansion.onHttpError
import com.dorvivex.saftjx.expansion.onHttpStart
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

@Suppress("MustBeInitialized","DEPRECATION")
class UnitRankActivity : BaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view.
     */
    private val binding by lazy {
        ActivityUnitRankBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * The adapter keeps a reference to list, so rows change only when list is mutated in place and
     * then notifyDataSetChanged is called.
     */
    private var adapter: CommonAdapter<OrgMemBean>? = null
    private var userBean : UserBean? = null
    /**
     * Pages are 1-based and hold rows items each; for example, after the first load a load-more
     * asks for page 2 with rows 10.
     */
    private var pageNo :Int = 1
    private var rows : Int = 10
    /**
     * The same instance must stay in place, because the adapter was built on it; reassigning it
     * would leave the adapter showing stale rows.
     */
    private val list = mutableListOf<OrgMemBean>()

    override fun getContentViewId(): Int = R.layout.activity_unit_rank

    override fun initBundleData() {

    }

    override fun initEvent() {
        binding.run {
            header.back.setOnClickListener { finish() }
            refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page is advanced before the request, and fail steps it back if the load
                    // does not succeed.
                    pageNo += 1
                    getUnitRank("more")
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNo = 1
                    getUnitRank("fresh")
                }
            })
        }

    }

    override fun initView() {
        binding.run {
            header.title.text = getString(R.string.my_unit)
            refresh.setEnableLoadMore(true)
            timeRecycler.itemAnimator = DefaultItemAnimator()
            val mLayoutManager = LinearLayoutManager(mContext)
            mLayoutManager.orientation = RecyclerView.VERTICAL
            timeRecycler.layoutManager = mLayoutManager
            timeRecycler.isNestedScrollingEnabled = false
            // Binds one ranking row from an OrgMemBean.
            adapter = object : CommonAdapter<OrgMemBean>(mContext,R.layout.my_organize_recycler_item,list) {
                override fun convert(holder: ViewHolder, bean: OrgMemBean, position: Int) {
                    holder.setText(R.id.rank, bean.rank)
                    // Empty or null points are shown as "0".
                    holder.setText(R.id.score,
                        if (TextUtils.isEmpty(bean.points))
                            "0" else bean.points)
                    val v = holder.getView<ImageView>(R.id.logo)
                    Glide.with(mContext).load("https://volunteer.example/${bean.headportrait}")
                        .apply(
                            RequestOptions()
                                .fitCenter()
                                .placeholder(R.drawable.default_head)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .into(v)
                    holder.setText(R.id.name, bean.vname)
                    holder.setText(R.id.phone, StringUtils.getHidePhone(bean.vmobile))
                    // The unit line shows when either vnature or vunit is non-empty, and its text
                    // prefers vnature; for example, with vnature empty and vunit set, the row
                    // shows vunit.
                    holder.setVisible(
                        R.id.unit, !TextUtils.isEmpty(bean.vnature)
                                || !TextUtils.isEmpty(bean.vunit))
                    holder.setText(R.id.unit,
                        if ((TextUtils.isEmpty(bean.vnature)))
                            bean.vunit else bean.vnature)
                    holder.setText(R.id.yh,"上报问题数： "+bean.findnum)
                    holder.setText(R.id.hd,"参加活动数： "+bean.activitynum)
                    holder.setVisible(R.id.dh,"党员" == bean.vpolitical)
                    // The admin badge is visible only for roleId "4" or "5", and the when below
                    // picks its background; any other role hides the badge and matches no branch.
                    holder.setVisible(R.id.admin,"5" == bean.roleId|| "4" == bean.roleId)
                    when(bean.roleId){
                        "4" -> holder.setBackgroundRes(R.id.admin, R.drawable.zzadminflag)
                        "5" -> holder.setBackgroundRes(R.id.admin, R.drawable.unitadminflag)
                    }
                }

            }
            timeRecycler.adapter = adapter
            // Loads the first page as soon as the list is set up.
            getUnitRank("fresh")
        }

    }

    override fun initData() {
       // Reads the stored user saved under "user_key"; getUnitRank takes its unit id from this
       // object.
       userBean = SharedPreferencesUtil.getBean(mContext,"user_key", UserBean::class.java)
    }

    //获取单位成员排名数据
    private fun getUnitRank(type:String){
        val params : MutableMap<String,Any> = mutableMapOf()
        // With no stored user, the value is whatever getNotNullString returns for null.
        params["unitId"] = StringUtils.getNotNullString(userBean?.vunit)
        params["page"] = pageNo
        params["rows"] = rows
        LogUtils.e("params : $params")
        // On "fresh" the list is cleared before adding, so an empty or null vtibs leaves it empty;
        // on "more" an empty or null page leaves the list unchanged.
        val callback = object :ResultCallback<MyOrgBean>{
            override fun result(t: MyOrgBean) {
                if ("fresh" == type) {
                    list.clear()
                    if (!t.vtibs.isNullOrEmpty()) {
                        list.addAll(t.vtibs)
                    }
                } else {
                    if (!t.vtibs.isNullOrEmpty()) {
                        list.addAll(t.vtibs)
                    }
                }
                // The header is redrawn from every response, including load-more pages.
                freshHeadView(t)
                adapter?.notifyDataSetChanged()
            }

            override fun fail(code: Int, msg: String) {
                super.fail(code, msg)
                // A failed load-more steps the page back so the next pull asks for it again.
                if ("more" == type && pageNo > 1) {
                    pageNo -= 1
                }
            }

            // Stops both indicators, because complete does not know which gesture started the
            // request.
            override fun complete() {
                finishFresh()
            }
        }
        // Runs in a coroutine scope tied to the activity lifecycle; the callback is handed to the
        // error and completion helpers as well, so its fail and complete can be reached from
        // there.
        rxLifeScope.launch(
            {
                // The anonymous subclass keeps MyOrgBean as the parser's type argument in its
                // class signature, so the body can be parsed into that type.
                val await =
                    RxHttp.postForm("volunteer/api/userInfo/queryUnitRank")
                        .addAll(params).toParser(object : ResponseParser<MyOrgBean>() {}).await()
                callback.result(await)
            },
            onHttpError(this, false,callback),
            onHttpStart(this, true),
            onHttpComplete(this, callback)
        )
    }

    //处理统计信息
    private fun freshHeadView(bean : MyOrgBean?){
        // With a null bean, both header texts are set to null.
        binding.unitName.text = bean?.name
        binding.dwrs.text = bean?.unitNum
    }

    private fun finishFresh(){
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }
}
