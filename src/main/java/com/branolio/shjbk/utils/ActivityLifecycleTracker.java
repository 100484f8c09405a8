/*
 * Detects the app moving between foreground and background by counting started activities:
 * onActivityStarted adds one and onActivityStopped subtracts one. When the count falls to zero,
 * each registered listener gets onAppInBackground. When it next rises to one after that, each
 * listener gets onAppInQiantai. The other lifecycle callbacks do nothing, and events only arrive
 * once the tracker is registered as the application's lifecycle callbacks.
 */
package com.branolio.shjbk.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计已启动的Activity数量，判断APP切到后台/回到前台
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private int startedActivityCount = 0;
    /**
     * Starts false, so the very first activity start at launch fires no foreground event; only a
     * start after a background transition does.
     */
    private boolean isInBackground = false;
    private final List<onAppInBackgroundListener> listeners = new ArrayList<>();

    public interface onAppInBackgroundListener {
        //切到后台
        void onAppInBackground();

        //回到前台
        void onAppInQiantai();
    }

    public void addOnAppInBackgroundListener(onAppInBackgroundListener listener) {
        listeners.add(listener);
    }

    public void removeOnAppInBackgroundListener(onAppInBackgroundListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;
        // Count 1 with isInBackground false is a plain first start and is ignored; only a return
        // from zero sets this off.
        if (startedActivityCount == 1 && isInBackground) {
            isInBackground = false;
            // Iterates over a copy, so a listener may add or remove listeners inside its callback
            // without a ConcurrentModificationException.
            for (onAppInBackgroundListener listener : new ArrayList<>(listeners)) {
                listener.onAppInQiantai();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;
        // Moving between the app's own activities never reaches zero, because the next activity
        // starts before the previous one stops, e.g. 1 → 2 → 1.
        if (startedActivityCount == 0) {
            isInBackground = true;
            for (onAppInBackgroundListener listener : new ArrayList<>(listeners)) {
                listener.onAppInBackground();
            }
        }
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
