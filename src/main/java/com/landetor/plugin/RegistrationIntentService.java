/*
 * Runs on IntentService's worker thread, one intent at a time, so the blocking token request stays
 * off the main thread. Unity.init starts it with the game id, as PluginTest checks, and the token
 * reaches the game under the LandeTor object.
 */
package com.landetor.plugin;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

/**
 * Registers with GCM, the "gameId" extra being the sender id, and sends the token to Unity
 * through the OnGCMToken event. On failure the error is logged and nothing is sent.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "GOW.Registration";

    public RegistrationIntentService() {
        // The name is given to IntentService's worker thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String gameId = intent.getStringExtra("gameId");
        try {
            String token = InstanceID.getInstance(this).getToken(gameId, GoogleCloudMessaging.INSTANCE_ID_SCOPE);
            Log.i(TAG, "GCM token: " + token);
            Unity.send("OnGCMToken", token);
        } catch (IOException e) {
            Log.e(TAG, "GCM registration failed: " + e.getMessage());
        }
    }
}
