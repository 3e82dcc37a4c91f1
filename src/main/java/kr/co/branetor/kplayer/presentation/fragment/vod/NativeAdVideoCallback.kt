/*
 * Native ad video callback whose end handler only calls the base implementation.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import com.google.android.gms.ads.VideoController

class NativeAdVideoCallback: VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
        super.onVideoEnd()
    }
}
