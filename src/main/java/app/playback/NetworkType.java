package app.playback;

/**
 * The kind of network NetworkMonitor reports: none, Wi-Fi, cellular or another transport.
 */
public enum NetworkType {
    NONE,
    WIFI,
    CELLULAR,
    OTHER
}
