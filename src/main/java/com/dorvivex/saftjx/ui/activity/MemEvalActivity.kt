/*
 * Loads the people taking part in an activity identified by the "vpid" extra and sorts them into
 * good, bad and normal groups for scoring. initView binds each of three five-column grids to a
 * preview list, then fetches the people; the reply fills every grid's source and puts everyone
 * into the normal group. Each group opens MemChooseActivity with its type as the request code.
 * onActivityResult replaces that group and, for good or bad, rebuilds the normal preview without
 * the chosen people. doUpload sends the good and bad ids with their scores and closes the screen
 * once the server accepts them.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.PartInPerson
import com.dorvivex.saftjx.bean.VserhourBean
import com.dorvivex.saftjx.databinding.ActivityMemEvalBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.StringUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.io.Serializable

class MemEvalActivity : BaseActivity() {
    // Inflates the layout and sets it as the content view on first access
    private val binding: ActivityMemEvalBinding by lazy {
        ActivityMemEvalBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Page 1 with 100 rows is the only request made, since neither value changes after this, so at
     * most one page of people is loaded.
     */
    private var pageNo = 1
    private var rows = 100
    /**
     * Stays empty when the intent lacks "vpid", and is then sent as-is with both requests and to
     * the chooser.
     */
    private var vpid = ""

    /**
     * Every person the server returned; showDefault and getOriginalList both read from it.
     */
    private val list = mutableListOf<VserhourBean>()
    /**
     * The full good and bad groups go to the chooser and to doUpload, while listNormal is only
     * ever stored.
     */
    private val listGood = mutableListOf<VserhourBean>()
    private val listBad = mutableListOf<VserhourBean>()
    private val listNormal = mutableListOf<VserhourBean>()

    /**
     * The adapters hold these exact lists, so they are only changed in place with clear and add
     * and then notified; assigning a new list would leave the grids showing old data.
     */
    private val listGoodLimit = mutableListOf<VserhourBean>()
    private val listBadLimit = mutableListOf<VserhourBean>()
    private val listNormalLimit = mutableListOf<VserhourBean>()

    /**
     * These stay null until initView, and every notify uses a safe call, so an update arriving
     * earlier changes no grid.
     */
    private var adapterGood: CommonAdapter<VserhourBean>? = null
    private var adapterBad: CommonAdapter<VserhourBean>? = null
    private var adapterNormal: CommonAdapter<VserhourBean>? = null

    override fun getContentViewId(): Int = R.layout.activity_mem_eval

    override fun initBundleData() {
        vpid = intent?.getStringExtra("vpid") ?: ""
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.mem_eval)

        binding.recyclerGood.itemAnimator = DefaultItemAnimator()
        // Five columns match the five-item preview limit, so each group fills at most one row.
        binding.recyclerGood.layoutManager = GridLayoutManager(mContext, 5, RecyclerView.VERTICAL, false)
        binding.recyclerGood.isNestedScrollingEnabled = false
        adapterGood = object : CommonAdapter<VserhourBean>(mContext, R.layout.mem_eval_item, listGoodLimit) {
            override fun convert(holder: ViewHolder, bean: VserhourBean, position: Int) {
                val iv: ImageView = holder.getView(R.id.logo)
                // The logo address is a fixed host followed by vlogo, and the default head image
                // shows until Glide finishes loading it.
                val url = "https://api.example/" + bean.vlogo
                Glide.with(mContext)
                        .load(url)
                        .apply(RequestOptions()
                                .fitCenter()
                                .placeholder(R.drawable.default_head)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(iv)
                holder.setText(R.id.name, bean.vname)
            }
        }
        binding.recyclerGood.adapter = adapterGood

        binding.recyclerBad.itemAnimator = DefaultItemAnimator()
        binding.recyclerBad.layoutManager = GridLayoutManager(mContext, 5, RecyclerView.VERTICAL, false)
        binding.recyclerBad.isNestedScrollingEnabled = false
        adapterBad = object : CommonAdapter<VserhourBean>(mContext, R.layout.mem_eval_item, listBadLimit) {
            override fun convert(holder: ViewHolder, bean: VserhourBean, position: Int) {
                val iv: ImageView = holder.getView(R.id.logo)
                val url = "https://api.example/" + bean.vlogo
                Glide.with(mContext)
                        .load(url)
                        .apply(RequestOptions()
                                .fitCenter()
                                .placeholder(R.drawable.default_head)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(iv)
                holder.setText(R.id.name, bean.vname)
            }
        }
        binding.recyclerBad.adapter = adapterBad

        binding.recyclerNormal.itemAnimator = DefaultItemAnimator()
        binding.recyclerNormal.layoutManager = GridLayoutManager(mContext, 5, RecyclerView.VERTICAL, false)
        binding.recyclerNormal.isNestedScrollingEnabled = false
        adapterNormal = object : CommonAdapter<VserhourBean>(mContext, R.layout.mem_eval_item, listNormalLimit) {
            override fun convert(holder: ViewHolder, bean: VserhourBean, position: Int) {
                val iv: ImageView = holder.getView(R.id.logo)
                val url = "https://api.example/" + bean.vlogo
                Glide.with(mContext)
                        .load(url)
                        .apply(RequestOptions()
                                .fitCenter()
                                .placeholder(R.drawable.default_head)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(iv)
                holder.setText(R.id.name, bean.vname)
            }
        }
        binding.recyclerNormal.adapter = adapterNormal

        // The request starts only after all three adapters exist, so showDefault's notify reaches
        // adapterNormal.
        getPersonList()
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }
        // Each group has two views that open the same chooser: type 0 is good, 1 is normal and 2
        // is bad.
        binding.normalMore.setOnClickListener {
            goChooseMem(1)
        }
        binding.normalzyz.setOnClickListener {
            goChooseMem(1)
        }
        binding.badMore.setOnClickListener {
            goChooseMem(2)
        }
        binding.badzyz.setOnClickListener {
            goChooseMem(2)
        }
        binding.goodMore.setOnClickListener {
            goChooseMem(0)
        }
        binding.goodzyz.setOnClickListener {
            goChooseMem(0)
        }
        binding.sure.setOnClickListener {
            doUpload()
        }
    }

    private fun goChooseMem(type: Int) {
        val intent = Intent(mContext, MemChooseActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("vpid", vpid)
        // mutableListOf builds an ArrayList, so the cast succeeds and the chooser gets the current
        // good and bad groups.
        intent.putExtra("good", listGood as Serializable)
        intent.putExtra("bad", listBad as Serializable)
        // The request code equals the type, and onActivityResult uses it to pick which group to
        // replace.
        startActivityForResult(intent, type)
    }

    override fun initData() {
    }

    private fun getPersonList() {
        val param = mutableMapOf<String, Any>()
        param["vpid"] = vpid
        param["page"] = pageNo
        param["rows"] = rows
        LogUtils.e("getPersonList params : $param")
        val callback = object : ResultCallback<PartInPerson> {
            override fun result(t: PartInPerson) {
                list.clear()
                // A null or empty reply leaves list empty, so showDefault clears the normal grid.
                if (t.list != null && t.list.isNotEmpty()) {
                    list.addAll(t.list)
                }
                showDefault()
            }
        }
        doHttpWork<PartInPerson>("volunteer/api/activity/getActivityPersonById", param, false, callback)
    }

    /**
     * With 8 people, listNormal gets all 8 and the preview gets the first 5; with 3 people, both
     * get 3.
     */
    private fun showDefault() {
        listNormal.clear()
        for (bean in list) {
            listNormal.add(bean)
        }
        listNormalLimit.clear()
        val min = if (list.size < 5) list.size else 5
        for (i in 0 until min) {
            listNormalLimit.add(list[i])
        }
        adapterNormal?.notifyDataSetChanged()
    }

    /**
     * Returns a new list, so the removals in refreshNormalMem leave list unchanged.
     */
    private fun getOriginalList(): MutableList<VserhourBean> {
        val listGet = mutableListOf<VserhourBean>()
        for (bean in list) {
            listGet.add(bean)
        }
        return listGet
    }

    /**
     * Copies everyone, drops each person whose vid appears in listGood or listBad, and previews
     * the first five left. With 7 people, 2 good and 1 bad, 4 remain and all 4 show. Only the
     * preview changes; listNormal keeps its contents.
     */
    private fun refreshNormalMem() {
        val listGet = getOriginalList()
        val iterator = listGet.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            for (item in listGood) {
                if (item.vid == bean.vid) {
                    iterator.remove()
                }
            }
            for (item in listBad) {
                if (item.vid == bean.vid) {
                    iterator.remove()
                }
            }
        }
        listNormalLimit.clear()
        val min2 = if (listGet.size < 5) listGet.size else 5
        for (i in 0 until min2) {
            listNormalLimit.add(listGet[i])
        }
        adapterNormal?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the chooser returns no intent, nothing changes; resultCode is not looked at, so any
        // returned intent is applied.
        if (data == null) {
            return
        }
        // This local list hides the field of the same name and relies on "result" holding an
        // ArrayList of beans.
        val list = data.getSerializableExtra("result") as ArrayList<VserhourBean>
        // min is worked out once from the returned list and serves whichever branch runs.
        val min = if (list.size < 5) list.size else 5
        when (requestCode) {
            0 -> {
                listGood.clear()
                listGood.addAll(list)
                listGoodLimit.clear()
                for (i in 0 until min) {
                    listGoodLimit.add(list[i])
                }
                adapterGood?.notifyDataSetChanged()
                // 其他的移除
                refreshNormalMem()
            }
            // Choosing the normal group replaces listNormal and its preview directly and does not
            // filter out the good or bad people.
            1 -> {
                listNormal.clear()
                listNormal.addAll(list)
                listNormalLimit.clear()
                for (i in 0 until min) {
                    listNormalLimit.add(list[i])
                }
                adapterNormal?.notifyDataSetChanged()
            }
            2 -> {
                listBad.clear()
                listBad.addAll(list)
                listBadLimit.clear()
                for (i in 0 until min) {
                    listBadLimit.add(list[i])
                }
                adapterBad?.notifyDataSetChanged()
                // 其他的移除
                refreshNormalMem()
            }
        }
    }

    /**
     * Builds two matching comma lists, each entry followed by a comma: good gives score 1 and bad
     * gives 2. Good [a, b] and bad [c] send vid "a,b,c," and score "1,1,2,". Normal people are not
     * sent, and empty groups send empty strings.
     */
    private fun doUpload() {
        val idSb = StringBuilder()
        val scoreSb = StringBuilder()
        for (bean in listGood) {
            idSb.append(bean.vid)
            idSb.append(",")
            scoreSb.append("1")
            scoreSb.append(",")
        }
        for (bean in listBad) {
            idSb.append(bean.vid)
            idSb.append(",")
            scoreSb.append("2")
            scoreSb.append(",")
        }
        val param = mutableMapOf<String, Any>()
        param["vpid"] = vpid
        param["vid"] = idSb.toString()
        param["score"] = scoreSb.toString()
        LogUtils.e("params : $param")
        val callback = object : ResultCallback<String> {
            override fun result(t: String) {
                // An accepted reply shows a success toast and closes the screen; any other reply
                // is shown as the toast text.
                if (StringUtils.isOKStr(t)) {
                    showToast("打分成功")
                    finish()
                } else {
                    showToast(t)
                }
            }
        }
        doHttpWork<String>("volunteer/api/activity/activityScore", param, true, callback)
    }

}
