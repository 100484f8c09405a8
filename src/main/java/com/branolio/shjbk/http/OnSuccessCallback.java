/*
 * Callback that receives a response delivered as a String.
 */
package com.branolio.shjbk.http;

public interface OnSuccessCallback {
    void onSuccess(String response);
}
