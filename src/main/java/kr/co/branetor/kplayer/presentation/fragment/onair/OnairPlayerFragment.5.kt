package kr.co.branetor.kplayer.presentation.fragment.onair

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.branetor.domain.model.mapper.OnairItem
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.cast.CastSessionState
import kr.co.branetor.kplayer.cast.PlaybackLocation
import kr.co.branetor.kplayer.databinding.FragmentOnairPlayerBinding
import kr.co.branetor.kplayer.presentation.activity.LoginWebViewActivity
import kr.co.branetor.kplayer.presentation.player.onair.OnairCallbackScreen
import kr.co.branetor.kplayer.presentation.player.onair.OnairChatLandscape
import kr.co.branetor.kplayer.presentation.player.onair.OnairChatPortrait
import kr.co.branetor.kplayer.presentation.player.onair.OnairPlayerControls
import kr.co.branetor.kplayer.presentation.widget.dialog.OnairChatSendDialog
import listener.OnairCastListener
import listener.OnairChatListener
import listener.OnairControlsListener
import listener.OnairPlayerListener
import listener.OnairScreenListener
import video.PlayerView

@AndroidEntryPoint
class OnairPlayerFragment: Hilt_OnairPlayerFragment<FragmentOnairPlayerBinding>(), OnairPlayerListener,
    OnairControlsListener, OnairScreenListener, OnairChatListener, OnairCastListener {
    
    companion object {
        
        @JvmStatic
        private fun newInstance(): OnairPlayerFragment { return OnairPlayerFragment() }
        
        @JvmStatic
        fun newInstance(channelCode: String = ""): OnairPlayerFragment {
            // The call with no arguments resolves to the private overload, because Kotlin prefers
            // the candidate that needs no default values. So this is not a recursive call.
            return newInstance().apply {
                // A blank code leaves arguments null instead of storing an empty string, so
                // readers must handle both a missing bundle and a missing key.
                if(!channelCode.isBlank()) {
                    val bundle = Bundle()
                    bundle.putString("channel_code", channelCode)
                    arguments = bundle
                }
            }
        }
    }
    
    private lateinit var mCallbackScreen: OnairCallbackScreen
    private lateinit var mOnairChatLandscape: OnairChatLandscape
    private lateinit var mOnairChatPortrait: OnairChatPortrait
    
    private lateinit var mLoginWebViewIntentResult: ActivityResultLauncher<Intent>
    
    private lateinit var mPlayerControls: OnairPlayerControls
    private lateinit var mPlayerView: PlayerView
    
    private var mPreviousOnairItem: OnairItem? = null
    private var mOnairFavoriteChannelDialogFragment: OnairFavoriteChannelDialogFragment? = null
    private var mOnairScheduleDialogFragment: OnairScheduleDialogFragment? = null
    
    private var mChatClicked = false //Chat이 노출 되었는지 확인.
    private var mPrevChatListApiCalled = false
    
    private fun launchLoginWebViewActivity() {
        mLoginWebViewIntentResult.launch(
            Intent(requireContext(), LoginWebViewActivity::class.java)
                .putExtra("tag", "OnairPlayerFragment")
        )
    }
    
    private fun loadPreviousChatList() {
        // The flag is set before the request and nothing here clears it. So the older chat history
        // loads at most once per fragment instance, even if the request fails.
        if(!mPrevChatListApiCalled) {
            mPrevChatListApiCalled = true
            mOnairChatPortrait.showUiLoadingPreviousChat()
            mOnairChatLandscape.showUiLoadingPreviousChat()
            mOnairChatViewModel.loadPreviousChatList()
        }
    }
    
    private fun observeCallbackScreenViewModel() {
        observeCurrentOnairItem()
        observeOnairChannelItems()
        observeNewsBreakCheck()
        observeIpCheck()
    }
    
    private fun observeCastSessionState() {
        mPlayerControlsViewModel.castSessionState.observe(viewLifecycleOwner) { state: CastSessionState ->
            
            when (state) {
                CastSessionState.CONNECTED  -> {
                    
                    mCallbackScreen.showCastingMode(true)
                    
                    mBinding.tvCastingHeaderStatus.text = "[연결됨]"
                    
                    mBinding.tvCastingHeaderDevice.text =
                        mGoogleCastManager.castSession?.castDevice?.friendlyName ?: ""
                    
                    mPlayerCover.description.text = ""
                    
                    // return@observe leaves only this callback. The header texts above are already
                    // updated when no item is available yet, and only the cover image is skipped.
                    val onairItem = mPlayerControlsViewModel.currentOnairItem.value
                        ?: return@observe
                    
                    mPlayerCover.show("https://img.broadcaster.example/media/866x487/${(onairItem.thumbnail_url?: "").replace(
                        "https://",
                        ""
                    )}")
                }
                CastSessionState.DISCONNECTED -> {
                    
                    mCallbackScreen.showCastingMode(false)
                    
                    // The player's progress dialog is dismissed once casting ends, so it does not
                    // stay on screen during local playback.
                    mPlayerFragment.setHideProgressDialog()
                }
                CastSessionState.STARTING     -> {
                    
                    // Controls stay hidden while a cast session is starting or running.
                    mPlayerControls.hideControls()
                    
                    mPlayerCover.description.text = "연결 중"
                    
                    mBinding.tvCastingHeaderStatus.text = "[연결중]"
                    
                    mBinding.tvCastingHeaderDevice.text = "Cast 장비에 연결중 입니다."
                    
                    val onairItem = mPlayerControlsViewModel.currentOnairItem.value
                        ?: return@observe
                    
                    mPlayerCover.show("https://img.broadcaster.example/media/866x487/${(onairItem.thumbnail_url?: "").replace(
                        "https://",
                        ""
                    )}")
                }
                CastSessionState.STARTED      -> {
                    
                    mPlayerControls.hideControls()
                    
                    mBinding.tvCastingHeaderStatus.text = "[연결됨]"
                    
                    mBinding.tvCastingHeaderDevice.text =
                        mGoogleCastManager.castSession?.castDevice?.friendlyName ?: ""
                    
                    mPlayerCover.description.text = "연결됨"
                    
                    val onairItem = mPlayerControlsViewModel.currentOnairItem.value
                        ?: return@observe
                    
                    mPlayerCover.show("https://img.broadcaster.example/media/866x487/${(onairItem.thumbnail_url?: "").replace(
                        "https://",
                        ""
                    )}")
                }
                
                else                          -> {}
            }
        }
    }
    
    private fun observeChatViewModel() {
        observeOnairChatRead()
        observeOnairChatWrite()
        observeOnairChatReport()
    }
    
    private fun observeCurrentOnairItem() {
        
        // observeForever ignores the view lifecycle, so this callback keeps firing after the view
        // is destroyed until it is removed.
        mCallbackScreenViewModel.currentOnairItem.observeForever(
        {
            it ?: return@observeForever
            
            mCurrentOnairItem = it
            // The previous item is read at the moment the current one changes, so both describe
            // the same switch.
            mPreviousOnairItem = mCallbackScreenViewModel.previousOnairItem.value
            
            KBSPlusApplication.updateCurrentOnairItem(it)
            
            // Dispatchers.Main posts the block, so the titles are set after this callback returns,
            // not inline.
            CoroutineScope(Dispatchers.Main).launch {
                setMiniPlayerTitle(it)
                
                setCastModeTitle(it)
            }
        })
        
        mCallbackScreenViewModel.channelMetaCurrentProgram.observeForever {
            it ?: return@observeForever
            
            setMiniPlayerSubTitle(it)
            
            setCastModeSubTitle(it)
        }
    }
    
    private fun observePlayerControlsViewModel() {
        mPlayerControlsViewModel.bind(mPlayerFragment)
        observeTimeshift()
        observeTimeshiftToast()
        observeCastSessionState()
    }
    
    private fun removeFragments() {
        // Both removals go in one transaction, so neither fragment is removed without the other.
        // commit is asynchronous and does not run immediately.
        parentFragmentManager.commit {
            remove(mPlayerFragment)
            remove(mCallbackScreenFragment)
        }
    }
    
    private fun removeViewChatLandscape() {
        // indexOfChild returns -1 when the view is not attached here, so the view is removed only
        // when it is actually a child.
        if (mPlayerView.indexOfChild(mOnairChatLandscape) != -1)
            mPlayerView.removeView(mOnairChatLandscape)
    }
    
    private fun removeViewChatPortrait() {
        if (mCallbackScreen.indexOfChild(mOnairChatPortrait) != -1)
            mCallbackScreen.removeView(mOnairChatPortrait)
    }
    
    private fun setCastModeTitle(onairItem: OnairItem) {
        mBinding.tvCastingTitle.text = onairItem.subtitle.toString()
        mBinding.tvCastingBroaddate.text = onairItem.title.toString()
    }
    
    private fun setMiniPlayerTitle(onairItem: OnairItem) {
        mBinding.miniPlayerTitle.text = onairItem.subtitle.toString()
        mBinding.miniPlayerSubTitle.text = onairItem.title.toString()
    }
    
    private fun showCastingModeHeaderContainer(
        isExclusiveBroadcast: Boolean,
        isChatClicked: Boolean
    ) {
        // && binds tighter than ||, so this reads (remote && !exclusive) || chatClicked. With
        // local playback, a non-exclusive broadcast and chat clicked, the header is still shown.
        val show = (mGoogleCastManager.playbackLocation == PlaybackLocation.REMOTE)
                && !isExclusiveBroadcast || isChatClicked
        
        if (show) {
            mPlayerControls.showCastModeAntiTouch(true)
            
            val castingHeaderContainer =
                mBinding.videoMotionLayout.findViewById<ConstraintLayout>(R.id.cl_casting_header_container)
            castingHeaderContainer.visibility = View.VISIBLE
            mBinding.clCastingHeader.visibility = View.VISIBLE
            mBinding.clCastingHeader.forceLayout()
            mBinding.clCastingHeaderContainer.isClickable = true
            mCallbackScreen.showCastingMode(true)
        } else {
            mPlayerControls.showCastModeAntiTouch(false)
            
            val castingHeaderContainer =
                mBinding.videoMotionLayout.findViewById<ConstraintLayout>(R.id.cl_casting_header_container)
            
            // visibility mode 1: the constraint sets leave the header's visibility alone
            val expanded = mBinding.videoMotionLayout.getConstraintSet(R.id.expanded)
            val constraintViewExpanded =
                expanded.k(R.id.cl_casting_header_container)
            constraintViewExpanded.c.c = 1
            
            val collapsed = mBinding.videoMotionLayout.getConstraintSet(R.id.collapsed)
            val constraintViewCollapsed =
                collapsed.k(R.id.cl_casting_header_container)
            constraintViewCollapsed.c.c = 1
            
            castingHeaderContainer.visibility = View.GONE
            mBinding.clCastingHeaderContainer.isClickable = false
            mCallbackScreen.showCastingMode(false)
        }
    }
    
    private fun showChatLandDialog() {
        // 다이얼로그가 닫히면 원래 방향으로 되돌린다
        val orientation = requireActivity().requestedOrientation
        val dialog = OnairChatSendDialog()
        dialog.setOnSendMessageListener {
            // Empty input is dropped and never sent.
            if (it.isEmpty()) return@setOnSendMessageListener
            mOnairChatViewModel.writeChat(it)
        }
        dialog.setOnDismissListener {
            mOnairChatLandscape.showUiFakeChatSendContainer()
            
            // The dialog can be dismissed after the fragment has detached. In that case
            // requireActivity throws IllegalStateException, and the orientation is simply left as
            // it is.
            try {
                requireActivity().requestedOrientation = orientation
            } catch (ignore: IllegalStateException) {
            }
        }
        // The fake send bar is hidden while the real dialog is open. The dismiss listener shows it
        // again.
        dialog.show(childFragmentManager, tag)
        
        mOnairChatLandscape.hideUiFakeChatSendContainer()
        
        // 다이얼로그가 열려 있는 동안 가로모드로 고정
        try {
            requireActivity().requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } catch (ignore: IllegalStateException) {
        }
    }
    
    private fun showChatPortrait() {
        addViewChatPortrait()
        
        initChatCommonProcess()
        
        // Returning true consumes every touch on the chat layout, so touches do not pass through
        // to the views behind it.
        mOnairChatPortrait.mBinding.layout.setOnTouchListener { _, _ -> true }
        
        mPlayerControlsViewModel.onClickChatLandscape(true)
        
        mChatClicked = true
    }
    
    private fun showFullScreenFavoriteChannelDialog() {
        // A new dialog instance is created on every call, replacing the previous reference.
        mOnairFavoriteChannelDialogFragment = OnairFavoriteChannelDialogFragment()
        
        if (!mOnairFavoriteChannelDialogFragment!!.isAdded) {
            mOnairFavoriteChannelDialogFragment!!.bind(mCallbackScreenViewModel)
            mOnairFavoriteChannelDialogFragment!!.show(
                childFragmentManager,
                "FavoriteChannelDialog"
            )
        }
    }
    
    private fun showFullScreenScheduleDialog() {
        mOnairScheduleDialogFragment = OnairScheduleDialogFragment()
        
        if (!mOnairScheduleDialogFragment!!.isAdded) {
            mOnairScheduleDialogFragment!!.bind(mCallbackScreenViewModel)
            mOnairScheduleDialogFragment!!.show(
                childFragmentManager,
                "ScheduleDialog"
            )
        }
    }
}
