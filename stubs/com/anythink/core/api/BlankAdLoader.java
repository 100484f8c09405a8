// Stand-in for the anythink mediation SDK (not served by Maven Central): what the app's plain ad objects share. A load
// fills with a blank ad, reported on the main looper; a show uses the ad up and reports on the main looper too.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

public abstract class BlankAdLoader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final ATAdInfo adInfo;
    protected boolean loading;
    private boolean ready;

    protected BlankAdLoader(String placementId) {
        this.adInfo = new ATAdInfo(placementId);
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Fills with a blank ad, then runs onLoaded; a load while one is pending is ignored. */
    protected void fill(Runnable onLoaded) {
        if (loading) {
            return;
        }
        loading = true;
        mainHandler.post(() -> {
            loading = false;
            ready = true;
            onLoaded.run();
        });
    }

    /** Uses up the loaded ad and runs the show's events; false when no ad is ready. */
    protected boolean use(Runnable events) {
        if (!ready) {
            return false;
        }
        ready = false;
        mainHandler.post(events);
        return true;
    }
}
