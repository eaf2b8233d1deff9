/*
 * Shows a striped list of per-unit statistics for one organisation, fetched from the server and
 * reloaded whenever the organisation or class type changes. initData reads the stored user, whose
 * varea becomes the default orgiId. initView binds the recycler to the shared list. getOrgs builds
 * the request from orgiId, unitType and qryYear, and its callback refills that list or switches
 * the loading view to its empty state.
 */
package com.dorvivex.saftjx.ui.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.CountRankBean
import com.dorvivex.saftjx.bean.MyCountBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.FragmentUnitCountBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getColor
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class UnitDataCountFragment : BaseFragment() {

    /**
     * Loaded from shared preferences in initData. Its vmobile is copied into every row built from
     * a response, and is null when no user is stored.
     */
    private var userBean: UserBean? = null
    private val binding: FragmentUnitCountBinding by FragmentBindingDelegate(
        FragmentUnitCountBinding::class.java
    )
    private var adapter: CommonAdapter<MyCountBean>? = null
    private var unitType = ""
    private var orgiId = ""
    /**
     * Read only when getOrgs builds a request, so assigning it does not trigger a fetch. It takes
     * effect on the next setOrgId or setType call.
     */
    var qryYear = ""
    /**
     * The adapter holds this same instance, so responses clear and refill it in place and then
     * notify the adapter, rather than replacing it.
     */
    private val list: MutableList<MyCountBean> = mutableListOf()

    override fun initHttpData() {
        getOrgs()
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        orgiId = userBean?.varea ?: ""
    }

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_unit_count, null)
    }

    override fun initView() {
        binding.load.showLoading()
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        binding.recycler.isNestedScrollingEnabled = false
        adapter = object : CommonAdapter<MyCountBean>(mContext, R.layout.count_recycler_item, list) {
            override fun convert(holder: ViewHolder, bean: MyCountBean, position: Int) {
                // Even positions (0, 2, 4…) get the data_item_bg colour and odd ones get white,
                // which gives alternating row stripes.
                if (position % 2 == 0) {
                    holder.setBackgroundColor(R.id.item, R.color.data_item_bg.getColor())
                } else {
                    holder.setBackgroundColor(R.id.item, R.color.white.getColor())
                }
                holder.setText(R.id.qy, bean.area)
                holder.setText(R.id.zcrs, bean.ryzcs)
                holder.setText(R.id.hdzzs, bean.hdzzs)
                holder.setText(R.id.glys, bean.anum)
                holder.setText(R.id.sbsj, bean.evnum)
            }

        }
        binding.recycler.adapter = adapter
    }

    override fun initBundleData() {

    }

    fun setOrgId(orgIdTemp: String) {
        orgiId = orgIdTemp
        getOrgs()
    }

    /**
     * If orgiId is anything other than "36", getOrgs resets unitType to "" before sending, so the
     * value passed here is discarded.
     */
    fun setType(typeTemp: String) {
        unitType = typeTemp
        getOrgs()
    }

    private fun getOrgs() {
        val params: MutableMap<String, String> = LinkedHashMap()
        // the class type filter is only sent for org "36"
        if ("36" != orgiId) {
            unitType = ""
        }
        params["orgId"] = orgiId
        // Only one page of up to 1000 rows is requested, and no further pages are fetched.
        params["page"] = "1"
        params["rows"] = "1000"
        params["classType"] = unitType
        params["qryYear"] = qryYear
        LogUtils.e("params : $params")
        val callback = object : ResultCallback<CountRankBean> {
            override fun result(t: CountRankBean) {
                // An empty result shows the empty state but leaves the previous rows in list and
                // in the adapter.
                if (t.list.size > 0) {
                    binding.load.showContent()
                    list.clear()
                    for (i in t.list.indices) {
                        // Copies each response item into a MyCountBean, adding the stored user's
                        // mobile number as the last argument.
                        val currentBean: MyCountBean = t.list[i].let {
                            MyCountBean(it.name, it.pnum,
                                it.vnum, it.score,
                                it.anum, it.unum,
                                it.evnum, userBean?.vmobile)
                        }
                        list.add(currentBean)
                    }
                    adapter?.notifyDataSetChanged()
                } else {
                    binding.load.showEmpty()
                }
            }

            // Unlike an empty result, a failure shows the error as a toast and also clears the
            // rows already shown.
            override fun fail(code: Int, error: String) {
                showToast(error)
                binding.load.showEmpty()
                list.clear()
                adapter?.notifyDataSetChanged()
            }

        }
        doHttpWork("volunteer/api/activity/getUnitDataListByOrgId", params, callback)
    }

    companion object {
        fun newInstance(): UnitDataCountFragment {
            return UnitDataCountFragment()
        }
    }
    override fun initEvent() {

    }
}
