/*
 * Bridges Java to Unity by reflection, so it builds without Unity's classes: it looks up
 * UnityPlayer's current activity and its static UnitySendMessage method, then sends string events
 * to named game objects. init creates the Plugin with that activity.
 */
package com.landetor.plugin;

import android.app.Activity;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Unity {

    private static final String TAG = "GOW.Unity";
    private static Activity _unity;
    private static Plugin _plugin;
    private static Method _sendMessageMethod;

    /**
     * check runs first so the Plugin receives the resolved Unity activity rather than the initial
     * null.
     */
    public static void init(String gameId, String publicKey) {
        Log.i(TAG, "Unity.init");
        check();
        _plugin = new Plugin(_unity, gameId, publicKey);
    }

    public static void send(String event, String data) {
        send("LandeTor", event, data);
    }

    public static void send(final String gameObject, final String event, String data) {
        if (data == null) {
            data = "";
        }
        Log.i(TAG, "Unity send : \nGO=" + gameObject + " \nEvent=" + event + " \nData=" + data);

        check();
        // If the lookup failed or the activity is missing, the message is dropped with only the
        // log line above.
        if (_unity != null && _sendMessageMethod != null) {
            try {
                // The receiver is null because UnitySendMessage is static.
                _sendMessageMethod.invoke(null, gameObject, event, data);
            } catch (IllegalArgumentException | IllegalAccessException
                    | InvocationTargetException e) {
                Log.i(TAG, "could not find UnitySendMessage method: " + e.getMessage());
            }
        }
    }

    /**
     * Lookup runs only while _unity is null, so after a failure each later call retries, and once
     * found the cached activity and method are reused.
     */
    private static void check() {
        if (_unity == null) {
            try {
                Class<?> unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
                Field unityPlayerActivityField = unityPlayerClass.getField("currentActivity");
                _sendMessageMethod = unityPlayerClass.getMethod("UnitySendMessage", String.class, String.class, String.class);
                // currentActivity is a static field, so the argument passed to get is ignored.
                _unity = (Activity) unityPlayerActivityField.get(unityPlayerClass);

                if (_unity == null) {
                    Log.e(TAG, "Something has gone terribly wrong. The Unity Activity does not exist. This could be due to a low memory situation");
                }
            } catch (ClassNotFoundException e) {
                Log.i(TAG, "could not find UnityPlayer class: " + e.getMessage());
            } catch (NoSuchFieldException e) {
                Log.i(TAG, "could not find currentActivity field: " + e.getMessage());
            }
            catch (Exception e) {
                Log.i(TAG, "unkown exception occurred locating getActivity(): " + e.getMessage());
            }

        }
    }
}
