// Stand-in for the anythink mediation SDK (not served by Maven Central): a plain banner view. It is itself the blank
// ad: loadAd reports loaded, then shown, on the main looper. No network is contacted and no app is downloaded.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.dlopt.api.ATAppDownloadListener;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ATBannerExListener listener;
    private String placementId;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /** Sizes and options for the networks; a blank banner needs none. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    /** A blank banner never downloads an app, so this listener is never called. */
    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void loadAd() {
        final ATAdInfo adInfo = new ATAdInfo(placementId);
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onBannerLoaded();
                listener.onBannerShow(adInfo);
            }
        });
    }
}
