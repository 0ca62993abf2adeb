/*
 * Tracks live activities by registering itself for lifecycle callbacks in init. Each created
 * activity is stored in an insertion-ordered map under a tag, its class name unless addActivity
 * sets one. A resumed activity becomes the top, and a destroyed one is removed and clears the top
 * if it held it.
 */
package com.alnevia.store.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity 栈管理：按创建顺序保存存活的界面，标记为类名
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static ActivityManager instance;

    /** Live activities in the order they were created, each under its tag. */
    private final LinkedHashMap<Activity, String> mActivities = new LinkedHashMap<>();
    private Activity mTopActivity;

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void addActivity(String tag, Activity activity) {
        // put replaces the tag of an activity already tracked but keeps its original place in the
        // order.
        mActivities.put(activity, tag);
    }

    /** Whether a live activity stands under this tag. */
    public boolean isHaveObjectTag(String tag) {
        // Scans every entry, since tags are the map's values.
        return mActivities.containsValue(tag);
    }

    /** The activity resumed last, else the one created last; null when none is alive. */
    @Nullable
    public Activity getTopActivity() {
        if (mTopActivity != null) {
            return mTopActivity;
        }
        Activity last = null;
        // Walks to the final entry, the one created last, since the map offers no direct access to
        // it.
        for (Activity activity : mActivities.keySet()) {
            last = activity;
        }
        return last;
    }

    public void finishAllActivities() {
        // Iterates a copy so changes to the map during the loop cannot disturb it.
        List<Activity> activities = new ArrayList<>(mActivities.keySet());
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Keeps a tag already given by addActivity instead of resetting it to the class name.
        if (!mActivities.containsKey(activity)) {
            mActivities.put(activity, activity.getClass().getName());
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Only destruction clears this, so a paused or stopped activity stays top until another
        // resumes.
        mTopActivity = activity;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        mActivities.remove(activity);
        if (mTopActivity == activity) {
            mTopActivity = null;
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
