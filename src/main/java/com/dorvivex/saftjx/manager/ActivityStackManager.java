package com.dorvivex.saftjx.manager;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The app's open screens, oldest first; BaseActivity adds and removes each. */
public class ActivityStackManager {
    private static final ActivityStackManager MANAGER = new ActivityStackManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getManager() {
        return MANAGER;
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open screen whose class has this simple name. */
    public void removeByName(String simpleName) {
        for (Activity a : new ArrayList<>(activities)) {
            if (a.getClass().getSimpleName().equals(simpleName)) {
                a.finish();
                activities.remove(a);
            }
        }
    }

    /** Finishes every open screen. */
    public void exitApp(Context context) {
        for (Activity a : new ArrayList<>(activities)) {
            a.finish();
        }
        activities.clear();
    }
}
