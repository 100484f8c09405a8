// Stand-in for the anythink mediation SDK (not served by Maven Central): receives an adapter's bid.
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBidResult(ATBiddingResult result);

    /** A bid together with the loaded ad it stands for (may be null). */
    void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd cachedAd);
}
