/*
 * Binds comment-detail rows for a multi-type RecyclerView adapter, claiming only items that are
 * `CommentBean` and showing either a plain message or a reply with the replied-to name. Tapping a
 * row branches on ownership. For the current user's own comment it opens a delete sheet, whose
 * action posts `volunteer/api/mien/deleteMsg` through `DeleteMsgResponseParser`. For anyone else's
 * comment it opens a `CommentPopup`. A successful delete or a confirmed comment calls
 * `RefreshListener.doRefresh()`, so the owner can reload the list. The context must be a
 * `BaseActivity` for the reply path.
 */
package com.dorvivex.saftjx.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.CommentBean
import com.dorvivex.saftjx.ui.activity.PersonInfoActivity
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.ActionSheetDialog
import com.dorvivex.saftjx.widget.CommentPopup
import com.rxlife.coroutine.RxLifeScope
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * @ClassName: CommentItemDelagate
 * @Description: 评论详情页的消息和评论
 */
class CommentItemDelagate : ItemViewDelegate<Any> {

    private lateinit var mContext: Context
    /**
     * Compared with `bean.muser` to choose between delete and reply, and sent as `guser` in the
     * delete request.
     */
    private lateinit var userId: String
    private lateinit var gid: String
    /**
     * Notified after a successful delete or a confirmed comment, so the list owner can reload.
     */
    private var listener: RefreshListener
    /**
     * Labels for the delete sheet; one sheet item is added per entry, and every item deletes the
     * same message.
     */
    private lateinit var arr: Array<String>//删除的菜单

    constructor(context: Context, userId: String, gid: String, listener: RefreshListener) {
        this.mContext = context
        this.userId = userId
        this.gid = gid
        this.listener = listener
        arr = arrayOf("删除")
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.comment_item
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is CommentBean
    }

    /**
     * Runs for each bind of a recycled holder, so both branches set visibility explicitly to clear
     * state left by the previous bean.
     */
    override fun convert(holder: ViewHolder, commentBean: Any, position: Int) {
        val bean = commentBean as CommentBean
        holder.setText(
            R.id.comment_time,
            DateUtils.transLongToStringDate(bean.mtime, "yyyy-MM-dd HH:mm:ss")
        )
        // Only an `mtype` of exactly "1" takes the message branch; any other value, including
        // null, is bound as a reply.
        if ("1" == bean.mtype) {//留言
            holder.setText(R.id.comment_pople, bean.musername)
            holder.setText(R.id.comment_content, bean.minfo)
            // Hides the reply widgets because this holder may have shown them for an earlier reply
            // row.
            holder.setVisible(R.id.reply_comment_pople, false)
            holder.setVisible(R.id.hf_text, false)
            holder.setOnClickListener(R.id.comment_pople, View.OnClickListener {
                mContext.startActivity(
                    Intent(
                        mContext,
                        PersonInfoActivity::class.java
                    ).putExtra("vid", bean.mvid)
                )
            })
        } else {//回复
            holder.setVisible(R.id.reply_comment_pople, true)
            holder.setVisible(R.id.hf_text, true)
            holder.setText(R.id.reply_comment_pople, bean.mcommname)
            holder.setText(R.id.comment_pople, bean.musername)
            holder.setText(R.id.comment_content, bean.mreply)
            holder.setOnClickListener(R.id.comment_pople, View.OnClickListener {
                mContext.startActivity(
                    Intent(
                        mContext,
                        PersonInfoActivity::class.java
                    ).putExtra("vid", bean.mvid)
                )
            })
            // The replied-to name opens the profile of `rvid`, while the author name uses `mvid`.
            holder.setOnClickListener(R.id.reply_comment_pople, View.OnClickListener {
                mContext.startActivity(
                    Intent(
                        mContext,
                        PersonInfoActivity::class.java
                    ).putExtra("vid", bean.rvid)
                )
            })
        }
        holder.setOnClickListener(R.id.comment_item, View.OnClickListener {
            // Ownership check: your own comment offers deletion, anyone else's offers a reply.
            if (bean.muser == userId) {//删除
                showDeleteSheet(bean.mid)
            } else {//评论
                val pop = CommentPopup(
                    mContext,
                    gid,
                    userId,
                    bean.musername,
                    bean.mid
                )
                pop.setConfimCallback(object :
                    CommentPopup.ConfimCallback {
                    override fun callback(comment: String) {
                        listener?.doRefresh()
                    }
                })
                // The inflated layout serves only as the anchor view for the popup; the cast
                // throws `ClassCastException` if the context is not a `BaseActivity`.
                val parent =
                    (mContext as BaseActivity).layoutInflater.inflate(
                        R.layout.activity_volunteering_detail,
                        null
                    )
                pop.showAtLocation(
                    parent,
                    Gravity.CENTER,
                    0,
                    0
                )
            }
        })
    }

    /**
     * 弹出删除框
     */
    fun showDeleteSheet(mid: String) {
        var alertBuilder =
            ActionSheetDialog(mContext)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
        // Each entry in `arr` calls `doDelete` with the same `mid`; the clicked index `which` is
        // not used.
        for (i in arr.indices) {
            alertBuilder.addSheetItem(
                arr[i], ActionSheetDialog.SheetItemColor.Red
            ) { which ->
                doDelete(mid)
            }
        }
        alertBuilder.show()
    }

    /**
     * 发起删除请求
     * @param mid String
     */
    private fun doDelete(mid: String) {
        // The first lambda runs the request; any exception thrown while posting or parsing goes to
        // the second lambda, which logs it and shows a toast.
        RxLifeScope().launch({
            val params: MutableMap<String, String> = mutableMapOf()
            params["mid"] = mid
            params["guser"] = userId
            LogUtils.e("params : $params")
            // Form POST with `mid` and `guser`, parsed into a String by `DeleteMsgResponseParser`
            // and awaited inside the coroutine.
            val result =
                RxHttp.postForm("volunteer/api/mien/deleteMsg")
                    .addAll(params)
                    .toParser<String>(DeleteMsgResponseParser())
                    .await()
            // The list is refreshed only when `isOKStr` accepts the result; any other result ends
            // silently, with no toast.
            if (StringUtils.isOKStr(result)) {//删除成功 刷新列表
                listener?.doRefresh()
            }
        }, {
            LogUtils.e("deleteMsg error : ${it.message}")
            Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show()
        })
    }

    interface RefreshListener {
        fun doRefresh()
    }
}
