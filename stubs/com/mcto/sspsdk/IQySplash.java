// Stand-in for the iQIYI ad SDK (not served by Maven Central): a loaded splash ad; it shows when its view is put on screen.
package com.mcto.sspsdk;

import android.view.View;

import java.util.Map;

public interface IQySplash {
    interface ISplashInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onAdDismiss();
    }

    Map<String, Object> getAdExtra();

    View getSplashView();

    void setSplashInteractionListener(ISplashInteractionListener listener);
}
