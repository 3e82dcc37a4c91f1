/*
 * Ad listener that ignores load failures and leaves every other event to the base AdListener.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import com.google.android.gms.ads.AdListener

class NativeBannerAdLoadListener: AdListener() {
    override fun onAdFailedToLoad(errorCode: Int) {
    }
}
