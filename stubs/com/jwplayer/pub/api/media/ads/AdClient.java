// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.media.ads;

/** Which ad client plays a schedule; the stand-in has the VAST one. */
public enum AdClient {
    VAST
}
