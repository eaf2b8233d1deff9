package com.dorvivex.saftjx.widget.audio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dorvivex.saftjx.databinding.LayoutRecoderDialogBinding;

import java.util.Locale;

/**
 * The floating panel shown while recording (layout_recoder_dialog): a microphone image whose
 * drawable level follows the sound level, and the elapsed time as "mm:ss". While it is shown, the
 * host activity's window takes the alpha set by setShowAlpha.
 */
public class AudioRecoderDialog extends PopupWindow {
    private final Context context;
    private final LayoutRecoderDialogBinding binding;
    private float showAlpha = 1f;

    public AudioRecoderDialog(Context context) {
        super(context);
        this.context = context;
        binding = LayoutRecoderDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTime(0);
    }

    /** The host window's alpha while the panel shows (1 = unchanged). */
    public void setShowAlpha(float alpha) {
        showAlpha = alpha;
    }

    /** The sound level in dB; becomes the microphone drawable's level. */
    public void setLevel(int level) {
        binding.progress.setImageLevel(Math.max(0, level));
    }

    /** The elapsed time in ms, shown as minutes and seconds. */
    public void setTime(long time) {
        long seconds = Math.max(0, time) / 1000;
        binding.text1.setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (parent == null || isShowing()) return;
        super.showAtLocation(parent, gravity, x, y);
        setHostAlpha(showAlpha);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setHostAlpha(1f);
    }

    private void setHostAlpha(float alpha) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) return;
        Window window = ((Activity) c).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp.alpha == alpha) return;
        lp.alpha = alpha;
        window.setAttributes(lp);
    }
}
