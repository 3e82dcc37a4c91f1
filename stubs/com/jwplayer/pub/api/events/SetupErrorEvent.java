// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class SetupErrorEvent extends Event {
    private final String message;
    public SetupErrorEvent(JWPlayer player, String message) { super(player); this.message = message; }
    public String getMessage() { return message; }
}
