package com.dorvivex.saftjx.utils.location;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dorvivex.saftjx.utils.LogUtils;

/**
 * One location fix (bd09ll coordinates with an address) through Baidu's LocationClient, tied to a
 * screen's lifecycle: register it with lifecycle.addObserver; locating starts at the first ON_START
 * (at once when the screen is already started) and the client stops at ON_DESTROY. Each fix the
 * client reports goes to the callback, on the main thread.
 */
public class BDLocationUtils implements DefaultLifecycleObserver {

    public interface LocationResultCallback {
        void locationResult(BDLocation location);
    }

    private final LocationClient client;
    private final LocationResultCallback callback;
    private boolean started;

    private final BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) return;
            LogUtils.e("BDLocationUtils: " + location);
            if (callback != null) callback.locationResult(location);
        }
    };

    public BDLocationUtils(Context context, LocationResultCallback callback) {
        this.callback = callback;
        client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
        client.registerLocationListener(listener);
    }

    /** Starts locating (once; a stopped helper stays stopped). */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (started) return;
        started = true;
        client.start();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stopLocation();
        owner.getLifecycle().removeObserver(this);
    }

    /** Stops locating; no further fixes reach the callback. */
    public void stopLocation() {
        started = true;
        client.unRegisterLocationListener(listener);
        client.stop();
    }
}
