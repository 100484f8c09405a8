/*
 * Each test starts the app through AppTest, sometimes with an edited config, then drives the web
 * view clients, scrolls and clicks. It checks the dialogs, views, preferences, clipboard, process
 * state and MainActivity statics that the ad and update features change. An unchanged
 * ShadowDialog.getLatestDialog shows that no new dialog opened.
 */
package com.branolio.shjbk;

import static com.branolio.shjbk.PageMenuTest.tab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.banner.api.ATBannerView;
import com.branolio.shjbk.activity.main.CommonBannerFragment;
import com.branolio.shjbk.activity.main.HomeFragment;
import com.branolio.shjbk.activity.main.MainActivity;
import com.branolio.shjbk.activity.main.ShiPinFragment;
import com.branolio.shjbk.utils.CommonUtils;
import com.branolio.shjbk.utils.SPUtil;
import com.branolio.shjbk.utils.SharedPreferenceProvider;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** App update, interstitial, top banner, reward article, clear ads. */
public class MainAdsTest extends AppTest {
    private static final String SITE = "https://www.site.example";
    private static final String CLEARED = "CLICK_CLEAR_BANNBER_ADVERTISE_TIME";

    /**
     * Formats a time as yyyy-MM-dd in the default locale; stored timestamps such as "2000-01-01
     * 00:00:00" are checked by this prefix.
     */
    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    private static List<String> texts(Dialog dialog) {
        return shownTexts(dialog.getWindow().getDecorView());
    }

    /**
     * Reports url as finished to the fragment's web view client, so the fragment's page-dependent
     * views react to it; the idle runs what that posts.
     */
    private static WebView page(CommonBannerFragment tab, String url) {
        WebView web = tab.getHomeFragmentWebview();
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        idle();
        return web;
    }

    @Test
    public void updateDownloadsTheApkAndStartsTheInstaller() throws Exception {
        // Storage permission is granted before the download that the update button starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = startMain();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(texts(update).containsAll(List.of("检测到新的版本", "修复已知问题，提升使用体验", "忽略", "立即更新")));

        click(update.findViewById(R.id.btn_enter));
        Intent[] install = new Intent[1];
        // Drains started intents until one with ACTION_VIEW arrives; others are consumed and
        // dropped.
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        });
        File apk = new File(main.getFilesDir(), "layaHotel.apk");
        // The installer opens a content URI from the app's file provider with the APK MIME type.
        // The downloaded file must equal stubs/config/update.apk byte for byte.
        assertEquals("content://com.branolio.shjbk.fileprovider/apk/layaHotel.apk", install[0].getData().toString());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/config/update.apk")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void updateIgnoreStoresTheTimeForceQuits() throws Exception {
        MainActivity main = startMain();
        // An old ignore time is stored first, so the later check proves the click wrote today's
        // date.
        SPUtil.put(main, "sp_versionTime_code", "2000-01-01 00:00:00");
        Dialog update = ShadowDialog.getLatestDialog();
        TextView cancel = update.findViewById(R.id.btn_exit);
        assertEquals("忽略", cancel.getText().toString());
        click(cancel);
        assertFalse(update.isShowing());
        assertTrue(SPUtil.get(main, "sp_versionTime_code", "").toString().startsWith(day(System.currentTimeMillis())));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // With version.update set to "1", the cancel button reads "暂不更新" instead of "忽略", and
        // clicking it kills the process, where before it only closed the dialog.
        serveConfig(config -> config.getAsJsonObject("version").addProperty("update", "1"));
        startMain();
        cancel = ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit);
        assertEquals("暂不更新", cancel.getText().toString());
        click(cancel);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void countedPagesCountDownToTheInterstitial() {
        MainActivity main = startMain();
        WebView web = tab(main, HomeFragment.class).getHomeFragmentWebview();
        WebViewClient client = shadowOf(web).getWebViewClient();
        Dialog before = ShadowDialog.getLatestDialog();
        // The /video page is not counted and the two /article pages are, so pageNumClick reaches 2
        // and no dialog opens.
        client.shouldOverrideUrlLoading(web, SITE + "/video/2");
        client.shouldOverrideUrlLoading(web, SITE + "/article/1");
        client.shouldOverrideUrlLoading(web, SITE + "/article/2");
        idle();
        assertEquals(2, MainActivity.pageNumClick);
        assertSame(before, ShadowDialog.getLatestDialog());

        // The third counted page opens the countdown dialog, with an interstitial already loaded.
        client.shouldOverrideUrlLoading(web, SITE + "/article/3");
        idle();
        Dialog countdown = ShadowDialog.getLatestDialog();
        assertTrue(texts(countdown).containsAll(List.of("提示", "本窗口将在 5 秒后进入广告")));
        assertTrue(main.mChapingAd.isAdReady());

        // At 4.5 virtual seconds the 5-second countdown is still up; then at most 50 queued tasks
        // run one at a time until the dialog closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertTrue(countdown.isShowing());
        for (int i = 0; i < 50 && countdown.isShowing(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(countdown.isShowing());
        assertFalse(main.mChapingAd.isAdReady()); // shown
        assertEquals(0, MainActivity.pageNumClick);
        idle();
        assertTrue(main.mChapingAd.isAdReady()); // reloaded when the shown ad closed
    }

    @Test
    public void topBannerSlidesInOnMatchingPagesScrolledPast300() {
        MainActivity main = startMain();
        CommonBannerFragment home = tab(main, HomeFragment.class);
        WebView web = page(home, SITE + "/article/7");
        View banner = home.getView().findViewById(R.id.fl_banner);
        // 200 is under the 300 threshold, so the banner stays gone; 400 is past it and shows the
        // banner once the looper idles.
        web.scrollTo(0, 200);
        assertEquals(View.GONE, banner.getVisibility());
        web.scrollTo(0, 400);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        ViewGroup ads = home.getView().findViewById(R.id.adview_container);
        // The banner ad is expected as the container's last child.
        View ad = ads.getChildAt(ads.getChildCount() - 1);
        assertTrue(ad instanceof ATBannerView);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(ads.getChildAt(0) instanceof ImageView); // the config's picture under the banner

        WebChromeClient chrome = shadowOf(web).getWebChromeClient(); // a full-screen video keeps the banner
        // Showing and then hiding a custom view leaves the strip GONE, while the same ATBannerView
        // instance stays as the last child.
        chrome.onShowCustomView(new View(main), () -> { });
        chrome.onHideCustomView();
        assertEquals(View.GONE, banner.getVisibility());
        assertSame(ad, ads.getChildAt(ads.getChildCount() - 1));

        page(home, SITE + "/article/8");
        assertEquals(View.GONE, banner.getVisibility());
        // Back to 0 first, so the scroll to 700 crosses 300 again on the new page.
        web.scrollTo(0, 0);
        web.scrollTo(0, 700);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility()); // again on the next matching page

        click(main.findViewById(R.id.rb_shipin));
        CommonBannerFragment video = tab(main, ShiPinFragment.class);
        // The video tab's /video/2 page does not bring the banner, even scrolled past 300.
        page(video, SITE + "/video/2").scrollTo(0, 400);
        idle();
        assertEquals(View.GONE, video.getView().findViewById(R.id.fl_banner).getVisibility());
    }

    @Test
    public void rewardArticleGivesItsNoteToCopy() throws Exception {
        serveConfig(config -> config.getAsJsonObject("navigation").addProperty("navigation", "B"));
        MainActivity main = startMain();
        CommonBannerFragment home = tab(main, HomeFragment.class);
        TextView reward = main.getFreeArticleAdvertiseTextView();
        // The reward text follows the finished page: shown on /article/1001, hidden on /article/5,
        // and shown again on return.
        page(home, SITE + "/article/1001");
        assertEquals(View.VISIBLE, reward.getVisibility());
        page(home, SITE + "/article/5");
        assertEquals(View.GONE, reward.getVisibility());
        page(home, SITE + "/article/1001");
        assertEquals(View.VISIBLE, reward.getVisibility());

        click(reward);
        idle();
        Dialog gift = ShadowDialog.getLatestDialog();
        // The gift dialog shows the article's code, and its enter button copies that same full
        // text to the clipboard.
        assertTrue(texts(gift).containsAll(List.of("免费领取", "福利码：SHJ-1001", "复制")));
        click(gift.findViewById(R.id.btn_enter));
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("福利码：SHJ-1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void clearAdsRemovesBannersAndTodaysInterstitial() throws Exception {
        serveConfig(config -> config.getAsJsonObject("navigation").addProperty("navigation", "B"));
        MainActivity main = startMain();
        CommonBannerFragment home = tab(main, HomeFragment.class);
        WebView web = page(home, SITE + "/article/7");
        web.scrollTo(0, 400);
        idle();
        // Shown here only after the matching page was scrolled past 300.
        View clear = home.getView().findViewById(R.id.iv_clear_advertise_two);
        assertTrue(clear.isShown()); // in the home bar

        click(clear);
        idle();
        // Clearing empties the ad container, hides the strip, shows a confirmation, stores the
        // current time under CLEARED and turns MainActivity's static flag off.
        assertEquals(0, ((ViewGroup) home.getView().findViewById(R.id.adview_container)).getChildCount());
        assertEquals(View.GONE, home.getView().findViewById(R.id.fl_banner).getVisibility());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(texts(done).contains("所有顶部广告、插屏广告已去除，今日有效，感谢馆友支持!"));
        assertTrue(SharedPreferenceProvider.getString(CLEARED).startsWith(day(System.currentTimeMillis())));
        assertFalse(MainActivity.isShowBannerChapinAdByToday);

        // Three counted pages would otherwise open the countdown; the confirmation staying the
        // latest dialog shows that no interstitial comes on the cleared day.
        for (int i = 1; i <= 3; i++) shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, SITE + "/article/" + i);
        idle();
        assertSame(done, ShadowDialog.getLatestDialog());
    }

    @Test
    public void adsAreOffOnlyOnTheDayTheyWereCleared() {
        // Only the date of the stored time is compared with today: yesterday at 23:59:59 still
        // allows ads, while the current time from SPUtil.getCurrentTime turns them off.
        assertTrue(CommonUtils.isShowBannerChapinAdByToday());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        SharedPreferenceProvider.saveString(CLEARED, day(yesterday.getTimeInMillis()) + " 23:59:59");
        assertTrue(CommonUtils.isShowBannerChapinAdByToday());
        SharedPreferenceProvider.saveString(CLEARED, SPUtil.getCurrentTime());
        assertFalse(CommonUtils.isShowBannerChapinAdByToday());
    }
}
