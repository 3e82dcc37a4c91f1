/*
 * Provides the on-screen controls for a simplified live player on top of a JWPlayer: play/pause,
 * fullscreen, captions and the "bora" toggle in portrait, plus channel-type, channel, volume,
 * option and exit buttons and a programme info strip in landscape. bind() casts the view model,
 * then wires click listeners and LiveData observers, and from then on the observers drive most
 * visual changes. Clicks are passed to the view model, the player or the optional listener. The
 * view model is lateinit, so bind() must run before hideControls, showControls is paired with
 * them, or toggleControls touches it. Showing and hiding share the root view's handler for a
 * 3-second auto-hide.
 */
package kr.co.branetor.kplayer.simple.onair

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState

import java.util.Locale

import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.domain.enumeration.ChannelGroup
import kr.co.branetor.domain.enumeration.MediaType
import kr.co.branetor.domain.enumeration.SimpleOnairChannelType
import kr.co.branetor.domain.model.mapper.OnairItem
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.KBSPlusApplication
import kr.co.branetor.kplayer.common.base.BasePlayerControlViewModel
import kr.co.branetor.kplayer.common.base.BasePlayerControls
import kr.co.branetor.kplayer.common.utility.ChannelLogoManager
import kr.co.branetor.kplayer.common.utility.Extensions.Companion.isTalkBackOn
import kr.co.branetor.kplayer.common.utility.Extensions.Companion.volumeDown
import kr.co.branetor.kplayer.common.utility.Extensions.Companion.volumeUp
import kr.co.branetor.kplayer.databinding.ViewSimpleOnairPlayerControlsBinding
import kr.co.branetor.utility.ConvertUtils.fromDpToPixelAsInt
import kr.co.branetor.utility.PlayerUtils

/**
 * A view group whose children come from the inflated binding; it does nothing until bind()
 * supplies a view model.
 */
class SimpleOnairPlayerControls(
    context: Context,
    attr: AttributeSet? = null,
) : BasePlayerControls(
    context, attr
) {

    /**
     * Set only in bind(); reading it earlier throws UninitializedPropertyAccessException, which
     * includes hideControls and any click.
     */
    private lateinit var mViewModel: SimpleOnairPlayerControlsViewModel
    /**
     * Optional; the exit and bora callbacks use safe calls, so they do nothing while this is null.
     */
    private var mListener: OnControlsClickListener? = null

    /**
     * Inflated with attachToRoot true during construction, so every child view exists before
     * bind() runs.
     */
    val binding: ViewSimpleOnairPlayerControlsBinding =
        ViewSimpleOnairPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Throws ClassCastException if the view model is not the simplified-onair one. The player is
     * reached later through mViewModel.mPlayer.
     */
    override fun bind(
        player: JWPlayer,
        viewModel: BasePlayerControlViewModel,
        lifecycleOwner: LifecycleOwner
    ) {

        // Must come before both bind steps, because listeners and observers read mViewModel.
        mViewModel = viewModel as SimpleOnairPlayerControlsViewModel

        bindListener()
        // Observers are registered after listeners. LiveData delivers its current value once the
        // owner is active, so updateUi may run right away.
        bindObserver(lifecycleOwner)
    }

    override fun hideControls() {
        // Clears all pending callbacks on the view's handler, including a delayed hide from
        // toggleControls. While the view is detached the handler is null, so the call is skipped.
        binding.root.handler?.removeCallbacksAndMessages(null)
        // With TalkBack on and the player fullscreen, hiding still leaves the layout visible.
        // Otherwise it becomes INVISIBLE, which keeps its space, unlike GONE.
        if (context.isTalkBackOn && mViewModel.mPlayer.fullscreen) {
            binding.layout.visibility = VISIBLE
        } else {
            binding.layout.visibility = INVISIBLE
        }
    }

    /**
     * Cancels any pending auto-hide without scheduling a new one, so controls shown here stay up
     * until something hides them.
     */
    override fun showControls() {
        binding.root.handler?.removeCallbacksAndMessages(null)
        binding.layout.visibility = VISIBLE
    }

    /**
     * If the controls are visible, they hide at once. Otherwise they show and hide after 3000 ms.
     * For example, a tap at 0 s shows them until 3 s, unless another show, hide or toggle cancels
     * that first.
     */
    override fun toggleControls() {
        binding.root.handler?.removeCallbacksAndMessages(null)

        if (binding.layout.visibility == VISIBLE) {
            hideControls()
        } else {
            showControls()

            // When the view is detached and has no handler, nothing is posted, so the controls
            // stay visible.
            binding.root.handler?.postDelayed({
                hideControls()
            }, 3000)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListener() {
        // 보이는 라디오
        binding.btnBora.setOnClickListener { v ->
            onClickBora(v)
        }

        // 보이는 라디오 - landscape
        binding.landscapeTvSimpleOnairTvRadioOptionBora.setOnClickListener { v ->
            onClickBora(v)
        }

        // 자막
        binding.btnCcLayout.setOnClickListener { v ->
            onClickCC(v)
        }

        // 자막 - landscape
        binding.landscapeTvSimpleOnairTvRadioOptionCc.setOnClickListener { v ->
            onClickCC(v)
        }

        // The description is set before acting and names the action the next tap will perform. Any
        // state other than PLAYING, such as paused or buffering, counts as "not playing".
        binding.playPauseToggle.setOnClickListener {
            if (mViewModel.mPlayer.state != PlayerState.PLAYING) {
                binding.playPauseToggle.setContentDescription("영상 정지");
            }
            else {
                binding.playPauseToggle.setContentDescription("영상 재생");
            }

            // The state is read again here, but nothing in between changes it, so both checks
            // agree.
            if (mViewModel.mPlayer.state != PlayerState.PLAYING) mViewModel.mPlayer.play()
            else mViewModel.mPlayer.pause()
        }

        // 전체화면
        binding.fullscreenToggle.setOnClickListener { v ->
            v.isSelected = !v.isSelected

            // Selection is flipped first, so selected means this tap is entering fullscreen, and
            // the log event and description follow from that.
            if (v.isSelected) {
                KBSPlusApplication.logEvent("easy_btn_on_fullscreen")
                binding.fullscreenToggle.setContentDescription("세로보기");
            } else {
                KBSPlusApplication.logEvent("easy_btn_off_fullscreen")
                binding.fullscreenToggle.setContentDescription("가로보기");
            }

            // The player's own fullscreen flag, inverted, decides the call, not the button's
            // selected state.
            mViewModel.mPlayer.setFullscreen(!mViewModel.mPlayer.fullscreen, false)
        }

        // 전체화면 - landscape
        binding.landscapeTvSimpleOnairTvRadioOptionPortrait.setOnClickListener {
            // Landscape "portrait" buttons always leave fullscreen, whatever the current state.
            KBSPlusApplication.logEvent("easy_btn_off_fullscreen")
            mViewModel.mPlayer.setFullscreen(false, false)
        }

        // 전체화면 - landscape
        binding.landscapeTvSimpleOnairNvodOptionPortrait.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_off_fullscreen")
            mViewModel.mPlayer.setFullscreen(false, false)
        }

        // Seek bar 정지
        binding.seekbar.setOnTouchListener { _, _ -> true }

        // 다음 버튼 - landscape
        binding.landscapeLlSimpleOnairChannelNext.setOnClickListener {
            // Channel navigation is left entirely to the view model; visual updates come back
            // through the observed item.
            mViewModel.onClickChannelNext()
        }

        // 이전 버튼 - landscape
        binding.landscapeLlSimpleOnairChannelPrev.setOnClickListener {
            mViewModel.onClickChannelPrev()
        }

        // TV 버튼 - landscape
        binding.landscapeTvSimpleOnairTv.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_tv")
            // Only the request is sent here; the circle selection updates when liveDataChannelType
            // or the current item changes.
            mViewModel.onClickChannelType(SimpleOnairChannelType.TV)
        }

        // NVOD 버튼 - landscape
        binding.landscapeTvSimpleOnairNvod.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_nvod")
            mViewModel.onClickChannelType(SimpleOnairChannelType.NVOD)
        }

        // Radio 버튼 - landscape
        binding.landscapeTvSimpleOnairRadio.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_radio")
            mViewModel.onClickChannelType(SimpleOnairChannelType.RADIO)
        }

        // 볼륨 감소 버튼 - landscape
        binding.landscapeLlSimpleOnairVolumeDown.setOnClickListener {
            // The clicked view is passed into the volume extension.
            context.volumeDown(it)
        }

        // 볼륨 증가 버튼 - landscape
        binding.landscapeLlSimpleOnairVolumeUp.setOnClickListener {
            context.volumeUp(it)
        }

        // 라디오 종료 버튼 - landscape
        binding.landscapeLlSimpleOnairTvRadioOptionEasyModeOff.setOnClickListener {
            // Both exit buttons log the same event and notify the listener, if one is set.
            KBSPlusApplication.logEvent("easy_btn_exit")
            mListener?.onClickExit()
        }

        // NVOD 종료 버튼 - landscape
        binding.landscapeLlSimpleOnairNvodOptionEasyModeOff.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_exit")
            mListener?.onClickExit()
        }
    }

    /**
     * Each observer maps one LiveData value onto views; none of them send anything back to the
     * view model.
     */
    private fun bindObserver(lifecycleOwner: LifecycleOwner) {
        // seekbar visible
        mViewModel.isSeekbarVisible.observe(lifecycleOwner) {
            // GONE removes the seekbar from layout entirely, which updateUiSeekBar checks before
            // restyling.
            binding.seekbar.visibility = if (it) VISIBLE else GONE
        }

        // update current onair item
        mViewModel.liveDataCurrentOnairItem.observe(lifecycleOwner) {
            // A new current item triggers the full refresh and switches the landscape option
            // panel. The controls-UI stream below skips the panel switch.
            updateUi(it)
            updateLandscapeUi(it)
        }

        // update controls UI
        mViewModel.liveDataUpdateControlsUI.observe(lifecycleOwner) {
            updateUi(it)
        }

        // configuration
        mViewModel.orientation.observe(lifecycleOwner) {
            // 1 and 2 are Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE; other
            // values, such as undefined (0), are ignored. Padding and visibility are applied
            // before the logo and seekbar refresh.
            if (it == 1 || it == 2) {
                updateUiLayout(it)
                updateUiControls(it)

                // The logo is refreshed only if an item has already been delivered.
                mViewModel.liveDataCurrentOnairItem.value?.run { updateUiChannelLogo(this) }
                updateUiSeekBar()
            }
        }

        // Full screen toggle
        mViewModel.isFullscreen.observe(lifecycleOwner) { fullscreen ->
            binding.fullscreenToggle.setImageDrawable(
                if (fullscreen) AppCompatResources.getDrawable(context, R.drawable.ico_fullscreen_not)
                else AppCompatResources.getDrawable(context, R.drawable.ico_fullscreen)
            )
        }

        // Play toggle
        mViewModel.isPlayIcon.observe(lifecycleOwner) { playIcon ->
            binding.playPauseToggle.setImageDrawable(
                if (playIcon) AppCompatResources.getDrawable(context, R.drawable.ico_player_play)
                else AppCompatResources.getDrawable(context, R.drawable.ico_player_pause)
            )
        }

        // Play toggle visibility
        mViewModel.isPlayToggleVisible.observe(lifecycleOwner) {
            // GONE here also removes the toggle's space.
            binding.playPauseToggle.visibility = if (it) VISIBLE else GONE
        }

        // CC button LiveData
        mViewModel.liveDataClosedCaption.observe(lifecycleOwner) { left ->
            if (left) {
                // A true value shows the caption-on icon and marks the landscape circle as
                // selected; false reverses both.
                binding.btnCc.setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.ic_cc_on_32)
                )
                selectedUiCircleButton(binding.landscapeTvSimpleOnairTvRadioOptionCc)
            } else {
                binding.btnCc.setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.ic_cc_off_32)
                )
                deselectedUiCircleButton(binding.landscapeTvSimpleOnairTvRadioOptionCc)
            }
        }

        // Bora button LiveData
        mViewModel.liveDataBora.observe(lifecycleOwner) { left ->
            if (left) {
                // Works the same way as captions: true selects, and false deselects, both the
                // portrait icon and the landscape circle.
                binding.btnBora.setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.ico_onair_simple_bora_on)
                )
                selectedUiCircleButton(binding.landscapeTvSimpleOnairTvRadioOptionBora)
            } else {
                binding.btnBora.setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.ico_onair_simple_bora_off)
                )
                deselectedUiCircleButton(binding.landscapeTvSimpleOnairTvRadioOptionBora)
            }
        }

        // Channel Type LiveData
        mViewModel.liveDataChannelType.observe(lifecycleOwner) { type ->
            updateUiLandscapeChannelType(type)

            // 가로 모드 일때, bora와 cc button 숨김처리
            mViewModel.orientation.value?.run {
                // In landscape, the portrait bora and caption buttons are forced back to INVISIBLE
                // after every channel-type change, matching updateUiControls.
                if (Configuration.ORIENTATION_LANDSCAPE == this) {
                    binding.btnBora.visibility = INVISIBLE
                    binding.btnCcLayout.visibility = INVISIBLE
                }
            }
        }
    }

    /**
     * Swaps between the landscape containers and the portrait bora/caption buttons. It finishes
     * with toggleControls, so a rotation also flips control visibility.
     */
    private fun updateUiControls(orientation: Int) {

        // Landscape shows all five landscape containers and hides the portrait buttons, leaving
        // their space.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.landscapeContainerMeta.visibility = VISIBLE
            binding.landscapeClSimpleOnairChannelTypeLeft.visibility = VISIBLE
            binding.landscapeClSimpleOnairControlChannelLeft.visibility = VISIBLE
            binding.landscapeClSimpleOnairControlVolumeRight.visibility = VISIBLE
            binding.landscapeClSimpleOnairOptionRight.visibility = VISIBLE
            binding.btnBora.visibility = INVISIBLE
            binding.btnCcLayout.visibility = INVISIBLE
        } else {
            // Portrait uses GONE, so the landscape containers take no space.
            binding.landscapeContainerMeta.visibility = GONE
            binding.landscapeClSimpleOnairChannelTypeLeft.visibility = GONE
            binding.landscapeClSimpleOnairControlChannelLeft.visibility = GONE
            binding.landscapeClSimpleOnairControlVolumeRight.visibility = GONE
            binding.landscapeClSimpleOnairOptionRight.visibility = GONE

            // Portrait buttons follow the current item's ui_config. With no item yet, they keep
            // whatever visibility they had.
            mViewModel.liveDataCurrentOnairItem.value?.run {
                if (ui_config.bora)
                    binding.btnBora.visibility = VISIBLE
                else
                    binding.btnBora.visibility = INVISIBLE

                if (ui_config.closed_caption)
                    binding.btnCcLayout.visibility = VISIBLE
                else
                    binding.btnCcLayout.visibility = INVISIBLE
            }
        }

        // Because this is a toggle, controls visible before the rotation get hidden. Hidden ones
        // are shown with the 3-second auto-hide.
        toggleControls()
    }

    private fun updateUiLayout(orientation: Int) {

        // Landscape gets 24 dp of padding on every side, converted to pixels for the context's
        // density; portrait gets none.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.layout.setPadding(
                context.fromDpToPixelAsInt(24.0f),
                context.fromDpToPixelAsInt(24.0f),
                context.fromDpToPixelAsInt(24.0f),
                context.fromDpToPixelAsInt(24.0f)
            )
        } else {
            binding.layout.setPadding(
                context.fromDpToPixelAsInt(0.0f),
                context.fromDpToPixelAsInt(0.0f),
                context.fromDpToPixelAsInt(0.0f),
                context.fromDpToPixelAsInt(0.0f)
            )
        }
        // Forces a new layout pass so the padding change takes effect.
        binding.layout.requestLayout()
    }

    /**
     * Refreshes every per-item view from one OnairItem. The portrait buttons follow ui_config,
     * then the logo, grade, rerun mark, title, times and channel-type circles are updated.
     */
    private fun updateUi(onairItem: OnairItem) {
        if (onairItem.ui_config.bora)
            updateUiBora(onairItem)
        else
            hideBora()

        if (onairItem.ui_config.closed_caption)
            updateUiClosedCaption(onairItem)
        else
            hideClosedCaption()

        updateUiChannelLogo(onairItem)

        // A null grade becomes an empty string, which falls into the hidden branch.
        updateUiDeliberationGrade(onairItem.deliberation_grade ?: "")
        // A null classification becomes an empty string, which matches neither known value, so
        // that view keeps its previous state.
        updateUiRerunClassification(onairItem.rerun_classification ?: "")

        updateUiTitleAndTime(onairItem)

        // Circle selection is derived from the item's channel group here, separately from
        // liveDataChannelType.
        updateUiLandscapeChannelType(getLandscapeChannelType(onairItem))
    }

    // 보이는 라디오 on/off
    private fun onClickBora(view: View) {
        // Works for both the portrait and the landscape button. The clicked view's own selection
        // is flipped, then copied to the other.
        KBSPlusApplication.logEvent("easy_btn_bora")
        view.isSelected = !view.isSelected

        if (view.isSelected) {
            view.setContentDescription("보이는 라디오 끄기")
        } else {
            view.setContentDescription("보이는 라디오 켜기")
        }

        // The view model is updated before the listener reads the current item, which may still be
        // null.
        mViewModel.onClickBora(view.isSelected)
        mListener?.onClickBora(mViewModel.liveDataCurrentOnairItem.value)

        // Mirrors selection so the portrait and landscape buttons always agree after a click.
        binding.btnBora.isSelected = view.isSelected
        binding.landscapeTvSimpleOnairTvRadioOptionBora.isSelected = view.isSelected
    }

    // 자막 on/off
    private fun onClickCC(view: View) {
        // Works like onClickBora but notifies only the view model, not the listener.
        KBSPlusApplication.logEvent("easy_btn_cc")
        view.isSelected = !view.isSelected

        if (view.isSelected) {
            view.setContentDescription("자막 끄기")
        } else {
            view.setContentDescription("자막 켜기")
        }

        mViewModel.onClickClosedCaption(view.isSelected)

        // Keeps the portrait and landscape caption controls in the same selected state.
        binding.btnCc.isSelected = view.isSelected
        binding.landscapeTvSimpleOnairTvRadioOptionCc.isSelected = view.isSelected
    }

    // Bora button
    private fun updateUiBora(onairItem: OnairItem) {
        // media_type is uppercased with Locale.ROOT and compared to the enum name. For example,
        // "bora" becomes "BORA" and matches MediaType.BORA, so the "on" icon is used.
        binding.btnBora.isEnabled = true
        binding.btnBora.visibility = VISIBLE

        // Locale.ROOT keeps the uppercase result independent of the device language.
        if (MediaType.BORA.name == onairItem.media_type.uppercase(Locale.ROOT)) {
            binding.btnBora.setImageDrawable(
                AppCompatResources.getDrawable(context, R.drawable.ico_onair_simple_bora_on)
            )
        } else {
            binding.btnBora.setImageDrawable(
                AppCompatResources.getDrawable(context, R.drawable.ico_onair_simple_bora_off)
            )
        }

        // landscape
        binding.landscapeTvSimpleOnairTvRadioOptionBora.isEnabled = true
        // The landscape circle is enabled, shown and selected by the same media-type test.
        binding.landscapeTvSimpleOnairTvRadioOptionBora.visibility = VISIBLE

        if (MediaType.BORA.name == onairItem.media_type.uppercase(Locale.ROOT)) {
            selectedUiCircleButton(binding.landscapeTvSimpleOnairTvRadioOptionBora)
        } else {
            deselectedUiCircleButton(binding.landscapeTvSimpleOnairTvRadioOptionBora)
        }
    }

    // Hide Bora button
    private fun hideBora() {
        // Disables as well as hides both bora controls, so the INVISIBLE buttons cannot be
        // clicked.
        binding.btnBora.isEnabled = false
        binding.btnBora.visibility = INVISIBLE

        // landscape
        binding.landscapeTvSimpleOnairTvRadioOptionBora.isEnabled = false
        binding.landscapeTvSimpleOnairTvRadioOptionBora.visibility = INVISIBLE
    }

    // CC button
    private fun updateUiClosedCaption(onairItem: OnairItem) {
        // The image button is enabled, but visibility is set on its wrapping layout.
        binding.btnCc.isEnabled = true
        binding.btnCcLayout.visibility = VISIBLE

        if (MediaType.CC.name == onairItem.media_type.uppercase(Locale.ROOT)) {
            binding.btnCc.setImageDrawable(
                AppCompatResources.getDrawable(context, R.drawable.ic_cc_on_32)
            )
        } else {
            binding.btnCc.setImageDrawable(
                AppCompatResources.getDrawable(context, R.drawable.ic_cc_off_32)
            )
        }

        // landscape
        binding.landscapeTvSimpleOnairTvRadioOptionCc.visibility = VISIBLE

        // Only visibility and selection change for the landscape caption circle; its enabled state
        // is not touched here or in hideClosedCaption.
        if (MediaType.CC.name == onairItem.media_type.uppercase(Locale.ROOT)) {
            selectedUiCircleButton(binding.landscapeTvSimpleOnairTvRadioOptionCc)
        } else {
            deselectedUiCircleButton(binding.landscapeTvSimpleOnairTvRadioOptionCc)
        }
    }

    // Hide CC button
    private fun hideClosedCaption() {
        // Hides the wrapping layout and disables the portrait button.
        binding.btnCc.isEnabled = false
        binding.btnCcLayout.visibility = INVISIBLE

        // landscape
        binding.landscapeTvSimpleOnairTvRadioOptionCc.visibility = INVISIBLE
    }

    // channel logo
    private fun updateUiChannelLogo(onairItem: OnairItem) {
        // Both branches draw into the same landscape meta image view.
        ChannelLogoManager.getInstance().run {

            // G09 채널 그룹이면서 K_DD_INDIA 채널이 아닐 경우 로고 URL 사용
            if (ChannelGroup.G09.value == onairItem.channel_group &&
                Channel.K_DD_INDIA.channelCode != onairItem.channel_code
            ) {
                // For G09-group items, except the K_DD_INDIA channel code, the logo comes from the
                // item's image path; every other item is looked up by channel code.
                updateUiChannelLogoByUrl(
                    onairItem.image_path_channel_logo,
                    binding.landscapeIvMetaChannel
                )
            } else {
                updateUiChannelLogo(onairItem.channel_code, binding.landscapeIvMetaChannel)
            }

        }
    }

    // 심의 등급
    private fun updateUiDeliberationGrade(deliberationGrade: String) {
        // The view is set VISIBLE first and each grade branch sets its image; unknown or empty
        // grades hide it.
        binding.landscapeIvDeliberationGrade.visibility = VISIBLE
        when (deliberationGrade) {
            "전연령" -> {
                binding.landscapeIvDeliberationGrade.apply {
                    setImageResource(R.drawable.ic_deliberation_grade_a)
                    visibility = VISIBLE
                }
            }

            "7세 이상" -> {
                binding.landscapeIvDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_7)
            }

            "12세 이상" -> {
                binding.landscapeIvDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_12)
            }

            "15세 이상" -> {
                binding.landscapeIvDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_15)
            }

            "19세 이상" -> {
                binding.landscapeIvDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_19)
            }

            else -> {
                // Reached for unknown grades and for the empty string substituted for null.
                binding.landscapeIvDeliberationGrade.visibility = GONE
            }
        }
    }

    // 재방 분 류
    private fun updateUiRerunClassification(rerunClassification: String) {
        // Only these two values change the view; any other value leaves the mark as the previous
        // item set it.
        if (rerunClassification == "본방") {
            binding.landscapeIvRerunClassification.visibility = GONE
        } else if (rerunClassification == "재방") {
            binding.landscapeIvRerunClassification.setImageResource(R.drawable.ic_rerun_classification_re)
            binding.landscapeIvRerunClassification.visibility = VISIBLE
        }
    }

    // 프로그램 제목
    // 시간 설정
    private fun updateUiTitleAndTime(onairItem: OnairItem) {
        // The item's subtitle fills the title field, and both times are formatted by PlayerUtils.
        binding.landscapeTvMetaTitle.text = onairItem.subtitle
        binding.landscapeTvTimeStart.text = PlayerUtils.getFormattedTime(onairItem.time_start)
        binding.landscapeTvTimeEnd.text = PlayerUtils.getFormattedTime(onairItem.time_end)
    }

    // Channel 변경에 따른 UI 업데이트
    private fun updateUiLandscapeChannelType(type: SimpleOnairChannelType) {
        // Exactly one of the three circles is selected for TV, RADIO or NVOD. Other types change
        // nothing, so the previous selection stays.
        when (type) {
            SimpleOnairChannelType.TV -> {
                selectedUiCircleButton(binding.landscapeTvSimpleOnairTv)
                deselectedUiCircleButton(binding.landscapeTvSimpleOnairRadio)
                deselectedUiCircleButton(binding.landscapeTvSimpleOnairNvod)
            }

            SimpleOnairChannelType.RADIO -> {
                selectedUiCircleButton(binding.landscapeTvSimpleOnairRadio)
                deselectedUiCircleButton(binding.landscapeTvSimpleOnairTv)
                deselectedUiCircleButton(binding.landscapeTvSimpleOnairNvod)
            }

            SimpleOnairChannelType.NVOD -> {
                selectedUiCircleButton(binding.landscapeTvSimpleOnairNvod)
                deselectedUiCircleButton(binding.landscapeTvSimpleOnairTv)
                deselectedUiCircleButton(binding.landscapeTvSimpleOnairRadio)
            }

            else -> {
            }
        }
    }

    /**
     * TV and RADIO share one option panel, and NVOD has its own. An undefined type leaves both
     * panels as they were.
     */
    private fun updateLandscapeUi(onairItem: OnairItem) {
        getLandscapeChannelType(onairItem).run {
            when (this) {
                SimpleOnairChannelType.TV -> {
                    binding.landscapeClSimpleOnairTvRadioOptionRight.visibility = VISIBLE
                    binding.landscapeClSimpleOnairNvodOptionRight.visibility = INVISIBLE
                }

                SimpleOnairChannelType.RADIO -> {
                    binding.landscapeClSimpleOnairTvRadioOptionRight.visibility = VISIBLE
                    binding.landscapeClSimpleOnairNvodOptionRight.visibility = INVISIBLE
                }

                SimpleOnairChannelType.NVOD -> {
                    binding.landscapeClSimpleOnairTvRadioOptionRight.visibility = INVISIBLE
                    binding.landscapeClSimpleOnairNvodOptionRight.visibility = VISIBLE
                }

                else -> {}
            }
        }
    }

    // channel group -> channel type
    private fun getLandscapeChannelType(onairItem: OnairItem): SimpleOnairChannelType {
        // The group is uppercased with Locale.ROOT and then matched against the ChannelGroup
        // values. For example, the R01 value gives RADIO, and anything unlisted stays UNDEFINED.
        var type = SimpleOnairChannelType.UNDEFINED

        with(onairItem.channel_group.uppercase(Locale.ROOT)) {
            type = when (this) {
                // Seven groups, including LOCAL, all count as TV.
                ChannelGroup.G01.value,
                ChannelGroup.G02.value,
                ChannelGroup.G04.value,
                ChannelGroup.G03.value,
                ChannelGroup.G09.value,
                ChannelGroup.G10.value,
                ChannelGroup.LOCAL.value -> SimpleOnairChannelType.TV

                ChannelGroup.R01.value -> SimpleOnairChannelType.RADIO

                ChannelGroup.N01.value -> SimpleOnairChannelType.NVOD

                else -> SimpleOnairChannelType.UNDEFINED
            }
        }

        return type
    }

    // 빈 채널 버튼 tint 설정
    private fun deselectedUiCircleButton(button: Button) {
        // The Button overloads clear the background tint so the drawable shows its own colours,
        // and they also set isSelected. The overload is picked by the view's declared type.
        button.backgroundTintList = null
        button.background =
            ContextCompat.getDrawable(context, R.drawable.simple_onair_rounded_circle)
        button.setTextColor(ContextCompat.getColor(context, R.color.white))
        button.isSelected = false
    }

    /**
     * The selected style is a white circle with black text, and the button is marked selected.
     */
    private fun selectedUiCircleButton(button: Button) {
        button.backgroundTintList = null
        button.background =
            ContextCompat.getDrawable(context, R.drawable.simple_onair_rounded_circle_white)
        button.setTextColor(ContextCompat.getColor(context, R.color.black))
        button.isSelected = true
    }

    /**
     * The TextView overloads only swap background and text colour; tint and selected state are
     * left unchanged.
     */
    private fun deselectedUiCircleButton(textView: TextView) {
        textView.background =
            ContextCompat.getDrawable(context, R.drawable.simple_onair_rounded_circle)
        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    private fun selectedUiCircleButton(textView: TextView) {
        textView.background =
            ContextCompat.getDrawable(context, R.drawable.simple_onair_rounded_circle_white)
        textView.setTextColor(ContextCompat.getColor(context, R.color.black))
    }
    // 슬라이더 톤 설정
    private fun updateUiSeekBar() {
        // Restyles only a visible seekbar. Orientation is read from the view model, which already
        // holds the value being delivered when this runs from the orientation observer.
        binding.seekbar.run {
            if (this.visibility == VISIBLE) {
                // Landscape drops the container background and adds 6 dp of horizontal padding;
                // portrait uses the gradient background and no padding.
                if (mViewModel.orientation.value == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.containerSeekbar.background = null

                    val pad: Int = context.fromDpToPixelAsInt(6.0f)
                    this.setPadding(pad, 0, pad, 0)
                } else {
                    binding.containerSeekbar.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.onair_seekbar_background_gradient
                        )

                    this.setPadding(0, 0, 0, 0)
                }
            }

            // Runs even when the seekbar is hidden, so the view is always redrawn.
            this.invalidate()
        }
    }

    /**
     * Passing null detaches the current listener; later exit and bora clicks then notify no one.
     */
    fun setOnControlsClickListener(listener: OnControlsClickListener?) {
        mListener = listener
    }

    /**
     * Callbacks for the host. onClickBora receives the view model's current item, which may be
     * null, and onClickExit fires from either landscape exit button.
     */
    interface OnControlsClickListener {
        fun onClickBora(onairItem: OnairItem?)
        fun onClickExit()
    }
}
