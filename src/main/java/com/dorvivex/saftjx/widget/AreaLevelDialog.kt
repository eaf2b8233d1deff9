/*
 * Lets the user drill down through a hierarchy of areas held in five level lists, from
 * provinceList to communityList, starting at the level implied by the user's varea code.
 * showDialog fills the starting list and shows the dialog, and onCreate then builds a breadcrumb
 * row backed by topList and a content list backed by showList. Tapping an item whose orgId length
 * maps to a level makes getOrgs fetch its children, append a breadcrumb and cache the children in
 * the next level's list. Tapping a breadcrumb trims the trail and restores that level's cached
 * list. The confirm button packs the chosen names and ids into a Bundle for ResultCallback: either
 * one deepest org or all five levels, depending on resultLevel.
 */
package com.dorvivex.saftjx.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.bean.CountAreaBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.DialogAreaLevelBinding
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.code
import com.dorvivex.saftjx.rxhttp.msg
import com.dorvivex.saftjx.utils.DensityUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.ruffian.library.widget.RTextView
import com.ruffian.library.widget.helper.RTextViewHelper
import com.rxlife.coroutine.RxLifeScope
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.ArrayList
import java.util.LinkedHashMap
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class AreaLevelDialog(cContext: Context) : Dialog(cContext, R.style.MyDialogTheme) {

    /**
     * Inflates on first access and immediately calls setContentView(root), so the first use of
     * binding (in initView) replaces whatever content view was set before it.
     */
    private val binding: DialogAreaLevelBinding by lazy {
        DialogAreaLevelBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Assigned in init from the constructor argument; used for the adapters, the layout managers,
     * the toasts and the loading dialog in getOrgs.
     */
    var cContext: Context
    private var resultCallback: ResultCallback? = null
    fun setResultCallback(value: ResultCallback?) { resultCallback = value }
    private var topAdapter: CommonAdapter<String>? = null
    private var contentAdapter: CommonAdapter<CountAreaBean>? = null

    /**
     * Breadcrumb labels. Index 0 holds the root label added in init, and each later entry is the
     * name of an org tapped in getOrgs.
     */
    private val topList : MutableList<String> = ArrayList()
    /**
     * Index of the highlighted breadcrumb; getOrgs moves it to the newest entry and a breadcrumb
     * tap moves it to the tapped position.
     */
    private var topSelectIndex = 0

    /**
     * Per-level caches. showDialog seeds the starting level, and getOrgs replaces a deeper level
     * only when the request returns a non-empty list, so an empty reply leaves that level's older
     * children in place.
     */
    private val provinceList: MutableList<CountAreaBean> = ArrayList()
    private val cityList: MutableList<CountAreaBean> = ArrayList()
    private val areaList: MutableList<CountAreaBean> = ArrayList()
    private val streetList: MutableList<CountAreaBean> = ArrayList()
    private val communityList: MutableList<CountAreaBean> = ArrayList()

    /**
     * Backing list of contentAdapter. It is always cleared and refilled rather than reassigned,
     * because the adapter keeps this same instance.
     */
    private val showList: MutableList<CountAreaBean> = ArrayList()

    /**
     * Selected index into the matching level list, where -1 means nothing is chosen; the confirm
     * button reads each one against its own list.
     */
    private var provinceSelectIndex = -1
    private var areaSelectIndex = -1
    private var citySelectIndex = -1
    private var streetSelectIndex = -1
    private var communitySelectIndex = -1

    /**
     * Level string from getLevel("1" to "4", or "" for any other id length). It decides which list
     * is the root and which list each breadcrumb position shows.
     */
    private var controlLevel = "1"

    /**
     * "0" or "2" makes confirm return a single orgName/orgId pair. Any other value returns all
     * five levels, and "1" also requires a community; showDialog sets "1" when no user is given.
     */
    private var resultLevel = "0"
    fun setResultLevel(value: String) { resultLevel = value }

    init {
        this.cContext = cContext
        topList.add("区域选择")
    }

    /**
     * initView must run before initEvent and setViewLocation since it triggers the binding's
     * setContentView; canceling on an outside touch dismisses without calling the callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.e("onCreate ")
        setContentView(R.layout.dialog_area_level)

        initView()
        initEvent()
        setViewLocation()
        this.setCanceledOnTouchOutside(true)
    }

    /**
     * Resets the given level and every deeper one, and the community index is reset in every case.
     * Example: level 3 clears area, street and community but keeps province and city; any level of
     * 5 or more clears only community.
     */
    private fun clearSelectionsFrom(level: Int) {
        if (level <= 1) provinceSelectIndex = -1
        if (level <= 2) citySelectIndex = -1
        if (level <= 3) areaSelectIndex = -1
        if (level <= 4) streetSelectIndex = -1
        communitySelectIndex = -1
    }

    /**
     * Keeps breadcrumbs 0..index and drops the deeper ones, e.g. four entries with index 1 leave
     * two, then refreshes the top adapter.
     */
    private fun getNewTopListByIndex(index: Int) {
        val newList: MutableList<String> = ArrayList()
        for ((i, it) in topList.withIndex()) {
            if (i <= index) {
                newList.add(it)
            }
        }
        topList.clear()
        topList.addAll(newList)
        topAdapter?.notifyDataSetChanged()
    }

    private fun initView(){
        // 头部recyclerView
        val layoutManager = LinearLayoutManager(cContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerTop.layoutManager = layoutManager
        binding.recyclerTop.itemAnimator = DefaultItemAnimator()
        topAdapter = object : CommonAdapter<String>(cContext,R.layout.area_level_top_item, topList){
            override fun convert(holder: ViewHolder, s: String?, position: Int) {
                val tView = holder.getView<TextView>(R.id.top_item)
                tView.text = s
                // Only the tab equal to topSelectIndex gets the highlight color and the underline
                // drawable; every other tab gets the normal color on white.
                val isSelect = topSelectIndex == position
                tView.setTextColor(getColor(if(isSelect) R.color.ligth_blue else R.color.normal_text_color))
                tView.setBackgroundResource(if(isSelect) R.drawable.area_level_top_bottom_shape else R.color.white)

                holder.setOnClickListener(R.id.top_item, object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Tapping the already highlighted tab returns early, so the current list
                        // and selections are not reloaded or reset.
                        if (topSelectIndex == position) return
                        topSelectIndex = position
                        // 清空选择状态
                        when(position){
                            // Tab 0 clears every selection, resets the trail to its root label and
                            // shows the root list for controlLevel; the else branch covers "" and
                            // any other value.
                            0 ->{ //全部区域
                                provinceSelectIndex = -1
                                areaSelectIndex = -1
                                citySelectIndex = -1
                                streetSelectIndex = -1
                                communitySelectIndex = -1
                                topList.clear()
                                topList.add("区域选择")
                                topAdapter?.notifyDataSetChanged()

                                showList.clear()
                                when(controlLevel){
                                    "1" ->{
                                        showList.addAll(provinceList)
                                    }
                                    "2" ->{
                                        showList.addAll(cityList)
                                    }
                                    "3" ->{
                                        showList.addAll(areaList)
                                    }
                                    "4" ->{
                                        showList.addAll(streetList)
                                    }
                                    else -> showList.addAll(communityList)
                                }
                            }
                            1 ->{
                                // Position p shows the list p levels below controlLevel and clears
                                // selections from level controlLevel+p down. Example: controlLevel
                                // "2", position 1 clears area, street and community, keeps the
                                // city choice and shows areaList. A controlLevel that fails to
                                // parse gives 5+p, so only community is cleared.
                                clearSelectionsFrom((controlLevel.toIntOrNull() ?: 5) + position)
                                getNewTopListByIndex(position)
                                showList.clear()
                                // A controlLevel with no branch here leaves showList empty after
                                // the clear.
                                when(controlLevel){
                                    "1" ->{
                                        showList.addAll(cityList)
                                    }
                                    "2" ->{
                                        showList.addAll(areaList)
                                    }
                                    "3" ->{
                                        showList.addAll(streetList)
                                    }
                                    "4" ->{
                                        showList.addAll(communityList)
                                    }
                                }
                            }
                            2->{
                                clearSelectionsFrom((controlLevel.toIntOrNull() ?: 5) + position)
                                getNewTopListByIndex(position)
                                showList.clear()
                                when(controlLevel){
                                    "1" ->{
                                        showList.addAll(areaList)
                                    }
                                    "2" ->{
                                        showList.addAll(streetList)
                                    }
                                    "3" ->{
                                        showList.addAll(communityList)
                                    }
                                }
                            }
                            3->{
                                clearSelectionsFrom((controlLevel.toIntOrNull() ?: 5) + position)
                                getNewTopListByIndex(position)
                                showList.clear()
                                when(controlLevel){
                                    "1" ->{
                                        showList.addAll(streetList)
                                    }
                                    "2" ->{
                                        showList.addAll(communityList)
                                    }
                                }
                            }
                            4->{
                                clearSelectionsFrom((controlLevel.toIntOrNull() ?: 5) + position)
                                getNewTopListByIndex(position)
                                showList.clear()
                                when(controlLevel){
                                    "1" ->{
                                        showList.addAll(communityList)
                                    }
                                }
                            }
                        }
                        // After every tab change the content list redraws from showList and
                        // scrolls back to its first row.
                        contentAdapter?.notifyDataSetChanged()
                        binding.provinceRecycler.smoothScrollToPosition(0)
                    }
                })
            }
        }
        binding.recyclerTop.adapter = topAdapter

        // 中部recyclerView
        binding.provinceRecycler.layoutManager = LinearLayoutManager(cContext)
        binding.provinceRecycler.itemAnimator = DefaultItemAnimator()
        contentAdapter = object : CommonAdapter<CountAreaBean>(cContext, R.layout.area_level_dialog_content_item, showList){
            override fun convert(holder: ViewHolder, bean: CountAreaBean, position: Int) {
                val orgId = bean.orgId
                // This local shadows the field: it is the level of this item's own orgId, not the
                // user's. An empty value means the id length matches no level, and the item is
                // treated as a final choice.
                val controlLevel = getLevel(orgId)
                val rTextView = holder.getView<RTextView>(R.id.name)
                rTextView.text = bean.name
                val rHelper: RTextViewHelper = rTextView.getHelper()
                rHelper.setIconNormal(cContext.getDrawable(R.drawable.wdxx_arrow))
                    .setIconWidth(DensityUtils.dp2px(cContext, 6f))
                    .setIconHeight(DensityUtils.dp2px(cContext, 12f))
                    .setIconDirection(3)
                // 到达控制层级之前展示下一级列表
                // 达到控制层级，则高亮选中这一层级
                if (TextUtils.isEmpty(controlLevel)) {
                    // Only final-choice items are colored by selection, and the comparison uses
                    // communitySelectIndex whichever list is showing.
                    val isSelect = communitySelectIndex == position
                    rTextView.setTextColor(getColor(if(isSelect) R.color.report_status_ybj else R.color.normal_text_color))
                }

                holder.setOnClickListener(R.id.item, object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Items with a level fetch their children; the row position becomes that
                        // level's selected index once the request succeeds.
                        if (!TextUtils.isEmpty(controlLevel)) {
                            getOrgs(orgId, position, bean.name)
                        } else {
                            // 达到控制层级，此时的点击就是区域选择
                            communitySelectIndex = position
                            contentAdapter?.notifyDataSetChanged()
                        }
                    }
                })
            }
        }
        binding.provinceRecycler.adapter = contentAdapter
    }

    private fun initEvent() {
        // Cancel just dismisses, so the callback is not called.
        binding.cancle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })

        binding.sure.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Each name and id is "" unless its level list is non-empty and has a selected
                // index. Otherwise the index is used as stored, against the list's current
                // contents.
                val pName = if(provinceList.size > 0 && provinceSelectIndex >= 0) provinceList[provinceSelectIndex].name else ""
                val pId = if(provinceList.size > 0 && provinceSelectIndex >= 0) provinceList[provinceSelectIndex].orgId else ""
                val cName = if(cityList.size > 0 && citySelectIndex >= 0) cityList[citySelectIndex].name else ""
                val cId = if(cityList.size > 0 && citySelectIndex >= 0) cityList[citySelectIndex].orgId else ""
                val aName = if(areaList.size > 0 && areaSelectIndex >= 0) areaList[areaSelectIndex].name else ""
                val aId = if(areaList.size > 0 && areaSelectIndex >= 0) areaList[areaSelectIndex].orgId else ""
                val sName = if(streetList.size > 0 && streetSelectIndex >= 0) streetList[streetSelectIndex].name else ""
                val sId = if(streetList.size > 0 && streetSelectIndex >= 0) streetList[streetSelectIndex].orgId else ""
                val cmName = if(communityList.size > 0 && communitySelectIndex >= 0) communityList[communitySelectIndex].name else ""
                val cmId = if(communityList.size > 0 && communitySelectIndex >= 0) communityList[communitySelectIndex].orgId else ""

                // Tab 0 with no community chosen means nothing has been picked, so there is nothing to return.
                if(topSelectIndex == 0 && TextUtils.isEmpty(cmId)){
                    Toast.makeText(cContext,"请选择区域",Toast.LENGTH_LONG).show()
                    return
                }
                // Community-required mode stops here when no community id was picked.
                if(resultLevel == "1" && TextUtils.isEmpty(cmId)){
                    Toast.makeText(cContext,"请选择社区",Toast.LENGTH_LONG).show()
                    return
                }

                // Falls back from community to street, area, city and province, so the deepest
                // non-empty name wins. Example: with only a province and a city chosen, the city
                // name is returned.
                val name = if(TextUtils.isEmpty(cmName)) sName else cmName
                // 如果name还为空，则说明当前所剩兄弟层级是最后一级了，直到选出显示的名称
                var lastName = name
                if (TextUtils.isEmpty(lastName)) lastName = aName
                if (TextUtils.isEmpty(lastName)) lastName = cName
                if (TextUtils.isEmpty(lastName)) lastName = pName

                // Picks the id by the same deepest-first fallback, run separately from the name
                // chain.
                val orgId = if(TextUtils.isEmpty(cmId)) sId else cmId
                // 如果id还为空，则说明当前所剩兄弟层级是最后一级了，直到选出显示的id
                var lastId = orgId
                if (TextUtils.isEmpty(lastId)) lastId = aId
                if (TextUtils.isEmpty(lastId)) lastId = cId
                if (TextUtils.isEmpty(lastId)) lastId = pId

                val data = Bundle()

                // Single-org mode rejects the result when either the name or the id ended up
                // empty.
                if(resultLevel == "0" || resultLevel == "2"){
                    if(TextUtils.isEmpty(lastName) || TextUtils.isEmpty(lastId)){
                        Toast.makeText(cContext,"请选择区域",Toast.LENGTH_LONG).show()
                        return
                    }
                    data.putString("orgName", lastName)
                    data.putString("orgId", lastId)
                    LogUtils.e("orgName : $lastName orgId : $lastId")
                }else{
                    // Full mode always writes all ten keys, with "" for each level that has no
                    // selection.
                    data.putString("pName",pName)
                    data.putString("pId",pId)
                    data.putString("cName",cName)
                    data.putString("cId",cId)
                    data.putString("aName",aName)
                    data.putString("aId",aId)
                    data.putString("sName",sName)
                    data.putString("sId",sId)
                    data.putString("cmName",cmName)
                    data.putString("cmId",cmId)


                    LogUtils.e("pName : $pName cName : $cName aName : $aName sName : $sName cmName : $cmName")
                }


                // The callback is optional and runs before dismiss, so it sees the dialog still
                // showing.
                resultCallback?.onResult(data)
                dismiss()
            }
        })
    }


    /**
     * Gives the window a rounded background drawable, anchors it to the bottom and makes it full
     * width with a height that wraps its content.
     */
    private fun setViewLocation() {
        window?.decorView?.setBackgroundResource(R.drawable.area_level_dialogcorners)
        window?.setGravity(Gravity.BOTTOM)

       window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Posts the parent orgId as a form and parses the reply into a list of CountAreaBean. The four
     * lambdas are the request, its error handler, a start hook that shows the loading dialog, and
     * a finish hook that hides it.
     */
    private fun getOrgs(orgIdStr : String,position: Int,orgName:String) {
        val customDialog= CustomDialog(cContext)
        val params = LinkedHashMap<String, String>()
        params["orgId"] = orgIdStr
        LogUtils.e("params : $params")
        RxLifeScope().launch({
            val list = RxHttp.postForm("volunteer/api/userInfo/getOrgByParentId")
                .addAll(params)
                .toParser(object : ResponseParser<List<CountAreaBean>>() {})
                .await()
            // The tapped parent's id length picks the level. Example: a 4-character id gives "2",
            // so citySelectIndex takes the row position and areaList caches the children.
            val controlLevel = getLevel(orgIdStr)
            // The breadcrumb is added and selected even when the reply is empty.
            topList.add(orgName)
            topSelectIndex = topList.size - 1
            topAdapter?.notifyDataSetChanged()
            binding.recyclerTop.smoothScrollToPosition(topSelectIndex)
            // 判断点击的层级
            LogUtils.e("onSuccess orgId controlLevel : $controlLevel")
            showList.clear()
            when(controlLevel){
                "1" ->{
                    provinceSelectIndex = position
                    // An empty reply leaves the cached child list untouched.
                    if(list.isNotEmpty()){
                        cityList.clear()
                        cityList.addAll(list)
                    }
                }
                "2" ->{
                    citySelectIndex = position
                    if(list.isNotEmpty()){
                        areaList.clear()
                        areaList.addAll(list)
                    }
                }
                "3" ->{
                    areaSelectIndex = position
                    if(list.isNotEmpty()){
                        streetList.clear()
                        streetList.addAll(list)
                    }
                }
                "4" ->{
                    streetSelectIndex = position
                    if(list.isNotEmpty()){
                        communityList.clear()
                        communityList.addAll(list)
                    }
                }
            }
            // showList always takes the raw reply, so an empty reply shows an empty list even
            // though the cache keeps older children.
            showList.addAll(list)
            contentAdapter?.notifyDataSetChanged()
            binding.provinceRecycler.smoothScrollToPosition(0)
        }, {
            // On failure no breadcrumb or selection changes; the error message is shown in a toast
            // and logged with its code.
            Toast.makeText(cContext, it.msg, Toast.LENGTH_LONG).show()
            LogUtils.e("请求出现错误：code:${it.code} msg:${it.msg}")
        }, {
            // Shows the loading dialog only if it is not already visible, so a repeated start does
            // not show it twice.
            if(!customDialog.isShowing)  customDialog.show()
            LogUtils.e("开始网络请求")
        }, {
            // Hides the loading dialog only while the hosting activity is not destroyed.
            if(cContext!= null&&!(cContext as Activity).isDestroyed&&customDialog.isShowing) customDialog.dismiss()
            LogUtils.e("网络请求完成")
        })
    }

    /**
     * Maps id length to a level string: 2→"1", 4→"2", 6→"3", 9→"4". Any other length, e.g. 12,
     * gives "", which callers treat as a final, non-expandable level.
     */
    private fun getLevel(orgId: String): String {
        return when (orgId.length) {
            2 -> {
                "1"
            }
            4 -> {
                "2"
            }
            6 -> {
                "3"
            }
            9 -> {
                "4"
            }
            else -> {
                ""
            }
        }
    }


    /**
     * Must be called to seed the root list before display. show() then runs onCreate the first
     * time, and onCreate builds the adapters over the already filled showList.
     */
    fun showDialog(userBean: UserBean?){
        if(userBean != null){
            LogUtils.e("varea : ${userBean.varea}")
            // The user's varea length selects the root level, and that user's manageArea and varea
            // become the single root entry.
            controlLevel = getLevel(userBean.varea)
            when(controlLevel){
                "1" ->  // 省
                {
                    provinceList.add(CountAreaBean("江西省","36"))
                    showList.clear()
                    showList.addAll(provinceList)
                }
                "2" ->   // 市
                {
                    cityList.add(CountAreaBean(userBean.manageArea,userBean.varea))
                    showList.clear()
                    showList.addAll(cityList)
                }
                "3" ->   // 区
                {
                    areaList.add(CountAreaBean(userBean.manageArea,userBean.varea))
                    showList.clear()
                    showList.addAll(areaList)
                }
                "4" ->   // 乡镇
                {
                    streetList.add(CountAreaBean(userBean.manageArea,userBean.varea))
                    showList.clear()
                    showList.addAll(streetList)
                }
                else -> // 社区
                {
                    communityList.add(CountAreaBean(userBean.manageArea,userBean.varea))
                    showList.clear()
                    showList.addAll(communityList)
                }
            }
        }else{
            // Without a user, a fixed entry is added to provinceList and the dialog switches to
            // community-required full-result mode.
            provinceList.add(CountAreaBean("江西省","36"))
            showList.clear()
            showList.addAll(provinceList)
            resultLevel = "1"
        }

        show()
    }

    /**
     * Delegates to the shared color helper; both adapters use it for selected and normal text
     * colors.
     */
    fun getColor(res : Int):Int{
        return com.dorvivex.saftjx.expansion.getColor(res)
    }

    /**
     * Receives either orgName/orgId or the ten per-level name and id keys, depending on
     * resultLevel.
     */
    interface ResultCallback{
        fun onResult(data : Bundle)
    }
}
