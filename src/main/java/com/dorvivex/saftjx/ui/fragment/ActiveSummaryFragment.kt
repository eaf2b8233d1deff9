/*
 * Shows the summary of a volunteering activity: its text, which can be expanded and collapsed, a
 * three-column grid of photos, and buttons to write or delete the summary. The host supplies vpid,
 * forms and statue through newInstance, and those arguments are read back in initBundleData. The
 * data arrives later through freshView, which also sets the partNum and gid fields that the click
 * handlers in initEvent depend on. Deleting opens a confirmation dialog, sends an HTTP request
 * and, on success, posts an EventBus message so the activity detail can reload.
 */
package com.dorvivex.saftjx.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.ActiveDetailBean
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.bean.MiensBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.FragmentActiveSummaryBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.activity.PublishVolunteeringActivity
import com.dorvivex.saftjx.ui.activity.VolunteeringDetailActivity
import com.dorvivex.saftjx.utils.DensityUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.CommTipDialog
import com.dorvivex.saftjx.widget.LinkTouchMovementMethod
import com.dorvivex.saftjx.widget.MySpannableTextView
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.preview.ImagePreviewActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

class ActiveSummaryFragment : BaseFragment() {


    /**
     * Side length in pixels of each square grid photo, set in initData; for example, a 1080px
     * screen at density 3 gives (1080 - 156) / 3 = 308.
     */
    var ivWidth = 0
    private var forms = ""
    /**
     * Stays empty until getItemImageList copies it from the first mien; until then, tapping miens
     * does nothing.
     */
    private var gid = ""
    private var vpid = ""
    private var statue = ""
    /**
     * Kept as the raw server string; initEvent parses it with toIntOrNull, so a non-numeric value
     * counts as 0.
     */
    private var partNum = "0"   //志愿服务活动参与人数
    private var userBean: UserBean? = null
    private val binding by FragmentBindingDelegate(FragmentActiveSummaryBinding::class.java)

    companion object {
        /**
         * 创建带参数的实例
         *
         * @param forms 表单标识
         * @param statue 活动状态
         */
        fun newInstance(vpid: String, forms: String, statue: String): ActiveSummaryFragment {
            // The keys must match the ones initBundleData reads; a missing key becomes an empty
            // string there.
            val fragment = ActiveSummaryFragment()
            fragment.arguments = Bundle().apply {
                putString("vpid", vpid)
                putString("forms", forms)
                putString("statue", statue)
            }
            return fragment
        }
    }

    override fun initEvent() {
        binding.miens.setOnClickListener {
            if (!TextUtils.isEmpty(gid)) {
                val intent = Intent(mContext, VolunteeringDetailActivity::class.java)
                intent.putExtra("gid", gid)
                mContext.startActivity(intent)
            }
        }

        binding.summary.setOnClickListener {
            //report 参与志愿人数
            if ((partNum.toIntOrNull() ?: 0) >= 3) {
                val intent = Intent(mContext, PublishVolunteeringActivity::class.java)
                intent.putExtra("vpid", vpid)
                mContext.startActivity(intent)
            }else{
                showToast("报名人数不能少于三人")
            }

        }

        binding.delete.setOnClickListener {
            deleteSummary()
        }
    }

    override fun initData() {
        // Stays null when no user is stored, so doDeleteSummary then sends an empty guser.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        // 52dp is subtracted from the screen width before dividing by the three grid columns set
        // in initView.
        ivWidth = (DensityUtils.getDisplayWidth(mContext) - DensityUtils.dp2px(
            mContext,
            52f
        )) / 3
    }

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_active_summary, null, false)
    }

    override fun initBundleData() {
        arguments?.let {
            forms = it.getString("forms") ?: ""
            vpid = it.getString("vpid") ?: ""
            statue = it.getString("statue") ?: ""
        }
    }

    override fun initHttpData() {
    }

    override fun initView() {
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = GridLayoutManager(mContext, 3)

    }

    /**
     * 刷新活动总结
     */
    private fun freshSummary(){
        // When flag is true, forms is not empty, so this branch hides the button exactly when
        // forms is empty; otherwise the button shows only for the "已结束" and "已评分" statuses.
        val flag = "manage" == forms
        if (!flag && TextUtils.isEmpty(forms)) {
            binding.summary.isVisible = false
        } else {
            if ("已结束" == statue || "已评分" == statue) {
                binding.summary.isVisible = true
            } else {
                binding.summary.isVisible = false
            }
        }
    }

    /**
     * 活动总结文本处理
     *
     * @param type    类型 1.展开模式 2.收回模式
     * @param content 原始全文待处理文本
     */
    private val linkTouchMovementMethod = LinkTouchMovementMethod()
    /**
     * Renders content into tv in mode "1" (the first 80 characters plus "..." and an expand link)
     * or mode "2" (the full text plus a collapse link); each link calls this method again with the
     * other mode. Any other non-empty type leaves the builder empty, so tv is cleared. Mode "1"
     * needs content of at least 80 characters for substring(0, 80); freshView only calls this for
     * text longer than 80.
     */
    private fun getContentShowText(typeArg: String, content: String, tv: MySpannableTextView) {
        var type = typeArg
        if (TextUtils.isEmpty(type)) {
            type = "1"
        }
        val spanBuilder = SpannableStringBuilder()

        if ("1" == type) {
            //截取前80个字符
            val limitStr = content.substring(0, 80)
            val text = SpannableString(limitStr + "...")
            val expandText = SpannableString("    查看全文")
            expandText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getContentShowText("2", content, tv)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The literal is a Long because it exceeds Int range, so toInt() gives the
                    // opaque ARGB colour.
                    ds.color = 0xff387dcc.toInt()
                    ds.isUnderlineText = false
                }
            }, 0, expandText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanBuilder.append(text)
                .append(expandText)
        } else if ("2" == type) {
            val text = SpannableString(content)
            val rectText = SpannableString("    收起全文")
            rectText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getContentShowText("1", content, tv)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = 0xff387dcc.toInt()
                    ds.isUnderlineText = false
                }
            }, 0, rectText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanBuilder.append(text)
                .append(rectText)
        }
        tv.text = spanBuilder
        // Both the custom setter and the standard movementMethod get the same instance, so the
        // ClickableSpans receive taps.
        tv.setMLinkTouchMovementMethod(linkTouchMovementMethod)
        tv.movementMethod = linkTouchMovementMethod
        // The mode is stored on the view, so freshView can restore the expanded or collapsed state
        // on the next refresh.
        tv.tag = type
    }

    /**
     * Null shows the empty state; a bean without miens does the same but still updates partNum
     * first.
     */
    fun freshView(value: ActiveDetailBean?) {
        if (value == null) {
            binding.empty.isVisible = true
            binding.scrollview.isVisible = false
            freshSummary()
        } else {
            partNum = value.vpositionnum ?: "0"

            if (value.miens.size > 0) {
                binding.empty.isVisible = false
                binding.scrollview.isVisible = true
                val flag = "manage" == forms
                // This matches freshSummary's test in the other direction: delete is shown
                // whenever forms is not empty.
                binding.delete.isVisible = flag || !TextUtils.isEmpty(forms)

                // The predicate removes spaces and all control characters from both ends, not just
                // the Unicode whitespace that trim() would remove.
                val info = StringUtils.getNotNullString(value.sayinfo).trim { it <= ' ' }
                val summaryContent = binding.summaryContent

                // Text of 120 characters is shown collapsed to 80 characters with an expand link;
                // text of exactly 80 characters is set as plain text with no link.
                if (info.length > 80) {
                    //超过80个字则默认显示
                    if (summaryContent.tag != null) {
                        getContentShowText(summaryContent.tag.toString(), info, summaryContent)
                    } else {
                        getContentShowText("1", info, summaryContent)
                    }
                } else {
                    summaryContent.text = info
                }

                // Besides building the list, this call sets gid, which the miens click listener
                // needs.
                val itemImageList = getItemImageList(value)

                // A new adapter is created on every refresh, so the grid always reflects the
                // latest bean.
                binding.recycler.adapter = object :
                    CommonAdapter<ImageInfo>(mContext, R.layout.img_item, itemImageList) {
                    override fun convert(holder: ViewHolder, t: ImageInfo, position: Int) {
                        val imageView = holder.getView<ImageView>(R.id.item_img)
                        imageView.layoutParams.height = ivWidth
                        imageView.layoutParams.width = ivWidth
                        Glide.with(mContext)
                            .load(t.bigImageUrl)
                            .apply(
                                RequestOptions()
                                    .fitCenter()
                                    .placeholder(R.drawable.placeholder)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            )
                            .into(imageView)
                        imageView.setOnClickListener {
                            val intent = Intent(mContext, ImagePreviewActivity::class.java)
                            val bundle = Bundle()
                            // The whole list and the tapped index are passed, so the preview opens
                            // at that photo and can page through the rest.
                            bundle.putSerializable("IMAGE_INFO", itemImageList as Serializable)
                            bundle.putInt("CURRENT_ITEM", position)
                            intent.putExtras(bundle)
                            mContext.startActivity(intent)
                            (mContext as Activity).overridePendingTransition(0, 0)
                        }
                    }
                }

            } else {
                freshSummary()
                binding.empty.isVisible = true
                binding.scrollview.isVisible = false
            }

        }
    }


    private fun getItemImageList(bean: ActiveDetailBean): MutableList<ImageInfo> {
        val list = mutableListOf<ImageInfo>()
        // Only the first mien is read, and only files whose ftype is "1" become images; the
        // thumbnail and large URLs are the same path on a fixed base URL.
        if (bean.miens != null && bean.miens.size > 0) {
            val miensBean = bean.miens[0] as MiensBean
            gid = miensBean.gid
            val imgFiles = miensBean.files
            //图片文件
            for (file in imgFiles) {
                if ("1" == file.ftype) {
                    val imageInfo = ImageInfo()
                    val thumbUrl = "https://volunteer-portal.example/" + file.fpath
                    val bigUrl = "https://volunteer-portal.example/" + file.fpath
                    imageInfo.setThumbnailUrl(thumbUrl)
                    imageInfo.setBigImageUrl(bigUrl)
                    list.add(imageInfo)
                }
            }
        }
        return list
    }

    /**
     * 删除总结
     */
    private fun deleteSummary(){
        // The delete request is sent only after the user confirms in the dialog.
        val dialog = CommTipDialog(mContext, "是否要删除本次活动总结？")
        dialog.setCommTipListener(object: CommTipDialog.CommTipListener{
            override fun onConfim(isConfim: Boolean) {
                if (isConfim) doDeleteSummary()
            }

        })
        dialog.show()
    }

    /**
     * Sends vpid and the stored user's id. A response containing "OK" counts as success and posts
     * "active_detail", so subscribers reload the detail; any other response text is shown as a
     * toast.
     */
    private fun doDeleteSummary(){
        val params: MutableMap<String, String> = mutableMapOf()
        params["vpid"] = vpid
        params["guser"] = userBean?.userid ?: ""

        LogUtils.e("params : $params")
        val callBack: ResultCallback<String> = object : ResultCallback<String> {
            override fun result(t: String) {
                //请求成功
                if (t.contains("OK")) {
                    showToast("删除活动总结成功")
                    //刷新数据
                    EventBus.getDefault().post(MessageEvent("active_detail"))
                }else{
                    showToast(t)
                }

            }

            // Adds nothing beyond the default completion handling.
            override fun complete() {
                super.complete()
            }
        }
        doHttpWork<String>("volunteer/api/mien/deleteMien", params, callBack)
    }

}
