/*
 * Lets the user type a place keyword, fetches Baidu map suggestions for it, shows them as a list
 * and returns the chosen point to the caller. Typing, the keyboard search action and load-more all
 * reset or advance pageNo and then call searchSuggest. searchSuggest replaces the single live
 * SuggestionSearch and fills poiList from its callback. The adapter renders poiList, and tapping a
 * row puts that point's "lat" and "lng" into the result intent and finishes. onDestroy releases
 * both search objects, which also makes any late suggestion callback a no-op.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.databinding.ActivityPoiserachBinding
import com.dorvivex.saftjx.utils.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class POISerachActivity : BaseActivity() {
    // 页码
    private var pageNo = 0
    /**
     * Filled from the launching intent's "lat" and "lng" extras, and 0.0 when they are absent.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    // POI 数据检索 类
    private var mPoiSearch: PoiSearch? = null

    // 相关辅助的搜索类:
    private var mSuggestionSearch: SuggestionSearch? = null
    /**
     * The first access inflates the layout and installs its root as the content view, so later
     * accesses reuse the same view tree.
     */
    private val binding: ActivityPoiserachBinding by lazy {
        ActivityPoiserachBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    /**
     * The adapter and the suggestion callback share this list; it is cleared and refilled in
     * place, so the adapter must be notified after each change.
     */
    private val poiList: MutableList<PoiInfo> = ArrayList()
    private var adapter: CommonAdapter<PoiInfo>? = null

    override fun initEvent() {
        binding.back.setOnClickListener { finish() }
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Each edit, including clearing the field, starts a fresh request that supersedes any
            // request still in flight.
            override fun afterTextChanged(s: Editable) {
                pageNo = 0
                searchSuggest(binding.searchEdit.text.toString())
            }
        })
        // Only the search action is consumed; returning false for any other action leaves it to
        // the default editor handling.
        binding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
//隐藏键盘
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                pageNo = 0
                searchSuggest(binding.searchEdit.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {}
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNo++
                searchSuggest(binding.searchEdit.text.toString())
            }
        })
    }

    override fun initBundleData() {
        val intent = intent
        if (intent != null){
            latitude = intent.getDoubleExtra("lat", 0.0)
            longitude = intent.getDoubleExtra("lng", 0.0)
        }
    }

    override fun initView() {
        // Both pull gestures start disabled.
        binding.refresh.setEnableLoadMore(false)
        binding.refresh.setEnableRefresh(false)

        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        adapter = object : CommonAdapter<PoiInfo>(mContext,
            R.layout.location_item, poiList) {
            override fun convert(
                holder: ViewHolder,
                o: PoiInfo?,
                position: Int,
            ) {
                holder.setText(R.id.unit, o?.name)
                holder.setText(R.id.address, o?.address)
                // A row without a location is ignored, and the screen stays open.
                holder.setOnClickListener(R.id.location_item) {
                    if (o?.location == null) return@setOnClickListener
                    try {
                        val latitude = o.location.latitude
                        val longitude = o.location.longitude
                        val intent = Intent()
                        intent.putExtra("lat", latitude)
                        intent.putExtra("lng", longitude)
                        // finish in the finally block closes the screen even if a
                        // ClassCastException is thrown here; if that happens before setResult, no
                        // result is set.
                        setResult(0, intent)
                    } catch (e: ClassCastException) {

                    } finally {
                        finish()
                    }
                }
            }
        }
        binding.recycler.adapter = adapter
    }

    override fun initData() {
        // 初始化搜索模块
        mPoiSearch = PoiSearch.newInstance()
    }

    override fun onDestroy() {
        // Once mSuggestionSearch is destroyed and set to null, a callback that arrives later finds
        // that current no longer matches and returns.
        mPoiSearch?.destroy()
        mPoiSearch = null
        mSuggestionSearch?.destroy()
        mSuggestionSearch = null
        super.onDestroy()
    }


    /**
     * 发起联想词请求
     */
    private fun searchSuggest(cityName: String) {
        // Only one SuggestionSearch is alive at a time, because the previous one is destroyed
        // before each new request.
        mSuggestionSearch?.destroy()
        mSuggestionSearch= SuggestionSearch.newInstance()
        // Captured so the listener can tell whether it belongs to the latest request.
        val current = mSuggestionSearch
        if (mSuggestionSearch != null){
            mSuggestionSearch!!.setOnGetSuggestionResultListener(object : OnGetSuggestionResultListener {
                override fun onGetSuggestionResult(suggestionResult: SuggestionResult) {
                    // Drops results from a superseded request, so a slow reply for an older
                    // keyword cannot overwrite newer results.
                    if (current !== mSuggestionSearch) return
                    val allSuggestions = suggestionResult.allSuggestions
                    // The list is cleared before the null check, so a reply without suggestions
                    // leaves the list empty.
                    poiList.clear()
                    adapter?.notifyDataSetChanged()

                    if (allSuggestions == null) {
                        return
                    }
                    for (info in allSuggestions) {
                        val info1 = PoiInfo()
                        info1.location = info.pt
                        info1.name = info.key
                        // The address joins city, district and key with spaces; for example, city
                        // "A", district "B" and key "C" give "A B C".
                        info1.address = info.city + " " + info.district + " " + info.key
                        poiList.add(info1)
                        LogUtils.e("搜索结果："+info.city + " " + info.district + " " + info.key + " " +info.uid)
                    }
                    adapter?.notifyDataSetChanged()
                }
            })
        }
        if (mSuggestionSearch != null){
            // The region string is fixed, so the typed keyword is the only part of the request
            // that varies.
            mSuggestionSearch!!.requestSuggestion(
                SuggestionSearchOption()
                    .keyword(cityName)
                    .city("江西")
            )
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_poiserach
}
