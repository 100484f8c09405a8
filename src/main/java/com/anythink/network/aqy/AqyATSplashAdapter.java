/*
 * Loads and shows a splash ad through the same com.mcto.sspsdk SDK. It checks app_id and unit_id,
 * initializes through AqyATInitManager, and then loads with pre-request enabled and
 * mFetchAdTimeout as the timeout. When the load succeeds, the splash is stored, marked ready and
 * given its interaction listener before the bidding or load listener is told. show places the
 * splash view full-size in the caller's container and clears the ready flag. Any show failure
 * reports a show-fail event followed by a dismiss.
 */
package com.anythink.network.aqy;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQySplash;
import com.mcto.sspsdk.QyAdSlot;

import java.util.Map;

public class AqyATSplashAdapter extends CustomSplashAdapter {
    final String tag = getClass().getSimpleName();
    String unitId = "";
    IQySplash splash;
    /**
     * True only between a successful load and the next show or destory. isAdReady needs this flag
     * and a non-null splash together.
     */
    boolean splashReady;
    boolean biddingRequested = false;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras) {
        String appId = ATInitMediation.getStringFromMap(serviceExtras, "app_id");
        unitId = ATInitMediation.getStringFromMap(serviceExtras, "unit_id");
        // Both ids must be non-empty. A missing one ends the load with an empty error code before
        // init is called.
        boolean result = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(unitId);
        if (!result) {
            notifyATLoadFail("", "app_id or slot_id is empty!");
            return;
        }
        final Context appContext = context.getApplicationContext();
        // initSDK receives the context as passed in, while the load itself uses its application
        // context.
        AqyATInitManager.getInstance().initSDK(context, serviceExtras, new MediationInitCallback() {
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
            // Reset before each load so that a ready flag from an earlier ad cannot survive a new
            // request.
            splashReady = false;
            IQYNative iqyNative = AqyATInitManager.getInstance().get().createAdNative(context);
            iqyNative.loadSplashAd(QyAdSlot.newQySplashAdSlot().supportPreRequest(true).codeId(unitId).timeout(mFetchAdTimeout).build(), new IQYNative.SplashAdListener() {
                @Override
                public void onSplashAdLoad(final IQySplash iQySplash) {
                    // A splash without a view counts as a failed load, because show would have
                    // nothing to add to the container.
                    if (iQySplash == null || iQySplash.getSplashView() == null) {
                        notifyATLoadFail("", "iQySplash is null");
                        return;
                    }
                    splash = iQySplash;
                    splashReady = true;
                    // The listener is bound at load time, unlike the rewarded adapter, so show
                    // only has to attach the view.
                    bindSplashListener();
                    if (biddingRequested) {
                        if (mBiddingListener != null) {
                            // Zero or negative prices fail the bid. A positive price is returned
                            // in RMB cents with a notice built from the splash and the unit id.
                            int price = AqyATInitManager.getInstance().getPrice(iQySplash.getAdExtra());
                            if (price <= 0) {
                                mBiddingListener.onC2SBidResult(ATBiddingResult.fail("error price: " + price));
                            } else {
                                AqyATBiddingNotice notice = new AqyATBiddingNotice(iQySplash, unitId);
                                mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, System.currentTimeMillis() + "", notice, ATAdConst.CURRENCY.RMB_CENT), null);
                            }
                        }
                    } else {
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded();
                        }
                    }
                }
                @Override
                public void onError(int errorCode, String errorMsg) {
                    notifyATLoadFail(String.valueOf(errorCode), errorMsg);
                }
                @Override
                public void onTimeout() {
                    // Fires when the SDK's own timeout, set from mFetchAdTimeout, expires. It is
                    // reported with an empty code.
                    notifyATLoadFail("", "onTimeout");
                }
            });
        } catch (Throwable throwable) {
            notifyATLoadFail("", throwable.getMessage());
        }
    }

    private void bindSplashListener() {
        if (splash != null) {
            splash.setSplashInteractionListener(new IQySplash.ISplashInteractionListener() {
                @Override
                public void onAdShow() {
                    if (mImpressionListener != null) {
                        mImpressionListener.onSplashAdShow();
                    }
                }
                @Override
                public void onAdClick() {
                    if (mImpressionListener != null) {
                        mImpressionListener.onSplashAdClicked();
                    }
                }
                @Override
                public void onAdClose() {
                    // Both close and dismiss map to onSplashAdDismiss, so the impression listener
                    // may receive dismiss from either SDK event.
                    if (mImpressionListener != null) {
                        mImpressionListener.onSplashAdDismiss();
                    }
                }
                @Override
                public void onAdDismiss() {
                    if (mImpressionListener != null) {
                        mImpressionListener.onSplashAdDismiss();
                    }
                }
            });
        }
    }

    @Override
    public boolean isAdReady() {
        return splash != null && splashReady;
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        try {
            if (splash != null && splash.getSplashView() != null && splashReady) {
                View splashView = splash.getSplashView();
                // The container is emptied first so that the splash view fills it alone.
                container.removeAllViews();
                container.addView(splashView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            } else {
                notifyShowFailed("SplashAd is null or is not ready");
            }
            // This is cleared whether the view was added or the show failed. A second show on the
            // same ad therefore reports failure.
            splashReady = false;
        } catch (Throwable throwable) {
            notifyShowFailed(throwable.getMessage());
        }
    }

    private void notifyShowFailed(String message) {
        // Set before the callbacks run, so it is already in place when onSplashAdDismiss fires.
        mDismissType = 99;
        if (mImpressionListener != null) {
            // The show-fail event is always followed by a dismiss. Both are skipped if no
            // impression listener is attached.
            mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", "", message));
            mImpressionListener.onSplashAdDismiss();
        }
    }

    @Override
    public String getNetworkName() {
        return AqyATInitManager.getInstance().getNetworkName();
    }

    @Override
    public void destory() {
        if (splash != null) {
            splash.setSplashInteractionListener(null);
            // Only the listener and the reference are released here. Clearing splashReady makes
            // isAdReady false even when splash was already null.
            splash = null;
        }
        splashReady = false;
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
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        biddingRequested = true;
        loadCustomNetworkAd(context, serverExtras, localExtras);
        return true;
    }

    /**
     * Runs the same id check as the start of loadCustomNetworkAd and, like that method, overwrites
     * unitId as a side effect.
     */
    private boolean isConfigValid(Map<String, Object> config) {
        String appId = ATInitMediation.getStringFromMap(config, "app_id");
        unitId = ATInitMediation.getStringFromMap(config, "unit_id");
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(unitId);
    }
}
