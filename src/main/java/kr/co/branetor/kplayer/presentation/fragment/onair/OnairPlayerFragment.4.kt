package kr.co.branetor.kplayer.presentation.fragment.onair

import ai.garsato.ad.DCAdManager
import ai.garsato.ad.listener.IAdClickEventListener
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.jwplayer.pub.api.PlayerState
import dagger.hilt.android.AndroidEntryPoint

import fd.j0

import gd.c_2
import gd.d1_2
import gd.o0_2
import gd.x0_2
import gd.y0_2

import i7.b_2
import i7.e
import i7.f_2
import i7.j_2

import java.util.Locale

import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.domain.model.mapper.OnairItem
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.cast.PlaybackLocation
import kr.co.branetor.kplayer.databinding.FragmentOnairPlayerBinding
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.player.base.NoServicePlayerView
import kr.co.branetor.kplayer.presentation.player.onair.OnairCallbackScreen
import kr.co.branetor.kplayer.presentation.player.onair.OnairPlayerControls
import kr.co.branetor.kplayer.presentation.player.onair.OnairPlayerCoverImageView
import kr.co.branetor.kplayer.presentation.widget.dialog.SelectOnairQualityDialog

@AndroidEntryPoint
class OnairPlayerFragment :
    BaseFragment<FragmentOnairPlayerBinding>(),
    d1_2,
    o0_2,
    y0_2,
    x0_2,
    c_2 {

    // player
    private lateinit var mPlayerView: vd.e
    private lateinit var mPlayerControls: OnairPlayerControls

    // noservice
    private lateinit var mNoServiceView: NoServicePlayerView

    // cast
    private var mPlaybackLocation: PlaybackLocation? = null
    private var mCastContext: b_2? = null
    private var mCastSession: e? = null
    private var mCastStateListener: f_2? = null
    private var mSessionManagerListener: j_2<e>? = null
    private var mRemoteMediaClientCallback: j7.g_2.a_2? = null

    // ad
    private lateinit var mCallbackScreen: OnairCallbackScreen
    private fun initMiniPlayerControl() {
        // Mini Player Control
        mBinding.miniPlayerBtnPlay.setOnClickListener {
            mBinding.miniPlayerBtnPlay.visibility = View.GONE
            mBinding.miniPlayerBtnPause.visibility = View.VISIBLE
            mPlayerControlsViewModel.togglePlay()
        }
        mBinding.miniPlayerBtnPause.setOnClickListener {
            mBinding.miniPlayerBtnPlay.visibility = View.VISIBLE
            mBinding.miniPlayerBtnPause.visibility = View.GONE
            mPlayerControlsViewModel.togglePlay()
        }
        mBinding.miniPlayerBtnClose.setOnClickListener {
            goBack()
        }
        mBinding.miniPlayerBtnCast.setRemoteIndicatorDrawable(
            n.a_2.a(
                requireContext(),
                R.drawable.selector_google_cast
            )
        )
        mBinding.miniPlayerBtnCast.setOnClickListener {
        }
    }

    // ad
    private fun initPlayerBottomGoogleBanner(item: OnairItem) {
        mCallbackScreen.defaultADImageView.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://event.broadcaster.example/m/")
            // The link opens only when hosted by MainActivity; otherwise the click does nothing.
            if (activity as? MainActivity != null) {
                startActivity(intent)
            }
        }

        // Ad unit is chosen by channel code. Any code not listed falls through to the generic
        // under-video banner.
        if (Channel.K_1TV.channelCode == item.channel_code) {
            addAdManagerAdView("/AD_NETWORK_CODE/channel1_banner")
        } else if (Channel.K_2TV.channelCode == item.channel_code) {
            addAdManagerAdView("/AD_NETWORK_CODE/channel2_banner")
        } else if (Channel.K_EVENT_CP03.channelCode == item.channel_code ||
            Channel.K_EVENT_CP04.channelCode == item.channel_code ||
            Channel.K_EVENT_CP05.channelCode == item.channel_code ||
            Channel.K_EVENT_CP06.channelCode == item.channel_code ||
            Channel.K_EVENT_CP07.channelCode == item.channel_code ||
            Channel.K_EVENT_CP08.channelCode == item.channel_code ||
            Channel.K_EVENT_CP09.channelCode == item.channel_code ||
            Channel.K_EVENT_CP10.channelCode == item.channel_code ||
            Channel.K_EVENT_CP11.channelCode == item.channel_code ||
            Channel.K_EVENT_CP12.channelCode == item.channel_code
        ) {
            addAdManagerAdView("/AD_NETWORK_CODE/event_banner")
        } else {
            addAdManagerAdView("/AD_NETWORK_CODE/video_under_banner")
        }
    }

    // <editor-fold desc="player">
    private fun initPlayer() {
        // Takes the player from mPlayerFragment and registers this fragment for ready, first
        // frame, play, pause and ad break start; other player events are not delivered here.
        mPlayerView = mPlayerFragment.mPlayerView
        mPlayer = mPlayerFragment.mPlayer
        (mPlayer as nc.c_2).b(j0.READY, this)
        (mPlayer as nc.c_2).b(j0.FIRST_FRAME, this)
        (mPlayer as nc.c_2).b(j0.PLAY, this)
        (mPlayer as nc.c_2).b(j0.PAUSE, this)
        (mPlayer as nc.c_2).b(j0.AD_BREAK_START, this)
    }

    private fun initPlayerCover() {
        // The cover is assigned only when the image view is the onair type.
        if (mPlayerFragment.mPlayerImageView is OnairPlayerCoverImageView) {
            mPlayerCover = mPlayerFragment.mPlayerImageView as OnairPlayerCoverImageView
        }
    }

    private fun initPlayerControls() {
        // Throws ClassCastException if the controls are not OnairPlayerControls.
        mPlayerControls = mPlayerFragment.mControls as OnairPlayerControls
        mPlayerControls.bind(
            mPlayer,
            mPlayerControlsViewModel,
            viewLifecycleOwner
        )
        mPlayerControls.setOnControlsClickListener(object :
            OnairPlayerControls.OnControlsClickListener {
            override fun onClickBora(item: OnairItem?) {
                if (item != null) {
                    updatePlayerCoverImageView(item)
                }
            }

            // Only opening acts. When the player flag checked here is set, full mode is turned off
            // instead of collapsing.
            override fun onClickDropDown(isOpen: Boolean) {
                if (isOpen) {
                    if ((mPlayer as nc.c_2).g.f) {
                        setPlayerFullMode(false)
                    } else {
                        collapsePlayer()
                    }
                }
            }

            override fun onClickSetting() {
                // With no current onair item, no dialog is shown.
                mCallbackScreenViewModel.getCurrentOnairItem().value?.let { onair ->
                    SelectOnairQualityDialog(
                        onair.media_type,
                        onair.channel_item
                    ).apply {
                        setOnClickListener(object : SelectOnairQualityDialog.OnClickListener {
                            override fun onSelectSdQuality(isOn: Boolean) {
                                mPlayerControlsViewModel.setQualitySdChecked(isOn)
                            }
                        }
                        )
                    }
                        .show(childFragmentManager, tag)
                }
            }

            override fun onClickLandscapeLock(isLocked: Boolean) {
                // requireActivity throws IllegalStateException once the fragment is detached;
                // catching it turns the click into a no-op.
                try {
                    if (isLocked) {
                        requireActivity().requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        requireActivity().requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                } catch (e: IllegalStateException) {
                }
            }

            override fun onClickFullscreen(state: Int) {
            }

            override fun onClickChatLandscape(isOn: Boolean) {
                if (isOn) {
                    toggleOnChatLandscape()
                } else {
                    toggleOffChatLandscape()
                }
            }
        })
        // Play toggles only after the mobile data check passes; otherwise the confirmation is
        // shown and playback is left as is.
        mPlayerControls.togglePlay.setOnClickListener(::initPlayerControlsToggleClick)
        mPlayerControls.toggleGooglecast.setRemoteIndicatorDrawable(
            n.a_2.a(
                requireContext(),
                R.drawable.selector_google_cast
            )
        )
        // Registration is on the shared DCAdManager, so a drop-down click from the ad layout
        // leaves the player through goBack.
        DCAdManager.registerEventCallBack(object : IAdClickEventListener {
            override fun onDropDownClick() {
                goBack()
            }
        })
        mPlayerControls.hideControls() // 처음 시작했을때 컨트롤은 감춰둔다.
    }

    private fun initPlayerControlsUi(item: OnairItem) {
        // Controls are reset before media_type is normalised below.
        mPlayerControlsViewModel.initControls()
        // Locale.ROOT keeps the comparison independent of the device locale, where "i" could
        // uppercase to a different letter. Mapping: TV with HTTPS becomes "https", other TV
        // becomes "tv", RADIO becomes "radio". Any other channel type keeps its media_type. The
        // item is changed in place.
        if ("TV" == item.channel_type.uppercase(Locale.ROOT)) {
            if ("HTTPS" == item.media_type.uppercase(Locale.ROOT)) {
                item.media_type = "https"
            } else {
                item.media_type = "tv"
            }
        } else {
            if ("RADIO" == item.channel_type.uppercase(Locale.ROOT)) {
                item.media_type = "radio"
            }
        }
    }

    private fun initPlayerControlsToggleClick(view: View) {
        if (isRequiredMobileDataUseConfirm()) {
            checkMobileDataUseConfirm()
        } else {
            mPlayerControlsViewModel.togglePlay()
        }
    }

    private fun initNoServiceView() {
        mNoServiceView = mPlayerFragment.mNoServiceView
        mNoServiceView.setOnClickListener(object : NoServicePlayerView.OnClickListener {
            override fun onClickBack() {
                goBack()
            }
        })
    }

    // </editor-fold>

    // <editor-fold desc="transition">
    private fun initTransition() {
        mBinding.videoMotionLayout.setTransitionListener(object : MotionLayout.TransitionListener {

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                // Controls are hidden as soon as the player leaves collapsed or expanded, so they
                // never show mid-transition.
                if (startId == R.id.collapsed) {
                    mPlayerControls.hideControls()
                    if (endId == R.id.expanded) {
                        mBinding.videoMotionLayout.getTransition(R.id.to_removed).o = true
                    } else if (endId == R.id.removed) {
                        mBinding.videoMotionLayout.getTransition(R.id.to_removed).o = true
                    }
                }

                if (startId == R.id.expanded) {
                    mPlayerControls.hideControls()
                }
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Assumes the host is MainActivity; the cast throws if the fragment is attached
                // elsewhere or detached.
                val mainActivity = activity as MainActivity
                if (currentId == R.id.removed) {
                    mainActivity.removeOnairPlayerFragment()
                }
                if (currentId == R.id.expanded) {
                    mIsInPlayerCollapseMode = false
                    // Controls are toggled only for local playback that is already playing or
                    // paused, so they stay hidden while casting or before playback starts.
                    if (mPlaybackLocation != PlaybackLocation.REMOTE && (PlayerState.PLAYING == (mPlayer as nc.c_2).g.c || PlayerState.PAUSED == (mPlayer as nc.c_2).g.c)) {
                        mPlayerControls.toggleControls()
                    }

                    if (mPlaybackLocation == PlaybackLocation.REMOTE) {
                        showCastingModeHeaderContainer()
                    } else {
                        showCastingModeHeaderContainer(true)
                    }
                    mPlayerCover.descriptionShow()
                    DCAdManager.showLayout()

                    // status bar
                    if (activity is MainActivity) {
                        (activity as MainActivity).restoreStatusBar()
                        // bnv
                        (activity as MainActivity).hideBottomNavigation()
                        try {
                            requireActivity().requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        } catch (e: IllegalStateException) {
                        }
                    }
                }

                // Collapsed mode locks portrait, hides the ad layout and controls, and restores
                // the home status bar and bottom navigation. The expanded branch above undoes each
                // of these.
                if (currentId == R.id.collapsed) {
                    mIsInPlayerCollapseMode = true
                    mPlayerControls.hideControls()
                    changeMiniPlayerControl()
                    mPlayerCover.descriptionHide()
                    exitChatPortrait()
                    DCAdManager.hideLayout()
                    mBinding.clCastingHeaderContainer.isClickable = false
                    // status bar
                    if (activity is MainActivity) {
                        (activity as MainActivity).setStatusBarHome()
                        // bnv
                        (activity as MainActivity).handleUiBottomNavigation()
                        try {
                            requireActivity().requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        } catch (e: IllegalStateException) {
                        }
                    }
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
        // The listener is set before expanding so that the expansion's completion runs the
        // expanded branch.
        expandPlayer()
    }

    // </editor-fold>
    private fun initGoogleCastCallback(task: k8.g_2<*>) {
        // Listeners are registered only if they already exist; null ones are skipped. The session
        // may be null and is passed on as is.
        mCastContext = task.l() as b_2?
        mCastSession = mCastContext?.b()?.c()

        mCastStateListener?.let {
            mCastContext?.a(it)
        }
        mSessionManagerListener?.let {
            mCastContext?.b()?.a(it)
        }

        mGoogleCastManager.setCastSession(mCastSession)
        mGoogleCastManager.setRemoteMediaClientCallback(mRemoteMediaClientCallback)
    }

    companion object {
        /**
         * A call with no arguments binds here rather than to the defaulted overload, because
         * Kotlin prefers the candidate that needs no default values. This keeps
         * newInstance(channelCode) from calling itself.
         */
        private fun newInstance(): OnairPlayerFragment {
            return OnairPlayerFragment()
        }

        /**
         * A blank code, empty or whitespace only, leaves arguments null rather than an empty
         * bundle, so readers of "channel_code" must handle missing arguments.
         */
        fun newInstance(channelCode: String = ""): OnairPlayerFragment {
            val fragment = newInstance()
            if (!channelCode.isBlank()) {
                val bundle = Bundle()
                bundle.putString("channel_code", channelCode)
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
