/*
 * Receives push messages and forwards each one's "message" extra to Unity as the "push" event.
 */
package com.landetor.plugin;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;

public class GowListenerService extends GcmListenerService {
    private static final String TAG = "GowListenerService";

    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("message");
        Log.d(TAG, "From: " + from);
        Log.d(TAG, "Message: " + message);

        if (from.startsWith("/topics/")) {
            // message received from some topic.
        }

        // Goes to the "LandeTor" game object; a missing extra arrives as an empty string.
        Unity.send("push", message);
    }
}
