/*
 * Keeps a static list of open activities so screens can be closed from elsewhere: addActivity
 * registers each activity once, and the finish methods drop it from the list and finish it unless
 * it is already finishing.
 */
package com.lenovo.thinkplus.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityUtils {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void finishSingleActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public static void finishSingleActivityByClass(Class<?> cls) {
        // Loops over a copy because finishSingleActivity removes from the list, which would break
        // a loop over the list itself.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                finishSingleActivity(activity);
            }
        }
    }
}
