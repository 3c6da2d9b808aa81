/*
 * Creates and loads a Facebook interstitial for a placement on the UI thread, attaching a listener
 * that reports back to a named Unity object and method.
 */
package com.evtania.facebookads;

import android.app.Activity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;

public class GalapagosFacebookAds {
    private static InterstitialAd interstitialAd;

    public static void setTestDevice(String deviceHash) {
        AdSettings.addTestDevice(deviceHash);
    }

    public static void loadInterstitialAd(final Activity activity, final String placementId, final String gameObjectName, final String methodName) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Each call replaces the static reference, so only the latest ad stays reachable
                // here; the listener keeps its own reference to the ad it was built with.
                interstitialAd = new InterstitialAd(activity, placementId);
                interstitialAd.setAdListener(new GalapagosFacebookAdsListener(interstitialAd, gameObjectName, methodName));
                interstitialAd.loadAd();
            }

        });
    }
}
