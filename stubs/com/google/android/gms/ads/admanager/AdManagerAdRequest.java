// Stand-in for the newer Google Mobile Ads API (play-services-ads), which the served 19.0.1 lacks; written from the app's callers.
package com.google.android.gms.ads.admanager;

/** A banner request with no targeting. */
public final class AdManagerAdRequest {
    private AdManagerAdRequest() {
    }

    public static final class Builder {
        public AdManagerAdRequest build() { return new AdManagerAdRequest(); }
    }
}
