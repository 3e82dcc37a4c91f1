// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the app's callers.
package com.tnkfactory.ad;

/** The outcome of an ad call. Order matters: AdListener.onError reads the ordinal. */
public enum AdError {
    NO_ERROR("Success."),
    FAIL_NO_AD("No ad available."),
    FAIL_NO_IMAGE("Ad creative not available."),
    FAIL_TIMEOUT("Ad arrived too late."),
    FAIL_TOO_FREQUENT("Ad requested too frequently."),
    FAIL_SHOW_BEFORE_LOAD("Ad show called before ad is loaded.");

    private final String message;

    AdError(String message) { this.message = message; }

    public String getMessage() { return message; }
}
