/*
 * Shows one volunteering entry (or a personal one when `personal` is set) with its text, images,
 * likers and comments, and lets the user like, unlike and comment. initBundleData takes the passed
 * bean and its gid, and initData loads the stored user and the image cell size. initView draws the
 * passed bean at once and then calls getDetail. getDetail replaces `bean` with the server copy and
 * calls freshView, which rebuilds every section from it. Liking, unliking, commenting and the
 * comment delegates all end in getDetail, so the server copy always overwrites local edits. finish
 * hands the entry's position and like state back to the caller.
 */
package com.dorvivex.saftjx.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.bean.VolunteeringBean
import com.dorvivex.saftjx.databinding.ActivityVolunteeringDetailBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getHtml
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.adapter.CommentItemDelagate
import com.dorvivex.saftjx.ui.adapter.ReplyItemDelagate
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.DensityUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.CommentPopup
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.preview.ImagePreviewActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.io.Serializable
import java.util.Date

class VolunteeringDetailActivity : BaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_volunteering_detail
    }

    /**
     * The first read of `binding` inflates the layout and makes it the content view.
     */
    private val binding: ActivityVolunteeringDetailBinding by lazy {
        ActivityVolunteeringDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * When true, every request uses the personal endpoints, and freshView shows gtitle and hides
     * the organisation, count, time and activity views.
     */
    var personal = false
    var bean: VolunteeringBean? = null
    var ivWidth = 0
    /**
     * This is the caller's list index, -1 when the extra is absent. It is never changed here and
     * is only returned by finish.
     */
    private var position = -1
    /**
     * Comments and replies share one flat list with the adapter, each comment followed by its
     * replies.
     */
    private val list: MutableList<Any> = mutableListOf()
    /**
     * The id sent by getDetail. initBundleData sets it from the bean's gid when that is non-null,
     * or else from the "gid" extra.
     */
    private var gid = ""
    private var adapter: MultiItemTypeAdapter<Any>? = null
    var userBean: UserBean? = null

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }

        // The button stays disabled until the like or unlike request ends, so a second tap cannot
        // send a duplicate like or unlike request. Here "1" means not yet liked and "2"
        // means liked.
        binding.zanTv.setOnClickListener {
            bean?.let {
                when (it.likes) {
                    "1" -> {
                        binding.zanTv.isEnabled = false
                        doZan(it)
                    }
                    "2" -> {
                        binding.zanTv.isEnabled = false
                        unDoZan(it)
                    }
                }
            }

        }

        binding.commTv.setOnClickListener {
            // A null gid or user id is passed as an empty string. Once the popup confirms, the
            // whole detail is reloaded so the new comment appears.
            val popupView = CommentPopup(mContext, bean?.gid ?: "", userBean?.userid ?: "")
            popupView.setPersonal(personal)
            popupView.setConfimCallback {
                getDetail()
            }
            popupView.showAtLocation(layoutInflater.inflate(contentViewId, null), Gravity.CENTER, 0, 0)
        }

        binding.address.setOnClickListener {
            binding.address.text?.let {
                // Opens the map only when the address text is non-null and passes the text under
                // "add".
                startActivity(Intent(mContext, ShowAddressMapActivity::class.java).putExtra("add", it))
            }
        }

        binding.anumTv.setOnClickListener {
            // If bean or its vpid is null, the "vpid" extra is null.
            startActivity(Intent(mContext, PersonActivity::class.java).putExtra("type", "joinPerson").putExtra("vpid", bean?.vpid))
        }

        binding.showactive.setOnClickListener {
            val intent = Intent(mContext, ActiveDetailActivity::class.java)
            intent.putExtra("vpid", bean?.vpid)
            intent.putExtra("shownum", false)
            // Opens the activity detail with a fixed status string and with its count hidden.
            intent.putExtra("statue", "已评分")
            mContext.startActivity(intent)
        }
    }

    override fun initBundleData() {
        intent?.let {
            // If the "bean" extra is absent, the cast yields null and the screen relies on
            // getDetail alone.
            bean = it.getSerializableExtra("bean") as VolunteeringBean?
            position = it.getIntExtra("position", -1)
            gid = it.getStringExtra("gid") ?: ""
            personal = it.getBooleanExtra("personal", false)
            bean?.let {
                // A non-null gid on the passed bean takes priority over the separate "gid" extra.
                it.gid?.let { g -> gid = g }
            }
        }
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.mien_detail)
        binding.header.rightBtn.visibility = View.GONE
        freshView()
        getDetail()
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        // Cell width for the three-column grid, in pixels. For example, with a 1080px display at
        // density 3, 52dp is 156px, so each cell is (1080 - 156) / 3 = 308px.
        ivWidth = (DensityUtils.getDisplayWidth(mContext) - DensityUtils.dp2px(mContext, 52F)) / 3
    }

    private fun freshCommView() {
        var noComm = false
        // The comment area is hidden only when there are no messages and no likers.
        if (bean?.messages.isNullOrEmpty() && bean?.likeList.isNullOrEmpty()) {
            noComm = true
        }
        binding.commLayout.visibility = if (noComm) View.GONE else View.VISIBLE
        binding.sjx.visibility = if (noComm) View.GONE else View.VISIBLE
    }

    private fun freshView() {

        freshCommView()

        bean?.let {

            // The counts are coloured through HTML. The comment count is 0 when messages is null
            // or empty.
            binding.zanTv.text = "赞 <font color=\"#1297dc\">${it.likesnum}</font>".getHtml()
            binding.commTv.text = "评论 <font color=\"#1297dc\">${if (it.messages.isNullOrEmpty()) 0 else it.messages.size}</font>".getHtml()

            binding.name.text = if (personal) it.gtitle else it.vpname
            binding.unit.visibility = if (personal) View.GONE else View.VISIBLE
            binding.anum.visibility = if (personal) View.GONE else View.VISIBLE
            binding.showactive.visibility = if (personal) View.GONE else View.VISIBLE
            binding.anumTv.visibility = if (personal) View.GONE else View.VISIBLE
            binding.time.visibility = if (personal) View.GONE else View.VISIBLE
            binding.unit.text = StringUtils.getNotNullString(it.orgname)
            binding.anum.text = it.vrnum
            // createdate has to be a numeric string, since toLong throws a NumberFormatException
            // on anything else.
            binding.time.text = DateUtils.getDateCZ(it.createdate.toLong(), Date().time)
            binding.address.text = it.gplace
            binding.reportContent.text = StringUtils.getNotNullString(it.sayinfo)
            val itemImageList = getItemImageList(it)
            binding.recyclerImgs.visibility = if (itemImageList.isNotEmpty()) View.VISIBLE else View.GONE
            binding.recyclerImgs.itemAnimator = DefaultItemAnimator()
            binding.recyclerImgs.layoutManager = GridLayoutManager(mContext, 3)
            binding.recyclerImgs.isNestedScrollingEnabled = false
            // A new adapter is built on every freshView, so the grid always matches the current
            // bean's files.
            binding.recyclerImgs.adapter = object : CommonAdapter<ImageInfo>(mContext, R.layout.img_item, itemImageList) {
                override fun convert(holder: ViewHolder?, o: ImageInfo?, position: Int) {

                    val view = holder?.getView<ImageView>(R.id.item_img)

                    // Each cell is square, with both sides ivWidth.
                    view?.layoutParams?.height = ivWidth
                    view?.layoutParams?.width = ivWidth

                    mContext.let { context ->
                        Glide.with(context).load(o?.bigImageUrl).apply(
                            RequestOptions()
                                .fitCenter()
                                .placeholder(R.drawable.placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        ).into(view!!)
                    }

                    view?.setOnClickListener {
                        val intent = Intent(mContext, ImagePreviewActivity::class.java)
                        val bundle = Bundle()
                        // The whole image list goes to the preview along with the tapped index,
                        // which is the convert parameter here and not the field, so the preview
                        // opens at the tapped image.
                        bundle.putSerializable("IMAGE_INFO", itemImageList as Serializable)
                        bundle.putInt("CURRENT_ITEM", position)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                        (mContext as Activity).overridePendingTransition(0, 0)
                    }

                }
            }

            // The likers view is hidden when likeList is null or empty, and refilled otherwise.
            val likeList = it.likeList
            if (likeList.isNullOrEmpty()) {
                binding.like.visibility = View.GONE
            } else {
                binding.like.visibility = View.VISIBLE
                binding.like.setList(likeList)
                binding.like.notifyDataSetChanged()
            }

            binding.recycler.itemAnimator = DefaultItemAnimator()
            binding.recycler.layoutManager = LinearLayoutManager(mContext)
            binding.recycler.isNestedScrollingEnabled = false

            freshCommentList()

            refreshZanView()
        }


    }

    private fun freshCommentList() {
        // The list is cleared and refilled in place because the adapter holds this same list. For
        // example, comment A with replies A1 and A2, then comment B, gives [A, A1, A2, B].
        list.clear()
        bean?.messages?.let {
            if (it.isNotEmpty()) {
                it.forEach { cb ->
                    list.add(cb)
                    cb.replys?.let {
                        it.forEach {
                            list.add(it)
                        }
                    }
                }
            }
        }

        // Nothing is bound until userBean is present. The first call with a user builds the
        // adapter and attaches it, and later calls only notify it of the refilled list.
        userBean?.let { user ->
            adapter.let { a ->
                if (a == null) {
                    adapter = MultiItemTypeAdapter(mContext, list)
                    // The comment delegate gets the bean's gid, and both delegates reload the
                    // detail through their refresh listeners.
                    adapter?.addItemViewDelegate(bean?.gid?.let {
                        CommentItemDelagate(mContext, user.userid, it, object : CommentItemDelagate.RefreshListener {
                            override fun doRefresh() {
                                getDetail()
                            }
                        })
                    })
                    adapter?.addItemViewDelegate(ReplyItemDelagate(mContext, user.userid, object : ReplyItemDelagate.RefreshListener {
                        override fun doRefresh() {
                            getDetail()
                        }

                    }))
                    binding.recycler.adapter = adapter
                } else {
                    a.notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * "1" (not liked) and "2" (liked) each select a text colour, and any other value leaves the
     * colour unchanged.
     */
    private fun refreshZanView() {
        bean?.let {
            when (it.likes) {
                "1" -> {
                    binding.zanTv.helper.setTextColorNormal(com.dorvivex.saftjx.expansion.getColor(R.color.active_ypf_text))
                }
                "2" -> {
                    binding.zanTv.helper.setTextColorNormal(com.dorvivex.saftjx.expansion.getColor(R.color.report_status_ypj))
                }
            }
        }
    }

    /**
     * Only files whose ftype is "1" become images. The thumbnail comes from extend2 and the full
     * image from fpath, both under a fixed base URL, but the grid loads only bigImageUrl.
     */
    private fun getItemImageList(data: VolunteeringBean): List<ImageInfo> {
        val imgData: MutableList<ImageInfo> = mutableListOf()
        data.files.forEach { fb ->
            if ("1" == fb.ftype) {
                val imageInfo = ImageInfo()
                val thumbnailUrl = "https://volunteer.example/" + fb.extend2
                val bigImageUrl = "https://volunteer.example/" + fb.fpath

                imageInfo.thumbnailUrl = thumbnailUrl
                imageInfo.bigImageUrl = bigImageUrl
                imgData.add(imageInfo)
            }
        }
        return imgData
    }

    /**
     * Posts gid and the user id to the like endpoint chosen by `personal`. complete() enables the
     * button again, and result() updates the count locally, for example "4" becomes "5", or "1" if
     * the count is not a number. It then marks the entry liked, recolours the button and reloads
     * the detail, whose data replaces these local values.
     */
    private fun doZan(data: VolunteeringBean) {
        val params: MutableMap<String, String> = mutableMapOf()
        params["gid"] = data.gid
        params["guser"] = userBean?.userid ?: ""
        LogUtils.e("params : $params")
        val url = if (personal) "volunteer/api/mien/saveLikesStyle" else "volunteer/api/mien/saveLikes"
        val callback = object : ResultCallback<String> {
            override fun complete() {
                binding.zanTv.isEnabled = true
            }

            override fun result(result: String) {
                try {
                    data.likesnum = (data.likesnum.toInt() + 1).toString()
                } catch (e: Exception) {
                    data.likesnum = "1"
                }
                data.likes = "2"
                refreshZanView()

                getDetail()
            }
        }
        doHttpWork(url, params, callback)
    }

    /**
     * Mirrors doZan with the cancel endpoints: "4" becomes "3", and an unparsable count becomes
     * "0". It sets likes to "1" and leaves recolouring to the freshView that getDetail triggers.
     */
    private fun unDoZan(data: VolunteeringBean) {
        val params: MutableMap<String, String> = mutableMapOf()
        params["gid"] = data.gid
        params["guser"] = userBean?.userid ?: ""
        LogUtils.e("params : $params")
        val url = if (personal) "volunteer/api/mien/cancelLikesStyle" else "volunteer/api/mien/cancelLikes"
        val callback = object : ResultCallback<String> {
            override fun complete() {
                binding.zanTv.isEnabled = true
            }

            override fun result(result: String) {
                try {
                    data.likesnum = (data.likesnum.toInt() - 1).toString()
                } catch (e: Exception) {
                    data.likesnum = "0"
                }
                data.likes = "1"

                getDetail()
            }
        }
        doHttpWork(url, params, callback)
    }


    /**
     * Sends gid and the user id, with an empty id if there is no user, to the personal or general
     * detail endpoint. The result replaces `bean` and freshView redraws every section from it.
     */
    fun getDetail() {
        val params: MutableMap<String, String> = mutableMapOf()
        params["gid"] = gid
        params["userid"] = userBean?.userid ?: ""
        LogUtils.e("params : $params")
        val url = if (personal) "volunteer/api/mien/getPersonalMien" else "volunteer/api/mien/getMienByVpid"
        val callback = object : ResultCallback<VolunteeringBean> {
            override fun result(result: VolunteeringBean) {
                bean = result
                freshView()
            }
        }
        doHttpWork(url, params, callback, true)
    }

    /**
     * The back button and the system back both pass through here. The result carries position,
     * likes and the count under "likesum", with result code 1, so the caller can update its row.
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra("position", position)
        intent.putExtra("likes", bean?.likes)
        intent.putExtra("likesum", bean?.likesnum)
        setResult(1, intent)
        super.finish()
    }

}
