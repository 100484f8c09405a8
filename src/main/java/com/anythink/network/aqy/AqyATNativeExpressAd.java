/*
 * Loads one banner-style express ad from the SDK for the native ad flow. loadAd maps the ad_style,
 * video_autoplay and video_muted config values to SDK options and builds a banner slot. It then
 * reports through the AdListener given at construction: a banner with a view is wrapped in
 * AqyATExpressAd and sent with its price, and any other outcome becomes onNativeAdFailToLoad.
 */
package com.anythink.network.aqy;

import android.content.Context;

import com.anythink.core.api.ATInitMediation;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQyBanner;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.QyBannerStyle;
import com.mcto.sspsdk.QyVideoPlayOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AqyATNativeExpressAd extends AqyATNativeAd {
    private final String tag;
    /**
     * This receives every load result, and each call site checks it for null first.
     */
    private final AqyATNativeAd.AdListener listener;
    boolean bidding;

    public AqyATNativeExpressAd(boolean bidding, AqyATNativeAd.AdListener listener) {
        this.tag = AqyATNativeExpressAd.class.getSimpleName();
        this.listener = listener;
        this.bidding = bidding;
    }

    @Override
    public void loadAd(Context context, String unitId, Map<String, Object> config, Map<String, Object> extras) {
        try {
            // ad_style defaults to "3". Unlisted values such as "5" keep the title-below style set
            // just before the switch.
            String adStyle = ATInitMediation.getStringFromMap(config, "ad_style", "3");
            int videoMuted = ATInitMediation.getIntFromMap(config, "video_muted", 0);
            int autoPlay = ATInitMediation.getIntFromMap(config, "video_autoplay", 0);
            QyBannerStyle qyBannerStyle = QyBannerStyle.QYBANNER_TITLEBELOW;
            switch (adStyle) {
                case "1":
                    qyBannerStyle = QyBannerStyle.QYBANNER_FULL;
                    break;
                case "2":
                    qyBannerStyle = QyBannerStyle.QYBANNER_TITLEIN;
                    break;
                case "3":
                    qyBannerStyle = QyBannerStyle.QYBANNER_TITLEBELOW;
                    break;
                case "4":
                    qyBannerStyle = QyBannerStyle.QYBANNER_TITLEABOVE;
                    break;
                case "6":
                    qyBannerStyle = QyBannerStyle.QYBANNER_TITLEBUTTON;
                    break;
            }
            // video_autoplay maps 0 to ALWAYS, 1 to WIFI and 2 to MANUAL. Any other value keeps
            // ALWAYS.
            QyVideoPlayOption playOption = QyVideoPlayOption.ALWAYS;
            switch (autoPlay) {
                case 0:
                    playOption = QyVideoPlayOption.ALWAYS;
                    break;
                case 1:
                    playOption = QyVideoPlayOption.WIFI;
                    break;
                case 2:
                    playOption = QyVideoPlayOption.MANUAL;
                    break;
            }
            // Negative feedback is always enabled, and the video is muted only when video_muted is
            // 1.
            QyAdSlot qyAdSlot = QyAdSlot.newQyBannerAdSlot()
                    .codeId(unitId)
                    .setAutoPlayPolicy(playOption)
                    .isMute(videoMuted == 1)
                    .bannerStyle(qyBannerStyle)
                    .supportNegativeFeedback(true)
                    .build();
            // The result arrives later in exactly one of the two callbacks below, and both pass it
            // on to listener.
            AqyATInitManager.getInstance().get().createAdNative(context).loadBannerAd(qyAdSlot, new IQYNative.BannerAdListener() {
                @Override
                public void onError(int errorCode, String message) {
                    if (listener != null) {
                        listener.onNativeAdFailToLoad(String.valueOf(errorCode), message);
                    }
                }

                @Override
                public void onBannerAdLoad(IQyBanner iQyBanner) {
                    // A banner without a view is treated like a missing banner and reported as a
                    // failure with an empty code.
                    boolean success = iQyBanner != null && iQyBanner.getBannerView() != null;
                    if (success) {
                        List<CustomNativeAd> list = new ArrayList<>();
                        list.add(new AqyATExpressAd(iQyBanner));
                        // The price is read from the banner's extras and sent with the one-element
                        // list and the raw banner, so the listener gets the wrapper, the SDK
                        // object and the bid value together.
                        final int price = AqyATInitManager.getInstance().getPrice(iQyBanner.getAdExtra());
                        if (listener != null) {
                            listener.onNativeAdLoadSuccess(list, iQyBanner, price);
                        }
                    } else {
                        if (listener != null) {
                            listener.onNativeAdFailToLoad("", "onAdReady list is null");
                        }
                    }
                }
            });
        } catch (Throwable throwable) {
            if (listener != null) {
                listener.onNativeAdFailToLoad("", "loadAd with exception:" + throwable.getMessage());
            }
        }
    }

    @Override
    public void destroy() {

    }
}
