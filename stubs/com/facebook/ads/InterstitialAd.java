// Stand-in for the Audience Network SDK's interstitial: a load succeeds for any placement id but
// an empty one, and show() logs under the tag "InterstitialAd".
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class InterstitialAd implements Ad {
    private static final int INVALID_PLACEMENT = 1001;

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        // The context is ignored here, unlike the SDK.
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(placementId)) {
            listener.onError(this, new AdError(INVALID_PLACEMENT, "empty placement id"));
            return;
        }
        loaded = true;
        // The listener hears before loadAd returns; the SDK reports loads asynchronously.
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("InterstitialAd", "shown " + placementId);
        listener.onInterstitialDisplayed(this);
    }
}
