// Stand-in for the Audience Network SDK: what an interstitial reports.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onAdClicked(Ad ad);

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);

    void onInterstitialDismissed(Ad ad);

    void onInterstitialDisplayed(Ad ad);
}
