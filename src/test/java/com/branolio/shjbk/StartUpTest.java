/*
 * Tests for start-up through SplashActivity, launched each time with the launcher intent. They
 * cover parsing the config that serveConfig supplies, the privacy consent dialog stored through
 * SPUtil with the app version code, the splash ad container, and the hot splash shown when
 * MainActivity returns from background. giveConsent skips the dialog where the test is not about
 * consent.
 */
package com.branolio.shjbk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branolio.shjbk.activity.CommonShowOneFragmentActivity;
import com.branolio.shjbk.activity.SplashActivity;
import com.branolio.shjbk.activity.main.MainActivity;
import com.branolio.shjbk.utils.AppUtil;
import com.branolio.shjbk.utils.SPUtil;
import com.branolio.shjbk.utils.SharedPreferenceProvider;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Start-up, privacy consent, splash ad. */
public class StartUpTest extends AppTest {

    @Test
    public void startUpParsesConfigAndShowsSavedSplashPictureNextTime() throws Exception {
        // The static config is cleared so that the values checked below must come from this
        // start's parse.
        MyApplication.appCommonConfigBean = null;
        // The served config is altered before start, setting navigation to "B" so the tag check
        // can tell it apart.
        serveConfig(c -> c.getAsJsonObject("navigation").addProperty("navigation", "B"));
        giveConsent();
        SplashActivity first = launch(SplashActivity.class, launcherIntent());
        // The first start has no saved splash picture, so the image view stays empty.
        assertNull(((ImageView) first.findViewById(R.id.iv_splash)).getDrawable());
        waitForStarted(MainActivity.class);
        assertEquals("2", MyApplication.appCommonConfigBean.getVersion().getVersion());
        assertEquals("福利码：SHJ-1001", MyApplication.appCommonConfigBean.getFuli().get(0).getNote());
        assertEquals("B", SplashActivity.bottomNavigationTag);
        // The picture is saved as Base64 in preferences. The next start decodes it and shows a
        // 90x160 bitmap.
        waitFor(() -> !SharedPreferenceProvider.getString("SPLASH_BACKGROUND_BASE_64").isEmpty());

        SplashActivity next = launch(SplashActivity.class, launcherIntent());
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) next.findViewById(R.id.iv_splash)).getDrawable();
        assertEquals(90, shown.getBitmap().getWidth());
        assertEquals(160, shown.getBitmap().getHeight());
    }

    @Test
    public void firstStartAsksConsentWithLinksAndAcceptOpensMain() {
        SplashActivity splash = launch(SplashActivity.class, launcherIntent());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tips = dialog.findViewById(R.id.tv_privacy_tips);
        Spanned text = (Spanned) tips.getText();
        assertEquals(app.getString(R.string.privacy_tips), text.toString());
        String[] keys = {app.getString(R.string.privacy_tips_key1), app.getString(R.string.privacy_tips_key2)};
        String[] pages = {"https://www.site.example/privacy", "https://www.site.example/agreement"};
        for (int i = 0; i < 2; i++) {
            // Each key phrase is located in the tips text and must carry the colour color_ce731e
            // and exactly one clickable span. The span opens CommonShowOneFragmentActivity with
            // the matching page.
            int start = text.toString().indexOf(keys[i]);
            int end = start + keys[i].length();
            ForegroundColorSpan[] colours = text.getSpans(start, end, ForegroundColorSpan.class);
            assertEquals(app.getColor(R.color.color_ce731e), colours[0].getForegroundColor());
            ClickableSpan[] links = text.getSpans(start, end, ClickableSpan.class);
            assertEquals(1, links.length);
            links[0].onClick(tips);
            Intent page = waitForStarted(CommonShowOneFragmentActivity.class);
            assertEquals(pages[i], page.getStringExtra("url"));
        }

        // Accepting stores sp_privacy as true together with the current version code, then opens
        // MainActivity and finishes the splash.
        click(dialog.findViewById(R.id.btn_enter));
        assertTrue((boolean) SPUtil.get(app, "sp_privacy", false));
        assertEquals(AppUtil.getAppVersionCode(app), (long) SPUtil.get(app, "sp_version_code", 0L));
        waitForStarted(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentUnderOlderVersionAsksAgainAndExitStoresRefusal() {
        long version = AppUtil.getAppVersionCode(app);
        SPUtil.put(app, "sp_privacy", true);
        // Consent recorded under an older version code counts as stale, so the dialog is shown
        // again.
        SPUtil.put(app, "sp_version_code", version - 1);
        SplashActivity splash = launch(SplashActivity.class, launcherIntent());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.privacy_tips), ((TextView) dialog.findViewById(R.id.tv_privacy_tips)).getText().toString());

        // Exit stores the refusal with the current version code, finishes the splash and starts
        // nothing.
        click(dialog.findViewById(R.id.btn_exit));
        assertFalse((boolean) SPUtil.get(app, "sp_privacy", true));
        assertEquals(version, (long) SPUtil.get(app, "sp_version_code", 0L));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void kaipingFalseOpensMainWithoutTheAd() throws Exception {
        // With kaiping false, MainActivity opens and no ad view is added to the container.
        serveConfig(c -> c.getAsJsonObject("guanggao").addProperty("kaiping", false));
        giveConsent();
        SplashActivity splash = launch(SplashActivity.class, launcherIntent());
        waitForStarted(MainActivity.class);
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.splash_ad_container)).getChildCount());
    }

    @Test
    public void splashAdThenMainAndHotSplashAfterAMinuteInBackground() {
        giveConsent();
        SplashActivity splash = launch(SplashActivity.class, launcherIntent());
        Intent toMain = waitForStarted(MainActivity.class);
        // A normal start shows one ad view in splash_ad_container before MainActivity opens.
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_ad_container)).getChildCount());
        controllerOf(splash).pause().stop().destroy();
        ActivityController<?> main = controllerOf(launch(MainActivity.class, toMain));

        main.pause().stop();
        // Thirty seconds in background is too short: resuming starts nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        main.restart().resume();
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        main.pause().stop();
        // After 61 seconds, resuming starts SplashActivity with keyRestart true. That start fills
        // only the hot container and then returns to MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        main.restart().resume();
        Intent restart = waitForStarted(SplashActivity.class);
        assertTrue(restart.getBooleanExtra("keyRestart", false));
        SplashActivity hot = launch(SplashActivity.class, restart);
        waitForStarted(MainActivity.class);
        assertEquals(1, ((ViewGroup) hot.findViewById(R.id.splash_ad_container_hot)).getChildCount());
        assertEquals(0, ((ViewGroup) hot.findViewById(R.id.splash_ad_container)).getChildCount());
    }
}
