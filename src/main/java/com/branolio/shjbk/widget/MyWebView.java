/*
 * Custom WebView that configures its settings, blocks any request whose URL contains an entry of
 * the adUrls resource, and removes elements with those IDs after each page loads. It also sends
 * chosen links to new activities and exposes a JavaScript bridge named androidBridge for login,
 * logout and navigation. Page events go from MyWebViewClient and the inner WebChromeClient to
 * listeners set by the host. Touch and scroll handling share the press coordinates and a per-page
 * scroll-started flag that is reset in onPageFinished. Uploads pass through onShowFileChooser,
 * getFile and receiveFile by way of the valueCallback field, and downloads go from the download
 * listener through a confirm dialog to startDownload.
 */
package com.branolio.shjbk.widget;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.branolio.shjbk.R;
import com.branolio.shjbk.activity.CommonShowOneFragmentActivity;
import com.branolio.shjbk.activity.main.MainActivity;
import com.branolio.shjbk.mvp.utils.ToastUtils;
import com.branolio.shjbk.utils.CommonUtils;
import com.branolio.shjbk.utils.DBFlowUtils;
import com.branolio.shjbk.utils.SharedPreferenceProvider;
import com.branolio.shjbk.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义 WebView
 */
public class MyWebView extends WebView {
    private WebViewTitleListener webViewTitleListener;
    private WebViewUrlListener webViewUrlListener;
    /**
     * Callback from the file chooser that is still waiting for an answer. getFile sets it, and
     * receiveFile answers it once and then clears it.
     */
    private ValueCallback valueCallback;
    /**
     * Horizontal progress dialog shown while startDownload runs, with progress on its default
     * 0–100 scale.
     */
    private ProgressDialog updateDialog;
    /**
     * Page-loading dialog. It is created by initDilog in the constructor and then shown or hidden
     * by onProgressChanged.
     */
    private AlertDialog progressbar;
    /**
     * Must be an Activity, because the file chooser, the login transition and commonReturn all
     * cast it to Activity.
     */
    private Context mContext;


    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Runs before the clients are attached, so progressbar already exists when the first
        // onProgressChanged calls showLoading.
        initDilog();
        updateDialog = new ProgressDialog(mContext);
        updateDialog.setTitle("正在下载");
        updateDialog.setCancelable(false);
        updateDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        setWebViewClient(new MyWebViewClient());
        setWebChromeClient(new WebChromeClient());//可以对js弹出框进行控制
        webViewSetting(this);
        // Pages can call the public methods of DeviceInfo through window.androidBridge.
        addJavascriptInterface(new DeviceInfo(), "androidBridge");

        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // guessFileName builds a name from the URL, Content-Disposition and MIME type.
                // Nothing is fetched until the user confirms the dialog.
                showDownloadDialog(url, URLUtil.guessFileName(url, contentDisposition, mimetype));
            }
        });
    }

    /**
     * Press position saved on ACTION_DOWN. Offsets on each move are measured from this point, not
     * from the previous move event.
     */
    private float startx, starty, offsetx, offsety;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 刚一按下的时候,不让父控件拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                startx = event.getX();
                starty = event.getY();
                Log.e("MotionEvent", "webview按下");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("MotionEvent", "webview滑动");
                offsetx = Math.abs(event.getX() - startx);
                offsety = Math.abs(event.getY() - starty);
                // For example, a move 30 px across and 10 px down counts as horizontal, so the
                // WebView keeps the events. A move 10 px across and 30 px down hands the events
                // back to the parent. Equal offsets also go to the parent.
                if (offsetx > offsety) {
                    // x轴移动的距离 > y轴移动的距离 -> 左右滑动 -> 不让父控件拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                    Log.e("MotionEvent", "屏蔽了父控件");
                } else {
                    // 上下滚动 -> 交给父控件处理
                    getParent().requestDisallowInterceptTouchEvent(false);
                    Log.e("MotionEvent", "事件传递给父控件");
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onTouchEvent(event);
    }

    private int lastScrollY = 0;
    /**
     * Makes onScrollStart fire at most once per page. onPageFinished clears it.
     */
    private boolean isScrollStarted = false;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Fires only after the page has scrolled past 300 px, not on the first pixel of movement.
        if (!isScrollStarted && t != oldt) {
            // 当滚动开始
            if (getScrollY() > 300) {
                isScrollStarted = true;
                if (null != listener) {
                    listener.onScrollStart();
                }
            }
        }

        if (listener != null) {
            // The scaled content height is compared with the bottom edge of the visible area. For
            // example, with content 1000 at scale 2 (2000), height 800 and scrollY 1196, the gap
            // is 4, which is within the 5 px tolerance, so the page counts as at the bottom.
            boolean hasReachedBottom = getContentHeight() * getScale() - (getHeight() + getScrollY()) <= 5; // 考虑误差，这里加5个像素
            listener.onScrollChanged(t, hasReachedBottom);
        }
    }


    /**
     * Settings are applied to the WebView passed in, but third-party cookies are enabled on this
     * view whatever the argument is.
     */
    public void webViewSetting(WebView mWebview) {
        mWebview.setBackgroundColor(Color.TRANSPARENT);

        mWebview.getSettings().setLoadWithOverviewMode(true);//让内容自适应屏幕大小
        mWebview.getSettings().setJavaScriptEnabled(true);//设置可以执行js
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setSupportZoom(true);// 设置可以支持缩放
        mWebview.getSettings().setBuiltInZoomControls(false);//设置参数,不显示缩放数控制条
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebview.getSettings().setDisplayZoomControls(false);
        mWebview.getSettings().setAllowFileAccess(true);
        mWebview.setVerticalScrollBarEnabled(false);// 隐藏竖向滚动条
        mWebview.setHorizontalScrollBarEnabled(false); // 隐藏横向滚动条

        String tempUserAgent = mWebview.getSettings().getUserAgentString();
        // Adds a fixed suffix to the device's default user agent string.
        mWebview.getSettings().setUserAgentString(tempUserAgent + " Name/TaiLaHotleHotlewiki");
        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Images load automatically only on KitKat and later. Older versions turn automatic
        // loading off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebview.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWebview.getSettings().setLoadsImagesAutomatically(false);
        }
        mWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebview.getSettings().setAppCacheEnabled(true);
        mWebview.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content is never loaded: on Lollipop and later, an HTTPS page cannot load HTTP
            // subresources.
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        }
        mWebview.getSettings().setDefaultTextEncodingName("utf-8") ;
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // On a load failure the view steps back in its own history. If there is no history,
            // there is nothing to go back to.
            Log.e("myTag", "onReceivedError.加载失败: " + description);
            goBack();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Returning an empty response blocks the request, while returning null would let the
            // WebView fetch it as usual.
            if (isAd(getContext(), url)) {
                Log.v("myTag=", "shouldInterceptRequest=" + null);
                return new WebResourceResponse(null, null, null);
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // 证书错误时取消加载
            super.onReceivedSslError(webView, handler, error);
        }

        /**
         * 拦截点击的链接并且通知主界面修改接收链接
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Link routing only runs when a URL listener is set. Without one, the WebView follows
            // every link itself.
            if (webViewUrlListener != null && !TextUtils.isEmpty(url)) {
                Log.v("myTag", "shouldOverrideUrlLoading.url=" + url);
                //判断是否需要我们自己的activity打开
                boolean judgNeddShowByRules = CommonUtils.judgNeddShowByRules(MainActivity.chapinCountRules, url);
                // Links matching the jump rules, or any URL containing "/login", open in
                // CommonShowOneFragmentActivity. Returning true stops this view from loading them.
                if (CommonUtils.judgNeddShowByRules(MainActivity.isJumpNewCommonWebviewRules, url) ||
                        url.contains("/login")) {
                    //打开自己的activity
                    Intent intent = new Intent(mContext, CommonShowOneFragmentActivity.class);
                    intent.putExtra("fragmentName", "HomeFragment");
                    intent.putExtra("url", url);
                    intent.putExtra("isNeedChapinCountAdd", judgNeddShowByRules);
                    mContext.startActivity(intent);
                    if (url.contains("/login")) {
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_in_up, 0);
                    }
                    return true;
                }
                if (judgNeddShowByRules) {
                    webViewUrlListener.onChapinNeeedAdd(url);
                }
                webViewUrlListener.onReceiverUrl(url);
                // Returns the default result, so the WebView loads the link in place.
                return super.shouldOverrideUrlLoading(view, url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The default implementation passes the URL to the String overload, so the same
            // routing rules apply on newer platform versions.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Writes cookies to storage so that a session set by the page lasts after the app
                // is closed.
                CookieManager.getInstance().flush();
            }
            if (webViewTitleListener != null && !TextUtils.isEmpty(url)) {
                // The title is reported with type 1, together with the URL that finished.
                webViewTitleListener.onReceiveTitle(view.getTitle(), 1, url);
            }
            if (webViewUrlListener != null && !TextUtils.isEmpty(url)) {
                webViewUrlListener.onReceiverUrl(url);
            }
            // Runs the script from getClearAdDivJs in the loaded page.
            view.loadUrl(MyWebView.getClearAdDivJs(getContext())); //清除广告
            isScrollStarted = false; //新页面的下一次滚动重新算作滚动开始
        }
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Every progress tick reports the current URL, so the host stays in sync during
            // redirects.
            if (webViewUrlListener != null && !TextUtils.isEmpty(view.getUrl())) {
                webViewUrlListener.onReceiverUrl(view.getUrl());
            }
            // Any progress below 100 shows the loading dialog. This does nothing if it is already
            // showing. Progress of 100 dismisses it.
            if (newProgress >= 100) {
                hideLoading();
            } else {
                showLoading();
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (webViewUrlListener != null && !TextUtils.isEmpty(view.getUrl())) {
                webViewUrlListener.onReceiverUrl(view.getUrl());
            }

            //保存浏览历史
            if (!TextUtils.isEmpty(view.getUrl()) && !TextUtils.isEmpty(title) && !SharedPreferenceProvider.getBoolean("IS_WU_HENG_MOSHI", false)) {
                DBFlowUtils.insertReadHistory(view.getUrl(), title);
            }
            super.onReceivedTitle(view, title);
        }

        //android 5.0有关
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true takes ownership of filePathCallback, so every path must end in
            // onReceiveValue. A denied permission answers null right away. A granted one hands the
            // callback to getFile.
            RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .doOnNext(aBoolean -> {
                        if (aBoolean) {
                            getFile(filePathCallback, (Activity) mContext);
                        } else {
                            ToastUtils.show("请允许访问读写权限");
                            filePathCallback.onReceiveValue(null);
                        }
                    }).subscribe();
            return true;
        }
    }

    public void getFile(ValueCallback valueCallback, Activity activity) {
        this.valueCallback = valueCallback;
        Intent intent;
        // On Android 10 and later, ACTION_OPEN_DOCUMENT is used. Earlier versions use
        // ACTION_GET_CONTENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
        }
        // The wildcard type, together with EXTRA_MIME_TYPES, limits the picker to images and
        // videos.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The result comes back to the activity's onActivityResult under
        // MainActivity.FILE_CHOOSER_RESULT_CODE. It must then be passed to receiveFile, or the
        // page's chooser never gets an answer.
        activity.startActivityForResult(intent, MainActivity.FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * 文件选择的结果交给页面：选中的Uri，取消或没有Uri时交null
     */
    public void receiveFile(int resultCode, Intent data) {
        if (valueCallback != null) {
            valueCallback.onReceiveValue(resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null);
            // Clearing the field makes a repeated or late result do nothing, so each callback is
            // answered only once.
            valueCallback = null;
        }
    }

    /**
     * 判断url 是否广告url
     */
    public static boolean isAd(Context context, String url) {
        String[] adUrls = context.getResources().getStringArray(R.array.adUrls);
        for (String adurl : adUrls) {
            // This is a plain substring match. For example, an entry "ads." matches any URL that
            // contains "ads." anywhere, including in the query.
            if (url.contains(adurl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取隐藏广告div的js代码
     */
    public static String getClearAdDivJs(Context context) {
        String[] adUrls = context.getResources().getStringArray(R.array.adUrls);
        String js = "javascript:";
        // The same adUrls entries are used here as element IDs. The numbered variables adDiv0,
        // adDiv1 and so on keep the statements from clashing. An empty array produces just
        // "javascript:".
        for (int i = 0; i < adUrls.length; i++) {
            js += "var adDiv" + i + "= document.getElementById('" + adUrls[i] + "');" +
                    "if(adDiv" + i + " != null)adDiv" + i + ".parentNode.removeChild(adDiv" + i + ");";
        }
        return js;
    }

    private void initDilog() {
        // getMyDilog is called for its side effect of setting progressbar. The builder it returns
        // is thrown away.
        getMyDilog();
        progressbar.setCanceledOnTouchOutside(false);
    }

    public void showLoading() {
        try {
            if (progressbar == null) {
                // Rebuilds the dialog if progressbar was cleared. Exceptions from show(), such as
                // those thrown once the window is gone, are caught and logged.
                progressbar = getMyDilog().create();
            }
            if (!progressbar.isShowing()) {
                progressbar.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AlertDialog.Builder getMyDilog() {
        AlertDialog.Builder myBuilder = new AlertDialog.Builder(mContext, R.style.DialogProgress);
        View view = LayoutInflater.from(mContext).inflate(R.layout.lib_dialog_progress, null);
        myBuilder.setView(view);
        // Every call replaces progressbar with a new dialog, so calling this while a dialog is
        // showing would lose the reference to it.
        progressbar = myBuilder.create();
        return myBuilder;
    }

    public void hideLoading() {
        try {
            if (progressbar == null) {
                progressbar = getMyDilog().create();
            }
            if (progressbar.isShowing()) {
                progressbar.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public void setWebViewTitleListener(WebViewTitleListener webViewTitleListener) {
        this.webViewTitleListener = webViewTitleListener;
    }

    public void setWebViewUrlListener(WebViewUrlListener webViewUrlListener) {
        this.webViewUrlListener = webViewUrlListener;
    }

    /**
     * 开始下载的方法
     */
    public void startDownload(String url, String name) {
        // Files are saved to a qmDownLoad folder at the root of external storage. The folder is
        // created if it is missing.
        String destFileDir = Environment.getExternalStorageDirectory().getPath() + "/qmDownLoad/";
        File targetFile = new File(destFileDir);
        //判断是否存在存储路径，如果不存在则创建
        if (!targetFile.exists()) {
            targetFile.mkdirs();
        }
        // A millisecond timestamp prefix keeps same-named downloads apart. For example, "a.pdf" at
        // 5000 ms becomes "5000a.pdf".
        String newName = System.currentTimeMillis() + name;
        // Names that resolve outside the folder are refused before any request is made.
        if (!isInsideDir(targetFile, newName)) {
            ToastUtils.show("下载文件失败");
            return;
        }
        showDilog();
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(destFileDir, newName) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("下载文件失败");
                hideDilog();
            }

            @Override
            public void onResponse(File response, int id) {
                try {
                    updateDialog.setTitle("下载完成");
                    hideDilog();
                    ToastUtil.show("下载完成");
                } catch (Exception e) {
                    hideDilog();
                }
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // progress is a fraction from 0 to 1 and is turned into a percentage, so 0.42
                // becomes 42.
                updateDialog.setProgress((int) (100 * progress));
            }
        });
    }

    /**
     * The separator is added to the base path so that a sibling folder such as "qmDownLoad2" does
     * not pass the prefix test. For example, "5000/../../x" resolves to the parent of the folder
     * and returns false. An IOException also returns false.
     */
    private static boolean isInsideDir(File dir, String childName) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return new File(dir, childName).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void showDilog() {
        if (updateDialog != null) {
            updateDialog.show();
        }
    }

    private void hideDilog() {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }

    private void showDownloadDialog(String downloadUrl, String fileName) {
        // Reuses the two-button layout of the confirm dialog. Clicking OK closes the dialog before
        // the download starts.
        IOSDialog dialog = new IOSDialog(mContext, R.style.customDialog, R.layout.dilog_login_out);
        dialog.show();

        TextView tv_ok = dialog.findViewById(R.id.ok);
        TextView tv_cancel = dialog.findViewById(R.id.cancel);
        TextView tv_message = dialog.findViewById(R.id.tv_ios_message);
        tv_message.setText("是否确定下载文件？" + fileName);
        tv_ok.setOnClickListener(v -> {
            dialog.dismiss();
            startDownload(downloadUrl, fileName);
        });

        tv_cancel.setOnClickListener(v -> dialog.dismiss());
    }

    public ValueCallback getValueCallback() {
        return valueCallback;
    }

    public void setValueCallback(ValueCallback valueCallback) {
        this.valueCallback = valueCallback;
    }

    private OnWebViewScrollChangeListener listener;

    public interface OnWebViewScrollChangeListener {
        void onScrollStart();

        /**
         * @param scrollY         当前滚动的位置
         * @param hasReachBottom 是否滑动到底部
         */
        void onScrollChanged(int scrollY, boolean hasReachBottom);
    }

    public void setOnWebViewScrollChangeListener(OnWebViewScrollChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 供网页调用的 JS 接口
     */
    public class DeviceInfo {
        @JavascriptInterface
        public void hadLogin() {
            // These two CommonUtils calls run directly on the bridge thread, before the login flag
            // is saved.
            CommonUtils.commonTuichuLoginPage(mContext);
            CommonUtils.getNavigationBUnredMessageApi();

            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                SharedPreferenceProvider.saveBoolean("APP_HAD_LOGIN", true);
                EventBus.getDefault().post("refreshLoginStatus");
            });
        }

        /**
         * 退出登录
         */
        @JavascriptInterface
        public void logOut() {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                SharedPreferenceProvider.saveBoolean("APP_HAD_LOGIN", false);
                // Clears the task and starts MainActivity again, after the login flag has been set
                // to false.
                CommonUtils.clearTaskStartCurrentActivity(mContext, MainActivity.class);
                EventBus.getDefault().post("refreshLoginStatus");
            });
        }

        /**
         * 刷新消息未读条数
         */
        @JavascriptInterface
        public void refreshUnreadMessageCount() {
            CommonUtils.getNavigationBUnredMessageApi();
        }

        /**
         * 返回上一页，或刷新发现页并回到主界面
         */
        @JavascriptInterface
        public void commonReturn(String code) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                // The code "refreshFaxianTab" posts a refresh and goes back to MainActivity. Any
                // other value, including null, finishes the hosting activity.
                if (TextUtils.equals("refreshFaxianTab", code)) {
                    EventBus.getDefault().post("refreshFaxianTab");
                    CommonUtils.clearTaskTopActivity(mContext, MainActivity.class);
                } else {
                    ((Activity) mContext).finish();
                }
            });
        }

        /**
         * 隐藏顶部栏，暂未实现
         */
        @JavascriptInterface
        public void hideTopBar() {

        }
    }

    /**
     * WebViewTitleListener 接口用作activity接收web消息
     */
    public interface WebViewTitleListener {
        void onReceiveTitle(String title, int type, String web_uri);
    }

    /**
     * WebViewUrlListener 接口用作接收链接消息
     */
    public interface WebViewUrlListener {
        void onReceiverUrl(String url);

        /**
         * 点击的链接需要算作浏览
         */
        void onChapinNeeedAdd(String url);
    }
}
