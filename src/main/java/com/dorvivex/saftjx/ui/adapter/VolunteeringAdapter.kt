/*
 * A RecyclerView adapter that renders volunteering posts, either as a public feed or, when
 * personal is set, as the user's own posts. convert binds each row: title, counts, time, address,
 * a collapsible body, a six-column image grid, a category tag, and click handlers that open
 * detail, map, participant, comment, preview and menu screens. Body text longer than 80 characters
 * goes through getContentShowText, which stores the shown mode in contentModes so a rebind keeps
 * it. Like and unlike post to a server through RxHttp, update the bean, rebind every row and
 * broadcast a refresh event on EventBus.
 */
package com.dorvivex.saftjx.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.bean.VolunteeringBean
import com.dorvivex.saftjx.expansion.getColor
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.ui.activity.PersonActivity
import com.dorvivex.saftjx.ui.activity.ShowAddressMapActivity
import com.dorvivex.saftjx.ui.activity.VolunteeringDetailActivity
import com.dorvivex.saftjx.ui.fragment.VolunteeringFragment
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.DensityUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.CommentPopup
import com.dorvivex.saftjx.widget.LinkTouchMovementMethod
import com.dorvivex.saftjx.widget.MySpannableTextView
import com.dorvivex.saftjx.widget.ScreenOrReportPopup
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.preview.ImagePreviewActivity
import com.ruffian.library.widget.RTextView
import com.rxlife.coroutine.RxLifeScope
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.io.Serializable
import java.util.Date
import org.greenrobot.eventbus.EventBus
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * convert reads each item from this constructor list by adapter position, and doZan and unDoZan
 * change those same bean objects in place before rebinding.
 */
class VolunteeringAdapter(context: Context, layoutId: Int, private val list: List<VolunteeringBean>) : CommonAdapter<VolunteeringBean>(context, layoutId, list) {

    /**
     * personal switches which header views show, which title field is used, which like endpoints
     * are called and which refresh event is posted. It is also passed to the detail screen and the
     * comment popup.
     */
    private var personal = false
    /**
     * Read once, when the adapter is built, from shared preferences under "user_key". If it is
     * null, the comment button does nothing and like requests send an empty guser.
     */
    private val userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    /**
     * One movement method instance is shared by the body text of every row.
     */
    private val linkTouchMovementMethod = LinkTouchMovementMethod()
    /**
     * Keyed by the trimmed body text, not by item, so two posts with identical text share one
     * collapsed or expanded state.
     */
    private val contentModes = HashMap<String, String>()

    fun setPersonal(personal: Boolean) {
        this.personal = personal
    }

    /*九宫格图片单元宽度（每行6张）*/
    internal var ivWidth: Int = 0
    /**
     * When set, the detail screen is started through this fragment so that the fragment receives
     * the result.
     */
    private var fragment:VolunteeringFragment? = null
    init {
        val displayWidth = DensityUtils.getDisplayWidth(mContext)
        // The width is split into six square cells to match the six-span grid. For example, 1080
        // px wide with 52 dp equal to 156 px gives (1080 - 156) / 6 = 154 px per cell.
        ivWidth = (displayWidth - DensityUtils.dp2px(mContext, 52f)) / 6
    }

    fun setFragment(fragment: VolunteeringFragment?) {
        this.fragment = fragment
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    protected override fun convert(holder:ViewHolder, t:VolunteeringBean, position:Int) {
        val bean = list[position]

        //顶部菜单
        holder.setVisible(R.id.unit, !personal)
        holder.setVisible(R.id.anum, !personal)
        holder.setVisible(R.id.anum_tv, !personal)
        //是否是个人中心获取到的数据
        holder.setVisible(R.id.activetype, !personal)
        holder.setVisible(R.id.more, personal)

        //名称
        val name = (if (personal) bean.gtitle else bean.vpname)!!.trim { it <= ' ' }
        holder.setText(R.id.name, name)
        //评论数
        holder.setText(R.id.comment_num_tv, if (TextUtils.isEmpty(bean.msgnum)) bean.messages?.size?.toString()?:"0" else bean.msgnum)
        //单位名称
        holder.setText(R.id.unit, StringUtils.getNotNullString(bean.orgname))
        //参加人数
        holder.setText(R.id.anum, bean.vrnum)
        //创建时间
        try {
            val date = bean.createdate!!
            // createdate must be non-null. A non-numeric value throws NumberFormatException, which
            // is caught, so the time text is not set in this bind.
            holder.setText(R.id.time, DateUtils.getDateCZ(date.toLong(), Date().time))
        } catch (e: NumberFormatException) {
        }

        //地址信息
        holder.setVisible(R.id.address, !TextUtils.isEmpty(bean.gplace))
        holder.setText(R.id.address, bean.gplace)

        //内容
        val reportContent = holder.getView<MySpannableTextView>(R.id.report_content)
        val contentStr = StringUtils.getNotNullString(bean.sayinfo).trim { it <= ' ' }
        // The 80-character threshold matches the substring(0, 80) cut in getContentShowText, so
        // only text longer than the cut is collapsed.
        if (contentStr.length > 80) {
            // contentModes holds the mode last shown for this content ("1" collapsed, "2" expanded), so a
            // rebind keeps that state. With no entry, the text starts collapsed.
            if (contentModes[contentStr] != null) {
                getContentShowText(contentModes[contentStr], contentStr, reportContent)
            } else {
                getContentShowText("1", contentStr, reportContent)
            }
        } else {
            reportContent.text = contentStr
        }

        //九宫格图片展示
        val itemImageList = getItemImageList(bean)
        val myGazeGrid = holder.getView<RecyclerView>(R.id.recycler_imgs)
        /** 设置宫格图片适配器 */
        myGazeGrid.visibility = if (itemImageList.isNotEmpty()) View.VISIBLE else View.GONE
        // A new animator, layout manager and inner adapter are built on each bind. Nested
        // scrolling is off so that the outer list handles scrolling.
        myGazeGrid.itemAnimator = DefaultItemAnimator()
        myGazeGrid.isNestedScrollingEnabled = false
        myGazeGrid.layoutManager = GridLayoutManager(mContext, 6)
        myGazeGrid.adapter = object : CommonAdapter<ImageInfo>(mContext, R.layout.img_item, itemImageList) {

            override fun convert(holder:ViewHolder, imageInfo:ImageInfo, position:Int) {
                val item_img = holder.getView<ImageView>(R.id.item_img)
                item_img.layoutParams.height = ivWidth
                item_img.layoutParams.width = ivWidth
                // Loads the full-size URL, with a 1% thumbnail shown first, and caches every size
                // on disk.
                Glide.with(mContext).load(imageInfo.bigImageUrl).apply(
                        RequestOptions().fitCenter().placeholder(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)).thumbnail(
                        0.01f).into(item_img)
                item_img.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v:View) {
                        val intent = Intent(mContext, ImagePreviewActivity::class.java)
                        val b = Bundle()
                        // The whole list is handed to the preview. It is an ArrayList, so the cast
                        // to Serializable holds. CURRENT_ITEM is the tapped cell's index inside
                        // the grid.
                        b.putSerializable("IMAGE_INFO", itemImageList as Serializable)
                        b.putInt("CURRENT_ITEM", position)
                        intent.putExtras(b)
                        mContext.startActivity(intent)
                        (mContext as Activity).overridePendingTransition(0, 0)
                    }
                })
            }

        }

        //点赞
        holder.setOnClickListener(R.id.zan_tv, object : View.OnClickListener {
            override fun onClick(v:View) {
                val zantv = holder.getView<View>(R.id.zan_tv)
                // "1" means the post is not yet liked and "2" means it is liked. With any other
                // value, a tap does nothing and the text color is left as it was.
                if ("1" == bean.likes) {
                    doZan(bean, zantv)
                } else if ("2" == bean.likes) {
                    unDoZan(bean, zantv)
                }
            }
        })
        holder.setText(R.id.zan_num_tv, bean.likesnum)
        if ("1" == bean.likes) {
            holder.setTextColor(R.id.zan_tv, getColor(R.color.active_ypf_text))
        } else if ("2" == bean.likes) {
            holder.setTextColor(R.id.zan_tv, getColor(R.color.report_status_ypj))
        }

        //评论
        holder.setOnClickListener(R.id.comment_tv, object : View.OnClickListener {
            override fun onClick(v:View) {
                //弹出评论窗口
                if (userBean != null) {
                    val commentPopup = CommentPopup(mContext, bean.gid, userBean.userid)
                    commentPopup.setPersonal(personal)
                    // The popup is anchored to a newly inflated, unattached copy of the item
                    // layout and centred. mContext must be a BaseActivity.
                    commentPopup.showAtLocation((mContext as BaseActivity).getLayoutInflater().inflate(
                            R.layout.volunteering_recycler_item,
                            null), Gravity.CENTER, 0, 0)
                }
            }
        })

        //item点击事件
        holder.setOnClickListener(R.id.volunteering_item_content, object : View.OnClickListener {
            override fun onClick(v:View) {
                val intent = Intent(mContext, VolunteeringDetailActivity::class.java)
                intent.putExtra("bean", bean)
                intent.putExtra("position", position)
                intent.putExtra("personal", personal)
                if (fragment != null) {
                    // The detail screen is started with request code 0.
                    fragment!!.startActivityForResult(intent, 0)
                } else {
                    mContext.startActivity(intent)
                }
            }
        })

        //地址点击事件
        holder.setOnClickListener(R.id.address, object : View.OnClickListener {
            override fun onClick(v:View) {
                if (!TextUtils.isEmpty(bean.gplace)) {
                    mContext.startActivity(Intent(mContext,
                            ShowAddressMapActivity::class.java).putExtra("add",
                            bean.gplace))
                }
            }
        })

        //参与人员
        holder.setOnClickListener(R.id.anum_tv, object : View.OnClickListener {
            override fun onClick(v:View) {
                val intent = Intent(mContext, PersonActivity::class.java)
                intent.putExtra("type", "joinPerson")
                intent.putExtra("vpid", bean.vpid)
                mContext.startActivity(intent)
            }
        })

        //活动类型标签
        val activeType = holder.getView<RTextView>(R.id.activetype)
        val handle = bean.ghandle
        var bgColor = R.color.vol_vpclass_whggaq_bg
        // A null or empty handle keeps the default color. The five listed labels each get their
        // own color, and any other label gets the qtzyhd color.
        if (!TextUtils.isEmpty(handle)) {
            bgColor = when (handle) {
                "维护公共安全" -> {
                    R.color.vol_vpclass_whggaq_bg
                }
                "化解矛盾纠纷" -> {
                    R.color.vol_vpclass_hjmdjf_bg
                }
                "开展平安宣传" -> {
                    R.color.vol_vpclass_kzpaxc_bg
                }
                "关爱特殊群体" -> {
                    R.color.vol_vpclass_gatsqt_bg
                }
                "组织治安巡逻" -> {
                    R.color.vol_vpclass_zzzaxl_bg
                }
                else -> {
                    R.color.vol_vpclass_qtzyhd_bg
                }
            }
        }
        activeType.helper.setBackgroundColorNormal(getColor(bgColor))
        holder.setText(R.id.activetype, handle)

        //更多
        holder.setOnClickListener(R.id.more, object : View.OnClickListener {
            override fun onClick(v:View) {
                // The popup gets only the post's gid and drops down below the tapped more view.
                val sPopup = ScreenOrReportPopup(mContext, bean.gid)
                sPopup.showAsDropDown(v)
            }
        })
    }

    /**
     * 按 type 显示正文："1" 为缩略内容（前80字）加"查看全文"，"2" 为全文加"收起全文"，点击链接在两者间切换。
     * type 为空时按 "1" 处理，并记入 tv 的 tag。
     */
    private fun getContentShowText(givenType:String?, content:String, tv:MySpannableTextView) {
        // Any type other than "1" or "2" leaves the builder empty, so the text is cleared, and
        // that type is still stored.
        val type = if (givenType.isNullOrEmpty()) "1" else givenType

        val builder = SpannableStringBuilder()
        if ("1" == type) { // 缩略内容
            // The content must have at least 80 characters, or substring throws. convert only
            // calls this for text longer than 80.
            val ellipsis = content.substring(0,80)
            // 缩略文字
            val contentSpan = SpannableString("$ellipsis...")
            // 展开文字
            val expend = SpannableString("    查看全文")
            expend.setSpan(object : ClickableSpan() {
                override fun onClick(widget:View) {
                    // Re-renders the same view in expanded mode. The span captures content and tv,
                    // so no position lookup is needed.
                    getContentShowText("2", content, tv)
                }

                override fun updateDrawState(ds:TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = -0xc78234
                    ds.isUnderlineText = false
                }
            }, 0, expend.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(contentSpan).append(expend)

        } else if ("2" == type) { // 展开文字
            val contentSpan = SpannableString(content)
            val zoom = SpannableString("    收起全文")
            zoom.setSpan(object : ClickableSpan() {
                override fun onClick(widget:View) {
                    // Re-renders the same view in collapsed mode, which again keeps the first 80
                    // characters.
                    getContentShowText("1", content, tv)
                }

                override fun updateDrawState(ds:TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = -0xc78234
                    ds.isUnderlineText = false
                }
            }, 0, zoom.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(contentSpan).append(zoom)
        }
        tv.text = builder
        tv.mLinkTouchMovementMethod = linkTouchMovementMethod
        // ClickableSpan clicks only reach their spans when the TextView has a link-handling
        // movement method set.
        tv.movementMethod = linkTouchMovementMethod
        // Records the mode just drawn, which convert reads back from contentModes on the next bind.
        contentModes[content] = type
    }

    /**
     * Only files whose ftype is "1" become grid images. A post with no such files yields an empty
     * list, which hides the grid.
     */
    private fun getItemImageList(bean: VolunteeringBean): MutableList<ImageInfo> {
        val itemImageList = ArrayList<ImageInfo>()
        for (file in bean.files) {
            if ("1" != file.ftype) {
                continue
            }
            val itemImage = ImageInfo()
            // The thumbnail URL comes from extend2 and the full-image URL from fpath, both on the
            // same base URL.
            val thumbnail = "https://volunteer-portal.example/" + file.extend2
            val rawUrl = "https://volunteer-portal.example/" + file.fpath
            itemImage.thumbnailUrl = thumbnail
            itemImage.bigImageUrl = rawUrl
            itemImageList.add(itemImage)
        }

        return itemImageList
    }

    private fun doZan(bean: VolunteeringBean, zantv: View?) {
        // The view is disabled while the request runs, so repeated taps cannot send duplicate
        // likes.
        zantv?.isEnabled = false
        RxLifeScope().launch ({
            val map = LinkedHashMap<String, String>()
            // gid must be non-null or !! throws inside the coroutine.
            map["gid"] = bean.gid!!
            map["guser"] = userBean?.userid?:""

            LogUtils.e("params : $map")

            // Personal posts use the Style variant of the endpoint.
            val paramUrl = if (personal) "volunteer/api/mien/saveLikesStyle" else "volunteer/api/mien/saveLikes"
            RxHttp.postForm(paramUrl)
                    .addAll(map)
                    .toParser<String>(object : ResponseParser<String>() {})
                    .await()

            bean.likes = "2"
            try {
                var likesnum: String = bean.likesnum
                // For example, likesnum "5" becomes "6". A non-numeric count is caught and left as
                // it is, while likes has already changed.
                bean.likesnum = "" + (likesnum.toInt() + 1)
            } catch (e: Exception) {
            }

            // Rebinds every row, so the new color and count appear.
            notifyDataSetChanged()

            if (personal) {
                // Other screens can listen for these event names to refresh their lists.
                EventBus.getDefault().post(MessageEvent("personal_mien"))
            } else {
                EventBus.getDefault().post(MessageEvent("fresh_volunteer"))
            }
        }, {

        }, {

        }, {
            // The last launch callback re-enables the view when the launch ends.
            zantv?.isEnabled = true
        })
    }

    /**
     * Mirrors doZan with the cancel endpoints: likes goes back to "1" and the count drops by one.
     */
    private fun unDoZan(bean: VolunteeringBean, zantv: View?) {
        zantv?.isEnabled = false
        RxLifeScope().launch ({
            val map = LinkedHashMap<String, String>()
            map["gid"] = bean.gid!!
            map["guser"] = userBean?.userid?:""

            LogUtils.e("params : $map")

            val paramUrl = if (personal) "volunteer/api/mien/cancelLikesStyle" else "volunteer/api/mien/cancelLikes"
            RxHttp.postForm(paramUrl)
                    .addAll(map)
                    .toParser<String>(object : ResponseParser<String>() {})
                    .await()

            bean.likes = "1"

            try {

                var likesnum: String = bean.likesnum
                // For example, likesnum "6" becomes "5". A non-numeric count is left unchanged.
                bean.likesnum = "" + (likesnum.toInt() - 1)
            } catch (e: Exception) {
            }

            notifyDataSetChanged()

            if (personal) {
                EventBus.getDefault().post(MessageEvent("personal_mien"))
            } else {
                EventBus.getDefault().post(MessageEvent("fresh_volunteer"))
            }
        }, {

        }, {

        }, {
            zantv?.isEnabled = true
        })
    }
}
