// Stand-in for the iQIYI ad SDK (not served by Maven Central): a loaded feed (self-rendered) ad: its texts and picture, and the
// view the app rendered it into, registered for show and click reports.
package com.mcto.sspsdk;

import android.view.View;

import java.util.Map;

public interface IQyNativeAd {
    interface IQyNativeAdInteractionListener {
        void onAdShow();

        void onAdClick();
    }

    Map<String, Object> getAdExtra();

    String getTitle();

    String getDescription();

    String getImageUrl();

    void registerViewForInteraction(View view, IQyNativeAdInteractionListener listener);

    void destroy();
}
