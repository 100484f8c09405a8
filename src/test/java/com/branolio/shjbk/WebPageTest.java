/*
 * Robolectric tests of the in-app web pages. Each test opens CommonWebViewActivity or
 * CommonShowOneFragmentActivity with an intent, then drives the page's MyWebView through its
 * shadow by calling the installed WebViewClient or DownloadListener directly, as the WebView
 * itself would. Ad blocking is checked against the adUrls string array, and downloads through the
 * confirm dialog, progress dialog and toasts they raise. Dialogs and toasts are read as the latest
 * one Robolectric recorded, so every check must come right after the action that raised it.
 */
package com.branolio.shjbk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.branolio.shjbk.activity.CommonShowOneFragmentActivity;
import com.branolio.shjbk.activity.CommonWebViewActivity;
import com.branolio.shjbk.widget.MyWebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;

/** Ad blocking, file download, single page. */
public class WebPageTest extends AppTest {
    private static final String SITE = "https://www.site.example";
    /**
     * The download source: the first download test expects the saved file to hold the same bytes
     * as stubs/config/update.apk.
     */
    private static final String APK = "https://config.site.example/update.apk";

    /**
     * Passes isShowShoucang true, which is why the last assertion of singlePageIntentsShowTheirUrl
     * finds tv_shoucang visible.
     */
    private MyWebView openPage(String url) {
        Intent intent = new Intent(app, CommonWebViewActivity.class).putExtra("url", url).putExtra("isShowShoucang", true);
        return launch(CommonWebViewActivity.class, intent).findViewById(R.id.wb_view);
    }

    /** The request the WebView hands its client for a resource of the page. */
    private static WebResourceRequest request(String url) {
        // The proxy answers every interface method with the parsed Uri, so only getUrl is usable;
        // a method returning boolean, such as isForMainFrame, would throw a ClassCastException
        // when its result is unboxed.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void adRequestsGetAnEmptyAnswerAndPageEndRunsTheClearAdScript() {
        MyWebView web = openPage(SITE + "/index");
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode()); // no plain-HTTP parts in HTTPS pages
        WebViewClient client = shadowOf(web).getWebViewClient();
        String[] adUrls = app.getResources().getStringArray(R.array.adUrls);
        for (String ad : adUrls) {
            WebResourceResponse empty = client.shouldInterceptRequest(web, request("https://cdn.example/" + ad + "/a.js"));
            assertNotNull(ad, empty);
            // A response with null data answers the request without delivering anything, so the ad
            // script never runs.
            assertNull(empty.getData());
        }
        // Null means the client leaves the request alone and the WebView fetches it normally.
        assertNull(client.shouldInterceptRequest(web, request(SITE + "/img/logo.png")));

        client.onPageFinished(web, SITE + "/index");
        // The clear-ad script is loaded as a javascript: url, so it is the last url the shadow
        // recorded after onPageFinished.
        String js = shadowOf(web).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:"));
        for (String ad : adUrls) {
            assertTrue(ad, js.contains("getElementById('" + ad + "')"));
        }
    }

    @Test
    public void downloadLinkWritesTheFileUnderQmDownLoad() throws Exception {
        MyWebView web = openPage(SITE + "/index");
        // The file name comes from the Content-Disposition header, and the confirm dialog shows it
        // after its fixed prefix.
        shadowOf(web).getDownloadListener().onDownloadStart(APK, "UA", "attachment; filename=\"update.apk\"", "application/vnd.android.package-archive", 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确定下载文件？update.apk", ((TextView) confirm.findViewById(R.id.tv_ios_message)).getText().toString());
        click(confirm.findViewById(R.id.ok));
        assertFalse(confirm.isShowing());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog(); // shown while it downloads
        // The completion toast is the signal that the download ended; the dialog, progress and
        // file checks below hold only after it.
        waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
        assertEquals(100, progress.getProgress());
        // The files are filtered by suffix, so a prefix added to the saved name still matches, but
        // there must be exactly one match.
        File[] files = new File(Environment.getExternalStorageDirectory(), "qmDownLoad").listFiles((dir, name) -> name.endsWith("update.apk"));
        assertEquals(1, files.length);
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/config/update.apk")), Files.readAllBytes(files[0].toPath()));
    }

    @Test
    public void downloadCancelledEscapingOrFailingWritesNothing() {
        MyWebView web = openPage(SITE + "/index");
        // Here the third argument is a bare name, not a Content-Disposition header.
        shadowOf(web).getDownloadListener().onDownloadStart(APK, "UA", "update.apk", "", 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.cancel));
        assertFalse(confirm.isShowing());
        // Cancel raises no further dialog, so no progress dialog and no download started.
        assertSame(confirm, ShadowDialog.getLatestDialog());

        // a name that climbs out of qmDownLoad keeps only its last part
        shadowOf(web).getDownloadListener().onDownloadStart(APK, "UA", "attachment; filename=\"../../update.apk\"", "", 0);
        confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确定下载文件？update.apk", ((TextView) confirm.findViewById(R.id.tv_ios_message)).getText().toString());
        click(confirm.findViewById(R.id.cancel));

        // Cleared so the failure toast checked below comes only from this download.
        ShadowToast.reset();
        shadowOf(web).getDownloadListener().onDownloadStart("https://config.site.example/missing.apk", "UA", "missing.apk", "", 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertEquals("下载文件失败", ShadowToast.getTextOfLatestToast());
        File dir = new File(Environment.getExternalStorageDirectory(), "qmDownLoad");
        // The folder must already exist, because list() on a missing folder gives null. Being
        // empty, it shows that neither a cancel nor the failed download left a file behind,
        // partial or not.
        assertEquals(0, dir.list().length);
    }

    private Activity openSinglePage(String url) {
        // fragmentName picks the fragment the activity hosts, and url is the page that fragment
        // loads.
        Intent intent = new Intent(app, CommonShowOneFragmentActivity.class).putExtra("fragmentName", "HomeFragment").putExtra("url", url);
        return launch(CommonShowOneFragmentActivity.class, intent);
    }

    @Test
    public void singlePageIntentsShowTheirUrl() {
        startMain();
        Activity single = openSinglePage(SITE + "/article/1001");
        MyWebView web = single.findViewById(R.id.wb_view);
        assertEquals(SITE + "/article/1001", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, single.findViewById(R.id.rl_top).getVisibility());
        View reward = single.findViewById(R.id.btn_reward_article_advertise);
        // The reward button follows the url of each finished page: it is visible for an article
        // and gone again once /index finishes, so it is reset on every page end.
        shadowOf(web).getWebViewClient().onPageFinished(web, SITE + "/article/1001");
        assertEquals(View.VISIBLE, reward.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, SITE + "/index");
        assertEquals(View.GONE, reward.getVisibility());

        MyWebView page = openPage(SITE + "/privacy");
        assertEquals(SITE + "/privacy", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.getRootView().findViewById(R.id.tv_shoucang).getVisibility());
    }

    @Test
    public void rewardButtonNeedsTheRewardSwitch() throws Exception {
        // Sets jili under guanggao to false in the served config before the main screen and the
        // article open. The same article that showed the button in the previous test must then
        // keep it gone.
        serveConfig(config -> config.getAsJsonObject("guanggao").addProperty("jili", false));
        startMain();
        Activity single = openSinglePage(SITE + "/article/1001");
        MyWebView web = single.findViewById(R.id.wb_view);
        shadowOf(web).getWebViewClient().onPageFinished(web, SITE + "/article/1001");
        assertEquals(View.GONE, single.findViewById(R.id.btn_reward_article_advertise).getVisibility());
    }
}
