package app.vod.replay

import app.util.DefaultPlayer
import kotlinx.coroutines.delay
import kr.co.branetor.kplayer.common.utility.Constants.Api.VodAdDomain
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment
import app.playback.PlaybackSession
import wc.PlayerReasonUtil

/** Waits a second, builds the VOD ad URL and hands its config to the shared player, if one is set. */
class VodAdLoadJob(
    private val fragment: VodPlayerFragment,
    private val contentId: String
) {
    suspend fun load() {
        // Suspends one second before building the URL; cancelling the calling coroutine during the
        // wait skips the rest.
        delay(1000L)
        fragment.noticeText = VodPlayerFragment.buildSmrUrl(fragment, contentId)

        val url = PlayerReasonUtil.concat(
            VodAdDomain.BASE_URL_VOD_AD,
            "?",
            fragment.noticeText
        )

        // With no shared player the URL is built but unused; a player of another type fails the
        // cast.
        val player = PlaybackSession.castPlayer
        if (player != null) {
            (player as DefaultPlayer).setConfig(fragment.buildPlayerConfig(url))
        }
    }
}
