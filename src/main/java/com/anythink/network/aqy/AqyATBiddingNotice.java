/*
 * Travels with a successful bid, carrying the SDK ad and the unit id, and when told the auction
 * outcome it only logs it. Its price currency is fixed at RMB cents, the same currency the adapter
 * bids in.
 */
package com.anythink.network.aqy;

import android.util.Log;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingNotice;

/**
 * Handed to the mediation side with a successful bid; it hears whether the ad won or lost.
 */
public class AqyATBiddingNotice implements ATBiddingNotice {
    private static final String TAG = AqyATBiddingNotice.class.getSimpleName();
    private final Object ad;
    private final String unitId;

    public AqyATBiddingNotice(Object ad, String unitId) {
        this.ad = ad;
        this.unitId = unitId;
    }

    @Override
    public void notifyBidWin(double costPrice) {
        // Win and loss each only write an info log tagged with the class name; nothing is passed
        // on to the ad.
        Log.i(TAG, "bid win: unit " + unitId + ", ad " + ad + ", cost " + costPrice);
    }

    @Override
    public void notifyBidLoss(String lossCode, double winPrice) {
        Log.i(TAG, "bid loss: unit " + unitId + ", ad " + ad + ", code " + lossCode + ", win price " + winPrice);
    }

    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        return ATAdConst.CURRENCY.RMB_CENT;
    }
}
