/*
 * Builds the on-air player's control overlay as a custom view. It inflates its layout and caches
 * the child views into public fields. After bind() runs, it mirrors the view model's LiveData onto
 * those views and sends button taps back to the view model and to an optional
 * OnControlsClickListener. The current on-air item decides which optional buttons appear and what
 * the landscape metadata shows. Orientation switches padding, landscape-only controls and seek bar
 * styling. Showing and hiding the overlay goes through showControls/hideControls, and a delayed
 * auto-hide runnable is cancelled by each of them.
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.jwplayer.pub.api.JWPlayer

import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.domain.enumeration.ChannelGroup
import kr.co.branetor.domain.enumeration.MediaType
import kr.co.branetor.domain.model.mapper.OnairItem
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.cast.KMediaRouteButton
import kr.co.branetor.kplayer.databinding.ViewOnairPlayerControlsBinding
import kr.co.branetor.kplayer.presentation.widget.player.base.BasePlayerControls
import kr.co.branetor.kplayer.presentation.widget.toast.KToast
import kr.co.branetor.kplayer.s3.ChannelLogoManager
import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel
import kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel
import kr.co.branetor.utility.ConvertUtils
import kr.co.branetor.utility.PlayerUtils

/**
 * Call bind() before any public update method: updateUiSeekBar, updateUiTimeContainer and
 * updateUiToggleTimeshift read mViewModel directly. Only toggleControls checks whether it has been
 * set.
 */
class OnairPlayerControls(
    context: Context,
    attrs: AttributeSet? = null
) : BasePlayerControls(context, attrs) {

    /**
     * Inflating with attachToParent = true makes the layout's views children of this view. Because
     * this initializer comes before init, the binding exists when initView runs.
     */
    private val binding = ViewOnairPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned only in bindObserver. Until then, any direct read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: OnairPlayerControlsViewModel

    /**
     * Stored by bind(). Nothing else in this class reads it.
     */
    lateinit var mPlayer: JWPlayer

    /**
     * Last progress the user dragged to. It is kept so that onStopTrackingTouch can send the final
     * seek with the value from the last drag event.
     */
    private var seekBarProgress = 0

    /**
     * A single shared instance, so removeCallbacks can cancel exactly the auto-hide that
     * toggleControls posted.
     */
    private val hideControlsRunnable = Runnable { hideControls() }

    /**
     * All view fields below are filled from the binding in initView during construction, so they
     * are usable once the constructor returns.
     */
    lateinit var container: ConstraintLayout
    lateinit var containerContent: ConstraintLayout
    lateinit var containerAd: ConstraintLayout
    lateinit var containerHalfLeft: ConstraintLayout

    lateinit var adProgressBar: ProgressBar
    lateinit var adSkip: Button
    lateinit var adLearnMore: Button

    lateinit var contentSeekBarContainer: LinearLayout
    lateinit var contentSeekBar: KSeekBar
    // Meta
    var mChannelLogoManager: ChannelLogoManager? = null
    lateinit var landscapeContainerMeta: LinearLayout
    lateinit var landscapeMetaProgramTitle: TextView
    lateinit var landscapeMetaTimeStart: TextView
    lateinit var landscapeMetaTimeEnd: TextView
    lateinit var landscapeMetaChannelLogo: ImageView
    lateinit var landscapeMetaDeliberationGrade: ImageView
    lateinit var landscapeMetaRerunClassification: ImageView

    lateinit var toggleGooglecast: KMediaRouteButton
    lateinit var toggleChat: ImageButton
    lateinit var toggleBora: ImageButton
    lateinit var toggleClosedCaption: ImageButton
    lateinit var btnSetting: ImageButton

    lateinit var togglePlay: ImageButton
    lateinit var timeshiftOnTimeCenter: TextView

    lateinit var toggleFullscreen: ImageButton
    lateinit var toggleTimeshift: ImageButton

    lateinit var btnDropdown: ImageButton
    lateinit var landscapeToggleLock: ImageButton
    // Seekbar time
    lateinit var containerTimeshiftOffTime: LinearLayout
    lateinit var timeshiftOffCircle: ImageView
    lateinit var timeshiftOffRealtime: TextView
    lateinit var containerTimeshiftOnTime: LinearLayout
    lateinit var timeshiftOnCurrentTime: TextView
    lateinit var timeshiftOnTimeDivider: TextView
    lateinit var timeshiftOnTimeEnd: TextView

    /**
     * Every call site uses a safe call, so with no listener the taps still reach the view model,
     * and only the outside callback is skipped.
     */
    var mOnControlsClickListener: OnControlsClickListener? = null

    /**
     * initSeekBar must follow initView because it styles contentSeekBar, which initView assigns.
     */
    init {
        initView()
        initSeekBar()
    }

    private fun initView() {
        container = binding.layout
        containerContent = binding.layoutContent
        containerAd = binding.layoutAd
        containerHalfLeft = binding.containerHalfLeft
        adProgressBar = binding.adProgress
        adSkip = binding.skipButton
        adLearnMore = binding.learnMore
        contentSeekBarContainer = binding.containerSeekbar
        contentSeekBar = binding.seekbar
        btnDropdown = binding.btnDropdown
        landscapeContainerMeta = binding.landscapeContainerMeta
        landscapeMetaProgramTitle = binding.landscapeTvMetaTitle
        landscapeMetaTimeStart = binding.landscapeTvTimeStart
        landscapeMetaTimeEnd = binding.landscapeTvTimeEnd
        landscapeMetaChannelLogo = binding.landscapeIvMetaChannel
        landscapeMetaDeliberationGrade = binding.landscapeIvDeliberationGrade
        landscapeMetaRerunClassification = binding.landscapeIvRerunClassification
        toggleGooglecast = binding.btnGooglecast
        toggleChat = binding.btnChat
        toggleBora = binding.btnBora
        toggleClosedCaption = binding.btnCc
        btnSetting = binding.btnSetting
        togglePlay = binding.playPauseToggle
        timeshiftOnTimeCenter = binding.tvTimeshiftOnTimeCenter
        landscapeToggleLock = binding.landscapeLockToggle
        containerTimeshiftOffTime = binding.containerTimeshiftOffTime
        timeshiftOffCircle = binding.ivTimeshiftOffTime
        timeshiftOffRealtime = binding.tvTimeshiftOffTime
        containerTimeshiftOnTime = binding.containerTimeshiftOnTime
        timeshiftOnCurrentTime = binding.tvTimeshiftOnTimeStart
        timeshiftOnTimeDivider = binding.tvTimeshiftOnTimeDivider
        timeshiftOnTimeEnd = binding.tvTimeshiftOnTimeEnd
        toggleFullscreen = binding.fullscreenToggle
        toggleTimeshift = binding.timeshiftToggle
    }

    /**
     * The seek bar starts with no padding, a hidden thumb and input disabled. updateUiSeekBar
     * later turns the thumb and input on only while timeshift is active.
     */
    private fun initSeekBar() {
        contentSeekBar.setPadding(0, 0, 0, 0)
        contentSeekBar.progressDrawable = AppCompatResources.getDrawable(context, R.drawable.onair_seekbar)
        contentSeekBar.thumb = AppCompatResources.getDrawable(context, R.drawable.onair_seekbar_progress_thumb)
        // mutate() gives this seek bar its own drawable state, so setting alpha to 0 does not
        // change other views that share the same thumb resource.
        contentSeekBar.thumb.mutate().alpha = 0
        contentSeekBar.isEnabled = false
    }

    override fun toggleControls() {
        // removeCallbacks drops only the 3000 ms auto-hide posted below. The handler is null while
        // the view is detached, so the call is skipped then.
        binding.root.handler?.removeCallbacks(hideControlsRunnable)
        // Before bind() nothing else happens: the pending auto-hide is cancelled and the tap is
        // ignored.
        if (!::mViewModel.isInitialized) {
            return
        }

        // In landscape with chat open, a tap closes chat through the chat button's own click
        // handler, which also informs the view model and listener. The controls are not shown in
        // this case.
        if (mViewModel.orientation.value == Configuration.ORIENTATION_LANDSCAPE && mViewModel.isChat.value == true) {
            toggleChat.performClick()
            return
        }

        // The container's visibility is the toggle state. hideControls leaves it INVISIBLE, so any
        // non-VISIBLE value takes the show branch.
        if (container.visibility == VISIBLE) {
            hideControls()
        } else {
            // While the cast anti-touch overlay is shown, the controls can still be hidden but not
            // shown again.
            if (binding.clAntiTouch.visibility == View.VISIBLE) {
                return
            }
            showControls()
            // Only this path schedules the auto-hide. Controls shown through showControls directly
            // stay up until something hides them.
            binding.root.handler?.postDelayed(hideControlsRunnable, 3000L)
        }
    }

    override fun showControls() {
        // Cancelling first stops an older pending auto-hide from hiding controls that were just
        // shown again.
        binding.root.handler?.removeCallbacks(hideControlsRunnable)
        container.visibility = VISIBLE
    }

    override fun hideControls() {
        binding.root.handler?.removeCallbacks(hideControlsRunnable)
        // INVISIBLE rather than GONE keeps the container's layout space, so the video area does
        // not reflow when the controls toggle.
        container.visibility = INVISIBLE
    }

    /**
     * The cast throws ClassCastException if any other BasePlayerControlViewModel subtype is
     * passed. The order is player, then observers, then click listeners.
     */
    override fun bind(player: JWPlayer, viewModel: BasePlayerControlViewModel, lifecycleOwner: LifecycleOwner) {
        bindPlayer(player)
        bindObserver(viewModel as OnairPlayerControlsViewModel, lifecycleOwner)
        bindListener(viewModel)
    }

    private fun bindPlayer(player: JWPlayer) {
        mPlayer = player
    }

    private fun bindObserver(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        // Set before any observer is registered, because observers can run once they are attached
        // and the orientation observer calls updateUiSeekBar, which reads mViewModel.
        mViewModel = viewModel
        observeTimeshiftCurrentTime(viewModel, lifecycleOwner)
        observeLandscapeLock(viewModel, lifecycleOwner)
        viewModel.adProgressPercentage.observe(lifecycleOwner) {
            // A null percentage leaves the bar at its last progress instead of resetting it.
            if (it != null) {
                adProgressBar.progress = it
            }
        }
        viewModel.isAdProgressVisible.observe(lifecycleOwner) {
            adProgressBar.visibility = if (it) VISIBLE else GONE
        }
        viewModel.skipOffsetCountdown.observe(lifecycleOwner) {
            adSkip.text = it
        }
        viewModel.isSkipButtonEnabled.observe(lifecycleOwner) {
            if (it != null) {
                adSkip.isEnabled = it
            }
        }
        viewModel.isSkipButtonVisible.observe(lifecycleOwner) {
            adSkip.visibility = if (it) VISIBLE else GONE
        }
        viewModel.isLearnMoreVisible.observe(lifecycleOwner) {
            adLearnMore.visibility = if (it) VISIBLE else GONE
        }
        viewModel.isSeekbarVisible.observe(lifecycleOwner) {
            contentSeekBar.visibility = if (it) VISIBLE else GONE
        }
        observeCurrentOnairItem(viewModel, lifecycleOwner)
        observePlayAndPause(viewModel, lifecycleOwner)
        observeFullscreen(viewModel, lifecycleOwner)
        observeOrientation(viewModel, lifecycleOwner)
        observePlayToggleVisible(viewModel, lifecycleOwner)
        observeChat(viewModel, lifecycleOwner)
        observeClosedCaption(viewModel, lifecycleOwner)
        observeBora(viewModel, lifecycleOwner)
    }

    private fun observeCurrentOnairItem(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        // Each new item recomputes the timeshift, bora, caption and setting buttons, the channel
        // logo and all landscape metadata, so stale values from the previous program are
        // overwritten.
        viewModel.currentOnairItem.observe(lifecycleOwner) {
            updateUiTimeshift(it)
            updateUiBora(it)
            updateUiClosedCaption(it)
            updateUiSetting(it)
            updateUiLandscapeMetaChannelLogo(it)
            // A null grade becomes "", which matches no grade literal and so hides the grade icon.
            updateUiLandscapeMetaDeliberationGrade(it.deliberation_grade ?: "")
            // A null classification becomes "", which is not the rerun value and hides the icon.
            updateUiLandscapeMetaRerunClassification(it.rerun_classification ?: "")
            landscapeMetaProgramTitle.text = it.subtitle
            // time_start and time_end are read as HHmm strings, for example "2130" shows as
            // "21:30".
            landscapeMetaTimeStart.text = getFormattedTime(it.time_start)
            landscapeMetaTimeEnd.text = getFormattedTime(it.time_end)
        }
    }

    private fun updateUiSetting(onairItem: OnairItem) {
        // The setting button is shown and enabled only for the K_1TV and K_2TV channel codes. Any
        // other code, including an unknown one, disables it and removes it from the layout.
        if (Channel.K_1TV.channelCode != onairItem.channel_code && Channel.K_2TV.channelCode != onairItem.channel_code) {
            hideSetting()
        } else {
            showSetting()
        }
    }

    private fun showSetting() {
        btnSetting.isEnabled = true
        btnSetting.visibility = VISIBLE
    }

    private fun hideSetting() {
        btnSetting.isEnabled = false
        btnSetting.visibility = GONE
    }

    private fun updateUiLandscapeMetaChannelLogo(onairItem: OnairItem) {
        // The logo manager is fetched lazily on first use and reused for later items and
        // rotations.
        if (mChannelLogoManager == null) {
            mChannelLogoManager = ChannelLogoManager.getInstance()
        }
        // Items in group G09 load their logo from the item's own image URL, except K_DD_INDIA.
        // That channel, like every other group, resolves its logo by channel code.
        if (ChannelGroup.G09.value == onairItem.channel_group && Channel.K_DD_INDIA.channelCode != onairItem.channel_code) {
            mChannelLogoManager?.updateUiChannelLogoByUrl(onairItem.image_path_channel_logo, landscapeMetaChannelLogo)
        } else {
            mChannelLogoManager?.updateUiChannelLogo(onairItem.channel_code, landscapeMetaChannelLogo)
        }
    }

    private fun updateUiLandscapeMetaDeliberationGrade(deliberationGrade: String) {
        // Exactly five string literals map to five grade icons. Any other value, including "",
        // takes the else branch and sets the view to GONE, so the metadata row closes the gap.
        when (deliberationGrade) {
            "\uc804\uc5f0\ub839" -> landscapeMetaDeliberationGrade.apply {
                setImageResource(R.drawable.ic_deliberation_grade_a)
                visibility = VISIBLE
            }
            "7\uc138 \uc774\uc0c1" -> landscapeMetaDeliberationGrade.apply {
                setImageResource(R.drawable.ic_deliberation_grade_7)
                visibility = VISIBLE
            }
            "12\uc138 \uc774\uc0c1" -> landscapeMetaDeliberationGrade.apply {
                setImageResource(R.drawable.ic_deliberation_grade_12)
                visibility = VISIBLE
            }
            "15\uc138 \uc774\uc0c1" -> landscapeMetaDeliberationGrade.apply {
                setImageResource(R.drawable.ic_deliberation_grade_15)
                visibility = VISIBLE
            }
            "19\uc138 \uc774\uc0c1" -> landscapeMetaDeliberationGrade.apply {
                setImageResource(R.drawable.ic_deliberation_grade_19)
                visibility = VISIBLE
            }
            else -> landscapeMetaDeliberationGrade.visibility = GONE
        }
    }

    /**
     * Only the rerun value shows the icon. Any other value hides it.
     */
    private fun updateUiLandscapeMetaRerunClassification(rerunClassification: String) {
        when (rerunClassification) {
            "\uc7ac\ubc29" -> landscapeMetaRerunClassification.apply {
                setImageResource(R.drawable.ic_rerun_classification_re)
                visibility = VISIBLE
            }
            "\ubcf8\ubc29" -> landscapeMetaRerunClassification.visibility = GONE
            else -> landscapeMetaRerunClassification.visibility = GONE
        }
    }

    private fun getFormattedTime(time: String): String {
        // At least four characters are needed for substring(2, 4). Shorter input such as "930" or
        // "" yields "00:00". Characters after the fourth, as in "213000", are ignored, giving
        // "21:30".
        return if (time.length > 3) {
            val hour = time.substring(0, 2)
            val minute = time.substring(2, 4)
            String.format("%s:%s", hour, minute)
        } else {
            "00:00"
        }
    }

    private fun observePlayAndPause(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        // true shows the play drawable and false shows the pause drawable. The flag's meaning
        // comes from the view model.
        viewModel.isPlayIcon.observe(lifecycleOwner) {
            togglePlay.setImageDrawable(
                if (it) AppCompatResources.getDrawable(context, R.drawable.ico_player_play)
                else AppCompatResources.getDrawable(context, R.drawable.ico_player_pause)
            )
        }
    }

    private fun observeFullscreen(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        // true shows the exit-fullscreen drawable and false the enter-fullscreen one.
        viewModel.isFullscreen.observe(lifecycleOwner) {
            toggleFullscreen.setImageDrawable(
                if (it) AppCompatResources.getDrawable(context, R.drawable.ico_fullscreen_not)
                else AppCompatResources.getDrawable(context, R.drawable.ico_fullscreen)
            )
        }
    }

    private fun observeOrientation(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.orientation.observe(lifecycleOwner) {
            // Values other than portrait or landscape, such as ORIENTATION_UNDEFINED, are ignored
            // and the current layout is kept.
            if (it == Configuration.ORIENTATION_PORTRAIT || it == Configuration.ORIENTATION_LANDSCAPE) {
                updateUiLayout(it)
                updateUiControls(it)
                // The logo is reloaded for the current item on each rotation. Nothing is done if
                // no item has arrived yet.
                viewModel.currentOnairItem.value?.let { onairItem ->
                    updateUiLandscapeMetaChannelLogo(onairItem)
                }
                updateUiSeekBar()
                // Runs last, so leaving landscape clears the lock after the landscape-only lock
                // button has already been hidden.
                updateUiLandscapeLock(it, viewModel)
            }
        }
    }

    private fun updateUiLandscapeLock(orientation: Int, viewModel: OnairPlayerControlsViewModel) {
        // The lock only exists in landscape. Any other orientation deselects the button and
        // reports false to the view model.
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            landscapeToggleLock.isSelected = false
            viewModel.toggleLandscapeLock(false)
        }
    }

    private fun updateUiLayout(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape adds 24 dp of padding on every side. Portrait uses zero padding.
            container.setPadding(
                ConvertUtils.fromDpToPixelAsInt(context, 24.0f),
                ConvertUtils.fromDpToPixelAsInt(context, 24.0f),
                ConvertUtils.fromDpToPixelAsInt(context, 24.0f),
                ConvertUtils.fromDpToPixelAsInt(context, 24.0f)
            )
        } else {
            container.setPadding(
                ConvertUtils.fromDpToPixelAsInt(context, 0f),
                ConvertUtils.fromDpToPixelAsInt(context, 0f),
                ConvertUtils.fromDpToPixelAsInt(context, 0f),
                ConvertUtils.fromDpToPixelAsInt(context, 0f)
            )
        }
        // requestLayout makes the new padding apply on the next layout pass.
        container.requestLayout()
    }

    private fun updateUiControls(orientation: Int) {
        // Chat, the metadata row and the lock button exist only in landscape. In portrait they are
        // GONE.
        toggleChat.visibility = if (orientation == Configuration.ORIENTATION_LANDSCAPE) VISIBLE else GONE
        landscapeContainerMeta.visibility = if (orientation == Configuration.ORIENTATION_LANDSCAPE) VISIBLE else GONE
        landscapeToggleLock.visibility = if (orientation == Configuration.ORIENTATION_LANDSCAPE) VISIBLE else GONE
    }

    private fun observePlayToggleVisible(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.isPlayToggleVisible.observe(lifecycleOwner) {
            togglePlay.visibility = if (it) VISIBLE else GONE
        }
    }

    private fun observeClosedCaption(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.closedCaption.observe(lifecycleOwner) {
            toggleClosedCaption.setImageDrawable(
                if (it) AppCompatResources.getDrawable(context, R.drawable.ico_cc_on)
                else AppCompatResources.getDrawable(context, R.drawable.ico_cc_off)
            )
        }
    }

    private fun observeChat(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.isChat.observe(lifecycleOwner) {
            toggleChat.setImageDrawable(
                if (it) AppCompatResources.getDrawable(context, R.drawable.ico_message_on)
                else AppCompatResources.getDrawable(context, R.drawable.ico_message_off)
            )
            // Visibility is reapplied here so that a chat state change cannot reveal the chat
            // button in portrait.
            toggleChat.visibility = if (viewModel.orientation.value == Configuration.ORIENTATION_LANDSCAPE) VISIBLE else GONE
        }
    }

    private fun observeBora(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.isBora.observe(lifecycleOwner) {
            toggleBora.setImageDrawable(
                if (it) AppCompatResources.getDrawable(context, R.drawable.ico_new_bora_on)
                else AppCompatResources.getDrawable(context, R.drawable.ico_new_bora_off)
            )
        }
    }

    private fun observeTimeshiftCurrentTime(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.timeshiftCurrentTime.observe(lifecycleOwner) { timeshiftCurrentTime ->
            val formattedString = PlayerUtils.getFormattedTextAtOnairSeekBar(timeshiftCurrentTime)
            // The same text feeds the time under the bar and the centre label, which is only
            // visible while the user drags.
            timeshiftOnCurrentTime.text = formattedString
            timeshiftOnTimeCenter.text = formattedString
            // The spoken description comes from a separate PlayerUtils formatter, so screen
            // readers get a different text than the visible one.
            timeshiftOnCurrentTime.contentDescription = PlayerUtils.getAccessibilityTextAtOnairSeekBar(timeshiftCurrentTime)
        }
    }

    private fun observeLandscapeLock(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.isLandscapeLockButtonSelected.observe(lifecycleOwner) {
            landscapeToggleLock.isSelected = it
            // While locked, the content container turns INVISIBLE. Its space is kept, so unlocking
            // restores the layout without reflow.
            if (it) {
                landscapeToggleLock.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_lock))
                containerContent.visibility = INVISIBLE
            } else {
                landscapeToggleLock.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_unlock))
                containerContent.visibility = VISIBLE
            }
        }
    }

    /**
     * Both toast methods only show a fixed string resource. They do not change timeshift state.
     */
    fun showUiTimeshiftToastOn() {
        val text = context.getString(R.string.toast_timeshift_on)
        KToast.show(context, text)
    }

    fun showUiTimeshiftToastOff() {
        val text = context.getString(R.string.toast_timeshift_off)
        KToast.show(context, text)
    }

    /**
     * A null isTimeshift counts as off. This reads mViewModel, so it must run after bind().
     */
    fun updateUiToggleTimeshift() {
        toggleTimeshift.setImageDrawable(
            if (mViewModel.isTimeshift.value == true) AppCompatResources.getDrawable(context, R.drawable.ico_timeshift_on)
            else AppCompatResources.getDrawable(context, R.drawable.ico_timeshift_off)
        )
    }

    /**
     * Dropdown, ad and content listeners are attached once, during bind().
     */
    private fun bindListener(viewModel: OnairPlayerControlsViewModel) {
        listenDropdown(viewModel)
        listenRelatedAd(viewModel)
        listenRelatedContent(viewModel)
    }

    private fun listenRelatedAd(viewModel: OnairPlayerControlsViewModel) { // 광고 관련 리스너 모음
        listenAdSkip(viewModel)
        listenAdLearnMore(viewModel)
    }

    private fun listenRelatedContent(viewModel: OnairPlayerControlsViewModel) { // 컨텐츠 관련 리스너 모음
        listenGoogleCast(viewModel)
        listenChatOnOff(viewModel)
        listenBoraOnOff(viewModel)
        listenClosedCaptionOnOff(viewModel)
        listenTimeshiftOnOff(viewModel)
        listenFullscreenOnOff(viewModel)
        listenSeekBarChange(viewModel)
        listenSeekBarDraw(viewModel)
        listenLandscapeToggleLock(viewModel)
        listenSetting(viewModel)
    }

    private fun listenAdSkip(viewModel: OnairPlayerControlsViewModel) {
        adSkip.setOnClickListener {
            viewModel.skipAd()
        }
    }

    private fun listenAdLearnMore(viewModel: OnairPlayerControlsViewModel) {
        adLearnMore.setOnClickListener {
            viewModel.openAdClickthrough()
        }
    }

    private fun listenLandscapeToggleLock(viewModel: OnairPlayerControlsViewModel) {
        // The selection is flipped on the view itself first, so the view model and the listener
        // both receive the new state.
        landscapeToggleLock.setOnClickListener {
            KBSPlusApplication.logEvent("btn_screenlock")
            it.isSelected = !it.isSelected
            viewModel.toggleLandscapeLock(it.isSelected)
            mOnControlsClickListener?.onClickLandscapeLock(it.isSelected)
        }
    }

    private fun listenSetting(viewModel: OnairPlayerControlsViewModel) {
        btnSetting.setOnClickListener {
            mOnControlsClickListener?.onClickSetting()
        }
    }

    private fun listenSeekBarChange(viewModel: OnairPlayerControlsViewModel) {
        contentSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only drags by the user start a seek. Programmatic progress updates are ignored. For
            // example, progress 37 sends seek(0.37, false) while dragging.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    seekBarProgress = progress
                    val seek = seekBarProgress / 100.0
                    viewModel.updatePlayToggleVisible(false)
                    viewModel.seek(seek, false)
                }
            }

            // Starting a drag cancels the auto-hide, so the controls stay up for the whole drag,
            // and the centre time label appears.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                binding.root.handler.removeCallbacks(hideControlsRunnable)
                viewModel.updatePlayToggleVisible(false)
                timeshiftOnTimeCenter.visibility = VISIBLE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                timeshiftOnTimeCenter.visibility = INVISIBLE
                hideControls()
                // The release sends seek with true, using the last dragged value, only while
                // timeshift is on. Otherwise only the drag-time seeks with false are sent.
                if (viewModel.isTimeshift.value == true) {
                    viewModel.seek(seekBarProgress / 100.0, true)
                }
            }
        })
    }

    private fun listenSeekBarDraw(viewModel: OnairPlayerControlsViewModel) {
        // The draw listener calls drawCircle each time the seek bar draws, so the marker dots are
        // repainted with it.
        contentSeekBar.setOnDrawListener(KSeekBar.OnDrawListener { seekBar, canvas ->
            drawCircle(seekBar, canvas)
        })
    }

    private fun listenFullscreenOnOff(viewModel: OnairPlayerControlsViewModel) {
        // Only the view model is told. This class never calls onClickFullscreen on the listener.
        toggleFullscreen.setOnClickListener {
            viewModel.toggleFullscreen()
        }
    }

    private fun listenTimeshiftOnOff(viewModel: OnairPlayerControlsViewModel) {
        // Timeshift and captions exclude each other. Any tap here deselects captions and sends
        // false for them, whether timeshift was just turned on or off.
        toggleTimeshift.setOnClickListener {
            KBSPlusApplication.logEvent("btn_timeshift")
            it.isSelected = !it.isSelected
            viewModel.onClickTimeshift(it.isSelected)
            toggleClosedCaption.isSelected = false
            viewModel.updateClosedCaption(false)
        }
    }

    private fun listenClosedCaptionOnOff(viewModel: OnairPlayerControlsViewModel) {
        // Mirror of the timeshift handler: any caption tap deselects timeshift and sends false for
        // it.
        toggleClosedCaption.setOnClickListener {
            it.isSelected = !it.isSelected
            viewModel.onClickClosedCaption(it.isSelected)
            toggleTimeshift.isSelected = false
            viewModel.updateTimeshift(false)
        }
    }

    private fun listenBoraOnOff(viewModel: OnairPlayerControlsViewModel) {
        toggleBora.setOnClickListener {
            it.isSelected = !it.isSelected
            viewModel.onClickBora(it.isSelected)
            // The current item may be null if none has arrived. The listener receives it as-is.
            mOnControlsClickListener?.onClickBora(viewModel.currentOnairItem.value)
        }
    }

    private fun listenChatOnOff(viewModel: OnairPlayerControlsViewModel) {
        toggleChat.setOnClickListener {
            KBSPlusApplication.logEvent("btn_chat")
            it.isSelected = !it.isSelected
            // Opening chat hides the controls so they do not cover the chat. Closing chat leaves
            // them as they are.
            if (it.isSelected) {
                hideControls()
            }
            viewModel.onClickChatLandscape(it.isSelected)
            mOnControlsClickListener?.onClickChatLandscape(it.isSelected)
        }
    }

    private fun listenDropdown(viewModel: OnairPlayerControlsViewModel) {
        btnDropdown.setOnClickListener {
            KBSPlusApplication.logEvent("btn_miniscreen")
            // The dropdown state lives only in the button's selection. This class passes it to the
            // listener and does not send it to the view model.
            it.isSelected = !it.isSelected
            mOnControlsClickListener?.onClickDropDown(it.isSelected)
        }
    }

    private fun listenGoogleCast(viewModel: OnairPlayerControlsViewModel) {
        // This listener only records the "btn_cast" event.
        toggleGooglecast.setOnClickListener {
            KBSPlusApplication.logEvent("btn_cast")
        }
    }

    private fun updateUiClosedCaption(onairItem: OnairItem) {
        // 자막 노출 가능 여부에 따라 교체
        if (onairItem.ui_config.closed_caption) {
            showClosedCaption()
            toggleClosedCaption.setImageDrawable(
                if (MediaType.CC.name == onairItem.media_type.uppercase()) AppCompatResources.getDrawable(context, R.drawable.ico_cc_on)
                else AppCompatResources.getDrawable(context, R.drawable.ico_cc_off)
            )
        } else {
            hideClosedCaption()
        }
    }

    private fun showClosedCaption() {
        toggleClosedCaption.isEnabled = true
        toggleClosedCaption.visibility = VISIBLE
    }

    private fun hideClosedCaption() {
        toggleClosedCaption.isEnabled = false
        toggleClosedCaption.visibility = GONE
    }

    private fun updateUiBora(onairItem: OnairItem) {
        // 보라 시도 가능 여부에 따라 교체
        if (onairItem.ui_config.bora) {
            showBora()
            toggleBora.setImageDrawable(
                if (MediaType.BORA.name == onairItem.media_type.uppercase()) AppCompatResources.getDrawable(context, R.drawable.ico_new_bora_on)
                else AppCompatResources.getDrawable(context, R.drawable.ico_new_bora_off)
            )
        } else {
            hideBora()
        }
    }

    private fun showBora() {
        toggleBora.isEnabled = true
        toggleBora.visibility = VISIBLE
    }

    private fun hideBora() {
        toggleBora.isEnabled = false
        toggleBora.visibility = GONE
    }

    private fun updateUiTimeshift(onairItem: OnairItem) {
        // 타임시프트 가능 여부에 따라 교체
        if (onairItem.ui_config.timeshift) {
            showTimeshift()
        } else {
            hideTimeshift()
        }
    }

    private fun showTimeshift() {
        toggleTimeshift.isEnabled = true
        toggleTimeshift.visibility = VISIBLE
    }

    private fun hideTimeshift() {
        toggleTimeshift.isEnabled = false
        toggleTimeshift.visibility = INVISIBLE
    }

    fun updateUiSeekBar() {
        // Styling applies only while the bar is visible. invalidate still runs in every case so
        // the marker dots are redrawn.
        if (contentSeekBar.visibility == VISIBLE) {
            // Portrait uses the gradient background and no padding. Landscape removes the
            // background and adds 6 dp of horizontal padding.
            if (mViewModel.orientation.value != Configuration.ORIENTATION_LANDSCAPE) {
                contentSeekBarContainer.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.onair_seekbar_background_gradient
                )
                contentSeekBar.setPadding(0, 0, 0, 0)
            } else {
                contentSeekBarContainer.background = null
                contentSeekBar.setPadding(
                    ConvertUtils.fromDpToPixelAsInt(context, 6.0f), 0, ConvertUtils.fromDpToPixelAsInt(
                        context,
                        6.0f
                    ), 0
                )
            }
            // With timeshift on, the thumb is fully opaque (alpha 255) and dragging is allowed.
            // Otherwise it is transparent (alpha 0) and the bar ignores touch.
            if (mViewModel.isTimeshift.value == true) {
                contentSeekBar.thumb.mutate().alpha = 255
                contentSeekBar.isEnabled = true
            } else {
                contentSeekBar.thumb.mutate().alpha = 0
                contentSeekBar.isEnabled = false
            }
        }
        contentSeekBar.invalidate()
    }

    fun updateUiTimeContainer() {
        // Exactly one of the two time containers is visible. Both stay INVISIBLE rather than GONE,
        // so the row keeps its size when switching.
        if (mViewModel.isTimeshift.value == true) {
            containerTimeshiftOffTime.visibility = INVISIBLE
            containerTimeshiftOnTime.visibility = VISIBLE
        } else {
            containerTimeshiftOffTime.visibility = VISIBLE
            containerTimeshiftOnTime.visibility = INVISIBLE
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    // Draws marker dots at 25%, 50% and 75% of the seek bar track
    internal fun drawCircle(seekBar: SeekBar, canvas: Canvas) {
        // For example, a 1000 px wide bar with 20 px padding on each side gives width 960. With
        // radius 4 px, the dots are centred at x 236, 476 and 716, and y is half the view height.
        val width = (seekBar.width - seekBar.paddingRight - seekBar.paddingLeft).toFloat().toDouble()
        val yAxis = seekBar.height / 2 + 0f
        val radius = ConvertUtils.fromDpToPixelAsFloat(context, 2.0f)
        // A new Paint is made on each draw call, filled white.
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#FFFFFF")
        canvas.drawCircle(
            (0.25 * width).toFloat() - radius,
            yAxis, radius, paint
        )
        canvas.drawCircle(
            (0.5 * width).toFloat() - radius,
            yAxis, radius, paint
        )
        canvas.drawCircle(
            (0.75 * width).toFloat() - radius,
            yAxis, radius, paint
        )
    }

    /**
     * The anti-touch layer also stops toggleControls from showing the controls while it is
     * visible.
     */
    fun showCastModeAntiTouch(isShow: Boolean) {
        if (isShow) {
            binding.clAntiTouch.visibility = View.VISIBLE
        } else {
            binding.clAntiTouch.visibility = View.GONE
        }
    }

    /**
     * Passing null removes the current listener.
     */
    fun setOnControlsClickListener(listener: OnControlsClickListener?) {
        mOnControlsClickListener = listener
    }

    /**
     * All callbacks run on the click that causes them, after the view model has been updated,
     * except onClickFullscreen, which this class never calls.
     */
    interface OnControlsClickListener {
        fun onClickDropDown(isDropDown: Boolean)
        fun onClickFullscreen(orientation: Int)
        fun onClickChatLandscape(isChat: Boolean)
        fun onClickLandscapeLock(isSelected: Boolean)
        fun onClickBora(onairItem: OnairItem?)
        fun onClickSetting()
    }
}
