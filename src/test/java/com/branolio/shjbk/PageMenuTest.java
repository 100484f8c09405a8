/*
 * Tests for the home tab's page menu, the JavaScript bridge on its web view, and the web chrome
 * client's file chooser on three screens. Results are read back through Robolectric shadows:
 * toasts, started intents, reload counts, DBFlow rows and the "data" preferences. A favourite is
 * stored twice, as a ShouCangModle row and as a boolean in "data" keyed by URL. The menu label is
 * checked on the dialog returned by each new open, and both stores are checked after each click.
 */
package com.branolio.shjbk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.widget.TextView;

import com.branolio.shjbk.activity.CommonShowOneFragmentActivity;
import com.branolio.shjbk.activity.WebviewShowActivity;
import com.branolio.shjbk.activity.main.CommonBannerFragment;
import com.branolio.shjbk.activity.main.HomeFragment;
import com.branolio.shjbk.activity.main.MainActivity;
import com.branolio.shjbk.activity.main.ShiPinFragment;
import com.branolio.shjbk.dbflow.ShouCangModle;
import com.branolio.shjbk.utils.DBFlowUtils;
import com.branolio.shjbk.utils.SharedPreferenceProvider;
import com.branolio.shjbk.widget.MyWebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/** Page menu, JS bridge, file chooser. */
public class PageMenuTest extends AppTest {
    /**
     * URL of the page the home tab shows; it is also the key of that page's favourite row and of
     * its "data" flag.
     */
    private static final String INDEX = "https://www.site.example/index";

    /**
     * Returns the fragment that MainActivity holds as HomeFragment, typed as the
     * CommonBannerFragment that owns the menu and the web view.
     */
    private static CommonBannerFragment homeTab(MainActivity main) {
        return tab(main, HomeFragment.class);
    }

    /**
     * Takes the first fragment of the given class from the activity's support fragment manager.
     * orElseThrow fails the test if no such fragment is attached.
     */
    static <T> T tab(MainActivity main, Class<T> cls) {
        return main.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).map(cls::cast).findFirst().orElseThrow();
    }

    /**
     * getLatestDialog returns the most recently shown dialog, so the click must come first. The
     * returned dialog is read for its current label.
     */
    private Dialog openMenu(CommonBannerFragment tab) {
        click(tab.getView().findViewById(R.id.iv_caidan));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Mode 0 is MODE_PRIVATE. A missing key reads as false, so "not a favourite" covers both a
     * cleared flag and one never set.
     */
    private boolean favourite() {
        return app.getSharedPreferences("data", 0).getBoolean(INDEX, false);
    }

    @Test
    public void menuFavouritesRefreshesSharesAndCancels() {
        CommonBannerFragment tab = homeTab(startMain());
        ShadowWebView page = shadowOf(tab.getHomeFragmentWebview());

        // The page starts as no favourite, so the label is "收藏". Clicking it adds exactly one row
        // for INDEX, sets the flag, shows a toast and closes the menu.
        Dialog menu = openMenu(tab);
        TextView favourite = menu.findViewById(R.id.rb_shoucang);
        assertEquals("收藏", favourite.getText().toString());
        click(favourite);
        assertFalse(menu.isShowing());
        List<ShouCangModle> rows = DBFlowUtils.getAllShouCangFromDBF();
        assertEquals(1, rows.size());
        assertEquals(INDEX, rows.get(0).getShoucangUrl());
        assertTrue(favourite());
        assertEquals("加入收藏成功", ShadowToast.getTextOfLatestToast());

        menu = openMenu(tab);
        favourite = menu.findViewById(R.id.rb_shoucang);
        assertEquals("取消收藏", favourite.getText().toString());
        // A second favourite is added before removal so the check proves that only INDEX's row
        // goes: one row, titled "视频", must remain.
        DBFlowUtils.insertShouCang("https://www.site.example/video", "视频");
        click(favourite);
        rows = DBFlowUtils.getAllShouCangFromDBF();
        assertEquals(1, rows.size());
        assertEquals("视频", rows.get(0).getShoucangTitle());
        assertFalse(favourite());
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());

        // The reload count is read first because starting the screen may already have reloaded the
        // page, so only the menu's single reload is counted.
        int reloads = page.getReloadInvocations();
        click(openMenu(tab).findViewById(R.id.rb_shuaxin));
        assertEquals(reloads + 1, page.getReloadInvocations());

        // Earlier starts are dropped so getNextStartedActivity returns the share chooser.
        shadowOf(app).clearNextStartedActivities();
        menu = openMenu(tab);
        click(menu.findViewById(R.id.rb_fenxiang));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the bracketed value, a carriage return, then the URL. Here both parts
        // equal INDEX.
        assertEquals("【" + INDEX + "】\r" + INDEX, share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(menu.isShowing());

        menu = openMenu(tab);
        click(menu.findViewById(R.id.tv_dismiss_dialog));
        assertFalse(menu.isShowing());
    }

    @Test
    public void bridgeCallsAsWritten() {
        MainActivity main = startMain();
        MyWebView web = homeTab(main).getHomeFragmentWebview();
        ShadowWebView page = shadowOf(web);
        // The bridge object is the one registered under "androidBridge". Its methods are called
        // directly here, and idle() then runs pending main-looper work before each check.
        MyWebView.DeviceInfo bridge = (MyWebView.DeviceInfo) page.getJavascriptInterface("androidBridge");
        shadowOf(app).clearNextStartedActivities();

        int reloads = page.getReloadInvocations();
        bridge.hadLogin();
        idle();
        // hadLogin stores APP_HAD_LOGIN as true and reloads the page exactly once.
        assertTrue(SharedPreferenceProvider.getBoolean("APP_HAD_LOGIN", false));
        assertEquals(reloads + 1, page.getReloadInvocations());

        bridge.logOut();
        idle();
        // The default of true means the check passes only if false was actually stored.
        assertFalse(SharedPreferenceProvider.getBoolean("APP_HAD_LOGIN", true));
        Intent restart = waitForStarted(MainActivity.class);
        // logOut restarts MainActivity as a new, cleared task. The flags are compared exactly, so
        // any added flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        // "refreshFaxianTab" hides the home tab, shows ShiPinFragment and brings MainActivity
        // forward with CLEAR_TOP and SINGLE_TOP, without finishing it.
        bridge.commonReturn("refreshFaxianTab");
        idle();
        assertTrue(homeTab(main).isHidden());
        assertFalse(tab(main, ShiPinFragment.class).isHidden());
        Intent back = waitForStarted(MainActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        assertFalse(main.isFinishing());

        // "back" finishes the activity.
        bridge.commonReturn("back");
        idle();
        assertTrue(main.isFinishing());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void fileChooserPassesTheChosenUriOrNull() {
        MainActivity main = startMain();
        android.webkit.WebView web = homeTab(main).getHomeFragmentWebview();
        // got[0] receives the delivered array and got[1] marks that the callback ran at all. This
        // tells a null answer apart from no answer.
        Object[] got = new Object[2];
        ValueCallback<Uri[]> callback = value -> {
            got[0] = value;
            got[1] = Boolean.TRUE;
        };
        Uri chosen = Uri.parse("content://media/external/images/1");

        // Passing null FileChooserParams still opens an ACTION_OPEN_DOCUMENT picker, started for
        // result with FILE_CHOOSER_RESULT_CODE, and the client returns true.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null));
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainActivity.FILE_CHOOSER_RESULT_CODE, picker.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // receiveResult feeds the result back to the activity. A single data Uri arrives as a
        // one-element array.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        assertArrayEquals(new Uri[]{chosen}, (Uri[]) got[0]);

        // Only the run marker is cleared. got[0] still holds the earlier array, so the later null
        // check proves that a cancel overwrote it with null.
        got[1] = null;
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        picker = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Boolean.TRUE, got[1]);
        assertNull(got[0]);

        Uri second = Uri.parse("content://media/external/images/2"); // several picked: all reach the page
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        picker = shadowOf(main).getNextStartedActivityForResult();
        Intent several = new Intent();
        // Two picks travel as ClipData items, and the page gets both URIs in item order.
        several.setClipData(new ClipData("files", new String[]{"image/*"}, new ClipData.Item(chosen)));
        several.getClipData().addItem(new ClipData.Item(second));
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, several);
        assertArrayEquals(new Uri[]{chosen, second}, (Uri[]) got[0]);

        // CommonShowOneFragmentActivity hosting HomeFragment uses the same request code and the
        // same success and cancel handling.
        Activity single = launch(CommonShowOneFragmentActivity.class, new Intent(app, CommonShowOneFragmentActivity.class)
                .putExtra("fragmentName", "HomeFragment").putExtra("url", INDEX));
        web = single.findViewById(R.id.wb_view);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        picker = shadowOf(single).getNextStartedActivityForResult();
        assertEquals(MainActivity.FILE_CHOOSER_RESULT_CODE, picker.requestCode);
        shadowOf(single).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        assertArrayEquals(new Uri[]{chosen}, (Uri[]) got[0]);
        got[1] = null;
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        picker = shadowOf(single).getNextStartedActivityForResult();
        shadowOf(single).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Boolean.TRUE, got[1]);
        assertNull(got[0]);

        Activity screen = launch(WebviewShowActivity.class, new Intent(app, WebviewShowActivity.class).putExtra("SEARCG_URL_KEY", INDEX));
        web = screen.findViewById(R.id.wb_view);
        // got[0] is preset to a Uri so that the following null check proves a null was delivered.
        got[0] = chosen;
        got[1] = null;
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null); // storage refused: the page still gets its answer
        assertEquals(Boolean.TRUE, got[1]);
        assertNull(got[0]);
        // Once storage permission is granted, the picker opens and a chosen Uri flows through as
        // on the other screens.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(chosen));
        assertArrayEquals(new Uri[]{chosen}, (Uri[]) got[0]);
    }
}
