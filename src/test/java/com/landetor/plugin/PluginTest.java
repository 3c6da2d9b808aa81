/*
 * Drives the plugin's static Unity entry points, the registration and push services and Plugin
 * under Robolectric. Every effect is read back from ShadowLog, where UnityPlayer logs each game
 * message as "object.method: message". setUp resets Unity's cached state and gives each test a
 * fresh activity. GameExample reuses received and awaitReceived.
 */
package com.landetor.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    /**
     * The activity set as UnityPlayer.currentActivity for this test; some tests drop it and then
     * restore it.
     */
    private Activity activity;

    /** What the game received, as "gameObject.method: message", for messages holding the text. */
    static List<String> received(String text) {
        // Keeps log order, so list equality also checks the order in which messages were sent.
        return ShadowLog.getLogsForTag("UnityPlayer").stream().map(item -> item.msg)
                .filter(msg -> msg.contains(text)).collect(Collectors.toList());
    }

    /** As received, waiting up to five seconds for a message sent from another thread. */
    static List<String> awaitReceived(String text) throws InterruptedException {
        // 100 polls of 50 ms make the five seconds; the loop stops at the first match and may
        // still return an empty list.
        for (int i = 0; i < 100 && received(text).isEmpty(); i++) {
            Thread.sleep(50);
        }
        return received(text);
    }

    @Before
    public void setUp() {
        // Unity keeps the first activity it finds for the whole run; each test starts without one.
        ReflectionHelpers.setStaticField(Unity.class, "_unity", null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
    }

    @Test
    public void sendReachesGameObjectWithNullDataAsEmpty() {
        Unity.send("OnEvent", "data");
        Unity.send("Other", "OnEvent", null);
        // The one-argument form goes to the LandeTor object, while an explicit object name
        // replaces it.
        assertEquals(Arrays.asList("LandeTor.OnEvent: data", "Other.OnEvent: "), received("OnEvent"));
    }

    @Test
    public void sendIsDroppedUntilUnityActivityExists() {
        UnityPlayer.currentActivity = null;
        Unity.send("OnEvent", "lost");
        UnityPlayer.currentActivity = activity;
        Unity.send("OnEvent", "kept");
        assertEquals(Collections.singletonList("LandeTor.OnEvent: kept"), received("OnEvent"));
    }

    @Test
    public void initSendsAdvertisingIdAndStartsRegistration() throws InterruptedException {
        Unity.init("1234", "key");
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
        assertEquals("1234", started.getStringExtra("gameId"));
        // Polls because the advertising id arrives from another thread; the id is random, so only
        // a non-empty value is checked.
        assertTrue(awaitReceived("OnAdvertisingId").get(0).matches("LandeTor\\.OnAdvertisingId: .+"));
    }

    @Test
    public void registrationSendsTokenAndNothingOnFailure() throws IOException {
        // InstanceID refuses the empty sender with an IOException, so only the 1234 run sends a
        // token.
        for (String gameId : new String[] {"", "1234"}) {
            Intent intent = new Intent().putExtra("gameId", gameId);
            Robolectric.buildIntentService(RegistrationIntentService.class, intent).create().handleIntent();
        }
        // Within one process, InstanceID builds the same token for the same sender, so it can be
        // rebuilt here to compare.
        String token = InstanceID.getInstance(activity).getToken("1234", GoogleCloudMessaging.INSTANCE_ID_SCOPE);
        assertEquals(Collections.singletonList("LandeTor.OnGCMToken: " + token), received("OnGCMToken"));
    }

    @Test
    public void pushMessageReachesUnity() {
        Intent push = new Intent().putExtra("from", "1234").putExtra("message", "hello");
        Robolectric.buildService(GowListenerService.class, push).create().startCommand(0, 1);
        // The push's message extra reaches the game under the method name push.
        assertEquals(Collections.singletonList("LandeTor.push: hello"), received("push"));
    }

    @Test
    public void uiThreadFailureReachesUnityOnlyUnderAMethodName() {
        Plugin plugin = new Plugin(activity, "1234", "key");
        Runnable failing = () -> {
            throw new IllegalStateException("broken");
        };
        plugin.runSafelyOnUiThread(failing, "OnShowFailed");
        plugin.runSafelyOnUiThread(failing);
        assertEquals(Collections.singletonList("LandeTor.OnShowFailed: broken"), received("broken"));
        // Both failures are logged under GOW.Plugin with messages ending in the exception text.
        assertEquals(2, ShadowLog.getLogsForTag("GOW.Plugin").stream().filter(item -> item.msg.endsWith("broken")).count());
    }
}
