// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.JWPlayer;

/** The player's view: a black frame that holds the app's overlays, and the player it shows. */
public class JWPlayerView extends FrameLayout {
    private ViewPlayer player;

    public JWPlayerView(Context context) {
        this(context, null);
    }

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** The view's one player, bound to the owner's lifecycle the first time it is asked for. */
    public JWPlayer getPlayer(LifecycleOwner owner) {
        if (player == null) {
            player = new ViewPlayer();
            owner.getLifecycle().addObserver(player);
        }
        return player;
    }
}
