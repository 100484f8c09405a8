package com.anythink.network.aqy;

import android.view.View;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.mcto.sspsdk.IQyNativeAd;

/**
 * A loaded self-rendered feed ad: the mediation side gets its texts and picture, and hands back the view it
 * rendered them into.
 */
public class AqyATFeedAd extends CustomNativeAd {
    private final IQyNativeAd nativeAd;

    public AqyATFeedAd(IQyNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        setTitle(nativeAd.getTitle());
        setDescriptionText(nativeAd.getDescription());
        setMainImageUrl(nativeAd.getImageUrl());
    }

    @Override
    public void prepare(View view) {
        nativeAd.registerViewForInteraction(view, new IQyNativeAd.IQyNativeAdInteractionListener() {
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
    public void destroy() {
        nativeAd.destroy();
    }
}
