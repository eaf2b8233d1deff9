/*
 * Lets the user pick an organisational unit from a server-provided list and returns the chosen
 * name and id to the calling screen. Every list load goes through getUnitList, which sends the
 * current org id plus the search box text and then refills the shared list that the adapter
 * renders. The org id starts as the fixed value "36", can be replaced through AreaLevelDialog, and
 * is reused by each search edit and IME search action. Tapping a row records selectUnitName and
 * selectUnitOrgId and highlights it, and the confirm button returns those two values.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UnitBean
import com.dorvivex.saftjx.databinding.ActivitySelectUnitBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.widget.AreaLevelDialog
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class SelectUnitActivity : BaseActivity() {

    // Inflates the view binding on first access and sets it as the content view
    private val binding by lazy {
        ActivitySelectUnitBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Stays null until initView runs, so callbacks that fire earlier skip the refresh through the
     * safe call.
     */
    private var adapter: CommonAdapter<UnitBean>? = null

    private val list: MutableList<UnitBean> = mutableListOf()

    /**
     * Set only by a row tap; the confirm button requires both this and selectUnitOrgId to be
     * non-empty.
     */
    private var selectUnitName: String = ""

    private var selectUnitOrgId: String = ""

    /**
     * The org id that all reloads use; getUnitList is skipped while it is empty.
     */
    private var orgIdSelect: String = ""

    override fun getContentViewId() = R.layout.activity_select_unit

    override fun initBundleData() {

    }

    override fun initView() {
        binding.header.title.text = getString(R.string.select_unit)

        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        // The adapter is bound to the same list instance that getUnitList clears and refills, so a
        // refresh only needs a notify call.
        adapter = object : CommonAdapter<UnitBean>(mContext, R.layout.unit_item, list) {
            override fun convert(holder: ViewHolder, t: UnitBean, position: Int) {
                holder.setText(R.id.name, t.name)
                // A unum of "1" marks a row with sub-units; it shows the arrow and makes a tap
                // open SubUnitActivity.
                if ("1" == t.unum) {
                    holder.setVisible(R.id.unit_arrow, true)
                } else {
                    holder.setVisible(R.id.unit_arrow, false)
                }

                // Highlighting is derived from selectUnitOrgId at bind time, so recycled rows keep
                // the correct colour.
                if (t.orgId == selectUnitOrgId) {
                    holder.setTextColor(R.id.name,com.dorvivex.saftjx.expansion.getColor(R.color.ligth_blue))
                } else {
                    holder.setTextColor(R.id.name,com.dorvivex.saftjx.expansion.getColor(R.color.black))
                }

                // The `!!` makes a tap throw if the row's name or orgId is null.
                holder.setOnClickListener(R.id.unit_item) {
                    selectUnitName = t.name!!
                    selectUnitOrgId = t.orgId!!
                    holder.setTextColor(R.id.name,com.dorvivex.saftjx.expansion.getColor(R.color.ligth_blue))
                    // Rebinding every row is what clears the highlight from the previously
                    // selected row.
                    notifyDataSetChanged()
                    // The row is still stored as the selection before the sub-unit screen opens.
                    if ("1" == t.unum) {
                        val intent = Intent(mContext, SubUnitActivity::class.java)
                        intent.putExtra("orgId", t.orgId)
                        intent.putExtra("orgName", t.name)
                        startActivity(intent)
                    }
                }
            }
        }
        binding.recycler.adapter = adapter

        // Stored before the first load so later searches query the same org id.
        orgIdSelect = "36"

        getUnitList("36")

        binding.unitLevel.text = "江西省"

    }

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }

        binding.sure.setOnClickListener {
            // Both values come only from a row tap, so confirming before any tap shows the toast
            // instead.
            if (!TextUtils.isEmpty(selectUnitName) && !TextUtils.isEmpty(selectUnitOrgId)) {
                val resultIntent = Intent()
                resultIntent.putExtra("selectUnitName", selectUnitName)
                resultIntent.putExtra("selectUnitOrgId", selectUnitOrgId)
                // The extras travel with RESULT_CANCELED, so the caller must read the data without
                // depending on RESULT_OK.
                setResult(RESULT_CANCELED, resultIntent)
                finish()
            } else {
                showToast("请选择您的单位")
            }

        }

        binding.unitLevel.setOnClickListener {
            val dialog = AreaLevelDialog(mContext)
            dialog.setResultCallback(object :AreaLevelDialog.ResultCallback{
                override fun onResult(data: Bundle) {
                    val orgName = data.getString("orgName")
                    // When the dialog gives no orgId, the handler returns early, and the previous
                    // org id and label stay unchanged.
                    val orgId = data.getString("orgId") ?: return
                    orgIdSelect = orgId
                    binding.unitLevel.text = orgName
                    getUnitList(orgIdSelect)
                }
            })
            dialog.showDialog(null)
            // Called after showDialog, so the dialog is already visible when it receives the "2"
            // level.
            dialog.setResultLevel("2")
        }

        binding.searchEdit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Each edit triggers a request; typing "abc" sends three requests with unitname "a",
            // "ab" and "abc".
            override fun afterTextChanged(p0: Editable?) {
                getUnitList(orgIdSelect)
            }

        })

        binding.searchEdit.setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(p0: TextView?, actionId: Int, p2: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    // The `!!` throws when no view has focus.
                    manager.hideSoftInputFromWindow(
                        currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )

                    getUnitList(orgIdSelect)
                    return true
                }
                return false
            }
        })
    }

    override fun initData() {

    }

    /**
     * 获取单位列表
     */
    private fun getUnitList(orgId: String) {
        // An empty id sends no request, and the current list stays on screen.
        if (TextUtils.isEmpty(orgId)) return
        val params: MutableMap<String, String> = mutableMapOf()
        params["orgId"] = orgId
        // Search text is read at call time, so dialog and search reloads both apply the current
        // filter.
        params["unitname"] = binding.searchEdit.text.toString()
        LogUtils.e("params : $params")
        val callback = object : ResultCallback<List<UnitBean>> {
            override fun result(t: List<UnitBean>) {
                // The list is replaced rather than appended, so each response fully defines what
                // is shown.
                list.clear()
                list.addAll(t)

                // An empty response hides the content and shows the empty tip; any item reverses
                // that.
                if (list.size <= 0) {
                    binding.emptyTip.visibility = View.VISIBLE
                    binding.content.visibility = View.GONE
                } else {
                    binding.emptyTip.visibility = View.GONE
                    binding.content.visibility = View.VISIBLE
                }

                adapter?.notifyDataSetChanged()
            }
        }
        // The two boolean flags keep their meaning inside doHttpWork; only the path and params are
        // set here.
        doHttpWork("volunteer/api/userInfo/getUnitsByOrg", params, callback, false, true)
    }
}
