/*
 * Keeps a static, ordered list of open activities without duplicates, with the last one added
 * treated as the top, and finishes them by class simple name, all but one, or all. The list is a
 * CopyOnWriteArrayList, so each loop walks a snapshot and removing entries inside the loop does
 * not throw.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 智能家居页面栈，页面在onCreate时加入、onDestroy时移除
 */
public class Activitystack {

    private static final List<Activity> activityList = new CopyOnWriteArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Returns the live list itself, so changes made by callers affect the stack.
     */
    public static List<Activity> getActivityList() {
        return activityList;
    }

    /**
     * 栈顶（最近打开）的页面，没有时返回null
     */
    public static Activity getFirstActivity() {
        if (activityList.isEmpty()) {
            return null;
        }
        return activityList.get(activityList.size() - 1);
    }

    /**
     * 关闭类名为name的页面
     */
    public static void finishActvtity(String name) {
        // Every activity whose simple name matches is finished, not just the first.
        for (Activity activity : activityList) {
            if (activity.getClass().getSimpleName().equals(name)) {
                activity.finish();
                activityList.remove(activity);
            }
        }
    }

    public static void finishWithoutMe(Activity me) {
        for (Activity activity : activityList) {
            if (activity != me) {
                activity.finish();
                activityList.remove(activity);
            }
        }
    }

    public static void finishAll() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }
}
