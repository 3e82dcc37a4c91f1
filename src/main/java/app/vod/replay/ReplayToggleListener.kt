/*
 * Handles clicks that switch between the ivConsecutivelyOff and ivConsecutivelyOn icons, with kind
 * fixed at construction choosing the behaviour. Every branch leaves exactly one of the two icons
 * visible. Kinds 0 and 1 also set the list fragment's autoPlayEnabled, which VodPlayerListener
 * reads on cast state changes to choose between updateResetState and updateSequenceCallback.
 */
package app.vod.replay

import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment
import app.playback.PlaybackSession

class ReplayToggleListener(
    private val fragment: VodReplayListFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any kind other than 0, 1 or 2 takes the else branch.
        when (kind) {

            /* =========================================================
             * true 상태
             * ========================================================= */
            0 -> {
                FirebaseCrashlytics.getInstance().log("ivConsecutivelyOff 버튼 클릭")
                // The list must be hosted in a VodPlayerFragment, because the cast throws
                // otherwise.
                val parent = fragment.parentFragment as VodPlayerFragment
                parent.updateResetState("VOD")
                fragment.binding.ivConsecutivelyOff.visibility = View.INVISIBLE
                fragment.binding.ivConsecutivelyOn.visibility = View.VISIBLE
                fragment.autoPlayEnabled = true
            }

            /* =========================================================
             * ivConsecutivelyOn
             * ========================================================= */
            1 -> {
                FirebaseCrashlytics.getInstance().log("ivConsecutivelyOn 버튼 클릭")
                val parent = fragment.parentFragment as VodPlayerFragment
                parent.updateSequenceCallback("VOD")

                fragment.binding.ivConsecutivelyOff.visibility = View.VISIBLE
                fragment.binding.ivConsecutivelyOn.visibility = View.INVISIBLE
                // With false, VodPlayerListener calls updateSequenceCallback instead of
                // updateResetState for VOD content.
                fragment.autoPlayEnabled = false
            }

            /* =========================================================
             * 재생목록 완료 리스너 등록
             * ========================================================= */
            2 -> {
                (PlaybackSession.castPlayer as dc.c_2?)?.b(
                    xc.j0_2.PLAYLIST_COMPLETE,
                    fragment.sortNavigator
                )
                // When castPlayer is null the call above is skipped, but the icons still switch;
                // this branch and the else branch leave autoPlayEnabled unchanged.
                fragment.binding.ivConsecutivelyOff.visibility = View.INVISIBLE
                fragment.binding.ivConsecutivelyOn.visibility = View.VISIBLE
            }

            /* =========================================================
             * 재생목록 완료 리스너 해제
             * ========================================================= */
            else -> {
                (PlaybackSession.castPlayer as dc.c_2?)?.h(
                    xc.j0_2.PLAYLIST_COMPLETE,
                    fragment.sortNavigator
                )
                // Passes h the same event and sortNavigator that kind 2 passes to b.
                fragment.binding.ivConsecutivelyOff.visibility = View.VISIBLE
                fragment.binding.ivConsecutivelyOn.visibility = View.INVISIBLE
            }
        }
    }
}
