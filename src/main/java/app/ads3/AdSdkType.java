package app.ads3;

/**
 * SDK integrations, each with an availability flag.
 */
public enum AdSdkType {

    IMA,
    CHROMECAST;

    /**
     * Enum constants are single instances, so setting this flag affects every holder of the
     * constant in the process.
     */
    public boolean available;
}
