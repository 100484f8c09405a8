/*
 * Tests start the app with navigation A or, through startMainB, with navigation B. They tap
 * bottom-bar buttons, feed URLs to the web view client and send back keys. They check which
 * CommonBannerFragment is shown and what it loaded, which activities start with which url extra,
 * and what the views show. The unread count is read by capturing what TipRadioButton draws.
 */
package com.branolio.shjbk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;

import com.branolio.shjbk.activity.CommonShowOneFragmentActivity;
import com.branolio.shjbk.activity.main.CommonBannerFragment;
import com.branolio.shjbk.activity.main.FuLiFragment;
import com.branolio.shjbk.activity.main.HomeFragment;
import com.branolio.shjbk.activity.main.MainActivity;
import com.branolio.shjbk.activity.main.MineFragment;
import com.branolio.shjbk.activity.main.ShequFragment;
import com.branolio.shjbk.activity.main.ShiPinFragment;
import com.branolio.shjbk.utils.CommonUtils;
import com.branolio.shjbk.utils.SharedPreferenceProvider;
import com.branolio.shjbk.widget.MyWebView;
import com.branolio.shjbk.widget.TipRadioButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Tabs, page rules, unread count, back. */
public class MainTabsTest extends AppTest {
    private static final String SITE = "https://www.site.example";

    private MainActivity startMainB() throws Exception {
        serveConfig(c -> c.getAsJsonObject("navigation").addProperty("navigation", "B"));
        return startMain();
    }

    /**
     * The CommonBannerFragment that is not hidden is the visible tab; throws
     * NoSuchElementException if all are hidden.
     */
    private static CommonBannerFragment shown(MainActivity main) {
        return (CommonBannerFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommonBannerFragment && !f.isHidden()).findFirst().orElseThrow();
    }

    /**
     * The last URL loaded into the fragment's web view, as the shadow recorded it.
     */
    private static String loaded(CommonBannerFragment fragment) {
        return shadowOf(fragment.getHomeFragmentWebview()).getLastLoadedUrl();
    }

    /**
     * Clicks a bottom-bar button, then checks the shown fragment's class and that its web view
     * last loaded SITE plus path.
     */
    private void tap(MainActivity main, int id, Class<?> fragment, String path) {
        click(main.findViewById(id));
        assertEquals(fragment, shown(main).getClass());
        assertEquals(SITE + path, loaded(shown(main)));
    }

    /**
     * Waits for the single-page activity to start and returns its url extra.
     */
    private String startedUrl() {
        return waitForStarted(CommonShowOneFragmentActivity.class).getStringExtra("url");
    }

    @Test
    public void navigationATabsShowTheirStartPages() {
        MainActivity main = startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rg_main_bottom_one).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rg_main_bottom_two).getVisibility());
        assertEquals(HomeFragment.class, shown(main).getClass());
        assertEquals(SITE + "/index", loaded(shown(main)));
        tap(main, R.id.rb_shipin, ShiPinFragment.class, "/video");
        tap(main, R.id.rb_shequ, ShequFragment.class, "/community");
        tap(main, R.id.rb_fuli, FuLiFragment.class, "/welfare");
        tap(main, R.id.rb_mine, MineFragment.class, "/mine");
        tap(main, R.id.rb_shouye, HomeFragment.class, "/index");
    }

    @Test
    public void navigationBTabsAskForLoginUntilLoggedIn() throws Exception {
        MainActivity main = startMainB();
        assertEquals(View.GONE, main.findViewById(R.id.rg_main_bottom_one).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rg_main_bottom_two).getVisibility());
        // Before login only discover switches tabs; publish, messages and mine each start the
        // single-page activity on /login and leave the discover tab shown.
        tap(main, R.id.rb_faxian_two, ShiPinFragment.class, "/discover");
        for (int id : new int[]{R.id.rb_fabiao_two, R.id.rb_xiaoxi_two, R.id.rb_mine_two}) {
            click(main.findViewById(id));
            assertEquals(SITE + "/login", startedUrl());
            assertEquals(ShiPinFragment.class, shown(main).getClass());
            // Drops leftover started intents, so the next button's wait sees only its own.
            shadowOf(app).clearNextStartedActivities();
        }

        // Once login is marked, messages and mine switch tabs, and publish still opens a single
        // page, now on /publish.
        SharedPreferenceProvider.saveBoolean("APP_HAD_LOGIN", true);
        tap(main, R.id.rb_xiaoxi_two, FuLiFragment.class, "/message");
        tap(main, R.id.rb_mine_two, MineFragment.class, "/mine");
        click(main.findViewById(R.id.rb_fabiao_two));
        assertEquals(SITE + "/publish", startedUrl());
        tap(main, R.id.rb_zhuzhan_two, HomeFragment.class, "/index");
    }

    @Test
    public void pageUrlsFollowTheConfigRules() throws Exception {
        MainActivity main = startMainB();
        CommonBannerFragment home = shown(main);
        MyWebView web = home.getHomeFragmentWebview();
        WebViewClient client = shadowOf(web).getWebViewClient();
        SmartRefreshLayout refresh = home.getView().findViewById(R.id.sr_refresh);
        String[] pages = {"/community/7", "/article/1001", "/index"};
        // shown for each page: bottom bar, top bar, home bar, pull-to-refresh; then the pages counted so far
        boolean[][] expected = {{false, true, false, true}, {false, true, true, false}, {true, false, false, true}};
        // Only /article/1001 is counted, so the count goes 0, 1, 1.
        int[] counted = {0, 1, 1};
        for (int i = 0; i < pages.length; i++) {
            // False means the web view loads the page itself.
            assertFalse(client.shouldOverrideUrlLoading(web, SITE + pages[i]));
            // The fourth entry is autoRefresh's result, taken as whether pull-to-refresh is on for
            // this page.
            boolean[] shown = {main.findViewById(R.id.cv_bottom).isShown(),
                    home.getView().findViewById(R.id.rl_top).isShown(),
                    home.getView().findViewById(R.id.rl_top_two).isShown(),
                    refresh.autoRefresh()};
            for (int j = 0; j < 4; j++) assertEquals(pages[i] + " " + j, expected[i][j], shown[j]);
            assertEquals(counted[i], MainActivity.pageNumClick);
            // Runs the main-looper tasks due within the next 3 seconds before the next page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }

        // /detail/9 is taken over and opened in a single page. getBooleanExtra defaults to true
        // here, so false proves the extra was set to false.
        assertTrue(client.shouldOverrideUrlLoading(web, SITE + "/detail/9"));
        Intent page = waitForStarted(CommonShowOneFragmentActivity.class);
        assertEquals(SITE + "/detail/9", page.getStringExtra("url"));
        assertFalse(page.getBooleanExtra("isNeedChapinCountAdd", true));
        assertTrue(client.shouldOverrideUrlLoading(web, SITE + "/login?from=mine"));
        assertEquals(SITE + "/login?from=mine", startedUrl());
        // Neither taken-over URL changed what the home web view last loaded.
        assertEquals(SITE + "/index", loaded(home));
    }

    @Test
    public void emptyRulesOrUrlMatchNothing() {
        // Null or empty rules, rules of only blanks and commas, and a null URL all match nothing.
        assertFalse(CommonUtils.judgNeddShowByRules(null, SITE + "/index"));
        assertFalse(CommonUtils.judgNeddShowByRules("", SITE + "/index"));
        assertFalse(CommonUtils.judgNeddShowByRules(" , ", SITE + "/index"));
        assertFalse(CommonUtils.judgNeddShowByRules("/index", null));
    }

    /** The texts the view draws as single strings (the badge; the label goes through its Layout). */
    private static List<String> badge(View view) {
        List<String> texts = new ArrayList<>();
        // Draws into a bitmap-backed Canvas whose drawText(String, ...) records instead of
        // painting. A shown badge gives ["3"] and a hidden one an empty list. The view must be
        // laid out, since createBitmap rejects a zero width or height.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    @Test
    public void unreadCountShowsOnMessagesFromResumeTabRefreshAndBridge() throws Exception {
        MainActivity main = startMainB();
        TipRadioButton messages = main.findViewById(R.id.rb_xiaoxi_two);
        // The count comes from background work after start, so it is polled rather than checked
        // once.
        waitFor(() -> badge(messages).equals(List.of("3")));

        SharedPreferenceProvider.saveBoolean("APP_HAD_LOGIN", true);
        click(messages);
        waitFor(() -> badge(messages).equals(List.of("3")));
        // From here the badge is cleared before each source, the refresh and then the bridge, and
        // that source must bring "3" back.
        messages.setTipText(null);
        assertEquals(List.of(), badge(messages));
        ((SmartRefreshLayout) shown(main).getView().findViewById(R.id.sr_refresh)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> badge(messages).equals(List.of("3")));

        messages.setTipText(null);
        // The web view's JavaScript interface registered as "androidBridge"; its method is called
        // directly, as page script would.
        MyWebView.DeviceInfo bridge = (MyWebView.DeviceInfo) shadowOf(shown(main).getHomeFragmentWebview()).getJavascriptInterface("androidBridge");
        bridge.refreshUnreadMessageCount();
        waitFor(() -> badge(messages).equals(List.of("3")));
    }

    @Test
    public void backGoesThroughWebHistoryThenLeavesTheApp() {
        MainActivity main = startMain();
        MyWebView web = shown(main).getHomeFragmentWebview();
        shadowOf(web).pushEntryToHistory(SITE + "/index");
        shadowOf(web).pushEntryToHistory(SITE + "/article/1001");
        // With two history entries, the first back calls goBack once and keeps the activity; the
        // second calls no further goBack and finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(main.isFinishing());
    }

    @Test
    public void singlePageBackGoesThroughHistoryAndReturnIconsLeave() {
        // Opens the single-page activity with a fragment name and a url.
        Intent intent = new Intent(app, CommonShowOneFragmentActivity.class)
                .putExtra("fragmentName", "HomeFragment").putExtra("url", SITE + "/detail/9");
        CommonShowOneFragmentActivity page = launch(CommonShowOneFragmentActivity.class, intent);
        MyWebView web = page.findViewById(R.id.wb_view);
        shadowOf(web).pushEntryToHistory(SITE + "/detail/9");
        shadowOf(web).pushEntryToHistory(SITE + "/detail/10");
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());

        // A fresh instance, so the return icon is tried on an unfinished activity; MainActivity's
        // own return icon then also finishes it.
        CommonShowOneFragmentActivity again = launch(CommonShowOneFragmentActivity.class, intent);
        click(again.findViewById(R.id.iv_return));
        assertTrue(again.isFinishing());
        MainActivity main = startMain();
        click(shown(main).getView().findViewById(R.id.iv_return));
        assertTrue(main.isFinishing());
    }
}
