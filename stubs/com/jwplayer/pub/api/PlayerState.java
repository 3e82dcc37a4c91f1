// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api;

public enum PlayerState {
    IDLE, BUFFERING, PLAYING, PAUSED, COMPLETE, ERROR, LOADING
}
