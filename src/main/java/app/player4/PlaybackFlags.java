/*
 * Global playback state in static fields, including the shared AdSettings instance and the
 * observable delegate behind isShowAD, which starts false.
 */
package app.player4;

public abstract class PlaybackFlags {
    public static String label;
    public final static AdSettings adProperties = new AdSettings();
    public final static AdShowObserver showAdObserver;

    static {
        Boolean defVal = false;
        // Kind 1 makes the observer log each change instead of touching time-shift state.
        showAdObserver = new AdShowObserver(1, defVal);
    }

    public static boolean transitioning;

    public static boolean adShown;

    public static boolean paused;

    public static boolean active = true;

    public static final boolean debugEnabled = true;
}
