/*
 * Connects a mediation rewarded-video slot to the com.mcto.sspsdk ad SDK. loadCustomNetworkAd
 * reads the unit id, mute flag and orientation from the server extras and initializes the SDK
 * through the shared AqyATInitManager singleton. On success it loads a rewarded video, and the
 * result goes either to the bidding listener as a client-side bid or to the load listener as a
 * cached ad. The loaded ad is held in one field that show, isAdReady and destory all read. A load
 * must therefore finish before show can play anything.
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
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQyRewardVideoAd;
import com.mcto.sspsdk.QyAdSlot;

import java.util.HashMap;
import java.util.Map;

public class AqyATRewardAdapter extends CustomRewardVideoAdapter {
    public static final String TAG = AqyATRewardAdapter.class.getSimpleName();
    String unitId;
    /**
     * Set only by a successful load callback and cleared by destory. Both show and isAdReady need
     * it to be non-null and to report isValid.
     */
    IQyRewardVideoAd rewardVideoAd;
    private int videoMuted = 0;  //是否静音 1：静音，0非静音
    /**
     * Server value that defaults to 1. startLoadAd reduces it to the SDK's two values: for example
     * 3 becomes 1, while 2 or 0 becomes 2.
     */
    private int orientation;
    /**
     * Once startBiddingRequest sets this, it stays true for this instance. Every later load result
     * on this adapter then goes to the bidding listener and not to the load listener.
     */
    boolean biddingRequested = false;

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serviceExtras, Map<String, Object> localMap) {
        unitId = ATInitMediation.getStringFromMap(serviceExtras, "unit_id");
        videoMuted = ATInitMediation.getIntFromMap(serviceExtras, "video_muted", 0);
        orientation = ATInitMediation.getIntFromMap(serviceExtras, "orientation", 1);
        // Both the unit id and the context must be present before init starts. Otherwise the load
        // fails at once with an empty error code.
        if (!TextUtils.isEmpty(unitId) && context != null) {
            // Init and load receive the application context, not the context that was passed in.
            final Context appContext = context.getApplicationContext();
            AqyATInitManager.getInstance().initSDK(appContext, serviceExtras, new MediationInitCallback() {
                @Override
                public void onSuccess() {
                    startLoadAd(appContext);
                }
                @Override
                public void onFail(String msg) {
                    notifyATLoadFail("", msg);
                }
            });
        } else {
            notifyATLoadFail("", "aqy: unit_id or context is empty");
        }
    }

    private void startLoadAd(Context context) {
        try {
            // Any Throwable from creating the loader, building the slot or starting the load is
            // caught below. It is reported as a load failure with an empty code.
            IQYNative iqyNative = AqyATInitManager.getInstance().get().createAdNative(context);
            // orientation values 1 and 3 map to the SDK's 1, everything else to 2
            QyAdSlot slot = QyAdSlot.newQyAwardAdSlot().codeId(unitId)
                    .rewardVideoAdOrientation(orientation != 1 && orientation != 3 ? 2 : 1)
                    .isMute(videoMuted == 1).build();
            iqyNative.loadRewardVideoAd(slot, new IQYNative.RewardVideoAdListener() {
                @Override
                public void onRewardVideoAdLoad(IQyRewardVideoAd ad) {
                    // A null ad counts as a load failure even though the SDK called its success
                    // callback.
                    if (ad != null) {
                        rewardVideoAd = ad;
                        // In bidding mode the load listener is never notified. If mBiddingListener
                        // is null, no result is reported at all.
                        if (biddingRequested) {
                            if (mBiddingListener != null) {
                                // The init manager derives the price from the ad's extra data. A
                                // zero or negative price fails the bid, for example "error price:
                                // 0".
                                int price = AqyATInitManager.getInstance().getPrice(ad.getAdExtra());
                                if (price <= 0) {
                                    mBiddingListener.onC2SBidResult(ATBiddingResult.fail("error price: " + price));
                                } else {
                                    AqyATBiddingNotice notice = new AqyATBiddingNotice(rewardVideoAd, unitId);
                                    // A positive price wins a success result in RMB cents. The
                                    // current time in milliseconds is its token, and a notice is
                                    // built from the ad and the unit id.
                                    mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, System.currentTimeMillis() + "", notice, ATAdConst.CURRENCY.RMB_CENT), null);
                                }
                            }
                        } else {
                            if (mLoadListener != null) {
                                mLoadListener.onAdCacheLoaded();
                            }
                        }
                    } else {
                        notifyATLoadFail("", "rewardVideoAd is null");
                    }
                }
                @Override
                public void onError(int code, String msg) {
                    // The SDK's numeric error code is passed on as a string.
                    notifyATLoadFail(String.valueOf(code), msg);
                }
            });
        } catch (Throwable throwable) {
            notifyATLoadFail("", "aqy startLoadAd exception:" + throwable.getMessage());
        }
    }

    @Override
    public void show(Activity activity) {
        try {
            if (rewardVideoAd != null && rewardVideoAd.isValid()) {
                // The interaction listener is attached only at show time. Each SDK event is
                // forwarded to the matching impression callback only when mImpressionListener is
                // non-null.
                rewardVideoAd.setRewardVideoAdInteractionListener(new IQyRewardVideoAd.IAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdPlayStart();
                        }
                    }
                    @Override
                    public void onAdClick() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdPlayClicked();
                        }
                    }
                    @Override
                    public void onAdClose() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdClosed();
                        }
                    }
                    @Override
                    public void onVideoComplete() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdPlayEnd();
                        }
                    }
                    @Override
                    public void onVideoError(int code, String msg) {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdPlayFailed(String.valueOf(code), msg);
                        }
                    }
                    @Override
                    public void onAdNextShow() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdAgainPlayStart();
                        }
                    }
                    @Override
                    public void onRewardVerify(HashMap<String, Object> extraInfo) {
                        if (mImpressionListener != null) {
                            mImpressionListener.onReward();
                        }
                    }
                });
                rewardVideoAd.showRewardVideoAd(activity);
            } else {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayFailed("", "rewardedAd is null or is not ready");
                }
            }
        } catch (Throwable throwable) {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayFailed("", "rewardedAd show exception:" + throwable.getMessage());
            }
        }
    }

    @Override
    public void destory() {
        if (rewardVideoAd != null) {
            // The listener is detached before the ad is destroyed. The reference is then dropped
            // so that isAdReady returns false afterwards.
            rewardVideoAd.setRewardVideoAdInteractionListener(null);
            rewardVideoAd.destroy();
            rewardVideoAd = null;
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
    public boolean isAdReady() {
        return rewardVideoAd != null && rewardVideoAd.isValid();
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        // The flag must be set before loading so that the asynchronous load callback sees it. The
        // method returns true at once, and the real outcome arrives later through
        // mBiddingListener.
        biddingRequested = true;
        loadCustomNetworkAd(context, serverExtras, localExtras);
        return true;
    }
}
