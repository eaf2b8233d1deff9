/*
 * A screen for picking a sub-unit beneath an organization level. The level starts from the ids in
 * the intent and can be changed through UnitLevelDialog. Each level change, search edit or search
 * key press calls getOrgs, which refills the shared list and refreshes the adapter. Tapping a row
 * stores it in selectVunit and selectVuitName. The confirm button posts a SubUnitEvent with that
 * choice, or with the current level if no row was picked, then closes this screen and
 * SelectUnitActivity.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.SubUnitEvent
import com.dorvivex.saftjx.bean.UnitBean
import com.dorvivex.saftjx.databinding.ActivitySubUnitBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getColor
import com.dorvivex.saftjx.manager.ActivityStackManager
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.widget.UnitLevelDialog
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.greenrobot.eventbus.EventBus

class SubUnitActivity :BaseActivity(){

    /**
     * The first access inflates the layout and installs its root as the content view, so later
     * accesses reuse that same view tree.
     */
    val binding :ActivitySubUnitBinding by lazy {
        ActivitySubUnitBinding.inflate(layoutInflater).run {
            setContentView(root)
            this
        }
    }
    /**
     * The unit from the intent; it is also the starting point handed to UnitLevelDialog.
     */
    var orgId = ""
    var orgName = ""

    /**
     * The level whose children are listed; every getOrgs call from the listeners passes this id.
     */
    var currOrgId = ""
    var currOrgName = ""
    private val list = mutableListOf<UnitBean>()
    /**
     * Empty until a row is tapped; convert compares each row's orgId with it to choose the
     * highlight colour.
     */
    var selectVunit = ""
    var selectVuitName = ""
    private var adapter : CommonAdapter<UnitBean>? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_sub_unit
    }

    override fun initEvent() {
        binding.apply {
            header.back.setOnClickListener{
                finish()
            }

            unitLevel.setOnClickListener {
                val dialog = UnitLevelDialog(mContext,orgName,orgId)
                dialog.setResultCallback(object :UnitLevelDialog.ResultCallback{
                    override fun onResult(data: Bundle) {
                        // The dialog returns its choice under the "orgName" and "orgId" keys; the
                        // !! below throws if either is absent.
                        val unitName = data.getString("orgName")
                        val unitId = data.getString("orgId")
                        LogUtils.e("unitName : $unitName unitId : $unitId")
                        unitLevel.text = unitName
                        currOrgName = unitName!!
                        currOrgId = unitId!!
                        // The list is reloaded for the new level while keeping whatever search
                        // text is already typed.
                        getOrgs(currOrgId,searchEdit.text.toString())
                    }

                })
                dialog.show()
            }

            searchEdit.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable) {
                    // Every edit, including clearing the field, triggers a new request with the
                    // full current text.
                    getOrgs(currOrgId,editable.toString())
                }

            })

            searchEdit.setOnEditorActionListener { v, actionId, event ->
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // This throws if no view holds focus when the search key is pressed.
                    imm.hideSoftInputFromWindow(currentFocus!!.windowToken,InputMethodManager.HIDE_NOT_ALWAYS)
                    getOrgs(currOrgId,searchEdit.text.toString())
                    // Returning true consumes the search action; other actions fall through to
                    // default handling.
                    true
                }else{
                    false
                }
            }

            sure.setOnClickListener {
                LogUtils.e("select unit : $selectVunit select unit name : $selectVuitName")
                // With nothing picked, the result falls back to the level shown (the unit passed in
                // through the intent, or the one chosen in the dialog).
                if(TextUtils.isEmpty(selectVunit) && TextUtils.isEmpty(selectVuitName)){
                    selectVunit = currOrgId
                    selectVuitName = currOrgName
                }
                // After posting, SelectUnitActivity is removed from the stack by name, so both
                // screens close together.
                EventBus.getDefault().post(SubUnitEvent(selectVunit,selectVuitName))
                ActivityStackManager.getManager().removeByName("SelectUnitActivity")
                finish()
            }

        }
    }

    override fun initBundleData() {
        intent?.apply {
            // Both extras are required, and a missing one throws here; initView later reads
            // currOrgId and currOrgName, so they must be set first.
            orgId = getStringExtra("orgId")!!
            orgName = getStringExtra("orgName")!!
            currOrgId = orgId
            currOrgName = orgName
        }
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.sub_unit)

        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        // The adapter wraps the same list object that getOrgs clears and refills, so notifying it
        // shows the new data.
        adapter = object : CommonAdapter<UnitBean>(mContext, R.layout.unit_item,list){
            override fun convert(holder: ViewHolder, o: UnitBean, position: Int) {
                holder.setText(R.id.name, o.name)
                // For example, if selectVunit is "12", only rows with orgId "12" turn light blue
                // and all others stay black.
                holder.setTextColor(R.id.name, getColor(if(o.orgId == selectVunit) R.color.ligth_blue else R.color.black))

                holder.setOnClickListener(R.id.unit_item, View.OnClickListener {
                    selectVuitName = o.name
                    selectVunit = o.orgId
                    holder.setTextColor(R.id.name, getColor(R.color.ligth_blue))
                    // Rebinding every row lets convert turn the previously highlighted row back to
                    // black.
                    notifyDataSetChanged()
                })
            }
        }
        binding.recycler.adapter = adapter

        binding.unitLevel.text = currOrgName

        // The first load uses an empty search condition.
        getOrgs(currOrgId,"")
    }

    override fun initData() {

    }

    fun getOrgs(orgIdStr : String,condtion : String){
        // The server receives the parent id as "unitId" and the search text as "unitname".
        val params = mutableMapOf("unitId" to orgIdStr,"unitname" to condtion)
        LogUtils.e("params : $params")
        val callback = object : ResultCallback<List<UnitBean>>{
            override fun result(t: List<UnitBean>) {
                list.clear()
                list.addAll(t)
                // With zero results the empty tip is shown and the content is hidden; any result
                // reverses this.
                binding.emptyTip.visibility = if(list.size > 0) View.GONE else View.VISIBLE
                binding.content.visibility = if(list.size > 0) View.VISIBLE else View.GONE
                adapter?.notifyDataSetChanged()
            }
        }
        doHttpWork("volunteer/api/userInfo/getUnitByParentId", params, callback)
    }
}
