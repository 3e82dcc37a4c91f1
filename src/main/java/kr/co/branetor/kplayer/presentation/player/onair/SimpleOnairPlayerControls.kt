/*
 * Builds the simple on-air player's control overlay as a custom view. It inflates its layout and
 * caches each child view in a field. Once bind receives a JWPlayer, a view model and a lifecycle
 * owner, it registers LiveData observers that redraw the overlay, plus click listeners that pass
 * user actions to the view model and to an optional OnControlsClickListener. One view tree holds
 * two layouts chosen by orientation: portrait shows the bora and caption toggles, while landscape
 * shows the meta, channel-type, volume and option panels. Click handlers and observers keep the
 * portrait and landscape bora and caption buttons in step, and toggleControls hides a shown
 * overlay after 3000 ms through a runnable posted on the root view's handler.
 */
package kr.co.branetor.kplayer.presentation.player.onair

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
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
import com.jwplayer.pub.api.PlayerState
import kr.co.branetor.domain.enumeration.Channel
import kr.co.branetor.domain.enumeration.ChannelGroup
import kr.co.branetor.domain.enumeration.MediaType
import kr.co.branetor.domain.enumeration.SimpleOnairChannelType
import kr.co.branetor.domain.enumeration.SimpleOnairChannelType.NVOD
import kr.co.branetor.domain.enumeration.SimpleOnairChannelType.RADIO
import kr.co.branetor.domain.enumeration.SimpleOnairChannelType.TV
import kr.co.branetor.domain.enumeration.SimpleOnairChannelType.UNDEFINED
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.s3.ChannelLogoManager
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewSimpleOnairPlayerControlsBinding
import kr.co.branetor.kplayer.presentation.player.base.BasePlayerControls
import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel
import kr.co.branetor.kplayer.viewmodel.SimpleOnairPlayerControlsViewModel
import kr.co.branetor.utility.ConvertUtils

/**
 * The two-argument constructor lets the view be inflated from XML. Property initializers and init
 * run in declaration order, so binding and hideControlsRunnable exist before init fills the
 * lateinit view fields. mPlayer and mViewModel stay unset until bind is called.
 */
class SimpleOnairPlayerControls(
    context: Context,
    attrs: AttributeSet? = null
) : BasePlayerControls(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout root is added as a child of this
     * view and binding.root is that child; its handler is the one used for the auto-hide post.
     */
    private val binding: ViewSimpleOnairPlayerControlsBinding =
            ViewSimpleOnairPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)

    // Player to control
    lateinit var mPlayer: JWPlayer

    // Listener for bora and exit button clicks
    var mListener: OnControlsClickListener? = null

    // Manager that shows channel logo images by channel code or image url
    var mChannelLogoManager: ChannelLogoManager? = null

    /**
     * Assigned in bindObserver. updateUiSeekBar reads its orientation, so that method can only run
     * after bind.
     */
    private lateinit var mViewModel: SimpleOnairPlayerControlsViewModel

    /**
     * container is the whole visible overlay. Show, hide and toggle switch only its visibility,
     * and updateUiLayout changes only its padding.
     */
    lateinit var container: ConstraintLayout
    lateinit var containerContent: ConstraintLayout
    lateinit var containerAd: ConstraintLayout

    /**
     * Ad widgets, changed only by the observers in observeTestAd and by the two ad click
     * listeners.
     */
    lateinit var adProgressBar: ProgressBar
    lateinit var adSkip: Button
    lateinit var adLearnMore: Button

    lateinit var contentSeekBarContainer: LinearLayout
    lateinit var contentSeekBar: KSeekBar

    /**
     * Landscape-only meta panel: updateUiControls shows it in landscape and sets it GONE in
     * portrait, so it takes no space there.
     */
    lateinit var landscapeContainerMeta: LinearLayout

    lateinit var landscapeMetaProgramTitle: TextView
    lateinit var landscapeMetaTimeStart: TextView
    lateinit var landscapeMetaTimeEnd: TextView
    lateinit var landscapeMetaChannelLogo: ImageView
    lateinit var landscapeMetaDeliberationGrade: ImageView
    lateinit var landscapeMetaRerunClassification: ImageView

    /**
     * Left landscape controls. At most one of the three type buttons is highlighted at a time, and
     * the prev and next layouts change channel through the view model.
     */
    lateinit var landscapeLeftControlChannelType: ConstraintLayout
    lateinit var landscapeLeftControlChannelPrevNext: ConstraintLayout
    lateinit var landscapeLeftChannelTypeTv: TextView
    lateinit var landscapeLeftChannelTypeRadio: TextView
    lateinit var landscapeLeftChannelTypeNvod: TextView
    lateinit var landscapeLeftChannelPrev: LinearLayout
    lateinit var landscapeLeftChannelNext: LinearLayout

    lateinit var landscapeRightControlVolumeUpDown: ConstraintLayout
    lateinit var landscapeRightControlVolumeUp: LinearLayout
    lateinit var landscapeRightControlVolumeDown: LinearLayout

    /**
     * The right options come as two panels inside landscapeRightControlEtc, one for TV and radio
     * and one for NVOD; the channel group of the current on-air item decides which one is visible.
     */
    lateinit var landscapeRightControlEtc: ConstraintLayout
    lateinit var landscapeRightControlTvRadioEtc: ConstraintLayout
    lateinit var landscapeRightControlTvRadioClosedCaption: Button
    lateinit var landscapeRightControlTvRadioBora: Button
    lateinit var landscapeRightControlTvRadioPortrait: TextView
    lateinit var landscapeRightControlTvRadioEasyModeOff: LinearLayout

    lateinit var landscapeRightControlNvodEtc: ConstraintLayout
    lateinit var landscapeRightControlNvodPortrait: TextView
    lateinit var landscapeRightControlNvodEasyModeOff: LinearLayout

    /**
     * Portrait toggles. Caption clicks are handled on ccLayout, and ccLayout is what gets shown or
     * hidden, while toggleClosedCaption only takes the icon and the enabled state.
     */
    lateinit var toggleBora: ImageButton
    lateinit var toggleClosedCaption: ImageButton
    lateinit var ccLayout: LinearLayout
    lateinit var togglePlay: ImageButton
    lateinit var toggleFullscreen: ImageButton

    /**
     * Created once so that removeCallbacks matches the same instance that postDelayed queued; a
     * fresh lambda on each call would never be matched and removed.
     */
    private val hideControlsRunnable = Runnable { hideControls() }

    /**
     * initView must run before initSeekBar, because initSeekBar reads contentSeekBar, which
     * initView assigns.
     */
    init {
        initView()
        initSeekBar()
    }

    /**
     * Order matters. When the owner is already active, LiveData delivers current values during
     * observe, and the orientation observer ends in hideControls, which reads mPlayer. So the
     * player is stored first. The cast throws ClassCastException if any other
     * BasePlayerControlViewModel subtype is passed.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun bind(player: JWPlayer,
                      viewModel: BasePlayerControlViewModel,
                      lifecycleOwner: LifecycleOwner) {
        bindPlayer(player)
        bindObserver(viewModel as SimpleOnairPlayerControlsViewModel, lifecycleOwner)
        bindListener(viewModel)
    }

    private fun bindPlayer(player: JWPlayer) {
        mPlayer = player
    }

    /**
     * mViewModel is stored before any observer is registered because an observer can fire during
     * registration and updateUiSeekBar reads it. Registration order also fixes the order of those
     * first deliveries: the on-air item observer runs before the orientation observer, so
     * updateUiControls can already read currentOnairItem.value.
     */
    private fun bindObserver(viewModel: SimpleOnairPlayerControlsViewModel, owner: LifecycleOwner) {
        mViewModel = viewModel

        observeTestAd(viewModel, owner)

        observeSeekBarVisibility(viewModel, owner)
        observeCurrentOnairItem(viewModel, owner)
        observeOrientation(viewModel, owner)
        observeFullscreen(viewModel, owner)
        observePlayAndPause(viewModel, owner)
        observePlayToggleVisible(viewModel, owner)
        observeClosedCaption(viewModel, owner)
        observeBora(viewModel, owner)
        observeChannelType(viewModel, owner)
    }

    /**
     * Only installs listeners and reads no state, so it is safe to run after the observers.
     */
    private fun bindListener(viewModel: SimpleOnairPlayerControlsViewModel) {
        listenRelatedAd(viewModel)
        listenRelatedContent(viewModel)
    }

    /**
     * Copies views out of the binding into fields, so the rest of the class and outside callers
     * reach them by these names.
     */
    private fun initView() {
        binding.run {
            container = layout
            containerContent = layoutContent
            containerAd = layoutAd

            adProgressBar = adProgress
            adSkip = skipButton
            adLearnMore = learnMore

            // Seek bar related ui
            contentSeekBarContainer = binding.containerSeekbar

            contentSeekBar = seekbar

            // Qualified with this@ because the binding has a property with the same name, and
            // inside binding.run the bare name would resolve to the binding's property.
            this@SimpleOnairPlayerControls.landscapeContainerMeta = landscapeContainerMeta

            landscapeMetaProgramTitle = landscapeTvMetaTitle
            landscapeMetaTimeStart = landscapeTvTimeStart
            landscapeMetaTimeEnd = landscapeTvTimeEnd
            landscapeMetaChannelLogo = landscapeIvMetaChannel
            landscapeMetaDeliberationGrade = landscapeIvDeliberationGrade
            landscapeMetaRerunClassification = landscapeIvRerunClassification

            landscapeLeftControlChannelType = landscapeClSimpleOnairChannelTypeLeft
            landscapeLeftControlChannelPrevNext = landscapeClSimpleOnairControlChannelLeft
            landscapeLeftChannelTypeTv = landscapeTvSimpleOnairTv
            landscapeLeftChannelTypeRadio = landscapeTvSimpleOnairRadio
            landscapeLeftChannelTypeNvod = landscapeTvSimpleOnairNvod
            landscapeLeftChannelPrev = landscapeLlSimpleOnairChannelPrev
            landscapeLeftChannelNext = landscapeLlSimpleOnairChannelNext

            landscapeRightControlVolumeUpDown = landscapeClSimpleOnairControlVolumeRight
            landscapeRightControlVolumeUp = landscapeLlSimpleOnairVolumeUp
            landscapeRightControlVolumeDown = landscapeLlSimpleOnairVolumeDown

            landscapeRightControlEtc = landscapeClSimpleOnairOptionRight
            landscapeRightControlTvRadioEtc = landscapeClSimpleOnairTvRadioOptionRight
            landscapeRightControlTvRadioClosedCaption = landscapeTvSimpleOnairTvRadioOptionCc
            landscapeRightControlTvRadioBora = landscapeTvSimpleOnairTvRadioOptionBora
            landscapeRightControlTvRadioPortrait = landscapeTvSimpleOnairTvRadioOptionPortrait
            landscapeRightControlTvRadioEasyModeOff = landscapeLlSimpleOnairTvRadioOptionEasyModeOff

            landscapeRightControlNvodEtc = landscapeClSimpleOnairNvodOptionRight
            landscapeRightControlNvodPortrait = landscapeTvSimpleOnairNvodOptionPortrait
            landscapeRightControlNvodEasyModeOff = landscapeLlSimpleOnairNvodOptionEasyModeOff


            toggleBora = btnBora
            toggleClosedCaption = binding.btnCc
            ccLayout = binding.btnCcLayout
            togglePlay = playPauseToggle
            toggleFullscreen = fullscreenToggle
        }
    }

    private fun initSeekBar() {
        contentSeekBar.apply {
            // Zero padding is the portrait value; updateUiSeekBar later switches the sides to 6dp
            // in landscape while the bar is visible.
            setPadding(0, 0, 0, 0)

            // Custom progress drawable, no thumb
            progressDrawable = AppCompatResources.getDrawable(context, R.drawable.onair_seekbar)
            thumb = null
        }
    }

    /*
        UI Functions
     */
    private fun showClosedCaption() {
        // The enabled state and the visibility change together. Hiding uses INVISIBLE rather than
        // GONE, so the slot keeps its space in the layout.
        toggleClosedCaption.isEnabled = true
        ccLayout.visibility = View.VISIBLE
    }

    private fun hideClosedCaption() {
        toggleClosedCaption.isEnabled = false
        ccLayout.visibility = View.INVISIBLE
    }

    /**
     * TextView overload: it swaps only the background and the text colour. The Button overload
     * near the end also clears the tint and sets isSelected, and Kotlin picks that overload for
     * any Button argument because it is more specific.
     */
    private fun selectedUiCircleButton(view: TextView) {
        view.background = ContextCompat.getDrawable(context, R.drawable.simple_onair_rounded_circle_white)
        view.setTextColor(ContextCompat.getColor(context, R.color.black))
    }

    private fun deselectedUiCircleButton(view: TextView) {
        view.background = ContextCompat.getDrawable(context, R.drawable.simple_onair_rounded_circle)
        view.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    /**
     * Shows the portrait bora toggle and makes it clickable. The hide counterpart uses INVISIBLE,
     * so the layout does not shift.
     */
    private fun showBoraPortrait() {
        toggleBora.isEnabled = true
        toggleBora.visibility = View.VISIBLE
    }

    private fun hideBoraPortrait() {
        toggleBora.isEnabled = false
        toggleBora.visibility = View.INVISIBLE
    }

    /**
     * The landscape counterpart acts on the TV/radio option button, and its hide counterpart
     * likewise keeps the button's space with INVISIBLE.
     */
    private fun showBoraLandscape() {
        landscapeRightControlTvRadioBora.isEnabled = true
        landscapeRightControlTvRadioBora.visibility = View.VISIBLE
    }

    private fun hideBoraLandscape() {
        landscapeRightControlTvRadioBora.isEnabled = false
        landscapeRightControlTvRadioBora.visibility = View.INVISIBLE
    }

    /**
     * Showing cancels any pending auto-hide but schedules no new one; only toggleControls
     * schedules it.
     */
    override fun showControls() {
        // Clears the auto-hide posted by toggleControls from the root view's handler. Before the
        // view is attached the handler is null and nothing is cleared.
        binding.root.handler?.removeCallbacks(hideControlsRunnable)
        container.visibility = View.VISIBLE
    }

    /**
     * Also cancels the pending auto-hide, so an earlier post cannot fire later. It reads
     * mPlayer.state, so bind must have run before it is called.
     */
    override fun hideControls() {
        binding.root.handler?.removeCallbacks(hideControlsRunnable)
        // With TalkBack touch exploration on, the controls stay visible while the player plays.
        if (isTalkBackOn() && mPlayer.state == PlayerState.PLAYING) {
            // Example: with TalkBack on and the state PLAYING, the overlay stays VISIBLE. With
            // TalkBack on but the player paused, or with TalkBack off, the overlay becomes
            // INVISIBLE and keeps its space.
            container.visibility = View.VISIBLE
        } else {
            container.visibility = View.INVISIBLE
        }
    }

    /**
     * The pending hide is removed first, so at most one post is queued. Example: a hidden overlay
     * is shown and a hide is posted for 3000 ms; a second tap inside that time hides it at once.
     * Before the root has a handler, the overlay shows with no auto-hide.
     */
    override fun toggleControls() {
        binding.root.handler?.removeCallbacks(hideControlsRunnable)
        if (container.visibility == View.VISIBLE) {
            hideControls()
        } else {
            showControls()
            binding.root.handler?.postDelayed(hideControlsRunnable, 3000L)
        }
    }

    /**
     * Landscape shows the five landscape panels and hides the portrait bora and caption toggles.
     * Any other value, null included, takes the portrait branch: it sets the landscape panels GONE
     * and restores the toggles from the current item's ui_config. The final toggleControls flips
     * the overlay, so each orientation change shows a hidden overlay (with auto-hide) or hides a
     * shown one.
     */
    private fun updateUiControls(orientation: Int?, viewModel: SimpleOnairPlayerControlsViewModel) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeContainerMeta.visibility = View.VISIBLE
            landscapeLeftControlChannelType.visibility = View.VISIBLE
            landscapeLeftControlChannelPrevNext.visibility = View.VISIBLE
            landscapeRightControlVolumeUpDown.visibility = View.VISIBLE
            landscapeRightControlEtc.visibility = View.VISIBLE

            toggleBora.visibility = View.INVISIBLE
            ccLayout.visibility = View.INVISIBLE
        } else {
            landscapeContainerMeta.visibility = View.GONE
            landscapeLeftControlChannelType.visibility = View.GONE
            landscapeLeftControlChannelPrevNext.visibility = View.GONE
            landscapeRightControlVolumeUpDown.visibility = View.GONE
            landscapeRightControlEtc.visibility = View.GONE

            // With no current item, the portrait toggles keep their earlier visibility. Only
            // visibility is set here; the icons and enabled state come from updateUiBora and
            // updateUiClosedCaption in the item observer.
            viewModel.currentOnairItem.value?.let {
                if (it.ui_config.hasBora) {
                    toggleBora.visibility = View.VISIBLE
                } else {
                    toggleBora.visibility = View.INVISIBLE
                }

                if (it.ui_config.closed_caption) {
                    ccLayout.visibility = View.VISIBLE
                } else {
                    ccLayout.visibility = View.INVISIBLE
                }
            }
        }

        toggleControls()
    }

    /**
     * Highlights one landscape type button and clears the other two. UNDEFINED changes nothing, so
     * the earlier highlight stays. The channelType observer calls this overload.
     */
    private fun updateUiLandscapeChannelType(type: SimpleOnairChannelType) {
        when (type) {
            TV -> {
                selectedUiCircleButton(landscapeLeftChannelTypeTv)
                deselectedUiCircleButton(landscapeLeftChannelTypeRadio)
                deselectedUiCircleButton(landscapeLeftChannelTypeNvod)
            }
            RADIO -> {
                selectedUiCircleButton(landscapeLeftChannelTypeRadio)
                deselectedUiCircleButton(landscapeLeftChannelTypeTv)
                deselectedUiCircleButton(landscapeLeftChannelTypeNvod)
            }
            NVOD -> {
                selectedUiCircleButton(landscapeLeftChannelTypeNvod)
                deselectedUiCircleButton(landscapeLeftChannelTypeTv)
                deselectedUiCircleButton(landscapeLeftChannelTypeRadio)
            }
            else -> return
        }
    }

    /**
     * Does the same highlighting, with the type taken from the item's channel_group through
     * getLandscapeChannelType; the on-air item observer calls this overload.
     */
    private fun updateUiLandscapeChannelType(item: OnairItem) {
        when (getLandscapeChannelType(item)) {
            TV -> {
                selectedUiCircleButton(landscapeLeftChannelTypeTv)
                deselectedUiCircleButton(landscapeLeftChannelTypeRadio)
                deselectedUiCircleButton(landscapeLeftChannelTypeNvod)
            }
            RADIO -> {
                selectedUiCircleButton(landscapeLeftChannelTypeRadio)
                deselectedUiCircleButton(landscapeLeftChannelTypeTv)
                deselectedUiCircleButton(landscapeLeftChannelTypeNvod)
            }
            NVOD -> {
                selectedUiCircleButton(landscapeLeftChannelTypeNvod)
                deselectedUiCircleButton(landscapeLeftChannelTypeTv)
                deselectedUiCircleButton(landscapeLeftChannelTypeRadio)
            }
            else -> return
        }
    }

    /**
     * When no logo manager was set from outside, this takes ChannelLogoManager.instance and keeps
     * it in the field. Items in group G09 load their logo from image_path_channel_logo, except the
     * K_DD_INDIA channel; that channel and every other group are looked up by channel_code.
     */
    private fun updateUiLandscapeMetaChannelLogo(item: OnairItem) {
        if (mChannelLogoManager == null) {
            mChannelLogoManager = ChannelLogoManager.instance
        }
        if (ChannelGroup.G09.value == item.channel_group && Channel.K_DD_INDIA.channelCode != item.channel_code) {
            mChannelLogoManager?.updateUiChannelLogoByUrl(item.image_path_channel_logo, landscapeMetaChannelLogo)
        } else {
            mChannelLogoManager?.updateUiChannelLogo(item.channel_code, landscapeMetaChannelLogo)
        }
    }

    /**
     * Each of the five fixed grade strings maps to its own icon and shows the view. Any other
     * value, including the empty string passed for null, sets the view GONE.
     */
    private fun updateUiLandscapeMetaDeliberationGrade(deliberationGrade: String) {
        when (deliberationGrade) {
            "7세 이상" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_7)
                landscapeMetaDeliberationGrade.visibility = View.VISIBLE
            }
            "12세 이상" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_12)
                landscapeMetaDeliberationGrade.visibility = View.VISIBLE
            }
            "15세 이상" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_15)
                landscapeMetaDeliberationGrade.visibility = View.VISIBLE
            }
            "19세 이상" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_19)
                landscapeMetaDeliberationGrade.visibility = View.VISIBLE
            }
            "전연령" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_a)
                landscapeMetaDeliberationGrade.visibility = View.VISIBLE
            }
            else -> landscapeMetaDeliberationGrade.visibility = View.GONE
        }
    }

    /**
     * Only the rerun value shows the icon. Any other value, including the empty string passed for
     * null, hides it.
     */
    private fun updateUiLandscapeMetaRerunClassification(rerunClassification: String) {
        if (rerunClassification == "본방") {
            landscapeMetaRerunClassification.visibility = View.GONE
        } else if (rerunClassification == "재방") {
            landscapeMetaRerunClassification.setImageResource(R.drawable.ic_rerun_classification_re)
            landscapeMetaRerunClassification.visibility = View.VISIBLE
        } else {
            landscapeMetaRerunClassification.visibility = View.GONE
        }
    }

    /**
     * In landscape the overlay gets 24dp of padding on every side, converted to pixels for this
     * display. Any other value, null included, sets the padding to zero. requestLayout applies the
     * new padding in the next layout pass.
     */
    private fun updateUiLayout(orientation: Int?) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 24dp
            container.setPadding(
                    ConvertUtils.fromDpToPixelAsInt(context, 24.0F),
                    ConvertUtils.fromDpToPixelAsInt(context, 24.0F),
                    ConvertUtils.fromDpToPixelAsInt(context, 24.0F),
                    ConvertUtils.fromDpToPixelAsInt(context, 24.0F)
            )
        } else {
            container.setPadding(
                    ConvertUtils.fromDpToPixelAsInt(context, 0.0F),
                    ConvertUtils.fromDpToPixelAsInt(context, 0.0F),
                    ConvertUtils.fromDpToPixelAsInt(context, 0.0F),
                    ConvertUtils.fromDpToPixelAsInt(context, 0.0F)
            )
        }

        container.requestLayout()
    }

    /**
     * Only restyles a visible bar. Landscape drops the container's gradient and insets the bar 6dp
     * on each side; portrait restores the gradient and zero padding. A hidden bar keeps its old
     * styling until a later orientation change finds it visible.
     */
    private fun updateUiSeekBar() {
        if (contentSeekBar.visibility == VISIBLE) {
            if (mViewModel.orientation.value == Configuration.ORIENTATION_LANDSCAPE) {
                contentSeekBarContainer.background = null
                contentSeekBar.setPadding(ConvertUtils.fromDpToPixelAsInt(context, 6f), 0, ConvertUtils.fromDpToPixelAsInt(context, 6f), 0)
            } else {
                contentSeekBarContainer.background = ContextCompat.getDrawable(context, R.drawable.onair_seekbar_background_gradient)
                contentSeekBar.setPadding(0, 0, 0, 0)
            }
        }

        // The bar is redrawn even when the branch above changed nothing.
        contentSeekBar.invalidate()
    }

    /**
     * ui_config.closed_caption decides whether captions are offered at all. The on or off look
     * comes from media_type, compared case-insensitively with the name of MediaType.CC. For
     * example, a media_type of "cc" uppercases to "CC", which shows the on icon and selects the
     * landscape button. When captions are not offered, both caption controls become INVISIBLE.
     */
    private fun updateUiClosedCaption(item: OnairItem) {
        if (item.ui_config.closed_caption) {
            showClosedCaption()

            if (MediaType.CC.name == item.media_type.uppercase()) {
                toggleClosedCaption.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_cc_on_32))
            } else {
                toggleClosedCaption.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_cc_off_32))
            }

            landscapeRightControlTvRadioClosedCaption.visibility = View.VISIBLE
            if (MediaType.CC.name == item.media_type.uppercase()) {
                selectedUiCircleButton(landscapeRightControlTvRadioClosedCaption)
            } else {
                deselectedUiCircleButton(landscapeRightControlTvRadioClosedCaption)
            }
        } else {
            hideClosedCaption()
            landscapeRightControlTvRadioClosedCaption.visibility = View.INVISIBLE
        }
    }

    /**
     * Follows the same scheme for bora. ui_config.hasBora decides whether the portrait and
     * landscape buttons are offered, and a media_type such as "bora", uppercased to "BORA",
     * selects both. When bora is not offered, both buttons are disabled and made INVISIBLE.
     */
    private fun updateUiBora(item: OnairItem) {
        if (item.ui_config.hasBora) {
            showBoraPortrait()

            if (MediaType.BORA.name == item.media_type.uppercase()) {
                toggleBora.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_onair_simple_bora_on))
            } else {
                toggleBora.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_onair_simple_bora_off))
            }

            showBoraLandscape()
            if (MediaType.BORA.name == item.media_type.uppercase()) {
                selectedUiCircleButton(landscapeRightControlTvRadioBora)
            } else {
                deselectedUiCircleButton(landscapeRightControlTvRadioBora)
            }
        } else {
            hideBoraPortrait()
            hideBoraLandscape()
        }
    }

    /**
     * The first four characters are read as two pairs: "0930" gives "09:30", and "093015" also
     * gives "09:30" because the rest is ignored. Strings of three characters or fewer, the empty
     * string included, give "00:00". Characters are copied as they are.
     */
    private fun getFormattedTime(time: String): String {
        return if (time.length > 3) {
            String.format(
                    "%s:%s",
                    time.substring(0, 2),
                    time.substring(2, 4)
            )
        } else {
            "00:00"
        }
    }

    /**
     * channel_group is uppercased before it is compared with the ChannelGroup values. Seven groups
     * map to TV, R01 maps to RADIO and N01 maps to NVOD; anything else is UNDEFINED, and callers
     * treat that as leaving their views unchanged.
     */
    private fun getLandscapeChannelType(item: OnairItem): SimpleOnairChannelType {
        return when (item.channel_group.uppercase()) {
            ChannelGroup.G01.value,
            ChannelGroup.G02.value,
            ChannelGroup.G04.value,
            ChannelGroup.G03.value,
            ChannelGroup.G09.value,
            ChannelGroup.G10.value,
            ChannelGroup.LOCAL.value -> TV
            ChannelGroup.R01.value -> RADIO
            ChannelGroup.N01.value -> NVOD
            else -> UNDEFINED
        }
    }

    /**
     * The ad buttons only pass the tap to the view model; their text, visibility and enabled state
     * come from observeTestAd.
     */
    private fun listenAdSkip(viewModel: SimpleOnairPlayerControlsViewModel) {
        adSkip.setOnClickListener { viewModel.skipAd() }
    }

    private fun listenAdLearnMore(viewModel: SimpleOnairPlayerControlsViewModel) {
        adLearnMore.setOnClickListener { viewModel.openAdClickthrough() }
    }

    /**
     * Both bora buttons share one selected state. Each handler flips its own isSelected, sets a
     * matching content description, tells the view model, notifies mListener and copies the new
     * state to the other button. Icons and circle styling are left to the isBora observer.
     */
    private fun listenBoraOnOff(viewModel: SimpleOnairPlayerControlsViewModel) {
        toggleBora.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_bora")
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                it.contentDescription = "보이는 라디오 끄기"
            } else {
                it.contentDescription = "보이는 라디오 켜기"
            }
            viewModel.onClickBora(it.isSelected)
            // The listener gets currentOnairItem.value as it stands after onClickBora, which is
            // null if no item has been posted yet.
            mListener?.onClickBora(viewModel.currentOnairItem.value)
            landscapeRightControlTvRadioBora.isSelected = it.isSelected
        }

        landscapeRightControlTvRadioBora.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_bora")
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                it.contentDescription = "보이는 라디오 끄기"
            } else {
                it.contentDescription = "보이는 라디오 켜기"
            }
            viewModel.onClickBora(it.isSelected)
            mListener?.onClickBora(viewModel.currentOnairItem.value)
            toggleBora.isSelected = it.isSelected
        }
    }

    /**
     * Same scheme for captions. The portrait handler on ccLayout toggles from the landscape
     * button's state, which both handlers and the observer keep current, and copies its state to
     * the landscape button; the landscape handler copies its state to toggleClosedCaption.
     */
    private fun listenClosedCaptionOnOff(viewModel: SimpleOnairPlayerControlsViewModel) {
        ccLayout.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_cc")
            // Example: with the landscape button unselected, ccLayout becomes selected, the view
            // model receives true, and the landscape button is selected too. Reading the landscape
            // state keeps both in step after a landscape tap, because that handler updates
            // toggleClosedCaption and not ccLayout.
            it.isSelected = !landscapeRightControlTvRadioClosedCaption.isSelected
            if (it.isSelected) {
                it.contentDescription = "자막 끄기"
            } else {
                it.contentDescription = "자막 켜기"
            }
            viewModel.onClickClosedCaption(it.isSelected)
            landscapeRightControlTvRadioClosedCaption.isSelected = it.isSelected
        }

        landscapeRightControlTvRadioClosedCaption.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_cc")
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                it.contentDescription = "자막 끄기"
            } else {
                it.contentDescription = "자막 켜기"
            }
            viewModel.onClickClosedCaption(it.isSelected)
            toggleClosedCaption.isSelected = it.isSelected
        }
    }

    /**
     * The description is chosen from the state before togglePlay runs, so it names the action that
     * will be available after the toggle. For example, if the player is not PLAYING, the next
     * state is playing and the description offers to stop.
     */
    private fun listenPlay(viewModel: SimpleOnairPlayerControlsViewModel) {
        togglePlay.setOnClickListener {
            if (mPlayer.state != PlayerState.PLAYING) {
                togglePlay.contentDescription = "영상 정지"
            } else {
                togglePlay.contentDescription = "영상 재생"
            }
            viewModel.togglePlay()
        }
    }

    /**
     * The button's own selected flag only chooses the logged event and the description; the icon
     * comes from the fullscreen observer. The portrait buttons in landscape call
     * setFullscreen(false) without touching this flag.
     */
    private fun listenFullscreenOnOff(viewModel: SimpleOnairPlayerControlsViewModel) {
        toggleFullscreen.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                KBSPlusApplication.logEvent("easy_btn_on_fullscreen")
                toggleFullscreen.contentDescription = "세로보기"
            } else {
                KBSPlusApplication.logEvent("easy_btn_off_fullscreen")
                toggleFullscreen.contentDescription = "가로보기"
            }
            viewModel.toggleFullscreen()
        }
    }

    private fun listenRelatedAd(viewModel: SimpleOnairPlayerControlsViewModel) {
        listenAdSkip(viewModel)
        listenAdLearnMore(viewModel)
    }

    /**
     * Installs each content listener once per bind. Calling bind again replaces each click
     * handler, because setOnClickListener keeps only one handler.
     */
    private fun listenRelatedContent(viewModel: SimpleOnairPlayerControlsViewModel) {
        listenBoraOnOff(viewModel)
        listenClosedCaptionOnOff(viewModel)
        listenPlay(viewModel)
        listenFullscreenOnOff(viewModel)
        listenClickPortrait(viewModel)
        listenSeekBarChange(viewModel)
        listenClickTvGroup(viewModel)
        listenClickNvodGroup(viewModel)
        listenClickRadioGroup(viewModel)
        listenClickVolumeUp(viewModel)
        listenClickVolumeDown(viewModel)
        listenClickChannelPrev(viewModel)
        listenClickChannelNext(viewModel)
        listenClickExitSimpleMode(viewModel)
    }

    /**
     * Both landscape portrait buttons, one on the TV/radio panel and one on the NVOD panel, ask
     * for fullscreen to be turned off rather than toggled.
     */
    private fun listenClickPortrait(viewModel: SimpleOnairPlayerControlsViewModel) {
        landscapeRightControlTvRadioPortrait.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_off_fullscreen")
            viewModel.setFullscreen(false)
        }
        landscapeRightControlNvodPortrait.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_off_fullscreen")
            viewModel.setFullscreen(false)
        }
    }

    /**
     * Only the end of a drag has an effect: releasing the bar hides the overlay. Progress changes
     * and the start of a drag are ignored.
     */
    private fun listenSeekBarChange(viewModel: SimpleOnairPlayerControlsViewModel) {
        contentSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onProgressChanged(seekBar: SeekBar,
                                           progress: Int,
                                           fromUser: Boolean) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                hideControls()
            }
        })
    }

    /**
     * The type buttons only report the choice. The highlight changes when the channelType observer
     * receives the new value from the view model.
     */
    private fun listenClickTvGroup(viewModel: SimpleOnairPlayerControlsViewModel) {
        landscapeLeftChannelTypeTv.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_tv")
            viewModel.onClickChannelType(TV)
        }
    }

    private fun listenClickNvodGroup(viewModel: SimpleOnairPlayerControlsViewModel) {
        landscapeLeftChannelTypeNvod.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_nvod")
            viewModel.onClickChannelType(NVOD)
        }
    }

    private fun listenClickRadioGroup(viewModel: SimpleOnairPlayerControlsViewModel) {
        landscapeLeftChannelTypeRadio.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_radio")
            viewModel.onClickChannelType(RADIO)
        }
    }

    /**
     * The clicked view is passed to the view model along with the request.
     */
    private fun listenClickVolumeUp(viewModel: SimpleOnairPlayerControlsViewModel) {
        landscapeRightControlVolumeUp.setOnClickListener { viewModel.volumeUp(it) }
    }

    private fun listenClickVolumeDown(viewModel: SimpleOnairPlayerControlsViewModel) {
        landscapeRightControlVolumeDown.setOnClickListener { viewModel.volumeDown(it) }
    }

    /**
     * Channel stepping is left entirely to the view model; the new item reaches the screen through
     * the on-air item observer.
     */
    private fun listenClickChannelPrev(viewModel: SimpleOnairPlayerControlsViewModel) {
        landscapeLeftChannelPrev.setOnClickListener { viewModel.onClickChannelPrev() }
    }

    private fun listenClickChannelNext(viewModel: SimpleOnairPlayerControlsViewModel) {
        landscapeLeftChannelNext.setOnClickListener { viewModel.onClickChannelNext() }
    }

    /**
     * The exit buttons on both option panels log the same event and call only mListener. With no
     * listener set, a tap is logged and nothing else happens.
     */
    private fun listenClickExitSimpleMode(viewModel: SimpleOnairPlayerControlsViewModel) {
        landscapeRightControlTvRadioEasyModeOff.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_exit")
            mListener?.onClickExit()
        }
        landscapeRightControlNvodEasyModeOff.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_exit")
            mListener?.onClickExit()
        }
    }

    /**
     * Copies the ad state from the view model onto the ad widgets. A null progress or a null
     * skip-enabled value is ignored, so the widget keeps its previous value.
     */
    private fun observeTestAd(viewModel: SimpleOnairPlayerControlsViewModel, owner: LifecycleOwner) {
        viewModel.adProgressPercentage.observe(owner) { progress ->
            progress?.let {
                adProgressBar.progress = it
            }
        }

        viewModel.getIsAdProgressVisible().observe(owner) { isVisible ->
            adProgressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        // The skip countdown text is shown on the skip button itself.
        viewModel.skipOffsetCountdown.observe(owner) {
                text -> adSkip.text = text
        }

        viewModel.getIsSkipButtonEnabled().observe(owner) { isEnabled ->
            isEnabled?.let {
                adSkip.isEnabled = it
            }
        }

        viewModel.getIsSkipButtonVisible().observe(owner) { isVisible ->
            adSkip.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        viewModel.getIsLearnMoreVisible().observe(owner) { isVisible ->
            adLearnMore.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * GONE removes the bar from the layout, and updateUiSeekBar restyles the bar only while it is
     * VISIBLE.
     */
    private fun observeSeekBarVisibility(viewModel: SimpleOnairPlayerControlsViewModel, owner: LifecycleOwner) {
        viewModel.getIsSeekbarVisible().observe(owner) {
            contentSeekBar.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each new item refreshes the bora and caption controls, the logo, the grade and rerun icons,
     * the title, the start and end times, the type highlight and the visible right panel. TV and
     * RADIO share the TV/radio panel, and NVOD has its own. For UNDEFINED the lambda returns after
     * all the other updates, so both panels stay as they were.
     */
    private fun observeCurrentOnairItem(viewModel: SimpleOnairPlayerControlsViewModel, owner: LifecycleOwner) {
        viewModel.currentOnairItem.observe(owner) { item ->
            updateUiBora(item)
            updateUiClosedCaption(item)
            updateUiLandscapeMetaChannelLogo(item)
            // A null grade or rerun value is passed as an empty string, which both methods handle
            // by hiding their icon.
            updateUiLandscapeMetaDeliberationGrade(item.deliberation_grade ?: "")
            updateUiLandscapeMetaRerunClassification(item.rerun_classification ?: "")
            landscapeMetaProgramTitle.text = item.subtitle
            landscapeMetaTimeStart.text = getFormattedTime(item.time_start)
            landscapeMetaTimeEnd.text = getFormattedTime(item.time_end)

            updateUiLandscapeChannelType(item)
            when (getLandscapeChannelType(item)) {
                TV -> {
                    landscapeRightControlTvRadioEtc.visibility = View.VISIBLE
                    landscapeRightControlNvodEtc.visibility = View.INVISIBLE
                }
                RADIO -> {
                    landscapeRightControlTvRadioEtc.visibility = View.VISIBLE
                    landscapeRightControlNvodEtc.visibility = View.INVISIBLE
                }
                NVOD -> {
                    landscapeRightControlNvodEtc.visibility = View.VISIBLE
                    landscapeRightControlTvRadioEtc.visibility = View.INVISIBLE
                }
                else -> return@observe
            }
        }
    }

    /**
     * Values other than portrait or landscape, such as null or ORIENTATION_UNDEFINED, are ignored.
     * Steps run in this order: padding, then panel visibility and the overlay toggle, then a logo
     * reload for the current item, then seek bar styling.
     */
    private fun observeOrientation(viewModel: SimpleOnairPlayerControlsViewModel, owner: LifecycleOwner) {
        viewModel.orientation.observe(owner) { orientation ->
            if (orientation == Configuration.ORIENTATION_PORTRAIT || orientation == Configuration.ORIENTATION_LANDSCAPE) {
                updateUiLayout(orientation)
                updateUiControls(orientation, viewModel)
                viewModel.currentOnairItem.value?.let { item ->
                    updateUiLandscapeMetaChannelLogo(item)
                }
                updateUiSeekBar()
            }
        }
    }

    /**
     * Only the icon follows the view model; the button's selected flag is kept by its click
     * handler.
     */
    private fun observeFullscreen(viewModel: SimpleOnairPlayerControlsViewModel, owner: LifecycleOwner) {
        viewModel.getIsFullscreen().observe(owner) { isFullscreen ->
            if (isFullscreen) {
                toggleFullscreen.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_fullscreen_not))
            } else {
                toggleFullscreen.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_fullscreen))
            }
        }
    }

    /**
     * Shows the play icon when the value is true and the pause icon otherwise.
     */
    private fun observePlayAndPause(viewModel: SimpleOnairPlayerControlsViewModel, owner: LifecycleOwner) {
        viewModel.getIsPlayIcon().observe(owner) { isPlay ->
            if (isPlay) {
                togglePlay.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_player_play))
            } else {
                togglePlay.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_player_pause))
            }
        }
    }

    /**
     * GONE removes the play toggle from the layout entirely.
     */
    private fun observePlayToggleVisible(viewModel: SimpleOnairPlayerControlsViewModel, owner: LifecycleOwner) {
        viewModel.getIsPlayToggleVisible().observe(owner) { isVisible ->
            togglePlay.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Sets the portrait icon, plus the landscape button's style and isSelected through the Button
     * overload. This keeps the flag that the ccLayout handler reads in step with the view model.
     */
    private fun observeClosedCaption(viewModel: SimpleOnairPlayerControlsViewModel, owner: LifecycleOwner) {
        viewModel.closedCaption.observe(owner) { isClosedCaptionOn ->
            if (isClosedCaptionOn) {
                toggleClosedCaption.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_cc_on_32))

                selectedUiCircleButton(landscapeRightControlTvRadioClosedCaption)
            } else {
                toggleClosedCaption.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_cc_off_32))

                deselectedUiCircleButton(landscapeRightControlTvRadioClosedCaption)
            }
        }
    }

    /**
     * Does the same for bora: the portrait icon, and the landscape button's style and selected
     * state.
     */
    private fun observeBora(viewModel: SimpleOnairPlayerControlsViewModel, owner: LifecycleOwner) {
        viewModel.isBora.observe(owner) { isBoraOn ->
            if (isBoraOn) {
                toggleBora.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_onair_simple_bora_on))
                selectedUiCircleButton(landscapeRightControlTvRadioBora)
            } else {
                toggleBora.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_onair_simple_bora_off))
                deselectedUiCircleButton(landscapeRightControlTvRadioBora)
            }
        }
    }

    /**
     * In landscape, the portrait bora and caption toggles are set INVISIBLE again, as
     * updateUiControls does there. In portrait their visibility is left alone.
     */
    private fun observeChannelType(viewModel: SimpleOnairPlayerControlsViewModel, owner: LifecycleOwner) {
        viewModel.channelType.observe(owner) { item ->
            updateUiLandscapeChannelType(item)
            if (viewModel.orientation.value == Configuration.ORIENTATION_LANDSCAPE) {
                toggleBora.visibility = View.INVISIBLE
                ccLayout.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Callbacks to the host: onClickBora receives the current item, which may be null, and
     * onClickExit comes from either exit button.
     */
    interface OnControlsClickListener {
        fun onClickBora(item: OnairItem?)
        fun onClickExit()
    }

    /**
     * True only when the accessibility service is found, accessibility is enabled and touch
     * exploration is on; hideControls uses this to keep the overlay up.
     */
    private fun isTalkBackOn(): Boolean {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        return (am != null && am.isEnabled && am.isTouchExplorationEnabled)
    }

    /**
     * Rewrites the given item's media_type in place, based on its channel_type, compared
     * case-insensitively. For a TV item, media_type becomes "https" if it was https in any case
     * and "tv" otherwise; a RADIO item becomes "radio". Example: channel_type "tv" with media_type
     * "CC" ends as "tv". No view is touched.
     */
    fun resetUi(item: OnairItem) {
        if ("TV" == item.channel_type.uppercase()) {
            if ("HTTPS" == item.media_type.uppercase()) {
                item.media_type = "https"
            } else {
                item.media_type = "tv"
            }
        } else if ("RADIO" == item.channel_type.uppercase()) {
            item.media_type = "radio"
        }
    }

    /**
     * Same as assigning mListener directly; passing null removes the listener.
     */
    fun setOnControlsClickListener(listener: OnControlsClickListener?) {
        mListener = listener
    }

    /**
     * Passes straight to the superclass. Android's ClickableViewAccessibility lint check looks for
     * a performClick override in views that handle touches.
     */
    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Button overload, used for the landscape caption and bora buttons. It clears any tint so the
     * drawable shows as it is, and sets isSelected to true, which the caption handlers read as the
     * current state.
     */
    private fun selectedUiCircleButton(button: Button) {
        button.backgroundTintList = null
        button.background = ContextCompat.getDrawable(context, R.drawable.simple_onair_rounded_circle_white)
        button.setTextColor(ContextCompat.getColor(context, R.color.black))
        button.isSelected = true
    }

    /**
     * The deselect counterpart also clears the tint and sets isSelected to false, so the next
     * caption tap reads the state as off.
     */
    private fun deselectedUiCircleButton(button: Button) {
        button.backgroundTintList = null
        button.background = ContextCompat.getDrawable(context, R.drawable.simple_onair_rounded_circle)
        button.setTextColor(ContextCompat.getColor(context, R.color.white))
        button.isSelected = false
    }
}
