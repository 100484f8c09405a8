// Stand-in for the iQIYI ad SDK (not served by Maven Central): a loaded banner (express) ad; it shows when its view is put on screen.
package com.mcto.sspsdk;

import android.view.View;

import java.util.Map;

public interface IQyBanner {
    interface IBannerInteractionListener {
        void onAdShow();

        void onAdClick();
    }

    Map<String, Object> getAdExtra();

    View getBannerView();

    void setBannerInteractionListener(IBannerInteractionListener listener);

    void destroy();
}
