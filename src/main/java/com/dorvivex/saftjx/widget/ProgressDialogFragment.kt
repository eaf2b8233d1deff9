/*
 * A non-cancelable progress dialog with a transparent window background. The caller updates its
 * title and percentage, and it closes itself once progress reaches 100. Its binding is created in
 * onCreateView, so the setters must only be called after the view exists.
 */
package com.dorvivex.saftjx.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.databinding.ProgressDialogFragmentBinding

class ProgressDialogFragment : DialogFragment() {
    lateinit var binding: ProgressDialogFragmentBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back presses and outside taps cannot close it; only setProgress reaching 100, or an
        // explicit dismiss, ends it.
        isCancelable = false
        val root = inflater.inflate(R.layout.progress_dialog_fragment, container) as ViewGroup
        binding = ProgressDialogFragmentBinding.inflate(inflater, root, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    fun setTopMsg(msg: String) {
        // Before onCreateView runs, the lateinit binding throws
        // UninitializedPropertyAccessException.
        binding.topMsg.text = msg
    }

    fun setProgress(progress: Int) {
        binding.progress.text = "$progress%"
        binding.pb.progress = progress
        // Any value of 100 or more closes the dialog, for example 120 shows "120%" and then
        // dismisses. The state-loss variant avoids an exception when this runs after the host's
        // state has been saved.
        if (progress >= 100) dismissAllowingStateLoss()
    }
}
