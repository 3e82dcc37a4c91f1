package kr.co.branetor.kplayer.presentation.fragment.onair

import ai.garsato.ad.DCAdManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.domain.enumeration.ChannelGroup
import kr.co.branetor.domain.enumeration.MediaType
import kr.co.branetor.domain.model.mapper.OnairChatEmoticonAltText
import kr.co.branetor.domain.model.mapper.OnairItem
import kr.co.branetor.domain.model.response.chatapi.ChatRead
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.cast.PlaybackLocation
import kr.co.branetor.kplayer.common.CommonAlertDialog
import kr.co.branetor.kplayer.databinding.FragmentOnairPlayerBinding
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.adapter.onair.OnairChatAdapter
import kr.co.branetor.kplayer.presentation.player.base.NoServicePlayerView
import kr.co.branetor.kplayer.presentation.player.onair.OnairCallbackScreen
import kr.co.branetor.kplayer.presentation.player.onair.OnairChatLandscape
import kr.co.branetor.kplayer.presentation.player.onair.OnairChatPortrait
import kr.co.branetor.kplayer.presentation.widget.dialog.MobileDataAlertDialog
import kr.co.branetor.utility.ConvertUtils
import playerevents.AdEventListener
import playerevents.PlaybackEventListener
import playerevents.PlayerErrorListener
import playerevents.PlayerEventListener
import playerevents.PlayerStateListener
import playerwrapper.JwPlayerWrapper

/**
 * Live player fragment that receives the player, playback, state, error and ad events itself.
 */
@AndroidEntryPoint
class OnairPlayerFragment :
    Hilt_OnairPlayerFragment<FragmentOnairPlayerBinding>(),
    PlayerEventListener,
    PlaybackEventListener,
    PlayerStateListener,
    PlayerErrorListener,
    AdEventListener {

    private lateinit var mCallbackScreen: OnairCallbackScreen

    private lateinit var mNoServiceView: NoServicePlayerView

    private lateinit var mOnairChatPortrait: OnairChatPortrait
    private lateinit var mOnairChatLandscape: OnairChatLandscape
    private lateinit var mOnairChatEmoticonAltTexts: List<OnairChatEmoticonAltText>

    private var mChatClicked: Boolean = false

    private var mPlaybackLocation: PlaybackLocation? = null

    /**
     * Holds the pending mobile data dialog; null once an option is chosen.
     */
    var mActiveNetworkMobileDataAlertDialog: MobileDataAlertDialog? = null

    /**
     * The normal and ad title pairs are mutually exclusive; exactly one pair is visible.
     */
    private fun showMiniPlayerAdTitle(isAdTitleShown: Boolean) {
        if (isAdTitleShown) {
            mBinding.miniPlayerTitle.visibility = View.GONE
            mBinding.miniPlayerSubTitle.visibility = View.GONE
            mBinding.miniPlayerAdTitle.visibility = View.VISIBLE
            mBinding.miniPlayerAdSubTitle.visibility = View.VISIBLE
        } else {
            mBinding.miniPlayerTitle.visibility = View.VISIBLE
            mBinding.miniPlayerSubTitle.visibility = View.VISIBLE
            mBinding.miniPlayerAdTitle.visibility = View.GONE
            mBinding.miniPlayerAdSubTitle.visibility = View.GONE
        }
    }

    /**
     * The close and cast buttons share a slot; exactly one is visible.
     */
    private fun showMiniPlayerCastBtn(isCastShown: Boolean) {
        if (isCastShown) {
            mBinding.miniPlayerBtnClose.visibility = View.GONE
            mBinding.miniPlayerBtnCast.visibility = View.VISIBLE
        } else {
            mBinding.miniPlayerBtnClose.visibility = View.VISIBLE
            mBinding.miniPlayerBtnCast.visibility = View.GONE
        }
    }

    private fun showMobileDataConfirm() {
        mActiveNetworkMobileDataAlertDialog = MobileDataAlertDialog(requireContext()).apply {
            setOnListener(object : MobileDataAlertDialog.SortOptionClickListener {
                override fun onClickOption(type: String) {
                    when (type) {
                        "confirm" -> {
                            // The mobile data choice is stored before playback is set up, so the
                            // confirm path no longer prompts.
                            mCallbackScreenViewModel.updateSpMobileDataUse(true)
                            notRequiredMobileDataUseConfirm()
                            // This return leaves onClickOption only, so with no current item the
                            // reset of mActiveNetworkMobileDataAlertDialog below is skipped.
                            val item = mCallbackScreenViewModel.currentOnairItem.value ?: return
                            updatePlayerSetup(item)
                        }
                        "cancel" -> {
                            mCallbackScreenViewModel.updateSpMobileDataUse(false)
                            requiredMobileDataUseConfirm()
                            (mPlayer as JwPlayerWrapper).stop()
                            (this@OnairPlayerFragment.activity as? MainActivity)?.removeOnairPlayerFragment()
                        }
                    }
                    // Cleared after either choice, or after any other option string, so the next
                    // prompt builds a fresh dialog.
                    mActiveNetworkMobileDataAlertDialog = null
                }
            })
        }

        // Skipped when the fragment is detached or its state is saved, because committing the
        // dialog through the fragment manager after state is saved throws. The dialog is still
        // kept in mMobileDataAlertDialog-style field mActiveNetworkMobileDataAlertDialog.
        if (!isAdded || isStateSaved) {
            return
        }
        mActiveNetworkMobileDataAlertDialog?.show(childFragmentManager, tag)
    }

    private fun updateCallbackScreen(item: OnairItem) {
        updateUiChannelLogo(item)
        updateUiFavoriteChannel(item)
        updateUiChannelMeta(item)
        updateUiNewsBreak()
        updateAdView()
    }

    private fun updateUiRvChatPortrait(list: List<ChatRead.Chat>) {
        with(mOnairChatPortrait.mBinding) {
            with(rvChat) {
                // A new adapter is built on each update, and tapping a chat requires login. Chat
                // read polling stops before the report dialog opens.
                adapter = OnairChatAdapter(mOnairChatEmoticonAltTexts, list).apply {
                    onClickListener = object : OnairChatAdapter.OnClickListener {
                        override fun onClickItem(chat: ChatRead.Chat) {
                            if (checkLogin()) {
                                stopHandlerChatReadRepeat()
                                showUiReportChatDialog(chat)
                            } else {
                                launchLoginWebViewActivity()
                            }
                        }
                    }
                }
                // This same flow also runs for the landscape list.
                layoutManager = LinearLayoutManager(requireContext())
            }
        }
    }

    private fun updateUiRvChatLandscape(list: List<ChatRead.Chat>) {
        with(mOnairChatLandscape.mBinding) {
            with(rvChat) {
                adapter = OnairChatAdapter(mOnairChatEmoticonAltTexts, list).apply {
                    onClickListener = object : OnairChatAdapter.OnClickListener {
                        override fun onClickItem(chat: ChatRead.Chat) {
                            if (checkLogin()) {
                                stopHandlerChatReadRepeat()
                                showUiReportChatDialog(chat)
                            } else {
                                launchLoginWebViewActivity()
                            }
                        }
                    }
                }
                layoutManager = LinearLayoutManager(requireContext())
            }
        }
    }

    private fun showNoServiceView() {
        // Shows the "ip" variant of the no-service text.
        mNoServiceView.updateNoServiceTextByType("ip")
        mNoServiceView.isVisible = true

        // A playing ad is paused before stop() so the ad does not keep running behind the
        // no-service view.
        if (DCAdManager.isAdPlaying()) (mPlayer as JwPlayerWrapper).pauseAd(true)

        (mPlayer as JwPlayerWrapper).stop()

        (activity as? MainActivity)?.doUnbindService()
    }

    // Rebuilds the channel logo view in the callback screen header
    private val updateUiChannelLogoLambda: (OnairItem) -> Unit = { onairItem ->

        val imageView = ImageView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                // Only the height is fixed, at 16dp; the width wraps to the loaded image.
                height = ConvertUtils.fromDpToPixelAsInt(requireContext(), 16f)
            }
            // Tagged with the channel code so the logo view can be matched to its channel.
            tag = onairItem.channel_code
        }
        mCallbackScreen.headerMetaLogoContainer.removeAllViews()

        if (ChannelGroup.G09.value == onairItem.channel_group && Channel.K_DD_INDIA.channelCode != onairItem.channel_code) {
            mCallbackScreen.headerMetaLogoContainer.addView(imageView)
            mChannelLogoManager.updateUiChannelLogoByUrl(onairItem.image_path_channel_logo, imageView)
        } else {
            mCallbackScreen.headerMetaLogoContainer.addView(imageView)
            mChannelLogoManager.updateUiChannelLogo(onairItem.channel_code, imageView)
        }
    }

    private val mHandler: NonLeakHandler = NonLeakHandler(this)

    private fun showUiGuideFavoriteChannelAddAndRemoveDialog() {
        CommonAlertDialog(requireContext()).apply {
            titleText.a(context.getString(R.string.onair_favorite_channel_enter_dialog_title))
            contentText.a(context.getString(R.string.onair_favorite_channel_enter_dialog_content))
            confirmText.a(context.getString(R.string.onair_favorite_channel_enter_dialog_confirm))
            cancelBtnVisible.a(true)
            cancelText.a(context.getString(R.string.onair_favorite_channel_enter_dialog_cancel))
            setOnConfirmClick {
                launchLoginWebViewActivity()
            }
        }.show()
    }

    private fun showUiGuideGeneralChatDialog() {
        CommonAlertDialog(requireContext()).apply {
            titleText.a(getString(R.string.onair_chat_enter_dialog_title))
            contentText.a(getString(R.string.onair_chat_enter_dialog_content_general))
            confirmText.a(getString(R.string.onair_chat_enter_dialog_confirm))
            cancelBtnVisible.a(true)
            cancelText.a(getString(R.string.onair_chat_enter_dialog_cancel))
            setOnConfirmClick {
                launchLoginWebViewActivity()
            }
        }.show()
    }

    private fun showUiGuideOnlyKbsMemberChatDialog() {
        CommonAlertDialog(requireContext()).apply {
            titleText.a(context.getString(R.string.onair_chat_enter_dialog_title))
            contentText.a(context.getString(R.string.onair_chat_enter_dialog_content_kbs_only))
            confirmText.a(context.getString(R.string.onair_chat_enter_dialog_confirm))
            cancelBtnVisible.a(true)
            cancelText.a(context.getString(R.string.onair_chat_enter_dialog_cancel))
            setOnConfirmClick {
                launchLoginWebViewActivity()
            }
        }.show()
    }

    private fun startContentPlay() {

        with(KBSPlusApplication.currentOnairItem) {
            // Nothing starts when there is no current item or the item is foreign-blocked.
            if (this != null && !isForeignBlockCondition(this.foreign_blocking_yn)) {
                // Falls back to LOCAL when the cast manager reports no location.
                updatePlaybackLocation(mGoogleCastManager.playbackLocation ?: PlaybackLocation.LOCAL)
                updateSeekBarHandler()
            }
        }
    }

    private fun toggleOnChatLandscape() {
        addViewChatLandscape()
        initChatCommonProcess()

        // Set only after the landscape view is added and chat is initialised.
        mChatClicked = true
    }

    // Shows the default ad image only while the top Google banner is gone
    private fun updateAdView() {
        // First pass hides the default ad image whenever the top banner is visible.
        if (mCallbackScreen.defaultADImageView.isVisible) {
            if (mCallbackScreen.topGoogleBannerContainer.isVisible) {
                mCallbackScreen.defaultADImageView.visibility = View.GONE
            }
        }

        // Second pass shows it only when both are GONE, so an INVISIBLE banner leaves a GONE
        // default image hidden.
        if (mCallbackScreen.defaultADImageView.visibility == View.GONE) {
            if (mCallbackScreen.topGoogleBannerContainer.visibility == View.GONE) {
                mCallbackScreen.defaultADImageView.visibility = View.VISIBLE
            }
        }
    }

    private fun updateSeekBarHandler() {
        // Pending what=3 messages are dropped before one is sent, so repeated calls never queue a
        // second tick.
        mHandler.removeMessages(3)
        mHandler.sendEmptyMessage(3)
    }

    private fun updatePlayerCoverImageView(item: OnairItem) {
        val imageUrl = ("https://img.cdn.example/images/866x487/" + item.thumbnail_url.replace("https://", ""))
        // Uppercased to match enum names; a media type outside these five leaves the cover as it
        // was.
        when (item.media_type.uppercase()) {
            MediaType.RADIO.name -> {
                // Radio always shows the cover image, whatever the playback location.
                mPlayerFragment.mPlayerImageView.show(imageUrl)
            }
            MediaType.BORA.name -> {
                // Video types show the cover only while mPlaybackLocation is REMOTE and hide it
                // otherwise, including when it is null.
                if (PlaybackLocation.REMOTE == mPlaybackLocation) {
                    mPlayerFragment.mPlayerImageView.show(imageUrl)
                } else {
                    mPlayerFragment.mPlayerImageView.hide()
                }
            }
            MediaType.TV.name -> {
                if (PlaybackLocation.REMOTE == mPlaybackLocation) {
                    mPlayerFragment.mPlayerImageView.show(imageUrl)
                } else {
                    mPlayerFragment.mPlayerImageView.hide()
                }
            }
            MediaType.CC.name -> {
                if (PlaybackLocation.REMOTE == mPlaybackLocation) {
                    mPlayerFragment.mPlayerImageView.show(imageUrl)
                } else {
                    mPlayerFragment.mPlayerImageView.hide()
                }
            }
            MediaType.PREVIEW.name -> {
                if (PlaybackLocation.REMOTE == mPlaybackLocation) {
                    mPlayerFragment.mPlayerImageView.show(imageUrl)
                } else {
                    mPlayerFragment.mPlayerImageView.hide()
                }
            }
        }
    }

    private fun updatePlayerSetup(item: OnairItem) {
        (mPlayer as JwPlayerWrapper).setup(buildOnairPlayerConfig(item))

        // Titles are updated after the player setup call.
        setMiniPlayerTitle(item)
        setCastModeTitle(item)
    }
}
