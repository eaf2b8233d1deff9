/*
 * A centered dialog that shows a phone number and, on confirm, starts a call through CallUtils. If
 * the CALL_PHONE permission is missing, it uses the dialing path instead. The dialog then closes
 * in both cases. The number comes from msg, which is read both in onCreate and at click time.
 */
package com.dorvivex.saftjx.widget

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.databinding.MakeCallDialogBinding
import com.dorvivex.saftjx.utils.CallUtils
import pub.devrel.easypermissions.EasyPermissions

class MakeCallDialog(context: Context, var msg: String) : Dialog(context) {
    /**
     * With this constructor msg is empty, so the label and the call use an empty number unless msg
     * is set before use.
     */
    constructor(context: Context) : this(context, "")

    /**
     * The view binding is created by reflection through its static inflate(LayoutInflater). The
     * first read also makes its root the dialog's content view, so whichever setContentView runs
     * last decides the layout; in onCreate that is the read at the label assignment.
     */
    private val binding: MakeCallDialogBinding by lazy {
        val method = MakeCallDialogBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        val invoke = method.invoke(null, layoutInflater) as MakeCallDialogBinding
        setContentView(invoke.root)
        invoke
    }
    val pers = arrayOf(Manifest.permission.CALL_PHONE)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before any content view is set, so this
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(layoutInflater.inflate(R.layout.make_call_dialog, null))

        window?.decorView?.setBackgroundResource(R.drawable.corners)

        val mDisplayMetrics: DisplayMetrics = context.resources.displayMetrics

        val attributes: WindowManager.LayoutParams? = window?.attributes
        if (attributes != null) {
            // The dialog width is 80% of the screen width, for example 1080 px gives 864.
            attributes.width = (mDisplayMetrics.widthPixels * 0.8).toInt()
            attributes.gravity = Gravity.CENTER
        }
        window?.attributes = attributes
        binding.zzPhone.text = msg
        initEvent()
    }

    private fun initEvent() {
        binding.sure.setOnClickListener {
            if (EasyPermissions.hasPermissions(context, *pers)) {
                CallUtils.callPhone(msg, context)
            } else {
                CallUtils.diallPhone(msg, context)
            }
            dismiss()
        }
    }
}
