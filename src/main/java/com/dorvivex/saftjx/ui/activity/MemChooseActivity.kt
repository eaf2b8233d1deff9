/*
 * Shows a paged list of people for one vpid and, depending on the integer mode in type, lets the
 * user tick entries into listGood (0) or listBad (2), or only view them (1). initBundleData reads
 * vpid, type and the already chosen good and bad lists, initView builds the adapter and starts the
 * first load, and getPersonList fetches pages, drops people already placed in the other list and
 * fills sourceList. Item taps toggle membership in the active list, and the confirm button returns
 * that list to the caller.
 */
package com.dorvivex.saftjx.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.PartInPerson
import com.dorvivex.saftjx.bean.VserhourBean
import com.dorvivex.saftjx.databinding.ActivityMemChooseBinding
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MemChooseActivity: BaseActivity() {

    /**
     * One-based page sent as "page": reset to 1 on refresh, raised on load more, and lowered again
     * when a load-more request fails.
     */
    private var pageNo: Int = 1
    private var rows: Int = 30
    private var vpid: String = ""
    private var titleStr: String = "选择志愿者"
    /**
     * The first access inflates the layout and calls setContentView as a side effect, so the
     * screen's content is attached by whichever code touches binding first.
     */
    private val binding by lazy {
        ActivityMemChooseBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * The adapter is handed this same list, so changes made to it in place show up after
     * notifyDataSetChanged.
     */
    private val sourceList = arrayListOf<VserhourBean>()
    private var adapter: CommonAdapter<VserhourBean>? = null

    // 0：表现优秀，1：表现一般，2：表现差(未到)
    var type = 0

    /**
     * The two selections, matched by vid and seeded from the intent; which one is edited depends
     * on type.
     */
    var listGood: ArrayList<VserhourBean> = arrayListOf()
    private var listBad: ArrayList<VserhourBean> = arrayListOf()

    override fun getContentViewId() = R.layout.activity_mem_choose

    override fun initView() {

        binding.refresh.setEnableLoadMore(true)

        binding.header.title.text = titleStr

        // Mode 1 hides the confirm button, and its item taps are ignored further down.
        binding.sure.visibility = if(1==type) View.GONE else View.VISIBLE

        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        adapter =
            object : CommonAdapter<VserhourBean>(mContext, R.layout.mem_choose_item, sourceList) {
                @SuppressLint("NotifyDataSetChanged")
                override fun convert(holder: ViewHolder, bean: VserhourBean, position: Int) {
                    val head = holder.getView<ImageView>(R.id.logo)
                    val s = "https://app.example/${bean.vlogo}"
                    Glide.with(mContext).load(s)
                        .apply(
                            RequestOptions()
                                .fitCenter()
                                .placeholder(R.drawable.default_head)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        ).into(head)

                    holder.setText(R.id.name, bean.vname)
                    // The check mark shows whether this vid is in the list for the current mode,
                    // so in mode 1 it is always hidden.
                    if (isChoose(bean.vid)) {
                        holder.setVisible(R.id.check, true)
                    } else {
                        holder.setVisible(R.id.check, false)
                    }

                    // A tap adds the person if absent and removes them if present, then redraws
                    // all rows so every check mark matches the lists.
                    holder.setOnClickListener(R.id.item, View.OnClickListener {
                        if (1 == type) {
                            return@OnClickListener
                        }
                        if (isChoose(bean.vid)) {
                            removeFromChoose(bean.vid)
                        } else {
                            if (type == 0) {
                                listGood.add(bean)
                            } else if (2 == type) {
                                listBad.add(bean)
                            }
                        }
                        notifyDataSetChanged()
                    })
                }
            }
        binding.recycler.adapter = adapter //为RecyclerView指定adapter

        getPersonList("fresh")
    }

    override fun initEvent() {

        binding.header.back.setOnClickListener {
            finish()
        }
        // The result code is type itself, so the caller can tell whether the "result" extra holds
        // the good or the bad list.
        binding.sure.setOnClickListener {
            val intent = Intent()
            if (type == 0) {
                intent.putExtra("result", listGood)
            } else if (type == 2) {
                intent.putExtra("result", listBad)
            }
            setResult(type, intent)
            finish()
        }

        // Refresh reloads page 1 and replaces the rows; load more fetches the next page and
        // appends it.
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getPersonList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getPersonList("fresh")
            }
        })
    }

    override fun initBundleData() {
        val intent = intent
        if (intent != null) {
            vpid = intent.getStringExtra("vpid")!!
            // Without a "type" extra the screen falls back to mode 1, the view-only mode.
            type = intent.getIntExtra("type", 1)
            val good =
                intent.getSerializableExtra("good") as ArrayList<VserhourBean> //通过getSerializableExtra调用相应的方法将其转型为对象类型
            val bad = intent.getSerializableExtra("bad") as ArrayList<VserhourBean>
            // Clearing first keeps a second call from doubling the entries.
            listGood.clear()
            listBad.clear()
            listGood.addAll(good)
            listBad.addAll(bad)
        }
    }

    override fun initData() {
        // Any type other than 0, 1 or 2 keeps the default title.
        when (type) {
            0 -> {
                titleStr = "表现优秀志愿者"
            }
            1 -> {
                titleStr = "表现一般志愿者"
            }
            2 -> {
                titleStr = "表现差(未到)志愿者"
            }
        }
    }

    /**
     * Linear scan by vid over the list for the current mode; mode 1 always yields false.
     */
    internal fun isChoose(id: String): Boolean {
        if (type == 0) {
            for (l in listGood) {
                if (l.vid == id) {
                    return true;
                }
            }
        } else if (2 == type) {
            for (l in listBad) {
                if (l.vid == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes every entry with this vid, not just the first.
     */
    internal fun removeFromChoose(id: String) {
        if (type == 0) {
            val iterator = listGood.iterator()
            while (iterator.hasNext()) {
                val l = iterator.next()
                if (l.vid == id) {
                    iterator.remove()
                }
            }
        } else if (2 == type) {
            val iterator = listBad.iterator()
            while (iterator.hasNext()) {
                val l = iterator.next()
                if (l.vid == id) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * This parameter shadows the field type, so inside the callback below type means "fresh" or
     * "more", not the selection mode.
     */
    private fun getPersonList(type: String) {
        if ("fresh" == type) {
            pageNo = 1
        } else if ("more" == type) {
            pageNo++
        }
        val params: MutableMap<String, Any> = mutableMapOf()
        params["vpid"] = vpid
        params["page"] = pageNo
        params["rows"] = rows

        LogUtils.e("getPersonList params : $params")

        val callback = object : ResultCallback<PartInPerson> {
            override fun fail(errCode: Int, err: String) {
                super.fail(errCode, err)
                // Undoes the increment so the next load more asks for the same page again; for
                // example a failed page 2 puts pageNo back to 1, and the retry requests 2.
                if ("more" == type && pageNo > 1) pageNo--
            }

            override fun result(t: PartInPerson) {
                // Old rows are cleared only once a refresh succeeds, so a failed refresh leaves
                // the previous list on screen.
                if ("fresh" == type) {
                    sourceList.clear()
                }
                if (t.list.isNullOrEmpty().not()) {
                    // Removes people already placed in the other list before they are shown.
                    val listExceptByType = getListExceptByType(t.list!!)
                    if (listExceptByType != null) {
                        sourceList.addAll(listExceptByType)
                    }
                }
                adapter?.notifyDataSetChanged()
            }

            // Runs for both kinds of load, so it ends both the refresh and the load-more
            // indicators.
            override fun complete() {
                finishFresh()
            }
        }
        // rxLifeScope ties the request to the activity's lifecycle; the remaining arguments are
        // the error, start and finally handlers built from the callback.
        rxLifeScope.launch({
            val await = RxHttp.postForm("volunteer/api/activity/getActivityPersonById")
                .addAll(params)
                .toParser<PartInPerson>(object : ResponseParser<PartInPerson>() {
                })
                .await()
            callback.result(await)
        }, callback.httpError(this, false), callback.httpStart(this, true), callback.httpFinally(this, callback))
    }

    /**
     * 结束刷新
     */
    private fun finishFresh() {
        // Both are called because the same method ends whichever load was running.
        binding.refresh.finishRefresh()
        binding.refresh.finishLoadMore()
    }

    /**
     * 去掉已经在其他已选列表中的数据。
     */
    private fun getListExceptByType(list: MutableList<VserhourBean>): MutableList<VserhourBean>? {
        // Filters the given list in place so nobody shows up in both selections: mode 0 drops
        // people in listBad, mode 2 drops people in listGood, and mode 1 drops both. For example,
        // in mode 0 with server vids A, B, C and B in listBad, only A and C remain.
        when (type) {
            0 -> {
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val l = iterator.next()
                    for (b in listBad) {
                        if (l.vid == b.vid) {
                            iterator.remove()
                        }
                    }
                }
            }
            1 -> {
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val l = iterator.next()
                    for (b in listBad) {
                        if (l.vid == b.vid) {
                            iterator.remove()
                        }
                    }
                }

                val iterator1 = list.iterator()
                while (iterator1.hasNext()) {
                    val l = iterator1.next()
                    for (b in listGood) {
                        if (l.vid == b.vid) {
                            iterator1.remove()
                        }
                    }
                }
            }
            2 -> {
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val l = iterator.next()
                    for (b in listGood) {
                        if (l.vid == b.vid) {
                            iterator.remove()
                        }
                    }
                }
            }
        }
        // The same list object that was passed in is returned, and it is never null.
        return list
    }

}
