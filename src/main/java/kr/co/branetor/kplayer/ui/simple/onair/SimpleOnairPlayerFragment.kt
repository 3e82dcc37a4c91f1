/*
 * Hosts a KPlayerFragment for a live channel and keeps its control overlay and this fragment's own
 * views in step with the shared PlayerManager state (current item, player, channel lists). Player
 * callbacks drive the flow. A play event starts a once-per-second metadata refresh and a delayed
 * hide of the controls. A first-frame event shows the controls, reports START to the watch history
 * and starts a once-per-second play/pause refresh. A pause event cancels those loops and reports
 * PAUSE. Channel buttons write the chosen OnairItem into onairViewModel.selectedChannel.
 * mPlayerFragment must be assigned before afterViewCreated runs, and onDestroyView clears the
 * shared PlayerManager state and removes the player fragment.
 */
package kr.co.branetor.kplayer.ui.simple.onair

import android.content.pm.ActivityInfo
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import core.ImageBinder
import core.PlayerManager
import dialog.CommonDialog
import dialog.OnairDialog
import event.CompleteEvent
import event.FirstFrameEvent
import event.FullscreenEvent
import event.PauseEvent
import event.PlayEvent
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.player.WatchHistoryViewModel
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.data.newModel.Channel
import kr.co.branetor.kplayer.data.newModel.ChannelGroup
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.data.newModel.SimpleOnairChannelType
import kr.co.branetor.kplayer.data.newModel.WatchHistoryType
import kr.co.branetor.kplayer.databinding.FragmentSimpleOnairPlayerBinding
import kr.co.branetor.kplayer.databinding.ViewKtoastBinding
import kr.co.branetor.kplayer.ui.simple.SimpleMainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import listener.XKBSPlayerPauseEvent
import listener.XKBSPlayerPlayEvent
import listener.XKBSPlayerPlayableEvent
import listener.XKBSPlayerPlayingEvent
import listener.XKBSPlayerVolumeEvent
import pref.PrefManager
import ui.KPlayerFragment

/**
 * Implements the player's play, playing, playable, pause and volume listener interfaces, so the
 * override methods below are invoked by the player rather than by this fragment.
 */
class SimpleOnairPlayerFragment :
	BaseFragment<FragmentSimpleOnairPlayerBinding>(
		FragmentSimpleOnairPlayerBinding::inflate
	), XKBSPlayerPlayEvent, XKBSPlayerPlayingEvent, XKBSPlayerPlayableEvent, XKBSPlayerPauseEvent,
	XKBSPlayerVolumeEvent {

	/**
	 * lateinit with no assignment here, so whoever creates this fragment must set it before the
	 * view is created; almost every method reads its controlView or playbackView and would throw
	 * if it were still unset.
	 */
	lateinit var mPlayerFragment: KPlayerFragment

	/**
	 * Re-runs displayControlInfo every second while playing; each of these jobs is cancelled
	 * before being relaunched, so at most one copy of each runs.
	 */
	var pollingJob: Job? = null
	/**
	 * One-shot job that hides the controls three seconds after a play event.
	 */
	var secondaryPollingJob: Job? = null
	/**
	 * Re-runs updatePlayPauseToggle every second after the first frame.
	 */
	var seekBarJob: Job? = null
	/**
	 * Pending auto-hide started by showControls.
	 */
	var controlsHideJob: Job? = null

	var exitDialog: OnairDialog? = null

	/**
	 * Flipped on every showHideFullscreenControls call and decides which of each pair of TV/radio
	 * labels is shown.
	 */
	var controlsToggled = false

	/**
	 * Scoped to the activity, so the same instance is shared with the activity's other fragments;
	 * onairViewModel below is private to this fragment.
	 */
	val watchHistoryViewModel: WatchHistoryViewModel by activityViewModels()

	val onairViewModel by viewModels<SimpleOnairViewModel>()

	override fun afterViewCreated() {

		// The player fragment is added to the parent manager inside this fragment's container, and
		// runOnCommit defers the first metadata fill until the add has been committed.
		parentFragmentManager.beginTransaction().run {

			FirebaseCrashlytics.getInstance().log("afterViewCreated")

			add(binding.videoFragmentContainer.id, mPlayerFragment)

			runOnCommit { displayControlInfo() }

			commit()
		}
	}

	override fun onSeekable(event: PlayEvent) {
		FirebaseCrashlytics.getInstance().log("onPlay 함수 실행")

		updatePlayPauseToggle()

		// With no current item, "Y" is passed, so a missing item is checked as if blocking were
		// flagged.
		if (KBSPlusUtil.isForeignBlockCondition(PlayerManager.currentItem?.foreign_blocking_yn ?: "Y")) {
			presentNoServiceView(blockingType = "ip")
			return
		}

		// Seeks to -1.0 only when the flag is false, and the flag is toggled on every call.
		// Starting from false, the first call seeks and sets it true, the second skips the seek
		// and sets it false, and the third seeks again.
		if (PlayerManager.seekedToLive.not()) {
			PlayerManager.player?.seek(-1.0)
		}

		PlayerManager.seekedToLive = PlayerManager.seekedToLive.not()

		pollingJob?.cancel()
		// Keeps titles, times, logos and buttons current, so a change to PlayerManager.currentItem
		// appears within about a second.
		pollingJob = lifecycleScope.launch {
			while (isActive) {
				displayControlInfo()
				delay(1000L)
			}
		}

		secondaryPollingJob?.cancel()
		secondaryPollingJob = lifecycleScope.launch {
			delay(3000L)
			hideControls()
		}
	}

	/**
	 * Stops the playback service first, so it is running afterwards only when the radio branch at
	 * the end restarts it.
	 */
	override fun onVolume(event: FirstFrameEvent) {
		FirebaseCrashlytics.getInstance().log("onFirstFrame 함수 실행")

		(activity as? SimpleMainActivity)?.stopPlaybackService()

		// During an ad, the visible-radio and caption buttons are hidden.
		if (PlayerManager.player?.state?.isAdPlaying == true) {
			mPlayerFragment.controlView.mBinding.btnBora.visibility = View.INVISIBLE
			mPlayerFragment.controlView.mBinding.btnCcLayout.visibility = View.INVISIBLE
		}

		// The !! requires currentItem to be set when the first frame arrives.
		if (KBSPlusUtil.isForeignBlockCondition(PlayerManager.currentItem!!.foreign_blocking_yn)) {
			presentNoServiceView(blockingType = "network")
			return
		}

		showControls()

		watchHistoryViewModel.updateUserStatus(playbackStatus = WatchHistoryType.START)

		updateSeekBar()

		// The background service is started only for channel group "R01", with the background-play
		// preference on (it defaults to true when unset), and when the item is not in BORA mode.
		if (PlayerManager.currentItem!!.channel_group == "R01" && PrefManager.getInstance().prefs.getBoolean("sp_setting_app_radio_background_play", true)) {
			if (PlayerManager.currentItem!!.media_type.uppercase() != "BORA") {
				(activity as? SimpleMainActivity)?.startPlaybackService()
			}
		}
	}

	override fun onPause() {
		super.onPause()

		FirebaseCrashlytics.getInstance().log("onPause")

		// Background playback is turned off for every item, then turned back on only for RADIO
		// items when the preference allows it.
		PlayerManager.player?.setBackgroundPlayback(false)

		if (PrefManager.getInstance().prefs.getBoolean("sp_setting_app_radio_background_play", true) && PlayerManager.currentItem?.media_type?.uppercase() == "RADIO") {
			PlayerManager.player?.setBackgroundPlayback(true)
		}
	}

	override fun onPause(event: PauseEvent) {
		FirebaseCrashlytics.getInstance().log("onPause 함수 실행")

		updatePlayPauseToggle()

		// Only the three polling jobs are cancelled; a pending controlsHideJob still fires.
		seekBarJob?.cancel()
		secondaryPollingJob?.cancel()
		pollingJob?.cancel()

		FirebaseCrashlytics.getInstance().log("시청이력 PAUSE 보낸다~")

		watchHistoryViewModel.updateUserStatus(playbackStatus = WatchHistoryType.PAUSE)
	}

	/**
	 * On completion, only the play/pause toggle is refreshed.
	 */
	override fun onResume2(completeEvent: CompleteEvent) {
		FirebaseCrashlytics.getInstance().log("onComplete 함수 실행")

		updatePlayPauseToggle()
	}

	override fun onFullscreen(fullscreenEvent: FullscreenEvent) {
		val isFullscreen = fullscreenEvent.fullscreen

		FirebaseCrashlytics.getInstance().log("onFullscreen 함수 실행, fullscreen : $isFullscreen")

		(activity as? SimpleMainActivity)?.requestedOrientation = when (isFullscreen) {
			true -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
			false -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
		}

		// Converts 24dp of padding and an 8dp bottom seekbar margin to pixels for the current
		// density.
		val padding = KBSPlusUtil.fromDpToPixelAsInt(requireContext(), 24f)
		val bottomMargin = KBSPlusUtil.fromDpToPixelAsInt(requireContext(), 8f)

		// The cast requires the seekbar's parent to be a LinearLayout; the params are changed in
		// place and reassigned below so the change takes effect.
		val layoutParams =
			mPlayerFragment.controlView.mBinding.seekbar.layoutParams as LinearLayout.LayoutParams

		with(mPlayerFragment.controlView.mBinding) {
			// In fullscreen, the landscape panels are shown and the portrait visible-radio and
			// caption buttons are hidden.
			if (isFullscreen) {
				fullscreenToggle.setImageDrawable(
					ContextCompat.getDrawable(
						requireContext(),
						R.drawable.icon_fullscreen_disabled
					)
				)
				fullscreenToggle.contentDescription = "가로보기"
				layout.setPadding(padding, padding, padding, padding)
				landscapeContainerMeta.visibility = View.VISIBLE
				landscapeClSimpleOnairChannelTypeLeft.visibility = View.VISIBLE
				landscapeClSimpleOnairControlChannelLeft.visibility = View.VISIBLE
				landscapeClSimpleOnairControlVolumeRight.visibility = View.VISIBLE
				landscapeClSimpleOnairOptionRight.visibility = View.VISIBLE
				btnBora.visibility = View.INVISIBLE
				btnCcLayout.visibility = View.INVISIBLE
				layoutParams.setMargins(0, 0, 0, 0)
			} else {
				fullscreenToggle.setImageDrawable(
					ContextCompat.getDrawable(
						requireContext(),
						R.drawable.icon_fullscreen
					)
				)
				fullscreenToggle.contentDescription = "세로보기"
				layout.setPadding(0, 0, 0, 0)
				landscapeContainerMeta.visibility = View.GONE
				landscapeClSimpleOnairChannelTypeLeft.visibility = View.GONE
				landscapeClSimpleOnairControlChannelLeft.visibility = View.GONE
				landscapeClSimpleOnairControlVolumeRight.visibility = View.GONE
				landscapeClSimpleOnairOptionRight.visibility = View.GONE
				layoutParams.setMargins(0, 0, 0, bottomMargin)

				// When leaving fullscreen, those two buttons come back according to the item's
				// ui_config. With no current item, they keep whatever visibility they had.
				PlayerManager.currentItem?.let { item ->
					if (item.ui_config.hasBora) {
						btnBora.visibility = View.VISIBLE
					} else {
						btnBora.visibility = View.INVISIBLE
					}

					if (item.ui_config.closed_caption) {
						btnCcLayout.visibility = View.VISIBLE
					} else {
						btnCcLayout.visibility = View.INVISIBLE
					}
				}
			}

			seekbar.layoutParams = layoutParams
			layout.requestLayout()
		}

		// showControls toggles, so if the overlay was already visible, this call hides it.
		showControls()
	}

	/**
	 * Maps the raw player playbackState to the icon, the toggle visibility and the seekbar
	 * visibility, using 0 when there is no player. For example, state 2 gives the pause icon, a
	 * GONE toggle and a visible seekbar, while state 0 gives the play icon, a visible toggle and a
	 * GONE seekbar.
	 */
	fun updatePlayPauseToggle() {
		mPlayerFragment.controlView.mBinding.playPauseToggle.setImageDrawable(
			ContextCompat.getDrawable(
				requireContext(),
				when (PlayerManager.player?.state?.playbackState ?: 0) {
					3, 6, 2 -> R.drawable.icon_pause_background_asd
					else -> R.drawable.icon_play_background_56
				}
			)
		)

		mPlayerFragment.controlView.mBinding.playPauseToggle.visibility = when (PlayerManager.player?.state?.playbackState ?: 0) {
			6, 2 -> View.GONE
			else -> View.VISIBLE
		}

		mPlayerFragment.controlView.mBinding.seekbar.visibility = when (PlayerManager.player?.state?.playbackState ?: 0) {
			3, 4, 1, 2 -> View.VISIBLE
			else -> View.GONE
		}
	}

	/**
	 * Writes the same metadata into this fragment's portrait views and into the player's landscape
	 * views. A null item yields null titles and empty strings passed to the time formatter.
	 */
	fun displayControlInfo() {
		with(binding) {
			tvSimpleOnairTitle.text = PlayerManager.currentItem?.subtitle
			mPlayerFragment.controlView.mBinding.landscapeTvMetaTitle.text = PlayerManager.currentItem?.subtitle

			tvTimeStart.text = KBSPlusUtil.getFormattedTime(PlayerManager.currentItem?.time_start ?: "")
			tvTimeEnd.text = KBSPlusUtil.getFormattedTime(PlayerManager.currentItem?.time_end ?: "")

			mPlayerFragment.controlView.mBinding.landscapeTvTimeStart.text =
				KBSPlusUtil.getFormattedTime(PlayerManager.currentItem?.time_start ?: "")
			mPlayerFragment.controlView.mBinding.landscapeTvTimeEnd.text =
				KBSPlusUtil.getFormattedTime(PlayerManager.currentItem?.time_end ?: "")

			KBSPlusUtil.setRerunClassificationImage(ivRerunClassification)
			KBSPlusUtil.setRerunClassificationImage(mPlayerFragment.controlView.mBinding.landscapeIvRerunClassification)
			KBSPlusUtil.setDeliberationGradeImage(ivDeliberationGrade)
			KBSPlusUtil.setDeliberationGradeImage(mPlayerFragment.controlView.mBinding.landscapeIvDeliberationGrade)

			// RADIO items show the item's thumbnail over the video area; every other media type
			// clears it.
			if (PlayerManager.currentItem?.media_type?.uppercase() == "RADIO") {
				mPlayerFragment.playbackView.showThumbnail(PlayerManager.currentItem?.thumbnail_url ?: "")
			} else {
				mPlayerFragment.playbackView.hideThumbnail()
			}

			// Enablement and visibility both follow ui_config, and a null item or config counts as
			// false, which disables the buttons.
			if (PlayerManager.currentItem?.ui_config?.hasBora == true) {
				mPlayerFragment.controlView.mBinding.btnBora.isEnabled = true
				mPlayerFragment.controlView.mBinding.btnBora.visibility = View.VISIBLE
				mPlayerFragment.controlView.mBinding.landscapeBora.isEnabled = true
				mPlayerFragment.controlView.mBinding.landscapeBora.visibility = View.VISIBLE
			} else {
				mPlayerFragment.controlView.mBinding.btnBora.isEnabled = false
				mPlayerFragment.controlView.mBinding.btnBora.visibility = View.INVISIBLE
				mPlayerFragment.controlView.mBinding.landscapeBora.isEnabled = false
				mPlayerFragment.controlView.mBinding.landscapeBora.visibility = View.INVISIBLE
			}

			if (PlayerManager.currentItem?.ui_config?.closed_caption == true) {
				mPlayerFragment.controlView.mBinding.btnCc.isEnabled = true
				mPlayerFragment.controlView.mBinding.btnCcLayout.visibility = View.VISIBLE
				mPlayerFragment.controlView.mBinding.landscapeCc.visibility = View.VISIBLE

			} else {
				mPlayerFragment.controlView.mBinding.btnCc.isEnabled = false
				mPlayerFragment.controlView.mBinding.btnCcLayout.visibility = View.INVISIBLE
				mPlayerFragment.controlView.mBinding.landscapeCc.visibility = View.INVISIBLE
			}

			// For group G09, except the K_DD_INDIA channel, the logo is loaded from the item's
			// URL; every other channel loads its logo by channel code.
			if (ChannelGroup.G09.value == PlayerManager.currentItem?.channel_group && Channel.K_DD_INDIA.channelCode != PlayerManager.currentItem?.channel_code) {
				ImageBinder.loadUrl(imageView = mPlayerFragment.controlView.mBinding.landscapeIvMetaChannel, url = PlayerManager.currentItem?.image_path_channel_logo ?: "")

				ImageBinder.loadUrl(callbackChannelLogo, PlayerManager.currentItem?.image_path_channel_logo ?: "")
			} else {
				ImageBinder.loadChannelLogo(PlayerManager.currentItem?.channel_code ?: "", mPlayerFragment.controlView.mBinding.landscapeIvMetaChannel, true)

				ImageBinder.loadChannelLogo(PlayerManager.currentItem?.channel_code ?: "", callbackChannelLogo, true)

			}
		}
	}

	/**
	 * Despite its name, this loop only calls updatePlayPauseToggle, which is also where the
	 * seekbar's visibility is set.
	 */
	private fun updateSeekBar() {
		FirebaseCrashlytics.getInstance().log("updateSeekBarHandler 함수 실행")

		seekBarJob?.cancel()

		seekBarJob = lifecycleScope.launch {
			while (isActive) {
				updatePlayPauseToggle()
				delay(1000L)
			}
		}
	}

	fun showHideFullscreenControls() {
		// Each call swaps which label of each TV and radio pair is visible; the margins of both
		// up/down groups are reset to zero either way.
		controlsToggled = !controlsToggled

		with(binding) {
			val layoutParams1 =
				clSimpleOnairChannelUpDown.layoutParams as ViewGroup.MarginLayoutParams
			val layoutParams2 =
				clSimpleOnairVolumeUpDown.layoutParams as ViewGroup.MarginLayoutParams

			tvSimpleOnairTv.visibility = if (!controlsToggled) View.VISIBLE else View.GONE
			tvSimpleOnairTv2.visibility = if (controlsToggled) View.VISIBLE else View.GONE

			tvSimpleOnairRadio.visibility = if (!controlsToggled) View.VISIBLE else View.GONE
			tvSimpleOnairRadio2.visibility = if (controlsToggled) View.VISIBLE else View.GONE

			layoutParams1.setMargins(0, 0, 0, 0)
			layoutParams2.setMargins(0, 0, 0, 0)

			clSimpleOnairChannelUpDown.layoutParams = layoutParams1
			clSimpleOnairVolumeUpDown.layoutParams = layoutParams2
		}
	}

	// Tapping while the controls are shown hides them; otherwise they are shown and hidden again later.
	fun showControls() {
		// A still-pending hide from an earlier call is cancelled so it cannot hide the controls
		// being shown now.
		controlsHideJob?.cancel()

		if (mPlayerFragment.controlView.mBinding.layout.visibility == View.VISIBLE) {
			hideControls()
			return
		}

		mPlayerFragment.controlView.mBinding.layout.visibility = View.VISIBLE

		// Unless hideControls keeps them (TalkBack during an ad), shown controls disappear three
		// seconds later.
		controlsHideJob = lifecycleScope.launch {
			delay(3000L)
			hideControls()
		}
	}

	// With TalkBack on, the controls stay visible while an ad is playing.
	fun hideControls() {
		if (KBSPlusUtil.isTalkBackOn(requireContext())) {
			if (PlayerManager.player?.state?.isAdPlaying == true) {
				mPlayerFragment.controlView.mBinding.layout.visibility = View.VISIBLE
				return
			}
		}

		// INVISIBLE rather than GONE, so the overlay keeps its layout space.
		mPlayerFragment.controlView.mBinding.layout.visibility = View.INVISIBLE
	}

	fun setBora(view: View) {
		// The view passed in may be either the portrait or the landscape button; both are forced
		// to the same selected state below.
		view.isSelected = view.isSelected.not()

		if (view.isSelected) {
			view.contentDescription = "보이는 라디오 끄기"
			// Switching between BORA and RADIO rewrites media_type on the shared current item, and
			// the !! requires that item to be set.
			PlayerManager.currentItem!!.media_type = "BORA"

			mPlayerFragment.playbackView.hideThumbnail()
			setSelectedStyle(mPlayerFragment.controlView.mBinding.landscapeBora)

			mPlayerFragment.controlView.mBinding.btnBora.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_simple_bora_on))
			mPlayerFragment.controlView.mBinding.btnBora.isSelected = true
			mPlayerFragment.controlView.mBinding.landscapeBora.isSelected = true
		} else {
			view.contentDescription = "보이는 라디오 켜기"
			PlayerManager.currentItem!!.media_type = "RADIO"

			mPlayerFragment.playbackView.showThumbnail(
				PlayerManager.currentItem?.thumbnail_url ?: ""
			)

			resetToCommonStyle(mPlayerFragment.controlView.mBinding.landscapeBora)

			mPlayerFragment.controlView.mBinding.btnBora.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_simple_bora_off))
			mPlayerFragment.controlView.mBinding.btnBora.isSelected = false
			mPlayerFragment.controlView.mBinding.landscapeBora.isSelected = false
		}

		// Reloads the player with a config built after media_type was changed.
		PlayerManager.player?.load(PlayerManager.createMediaConfig())
	}

	fun setCc(view: View) {
		view.isSelected = view.isSelected.not()

		if (view.isSelected) {
			view.contentDescription = "자막 끄기"
			// Captions are toggled by switching the item's media_type between CC and TV and then
			// reloading the player.
			PlayerManager.currentItem?.media_type = "CC"
			setSelectedStyle(mPlayerFragment.controlView.mBinding.landscapeCc)
			mPlayerFragment.controlView.mBinding.btnCc.isSelected = true
			mPlayerFragment.controlView.mBinding.landscapeCc.isSelected = true
			mPlayerFragment.controlView.mBinding.btnCc.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_cc_on))
		} else {
			view.contentDescription = "자막 켜기"
			PlayerManager.currentItem?.media_type = "TV"
			resetToCommonStyle(mPlayerFragment.controlView.mBinding.landscapeCc)
			mPlayerFragment.controlView.mBinding.btnCc.isSelected = false
			mPlayerFragment.controlView.mBinding.landscapeCc.isSelected = false
			mPlayerFragment.controlView.mBinding.btnCc.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_cc_off))
		}

		PlayerManager.player?.load(PlayerManager.createMediaConfig())
	}

	fun onClickChannelNext() {
		FirebaseCrashlytics.getInstance().log("onClickChannelNext 함수 실행")

		// Picks the list matching the current channel type. An unknown type gives null, as does an
		// empty list (see the companion helpers).
		val nextChannel = when (KBSPlusUtil.getChannelType()) {
			"TV" -> getNextChannelByChannels(PlayerManager.tvChannels)
			"NVOD" -> getNextChannelByChannels(PlayerManager.nvodChannels)
			"RADIO" -> getNextChannelByChannels(PlayerManager.radioChannels)
			else -> null
		}

		when (nextChannel) {
			null -> {
				val context = requireContext()
				val toastBinding = ViewKtoastBinding.inflate(LayoutInflater.from(context), null, false)
				toastBinding.tvText.text = "오류가 발생했습니다."
				// From API 30, where custom toast views are deprecated, a plain text toast is
				// shown; earlier versions show the inflated custom layout.
				if (Build.VERSION.SDK_INT >= 30) {
					Toast.makeText(context, "오류가 발생했습니다.", Toast.LENGTH_SHORT).show()
				} else {
					val toast = Toast(context)
					toast.duration = Toast.LENGTH_SHORT
					toast.view = toastBinding.root
					toast.show()
				}
			}
			else -> onairViewModel.selectedChannel.value = nextChannel
		}
	}

	fun onClickChannelPrev() {
		FirebaseCrashlytics.getInstance().log("onClickChannelPrev 함수 실행")

		val prevChannel = when (KBSPlusUtil.getChannelType()) {
			"TV" -> getPrevChannelByChannels(PlayerManager.tvChannels)
			"NVOD" -> getPrevChannelByChannels(PlayerManager.nvodChannels)
			"RADIO" -> getPrevChannelByChannels(PlayerManager.radioChannels)
			else -> null
		}

		when (prevChannel) {
			null -> {
				val context = requireContext()
				val toastBinding = ViewKtoastBinding.inflate(LayoutInflater.from(context), null, false)
				toastBinding.tvText.text = "오류가 발생했습니다."
				if (Build.VERSION.SDK_INT >= 30) {
					Toast.makeText(context, "오류가 발생했습니다.", Toast.LENGTH_SHORT).show()
				} else {
					val toast = Toast(context)
					toast.duration = Toast.LENGTH_SHORT
					toast.view = toastBinding.root
					toast.show()
				}
			}
			else -> onairViewModel.selectedChannel.value = prevChannel
		}
	}

	/**
	 * Selects the first channel of the chosen type. An empty list writes null to selectedChannel
	 * without the error toast the next/prev handlers show.
	 */
	fun onClickChannelType(channel: SimpleOnairChannelType) {
		FirebaseCrashlytics.getInstance().log("onClickChannelType 함수 실행")

		when (channel) {
			SimpleOnairChannelType.TV -> {
				val nextEvent = PlayerManager.tvChannels.getOrNull(0)

				onairViewModel.selectedChannel.value = nextEvent
			}

			SimpleOnairChannelType.NVOD -> {
				val nextEvent = PlayerManager.nvodChannels.getOrNull(0)

				onairViewModel.selectedChannel.value = nextEvent
			}

			SimpleOnairChannelType.RADIO -> {
				val nextEvent = PlayerManager.radioChannels.getOrNull(0)

				onairViewModel.selectedChannel.value = nextEvent
			}

			else -> Unit
		}
	}

	/**
	 * blockingType is "ip" from onSeekable and "network" from onVolume. The info view is shown and
	 * playback is stopped, but the player is left in place.
	 */
	fun presentNoServiceView(blockingType: String) {
		FirebaseCrashlytics.getInstance().log("showNoServiceView 함수 실행")

		mPlayerFragment.infoView.setMessage(blockingType = blockingType)
		mPlayerFragment.infoView.visibility = View.VISIBLE
		PlayerManager.player?.stop()
	}

	/**
	 * Unselected look for the landscape option chips; setSelectedStyle below is its counterpart.
	 */
	fun resetToCommonStyle(view: TextView) {
		view.background = requireContext().getDrawable(R.drawable.rectangle_29ffffff_rad200)
		view.setTextColor(requireContext().getColor(R.color.white))
	}

	fun setSelectedStyle(view: TextView) {
		view.background = requireContext().getDrawable(R.drawable.rectangle_ffffff_rad200)
		view.setTextColor(requireContext().getColor(R.color.black))
	}

	/**
	 * The positive button finishes the whole activity, and the negative button only dismisses the
	 * dialog.
	 */
	fun showUiExitDialog() {
		FirebaseCrashlytics.getInstance().log("showUiExitDialog 함수 실행")

		val dialog = CommonDialog(requireContext())
		dialog.title.set(dialog.context.getString(R.string.kbsplus))
		dialog.content.set(dialog.context.getString(R.string.simple_onair_exit_dialog_content))
		dialog.positiveButtonTitle.set(dialog.context.getString(R.string.exit))
		dialog.isPositiveButtonVisible.set(true)
		dialog.negativeButtonTitle.set(dialog.context.getString(R.string.cancel))
		dialog.onPositiveClick = { requireActivity().finish() }
		dialog.onNegativeClick = { it.dismiss() }

		dialog.show()
	}

	companion object {
		// After the last channel it wraps to the first one.
		fun getNextChannelByChannels(channels: List<OnairItem>?): OnairItem? {
			FirebaseCrashlytics.getInstance().log("getNextChannelByChannels 함수 실행")

			// Trace with three channels: if the current one is at index 1, the result is 2, and if
			// it is at the last index, 2, the result wraps to 0. A code not in the list makes the
			// chain null, which is not false, so the result is 0. An empty or null list yields
			// null from getOrNull.
			val index = if (channels?.indexOfFirst { it.channel_code == PlayerManager.currentItem?.channel_code }?.takeIf { it != -1 }?.equals(channels.lastIndex) == false) {
				(channels.indexOfFirst { it.channel_code == PlayerManager.currentItem?.channel_code }.takeIf { it != -1 } ?: 0) + 1
			} else {
				0
			}

			return channels?.getOrNull(index)
		}

		// Before the first channel it wraps to the last one.
		fun getPrevChannelByChannels(channels: List<OnairItem>?): OnairItem? {
			FirebaseCrashlytics.getInstance().log("getPrevChannelByChannels 함수 실행")

			// Trace with three channels: index 2 gives 1, and index 0 fails the greater-than-zero
			// check, so the result wraps to lastIndex, 2. A code not in the list also gives
			// lastIndex. An empty list gives -1, which getOrNull turns into null.
			val index = if (channels?.indexOfFirst { it.channel_code == PlayerManager.currentItem?.channel_code }?.takeIf { it != -1 }?.takeIf { it > 0 } != null) {
				(channels.indexOfFirst { it.channel_code == PlayerManager.currentItem?.channel_code }.takeIf { it != -1 } ?: 0) - 1
			} else {
				channels?.lastIndex ?: 0
			}

			return channels?.getOrNull(index)
		}
	}

	override fun onDestroyView() {
		FirebaseCrashlytics.getInstance().log("onDestroyView 함수 실행")

		// Clears the shared channel lists and code so a later screen starts from an empty
		// PlayerManager.
		PlayerManager.tvChannels.clear()
		PlayerManager.nvodChannels.clear()
		PlayerManager.radioChannels.clear()
		PlayerManager.currentChannelCode = ""

		// END is reported only while currentItem is still set and the playback state is not 4, so
		// this has to run before currentItem is nulled below.
		if (PlayerManager.currentItem != null && (PlayerManager.player?.state?.playbackState ?: 0) != 4) {
			watchHistoryViewModel.updateUserStatus(playbackStatus = WatchHistoryType.END)
		}

		pollingJob?.cancel()
		secondaryPollingJob?.cancel()
		seekBarJob?.cancel()
		// Dropping the player and item makes every PlayerManager.player?. call elsewhere a no-op
		// until something sets them again.
		PlayerManager.currentItem = null
		PlayerManager.player = null

		(activity as? SimpleMainActivity)?.stopPlaybackService()

		// commitAllowingStateLoss lets this removal go through even after the activity's state has
		// been saved, where a plain commit would throw.
		parentFragmentManager.beginTransaction().run {
			remove(mPlayerFragment)
			commitAllowingStateLoss()
		}

		super.onDestroyView()
	}
}
