// Stand-in for the anythink mediation SDK (not served by Maven Central): how the mediation side tells a bidder the auction's outcome.
package com.anythink.core.api;

public interface ATBiddingNotice {
    void notifyBidWin(double costPrice);

    void notifyBidLoss(String lossCode, double winPrice);

    ATAdConst.CURRENCY getNoticePriceCurrency();
}
