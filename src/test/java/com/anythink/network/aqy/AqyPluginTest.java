/*
 * Runs AqyPluginExample against the Robolectric application. Checks that its output contains, as
 * whole lines, each expected message from the loads, the bid, the shows and the refused load.
 */
package com.anythink.network.aqy;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The mediation host's calls reach the iQIYI SDK stand-in through each adapter. */
@RunWith(RobolectricTestRunner.class)
public class AqyPluginTest {

    @Test
    public void adaptersLoadBidAndShowThroughTheSdk() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush is on, so each println reaches the byte buffer at once.
        AqyPluginExample.run(RuntimeEnvironment.getApplication(), new PrintStream(bytes, true));
        String out = bytes.toString();
        System.out.print(out);
        for (String line : new String[]{
                "interstitial: loaded", "interstitial: onInterstitialAdShow", "interstitial: onInterstitialAdClose",
                "reward: bid 150.0 RMB_CENT", "reward: onReward", "reward: onRewardedVideoAdClosed",
                "splash: loaded", "splash: onSplashAdShow", "splash: onSplashAdDismiss",
                "native express: loaded 1 ad(s)", "native express: onAdImpressed",
                "native feed: loaded 2 ad(s)", "native feed: onAdImpressed",
                "empty unit_id: load failed: ayq: unit_id or context is empty"}) {
            // Each expected text must end a line, so "interstitial: loaded" matches only a load
            // that reported no ads; one ad would print "interstitial: loaded 1 ad(s)".
            assertTrue(line, out.contains(line + "\n"));
        }
    }
}
