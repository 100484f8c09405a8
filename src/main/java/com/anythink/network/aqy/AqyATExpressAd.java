/*
 * Wraps a loaded iQIYI banner as an express native ad. The constructor forwards the banner's show
 * and click callbacks to the mediation impression and click notifications. getAdMediaView hands
 * out the banner's own view for display.
 */
package com.anythink.network.aqy;

import android.view.View;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.mcto.sspsdk.IQyBanner;

/**
 * A loaded banner-style express ad: the mediation side gets its ready view.
 */
public class AqyATExpressAd extends CustomNativeAd {
    private final IQyBanner banner;

    public AqyATExpressAd(IQyBanner banner) {
        this.banner = banner;
        banner.setBannerInteractionListener(new IQyBanner.IBannerInteractionListener() {
            @Override
            public void onAdShow() {
                notifyAdImpression();
            }

            @Override
            public void onAdClick() {
                notifyAdClicked();
            }
        });
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    @Override
    public View getAdMediaView() {
        return banner.getBannerView();
    }

    @Override
    public void destroy() {
        // The listener is cleared before the banner is destroyed, so no later show or click is
        // forwarded from it.
        banner.setBannerInteractionListener(null);
        banner.destroy();
    }
}
