/*
 * Renders one comment-reply row in a multi-type RecyclerView adapter and lets the reply's author
 * delete it. convert fills the three text views and sets a row click that opens an action sheet.
 * Picking a sheet item posts the reply id and userId as a form. A response accepted by
 * StringUtils.isOKStr then makes the RefreshListener reload, while a failure is logged and shown
 * as a toast.
 */
package com.dorvivex.saftjx.ui.adapter

import android.content.Context
import android.view.View
import android.widget.Toast

import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.bean.CommentReplyBean
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.ActionSheetDialog
import com.rxlife.coroutine.RxLifeScope
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ReplyItemDelagate(private val mContext: Context, private val userId: String, private val listener: RefreshListener) : ItemViewDelegate<Any> {

    /**
     * Each entry becomes one red sheet item, and every item runs doDelete. Adding entries here
     * would add more delete actions.
     */
    private val arr = arrayOf("删除")

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is CommentReplyBean
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.reply_item
    }

    override fun convert(holder: ViewHolder, t: Any?, position: Int) {
        // The unchecked cast holds only because isForViewType routes just CommentReplyBean items
        // to this delegate. Any other type would throw here.
        val bean = t as CommentReplyBean
        holder.setText(R.id.reply_pople, bean.musername)
        holder.setText(R.id.reply_comment_pople, bean.mcommname)
        holder.setText(R.id.comment_content, bean.mreply)
        holder.setOnClickListener(R.id.reply_item) {
            // Only the author of a reply may delete it
            if (bean.muser == userId) {
                showDeleteSheet(bean.mid)
            }
        }
    }

    private fun showDeleteSheet(mid:String){
        val dialog = ActionSheetDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(true)
        for (s in arr) {
            dialog.addSheetItem(s, ActionSheetDialog.SheetItemColor.Red) {
                doDelete(mid)
            }
        }
        dialog.show()
    }

    private fun doDelete(mid: String) {
        // The first lambda runs the request. The second runs if the request or parsing throws.
        RxLifeScope().launch({
            val params = mutableMapOf(
                "mid" to mid, "guser" to userId
            )
            LogUtils.e("params : $params")
            val s = RxHttp.postForm("volunteer/api/mien/deleteMsg")
                .addAll(params)
                .toParser(object : ResponseParser<String>() {})
                .await()
            // A body that isOKStr rejects ends silently, with no refresh and no toast.
            if (StringUtils.isOKStr(s))
                listener?.doRefresh()
        }, {
            LogUtils.e("deleteMsg error : ${it.message}")
            Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show()
        })
    }

    interface RefreshListener {
        fun doRefresh()
    }
}
