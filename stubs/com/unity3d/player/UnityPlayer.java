// Stand-in for the Unity engine's player: it holds the game's activity and logs each message the
// game would receive under the tag "UnityPlayer".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Only logs, where Unity calls the named GameObject's method.
        Log.i("UnityPlayer", gameObject + "." + method + ": " + message);
    }
}
