// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events.listeners;

/** Marker of every player event listener. */
public interface EventListener {
}
