/*
 * Lets the user choose units from a server list and returns the choice to the caller. The list is
 * fetched with an orgId derived from the stored user's vunit. Rows whose names match the "units"
 * extra start selected, and the sure button returns the chosen orgIds and names as comma-joined
 * strings. Selection is held in two places that row clicks, check-all and preselection all update
 * together: listSelected, which row binding reads, and each UnitBean's isChecked flag, which row
 * clicks read. getUnitList reads userBean, so initData must load it before the request is built.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.widget.CheckBox
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UnitBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityReleaseActiveUnitsBinding
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/***
 * 描    述：发布活动单位选择
 */
class ReleaseActiveUnitsActivity : BaseActivity() {
    //视图绑定
    val binding by lazy { ActivityReleaseActiveUnitsBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    val list = mutableListOf<UnitBean>()
    val listSelected = mutableListOf<UnitBean>()
    private var adapter: CommonAdapter<UnitBean>?=null
    private var userBean:UserBean? = null
    private var units:Array<String>? = null

    override fun getContentViewId():Int{
        return R.layout.activity_release_active_units
    }
    override fun initEvent() {
        binding.header.back.setOnClickListener{
            this.finish()
        }
        binding.sure.setOnClickListener{
            if(listSelected.size <= 0){
                this.showToast("您还未选择单位")
                return@setOnClickListener
            }
            val unitName = StringBuilder()
            val unitOrgIds = StringBuilder()
            // Joins in selection order with no trailing comma; for example, units A (orgId 3) then
            // B (orgId 7) give orgId "3,7" and orgName "A,B".
            for ((index, unit) in listSelected.withIndex()) {
                if (index == listSelected.size - 1) {
                    unitName.append(unit.name)
                    unitOrgIds.append(unit.orgId)
                } else {
                    unitName.append(unit.name)
                    unitName.append(",")
                    unitOrgIds.append(unit.orgId)
                    unitOrgIds.append(",")
                }
            }
            val intent = Intent()
            intent.putExtra("orgId", unitOrgIds.toString())
            intent.putExtra("orgName", unitName.toString())
            // The caller must test for result code 1 rather than RESULT_OK.
            this.setResult(1, intent)
            this.finish()
        }
        binding.checkall.setOnClickListener{
            // The checkbox has already toggled when the click arrives, so isChecked is the new
            // state; checking copies all of list into listSelected, and unchecking empties it.
            if(binding.checkall.isChecked){
                for (unitBean in list) {
                    unitBean.isChecked = true
                }
                listSelected.clear()
                listSelected.addAll(list)
            }else{
                for (unitBean in list) {
                    unitBean.isChecked = false
                }
                listSelected.clear()
            }
            // Rebinding is needed because rows draw their checked state from listSelected
            // membership, not from the beans' flags.
            adapter?.notifyDataSetChanged()
        }
    }
    override fun initBundleData() {
        units = intent?.getStringArrayExtra("units")
    }
    override fun initView() {
        binding.header.title.text = getString(R.string.scope)
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        adapter = object : CommonAdapter<UnitBean>(mContext,  R.layout.unit_scope_item, list ) {
            override fun convert(
                holder : ViewHolder, unit : UnitBean, position : Int
            ) {
                val view = holder.getView<CheckBox>(R.id.checkbox)
                view.text = unit.name
                view.isChecked = listSelected.contains(unit)
                view.setOnClickListener {
                    LogUtils.e("isChecked : ${unit.isChecked} name : ${unit.name}")
                    // The toggle follows the bean's isChecked flag; the contains checks keep
                    // listSelected free of duplicates and skip removing a unit that was never
                    // added.
                    if(!unit.isChecked){
                        if(!listSelected.contains(unit)){
                            listSelected.add(unit)
                            unit.isChecked = true
                        }
                    }else{
                        if(listSelected.contains(unit)){
                            listSelected.remove(unit)
                            unit.isChecked = false
                        }
                    }
                    // Check-all is on only when every loaded unit is selected; with no units
                    // loaded it stays off.
                    binding.checkall.isChecked = listSelected.size > 0&&listSelected.size == list.size
                }

            }
        }
        binding.recycler.adapter = adapter
        //请求获取所有单位列表
        getUnitList()
    }

    override fun initData() {
    userBean = SharedPreferencesUtil.getBean(
            mContext, "user_key", UserBean::class.java)
    }

    /***
     * 请求加载数据
     */
    private fun getUnitList()
    {
        val map = mutableMapOf<String,String?>()
        map["orgId"] = StringUtils.getNotNullString(userBean?.vunit)
        LogUtils.e("params : $map")
        val callback =object : ResultCallback<List<UnitBean>> {
            override fun result(result : List<UnitBean> )
            {
                // The list is replaced with the response while listSelected is left unchanged, so
                // the preselection below adds to whatever was already selected.
                list.clear()
                list.addAll(result)
                adapter?.notifyDataSetChanged()
                //设置默认选项
                for(unit in list){
                    // Preselection matches by name: with units ["A","C"] and a response of A, B,
                    // C, the beans A and C are added to listSelected and flagged checked.
                    units?.forEach{
                        if(unit.name == it) {
                            listSelected.add(unit)
                            unit.isChecked = true
                        }
                    }
                }
                binding.checkall.isChecked = listSelected.size > 0&&listSelected.size == list.size
            }
        }
        // rxLifeScope ties the request to this activity's lifecycle; the anonymous ResponseParser
        // subclass keeps the List<UnitBean> type for parsing, and the awaited result goes to the
        // same callback that the error and finish handlers receive.
        this.rxLifeScope.launch({
            RxHttp.postForm("volunteer/api/userInfo/queryUnitById")//获取所有单位信息
                .addAll(map)
                .toParser(object : ResponseParser<List<UnitBean>>() {})
                .await()
                .apply { callback.result(this) }
        }, //异常回调
            onDoHttpError(this@ReleaseActiveUnitsActivity,true ,callback),
            //开始回调
            onDoHttpStart(this@ReleaseActiveUnitsActivity,true),
            //结束回调
            onDoHttpFinish(this@ReleaseActiveUnitsActivity,callback))
    }
}
