// Stand-in for the Baidu location SDK's LocationClient (Baidu location SDK, not served by any registry).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A location client with no positioning engine: the fix it reports is the BDLocation set through
 * {@link #setTestLocation(BDLocation)}. After start() it delivers that location to its listeners
 * on the main looper, once (scan span under 1000 ms) or every scan span. While no location is
 * set, nothing is delivered; a client that is started and still waiting gets the location as
 * soon as one is set.
 */
public class LocationClient {
    private static BDLocation testLocation;
    private static final List<LocationClient> waiting = new ArrayList<>();

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final List<BDLocationListener> oldListeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private BDLocation lastLocation;
    private final Runnable tick = this::tick;

    /**
     * Sets the location every client reports from now on (null: none; clients wait). Started
     * clients that have not yet had a fix receive it right away (posted to the main looper).
     */
    public static void setTestLocation(BDLocation location) {
        testLocation = location;
        if (location == null) return;
        for (LocationClient client : new ArrayList<>(waiting)) {
            client.main.removeCallbacks(client.tick);
            client.main.post(client.tick);
        }
    }

    public static BDLocation getTestLocation() {
        return testLocation;
    }

    public LocationClient(Context context) {
        this.context = context;
    }

    public LocationClient(Context context, LocationClientOption option) {
        this(context);
        setLocOption(option);
    }

    public Context getContext() {
        return context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !oldListeners.contains(listener)) oldListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        oldListeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        if (!waiting.contains(this)) waiting.add(this);
        main.post(tick);
    }

    public void stop() {
        started = false;
        waiting.remove(this);
        main.removeCallbacks(tick);
    }

    public void restart() {
        stop();
        start();
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for one more fix: 0 = requested, 1 = the client is not started. */
    public int requestLocation() {
        if (!started) return 1;
        if (!waiting.contains(this)) waiting.add(this);
        main.removeCallbacks(tick);
        main.post(tick);
        return 0;
    }

    public BDLocation getLastKnownLocation() {
        return lastLocation;
    }

    private boolean periodic() {
        return option.getScanSpan() >= 1000;
    }

    private void tick() {
        if (!started) return;
        BDLocation location = testLocation;
        if (location != null) {
            lastLocation = new BDLocation(location);
            if (!periodic()) waiting.remove(this);
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(new BDLocation(location));
            for (BDLocationListener l : new ArrayList<>(oldListeners)) l.onReceiveLocation(new BDLocation(location));
        }
        if (started && periodic()) {
            main.removeCallbacks(tick);
            main.postDelayed(tick, option.getScanSpan());
        }
    }
}
