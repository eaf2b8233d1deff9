/*
 * Shows a bottom-anchored dialog for drilling down an organisation tree up to five levels deep,
 * and reports the chosen unit through a callback. A horizontal row of tabs (topList) acts as a
 * breadcrumb, and a vertical list (showList) shows the units of the active tab, which
 * topSelectIndex names. Clicking a unit posts its id to the server. If children come back, the
 * unit's name becomes a new tab and the children become the next level's list; otherwise the unit
 * is marked as the choice at the current level. Clicking an earlier tab cuts the breadcrumb back
 * and clears every deeper choice, and the confirm button hands the deepest chosen unit to the
 * ResultCallback.
 */
package com.dorvivex.saftjx.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.bean.CountAreaBean
import com.dorvivex.saftjx.databinding.DialogAreaLevelBinding
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.code
import com.dorvivex.saftjx.rxhttp.msg
import com.dorvivex.saftjx.utils.DensityUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.ruffian.library.widget.RTextView
import com.rxlife.coroutine.RxLifeScope
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.lang.reflect.Method

/**
 * uName and uId describe the root unit: it is the only row of level one, and it is the result when
 * confirm finds no choice.
 */
class UnitLevelDialog(
    var mContext: Context,
    var uName: String,
    var uId: String
) : Dialog(mContext, R.style.MyDialogTheme) {

    /**
     * On first access, this calls the generated static inflate method through reflection and
     * installs the binding's root as the dialog's content view, so every view reached through
     * binding is the one on screen.
     */
    private val binding: DialogAreaLevelBinding by lazy {
        val method: Method =
            DialogAreaLevelBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        val binding: DialogAreaLevelBinding =
            method.invoke(null, layoutInflater) as DialogAreaLevelBinding
        setContentView(binding.root)
        binding
    }

    /**
     * Optional. When it is null, confirm still dismisses the dialog but delivers nothing.
     */
    private var resultCallback: ResultCallback? = null
    fun setResultCallback(value: ResultCallback?) { resultCallback = value }

    private var topAdapter: CommonAdapter<String>? = null
    /**
     * Index of the active tab, 0 meaning level one. It also picks which levelNSelectIndex the
     * content adapter compares against when colouring rows.
     */
    private var topSelectIndex = 0
    /**
     * Breadcrumb labels. After every tab click or drill-down, the last index of this list equals
     * topSelectIndex.
     */
    private val topList: MutableList<String> = mutableListOf()
    /**
     * Each levelN list holds the units fetched for that depth. Level one is seeded in init, and
     * each deeper list is replaced whenever a row one level up is drilled into.
     */
    private val levelOneList: MutableList<CountAreaBean> = mutableListOf()
    private val levelTwoList: MutableList<CountAreaBean> = mutableListOf()
    private val levelThreeList: MutableList<CountAreaBean> = mutableListOf()
    private val levelFourList: MutableList<CountAreaBean> = mutableListOf()
    private val levelFiveList: MutableList<CountAreaBean> = mutableListOf()
    /**
     * Rows currently on screen. The list is cleared and refilled in place from the active level's
     * list, then followed by a contentAdapter refresh.
     */
    private val showList: MutableList<CountAreaBean> = mutableListOf()
    /**
     * Each levelNSelectIndex is a position inside the matching levelN list, or -1 for no choice.
     * Confirm reads all five.
     */
    private var levelOneSelectIndex = -1
    private var levelTwoSelectIndex = -1
    private var levelThreeSelectIndex = -1
    private var levelFourSelectIndex = -1
    private var levelFiveSelectIndex = -1
    private var contentAdapter: CommonAdapter<CountAreaBean>? = null

    init {
        // The dialog opens on the first tab, showing only the root unit.
        levelOneList.add(CountAreaBean(uName, uId))
        showList.clear()
        showList.addAll(levelOneList)
        topList.add("单位选择")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.dialog_area_level, null))
        // initView is the first code to touch binding, so the binding's root is in place before
        // initEvent wires the buttons and setViewLocation styles the window.
        initView()
        initEvent()
        setViewLocation()
        setCanceledOnTouchOutside(true)
    }

    /**
     * Keeps the tabs at positions 0..index. For example, tabs [root, A, B, C] with index 1 become
     * [root, A].
     */
    private fun getNewTopListByIndex(index: Int) {
        val tempList: MutableList<String> = mutableListOf()
        for (i in topList.indices) {
            if (i <= index) {
                tempList.add(topList[i])
            }
        }
        topList.clear()
        topList.addAll(tempList)
        topAdapter?.notifyDataSetChanged()
    }

    private fun initView() {
        val manager = LinearLayoutManager(mContext)
        manager.orientation = RecyclerView.HORIZONTAL
        binding.recyclerTop.layoutManager = manager
        binding.recyclerTop.itemAnimator = DefaultItemAnimator()
        topAdapter =
            object : CommonAdapter<String>(mContext, R.layout.area_level_top_item, topList) {
                override fun convert(
                    holder: ViewHolder,
                    s: String?,
                    position: Int
                ) {
                    val textView = holder.getView<TextView>(R.id.top_item)
                    textView.text = s
                    // Only the active tab gets the highlight colour and the underline shape; the
                    // others get a white background.
                    textView.setTextColor((if (topSelectIndex == position) getColor(R.color.ligth_blue) else getColor(R.color.normal_text_color)))
                    textView.setBackgroundResource(if (topSelectIndex == position) R.drawable.area_level_top_bottom_shape else R.color.white)
                    holder.setOnClickListener(R.id.top_item) {
                        // Clicking the tab that is already active changes nothing.
                        if (topSelectIndex == position) {
                            return@setOnClickListener
                        }
                        topSelectIndex = position
                        // Each case clears the choices of the tab's own level and of every deeper
                        // level, then shows the level's stored list again without a new request.
                        when (position) {
                            // Tab 0 rebuilds the breadcrumb from scratch with its fixed label
                            // instead of truncating it.
                            0 -> {
                                levelOneSelectIndex = -1
                                levelTwoSelectIndex = -1
                                levelThreeSelectIndex = -1
                                levelFourSelectIndex = -1
                                levelFiveSelectIndex = -1
                                topList.clear()
                                topList.add("单位选择")
                                topAdapter!!.notifyDataSetChanged()
                                showList.clear()
                                showList.addAll(levelOneList)
                            }

                            1 -> {
                                levelTwoSelectIndex = -1
                                levelThreeSelectIndex = -1
                                levelFourSelectIndex = -1
                                levelFiveSelectIndex = -1
                                getNewTopListByIndex(position)
                                showList.clear()
                                showList.addAll(levelTwoList)
                            }

                            2 -> {
                                levelThreeSelectIndex = -1
                                levelFourSelectIndex = -1
                                levelFiveSelectIndex = -1
                                getNewTopListByIndex(position)
                                showList.clear()
                                showList.addAll(levelThreeList)
                            }

                            3 -> {
                                levelFourSelectIndex = -1
                                levelFiveSelectIndex = -1
                                getNewTopListByIndex(position)
                                showList.clear()
                                showList.addAll(levelFourList)
                            }

                            4 -> {
                                levelFiveSelectIndex = -1
                                getNewTopListByIndex(position)
                                showList.clear()
                                showList.addAll(levelFiveList)
                            }
                        }
                        contentAdapter?.notifyDataSetChanged()
                        // The list starts again from its first row after switching tabs.
                        binding.provinceRecycler.smoothScrollToPosition(0)
                    }
                }
            }
        binding.recyclerTop.adapter = topAdapter
        binding.provinceRecycler.layoutManager = LinearLayoutManager(mContext)
        binding.provinceRecycler.itemAnimator = DefaultItemAnimator()
        contentAdapter =
            object : CommonAdapter<CountAreaBean>(mContext, R.layout.area_level_dialog_content_item, showList) {
                override fun convert(
                    holder: ViewHolder,
                    bean: CountAreaBean,
                    position: Int
                ) {
                    // orgId is read outside the click lambda, so the request uses this bound row's
                    // id.
                    val orgId = bean.orgId
                    val rTextView = holder.getView<RTextView>(R.id.name)
                    rTextView.setText(bean.name)
                    rTextView.helper.setIconNormal(mContext.getDrawable(R.drawable.wdxx_arrow))
                        .setIconWidth(
                            DensityUtils.dp2px(
                                mContext,
                                6f
                            )
                        )
                        .setIconHeight(
                            DensityUtils.dp2px(
                                mContext,
                                12f
                            )
                        )
                        .setIconDirection(3)
                    // A row is highlighted when its position equals the stored choice for the
                    // active level. For example, with topSelectIndex 2 and levelThreeSelectIndex
                    // 3, only the fourth row is coloured.
                    when (topSelectIndex) {
                        0 -> rTextView.setTextColor(if (levelOneSelectIndex == position) getColor(R.color.report_status_ybj) else getColor(R.color.normal_text_color))
                        1 -> rTextView.setTextColor(if (levelTwoSelectIndex == position) getColor(R.color.report_status_ybj) else getColor(R.color.normal_text_color))
                        2 -> rTextView.setTextColor(if (levelThreeSelectIndex == position) getColor(R.color.report_status_ybj) else getColor(R.color.normal_text_color))
                        3 -> rTextView.setTextColor(if (levelFourSelectIndex == position) getColor(R.color.report_status_ybj) else getColor(R.color.normal_text_color))
                        4 -> rTextView.setTextColor(if (levelFiveSelectIndex == position) getColor(R.color.report_status_ybj) else getColor(R.color.normal_text_color))
                    }
                    // Every row click goes to the server first; whether it becomes a choice or a
                    // new tab is decided when the response arrives.
                    holder.setOnClickListener(R.id.item) {
                        getOrgs(orgId, position, bean.name)
                    }
                }
            }
        binding.provinceRecycler.adapter = contentAdapter
    }

    private fun initEvent() {
        binding.cancle.setOnClickListener {
            dismiss()
        }
        binding.sure.setOnClickListener {
            var unitName1 = ""
            var unitCode1 = ""
            var unitName2 = ""
            var unitCode2 = ""
            var unitName3 = ""
            var unitCode3 = ""
            var unitName4 = ""
            var unitCode4 = ""
            var unitName5 = ""
            var unitCode5 = ""
            // An index is read only when it is non-negative and its list is not empty; unvisited
            // levels keep empty strings.
            if (levelOneList.size > 0 && levelOneSelectIndex >= 0) {
                unitName1 = levelOneList[levelOneSelectIndex].name
                unitCode1 = levelOneList[levelOneSelectIndex].orgId
            }
            if (levelTwoList.size > 0 && levelTwoSelectIndex >= 0) {
                unitName2 = levelTwoList[levelTwoSelectIndex].name
                unitCode2 = levelTwoList[levelTwoSelectIndex].orgId
            }
            if (levelThreeList.size > 0 && levelThreeSelectIndex >= 0) {
                unitName3 = levelThreeList[levelThreeSelectIndex].name
                unitCode3 = levelThreeList[levelThreeSelectIndex].orgId
            }
            if (levelFourList.size > 0 && levelFourSelectIndex >= 0) {
                unitName4 = levelFourList[levelFourSelectIndex].name
                unitCode4 = levelFourList[levelFourSelectIndex].orgId
            }
            if (levelFiveList.size > 0 && levelFiveSelectIndex >= 0) {
                unitName5 = levelFiveList[levelFiveSelectIndex].name
                unitCode5 = levelFiveList[levelFiveSelectIndex].orgId
            }

            // Logs all five indexes before the deepest choice is picked.
            LogUtils.e("levelOneSelectIndex : $levelOneSelectIndex levelTwoSelectIndex : $levelTwoSelectIndex " +
                    "levelThreeSelectIndex : $levelThreeSelectIndex levelFourSelectIndex : $levelFourSelectIndex" +
                    " levelFiveSelectIndex : $levelFiveSelectIndex")

            // The deepest selected level wins
            if (!TextUtils.isEmpty(unitName5)) {
                unitName4 = unitName5
            }
            if (!TextUtils.isEmpty(unitName4)) {
                unitName3 = unitName4
            }
            if (!TextUtils.isEmpty(unitName3)) {
                unitName2 = unitName3
            }
            if (!TextUtils.isEmpty(unitName2)) {
                unitName1 = unitName2
            }

            // Codes cascade the same way as names. For example, with levelOne index 0 (code A),
            // levelTwo index 2 (code B) and nothing deeper, unitCode3 stays empty, so unitCode2
            // keeps B and unitCode1 becomes B.
            if (!TextUtils.isEmpty(unitCode5)) {
                unitCode4 = unitCode5
            }
            if (!TextUtils.isEmpty(unitCode4)) {
                unitCode3 = unitCode4
            }
            if (!TextUtils.isEmpty(unitCode3)) {
                unitCode2 = unitCode3
            }
            if (!TextUtils.isEmpty(unitCode2)) {
                unitCode1 = unitCode2
            }

            val bundle = Bundle()
            // Nothing selected: fall back to the dialog's own unit
            if (TextUtils.isEmpty(unitName1) || TextUtils.isEmpty(unitCode1)) {
                unitName1 = uName
                unitCode1 = uId
            }
            // Callers read the result from the keys "orgName" and "orgId".
            bundle.putString("orgName", unitName1)
            bundle.putString("orgId", unitCode1)
            LogUtils.e("orgName : $unitName1 orgId : $unitCode1")
            // The callback runs before dismiss, while the dialog is still attached.
            resultCallback?.onResult(bundle)
            dismiss()
        }
    }

    private fun setViewLocation() {
        val window = window
        if (window != null) {
            val decorView = window.decorView
            // The decor view carries the rounded background, so the corners show across the
            // full-width sheet.
            decorView.setBackgroundResource(R.drawable.area_level_dialogcorners)
            window.setGravity(Gravity.BOTTOM)
            // The sheet spans the screen width and takes only the height its content needs, at the
            // bottom edge.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Fetches the children of the clicked unit. position is the row's index in the current level's
     * list, and unitName is the label of the tab that may be added.
     */
    private fun getOrgs(orgIdStr: String, position: Int, unitName: String) {
        // A separate dialog is shown only while the request is in flight.
        val dialog = CustomDialog(mContext)
        val params = mutableMapOf<String, String>()
        params["unitId"] = orgIdStr
        LogUtils.e("params : $params")
        // The arguments are the request body, then the error handler, then the start hook and the
        // finish hook.
        RxLifeScope().launch({
            val result: List<CountAreaBean> = RxHttp.postForm("volunteer/api/userInfo/getUnitByParentId")
                .addAll(params)
                .toParser(object : ResponseParser<List<CountAreaBean>>() {})
                .await()
            LogUtils.e("返回结果 ：$result")
            // No children, or already at the fifth level: the clicked row becomes the choice at the
            // current level and no tab is added.
            if (result.isNullOrEmpty() || topSelectIndex >= 4) {
                // topSelectIndex is unchanged here, so the choice lands on the level the clicked
                // row belongs to.
                when (topSelectIndex) {
                    0 -> levelOneSelectIndex = position
                    1 -> levelTwoSelectIndex = position
                    2 -> levelThreeSelectIndex = position
                    3 -> levelFourSelectIndex = position
                    4 -> levelFiveSelectIndex = position
                }
            } else {
                // Because the breadcrumb always ends at the active tab, the new tab's index is
                // exactly one above the old topSelectIndex.
                topList.add(unitName)
                topSelectIndex = topList.size - 1
                topAdapter?.notifyDataSetChanged()
                binding.recyclerTop.smoothScrollToPosition(topSelectIndex)
                showList.clear()

                // The new tab number names the level the children belong to, while the level above
                // records which row was clicked. For example, drilling from tab 0 sets
                // levelOneSelectIndex and fills levelTwoList.
                when (topSelectIndex) {
                    1 -> {
                        levelOneSelectIndex = position
                        if (!result.isNullOrEmpty()) {
                            levelTwoList.clear()
                            levelTwoList.addAll(result)
                        }
                    }

                    2 -> {
                        levelTwoSelectIndex = position
                        if (!result.isNullOrEmpty()) {
                            levelThreeList.clear()
                            levelThreeList.addAll(result)
                        }
                    }

                    3 -> {
                        levelThreeSelectIndex = position
                        if (!result.isNullOrEmpty()) {
                            levelFourList.clear()
                            levelFourList.addAll(result)
                        }
                    }

                    4 -> {
                        levelFourSelectIndex = position
                        if (!result.isNullOrEmpty()) {
                            levelFiveList.clear()
                            levelFiveList.addAll(result)
                        }
                    }
                }
                // The fresh children are shown directly. Their deeper choices come from earlier
                // tab resets or from the initial -1 values.
                showList.addAll(result)
            }
            // This refresh runs on both branches, so a leaf click also redraws its highlight.
            contentAdapter?.notifyDataSetChanged()
        }, {
            // On a failed request, nothing about the tabs, lists or choices has been changed.
            Toast.makeText(mContext, it.msg, Toast.LENGTH_LONG).show()
            LogUtils.e("请求出现错误：code:${it.code} msg:${it.msg}")
        }, {
            // The start hook shows the request dialog unless it is already visible.
            if (!dialog.isShowing) dialog.show()
            LogUtils.e("开始网络请求")
        }, {
            // The finish hook closes the request dialog after either success or failure.
            if (dialog.isShowing) dialog.dismiss()
            LogUtils.e("网络请求完成")
        })
    }

    /**
     * Resolves a colour resource through the app's shared helper, used for both the tab and the
     * row colours.
     */
    fun getColor(res: Int): Int {
        return com.dorvivex.saftjx.expansion.getColor(res)
    }

    /**
     * Receives the confirmed unit as a Bundle with "orgName" and "orgId".
     */
    fun interface ResultCallback {
        fun onResult(data: Bundle)
    }

}
