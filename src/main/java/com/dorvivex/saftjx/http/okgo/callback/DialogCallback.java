package com.dorvivex.saftjx.http.okgo.callback;

import android.app.Activity;

import com.dorvivex.saftjx.widget.CustomDialog;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;

/**
 * An OkGo callback that shows the loading dialog while the request runs and converts the reply with JsonConvert
 * to the type the subclass names (e.g. {@code new DialogCallback<BaseBean<String>>(activity, tag) {...}}).
 */
public abstract class DialogCallback<T> extends AbsCallback<T> {
    private final CustomDialog dialog;
    private final JsonConvert<T> convert;

    public DialogCallback(Activity activity, Object tag) {
        dialog = new CustomDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("请求网络中...");
        convert = new JsonConvert<>(((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        return convert.convertResponse(response);
    }

    @Override
    public void onStart() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
