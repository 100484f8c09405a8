// Stand-in for the iQIYI ad SDK (not served by Maven Central): a loaded full-screen ad.
package com.mcto.sspsdk;

import android.app.Activity;

import java.util.Map;

public interface IQyFullScreenAd {
    interface AdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onError(int code, String msg);

        void onAdClose();

        void onVideoComplete();
    }

    Map<String, Object> getAdExtra();

    void setAdInteractionListener(AdInteractionListener listener);

    void showAd(Activity activity);

    void destroy();
}
