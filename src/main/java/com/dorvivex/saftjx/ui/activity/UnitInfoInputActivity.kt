/*
 * Shows a form for a unit's name, staff count, count of lower-level units and a list of those
 * units' names, and sends it back to the server. On setup it loads saved values by orgId, fills
 * the fields and adds any returned names to the list. The list is shared with the RecyclerView
 * adapter, so each add or delete changes it and then calls notifyDataSetChanged. On confirm,
 * checkError must return an empty string before sumbit joins the names with commas and posts the
 * form.
 */
package com.dorvivex.saftjx.ui.activity

import android.text.TextUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UnitInfoBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityUnitInfoInputBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class UnitInfoInputActivity : BaseActivity() {

    /**
     * Inflation and setContentView both happen on first access of binding, so the first view
     * lookup also attaches the layout.
     */
    private val binding by lazy { ActivityUnitInfoInputBinding.inflate(layoutInflater).apply { setContentView(root) } }
    /**
     * The adapter holds this same list object, so changing it in place is what updates the rows.
     */
    private val list: MutableList<String> = ArrayList()
    private var adapter: CommonAdapter<String>? = null
    private var userBean: UserBean? = null
    override fun getContentViewId(): Int = R.layout.activity_unit_info_input

    override fun initBundleData() {}

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        // A non-empty entry moves from the edit box into the list; an empty one only shows a
        // toast.
        binding.addIv.setOnClickListener {
            val str = binding.addEdit.text.toString()
            if (!TextUtils.isEmpty(str)) {
                list.add(str)
                binding.addEdit.setText("")
                adapter?.notifyDataSetChanged()
            } else {
                showToast("当前项还未填写")
            }
        }
        binding.sure.setOnClickListener {
            val error = checkError()
            if (!TextUtils.isEmpty(error)) {
                showToast(error)
            } else {
                sumbit()
            }
        }
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.unit_info_enter)
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        binding.recycler.isNestedScrollingEnabled = false
        // The delete handler keeps the position from bind time; notifyDataSetChanged rebinds every
        // row, so the positions it holds stay current.
        adapter = object : CommonAdapter<String>(mContext, R.layout.unit_info_item, list) {
            override fun convert(holder: ViewHolder, o: String?, position: Int) {
                holder.setText(R.id.unit_name, o)
                holder.setOnClickListener(R.id.delete_iv) {
                    list.removeAt(position)
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        binding.recycler.adapter = adapter
        getUnitInfo()
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    /**
     * Returns the message for the first empty field in top-down order, or an empty string when all
     * three are filled; the unit list is not checked.
     */
    private fun checkError(): String {
        return if (TextUtils.isEmpty(binding.name.text.toString())) {
            "请填写单位名称"
        } else if (TextUtils.isEmpty(binding.peopleCount.text.toString())) {
            "请填写职工人数"
        } else if (TextUtils.isEmpty(binding.underCount.text.toString())) {
            "请填写下级单位个数"
        } else {
            ""
        }
    }

    private fun getUnitInfo() {
        val params = mutableMapOf<String, String>()
        // If userBean is still null when this runs, orgId is sent as an empty string.
        val orgId: String = userBean?.vunit ?: ""
        params["orgId"] = orgId
        LogUtils.e("params : $params")
        val callback = object : ResultCallback<UnitInfoBean> {
            override fun result(t: UnitInfoBean) {
                // The name field comes from the saved userBean, not from the response.
                binding.name.setText(userBean?.vnature)
                binding.peopleCount.setText(t.extend1)
                binding.underCount.setText(t.extend2)
                val units = t.units
                if (!units.isNullOrEmpty()) {
                    // Names are appended to whatever the list already holds, not swapped in for
                    // it.
                    list.addAll(units)
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        doHttpWork<UnitInfoBean>("volunteer/api/userInfo/queryUnitNumInfo", params, callback, false)
    }

    private fun sumbit() {
        val edit = binding.addEdit.text.toString()
        // Join the listed units and the still-typed entry with commas
        val builder = StringBuilder()
        for (i in list.indices) {
            val name = list[i]
            // The last list entry gets a trailing comma only when typed text will follow it.
            if (i == list.size - 1) {
                if (TextUtils.isEmpty(edit)) {
                    builder.append(name)
                } else {
                    builder.append(name).append(",")
                }
            } else {
                builder.append(name).append(",")
            }
        }
        if (!TextUtils.isEmpty(edit)) {
            builder.append(edit)
        }
        val params = mutableMapOf<String, String>()
        val orgId: String = userBean?.vunit ?: ""
        params["orgId"] = orgId
        params["workerNum"] = binding.peopleCount.text.toString()
        params["secondaryUnitNum"] = binding.underCount.text.toString()
        params["secondaryUnitName"] = builder.toString()
        params["username"] = userBean?.username ?: ""
        LogUtils.e("params : $params")
        val callback = object : ResultCallback<String> {
            override fun result(t: String) {
                showToast(t)
                // The server's reply is always shown, but the screen closes only when
                // StringUtils.isOKStr accepts it.
                if (StringUtils.isOKStr(t)) {
                    finish()
                }
            }
        }
        doHttpWork<String>("volunteer/api/userInfo/addUnitInfo", params, callback, true)
    }
}
