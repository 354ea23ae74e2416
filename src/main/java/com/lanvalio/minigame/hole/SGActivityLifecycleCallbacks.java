/*
 * Keeps a running count of started activities: plus one in onActivityStarted, minus one in
 * onActivityStopped, while the other callbacks do nothing. It only counts from registration on, so
 * an activity started before registration that later stops takes the count below zero.
 */
package com.lanvalio.minigame.hole;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started activities (started minus stopped). 0 while the app is in the
 * background.
 */
public class SGActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private int activityCount = 0;

    /**
     * Going from activity A to B runs B's start before A's stop, so the count goes 1, 2, 1 and
     * does not touch 0 during the switch.
     */
    public int getActivityCount() {
        return activityCount;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
