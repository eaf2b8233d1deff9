/*
 * Shows a centered dialog with a single text field and a confirm button that returns the trimmed
 * entry through CallBack. The field starts empty. onCreate inflates the layout, sizes the window
 * and wires the button, and the binding is released when the window detaches.
 */
package com.dorvivex.saftjx.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvivex.saftjx.R;

public class InputUnitDialog extends Dialog {
    private Context mContext;
    private Unbinder unBinder;
    TextView sure;
    ClearEditText unit;
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public InputUnitDialog(@NonNull Context context, String unit) {
        super(context);
        mContext = context;
    }

    public InputUnitDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected InputUnitDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener
            cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = getLayoutInflater().inflate(R.layout.unit_dialog, null);
        unBinder = ButterKnife.bind(this, v);
        sure = v.findViewById(R.id.sure);
        unit = v.findViewById(R.id.unit);
        setContentView(v);
        getWindow().getDecorView().setBackgroundResource(R.drawable.corners);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 85 percent of the screen width, so a 720 px wide screen gives 612 px.
        lp.width = (int) (dm.widthPixels * 0.85);
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        initEvent();
    }

    private void initEvent() {
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callBack) {
                    // Surrounding whitespace is stripped, so a blank field reports an empty
                    // string.
                    callBack.callback(unit.getText().toString().trim());
                }
                // Dismissal is skipped unless the context is a live Activity, while the callback
                // above runs either way.
                if (mContext instanceof Activity && !((Activity) mContext).isDestroyed()) {
                    if (null != mContext) dismiss();
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the ButterKnife binding made in onCreate.
        if (null != unBinder) unBinder.unbind();
    }

    public interface CallBack {
        void callback(String unit);
    }
}
