package com.dorvivex.saftjx.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dorvivex.saftjx.bean.MessageEvent;
import com.dorvivex.saftjx.manager.ActivityStackManager;
import com.dorvivex.saftjx.widget.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import butterknife.ButterKnife;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the app's screens: sets the layout of getContentViewId() and binds the screen's
 * ButterKnife fields (a no-op for screens without a binder), then calls initBundleData, initData,
 * initView and initEvent in that order (as BaseFragment does: screens read in initView what initData
 * loaded); keeps the loading dialog, the activity stack and the EventBus registration.
 */
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    public Context mContext;

    /** The loading dialog that doHttpWork shows while a request runs. */
    public CustomDialog dialog;

    private boolean active;

    protected abstract int getContentViewId();

    protected abstract void initBundleData();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        dialog = new CustomDialog(this);
        ActivityStackManager.getManager().push(this);
        EventBus.getDefault().register(this);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        initBundleData();
        initData();
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
    }

    @Override
    protected void onPause() {
        active = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        ActivityStackManager.getManager().remove(this);
        super.onDestroy();
    }

    public Context getMContext() {
        return mContext;
    }

    public CustomDialog getDialog() {
        return dialog;
    }

    /** True while the screen is in the foreground (between onResume and onPause). */
    public boolean isActive() {
        return active;
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    /** A request tag unique to this screen. */
    public String buildTag(String name) {
        return getClass().getName() + "#" + name;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
