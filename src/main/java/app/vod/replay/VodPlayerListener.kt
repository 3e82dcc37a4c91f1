/*
 * Acts for a VodPlayerFragment, reading and writing its views and view models directly, when the
 * Google Cast state changes, when an activity result arrives, and when a CastContext is delivered.
 * e switches between the local callback screens and the casting screen. It consults
 * PlaybackSession for the player state and current item, and the list fragments' autoPlayEnabled
 * or isFirstLoad, to choose between updateResetState and updateSequenceCallback. r stores the
 * CastContext and session on the fragment and registers the fragment's listeners. onActivityResult
 * either marks adult verification or removes the player fragment.
 */
package app.vod.replay

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment
import app.playback.ContentType
import app.playback.PlaybackSession
import prefs.PreferenceStore

class VodPlayerListener(
    private val fragment: VodPlayerFragment,
) : g.b_2<g.a_2>, u8.c_2<CastContext>, r7.d_2 {
    override fun e(state: Int) {
        // CastState values not handled here, such as NO_DEVICES_AVAILABLE, do nothing.
        when (state) {
            CastState.NOT_CONNECTED -> {
                fragment.playerControlsViewModel.castingState.i(0)
                fragment.playerControlsViewModel.castingItem.i(null)
                // Any content type other than VOD, including non-broadcast content, follows the
                // CLIP rules here, unlike the three-way split in CONNECTING.
                if (fragment.playerControlsViewModel.contentType.d() == "VOD") {
                    // A missing list fragment makes the comparison false, so
                    // updateSequenceCallback is used; true comes from ReplayToggleListener kind 0.
                    if (fragment.vodListFragment?.autoPlayEnabled == true) {
                        fragment.updateResetState("VOD")
                    } else {
                        fragment.updateSequenceCallback("VOD")
                    }
                } else {
                    if (fragment.clipListFragment?.isFirstLoad == true) {
                        fragment.updateResetState("CLIP")
                    } else {
                        fragment.updateSequenceCallback("CLIP")
                    }
                }

                // A local screen is restored only if the casting branches hid it: PRIME playback
                // gets primeCallbackScreen, everything else gets callbackScreen.
                if (fragment.callbackScreen.visibility == View.INVISIBLE) {
                    if (PlaybackSession.playerState == ContentType.PRIME) {
                        fragment.primeCallbackScreen.visibility = View.VISIBLE
                    } else {
                        fragment.callbackScreen.visibility = View.VISIBLE
                    }
                    fragment.mCastingCallbackScreen.visibility = View.INVISIBLE
                }

                val castingCl = fragment.binding.videoMotionLayout.findViewById<ConstraintLayout>(R.id.cl_casting_header_container)
                // The value 1 is written for both the expanded and the collapsed ids, and the
                // header view itself is then set GONE rather than INVISIBLE.
                fragment.binding.videoMotionLayout.q0(R.id.expanded)
                    .j(R.id.cl_casting_header_container)
                    .c.c = 1
                fragment.binding.videoMotionLayout.q0(R.id.collapsed)
                    .j(R.id.cl_casting_header_container)
                    .c.c = 1
                castingCl.visibility = View.GONE
            }

            CastState.CONNECTING -> {
                // lastPosition becomes null when there is no cast player.
                fragment.lastPosition = PlaybackSession.castPlayer?.let { (it as dc.c_2).f.i }

                (PlaybackSession.castPlayer as dc.c_2?)?.k(false, false)
                fragment.mPlayerControls.hideControls()

                fragment.binding.videoMotionLayout.findViewById<ConstraintLayout>(
                    R.id.cl_casting_header_container
                ).visibility = View.VISIBLE
                if (fragment.playerControlsViewModel.contentType.d() == "VOD") {
                    if (fragment.vodListFragment?.autoPlayEnabled == true) {
                        fragment.updateResetState("VOD")
                    } else {
                        fragment.updateSequenceCallback("VOD")
                    }
                    // Throws if PlaybackSession.vodItem is null, whereas the clip item is passed
                    // as it is and the non-broadcast item only when present.
                    fragment.updateCastingVod(PlaybackSession.vodItem!!)
                } else if (fragment.playerControlsViewModel.contentType.d() == "CLIP") {
                    if (fragment.clipListFragment?.isFirstLoad == true) {
                        fragment.updateResetState("CLIP")
                    } else {
                        fragment.updateSequenceCallback("CLIP")
                    }
                    fragment.updateCastingClip(PlaybackSession.clipItem)
                } else {
                    PlaybackSession.nonBroadcastItem?.let {
                        fragment.updateCastingNonBroadcast(it)
                    }
                }

                // Hiding callbackScreen here is what lets the INVISIBLE check in NOT_CONNECTED
                // restore a local screen later.
                fragment.callbackScreen.visibility = View.INVISIBLE
                fragment.primeCallbackScreen.visibility = View.INVISIBLE
                fragment.mCastingCallbackScreen.visibility = View.VISIBLE

                // UI 강제 업데이트
                fragment.binding.clCastingHeader.forceLayout()

            }

            CastState.CONNECTED -> {
                (PlaybackSession.castPlayer as dc.c_2?)?.k(false, false)
                fragment.mPlayerControls.hideControls()

                val castingHeader = fragment.binding.videoMotionLayout.findViewById<ConstraintLayout>(R.id.cl_casting_header_container)
                // 캐스팅 헤더가 아직 보이지 않을 때만 캐스팅 화면으로 전환
                if (castingHeader.visibility != View.VISIBLE) {
                    // When CONNECTING has already run, the header is visible, so this setup is
                    // skipped and only k and hideControls take effect.
                    castingHeader.visibility = View.VISIBLE
                    if (fragment.playerControlsViewModel.contentType.d() == "VOD") {
                        if (fragment.vodListFragment?.autoPlayEnabled == true) {
                            fragment.updateResetState("VOD")
                        } else {
                            fragment.updateSequenceCallback("VOD")
                        }
                        fragment.updateCastingVod(PlaybackSession.vodItem!!)
                    } else if (fragment.playerControlsViewModel.contentType.d() == "CLIP") {
                        if (fragment.clipListFragment?.isFirstLoad == true) {
                            fragment.updateResetState("CLIP")
                        } else {
                            fragment.updateSequenceCallback("CLIP")
                        }
                        fragment.updateCastingClip(PlaybackSession.clipItem)
                    } else {
                        // Unlike CONNECTING, this passes the non-broadcast item even when it is
                        // null.
                        fragment.updateCastingNonBroadcast(PlaybackSession.nonBroadcastItem)
                    }

                    fragment.callbackScreen.visibility = View.INVISIBLE
                    fragment.primeCallbackScreen.visibility = View.INVISIBLE
                    fragment.mCastingCallbackScreen.visibility = View.VISIBLE

                    // UI 강제 업데이트
                    fragment.binding.clCastingHeader.forceLayout()
                }
            }
        }
    }

    override fun onActivityResult(result: g.a_2) {
        // Only a cancelled result with a non-empty sp_user_born preference keeps the player, and a
        // missing value counts as empty through the default and the elvis operator. Every other
        // outcome, including RESULT_OK, removes the player fragment, which requires the host
        // activity to be a NormalMainActivity.
        if (result.b == Activity.RESULT_CANCELED) {
            if ((PreferenceStore.getInstance().preferences
                    .getString("sp_user_born", "") ?: "")
                    .isNotEmpty()
            ) {
                fragment.callbackScreenViewModel.adultVerified.i(true)
                fragment.checkAlert("adult")
            } else {
                (fragment.activity as NormalMainActivity).removeVodPlayerFragment()
            }
        } else {
            (fragment.activity as NormalMainActivity).removeVodPlayerFragment()
        }
    }

    override fun r(it: u8.h_2<CastContext>) {
        // If g() yields null, castContext and castSession stay null and no listeners are
        // registered, but the manager fields below are still assigned.
        val context = it.g()
        fragment.castContext = context
        fragment.castSession =
            context?.run {
                b()?.c()
            }

        // castContext must be stored first, because both registrations read it back from the
        // fragment; each registration is skipped when its listener is null.
        fragment.sessionListener?.let { listener -> fragment.castContext?.a(listener) } // CastStateListener 등록

        fragment.castListener?.let { listener ->
            fragment.castContext?.let { castContext ->
                castContext.b()?.a(listener)
            }
        } // SessionManagerListener 등록

        // castRemoteClient is not set in this method, so the manager receives whatever the
        // fragment already holds.
        fragment.googleCastManager.castSession = fragment.castSession
        fragment.googleCastManager.remoteClient = fragment.castRemoteClient
    }
}
