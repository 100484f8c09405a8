// Stand-in for the anythink mediation SDK (not served by Maven Central): a plain interstitial ad. A load fills with a
// blank ad, reported on the main looper; show reports shown, then closed. No network is contacted.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.BlankAdLoader;

public class ATInterstitial extends BlankAdLoader {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        fill(() -> {
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        use(() -> {
            if (listener != null) {
                listener.onInterstitialAdShow(adInfo);
                listener.onInterstitialAdClose(adInfo);
            }
        });
    }
}
