// Stand-in for the newer Google Mobile Ads API (play-services-ads), which the served 19.0.1 lacks; written from the app's callers.
// AdLoader.Builder's forNativeAd / withNativeAdOptions(nativead.NativeAdOptions), on the 19.0.1 unified native ad.
package com.google.android.gms.ads

import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/** Native ads the 19.0.1 loader delivers as UnifiedNativeAd reach the listener as a NativeAd. */
fun AdLoader.Builder.forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): AdLoader.Builder =
    forUnifiedNativeAd { ad -> listener.onNativeAdLoaded(UnifiedNativeAdAsNativeAd(ad)) }

fun AdLoader.Builder.withNativeAdOptions(options: NativeAdOptions): AdLoader.Builder =
    withNativeAdOptions(
        com.google.android.gms.ads.formats.NativeAdOptions.Builder().apply {
            options.videoOptions?.let { setVideoOptions(it) }
        }.build()
    )

private class UnifiedNativeAdAsNativeAd(private val ad: UnifiedNativeAd) : NativeAd() {
    override fun getHeadline(): String? = ad.headline
    override fun getBody(): String? = ad.body
    override fun getCallToAction(): String? = ad.callToAction
    override fun getMediaContent(): MediaContent? = ad.mediaContent
    override fun destroy() = ad.destroy()
}
