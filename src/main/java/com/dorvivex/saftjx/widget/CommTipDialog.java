package com.dorvivex.saftjx.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.dorvivex.saftjx.databinding.LoginOutDialogBinding;

/**
 * A confirm dialog on login_out_dialog: a title ("提示" unless the layout has one), an HTML
 * message, and "sure" / "cancel" buttons. Sure reports onConfim(true), cancel (or the back key)
 * reports onConfim(false); either then closes the dialog. Touching outside does not close it.
 */
public class CommTipDialog extends Dialog {

    /** Told which button closed the dialog. */
    /** Sure reports onConfim(true), cancel onConfim(false); unless overridden, those go to onConfim() and onCancel(). */
    public interface CommTipListener {
        default void onConfim(boolean isConfim) {
            if (isConfim) {
                onConfim();
            } else {
                onCancel();
            }
        }

        default void onConfim() {
        }

        default void onCancel() {
        }
    }

    private final LoginOutDialogBinding binding;
    private CommTipListener commTipListener;

    public CommTipDialog(@NonNull Context context, String msg) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = LoginOutDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            GradientDrawable corners = new GradientDrawable();
            corners.setColor(Color.WHITE);
            corners.setCornerRadius(8 * dm.density);
            window.setBackgroundDrawable(corners);
            WindowManager.LayoutParams lp = window.getAttributes();
            // 80% of the screen width, centred.
            lp.width = (int) (dm.widthPixels * 0.8);
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(false);
        if (TextUtils.isEmpty(binding.title.getText())) binding.title.setText("提示");
        binding.content.setText(fromHtml(msg));
        binding.privacy.setVisibility(View.GONE);
        binding.sure.setOnClickListener(v -> close(true));
        binding.cancel.setOnClickListener(v -> close(false));
        // The back key counts as cancel (it is only possible while cancel is shown).
        setOnCancelListener(d -> {
            if (commTipListener != null) commTipListener.onConfim(false);
        });
    }

    private void close(boolean confim) {
        if (commTipListener != null) commTipListener.onConfim(confim);
        dismiss();
    }

    /**
     * The message as HTML. A '<' that does not open a tag (e.g. "<已报名活动>") is kept as text.
     */
    private static CharSequence fromHtml(String msg) {
        if (msg == null) return "";
        String html = msg.replaceAll("<(?![a-zA-Z/!])", "&lt;");
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public void setCommTipListener(CommTipListener commTipListener) {
        this.commTipListener = commTipListener;
    }

    /** Hides the cancel button; the dialog then closes only through "sure" (back is ignored). */
    public void setShowCancle(boolean showCancle) {
        binding.cancel.setVisibility(showCancle ? View.VISIBLE : View.GONE);
        setCancelable(showCancle);
    }

    public void setSureText(String text) {
        binding.sure.setText(text);
    }

    public void setCancelText(String text) {
        binding.cancel.setText(text);
    }

    /** The message's text alignment, a View.TEXT_ALIGNMENT_* value (2 = TEXT_START, left). */
    public void setMsgAligment(int alignment) {
        binding.content.setTextAlignment(alignment);
        if (alignment == View.TEXT_ALIGNMENT_TEXT_START || alignment == View.TEXT_ALIGNMENT_VIEW_START) {
            binding.content.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else if (alignment == View.TEXT_ALIGNMENT_TEXT_END || alignment == View.TEXT_ALIGNMENT_VIEW_END) {
            binding.content.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else if (alignment == View.TEXT_ALIGNMENT_CENTER) {
            binding.content.setGravity(Gravity.CENTER);
        }
    }

    /** Shows the privacy-policy line (the layout's text) under the message. */
    public void setShowPrivacy(boolean showPrivacy) {
        binding.privacy.setVisibility(showPrivacy ? View.VISIBLE : View.GONE);
    }
}
