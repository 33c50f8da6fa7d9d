package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

/** Stand-in for the Unity player: a plain solid view where the game would draw. */
public class UnityPlayer extends View {

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(40, 40, 48));
        setFocusable(true);
    }

    /** Takes the event as handled. */
    public boolean injectEvent(KeyEvent event) {
        // Never forwards the event; Unity's player passes events to its engine.
        return true;
    }
}
