/*
 * Holds a static list of activities that callers register with addActivity and drop with
 * removeActivity. getTopActivity returns the last one added, or null when the list is empty.
 * removeAllActivity finishes every registered activity. The list is shared process-wide with no
 * locking.
 */
package com.capgemini.app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities in the order they were created; the last one is on top.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The collector's own list, so removing from it removes from the collector.
     */
    public static List<Activity> getList() {
        return activities;
    }

    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static int getActivitySize() {
        return activities.size();
    }

    /**
     * Finishes every open activity and empties the list.
     */
    public static void removeAllActivity() {
        // Loops over a copy, so the loop is not disturbed if the list changes while activities
        // finish.
        for (Activity activity : new ArrayList<>(activities)) {
            // Skips activities already finishing, so finish is not called on them again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
