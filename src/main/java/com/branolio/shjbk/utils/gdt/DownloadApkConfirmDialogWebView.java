/*
 * Dialog that loads the given app-info page in a WebView and passes the user's choice to the
 * ConfirmCallBack. Tapping the OK button calls onConfirm and then dismisses. Tapping cancel only
 * dismisses, so onConfirm is not called on that path. The URL and callback are fixed at
 * construction and used in onCreate.
 */
package com.branolio.shjbk.utils.gdt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.anythink.network.gdt.GDTDownloadFirmInfo;
import com.branolio.shjbk.R;

/**
 * Asks before an ad's app download: shows the app-info page and lets the download go on when
 * 确认 is tapped.
 */
public class DownloadApkConfirmDialogWebView extends Dialog {
    private final String appInfoUrl;
    private final GDTDownloadFirmInfo.ConfirmCallBack confirmCallBack;

    public DownloadApkConfirmDialogWebView(Context context, String appInfoUrl, GDTDownloadFirmInfo.ConfirmCallBack confirmCallBack) {
        // R.style.customDialog sets the dialog theme. Nothing is loaded until onCreate runs on the
        // first show.
        super(context, R.style.customDialog);
        this.appInfoUrl = appInfoUrl;
        this.confirmCallBack = confirmCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_confirm);
        // Full-width window whose height wraps the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WebView webView = findViewById(R.id.download_confirm_webview);
        // Keeps links of the info page inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(appInfoUrl);
        findViewById(R.id.download_confirm_ok).setOnClickListener(v -> {
            // The callback may be null; the dialog still dismisses.
            if (confirmCallBack != null) {
                confirmCallBack.onConfirm();
            }
            dismiss();
        });
        // Dismisses without telling the callback; no cancel method is called on it.
        findViewById(R.id.download_confirm_cancel).setOnClickListener(v -> dismiss());
    }
}
