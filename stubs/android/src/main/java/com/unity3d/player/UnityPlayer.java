// Stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer): no engine runs here.
// It is a plain view with a solid background that records every message the app sends to the game.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /** The activity hosting the player, set when a player is made in an activity. */
    public static Activity currentActivity;

    private static final List<String[]> sentMessages = new ArrayList<>();

    private final IUnityPlayerLifecycleEvents lifecycleEvents;
    private boolean finishing;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        this.lifecycleEvents = lifecycleEvents;
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
        setBackgroundColor(Color.BLACK);
    }

    /** Records the message {gameObject, method, message} as the game would receive it. */
    public static synchronized void UnitySendMessage(String gameObject, String method, String message) {
        sentMessages.add(new String[] {gameObject, method, message});
        Log.i("UnityPlayer", gameObject + "." + method + " " + message);
    }

    /** The messages sent so far, oldest first, each {gameObject, method, message}. */
    public static synchronized List<String[]> getSentMessages() {
        return new ArrayList<>(sentMessages);
    }

    public static synchronized void clearSentMessages() {
        sentMessages.clear();
    }

    public void pause() {
    }

    public void resume() {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void lowMemory() {
    }

    public void newIntent(Intent intent) {
    }

    /** Ends the player; the host is told through its lifecycle events. */
    public void quit() {
        destroy();
        if (lifecycleEvents != null) {
            lifecycleEvents.onUnityPlayerQuitted();
        }
    }

    public void destroy() {
        finishing = true;
        if (currentActivity == getContext()) {
            currentActivity = null;
        }
    }

    public boolean isFinishing() {
        return finishing;
    }
}
