/*
 * WebViewClient that, after the base page-finished handling, calls an optional
 * ILoadSuccessCallback. With the no-argument constructor or a null callback, nothing extra
 * happens.
 */
package com.branolio.shjbk.widget;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebviewClient extends WebViewClient {

    public ILoadSuccessCallback loadSuccess;

    public MyWebviewClient() {
    }

    public MyWebviewClient(ILoadSuccessCallback success) {
        this.loadSuccess = success;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (loadSuccess != null) {
            loadSuccess.onSuccessCallback();
        }
    }


}
