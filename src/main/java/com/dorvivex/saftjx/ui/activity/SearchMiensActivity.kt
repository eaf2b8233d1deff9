/*
 * Filter screen that lets the user pick a quick scope or build a keyword search, then hands the
 * choice back to the calling screen with setResult and finish. The incoming keyword, stype and
 * vpclass extras are parsed into two six-slot selection arrays. Two three-column grids draw and
 * toggle those arrays: the field grid allows at most one pick, and the category grid allows
 * several. Reset clears both arrays, and the query button joins them back into stype and vpclass
 * strings. The adapters read the array properties on every bind, so assigning a new array shows up
 * on the next rebind.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivitySearchMiensBinding
import com.dorvivex.saftjx.expansion.getColor as getResColor
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.ruffian.library.widget.RTextView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class SearchMiensActivity : BaseActivity() {
    private var searchAdapter: CommonAdapter<String>? = null
    private var typeAdapter: CommonAdapter<String>? = null
    private var userBean: UserBean? = null
    /**
     * The first access inflates the layout and calls setContentView with its root, so whichever
     * init method touches binding first installs this view.
     */
    private val binding: ActivitySearchMiensBinding by lazy {
        ActivitySearchMiensBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val listSearch: MutableList<String> = mutableListOf()
    private val listType: MutableList<String> = mutableListOf()
    /**
     * Slot i holds the string of i + 1 while grid item i is selected; null or an empty string both
     * count as unselected, because every check uses TextUtils.isEmpty.
     */
    var typeResultArr = arrayOfNulls<String>(6)
    var searchResultArr = arrayOfNulls<String>(6)
    private var keyword = ""




    override fun initEvent() {
        // 点击返回
        binding.header.back.setOnClickListener { finish() }

        // Quick-scope buttons return at once with their own result code (10, 11 or 12) and
        // querytype value, and send no keyword, stype or vpclass extras.
        binding.myactive.setOnClickListener {
            val intent = Intent()
            intent.putExtra("querytype", "1")
            intent.putExtra("filter", "筛选条件：我的活动")
            setResult(10, intent)
            finish()
        }

        binding.myunit.setOnClickListener {
            // A null userBean also reaches the toast, because TextUtils.isEmpty treats null as
            // empty.
            if (TextUtils.isEmpty(userBean?.vunit)) {
                showToast("您还没有加入单位")
            }else{
                val intent = Intent()
                intent.putExtra("querytype", "2")
                intent.putExtra("filter", "筛选条件：我的单位")
                setResult(11, intent)
                finish()
            }
        }
        // This button is shown only for roleId "4" (see initView), so this result is reachable
        // only for that role.
        binding.under.setOnClickListener {
            val intent = Intent()
            intent.putExtra("querytype", "3")
            intent.putExtra("filter", "筛选条件：辖区本级")
            setResult(12, intent)
            finish()
        }

        // 重置
        binding.reset.setOnClickListener{
            // Fresh arrays replace the old ones, and the adapters see them on rebind because
            // convert reads the properties rather than a captured array.
            typeResultArr = arrayOfNulls(6)
            searchResultArr = arrayOfNulls(6)
            binding.input.setText("")
            typeAdapter?.notifyDataSetChanged()
            searchAdapter?.notifyDataSetChanged()
        }



        // 点击查询
        binding.sure.setOnClickListener{

            var sb1 = java.lang.StringBuilder()
            // The last slot is skipped, so only the first five can add to stype; with single
            // selection this gives one digit, e.g. "2" when the second field is picked.
            for ((i, v) in searchResultArr.withIndex()){
                if (i < searchResultArr.size -1 ){
                    if (!TextUtils.isEmpty(v)){
                        sb1.append(v)
                    }
                }
            }
            val stype = sb1.toString()
            val keyword = binding.input.text.toString()
            // A chosen search field with an empty keyword blocks the query; a keyword with no
            // field, or neither, is allowed.
            if (!TextUtils.isEmpty(stype) && TextUtils.isEmpty(keyword)){
                showToast("请输入您要查询的关键字")
                return@setOnClickListener
            }


            var sb = java.lang.StringBuilder()
            // Each selected slot except the last is followed by a comma, so picking items 1 and 3
            // gives "1,3,"; initBundleData skips the empty trailing piece when it parses the
            // string back.
            for ((i, v) in typeResultArr.withIndex()){
                if (i < typeResultArr.size -1 ){
                    if (!TextUtils.isEmpty(v)){
                        sb.append(v).append(",")
                    }
                }else{
                    if (!TextUtils.isEmpty(v)){
                        sb.append(v)
                    }
                }
            }
            val vpclass = sb.toString()

            val intent = Intent()
            intent.putExtra("querytype", "")
            intent.putExtra("keyword", keyword)
            intent.putExtra("stype",stype)
            intent.putExtra("vpclass", vpclass)
            // Code 16 with an empty querytype marks a keyword or category search rather than a
            // quick scope.
            setResult(16, intent)
            finish()
        }

        // 展开/收起筛选区域
        binding.sorhIcon.setOnClickListener {
            // One flag drives all six views and the icon, so they always switch together; the
            // current visibility of searchLayout decides the direction.
            val visible = binding.searchLayout.visibility == View.VISIBLE
            binding.searchLayout.visibility = if (visible){View.GONE}else{View.VISIBLE}
            binding.recyclerSearch.visibility = if (visible){View.GONE}else{View.VISIBLE}
            binding.typeTv.visibility = if (visible){View.GONE}else{View.VISIBLE}
            binding.recyclerType.visibility = if (visible){View.GONE}else{View.VISIBLE}
            binding.sure.visibility = if (visible){View.GONE}else{View.VISIBLE}
            binding.reset.visibility = if (visible){View.GONE}else{View.VISIBLE}

            binding.sorhIcon.setBackgroundResource(if(visible){R.drawable.search_show}else{R.drawable.search_hide})
            binding.scroll.postInvalidate()

        }

    }

    override fun initBundleData() {
        // 开始赋值
        val intent: Intent? = intent as Intent?
        if (intent != null) {
            keyword = intent.getStringExtra("keyword") ?: ""
            val stypes = intent.getStringExtra("stype") ?: ""
            if (!TextUtils.isEmpty(stypes)){
                // Each non-blank piece must be an integer from 1 to 6, or toInt or the array index
                // throws; "2" sets searchResultArr[1] = "2", which matches what the grid click
                // writes.
                for (type in stypes.split(",".toRegex()).toTypedArray()){
                    if (type.isNotBlank()) searchResultArr[type.toInt() - 1] = type
                }
            }
            val vpclass = getIntent().getStringExtra("vpclass") ?: ""
            if (!TextUtils.isEmpty(vpclass)){
                for (type in vpclass.split(",".toRegex()).toTypedArray()){
                    if (type.isNotBlank())
                        typeResultArr[type.toInt() - 1] = type
                }
            }
        }
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.search)

        // Reads userBean, which initData loads; if it is still null here, the button stays hidden.
        binding.under.visibility = if ("4" == userBean?.roleId) View.VISIBLE else View.GONE

        // Reads the keyword extra stored by initBundleData, which is empty unless that ran
        // earlier.
        binding.input.setText(keyword)


        binding.recyclerSearch.apply {
            setItemAnimator(DefaultItemAnimator())
            layoutManager = GridLayoutManager(this@SearchMiensActivity.mContext, 3)
            isNestedScrollingEnabled = false
            searchAdapter =
                object : CommonAdapter<String>(this@SearchMiensActivity.mContext, R.layout.mien_search_grid_item, listSearch) {
                    override fun convert(holder: ViewHolder, o: String?, position: Int) {
                        val view = holder.getView<RTextView>(R.id.item)
                        view.text = o
                        // Colours follow the array slot for this position, so selection survives
                        // view recycling and rebinds after reset or notifyDataSetChanged.
                        if (TextUtils.isEmpty(searchResultArr[position])){
                            view.helper.setBackgroundColorNormal(getResColor(R.color.mien_gird_unselect_bg))
                            view.setTextColor(getResColor(R.color.gray))
                        }else{
                            view.helper.setBackgroundColorNormal(getResColor(R.color.report_status_ybj))
                            view.setTextColor(getResColor(R.color.white))
                        }


                        // 单选：先清空已选项再选中当前项
                        holder.setOnClickListener(R.id.item) {
                            // The old value is saved before the whole array is replaced, so a
                            // second tap on the same item turns it off instead of picking it
                            // again.
                            val wasSelected = searchResultArr[position]
                            searchResultArr = arrayOfNulls<String>(6)
                            // The rebind this requests happens on a later layout pass, so it sees
                            // the value written just below and clears the highlight on the
                            // previously picked item.
                            searchAdapter?.notifyDataSetChanged()
                            if (TextUtils.isEmpty(wasSelected)){
                                searchResultArr[position] = (position + 1).toString()
                                view.helper.setBackgroundColorNormal(getResColor(R.color.report_status_ybj))
                                view.setTextColor(getResColor(R.color.white))
                            }else{
                                searchResultArr[position] = ""
                                view.helper.setBackgroundColorNormal(getResColor(R.color.mien_gird_unselect_bg))
                                view.setTextColor(getResColor(R.color.gray))
                            }
                        }
                    }
                }
            adapter = searchAdapter
        }

        binding.recyclerType.apply {
            setItemAnimator(DefaultItemAnimator())
            layoutManager = GridLayoutManager(this@SearchMiensActivity.mContext, 3)
            isNestedScrollingEnabled = false

            typeAdapter = object :
                CommonAdapter<String>(this@SearchMiensActivity.mContext, R.layout.mien_search_grid_item, listType) {
                override fun convert(holder: ViewHolder, o: String?, position: Int) {
                    val view = holder.getView<RTextView>(R.id.item)
                    view.text = o
                    if (TextUtils.isEmpty(typeResultArr[position])){
                        view.helper.setBackgroundColorNormal(getResColor(R.color.mien_gird_unselect_bg))
                        view.setTextColor(getResColor(R.color.gray))
                    }else{
                        view.helper.setBackgroundColorNormal(getResColor(R.color.report_status_ybj))
                        view.setTextColor(getResColor(R.color.white))
                    }

                    holder.setOnClickListener(R.id.item){
                        // Multi-select toggle: only this slot changes, and the view is recoloured
                        // directly without notifying the adapter.
                        if (TextUtils.isEmpty(typeResultArr[position])){
                            typeResultArr[position] = (position + 1).toString()
                            view.helper.setBackgroundColorNormal(getResColor(R.color.report_status_ybj))
                            view.setTextColor(getResColor(R.color.white))
                        }else{
                            typeResultArr[position] = ""
                            view.helper.setBackgroundColorNormal(getResColor(R.color.mien_gird_unselect_bg))
                            view.setTextColor(getResColor(R.color.gray))
                        }
                    }
                }

            }
            adapter = typeAdapter
        }
    }

    override fun initData() {
        // userBean stays null when nothing is stored under "user_key", which hides the under
        // button and makes the unit button show its toast.
        userBean = SharedPreferencesUtil.getBean(this@SearchMiensActivity.mContext, "user_key", UserBean::class.java)
        // List order sets the codes sent back: item at position i is sent as i + 1, so "维护公共安全" is
        // "1" and "其他志愿活动" is "6". Reordering these lines changes the meaning of stored vpclass
        // values.
        listType.add("维护公共安全")
        listType.add("组织治安巡逻")
        listType.add("化解矛盾纠纷")
        listType.add("关爱特殊群体")
        listType.add("开展平安宣传")
        listType.add("其他志愿活动")
        // Only four fields fill a six-slot array, so search slots 4 and 5 stay unused.
        listSearch.add("活动名称")
        listSearch.add("发起单位")
        listSearch.add("联系人")
        listSearch.add("联系电话")
    }

    override fun getContentViewId(): Int = R.layout.activity_search_miens

}
