/*
 * Common type for the feed and express loaders, so the adapter can start either one with loadAd
 * and release it with destroy. Both report back through the one AdListener.
 */
package com.anythink.network.aqy;

import android.content.Context;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;
import java.util.Map;

/**
 * Base of the express and feed loaders; both report through AdListener.
 */
public abstract class AqyATNativeAd {
    public interface AdListener {
        /**
         * The price comes with the raw SDK ad; the adapter treats 0 or less as a failed bid.
         */
        void onNativeAdLoadSuccess(List<CustomNativeAd> ads, Object nativeAd, int price);

        void onNativeAdFailToLoad(String code, String msg);
    }

    public abstract void loadAd(Context context, String unitId, Map<String, Object> config, Map<String, Object> extras);

    public abstract void destroy();
}
