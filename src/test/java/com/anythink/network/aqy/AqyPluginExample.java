/*
 * Drives the aqy adapters in a fixed order: interstitial, bid reward video, splash, two native
 * loads, then a refused load. The main looper is idled after every call so callbacks land before
 * the next step. Load results reach loadListener, which prints them and, for native loads, hands
 * the ads to a list. Show-time callbacks go to proxy listeners made by printer, and every line
 * goes to the given PrintStream.
 */
package com.anythink.network.aqy;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.AdError;
import com.anythink.core.api.BaseAd;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mediation host's part for the aqy plug-in, and no more: it creates each adapter, gives it server extras,
 * registers listeners, loads (the reward video by bidding), shows, and prints what comes back; last, a load with
 * an empty unit_id, which the adapter refuses. Run it under Robolectric: the adapters need a Context, and the ad
 * services answer on the main looper, which it idles after each step.
 */
public final class AqyPluginExample {

    public static void run(Context ctx, PrintStream out) {
        // Loads take the passed Context, but every show gets this set-up Activity; the FrameLayout
        // is its content view, so ad views added to it hang under the activity's window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        AqyATInterstitialAdapter interstitial = new AqyATInterstitialAdapter();
        interstitial.internalLoad(ctx, serverExtras("1001", "1"), null, loadListener("interstitial", out, null));
        idle();
        interstitial.internalShow(activity, printer(CustomInterstitialEventListener.class, "interstitial", out));
        idle();

        AqyATRewardAdapter reward = new AqyATRewardAdapter();
        // The reward video is fetched by internalBid, not internalLoad: a successful bid arrives
        // in onC2SBiddingResultWithCache, a failure in onC2SBidResult. The test expects the price
        // and currency printed as "150.0 RMB_CENT".
        reward.internalBid(ctx, serverExtras("1002", "1"), null, new ATBiddingListener() {
            @Override
            public void onC2SBidResult(ATBiddingResult result) {
                out.println("reward: bid failed: " + result.errorMsg);
            }

            @Override
            public void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd cachedAd) {
                out.println("reward: bid " + result.price + " " + result.currency);
                // The only bidder wins the host's auction.
                result.biddingNotice.notifyBidWin(result.price);
            }
        });
        idle();
        reward.internalShow(activity, printer(CustomRewardedVideoEventListener.class, "reward", out));
        idle();

        AqyATSplashAdapter splash = new AqyATSplashAdapter();
        splash.internalLoad(ctx, serverExtras("1003", "1"), null, loadListener("splash", out, null));
        idle();
        splash.internalShow(activity, container, printer(CustomSplashEventListener.class, "splash", out));
        idle();

        loadAndShowNative(ctx, container, "native express", serverExtras("1004", "1"), null, out);
        Map<String, Object> localExtras = new HashMap<>();
        // The feed run differs from the express run only in unit_type "2" and a local ad_num of 2;
        // the test expects two ads back from it, against one from the express run.
        localExtras.put("ad_num", 2);
        loadAndShowNative(ctx, container, "native feed", serverExtras("1005", "2"), localExtras, out);

        // A fresh adapter with an empty unit_id: the load fails, and the test expects the printed
        // message "ayq: unit_id or context is empty".
        new AqyATInterstitialAdapter().internalLoad(ctx, serverExtras("", "1"), null, loadListener("empty unit_id", out, null));
        idle();
    }

    private static void loadAndShowNative(Context ctx, ViewGroup container, String name,
                                          Map<String, Object> serverExtras, Map<String, Object> localExtras, PrintStream out) {
        List<CustomNativeAd> ads = new ArrayList<>();
        // The listener copies each loaded ad into ads, so the idle after this load must run before
        // the loop reads the list.
        new AqyATAdapter().internalLoad(ctx, serverExtras, localExtras, loadListener(name, out, ads));
        idle();
        for (CustomNativeAd ad : ads) {
            ad.setNativeEventListener(printer(CustomNativeAd.EventListener.class, name, out));
            // An express ad is added as the view from getAdMediaView; for a feed ad that view is
            // replaced by the TextView built below, which is passed to prepare first.
            View view = ad.getAdMediaView();
            if (!ad.isNativeExpress()) {
                // A feed ad is rendered by the host from its texts.
                TextView text = new TextView(container.getContext());
                text.setText(ad.getTitle() + ad.getDescriptionText());
                ad.prepare(text);
                view = text;
            }
            container.addView(view);
        }
        // Delivers the callbacks that follow adding the views; the test expects onAdImpressed for
        // both native runs.
        idle();
    }

    private static Map<String, Object> serverExtras(String unitId, String unitType) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("app_id", "example-app");
        extras.put("unit_id", unitId);
        extras.put("unit_type", unitType);
        return extras;
    }

    /**
     * Prints one line per load: with ads it adds the count, so two ads give "native feed: loaded 2
     * ad(s)"; with none it is just "interstitial: loaded". Each ad is cast to CustomNativeAd and
     * appended to sink.
     */
    private static ATCustomLoadListener loadListener(String name, PrintStream out, List<CustomNativeAd> sink) {
        return new ATCustomLoadListener() {
            @Override
            public void onAdCacheLoaded(BaseAd... ads) {
                out.println(name + ": loaded" + (ads.length > 0 ? " " + ads.length + " ad(s)" : ""));
                for (BaseAd ad : ads) {
                    sink.add((CustomNativeAd) ad);
                }
            }

            @Override
            public void onAdLoadError(String errorCode, String errorMsg) {
                out.println(name + ": load failed: " + errorMsg);
            }
        };
    }

    /** A listener that prints each call it gets. */
    private static <T> T printer(Class<T> type, String name, PrintStream out) {
        // The dynamic proxy implements only the given interface. Each call becomes one line: the
        // name, the method name, then each argument, with an AdError shown through
        // getFullErrorInfo; every call returns null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            StringBuilder line = new StringBuilder(name + ": " + method.getName());
            // Proxy passes null args for a method with no parameters, so the line then holds just
            // the name and the method.
            for (Object arg : args == null ? new Object[0] : args) {
                line.append(' ').append(arg instanceof AdError ? ((AdError) arg).getFullErrorInfo() : arg);
            }
            out.println(line);
            return null;
        }));
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
