/*
 * Handles a tap on the delete control by asking for confirmation in a dialog; only a confirmed
 * answer makes the activity delete the report identified by its pid.
 */
package com.dorvivex.saftjx.ui.activity

import android.view.View
import com.dorvivex.saftjx.widget.CommTipDialog

class DeleteReportClickListener(private val activity: ReportDetailActivity): View.OnClickListener{

    override fun onClick(v: View?) {
        val dialog = CommTipDialog(activity.mContext, "是否要删除这个上报问题？")
        dialog.setCommTipListener(object : CommTipDialog.CommTipListener {
            override fun onConfim(isConfim: Boolean) {
                if (isConfim) {
                    activity.dodelete(activity.pid)
                }
            }
        })
        dialog.show()
    }
}
