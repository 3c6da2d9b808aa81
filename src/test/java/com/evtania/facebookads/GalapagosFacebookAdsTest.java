/*
 * Checks GalapagosFacebookAds by reading Robolectric's ShadowLog. AdSettings and InterstitialAd
 * log what the ad network was asked to do, and UnityPlayer logs each message the game got.
 */
package com.evtania.facebookads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalapagosFacebookAdsTest {

    @Test
    public void testDeviceReachesAdSettings() {
        GalapagosFacebookAds.setTestDevice("hash");
        assertEquals("test device hash", ShadowLog.getLogsForTag("AdSettings").get(0).msg);
    }

    @Test
    public void loadedAdIsShownAndLoadErrorSendsItsCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GalapagosFacebookAds.loadInterstitialAd(activity, "placement", "Ads", "OnAdError");
        GalapagosFacebookAds.loadInterstitialAd(activity, "", "Ads", "OnAdError");
        // One show only: the first placement loads and is shown, while the empty placement fails
        // its load and is never shown.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        List<ShadowLog.LogItem> received = ShadowLog.getLogsForTag("UnityPlayer");
        assertEquals(1, received.size());
        // The empty placement's failure reaches Ads.OnAdError as just its numeric error code.
        assertTrue(received.get(0).msg.matches("Ads\\.OnAdError: \\d+"));
    }
}
