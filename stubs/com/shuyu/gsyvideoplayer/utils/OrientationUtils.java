// Stand-in for GSYVideoPlayer's OrientationUtils (GSYVideoPlayer, not served by any registry).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Turns the activity between portrait and landscape for a player: on a click
 * (resolveByClick) and when the device is turned. After a click, turning the device is ignored
 * until the device is held the way the click chose.
 */
public class OrientationUtils {
    private final Activity activity;
    private final OrientationEventListener listener;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean clickLock;

    /** The player is taken as in the library; the activity's layout follows the orientation. */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        listener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) return;
                int held;
                if (degrees <= 30 || degrees >= 330) held = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                else if (degrees >= 240 && degrees <= 300) held = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                else if (degrees >= 60 && degrees <= 120) held = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                else return;
                boolean heldLandscape = held != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                boolean isLandscape = screenType != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                if (clickLock) {
                    if (heldLandscape == isLandscape) clickLock = false;
                    return;
                }
                if (held != screenType) apply(held);
            }
        };
        listener.enable();
    }

    /** Switches portrait to landscape or back. */
    public void resolveByClick() {
        clickLock = true;
        apply(screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** The orientation set last: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT/LANDSCAPE/REVERSE_LANDSCAPE. */
    public int getScreenType() {
        return screenType;
    }

    /** Stops following the device's turning. */
    public void releaseListener() {
        listener.disable();
    }

    private void apply(int orientation) {
        screenType = orientation;
        activity.setRequestedOrientation(orientation);
    }
}
