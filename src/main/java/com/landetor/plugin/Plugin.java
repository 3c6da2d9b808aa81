/*
 * Holds the game's activity and identifiers and, on construction, starts two independent requests:
 * fetching the advertising ID, which is reported to Unity as "OnAdvertisingId", and starting
 * RegistrationIntentService with the game id. It also offers a helper that runs work on the UI
 * thread and reports exceptions instead of letting them escape.
 */
package com.landetor.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class Plugin {

    private static final String TAG = "GOW.Plugin";
    public Activity _activity;

    private Context _context;
    private String _gameId;
    private String _publicKey;
    private String _advertisingId;

    /**
     * Both requests start before the constructor returns, so their results reach Unity
     * asynchronously and in no fixed order.
     */
    public Plugin(Activity activity, String gameId, String publicKey) {
        Log.i(TAG, "Plugin.constructor");
        _activity = activity;
        _context = _activity.getApplicationContext();
        _gameId = gameId;
        _publicKey = publicKey;

        requestAdvertisingId();
        requestGCMToken();
    }

    protected void runSafelyOnUiThread(final Runnable r) {
        runSafelyOnUiThread(r, null);
    }

    /**
     * If the task throws, the exception's message is sent to Unity as an event named methodName;
     * with a null methodName it is only logged.
     */
    public void runSafelyOnUiThread(final Runnable r, final String methodName) {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    r.run();
                } catch (Exception e) {
                    if (methodName != null) {
                        Unity.send(methodName, e.getMessage());
                    }
                    Log.e(TAG, "Exception running command on UI thread: " + e.getMessage());
                }
            }
        });
    }

    public void requestAdvertisingId() {
        Log.i(TAG, "Plugin.requestAdvertisingId");

        // Runs off the main thread because getAdvertisingIdInfo blocks and the library rejects
        // calls made from the main thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i(TAG, "AdvertaisingID requested");
                    _advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(_context).getId();
                    Log.i(TAG, "AdvertisingID: " + _advertisingId);
                    Unity.send("OnAdvertisingId", _advertisingId);
                } catch (IllegalStateException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException | IOException e) {
                    // On these failures nothing is sent to Unity, so the game gets no
                    // OnAdvertisingId from this request.
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    public void requestGCMToken() {
        Log.i(TAG, "Plugin.GCM requested");
        Intent intent = new Intent(_context, RegistrationIntentService.class);
        intent.putExtra("gameId", _gameId);
        _context.startService(intent);
    }
}
