// Stand-in for the iQIYI ad SDK (not served by Maven Central): a loaded reward video ad.
package com.mcto.sspsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public interface IQyRewardVideoAd {
    interface IAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError(int code, String msg);

        void onAdNextShow();

        void onRewardVerify(HashMap<String, Object> extraInfo);
    }

    Map<String, Object> getAdExtra();

    /** True until the ad has been shown. */
    boolean isValid();

    void setRewardVideoAdInteractionListener(IAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    void destroy();
}
