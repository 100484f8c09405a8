// Stand-in for the anythink mediation SDK (not served by Maven Central): a plain interstitial ad. A load fills with a
// blank ad, reported on the main looper; show reports shown, then closed. No network is contacted.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

public class ATInterstitial {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ATAdInfo adInfo;
    private ATInterstitialListener listener;
    private boolean loading;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.adInfo = new ATAdInfo(placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        if (loading) {
            return;
        }
        loading = true;
        mainHandler.post(() -> {
            loading = false;
            ready = true;
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onInterstitialAdShow(adInfo);
                listener.onInterstitialAdClose(adInfo);
            }
        });
    }
}
