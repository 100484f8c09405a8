/*
 * Callback contract whose one method, onSuccessCallback, takes no arguments and returns nothing.
 */
package com.branolio.shjbk.widget;

public interface ILoadSuccessCallback {
    void onSuccessCallback();
}
