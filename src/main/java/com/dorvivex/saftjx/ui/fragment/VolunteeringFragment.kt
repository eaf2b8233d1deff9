/*
 * Shows a paged list of items that all come from one endpoint, volunteer/api/mien/getMienList,
 * using one of four query variants chosen by querytype. Pull-to-refresh, load-more, event-bus
 * messages, location fixes and results from the city and search screens all lead to freshData or
 * to one fetcher. Each fetcher builds form params from pageNo, rows and the current filters and
 * posts them inside rxLifeScope. The fetcher's callback passes the page to freshRecyclerView,
 * which rewrites or appends the list shared with the adapter, and finishRefresh then closes the
 * indicators. The city filter comes from a location fix mapped through cityMap or from the city
 * picker, and once it is set, later resumes stop starting location requests.
 */
package com.dorvivex.saftjx.ui.fragment

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.BDLocation
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.bean.VolunteeringBean
import com.dorvivex.saftjx.bean.VolunteeringPageBean
import com.dorvivex.saftjx.databinding.VolunteeringFragmentBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.getColor
import com.dorvivex.saftjx.expansion.onError
import com.dorvivex.saftjx.expansion.showLoading
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.activity.CityListActivity
import com.dorvivex.saftjx.ui.activity.SearchMiensActivity
import com.dorvivex.saftjx.ui.adapter.VolunteeringAdapter
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.utils.location.BDLocationUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import pub.devrel.easypermissions.EasyPermissions
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * 公益宣传
 */
class VolunteeringFragment : BaseFragment() {

    private val binding : VolunteeringFragmentBinding by FragmentBindingDelegate(VolunteeringFragmentBinding::class.java)
    /**
     * Read from shared preferences, so it can be null; every request then sends "" in place of its
     * fields.
     */
    private var userBean : UserBean? = null
    /**
     * Passed to the adapter's constructor, and each change made here is followed by
     * notifyDataSetChanged so the adapter redraws it.
     */
    private val list : MutableList<VolunteeringBean> = ArrayList()
    private var adapter : VolunteeringAdapter? = null
    private var bdLocationUtils : BDLocationUtils? = null
    /**
     * Maps a name to a code; getCityCodeByName matches against these keys in insertion order,
     * which LinkedHashMap keeps.
     */
    private val cityMap: MutableMap<String, String> = LinkedHashMap()
    /**
     * The reverse of cityMap, keyed by code and read by getCityNameByCode.
     */
    private val cityCodeMap: MutableMap<String, String> = LinkedHashMap()
    private val pers = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    /**
     * Makes the permission dialog appear at most once per fragment instance, even though onResume
     * runs many times.
     */
    private var permissionRequested = false
    /**
     * 1-based page index; load-more raises it before the request and a failed load-more lowers it
     * again.
     */
    private var pageNo = 1
    /**
     * Page size sent with every request.
     */
    private var rows = 10
    /**
     * Empty until a location fix or the city picker sets it; requestLocation returns early as soon
     * as it is non-empty.
     */
    private var cityCode = ""       // 地区选择的城市代码
    private var keyword = ""        // 关键字
    /**
     * "" means the general filtered list; "1", "2" and "3" select the other three fetchers in both
     * refresh and load-more.
     */
    private var querytype = ""      // 查看类型 筛选查看携带
    private var stype = ""          // 状态类型
    private var vpclass = ""        // 发布类型

    override fun initBundleData() {

    }

    override fun initView() {
        // 设置可以加载更多
        binding.refresh.setEnableLoadMore(true)
        // 设置recyclerView属性
        binding.recycler.itemAnimator = DefaultItemAnimator()
        // mContext is the context held by BaseFragment; the layout manager, animator and divider
        // are all built from it.
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        // 设置分隔线
        val divider = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the divider keeps its default drawable.
        ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)?.let { divider.setDrawable(it) }
        binding.recycler.addItemDecoration(divider)
        // 关闭嵌套滚动
        binding.recycler.isNestedScrollingEnabled = false
        // 设置适配器
        adapter = VolunteeringAdapter(mContext, R.layout.volunteering_recycler_item, list)
        // Gives the adapter a reference to this fragment.
        adapter?.setFragment(this)
        binding.recycler.adapter = adapter
    }

    override fun initData() {
        // Also re-read on every pull-to-refresh, so a user saved elsewhere is picked up without
        // recreating the fragment.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        // Both maps are filled here, so any city lookup made before initData finds no entries.
        cityMap["江西省"] = "36"
        cityMap["南昌市"] = "3601"
        cityMap["景德镇市"] = "3602"
        cityMap["萍乡市"] = "3603"
        cityMap["九江市"] = "3604"
        cityMap["新余市"] = "3605"
        cityMap["鹰潭市"] = "3606"
        cityMap["赣州市"] = "3607"
        cityMap["吉安市"] = "3608"
        cityMap["宜春市"] = "3609"
        cityMap["抚州市"] = "3610"
        cityMap["上饶市"] = "3611"
        cityCodeMap["36"] = "江西省"
        cityCodeMap["3601"] = "南昌市"
        cityCodeMap["3602"] = "景德镇市"
        cityCodeMap["3603"] = "萍乡市"
        cityCodeMap["3604"] = "九江市"
        cityCodeMap["3605"] = "新余市"
        cityCodeMap["3606"] = "鹰潭市"
        cityCodeMap["3607"] = "赣州市"
        cityCodeMap["3608"] = "吉安市"
        cityCodeMap["3609"] = "宜春市"
        cityCodeMap["3610"] = "抚州市"
        cityCodeMap["3611"] = "上饶市"
    }

    override fun initHttpData() {

    }

    override fun initEvent() {
        // 下拉刷新及上拉加载更多
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The increment comes first so the fetcher requests the next page; on failure its
                // fail callback decrements it back.
                pageNo++
                when(querytype) {
                    "" -> getVolunteeringList("more", false)
                    "1" -> getMyNiensList("more", false)
                    "2" -> getMyUnitNiensList("more")
                    "3" -> getUnderNiensList("more", false)
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // 刷新的时候再次从本地获取个人信息
                userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
                // Refreshing from the gesture passes false; the layout's own header serves as the
                // progress indicator.
                freshData(false)
            }
        })

        binding.locationTv.setOnClickListener {
            val intent = Intent(mContext, CityListActivity::class.java)
            // Request code 1; the picked city and code come back through onActivityResult.
            startActivityForResult(intent, 1)
        }

        binding.searchEdit.setOnClickListener {
            val intent = Intent(mContext, SearchMiensActivity::class.java)
            // The current filters are sent with the intent, so the search screen receives what is
            // already applied.
            intent.putExtra("stype", stype)
            intent.putExtra("keyword", keyword)
            intent.putExtra("vpclass", vpclass)
            startActivityForResult(intent, 2)
        }
    }

    override fun getContentView(): View {
        // Inflated without a parent, so root layout params from the XML are not applied at this
        // point.
        return LayoutInflater.from(mContext).inflate(R.layout.volunteering_fragment, null)
    }

    override fun onResume() {
        super.onResume()
        // 判断权限，申请权限操作
        if (EasyPermissions.hasPermissions(mContext, *pers)) {
            // Runs on every resume while the permission is held; requestLocation itself decides
            // whether to start locating.
            requestLocation()
        } else if (!permissionRequested) {
            permissionRequested = true
            // Request code 0; once the permission is granted, the next resume takes the branch
            // above and starts locating.
            EasyPermissions.requestPermissions(this, "需要获取您位置信息", 0, *pers)
        }
    }

    /**
     * Resets both the search label and every filter field, including querytype, so callers that
     * need a query type must set it again afterwards.
     */
    private fun clearCondtion() {
        binding.searchEdit.setText("分类查看及搜索")
        binding.searchEdit.setTextColor(getColor(R.color.gray))
        querytype = ""
        keyword = ""
        stype = ""
        vpclass = ""
    }

    /**
     * 刷新数据
     */
    private fun freshData(showDialog: Boolean) {
        // pageNo is reset here as well as inside each fetcher. The "1" and "3" branches pass true,
        // so those refreshes show the loading dialog whatever showDialog says.
        pageNo = 1
        when(querytype) {
            "" -> getVolunteeringList("fresh", showDialog)
            "1" -> getMyNiensList("fresh", true)
            "2" -> getMyUnitNiensList("fresh")
            "3" -> getUnderNiensList("fresh", true)
        }
    }

    /**
     * 获取公益宣传列表
     */
    private fun getVolunteeringList(type: String, showDialog: Boolean) {
        if ("fresh" == type) {
            pageNo = 1
        }
        // page and rows go in as Int here but as String in getMyNiensList and getUnderNiensList;
        // the endpoint is the same in all four fetchers.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["page"] = pageNo
        params["rows"] = rows
        params["searchCriteria"] = keyword
        // cityCode may still be empty if no location fix or pick has happened yet.
        params["vcity"] = StringUtils.getNotNullString(cityCode)
        params["guser"] = userBean?.userid ?: ""
        params["stype"] = stype
        params["vpclass"] = vpclass
        LogUtils.e("params : $params")
        // One callback per request, capturing type, so fail can tell a first-page failure (show
        // the empty view) from a load-more failure (undo the pageNo increment).
        val resultCallback = object : ResultCallback<VolunteeringPageBean>{
            override fun result(t: VolunteeringPageBean) {
                freshRecyclerView(t, type)
            }

            override fun fail(code: Int, error: String) {
                if ("fresh" == type) {
                    binding.load.showEmpty()
                } else {
                    pageNo--
                }
            }

            override fun complete() {
                finishRefresh()
            }
        }
        // onStart runs before the request and onFinally runs after it, whether it succeeds or
        // fails, so finishRefresh always stops the header and footer.
        rxLifeScope.launch(
            block = {
                val volunteeringPageBean = RxHttp.postForm("volunteer/api/mien/getMienList")
                    .addAll(params)
                    .toParser(object : ResponseParser<VolunteeringPageBean>() {})
                    .await()
                resultCallback.result(volunteeringPageBean)
            },
            onStart = { showDialog
                    .run {
                        // Only a true flag opens the loading dialog; finishRefresh later dismisses
                        // it through the activity.
                        if (this) {
                            mContext?.showLoading()
                        } else {

                        }
                    }
            },
            onError = { e ->
                mContext?.onError(false, resultCallback, e)
            },
            onFinally = {
                resultCallback.complete()
            })
    }

    /**
     * 完成刷新加载
     */
    private fun finishRefresh() {
        // Both are called because the same finishRefresh serves refresh and load-more requests.
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
        (mContext as? com.dorvivex.saftjx.base.BaseActivity)?.dialog?.dismiss()
    }
    /**
     * 请求定位信息
     */
    private fun requestLocation() {
        // Once a city code is known, from a location fix or a picked city, resuming no longer
        // starts locating. Until then every resume replaces the previous BDLocationUtils with a
        // newly registered one.
        if (!TextUtils.isEmpty(cityCode)) {
            return
        }
        // The old locator is stopped and detached first, so only the newest instance stays
        // registered with the fragment's lifecycle.
        bdLocationUtils?.let {
            it.stopLocation()
            lifecycle.removeObserver(it)
        }
        // Registered as a lifecycle observer, with resultCallback receiving each fix.
        bdLocationUtils = BDLocationUtils(mContext, resultCallback)
        lifecycle.addObserver(bdLocationUtils!!)
    }

    /**
     * 获取地址code
     */
    private fun getCityCodeByName(cityName: String): String {
        // Returns the code of the first key containing cityName. For example, "南昌市" matches key
        // "南昌市" and gives "3601". An empty name or no match falls through to the user's own vcity,
        // and then to "".
        if (!TextUtils.isEmpty(cityName) && cityMap != null) {
            for ((key, value) in cityMap) {
                if (key.contains(cityName)) {
                    return value
                }
            }
        }
        // 未匹配到时使用用户所在城市
        return userBean?.vcity ?: ""
    }

    /**
     * 获取地址名称
     */
    private fun getCityNameByCode(cityCode: String): String {
        var cityName = ""
        // "36" is answered directly. Any other code is matched by substring against keys in
        // insertion order, so "3601" finds "南昌市". No match or an empty code returns "".
        if (!TextUtils.isEmpty(cityCode) && cityCodeMap != null) {
            if ("36" == cityCode) {
                cityName = "江西省"
            } else {
                for ((key, value) in cityCodeMap) {
                    if (key != null && key.contains(cityCode)) {
                        cityName = value
                        break
                    }
                }
            }
        }
        return cityName
    }

    /**
     * 定位消息回调
     */
    private val resultCallback = object : BDLocationUtils.LocationResultCallback{
        // A fix without a city name is ignored, so cityCode stays empty and the next resume tries
        // again.
        override fun locationResult(location: BDLocation) {
            if (location.city == null || location.city == "") {
                return
            }
            binding.locationTv.text = location.city
            // If neither cityMap nor the user's vcity gives a code, cityCode stays "" and locating
            // repeats on the next resume.
            cityCode = getCityCodeByName(location.city)
            freshData(false)
            LogUtils.e("--------------------------------------------------------定位成功：" + location.city)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.e("requestCode : $requestCode")
        // With no intent, every request code is ignored. resultCode is only checked for request
        // code 2.
        if (data == null) {
            return
        }
        when(requestCode) {
            0 -> {      // mien点赞
                // Positions outside the list are skipped, but the adapter is still notified.
                val pos = data.getIntExtra("position", -1)
                val likes = data.getStringExtra("likes") ?: ""
                val likesum = data.getStringExtra("likesum") ?: ""
                if (pos != -1 && pos < list.size) {
                    list[pos].likes = likes
                    list[pos].likesnum = likesum
                }
                adapter?.notifyDataSetChanged()
                LogUtils.e("pos : $pos likes : $likes")
            }
            1 -> {      // 切换地址
                val cityName = data.getStringExtra("city") ?: ""
                // A non-empty code also makes requestLocation return early from now on, so the
                // picked city is kept across resumes.
                cityCode = data.getStringExtra("code") ?: ""
                bdLocationUtils?.stopLocation()
                binding.locationTv.text = cityName
                freshData(true)
            }
            2 -> {      // 查询条件筛选

                // Read before the switch so that any result code, even one not handled below, sets
                // the query type used by later refreshes and load-more calls.
                querytype = data.getStringExtra("querytype") ?: ""
                LogUtils.e("resultCode : $resultCode")
                when(resultCode) {
                    10 -> {         // 我主管的
                        // clearCondtion wipes querytype, which is why it is read again on the next
                        // line before fetching.
                        clearCondtion()
                        querytype = data.getStringExtra("querytype") ?: ""
                        // Called directly rather than through freshData; the filter text returned
                        // by the search screen then replaces the label set by clearCondtion.
                        getMyNiensList("fresh", true)
                        binding.searchEdit.setText(data.getStringExtra("filter") ?: "")
                    }

                    11 -> {         // 本单位活动
                        clearCondtion()
                        querytype = data.getStringExtra("querytype") ?: ""
                        getMyUnitNiensList("fresh")
                        binding.searchEdit.setText(data.getStringExtra("filter") ?: "")
                    }

                    12 -> {         // 归属所在地区
                        clearCondtion()
                        querytype = data.getStringExtra("querytype") ?: ""
                        getUnderNiensList("fresh", true)
                        binding.searchEdit.setText(data.getStringExtra("filter") ?: "")
                    }

                    // Keeps querytype as read above and loads the general list with the returned
                    // stype, keyword and vpclass.
                    16 -> {
                        stype = data.getStringExtra("stype") ?: ""
                        keyword = data.getStringExtra("keyword") ?: ""
                        vpclass = data.getStringExtra("vpclass") ?: ""
                        // The label shows only the keyword; stype and vpclass are applied without
                        // being displayed.
                        if (!TextUtils.isEmpty(keyword)) {
                            binding.searchEdit.text = "筛选条件：关键字($keyword)"
                        } else {
                            binding.searchEdit.text = "分类查看及搜索"
                        }
                        LogUtils.e("stype : $stype keyword : $keyword" + "vpclass : $vpclass")
                        getVolunteeringList("fresh", true)
                    }
                }
            }
        }

    }

    /**
     * 获取我主管的活动
     */
    private fun getMyNiensList(type: String, showDialog: Boolean) {
        if ("fresh" == type) {
            pageNo = 1
        }
        val params: MutableMap<String, Any> = LinkedHashMap()
        // Values are sent as strings here, and filtering is by the user's vid instead of city or
        // keyword.
        params["page"] = pageNo.toString()
        params["rows"] = rows.toString()
        params["vid"] = userBean?.vid ?: ""
        params["guser"] = userBean?.userid ?: ""
        LogUtils.e("params : $params")
        val resultCallback = object : ResultCallback<VolunteeringPageBean>{
            override fun result(t: VolunteeringPageBean) {
                freshRecyclerView(t, type)
            }

            override fun fail(code: Int, error: String) {
                if ("fresh" == type) {
                    binding.load.showEmpty()
                } else {
                    pageNo--
                }
            }

            override fun complete() {
                finishRefresh()
            }
        }
        // The block is the first positional argument; the callbacks are the same as in
        // getVolunteeringList.
        rxLifeScope.launch({
                val volunteeringPageBean = RxHttp.postForm("volunteer/api/mien/getMienList")
                    .addAll(params)
                    .toParser(object : ResponseParser<VolunteeringPageBean>() {})
                    .await()
                resultCallback.result(volunteeringPageBean)},
                onStart = { showDialog
                        .run {
                            if (this) {
                                mContext?.showLoading()
                            } else {

                            }
                        }
                },
                onError = { e ->
                    mContext?.onError(false, resultCallback, e)
                },
                onFinally = {
                    resultCallback.complete()
                })
    }

    /**
     * 获取所属单位活动
     */
    private fun getMyUnitNiensList(type: String) {
        if ("fresh" == type) {
            pageNo = 1
        }
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["page"] = pageNo
        params["rows"] = rows
        // Filters by the user's unit; an absent user or unit goes through
        // StringUtils.getNotNullString.
        params["unitid"] = StringUtils.getNotNullString(userBean?.vunit)
        params["guser"] = userBean?.userid ?: ""
        LogUtils.e("params : $params")
        val resultCallback = object : ResultCallback<VolunteeringPageBean>{
            override fun result(t: VolunteeringPageBean) {
                freshRecyclerView(t, type)
            }

            override fun fail(code: Int, error: String) {
                if ("fresh" == type) {
                    binding.load.showEmpty()
                } else {
                    pageNo--
                }
            }

            override fun complete() {
                finishRefresh()
            }
        }
        rxLifeScope.launch(
            block = {
                val volunteeringPageBean = RxHttp.postForm("volunteer/api/mien/getMienList")
                    .addAll(params)
                    .toParser(object : ResponseParser<VolunteeringPageBean>() {})
                    .await()
                resultCallback.result(volunteeringPageBean)
            },
            onStart = { true
                    .run {
                        if (this) {
                            mContext?.showLoading()
                        } else {

                        }
                    }
            },
            onError = { e ->
                mContext?.onError(false, resultCallback, e)
            },
            onFinally = {
                resultCallback.complete()
            })
    }

    /**
     * 获取下属活动列表
     */
    private fun getUnderNiensList(type: String, showDialog: Boolean) {
        if ("fresh" == type) {
            pageNo = 1
        }
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["page"] = pageNo.toString()
        params["rows"] = rows.toString()
        // Filters by the user's area, sent as orgid.
        params["orgid"] = StringUtils.getNotNullString(userBean?.varea)
        params["guser"] = userBean?.userid ?: ""
        LogUtils.e("params : $params")
        val resultCallback = object : ResultCallback<VolunteeringPageBean>{
            override fun result(t: VolunteeringPageBean) {
                freshRecyclerView(t, type)
            }

            override fun fail(code: Int, error: String) {
                if ("fresh" == type) {
                    binding.load.showEmpty()
                } else {
                    pageNo--
                }
            }

            override fun complete() {
                finishRefresh()
            }
        }
        rxLifeScope.launch(
            block = {
                val volunteeringPageBean = RxHttp.postForm("volunteer/api/mien/getMienList")
                    .addAll(params)
                    .toParser(object : ResponseParser<VolunteeringPageBean>() {})
                    .await()
                resultCallback.result(volunteeringPageBean)
            },
            onStart = { showDialog
                    .run {
                        if (this) {
                            mContext?.showLoading()
                        } else {

                        }
                    }
            },
            onError = { e ->
                mContext?.onError(false, resultCallback, e)
            },
            onFinally = {
                resultCallback.complete()
            })
    }

    /**
     * 刷新recyclerView
     */
    private fun freshRecyclerView(t: VolunteeringPageBean, type: String) {
        // A fresh page replaces the list. An empty one shows the empty view, and the adapter is
        // still notified so the old rows disappear.
        if ("fresh" == type) {
            list.clear()
            // 根据返回数据的条数显示不同界面
            if (t.list.size <= 0) {
                // An empty first page shows the empty view.
                binding.load.showEmpty()
                adapter?.notifyDataSetChanged()
            } else {
                list.addAll(t.list)
                binding.load.showContent()
                adapter?.notifyDataSetChanged()
                // Returns to the top because a new first page has replaced whatever was scrolled.
                binding.recycler.scrollToPosition(0)
            }
        } else {
            // An empty load-more page changes nothing and keeps pageNo. For example, after page 3
            // comes back empty, the next load-more asks for page 4.
            if (t.list.size > 0) {
                binding.load.showContent()
                list.addAll(t.list)
                adapter?.notifyDataSetChanged()
            }
        }
    }
    /**
     * eventbus消息回调
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // Only "fresh_volunteer" is handled here; it reloads page 1 with the current querytype and
        // filters, without a loading dialog.
        when(event.message) {
            "fresh_volunteer" -> {      // 刷新公益宣传列表
                freshData(false)
            }
        }
    }
}
