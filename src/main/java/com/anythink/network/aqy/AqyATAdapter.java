/*
 * Loads iQIYI native ads for the mediation layer. loadCustomNetworkAd reads unit_id, unit_type and
 * ad_num, gets the SDK initialised through the shared AqyATInitManager, and then builds a feed or
 * express loader whose listener routes the outcome. startBiddingRequest sets the bidding flag
 * before it calls the same load path. With the flag set, the listener sends a priced result to
 * mBiddingListener; without it, an ad list goes to mLoadListener. The chosen loader stays in
 * nativeAd until destory releases it.
 */
package com.anythink.network.aqy;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;

import java.util.List;
import java.util.Map;

/**
 * Native adapter: unit_type "2" loads self-rendered feed ads (ad_num of them, from the local or server extras),
 * any other value a banner-style express ad. Like the other adapters, a result goes to the bidding listener when
 * bidding, otherwise to the load listener.
 */
public class AqyATAdapter extends CustomNativeAdapter {
    String unitId;
    AqyATNativeAd nativeAd;
    boolean bidding = false;

    @Override
    public void loadCustomNetworkAd(Context context, final Map<String, Object> serverExtras, final Map<String, Object> localExtras) {
        unitId = ATInitMediation.getStringFromMap(serverExtras, "unit_id");
        final String unitType = ATInitMediation.getStringFromMap(serverExtras, "unit_type", "1");
        // The local extras' ad_num wins, the server extras' ad_num is the fallback, and 1 is used
        // if neither has it; for example, no local value and a server value of 3 gives 3.
        final int adCount = ATInitMediation.getIntFromMap(localExtras, "ad_num", ATInitMediation.getIntFromMap(serverExtras, "ad_num", 1));
        // A missing unit id or context fails at once, before any SDK init is tried.
        if (TextUtils.isEmpty(unitId) || context == null) {
            notifyATLoadFail("", "aqy: unit_id or context is empty");
            return;
        }
        // Init and the loader get the application context, which lives as long as the app rather
        // than the calling screen.
        final Context appContext = context.getApplicationContext();
        AqyATInitManager.getInstance().initSDK(appContext, serverExtras, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                AqyATNativeAd.AdListener listener = new AqyATNativeAd.AdListener() {
                    @Override
                    public void onNativeAdLoadSuccess(List<CustomNativeAd> ads, Object ad, int price) {
                        if (bidding) {
                            if (mBiddingListener != null) {
                                // A price of 0 or below is reported as a failed bid, with the
                                // price put into the message.
                                if (price <= 0) {
                                    mBiddingListener.onC2SBidResult(ATBiddingResult.fail("error price: " + price));
                                } else {
                                    AqyATBiddingNotice notice = new AqyATBiddingNotice(ad, unitId);
                                    // The bid id is the current time in milliseconds as text, and
                                    // the price is in RMB cents. The first ad, or null when the
                                    // list is empty, is passed as the cached ad.
                                    mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, System.currentTimeMillis() + "", notice, ATAdConst.CURRENCY.RMB_CENT), ads.isEmpty() ? null : ads.get(0));
                                }
                            }
                        } else if (mLoadListener != null) {
                            // When not bidding, every loaded ad is handed over at once as an
                            // array.
                            mLoadListener.onAdCacheLoaded(ads.toArray(new CustomNativeAd[0]));
                        }
                    }

                    @Override
                    public void onNativeAdFailToLoad(String code, String msg) {
                        notifyATLoadFail(code, msg);
                    }
                };
                // unit_type "2" picks the feed loader with adCount. Any other value, including the
                // default "1", picks the express loader, which takes no count.
                nativeAd = "2".equals(unitType) ? new AqyATNativeFeedAd(bidding, adCount, listener) : new AqyATNativeExpressAd(bidding, listener);
                // The loader is kept in nativeAd so that destory can release it later.
                nativeAd.loadAd(appContext, unitId, serverExtras, localExtras);
            }

            @Override
            public void onFail(String msg) {
                notifyATLoadFail("", msg);
            }
        });
    }

    @Override
    public void destory() {
        // Because of the null check, a second call, or a call before any load, does nothing.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return AqyATInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public String getNetworkName() {
        return AqyATInitManager.getInstance().getNetworkName();
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        // The flag must be set before loading, because the listener reads it only when the result
        // arrives.
        bidding = true;
        loadCustomNetworkAd(context, serverExtras, localExtras);
        // Always returns true, since the bid result comes later through the listener.
        return true;
    }
}
