/*
 * Builds the whole dialog in code: a white vertical column holding a title, a single-line numeric
 * field and a row of two equal-width buttons, in a window 80% of the screen width. The listener
 * fields are read only when a button is clicked, so callers can set them after construction or
 * after show. The listener types come from SearchDialog and are shared with it.
 */
package com.dorvivex.saftjx.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvivex.saftjx.widget.audio.SearchDialog;

/**
 * Asks for a score: a title, a number field and "no" / "yes" buttons. The buttons call their
 * listeners (which close the dialog themselves); without a listener a button just closes it.
 * getName() returns the text typed.
 */
public class ScoreDialog extends Dialog {
    private final TextView titleView;
    private final EditText input;
    private final Button noButton;
    private final Button yesButton;
    /**
     * Null means the button closes the dialog itself; set, the listener decides whether to
     * dismiss.
     */
    private SearchDialog.onYesOnclickListener yesListener;
    private SearchDialog.onNoOnclickListener noListener;

    public ScoreDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 16 dp, e.g. 40 px at density 2.5; the bottom padding is half, since the buttons carry
        // their own margins.
        int pad = Math.round(16 * dm.density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setBackgroundColor(Color.WHITE);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setGravity(Gravity.CENTER);
        // The title spans the full width, so centre gravity centres its text across the dialog.
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        input = new EditText(context);
        // The number class with the decimal flag lets values like 8.5 be typed. getName returns
        // the text unparsed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setSingleLine(true);
        input.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams inputLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inputLp.topMargin = pad;
        root.addView(input, inputLp);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        noButton = new Button(context);
        noButton.setText("取消");
        yesButton = new Button(context);
        yesButton.setText("确定");
        // A width of 0 with weight 1 on each button splits the row equally between them.
        buttons.addView(noButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(yesButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout.LayoutParams buttonsLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsLp.topMargin = pad;
        root.addView(buttons, buttonsLp);

        // Set after the view tree is complete; the window sizing below needs the window that this
        // content belongs to.
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // 80% of the screen width, e.g. 864 px on a 1080 px screen, centred.
            lp.width = (int) (dm.widthPixels * 0.8);
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }

        // Checked at click time, so whichever listener was set last is used.
        yesButton.setOnClickListener(v -> {
            if (yesListener != null) yesListener.onYesOnclick();
            else dismiss();
        });
        noButton.setOnClickListener(v -> {
            // Same rule as "yes": a listener replaces the default dismiss.
            if (noListener != null) noListener.onNoClick();
            else dismiss();
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Sets the "yes" button's text (kept when null) and what it does. */
    public void setYesOnclickListener(String text, SearchDialog.onYesOnclickListener listener) {
        // Null leaves the current text, "确定" unless changed earlier.
        if (text != null) yesButton.setText(text);
        yesListener = listener;
    }

    /** Sets the "no" button's text (kept when null) and what it does. */
    public void setNoOnclickListener(String text, SearchDialog.onNoOnclickListener listener) {
        // Null leaves the current text, "取消" unless changed earlier.
        if (text != null) noButton.setText(text);
        noListener = listener;
    }

    /** The text typed into the field. */
    public String getName() {
        // Trimmed, so a field holding only spaces returns an empty string.
        return input.getText().toString().trim();
    }
}
