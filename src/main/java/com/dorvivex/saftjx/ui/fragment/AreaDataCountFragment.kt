/*
 * Shows a per-area statistics table for the signed-in user's area. initData reads the saved user
 * from SharedPreferences, initView sets up the loading view and a list adapter backed by the
 * shared list, and initHttpData then calls getOrgs with the user's varea. getOrgs posts the filter
 * parameters through doHttpWork, and its callback refills the list or clears it. Row backgrounds
 * alternate between two colors.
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
import com.dorvivex.saftjx.databinding.FragmentAreaCountBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getColor
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class AreaDataCountFragment : BaseFragment() {
    /**
     * Sent as the qryYear parameter and read when getOrgs builds its params, so it must be set
     * before getOrgs is called to filter by year.
     */
    var qryYear = ""

    companion object {
        fun newInstance(): AreaDataCountFragment {
            return AreaDataCountFragment()
        }
    }
    private val binding by FragmentBindingDelegate(FragmentAreaCountBinding::class.java)

    private var userBean: UserBean? = null

    /**
     * The adapter holds this same list, so the callbacks change it in place and then call
     * notifyDataSetChanged rather than handing the adapter a new list.
     */
    private val list = arrayListOf<MyCountBean>()
    private var adapter: CommonAdapter<MyCountBean>? = null

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)

    }


    override fun initHttpData() {
        // The request is made only when a user bean was saved and its varea is not null.
        userBean?.varea?.let {
            getOrgs(it)
        }
    }

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_area_count, null)
    }

    override fun initView() {

        binding.load.showLoading()

        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        binding.recycler.isNestedScrollingEnabled = false

        adapter = object : CommonAdapter<MyCountBean>(mContext, R.layout.count_recycler_item, list) {
            override fun convert(holder: ViewHolder, item: MyCountBean, position: Int) {
                // alternate row backgrounds
                if (position % 2 == 0) {
                    holder.setBackgroundColor(R.id.item, getColor(R.color.data_item_bg))
                } else {
                    holder.setBackgroundColor(R.id.item, getColor(R.color.white))
                }
                holder.setText(R.id.qy, item.area)
                holder.setText(R.id.zcrs, item.ryzcs)
                holder.setText(R.id.hdzzs, item.hdzzs)
                holder.setText(R.id.glys, item.anum)
                holder.setText(R.id.sbsj, item.evnum)
            }
        }
        binding.recycler.adapter = adapter
    }




    override fun initBundleData() {

    }

    override fun initEvent() {

    }

    fun getOrgs(orgId: String) {
        val url = "volunteer/api/activity/getDataList"

        val params = mutableMapOf<String, String>()

        params["orgId"] = orgId
        // Only page 1 is requested, with up to 1000 rows, so the whole table comes in a single
        // request.
        params["page"] = "1"
        params["rows"] = "1000"
        params["orderType"] = "3"
        params["qryYear"] = qryYear

        LogUtils.e("params : " + params)

        // Taken before the request starts, so it is true only when an earlier load already filled
        // the list; it is passed to doHttpWork.
        val hasData = list.size > 0
        val resultCallback = object : ResultCallback<CountRankBean> {
            override fun result(result: CountRankBean) {
                if (result.list.isNullOrEmpty()) {
                    binding.load.showEmpty()
                } else {
                    binding.load.showContent()
                    binding.recycler.visibility = View.VISIBLE
                    // The list is cleared before it is refilled, so a repeat call replaces the
                    // rows instead of appending to them.
                    list.clear()
                    for (i in 0 until result.list.size) {
                        val pcountBean = result.list[i]
                        // Each row copies fields from the result item, and every row gets the same
                        // vmobile from the signed-in user.
                        list.add(MyCountBean(pcountBean.name, pcountBean.pnum, pcountBean.vnum, pcountBean.score, pcountBean.anum, pcountBean.unum, pcountBean.evnum, userBean?.vmobile))
                    }
                    adapter?.notifyDataSetChanged()
                }
            }

            override fun fail(code: Int, msg: String) {
                showToast(msg)
                LogUtils.e("onError desc : $msg")
                binding.load.showEmpty()
                // On failure the list is emptied and the adapter is notified, so rows from an
                // earlier load are no longer shown.
                list.clear();
                adapter?.notifyDataSetChanged()
            }



            override fun complete() {
                super.complete();
            }
        }

        doHttpWork(url, params, resultCallback, hasData)
    }
}
