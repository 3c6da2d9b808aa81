/*
 * Plays the whole flow in order, starting with Unity.init, which only asks Android to start the
 * registration service. Robolectric records that request without running it, so the test pulls the
 * intent and runs the service by hand. The push goes through the listener service the same way
 * before the ad calls.
 */
package com.landetor.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evtania.facebookads.GalapagosFacebookAds;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * The start: plays the game's part (with Android's and GCM's) under Robolectric, then prints what
 * the game received and what the ad network did. Run: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Must be set before init, because the game's messages are dropped while there is no
        // activity, as PluginTest shows.
        UnityPlayer.currentActivity = activity;
        Unity.init("1234", "publicKey");

        // Robolectric only records started services, so the next line is what actually runs the
        // registration.
        Intent registration = shadowOf(activity.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
        Intent push = new Intent().putExtra("from", "1234").putExtra("message", "Your troops are ready");
        // The from and message extras reach onMessageReceived through GcmListenerService's
        // onStartCommand.
        Robolectric.buildService(GowListenerService.class, push).create().startCommand(0, 1);

        GalapagosFacebookAds.setTestDevice("exampleDeviceHash");
        GalapagosFacebookAds.loadInterstitialAd(activity, "examplePlacement", "Ads", "OnAdError");
        GalapagosFacebookAds.loadInterstitialAd(activity, "", "Ads", "OnAdError");

        // The advertising id is sent from another thread, so waiting for it keeps the printout
        // complete.
        PluginTest.awaitReceived("OnAdvertisingId");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (Arrays.asList("UnityPlayer", "AdSettings", "InterstitialAd").contains(item.tag)) {
                System.out.println(item.tag + " | " + item.msg);
            }
        }
    }
}
