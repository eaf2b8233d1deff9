/*
 * Binds participant rows from `VserhourBean`: name, community and unit, plus a remarks score that
 * is hidden for the "joinPerson" list type. The phone number is shown in full or masked, depending
 * on `shownum`. The avatar is loaded from a fixed base URL, and tapping it opens
 * `PersonInfoActivity` for that `vid`.
 */
package com.dorvivex.saftjx.ui.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.bean.VserhourBean
import com.dorvivex.saftjx.ui.activity.PersonInfoActivity
import com.dorvivex.saftjx.utils.StringUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * @ClassName: PersonAdapter
 * @Description: 参会人员适配器
 */

class PersonAdapter(
    context: Context,
    layout: Int,
    private val list: List<VserhourBean>,
    private val type: String,
    private val shownum: Boolean
) : CommonAdapter<VserhourBean>(context, layout, list) {
    override fun convert(holder: ViewHolder, t: VserhourBean, position: Int) {
        val bean = list[position]
        holder.setText(R.id.name, bean.vname)
        // Any `type` other than "joinPerson" shows both the score and its label.
        holder.setVisible(R.id.score, if (type == "joinPerson") false else true)
        holder.setVisible(R.id.score_tv, if (type == "joinPerson") false else true)

        holder.setText(R.id.score, bean.vhremarks)
        // The marker image is shown only when `vpolitical` equals this exact literal.
        holder.setVisible(R.id.timg, if ("党员" == bean.vpolitical) true else false)
        // The event and act views are always hidden in this adapter.
        holder.setVisible(R.id.event, false)
        holder.setVisible(R.id.act, false)
        holder.setText(R.id.community, bean.name)
        // `TextUtils.isEmpty` treats both null and "" as empty, so either value gets the fallback
        // text.
        holder.setText(
            R.id.unit,
            if (TextUtils.isEmpty(bean.vnature)) "暂无单位" else bean.vnature
        )
        val portraitView = holder.getView<ImageView>(R.id.logo)
        // When `shownum` is false, the number goes through `StringUtils.getHidePhone` instead of
        // being shown raw.
        holder.setText(
            R.id.telephone,
            if (shownum) bean.vmobile else StringUtils.getHidePhone(bean.vmobile)
        )
        // The avatar URL is the fixed base with `vlogo` appended; the default head drawable is
        // used as the placeholder.
        Glide.with(mContext)
            .load("https://volunteer.example/${bean.vlogo}")
            .apply(
                RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.default_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(portraitView)
        holder.setOnClickListener(R.id.logo, View.OnClickListener {
            mContext.startActivity(
                Intent(
                    mContext,
                    PersonInfoActivity::class.java
                ).putExtra("vid", bean.vid)
            )
        })
    }

}
