/*
 * Wraps a network full-screen ad as an interstitial for the mediation framework. Loading reads the
 * unit id, unit type and mute flag from the server extras, initializes the SDK through the shared
 * AqyATInitManager singleton, then requests the ad. A loaded ad is kept in fullScreenAd with
 * adReady set. If the load came through startBiddingRequest, the ad's price goes to the bidding
 * listener; otherwise the load listener is told the ad is cached. show routes SDK interaction
 * events to the impression listener, and destory releases the ad.
 */
package com.anythink.network.aqy;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQyFullScreenAd;
import com.mcto.sspsdk.QyAdSlot;

import java.util.Map;

public class AqyATInterstitialAdapter extends CustomInterstitialAdapter {
    public static final String TAG = AqyATInterstitialAdapter.class.getSimpleName();

    /**
     * Set only by startBiddingRequest, this decides whether a successful load reports a bid price
     * or a plain cache-loaded event.
     */
    boolean bidding = false;
    IQyFullScreenAd fullScreenAd;
    String unitId;
    /**
     * isAdReady and show need this flag as well as fullScreenAd. It is cleared at the start of
     * each load, after each show call and in destory, so one load gives at most one show.
     */
    boolean adReady = false;
    private String unitType = "1";
    /**
     * Only 1 means muted. For example, video_muted=1 gives isMute(true), while 0 or 2 play with
     * sound.
     */
    private int videoMuted = 0;

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        unitId = ATInitMediation.getStringFromMap(serverExtras, "unit_id");
        // A missing unit_type falls back to "1", the only type startLoadAd accepts.
        unitType = ATInitMediation.getStringFromMap(serverExtras, "unit_type", "1");
        videoMuted = ATInitMediation.getIntFromMap(serverExtras, "video_muted", 0);

        // The extras are read before this check, so the fields hold this request's values even
        // when it fails here.
        if (TextUtils.isEmpty(unitId) || context == null) {
            notifyATLoadFail("", "ayq: unit_id or context is empty");
            return;
        }

        // Both SDK init and ad creation receive the application context, not the context the
        // caller passed.
        final Context appContext = context.getApplicationContext();
        // The ad request starts only from onSuccess. An init failure is passed on as a load
        // failure with an empty code and the SDK's message.
        AqyATInitManager.getInstance().initSDK(appContext, serverExtras, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                startLoadAd(appContext);
            }

            @Override
            public void onFail(String msg) {
                notifyATLoadFail("", msg);
            }
        });
    }

    private void startLoadAd(Context context) {
        try {
            // only the full screen ad type "1" is supported
            if (!unitType.equals("1")) {
                notifyATLoadFail("", "this version only support loadFullScreenAd");
                return;
            }

            // Cleared before the request so isAdReady stays false while the new load is in flight.
            adReady = false;
            // get() returns the SDK entry point held by the init manager, reached here only after
            // init has reported success.
            AqyATInitManager.getInstance()
                    .get()
                    .createAdNative(context)
                    .loadFullScreenAd(QyAdSlot.newQyAdSlot()
                            .codeId(unitId)
                            .isMute(videoMuted == 1)
                            .build(), new IQYNative.FullScreenAdListener() {
                        @Override
                        public void onError(int code, String msg) {
                            notifyATLoadFail(String.valueOf(code), msg);
                        }

                        @Override
                        public void onFullScreenAdLoad(IQyFullScreenAd ad) {
                            if (ad != null) {
                                fullScreenAd = ad;
                                adReady = true;
                                if (bidding) {
                                    if (mBiddingListener != null) {
                                        // The init manager derives the price from the ad's extras.
                                        // A price of zero or less is reported as a failed bid, so
                                        // only a positive price reaches
                                        // onC2SBiddingResultWithCache.
                                        int price = AqyATInitManager.getInstance().getPrice(ad.getAdExtra());
                                        if (price <= 0) {
                                            mBiddingListener.onC2SBidResult(ATBiddingResult.fail("error price: " + price));
                                        } else {
                                            AqyATBiddingNotice aqyATBiddingNotice = new AqyATBiddingNotice(fullScreenAd, unitId);
                                            // The bid token is the current time in milliseconds as
                                            // a string, and the price is in RMB cents. The ad and
                                            // unit id go into AqyATBiddingNotice for the
                                            // framework's bid notices.
                                            mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, System.currentTimeMillis() + "", aqyATBiddingNotice, ATAdConst.CURRENCY.RMB_CENT), null);
                                        }
                                    }
                                } else {
                                    if (mLoadListener != null) {
                                        mLoadListener.onAdCacheLoaded();
                                    }
                                }
                            } else {
                                notifyATLoadFail("", "mIQyFullScreenAd is null");
                            }
                        }
                    });
        } catch (Throwable throwable) {
            notifyATLoadFail("", "aqy startLoadAd exception:" + throwable.getMessage());
        }
    }

    @Override
    public void show(Activity activity) {
        try {
            if (fullScreenAd != null && adReady) {
                // The listener is attached just before showAd, so the events of this display reach
                // whatever mImpressListener is set at that moment.
                fullScreenAd.setAdInteractionListener(new IQyFullScreenAd.AdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // One SDK show event is reported twice, once as the ad show and once as
                        // the video start.
                        if (mImpressListener != null) {
                            mImpressListener.onInterstitialAdShow();
                        }
                        if (mImpressListener != null) {
                            mImpressListener.onInterstitialAdVideoStart();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        if (mImpressListener != null) {
                            mImpressListener.onInterstitialAdClicked();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (mImpressListener != null) {
                            mImpressListener.onInterstitialAdVideoError(String.valueOf(code), msg);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (mImpressListener != null) {
                            mImpressListener.onInterstitialAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (mImpressListener != null) {
                            mImpressListener.onInterstitialAdVideoEnd();
                        }
                    }
                });
                fullScreenAd.showAd(activity);
            } else {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdVideoError("", "mIQyFullScreenAd is null or is not ready");
                }
            }
            // Cleared whether or not the ad was shown, so a second show call ends in the error
            // branch.
            adReady = false;
        } catch (Throwable throwable) {
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdVideoError("", "mIQyFullScreenAd show exception:" + throwable.getMessage());
            }
        }
    }

    @Override
    public void destory() {
        if (fullScreenAd != null) {
            // The listener is detached before destroy so the released ad stops routing events to
            // this adapter.
            fullScreenAd.setAdInteractionListener(null);
            fullScreenAd.destroy();
            fullScreenAd = null;
        }
        adReady = false;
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
    public boolean isAdReady() {
        return fullScreenAd != null && adReady;
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        // Bidding reuses the normal load path, and the flag only changes where onFullScreenAdLoad
        // reports. Returning true means the request was started; the result arrives later through
        // mBiddingListener.
        bidding = true;
        loadCustomNetworkAd(context, serverExtras, localExtras);
        return true;
    }
}
