// Stand-in for the anythink mediation SDK (not served by Maven Central): what every custom network adapter shares.
// The mediation host calls internalLoad / internalBid; the adapter answers through mLoadListener / mBiddingListener.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public abstract class ATBaseAdAdapter {
    protected ATCustomLoadListener mLoadListener;
    protected ATBiddingListener mBiddingListener;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras);

    public abstract void destory();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkName();

    /** Returns false when the network takes no client-side bid. */
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        return false;
    }

    public final void internalLoad(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATCustomLoadListener listener) {
        mLoadListener = listener;
        loadCustomNetworkAd(context, serverExtras, localExtras);
    }

    public final boolean internalBid(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener listener) {
        mBiddingListener = listener;
        return startBiddingRequest(context, serverExtras, localExtras, listener);
    }

    /** A failed load (or bid) goes to whichever of the two listeners the host gave. */
    protected void notifyATLoadFail(String errorCode, String errorMsg) {
        if (mBiddingListener != null) {
            mBiddingListener.onC2SBidResult(ATBiddingResult.fail(errorMsg));
        }
        if (mLoadListener != null) {
            mLoadListener.onAdLoadError(errorCode, errorMsg);
        }
    }
}
