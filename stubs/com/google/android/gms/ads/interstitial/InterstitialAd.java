// Stand-in for the newer Google Mobile Ads API (play-services-ads), which the served 19.0.1 lacks; written from the app's callers.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

/** A loaded full-screen ad: it shows once over the activity and reports through its callback. */
public abstract class InterstitialAd {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
