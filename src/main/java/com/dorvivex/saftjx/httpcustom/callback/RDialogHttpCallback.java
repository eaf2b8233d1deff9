/*
 * Adds a modal loading dialog to RHttpCallback for the life of one request. The dialog is built
 * and usually shown in the constructor. Dismissing it, whether by the user or by code, calls
 * cancel() on this callback. The success, cancel, error and complete hooks each close it through
 * the same guard, then drop the reference so that later hooks skip it.
 */
package com.dorvivex.saftjx.httpcustom.callback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.dorvivex.saftjx.widget.CustomDialog;

public abstract class RDialogHttpCallback<T> extends RHttpCallback<T> {

    /**
     * Null when no context was given, or after a hook has dismissed it.
     */
    private CustomDialog dialog;
    /**
     * Only an Activity context lets the hooks dismiss the dialog; with any other context it stays
     * open.
     */
    private Context mContext;


    /**
     * With a null context nothing is created, and every hook below does nothing.
     */
    private void initDialog(Context context, boolean showDialog) {
        mContext = context;
        if (context != null) {
            dialog = new CustomDialog(context);
            // Touches outside the dialog are ignored, so the dismiss listener fires only through
            // back or an explicit dismiss.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("加载中...");
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // This also fires when the hooks below call dismiss(), so reaching them
                    // triggers cancel() as well.
                    RDialogHttpCallback.this.cancel();
                }
            });
            if (dialog != null && !dialog.isShowing() && showDialog) {
                dialog.show();
            }
        }
    }

    public RDialogHttpCallback(Context context) {
        initDialog(context, true);
    }

    /**
     * Passing false builds the dialog and wires its listener but leaves it hidden, so the hooks'
     * isShowing() check skips it.
     */
    public RDialogHttpCallback(Context context, boolean showDialog) {
        initDialog(context, showDialog);
    }

    @Override
    public void onSuccess(T result) {
        if (dialog != null && dialog.isShowing() && mContext != null && mContext instanceof Activity) {
            // only dismiss while the activity has not been destroyed
            Activity activity = (Activity) mContext;
            // isDestroyed() needs API 17; below that the dialog is dismissed without checking the
            // activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!activity.isDestroyed()) {
                    dialog.dismiss();
                    // If the activity was already destroyed, the reference is kept and is not
                    // cleared.
                    dialog = null;
                }
            } else {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    @Override
    public T onConvert(String json) {
        return super.onConvert(json);
    }

    @Override
    public void onCancel() {
        if (dialog != null && dialog.isShowing() && mContext != null && mContext instanceof Activity) {
            // only dismiss while the activity has not been destroyed
            Activity activity = (Activity) mContext;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!activity.isDestroyed()) {
                    dialog.dismiss();
                    dialog = null;
                }
            } else {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (dialog != null && dialog.isShowing() && mContext != null && mContext instanceof Activity) {
            // only dismiss while the activity has not been destroyed
            Activity activity = (Activity) mContext;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!activity.isDestroyed()) {
                    dialog.dismiss();
                    dialog = null;
                }
            } else {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    @Override
    public void onComplete() {
        // The parent runs first, then the dialog is closed if an earlier hook has not already done
        // so.
        super.onComplete();
        if (dialog != null && dialog.isShowing() && mContext != null && mContext instanceof Activity) {
            // only dismiss while the activity has not been destroyed
            Activity activity = (Activity) mContext;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!activity.isDestroyed()) {
                    dialog.dismiss();
                    dialog = null;
                }
            } else {
                dialog.dismiss();
                dialog = null;
            }
        }
    }
}
