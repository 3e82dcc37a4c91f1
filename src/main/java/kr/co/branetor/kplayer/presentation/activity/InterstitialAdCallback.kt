/*
 * Full-screen ad callback that sets the interstitial ad held on KBSPlusApplication to null when
 * showing fails or the ad is dismissed.
 */
package kr.co.branetor.kplayer.presentation.activity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kr.co.branetor.kplayer.KBSPlusApplication

internal class InterstitialAdCallback : FullScreenContentCallback() {
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        KBSPlusApplication.mInterstitialAd = null
    }

    override fun onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        KBSPlusApplication.mInterstitialAd = null
    }

    /**
     * Showing the ad leaves the stored reference unchanged; only the two events above clear it.
     */
    override fun onAdShowedFullScreenContent() {
    }
}
