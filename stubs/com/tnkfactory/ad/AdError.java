// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the app's callers.
package com.tnkfactory.ad;

/** The outcome of an ad call. Order matters: AdListener.onError reads the ordinal. */
public enum AdError {
    NO_ERROR("Success."),
    FAIL_NO_AD("No ad available."),
    FAIL_NO_IMAGE("Ad creative not available."),
    FAIL_TIMEOUT("Ad arrived too late."),
    FAIL_TOO_FREQUENT("Ad requested too frequently."),
    FAIL_SHOW_BEFORE_LOAD("Ad show called before ad is loaded."),
    FAIL_SYSTEM("System error."),
    FAIL_AD_FRAME("Ad frame could not be made."),
    FAIL_AD_TYPE_INCORRECT("Ad type does not match the placement."),
    FAIL_BANNER_HEIGHT_50DP("Banner must be at least 50dp high."),
    FAIL_BANNER_HEIGHT_100DP("Banner must be at least 100dp high."),
    FAIL_BANNER_ON_PAUSE("Banner is paused."),
    FAIL_CANCELED("Canceled."),
    FAIL_DUP_LOAD("Ad is already loading."),
    FAIL_DUP_SHOW("Ad is already showing."),
    FAIL_FINISHED_ACTIVITY("Activity is finishing."),
    FAIL_INCORRECT_PLACEMENT("Placement id is not correct."),
    FAIL_INVALID_STATE("Invalid state."),
    FAIL_MUST_SET_REWARD_VIDEO_LISTENER("A reward video listener must be set."),
    FAIL_NO_PLACEMENT_ID("No placement id."),
    FAIL_SCREEN_ORIENTATION("Screen orientation does not match the ad."),
    FAIL_TEST_DEVICE_NOT_REGISTERED("Test device is not registered.");

    private final String message;

    AdError(String message) { this.message = message; }

    public String getMessage() { return message; }
}
