// Stand-in for the Audience Network SDK's settings: logs each test device it is given under the
// tag "AdSettings".
package com.facebook.ads;

import android.util.Log;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
        // Nothing is registered, unlike the SDK, which keeps test devices.
        Log.i("AdSettings", "test device " + deviceHash);
    }
}
