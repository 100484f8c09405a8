// Stand-in for the anythink mediation SDK (not served by Maven Central): a plain splash ad. A load fills with a blank
// ad, reported on the main looper; show puts a blank view in the container and reports shown, then dismissed.
// No network is contacted; the timeout and default config are not needed for that.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.BlankAdLoader;

import java.util.Map;

public class ATSplashAd extends BlankAdLoader {
    private final ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        super(placementId);
        this.listener = listener;
    }

    /** Sizes and options for the networks; a blank ad needs none. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, isAdReady() ? adInfo : null);
    }

    public void loadAd() {
        fill(() -> listener.onAdLoaded(false));
    }

    public void show(Activity activity, ViewGroup container) {
        if (use(() -> {
            listener.onAdShow(adInfo);
            listener.onAdDismiss(adInfo, new ATSplashAdExtraInfo());
        })) {
            container.removeAllViews();
            container.addView(new View(activity));
        }
    }
}
