/*
 * Inflates the loading layout into a plain Dialog and lets callers replace its message text.
 * Touches outside the window do not close it, while the back key still cancels it, as Dialog does
 * by default.
 */
package com.dorvivex.saftjx.widget;

import android.app.Dialog;
import android.content.Context;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.databinding.LayoutDialogBinding;

/** The loading dialog: a spinner and a message. */
public class CustomDialog extends Dialog {
    private final LayoutDialogBinding binding;

    public CustomDialog(Context context) {
        super(context);
        binding = LayoutDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        binding.message.setText(message);
    }
}
