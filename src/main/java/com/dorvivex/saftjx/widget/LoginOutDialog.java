/*
 * Asks the user to confirm logging out. Cancel only closes the dialog. Confirm opens
 * LoginActivity, deletes the user_key entry from shared preferences, finishes the host activity
 * and then dismisses. The host context must be a BaseActivity, because the confirm handler casts
 * it to call finish.
 */
package com.dorvivex.saftjx.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.dorvivex.saftjx.base.BaseActivity;
import com.dorvivex.saftjx.ui.activity.LoginActivity;
import com.dorvivex.saftjx.utils.SharedPreferencesUtil;

public class LoginOutDialog extends Dialog {
    private Context mContext;
    private Unbinder unBinder;
    TextView cancel;
    TextView sure;
    TextView content;

    public LoginOutDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public LoginOutDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected LoginOutDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener
            cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = getLayoutInflater().inflate(R.layout.login_out_dialog, null);
        unBinder = ButterKnife.bind(this, v);
        cancel = v.findViewById(R.id.cancel);
        sure = v.findViewById(R.id.sure);
        content = v.findViewById(R.id.content);
        setContentView(v);
        getWindow().getDecorView().setBackgroundResource(R.drawable.corners);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Slightly narrower than the other dialogs: 80 percent of screen width, so a 1080 px wide
        // screen gives 864 px.
        lp.width = (int) (dm.widthPixels * 0.8);
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        // The prompt text is set in code after the content view is attached, replacing any text
        // from the layout.
        content.setText("确定要退出登录么？");
        initEvent();
    }

    private void initEvent() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login screen is launched before user_key is removed and the host is
                // finished, so the user lands on login without the stored key. The cast on the
                // finish call throws if the context is not a BaseActivity.
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
                SharedPreferencesUtil.remove(mContext, "user_key");
                ((BaseActivity) mContext).finish();
                LoginOutDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the ButterKnife binding from onCreate when the dialog leaves the window.
        if (null != unBinder) unBinder.unbind();
    }
}
