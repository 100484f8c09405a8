/*
 * Loads native feed ads from the SDK for the native ad flow. loadAd reads the mute, autoplay and
 * orientation settings from config, builds a native slot and requests the ads. Each non-null ad is
 * wrapped in AqyATFeedAd, and the listener receives the wrapped list, the first raw SDK ad and one
 * price. An empty result, an SDK error or an exception becomes onNativeAdFailToLoad.
 */
package com.anythink.network.aqy;

import android.content.Context;

import com.anythink.core.api.ATInitMediation;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQyNativeAd;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.QyVideoPlayOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AqyATNativeFeedAd extends AqyATNativeAd {
    private final String tag;
    private final AqyATNativeAd.AdListener listener;
    boolean bidding;
    /**
     * The number of ads requested when not bidding. A bidding request always asks for one.
     */
    private final int adCount;

    public AqyATNativeFeedAd(boolean bidding, int adCount, AqyATNativeAd.AdListener listener) {
        this.tag = AqyATNativeFeedAd.class.getSimpleName();
        this.listener = listener;
        this.bidding = bidding;
        this.adCount = adCount;
    }

    @Override
    public void loadAd(Context context, String unitId, Map<String, Object> config, Map<String, Object> extras) {
        try {
            int videoMuted = ATInitMediation.getIntFromMap(config, "video_muted", 0);
            // This uses the same mapping as the express ad: 0 gives ALWAYS, 1 gives WIFI, 2 gives
            // MANUAL, and anything else keeps ALWAYS.
            int autoPlay = ATInitMediation.getIntFromMap(config, "video_autoplay", 0);
            // orientation defaults to 1. Values 1 and 3 become 1 and every other value becomes 2,
            // so orientation=2 or 4 requests 2.
            int orientation = ATInitMediation.getIntFromMap(config, "orientation", 1);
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
            // The slot uses adType 2, and volumeType is 0 when video_muted is 1, otherwise 1. For
            // example, a bidding request with adCount 3 still asks for one ad.
            AqyATInitManager.getInstance().get().createAdNative(context)
                    .loadNativeAd(QyAdSlot.newQyNativeAdSlot()
                            .codeId(unitId)
                            .adType(2)
                            .adCount(bidding ? 1 : adCount)
                            .videoPlayOption(playOption)
                            .volumeType(videoMuted == 1 ? 0 : 1)
                            .videoAdOrientation((orientation == 1 || orientation == 3) ? 1 : 2)
                            .build(), new IQYNative.QYNativeAdListener() {
                        @Override
                        public void onNativeAdLoad(List<IQyNativeAd> list) {
                            if (list != null && !list.isEmpty()) {
                                List<CustomNativeAd> ads = new ArrayList<>();
                                // -1 means no price has been read yet. If every entry is null, the
                                // listener gets an empty list and -1. If the first ad's price
                                // itself comes back as -1, the next ad's price is read.
                                int price = -1;
                                for (int i = 0; i < list.size(); i++) {
                                    IQyNativeAd nativeAd = list.get(i);
                                    if (nativeAd != null) {
                                        ads.add(new AqyATFeedAd(nativeAd));
                                        // the price is taken from the first non-null ad
                                        if (price == -1) {
                                            price = AqyATInitManager.getInstance().getPrice(nativeAd.getAdExtra());
                                        }
                                    }
                                }
                                if (listener != null) {
                                    // The raw first SDK element is passed as it is, so it is null
                                    // when the list's first entry was null.
                                    listener.onNativeAdLoadSuccess(ads, list.get(0), price);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onNativeAdFailToLoad("", "onNativeAdLoad list is null");
                                }
                            }
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            if (listener != null) {
                                listener.onNativeAdFailToLoad(String.valueOf(errorCode), message);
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
