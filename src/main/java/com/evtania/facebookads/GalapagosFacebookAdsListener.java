/*
 * Reacts to one interstitial's lifecycle: it shows the ad as soon as loading finishes and, on
 * failure, passes the numeric error code to the Unity object and method given at construction.
 */
package com.evtania.facebookads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.player.UnityPlayer;

public class GalapagosFacebookAdsListener implements InterstitialAdListener {
    private InterstitialAd interstitialAd;
    private String gameObjectName;
    private String methodName;

    public GalapagosFacebookAdsListener(InterstitialAd interstitialAd, String gameObjectName, String methodName) {
        this.interstitialAd = interstitialAd;
        this.gameObjectName = gameObjectName;
        this.methodName = methodName;
    }


    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is shown right after loading, with no wait for the game to ask, and only if the
        // held ad reports itself loaded.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            Log.i("****************","***** Show FB AD");
            interstitialAd.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.i("****************","***** FB AD onError " + error.getErrorCode() + error.getErrorMessage());
        // The code reaches Unity as a decimal string, for example error code 1001 becomes "1001";
        // the message text is only logged.
        UnityPlayer.UnitySendMessage(gameObjectName, methodName, Integer.toString(error.getErrorCode()));
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }
}
