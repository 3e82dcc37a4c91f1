/*
 * Player control overlay for a live stream that sits between a JWPlayer and an
 * OnairPlayerControlsViewModel. bind() stores the player, then registers LiveData observers that
 * push view model state into the views, then attaches click and seek listeners that send user
 * actions back to the view model and to an optional outer OnControlsClickListener. The view
 * model's orientation and timeshift values decide the padding, the seek bar styling and which time
 * group is shown. showControls, hideControls and toggleControls share one auto-hide runnable,
 * which only toggleControls posts, 3 seconds ahead on the root view's handler.
 */
package kr.co.branetor.kplayer.normal.onair

import android.annotation.SuppressLint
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
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.KBSPlusApplication
import kr.co.branetor.kplayer.common.base.BasePlayerControlViewModel
import kr.co.branetor.kplayer.common.base.BasePlayerControls
import kr.co.branetor.kplayer.common.onair.KSeekBar
import kr.co.branetor.kplayer.common.utility.ChannelLogoManager
import kr.co.branetor.kplayer.databinding.ViewOnairPlayerControlsBinding
import kr.co.branetor.kplayer.normal.KToast
import kr.co.branetor.kplayer.normal.cast.KMediaRouteButton
import kr.co.branetor.utility.ConvertUtils
import kr.co.branetor.utility.PlayerUtils

/**
 * attrs is optional, so the view can be inflated from XML or built in code. mViewModel and mPlayer
 * stay unset until bind() runs.
 */
class OnairPlayerControls constructor(
    context: Context, attrs: AttributeSet? = null
) : BasePlayerControls(context, attrs) {

    /**
     * Inflating with attachToRoot set to true adds the layout as a child of this view during
     * construction, so initView can read every view from the binding straight away.
     */
    private val binding: ViewOnairPlayerControlsBinding =
        ViewOnairPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Assigned only in bindPlayer, which bind() calls. Reading it before bind() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPlayer: JWPlayer

    /**
     * container is the view that show, hide and toggle switch. containerContent is made INVISIBLE
     * while the landscape lock is selected.
     */
    lateinit var container: ConstraintLayout
    lateinit var containerContent: ConstraintLayout
    lateinit var containerAd: ConstraintLayout

    /**
     * The off-time group is shown when timeshift is off. updateUiTimeContainer makes exactly one
     * of this group and the on-time group visible.
     */
    lateinit var containerTimeshiftOffTime: LinearLayout
    lateinit var timeshiftOffCircle: ImageView
    lateinit var timeshiftOffRealtime: TextView

    lateinit var containerTimeshiftOnTime: LinearLayout
    lateinit var timeshiftOnCurrentTime: TextView
    lateinit var timeshiftOnTimeDivider: TextView
    lateinit var timeshiftOnTimeEnd: TextView
    /**
     * Shown only while the user drags the seek bar. It gets the same formatted time text as
     * timeshiftOnCurrentTime.
     */
    lateinit var timeshiftOnTimeCenter: TextView

    lateinit var landscapeToggleLock: ImageButton
    lateinit var contentSeekBarContainer: LinearLayout
    lateinit var contentSeekBar: KSeekBar
    lateinit var landscapeContainerMeta: LinearLayout
    lateinit var landscapeMetaProgramTitle: TextView
    lateinit var landscapeMetaTimeStart: TextView
    lateinit var landscapeMetaTimeEnd: TextView
    lateinit var landscapeMetaChannelLogo: ImageView
    lateinit var landscapeMetaDeliberationGrade: ImageView
    lateinit var landscapeMetaRerunClassification: ImageView

    lateinit var adProgressBar: ProgressBar
    lateinit var adSkip: Button
    lateinit var adLearnMore: Button

    lateinit var btnDropdown: ImageButton

    lateinit var toggleFullscreen: ImageButton
    lateinit var toggleTimeshift: ImageButton
    lateinit var toggleBora: ImageButton
    lateinit var toggleChat: ImageButton
    lateinit var toggleGooglecast: KMediaRouteButton
    lateinit var toggleClosedCaption: ImageButton
    lateinit var btnSetting: ImageButton

    lateinit var togglePlay: ImageButton

    /**
     * Filled lazily from ChannelLogoManager.getInstance() on the first logo update, unless a value
     * was assigned from outside first.
     */
    var mChannelLogoManager: ChannelLogoManager? = null

    /**
     * Every call through it uses a safe call, so a null listener means the click only reaches the
     * view model, or only logs.
     */
    var mOnControlsClickListener: OnControlsClickListener? = null

    /**
     * Assigned in bindObserver. toggleControls checks isInitialized, but updateUiSeekBar,
     * updateUiTimeContainer and updateUiToggleTimeshift read it directly, so they must only run
     * after bind().
     */
    private lateinit var mViewModel: OnairPlayerControlsViewModel

    /**
     * The last progress set by the user's drag. onStopTrackingTouch seeks to this value with
     * needPlay true.
     */
    private var seekBarProgress: Int = 0

    /**
     * A single shared instance, so removeCallbacks in show, hide and toggle can cancel an
     * auto-hide that toggleControls posted earlier.
     */
    private val hideControlsRunnable = Runnable { hideControls() }

    /**
     * initView must come first because initSeekBar reads contentSeekBar, which initView assigns
     * from the binding.
     */
    init {
        initView()
        initSeekBar()
    }

    /**
     * Called after bindObserver, so mViewModel is already set when the first click can arrive.
     */
    private fun bindListener(viewModel: OnairPlayerControlsViewModel) {
        listenDropdown(viewModel)
        listenRelatedAd(viewModel)
        listenRelatedContent(viewModel)
    }

    /**
     * Stores the view model for the toggle and update methods, then registers each observer
     * against lifecycleOwner. LiveData drops these observers when that owner is destroyed.
     */
    private fun bindObserver(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        mViewModel = viewModel

        observeTimeshiftCurrentTime(viewModel, lifecycleOwner)

        observeLandscapeLock(viewModel, lifecycleOwner)

        // A null percentage is skipped, so the bar keeps its previous progress.
        viewModel.adProgressPercentage.observe(lifecycleOwner) {
            it?.let { percentage ->
                adProgressBar.progress = percentage
            }
        }

        viewModel.isAdProgressVisible.observe(lifecycleOwner) { isVisible ->
            adProgressBar.visibility = if (isVisible) VISIBLE else GONE
        }

        viewModel.skipOffsetCountdown.observe(lifecycleOwner) { remaining ->
            adSkip.text = remaining
        }

        // A null value leaves the skip button's enabled state as it was.
        viewModel.isSkipButtonEnabled.observe(lifecycleOwner) { enabled ->
            enabled?.let {
                adSkip.isEnabled = it
            }
        }

        viewModel.isSkipButtonVisible.observe(lifecycleOwner) { visible ->
            adSkip.visibility = if (visible) VISIBLE else GONE
        }

        viewModel.isLearnMoreVisible.observe(lifecycleOwner) { visible ->
            adLearnMore.visibility = if (visible) VISIBLE else GONE
        }

        // Only visibility is set here. Background, padding, thumb and enabled state are applied by
        // updateUiSeekBar, which restyles the bar only while it is visible.
        viewModel.isSeekbarVisible.observe(lifecycleOwner) { isSeekbarVisible ->
            contentSeekBar.visibility = if (isSeekbarVisible) VISIBLE else GONE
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

    /**
     * The bar starts with a transparent thumb and disabled. updateUiSeekBar sets alpha to 255 and
     * enables it only in timeshift. mutate() keeps the alpha change from reaching other users of
     * the same drawable state.
     */
    private fun initSeekBar() {
        contentSeekBar.setPadding(0, 0, 0, 0)
        contentSeekBar.progressDrawable = AppCompatResources.getDrawable(context, R.drawable.onair_seekbar)
        contentSeekBar.thumb = AppCompatResources.getDrawable(context, R.drawable.onair_seekbar_progress_thumb)
        // Alpha 0 leaves the thumb in place for layout but not drawn.
        contentSeekBar.thumb.mutate().alpha = 0 // hide by default
        contentSeekBar.isEnabled = false
    }

    /**
     * Copies the binding's views into the public lateinit fields. Any method that touches those
     * fields needs this to have run first.
     */
    private fun initView() {
        container = binding.layout
        containerContent = binding.layoutContent
        containerAd = binding.layoutAd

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

        toggleChat = binding.btnChat
        toggleBora = binding.btnBora
        toggleGooglecast = binding.btnGooglecast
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

    private fun listenRelatedAd(viewModel: OnairPlayerControlsViewModel) {
        listenAdSkip(viewModel)
        listenAdLearnMore(viewModel)
    }

    private fun listenRelatedContent(viewModel: OnairPlayerControlsViewModel) {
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

    private fun bindPlayer(player: JWPlayer) {
        mPlayer = player
    }

    /**
     * Casts the generic view model to OnairPlayerControlsViewModel, so any other subclass throws
     * ClassCastException here. Observers are bound before listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun bind(player: JWPlayer, viewModel: BasePlayerControlViewModel, lifecycleOwner: LifecycleOwner) {
        bindPlayer(player)

        viewModel.let {
            it as OnairPlayerControlsViewModel

            bindObserver(it, lifecycleOwner)
            bindListener(it)
        }
    }

    /**
     * Draws three white dots at a quarter, half and three quarters of the track width, at the
     * bar's vertical middle. For example, a 400 px bar with no padding gives marks at 100, 200 and
     * 300. With a 4 px radius, the dots are centred at 96, 196 and 296.
     */
    internal fun drawCircle(bar: SeekBar, canvas: Canvas) {
        // The track width excludes the left and right padding, which updateUiSeekBar sets to 6dp
        // per side in landscape and 0 in portrait.
        val width: Double = ((bar.width - bar.paddingRight - bar.paddingLeft).toFloat()).toDouble()
        val hh: Int = bar.height / 2

        // The 2dp radius is converted to pixels for the device density. Each centre is moved left
        // by r, so a dot's right edge sits on its mark.
        val r = ConvertUtils.fromDpToPixelAsFloat(context, 2f)
        val heightFloat = hh + 0f

        val leftTickFloat: Float = (width * 0.25).toFloat()
        val midTickFloat: Float = (width * 0.50).toFloat()
        val rightTickFloat: Float = (width * 0.75).toFloat()
        // A new Paint is built on every call. This method runs on each seek bar draw while
        // timeshift is on.
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#FFFFFF")
        canvas.drawCircle(leftTickFloat - r, heightFloat, r, paint)
        canvas.drawCircle(midTickFloat - r, heightFloat, r, paint)
        canvas.drawCircle(rightTickFloat - r, heightFloat, r, paint)

    }

    /**
     * Cancels any pending auto-hide before hiding. INVISIBLE keeps the container's layout space.
     */
    override fun hideControls() {
        binding.root.handler?.removeCallbacks(hideControlsRunnable)
        container.visibility = INVISIBLE
    }

    /**
     * true shows the anti-touch layer and false removes it. While it is visible, toggleControls
     * will not bring the controls back.
     */
    fun showCastModeAntiTouch(status: Boolean) {
        if (status) {
            binding.clAntiTouch.visibility = VISIBLE
        } else {
            binding.clAntiTouch.visibility = GONE
        }
    }

    /**
     * Cancels a pending auto-hide but schedules none, so controls shown this way stay up until
     * something hides them.
     */
    override fun showControls() {
        binding.root.handler?.removeCallbacks(hideControlsRunnable)
        container.visibility = VISIBLE
    }

    /**
     * Order matters. It cancels any pending hide, returns if bind() has not run, and lets an open
     * landscape chat take the tap. Then it hides visible controls, or shows hidden ones with a new
     * auto-hide, unless the anti-touch layer is visible.
     */
    override fun toggleControls() {
        binding.root.handler?.removeCallbacks(hideControlsRunnable)

        if (!::mViewModel.isInitialized) return
        val viewModel = mViewModel

        // In landscape with chat on, the tap closes chat through performClick. That runs the chat
        // listener, which flips its selected state and notifies both the view model and the outer
        // listener. The controls are not toggled.
        if (viewModel.orientation.value == Configuration.ORIENTATION_LANDSCAPE) {
            if (viewModel.isChat.value == true) {
                toggleChat.performClick()
                return
            }
        }

        if (container.visibility == VISIBLE) {
            hideControls()
            return
        }

        if (binding.clAntiTouch.visibility == VISIBLE) {
            return
        }

        showControls()

        // When the view is not attached, handler is null and no auto-hide is scheduled. Otherwise
        // the controls hide 3000 ms after being shown.
        binding.root.handler?.postDelayed(hideControlsRunnable, 3000)
    }

    /**
     * Each show/hide pair sets enabled and visibility together, so a hidden button cannot receive
     * clicks.
     */
    private fun hideSetting() {
        btnSetting.isEnabled = false
        btnSetting.visibility = GONE
    }

    private fun showSetting() {
        btnSetting.isEnabled = true
        btnSetting.visibility = VISIBLE
    }

    /**
     * INVISIBLE, unlike the GONE used for the other hidden buttons, keeps the timeshift button's
     * space, so nearby views do not shift.
     */
    private fun hideTimeshift() {
        toggleTimeshift.isEnabled = false
        toggleTimeshift.visibility = INVISIBLE
    }

    private fun showTimeshift() {
        toggleTimeshift.isEnabled = true
        toggleTimeshift.visibility = VISIBLE
    }

    private fun hideBora() {
        toggleBora.isEnabled = false
        toggleBora.visibility = GONE
    }

    private fun showBora() {
        toggleBora.isEnabled = true
        toggleBora.visibility = VISIBLE
    }

    private fun hideClosedCaption() {
        toggleClosedCaption.isEnabled = false
        toggleClosedCaption.visibility = GONE
    }

    private fun showClosedCaption() {
        toggleClosedCaption.isEnabled = true
        toggleClosedCaption.visibility = VISIBLE
    }

    /**
     * The chat toggle, the meta block and the lock are shown only in landscape. Any other
     * orientation value removes them with GONE.
     */
    private fun updateUiControls(orientation: Int) {
        toggleChat.visibility = if (orientation == Configuration.ORIENTATION_LANDSCAPE) VISIBLE else GONE
        landscapeContainerMeta.visibility = if (orientation == Configuration.ORIENTATION_LANDSCAPE) VISIBLE else GONE
        landscapeToggleLock.visibility = if (orientation == Configuration.ORIENTATION_LANDSCAPE) VISIBLE else GONE
    }

    /**
     * The button shows only when the item's ui_config.bora is true. The icon is on when
     * media_type, uppercased, equals MediaType.BORA.name, so "bora" matches. A later isBora value
     * replaces this icon.
     */
    fun updateUiBora(onairItem: OnairItem) {
        if (onairItem.ui_config.bora) {
            showBora()
            toggleBora.setImageDrawable(
                if (MediaType.BORA.name == onairItem.media_type.uppercase()) AppCompatResources.getDrawable(
                    context, R.drawable.ico_new_bora_on
                )
                else AppCompatResources.getDrawable(
                    context, R.drawable.ico_new_bora_off
                )
            )
        } else {
            hideBora()
        }
    }

    /**
     * Same scheme as updateUiBora, keyed on ui_config.closed_caption and MediaType.CC. The
     * closedCaption observer can later replace the icon.
     */
    fun updateUiClosedCaption(onairItem: OnairItem) {
        if (onairItem.ui_config.closed_caption) {
            showClosedCaption()
            toggleClosedCaption.setImageDrawable(
                if (MediaType.CC.name == onairItem.media_type.uppercase()) AppCompatResources.getDrawable(
                    context, R.drawable.ico_cc_on
                )
                else AppCompatResources.getDrawable(
                    context, R.drawable.ico_cc_off
                )
            )
        } else {
            hideClosedCaption()
        }
    }

    /**
     * Items in channel group G09 take their logo from the item's image_path_channel_logo URL,
     * except K_DD_INDIA. Every other item, K_DD_INDIA included, takes its logo from the channel
     * code.
     */
    fun updateUiLandscapeMetaChannelLogo(onairItem: OnairItem) {
        mChannelLogoManager ?: run {
            mChannelLogoManager = ChannelLogoManager.getInstance()
        }

        if (ChannelGroup.G09.value == onairItem.channel_group && Channel.K_DD_INDIA.channelCode != onairItem.channel_code) {
            mChannelLogoManager?.updateUiChannelLogoByUrl(onairItem.image_path_channel_logo, landscapeMetaChannelLogo)
        } else {
            mChannelLogoManager?.updateUiChannelLogo(onairItem.channel_code, landscapeMetaChannelLogo)
        }

    }

    /**
     * The grade must match one of the five strings exactly, and each maps to its own drawable. Any
     * other value, including the empty string that the item observer passes for null, hides the
     * icon.
     */
    fun updateUiLandscapeMetaDeliberationGrade(deliberationGrade: String) {
        when (deliberationGrade) {
            "전연령" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_a)
                landscapeMetaDeliberationGrade.visibility = VISIBLE
            }

            "7세 이상" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_7)
                landscapeMetaDeliberationGrade.visibility = VISIBLE
            }

            "12세 이상" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_12)
                landscapeMetaDeliberationGrade.visibility = VISIBLE
            }

            "15세 이상" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_15)
                landscapeMetaDeliberationGrade.visibility = VISIBLE
            }

            "19세 이상" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_19)
                landscapeMetaDeliberationGrade.visibility = VISIBLE
            }

            else -> {
                landscapeMetaDeliberationGrade.visibility = GONE
            }
        }
    }

    /**
     * Original broadcasts hide the icon and reruns show it. Any other value hides the icon.
     */
    fun updateUiLandscapeMetaRerunClassification(rerunClassification: String) {
        if (rerunClassification == "본방") {
            landscapeMetaRerunClassification.visibility = GONE
        } else if (rerunClassification == "재방") {
            landscapeMetaRerunClassification.setImageResource(R.drawable.ic_rerun_classification_re)
            landscapeMetaRerunClassification.visibility = VISIBLE
        } else {
            landscapeMetaRerunClassification.visibility = GONE
        }
    }

    /**
     * Needs at least four characters. The first two become hours and the next two minutes, so
     * "0930" and "093015" both give "09:30". Anything shorter, such as "930" or "", gives "00:00".
     */
    private fun getFormattedTime(srcTime: String): String {
        return if (srcTime.length > 3) {
            val hh = srcTime.substring(0, 2)
            val mm = srcTime.substring(2, 4)

            String.format("%s:%s", hh, mm)
        } else {
            "00:00"
        }
    }

    /**
     * Leaving landscape clears the lock in both the button and the view model. In landscape, the
     * lock is left as it is.
     */
    private fun updateUiLandscapeLock(orientation: Int, viewModel: OnairPlayerControlsViewModel) {
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            landscapeToggleLock.isSelected = false
            viewModel.toggleLandscapeLock(false)
        }
    }

    /**
     * Uses 24dp padding on every side in landscape and none otherwise. requestLayout makes the new
     * padding take effect on the next layout pass.
     */
    private fun updateUiLayout(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            container.setPadding(
                ConvertUtils.fromDpToPixelAsInt(context, 24f),
                ConvertUtils.fromDpToPixelAsInt(context, 24f),
                ConvertUtils.fromDpToPixelAsInt(context, 24f),
                ConvertUtils.fromDpToPixelAsInt(context, 24f)
            )
        } else {
            container.setPadding(
                ConvertUtils.fromDpToPixelAsInt(context, 0f),
                ConvertUtils.fromDpToPixelAsInt(context, 0f),
                ConvertUtils.fromDpToPixelAsInt(context, 0f),
                ConvertUtils.fromDpToPixelAsInt(context, 0f)
            )
        }

        container.requestLayout()
    }

    /**
     * Restyles the bar only while it is visible, but always calls invalidate. That redraw runs the
     * draw listener, so the tick dots appear or disappear with timeshift.
     */
    fun updateUiSeekBar() {
        if (contentSeekBar.visibility == VISIBLE) {
            if (mViewModel.orientation.value == Configuration.ORIENTATION_LANDSCAPE) {
                contentSeekBarContainer.background = null
                contentSeekBar.setPadding(
                    ConvertUtils.fromDpToPixelAsInt(context, 6f),
                    0,
                    ConvertUtils.fromDpToPixelAsInt(context, 6f),
                    0
                )
            } else {
                contentSeekBarContainer.background =
                    ContextCompat.getDrawable(context, R.drawable.onair_seekbar_background_gradient)
                contentSeekBar.setPadding(0, 0, 0, 0)
            }

            // Only in timeshift can the user see and drag the thumb. Otherwise the thumb is
            // transparent and the bar ignores touches.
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

    /**
     * The settings button shows only for the K_1TV and K_2TV channel codes and is removed for
     * every other channel.
     */
    fun updateUiSetting(onairItem: OnairItem) {
        if (Channel.K_1TV.channelCode != onairItem.channel_code && Channel.K_2TV.channelCode != onairItem.channel_code) {
            hideSetting()
        } else {
            showSetting()
        }
    }

    /**
     * A null timeshift value counts as off. INVISIBLE on the hidden group keeps both groups' space
     * reserved.
     */
    fun updateUiTimeContainer() {
        if (mViewModel.isTimeshift.value == true) {
            containerTimeshiftOffTime.visibility = INVISIBLE
            containerTimeshiftOnTime.visibility = VISIBLE
        } else {
            containerTimeshiftOffTime.visibility = VISIBLE
            containerTimeshiftOnTime.visibility = INVISIBLE
        }
    }

    fun updateUiTimeshift(onairItem: OnairItem) {
        if (onairItem.ui_config.timeshift) {
            showTimeshift()
        } else {
            hideTimeshift()
        }
    }

    /**
     * The icon follows the view model's isTimeshift value, with null treated as off. The button's
     * own selected state is not read.
     */
    fun updateUiToggleTimeshift() {
        if (mViewModel.isTimeshift.value == true) {
            toggleTimeshift.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_timeshift_on))
        } else {
            toggleTimeshift.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_timeshift_off))
        }
    }

    /**
     * Ad buttons only forward to the view model. The view model's skip and learn-more LiveData
     * drive their visibility and text.
     */
    private fun listenAdLearnMore(viewModel: OnairPlayerControlsViewModel) {
        adLearnMore.setOnClickListener { _: View? ->
            viewModel.openAdClickthrough()
        }
    }

    private fun listenAdSkip(viewModel: OnairPlayerControlsViewModel) {
        adSkip.setOnClickListener { _: View? ->
            viewModel.skipAd()
        }
    }

    /**
     * Logs the event, then flips the button's selected state. When chat turns on, the controls
     * hide at once. The view model is notified before the outer listener, and both get the new
     * state.
     */
    private fun listenChatOnOff(viewModel: OnairPlayerControlsViewModel) {
        toggleChat.setOnClickListener { v: View ->
            KBSPlusApplication.logEvent("btn_chat")
            v.isSelected = !v.isSelected

            if (v.isSelected) {
                hideControls()
            }

            viewModel.onClickChatLandscape(v.isSelected)
            mOnControlsClickListener?.onClickChatLandscape(v.isSelected)
        }
    }

    /**
     * The view model gets the new selected state. The outer listener gets the current item
     * instead, which may be null.
     */
    private fun listenBoraOnOff(viewModel: OnairPlayerControlsViewModel) {
        toggleBora.setOnClickListener { v: View ->
            v.isSelected = !v.isSelected
            viewModel.onClickBora(v.isSelected)
            mOnControlsClickListener?.onClickBora(viewModel.currentOnairItem.value)
        }
    }

    /**
     * Logs the event and flips the selected state. Only the outer listener is told, and viewModel
     * goes unused.
     */
    private fun listenDropdown(viewModel: OnairPlayerControlsViewModel) {
        btnDropdown.setOnClickListener { v: View ->
            KBSPlusApplication.logEvent("btn_miniscreen")
            v.isSelected = !v.isSelected
            mOnControlsClickListener?.onClickDropDown(v.isSelected)
        }
    }

    /**
     * The view model alone handles this. The isFullscreen observer then swaps the icon.
     */
    private fun listenFullscreenOnOff(viewModel: OnairPlayerControlsViewModel) {
        toggleFullscreen.setOnClickListener { _: View ->
            viewModel.toggleFullscreen()
        }
    }

    /**
     * This click handler only logs the event name.
     */
    private fun listenGoogleCast(viewModel: OnairPlayerControlsViewModel) {
        toggleGooglecast.setOnClickListener {
            KBSPlusApplication.logEvent("btn_cast")
        }
    }

    private fun listenSetting(viewModel: OnairPlayerControlsViewModel) {
        btnSetting.setOnClickListener { _: View? ->
            mOnControlsClickListener?.onClickSetting()
        }
    }

    /**
     * Closed captions and timeshift exclude each other. Any caption click, on or off, deselects
     * timeshift and sets it off in the view model.
     */
    private fun listenClosedCaptionOnOff(viewModel: OnairPlayerControlsViewModel) {
        toggleClosedCaption.setOnClickListener { v: View ->
            v.isSelected = !v.isSelected
            viewModel.onClickClosedCaption(v.isSelected)
            toggleTimeshift.isSelected = false
            viewModel.updateTimeshift(false)
        }
    }

    /**
     * Mirror of the caption handler. Any timeshift click, on or off, deselects captions and sets
     * them off in the view model.
     */
    private fun listenTimeshiftOnOff(viewModel: OnairPlayerControlsViewModel) {
        toggleTimeshift.setOnClickListener { v: View ->
            KBSPlusApplication.logEvent("btn_timeshift")
            v.isSelected = !v.isSelected
            viewModel.onClickTimeshift(v.isSelected)
            toggleClosedCaption.isSelected = false
            viewModel.updateClosedCaption(false)
        }

    }

    /**
     * Logs the event and flips the selected state. The view model's isLandscapeLockButtonSelected
     * observer then swaps the icon and hides the content container.
     */
    private fun listenLandscapeToggleLock(viewModel: OnairPlayerControlsViewModel) {
        landscapeToggleLock.setOnClickListener { v: View ->
            KBSPlusApplication.logEvent("btn_screenlock")
            v.isSelected = !v.isSelected
            viewModel.toggleLandscapeLock(v.isSelected)
            mOnControlsClickListener?.onClickLandscapeLock(v.isSelected)
        }
    }

    /**
     * Only user drags act. Each drag step hides the play toggle and seeks to progress / 100.0
     * without resuming, so 37 becomes 0.37. Programmatic progress changes are ignored.
     */
    private fun listenSeekBarChange(viewModel: OnairPlayerControlsViewModel) {
        contentSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    seekBarProgress = progress
                    viewModel.updatePlayToggleVisible(false)
                    viewModel.seek(progress / 100.0, needPlay = false)
                }
            }

            // Cancels the auto-hide so the controls stay up during the drag, and shows the centre
            // time label.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                binding.root.handler.removeCallbacks(hideControlsRunnable)
                viewModel.updatePlayToggleVisible(false)
                timeshiftOnTimeCenter.visibility = VISIBLE
            }

            // On release, the centre label and the controls hide at once. A final seek to the last
            // dragged progress with needPlay true happens only in timeshift.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                timeshiftOnTimeCenter.visibility = INVISIBLE
                hideControls()
                if (viewModel.isTimeshift.value == true) {
                    viewModel.seek(seekBarProgress / 100.0, needPlay = true)
                }
            }
        })
    }

    /**
     * Dots are drawn only while timeshift is on. updateUiSeekBar's invalidate makes the bar redraw
     * when that state changes.
     */
    private fun listenSeekBarDraw(viewModel: OnairPlayerControlsViewModel) {
        contentSeekBar.setOnDrawListener(object : KSeekBar.OnDrawListener {
            override fun onDraw(seekBar: SeekBar, canvas: Canvas) {
                // tick marks on the timeshift seek bar
                if (viewModel.isTimeshift.value == true) {
                    drawCircle(seekBar, canvas)
                }
            }
        })
    }

    /**
     * Both labels get the same formatted text. The accessibility description is built separately
     * from the same time.
     */
    private fun observeTimeshiftCurrentTime(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.timeshiftCurrentTime.observe(lifecycleOwner) { time ->
            timeshiftOnCurrentTime.text = PlayerUtils.getFormattedTextAtOnairSeekBar(time)
            timeshiftOnTimeCenter.text = PlayerUtils.getFormattedTextAtOnairSeekBar(time)
            timeshiftOnCurrentTime.contentDescription = PlayerUtils.getAccessibilityTextAtOnairSeekBar(time)
        }
    }

    /**
     * true shows the lock icon and makes containerContent INVISIBLE. false shows the unlock icon
     * and the content again.
     */
    private fun observeLandscapeLock(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.isLandscapeLockButtonSelected.observe(lifecycleOwner) {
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
     * Refreshes every item-dependent view on each new item. A null grade or rerun value is passed
     * as "", which hides that icon.
     */
    private fun observeCurrentOnairItem(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.currentOnairItem.observe(lifecycleOwner) {
            updateUiTimeshift(it)
            updateUiBora(it)
            updateUiClosedCaption(it)
            updateUiSetting(it)
            updateUiLandscapeMetaChannelLogo(it)
            updateUiLandscapeMetaDeliberationGrade(it.deliberation_grade?:"")
            updateUiLandscapeMetaRerunClassification(it.rerun_classification?:"")
            landscapeMetaProgramTitle.text = it.subtitle
            // Start and end times go through getFormattedTime, so values shorter than four
            // characters show as "00:00".
            landscapeMetaTimeStart.text = getFormattedTime(it.time_start)
            landscapeMetaTimeEnd.text = getFormattedTime(it.time_end)
        }
    }

    /**
     * true shows the play drawable and false shows the pause drawable.
     */
    private fun observePlayAndPause(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.isPlayIcon.observe(lifecycleOwner) {
            togglePlay.setImageDrawable(
                if (it) AppCompatResources.getDrawable(
                    context, R.drawable.ico_player_play
                ) else AppCompatResources.getDrawable(
                    context, R.drawable.ico_player_pause
                )
            )
        }
    }

    private fun observeFullscreen(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.isFullscreen.observe(lifecycleOwner) {
            toggleFullscreen.setImageDrawable(
                if (it) AppCompatResources.getDrawable(
                    context, R.drawable.ico_fullscreen_not
                ) else AppCompatResources.getDrawable(
                    context, R.drawable.ico_fullscreen
                )
            )
        }
    }

    /**
     * Only portrait and landscape are handled, and any other value such as undefined is ignored.
     * It updates padding, landscape-only views, the channel logo, the seek bar style and finally
     * the lock reset.
     */
    private fun observeOrientation(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.orientation.observe(lifecycleOwner) {
            if (it == Configuration.ORIENTATION_PORTRAIT || it == Configuration.ORIENTATION_LANDSCAPE) {
                updateUiLayout(it)
                updateUiControls(it)
                viewModel.currentOnairItem.value?.run {
                    updateUiLandscapeMetaChannelLogo(this)
                }
                updateUiSeekBar()
                updateUiLandscapeLock(it, viewModel)
            }
        }
    }

    /**
     * Besides swapping the icon, it recomputes the chat toggle's visibility from the current
     * orientation, so it stays GONE outside landscape whatever the chat state.
     */
    private fun observeChat(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.isChat.observe(lifecycleOwner) {
            toggleChat.setImageDrawable(
                if (it) AppCompatResources.getDrawable(
                    context, R.drawable.ico_message_on
                ) else AppCompatResources.getDrawable(
                    context, R.drawable.ico_message_off
                )
            )

            if (viewModel.orientation.value == Configuration.ORIENTATION_LANDSCAPE) {
                toggleChat.visibility = VISIBLE
            } else {
                toggleChat.visibility = GONE
            }

        }
    }

    /**
     * The caption icon follows the view model's closedCaption value. It can replace the icon set
     * from the item by updateUiClosedCaption.
     */
    private fun observeClosedCaption(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.closedCaption.observe(lifecycleOwner) {
            toggleClosedCaption.setImageDrawable(
                if (it) AppCompatResources.getDrawable(
                    context, R.drawable.ico_cc_on
                ) else AppCompatResources.getDrawable(
                    context, R.drawable.ico_cc_off
                )
            )
        }
    }

    private fun observeBora(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.isBora.observe(lifecycleOwner) {
            toggleBora.setImageDrawable(
                if (it) AppCompatResources.getDrawable(
                    context, R.drawable.ico_new_bora_on
                ) else AppCompatResources.getDrawable(
                    context, R.drawable.ico_new_bora_off
                )
            )
        }
    }

    /**
     * The view model hides the play toggle during seek drags through
     * updatePlayToggleVisible(false).
     */
    private fun observePlayToggleVisible(viewModel: OnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.isPlayToggleVisible.observe(lifecycleOwner) {
            togglePlay.visibility = if (it) VISIBLE else GONE
        }
    }

    /**
     * Shows the string resource toast for timeshift off. Its sibling shows the one for timeshift
     * on.
     */
    fun showUiTimeshiftToastOff() {
        KToast.show(context, context.getString(R.string.toast_timeshift_off))
    }

    fun showUiTimeshiftToastOn() {
        KToast.show(context, context.getString(R.string.toast_timeshift_on))
    }

    /**
     * Same effect as assigning mOnControlsClickListener directly. Passing null stops outer
     * notifications.
     */
    fun setOnControlsClickListener(listener: OnControlsClickListener?) {
        mOnControlsClickListener = listener
    }

    /**
     * Host callbacks for control clicks. Each Boolean argument is the button's selected state
     * after the click flipped it.
     */
    interface OnControlsClickListener {
        fun onClickLandscapeLock(isSelected: Boolean)
        fun onClickChatLandscape(isSelected: Boolean)
        fun onClickDropDown(isSelected: Boolean)
        fun onClickBora(onairItem: OnairItem?)
        fun onClickFullscreen(orientation: Int)
        fun onClickSetting()
    }
}
