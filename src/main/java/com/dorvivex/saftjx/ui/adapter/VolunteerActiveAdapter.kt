/*
 * Binds VolunteerActiveBean items to list rows. Each row shows text fields, a formatted begin–end
 * time, time left before sign-up closes, a head count, a cover image and a join button. A join
 * click goes to the host through OnMyItemClickListener with the row position. A click on the whole
 * row opens ActiveDetailActivity for that activity's vpid.
 */
package com.dorvivex.saftjx.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.bean.VolunteerActiveBean
import com.dorvivex.saftjx.ui.activity.ActiveDetailActivity
import com.dorvivex.saftjx.utils.DateUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class VolunteerActiveAdapter(context: Context, layout: Int, private val list: List<VolunteerActiveBean>): CommonAdapter<VolunteerActiveBean>(context, layout, list){

    interface OnMyItemClickListener {
        fun myClick(v: View, pos: Int)
    }

    private var listener: OnMyItemClickListener? = null

    fun setOnMyItemClickListener(listener: OnMyItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: ViewHolder, t: VolunteerActiveBean, position: Int) {
        // Reads the constructor list by position instead of using t, so the row shows whatever
        // sits at that index of the list.
        val bean = list[position]
        holder.setText(R.id.status, bean.type)
        holder.setText(R.id.activeName, bean.vpname)
        holder.setText(R.id.activeAdd, bean.vpaddress)
        holder.setText(R.id.activeCompany, bean.orgname)
        holder.setText(R.id.activeTime, DateUtils.transLongToStringDate(bean.vpbegin, "yyyy-MM-dd HH:mm:ss")+" 至 "+DateUtils.transLongToStringDate(bean.vpend, "yyyy-MM-dd HH:mm:ss"))
        holder.setText(R.id.activeLeafTime, DateUtils.timeDiffWithToday(bean.vpend)+"后截止报名")
        // Shows vpositionnum over vpnumber, so values 3 and 20 display as "3/20".
        holder.setText(R.id.activePersonNum, bean.vpositionnum.toString()+"/"+bean.vpnumber.toString())
        holder.setText(R.id.vpclass, bean.vpclass)
        // The join label and click are bound only when astate is "1" and cleared otherwise. The
        // listener must be set before rows bind, or those rows get no join click.
        if (bean.astate == "1") {
            holder.setText(R.id.joinActive, "申请加入")
            listener?.let {
                holder.setOnClickListener(R.id.joinActive) { view -> it.myClick(view, position) }
            }
        } else {
            holder.setText(R.id.joinActive, "")
            // Rows are recycled. Without clearing, a row that earlier held a joinable item would
            // keep that item's join click.
            holder.getView<View>(R.id.joinActive).setOnClickListener(null)
        }
        Glide.with(mContext)
                .load("https://volunteer.example/"+ if(bean.files == null || bean.files.isEmpty()) "" else bean.files[0].fpath)
                .apply(RequestOptions()
                        .fitCenter()
                        .placeholder(R.drawable.cover_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.getView<ImageView>(R.id.activePic))
        holder.setOnClickListener(R.id.llitem, object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The list may have shrunk since this item was bound
                if (position >= list.size)
                    return
                // The position is captured at bind time, so the vpid comes from whichever item
                // holds that index when the click happens.
                mContext.startActivity(Intent(mContext, ActiveDetailActivity::class.java).apply {
                    putExtra("vpid", list[position].vpid)
                    putExtra("statue", "2")
                    putExtra("shownum", false)
                })
            }
        })
    }

}
