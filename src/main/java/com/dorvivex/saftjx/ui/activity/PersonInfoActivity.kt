/*
 * Shows a person's home page: it reads a person id from the launching intent, requests profile and
 * activity data from one endpoint, and fills the header views, a five-column skill grid and a
 * vertical activity list. getPersonInfo is called once with "fresh" from initView, then with
 * "more" each time the refresh layout asks to load more. The page field is shared by those calls;
 * it is raised before a load-more request and lowered again if that request fails. Both lists are
 * changed in place and their adapters are then notified.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.ActiveDetailBean
import com.dorvivex.saftjx.bean.PersonInfoBean
import com.dorvivex.saftjx.databinding.ActivityPersonInfoBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.StringUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class PersonInfoActivity() : BaseActivity() {
    private var skillList: MutableList<String> = mutableListOf()
    private var skillAdapter: CommonAdapter<String>? = null
    private val activeList: MutableList<ActiveDetailBean> = mutableListOf()
    private var contentAdapter: CommonAdapter<ActiveDetailBean>? = null
    /**
     * Page number sent with each request. It starts at 1, onLoadMore raises it before requesting,
     * and fail lowers it again for "more" calls, so a retry asks for the same page.
     */
    private var page: Int = 1

    /**
     * Person id sent as "vid"; stays empty if the intent has no such extra.
     */
    private var vid: String = ""

    // Inflates the binding reflectively and sets it as the content view on first access
    private val binding by lazy {
        // The generated static inflate(LayoutInflater) is looked up by reflection and invoked with
        // a null receiver. Because setContentView runs inside the lazy block, the first access to
        // binding also installs this layout.
        val inflated = ActivityPersonInfoBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPersonInfoBinding
        setContentView(inflated.root)
        inflated
    }

    override fun initBundleData() {
        vid = intent?.getStringExtra("vid") ?: ""
    }

    override fun getContentViewId() = R.layout.activity_person_info

    override fun initView() {
        binding.header.title.text = "个人主页"
        // Pull-to-refresh is off, so onRefresh never matters and only the load-more path requests
        // later pages.
        binding.refresh.setEnableRefresh(false)

        binding.recyclerSkill.itemAnimator = DefaultItemAnimator()
        binding.recyclerSkill.layoutManager = GridLayoutManager(mContext, 5)
        binding.recyclerSkill.isNestedScrollingEnabled = false
        binding.recyclerSkill.setHasFixedSize(true)
        // skillList is handed to the adapter and later filled in place, followed by
        // notifyDataSetChanged, instead of being replaced.
        skillAdapter = object : CommonAdapter<String>(mContext, R.layout.info_skill_item, skillList) {
            override fun convert(holder: ViewHolder, item: String?, position: Int) {
                holder.setText(R.id.item, item)
            }
        }
        binding.recyclerSkill.adapter = skillAdapter

        binding.recyclerContent.itemAnimator = DefaultItemAnimator()
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerContent.layoutManager = layoutManager
        binding.recyclerContent.isNestedScrollingEnabled = false
        contentAdapter = object : CommonAdapter<ActiveDetailBean>(mContext, R.layout.person_active_item, activeList) {
            override fun convert(holder: ViewHolder, item: ActiveDetailBean, position: Int) {
                // Start and end timestamps use the same pattern and are joined with " 至 " into a
                // single line of text.
                val time = DateUtils.transLongToStringDate(item.vpbegin, "yyyy-MM-dd HH:mm:ss") +
                        " 至 " + DateUtils.transLongToStringDate(item.vpend, "yyyy-MM-dd HH:mm:ss")
                holder.setText(R.id.title, item.vpname)
                holder.setText(R.id.address, item.vpaddress)
                holder.setText(R.id.time, time)
                // Tapping a row opens ActiveDetailActivity, passing that row's vpid under the key
                // "vpid".
                holder.setOnClickListener(R.id.item, View.OnClickListener {
                    val intent = Intent(mContext, ActiveDetailActivity::class.java)
                    intent.putExtra("vpid", item.vpid)
                    startActivity(intent)
                })
            }
        }
        binding.recyclerContent.adapter = contentAdapter

        // First load; "fresh" replaces the activity list and fills the skill grid.
        getPersonInfo("fresh")
    }

    private fun getPersonInfo(type: String) {
        val params: MutableMap<String, Any?> = mutableMapOf()
        params["vid"] = vid
        // Fixed page size of 10 rows per request.
        params["rows"] = 10
        params["page"] = page

        LogUtils.e("params : $params")

        val callback = object : ResultCallback<PersonInfoBean> {
            override fun fail(code: Int, msg: String) {
                // A failed "fresh" call leaves page unchanged.
                if ("more" == type) page -= 1
                super.fail(code, msg)
            }

            override fun result(data: PersonInfoBean) {
                    // Header fields are rewritten on every response, including load-more pages.
                    binding.ryzs.text = data.findnum
                    binding.hdzs.text = data.activitynum
                    binding.yxzyz.text = data.points
                    binding.gender.setBackgroundResource(if("男" == data.vsex) R.drawable.boy else R.drawable.gril)
                    Glide.with(mContext).load("https://portal.example/" + data.headportrait)
                        .apply(RequestOptions().fitCenter().placeholder(R.drawable.default_head)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                        ).into(binding.logo)

                    // Characters up to and including space are trimmed from both ends. If nothing
                    // is left, the mobile number is shown instead.
                    val name = StringUtils.getNotNullString(data.vname).trim { it <= ' ' }
                    binding.name.text = name.ifEmpty { data.vmobile }

                    // Only the codes "4" and "5" show the flag, each with its own drawable. Any
                    // other value, including null, hides it.
                    when(data.vjobyear) {
                        "4" -> {
                            binding.adminFlag.visibility = View.VISIBLE
                            binding.adminFlag.setBackgroundResource(R.drawable.zzadminflag)
                        }
                        "5" -> { // 5是单位
                            binding.adminFlag.visibility = View.VISIBLE
                            binding.adminFlag.setBackgroundResource(R.drawable.unitadminflag)
                        }
                        else -> {
                            binding.adminFlag.visibility = View.GONE
                        }
                    }

                    binding.dh.visibility = if("党员" == data.vpolitical) View.VISIBLE else View.GONE

                    // Skills are added only on a "fresh" load, so load-more responses do not add
                    // duplicate tags. The text is split on single spaces, so "a b c" gives three
                    // tags. An empty specialty hides the grid on any response.
                    val specialty = data.vspecialty ?: ""
                    if(specialty.isNotEmpty()) {
                        if("fresh" == type) {
                            skillList.addAll(specialty.trim { it <= ' ' }.split(" ".toRegex()))
                            skillAdapter?.notifyDataSetChanged()
                            binding.recyclerSkill.visibility = View.VISIBLE
                        }
                    } else {
                        binding.recyclerSkill.visibility = View.GONE
                    }

                    // A null or blank value shows a fixed fallback text.
                    binding.natrue.text = if(data.vnature.isNullOrBlank()) "暂无单位信息" else data.vnature
                    binding.phone.text = StringUtils.getHidePhone(data.vmobile)

                    // "fresh" clears the list first, while "more" appends, so pages pile up in the
                    // order they arrive. A null activitys adds nothing, but the adapter is still
                    // notified.
                    if("fresh" == type) { activeList.clear() }
                    if (data.activitys != null) activeList.addAll(data.activitys)
                    contentAdapter?.notifyDataSetChanged()
            }

            override fun complete() {
                // Both indicators are stopped, whichever one was running.
                binding.refresh.finishRefresh()
                binding.refresh.finishLoadMore()
            }
        }

        doHttpWork<PersonInfoBean>(url = "volunteer/api/userInfo/queryPersonHome", map = params, result = callback)
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { view -> finish() }
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            // Left empty because refresh was disabled in initView.
            override fun onRefresh(refreshLayout: RefreshLayout) { }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request; the fail callback undoes it for "more".
                page += 1
                getPersonInfo("more")
            }

        })
    }

    /**
     * Nothing to do here; the first request is made from initView.
     */
    override fun initData() {
    }
}
