/*
 * Drives the overlay controls of the simplified live player. It inflates one layout, binds a
 * JWPlayer and a SimpleOnairPlayerControlsViewModel, mirrors the view model's LiveData into views,
 * and forwards clicks to the view model or to an OnControlsClickListener. Construction only wires
 * views and styles the seek bar; bind must come next, and it stores the player, registers the
 * observers and then attaches click listeners. Orientation updates switch between portrait toggle
 * buttons and landscape panels for metadata, channel groups, volume and options, and each such
 * update also flips overlay visibility. The current on-air item decides which caption and bora
 * buttons appear, how they are highlighted, which option panel shows and which channel logo loads.
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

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
import kr.co.branetor.domain.model.mapper.OnairItem
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewSimpleOnairPlayerControlsBinding
import kr.co.branetor.kplayer.presentation.widget.player.base.BasePlayerControls
import kr.co.branetor.kplayer.s3.ChannelLogoManager
import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel
import kr.co.branetor.kplayer.viewmodel.SimpleOnairPlayerControlsViewModel
import kr.co.branetor.utility.ConvertUtils

/**
 * 쉬운 라이브 Player Controls
 */
class SimpleOnairPlayerControls(
    context: Context,
    attrs: AttributeSet? = null
) : BasePlayerControls(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this control
     * before any lateinit view field below is assigned from it.
     */
    private val binding: ViewSimpleOnairPlayerControlsBinding =
        ViewSimpleOnairPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Every view field from here down is filled from the binding by initView during construction,
     * so the fields are usable as soon as the constructor returns.
     */
    lateinit var container: ConstraintLayout
    lateinit var adProgressBar: ProgressBar
    lateinit var adSkip: Button
    lateinit var adLearnMore: Button
    lateinit var containerContent: ConstraintLayout
    lateinit var containerAd: ConstraintLayout
    lateinit var contentSeekBar: KSeekBar
    lateinit var contentSeekBarContainer: LinearLayout

    /**
     * Set only in bindObserver; updateUiSeekBar reads it, so nothing that reaches updateUiSeekBar
     * may run before bind.
     */
    private lateinit var mViewModel: SimpleOnairPlayerControlsViewModel
    /**
     * Set only by bind. hideControls reads mPlayer.fullscreen, so calling hideControls or
     * toggleControls before bind throws an uninitialized-property exception.
     */
    lateinit var mPlayer: JWPlayer

    /**
     * Landscape metadata row, filled from the current on-air item by observeCurrentOnairItem.
     */
    lateinit var landscapeMetaProgramTitle: TextView
    lateinit var landscapeMetaTimeStart: TextView
    lateinit var landscapeMetaTimeEnd: TextView
    lateinit var landscapeMetaChannelLogo: ImageView
    lateinit var landscapeMetaDeliberationGrade: ImageView
    lateinit var landscapeMetaRerunClassification: ImageView

    lateinit var landscapeContainerMeta: LinearLayout
    lateinit var landscapeLeftControlChannelType: ConstraintLayout
    lateinit var landscapeLeftControlChannelPrevNext: ConstraintLayout
    lateinit var landscapeRightControlVolumeUpDown: ConstraintLayout
    lateinit var landscapeRightControlEtc: ConstraintLayout
    lateinit var landscapeLeftChannelTypeTv: TextView
    lateinit var landscapeLeftChannelTypeRadio: TextView
    lateinit var landscapeLeftChannelTypeNvod: TextView
    lateinit var landscapeLeftChannelPrev: LinearLayout
    lateinit var landscapeLeftChannelNext: LinearLayout
    lateinit var landscapeRightControlVolumeUp : LinearLayout
    lateinit var landscapeRightControlVolumeDown : LinearLayout

    /**
     * Right-side option group shown for TV and radio channels; the NVOD group below takes its
     * place for NVOD channels.
     */
    lateinit var landscapeRightControlTvRadioEtc: ConstraintLayout
    lateinit var landscapeRightControlTvRadioPortrait: TextView
    lateinit var landscapeRightControlTvRadioClosedCaption: Button
    lateinit var landscapeRightControlTvRadioBora: Button
    lateinit var landscapeRightControlTvRadioEasyModeOff : LinearLayout

    lateinit var landscapeRightControlNvodEtc: ConstraintLayout
    lateinit var landscapeRightControlNvodPortrait: TextView
    lateinit var landscapeRightControlNvodEasyModeOff : LinearLayout

    /**
     * Portrait toggles; in landscape, updateUiControls and observeChannelType hide the bora and
     * caption toggles in favour of the landscape option buttons.
     */
    lateinit var toggleBora: ImageButton
    lateinit var toggleClosedCaption: ImageButton
    lateinit var togglePlay: ImageButton
    lateinit var toggleFullscreen: ImageButton

    /**
     * Filled lazily from ChannelLogoManager.getInstance() the first time a logo is drawn, and
     * reused after that.
     */
    var mChannelLogoManager: ChannelLogoManager? = null

    /**
     * Receives bora and exit clicks; while it is null those clicks only log an analytics event.
     */
    var mListener: OnControlsClickListener? = null

    /**
     * One shared instance, so removeCallbacks can cancel any pending auto-hide by identity before
     * a new one is posted.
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
     * Copies binding views into the public fields; nothing here reads the player or the view
     * model.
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

        landscapeContainerMeta = binding.landscapeContainerMeta
        landscapeMetaProgramTitle = binding.landscapeTvMetaTitle
        landscapeMetaTimeStart = binding.landscapeTvTimeStart
        landscapeMetaTimeEnd = binding.landscapeTvTimeEnd
        landscapeMetaChannelLogo = binding.landscapeIvMetaChannel
        landscapeMetaDeliberationGrade = binding.landscapeIvDeliberationGrade
        landscapeMetaRerunClassification = binding.landscapeIvRerunClassification

        landscapeLeftControlChannelType = binding.landscapeClSimpleOnairChannelTypeLeft
        landscapeLeftControlChannelPrevNext = binding.landscapeClSimpleOnairControlChannelLeft

        landscapeLeftChannelTypeTv = binding.landscapeTvSimpleOnairTv
        landscapeLeftChannelTypeRadio = binding.landscapeTvSimpleOnairRadio
        landscapeLeftChannelTypeNvod = binding.landscapeTvSimpleOnairNvod

        landscapeLeftChannelPrev = binding.landscapeLlSimpleOnairChannelPrev
        landscapeLeftChannelNext = binding.landscapeLlSimpleOnairChannelNext

        landscapeRightControlVolumeUpDown = binding.landscapeClSimpleOnairControlVolumeRight
        landscapeRightControlVolumeUp = binding.landscapeLlSimpleOnairVolumeUp
        landscapeRightControlVolumeDown = binding.landscapeLlSimpleOnairVolumeDown

        landscapeRightControlEtc = binding.landscapeClSimpleOnairOptionRight
        landscapeRightControlTvRadioEtc = binding.landscapeClSimpleOnairTvRadioOptionRight
        landscapeRightControlTvRadioClosedCaption = binding.landscapeTvSimpleOnairTvRadioOptionCc
        landscapeRightControlTvRadioBora = binding.landscapeTvSimpleOnairTvRadioOptionBora
        landscapeRightControlTvRadioPortrait = binding.landscapeTvSimpleOnairTvRadioOptionPortrait
        landscapeRightControlTvRadioEasyModeOff = binding.landscapeLlSimpleOnairTvRadioOptionEasyModeOff

        landscapeRightControlNvodEtc = binding.landscapeClSimpleOnairNvodOptionRight
        landscapeRightControlNvodPortrait = binding.landscapeTvSimpleOnairNvodOptionPortrait
        landscapeRightControlNvodEasyModeOff = binding.landscapeLlSimpleOnairNvodOptionEasyModeOff

        toggleBora = binding.btnBora
        toggleClosedCaption = binding.btnCc
        togglePlay = binding.playPauseToggle
        toggleFullscreen = binding.fullscreenToggle
    }

    /**
     * Clears the seek bar's padding, swaps in the onair progress drawable and removes the thumb.
     * Padding is set again later by updateUiSeekBar according to orientation.
     */
    private fun initSeekBar() {
        contentSeekBar.setPadding(0, 0, 0, 0)
        val drawable = AppCompatResources.getDrawable(context, R.drawable.onair_seekbar)
        contentSeekBar.progressDrawable = drawable
        contentSeekBar.thumb = null
    }

    /**
     * Toggle controls visibility
     */
    override fun toggleControls() {
        // This clears an earlier 3-second auto-hide from the root handler, so only the latest
        // toggle schedules a hide. If the view is not attached, the handler is null and nothing
        // is cleared or posted.
        binding.root.handler?.removeCallbacks(hideControlsRunnable)
        // The container's visibility is the only state that decides whether this call hides or
        // shows.
        if (container.visibility == VISIBLE) {
            hideControls()
        } else {
            showControls()
            binding.root.handler?.postDelayed(hideControlsRunnable, 3000L)
        }
    }

    /**
     * Show all controllers
     */
    override fun showControls() {
        // Cancels a pending auto-hide, so controls shown on purpose are not hidden by an older
        // timer.
        binding.root.handler?.removeCallbacks(hideControlsRunnable)
        container.visibility = VISIBLE
    }

    /**
     * Hide all controllers
     */
    override fun hideControls() {
        // Cancels any pending auto-hide, so a later timer cannot hide controls a second time.
        binding.root.handler?.removeCallbacks(hideControlsRunnable)

        // With touch exploration on and the player fullscreen, the container is forced visible, so
        // neither the timer nor a toggle can hide it in that state.
        if (isTalkBackOn() && mPlayer.fullscreen) {
            container.visibility = VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the container's space in the layout.
            container.visibility = INVISIBLE
        }
    }

    /**
     * Talkback 설정 여부
     */
    private fun isTalkBackOn(): Boolean {
        // Both the accessibility service and touch exploration must be on; if the service is
        // missing, the result is false.
        val am =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?

        return am != null && (am.isEnabled && am.isTouchExplorationEnabled)
    }

    /**
     * The cast throws ClassCastException for any other view-model type. The player is stored first
     * because an orientation update that arrives during observer registration can reach
     * hideControls, which reads mPlayer.
     */
    override fun bind(
        player: JWPlayer,
        viewModel: BasePlayerControlViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        bindPlayer(player)
        bindObserver(viewModel as SimpleOnairPlayerControlsViewModel, lifecycleOwner)
        bindListener(viewModel)
    }

    private fun bindPlayer(player: JWPlayer) {
        mPlayer = player
    }

    /**
     * mViewModel is assigned before any observer is registered, because the orientation observer
     * calls updateUiSeekBar, which reads it. The order of the calls below is the order in which
     * the observers are registered.
     */
    private fun bindObserver(
        viewModel: SimpleOnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        mViewModel = viewModel

        observeTestAd(viewModel, lifecycleOwner)
        observeSeekBarVisibility(viewModel, lifecycleOwner)
        observeCurrentOnairItem(viewModel, lifecycleOwner)
        observeOrientation(viewModel, lifecycleOwner)
        observeFullscreen(viewModel, lifecycleOwner)
        observePlayAndPause(viewModel, lifecycleOwner)
        observePlayToggleVisible(viewModel, lifecycleOwner)
        observeClosedCaption(viewModel, lifecycleOwner)
        observeBora(viewModel, lifecycleOwner)
        observeChannelType(viewModel, lifecycleOwner)
    }

    /**
     * Ad-overlay bindings: a null progress value or a null skip-enabled value leaves the widget
     * unchanged, and false visibility flags use GONE.
     */
    private fun observeTestAd(
        viewModel: SimpleOnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel.adProgressPercentage.observe(lifecycleOwner) { t ->
            if (t != null) {
                adProgressBar.progress = t
            }
        }
        viewModel.isAdProgressVisible.observe(lifecycleOwner) { t ->
            adProgressBar.visibility = if (t) VISIBLE else GONE
        }
        // The countdown text is assigned as it arrives, null included.
        viewModel.skipOffsetCountdown.observe(lifecycleOwner) { t ->
            adSkip.text = t
        }
        viewModel.isSkipButtonEnabled.observe(lifecycleOwner) { t ->
            if (t != null) {
                adSkip.isEnabled = t
            }
        }
        viewModel.isSkipButtonVisible.observe(lifecycleOwner) { t ->
            adSkip.visibility = if (t) VISIBLE else GONE
        }
        viewModel.isLearnMoreVisible.observe(lifecycleOwner) { t ->
            adLearnMore.visibility = if (t) VISIBLE else GONE
        }
    }


    /**
     * GONE removes the seek bar from the layout; updateUiSeekBar restyles it only while it is
     * VISIBLE.
     */
    private fun observeSeekBarVisibility(
        viewModel: SimpleOnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel.isSeekbarVisible.observe(lifecycleOwner) { t ->
            contentSeekBar.visibility = if (t) VISIBLE else GONE
        }
    }

    /**
     * Updates the highlighted landscape channel-group button from the view model's chosen type,
     * which can differ from the type derived from the current item.
     */
    private fun observeChannelType(
        viewModel: SimpleOnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel.channelType.observe(lifecycleOwner) { channelType ->

            updateUiLandscapeChannelType(channelType)

            // In landscape, the portrait bora and caption toggles are hidden again after a
            // channel-type change, in case updateUiBora or updateUiClosedCaption made them
            // visible.
            if( viewModel.orientation.value != null && Configuration.ORIENTATION_LANDSCAPE == viewModel.orientation.value) {
                toggleBora.visibility = INVISIBLE
                toggleClosedCaption.visibility = INVISIBLE
            }
        }
    }

    /**
     * On each new item, all item-driven views are refreshed: the bora and caption buttons, the
     * logo, grade, rerun icon, title, start and end times, the channel-group highlight and the
     * right-side option panel.
     */
    private fun observeCurrentOnairItem(
        viewModel: SimpleOnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel.currentOnairItem.observe(lifecycleOwner) { item ->

            updateUiBora(item)
            // updateUiBora and updateUiClosedCaption set the portrait toggles without checking
            // orientation, so in landscape they can show until the next orientation or
            // channel-type update hides them.
            updateUiClosedCaption(item)

            updateUiLandscapeMetaChannelLogo(item)
            // A null grade becomes "", which matches no label, so the grade icon is removed.
            updateUiLandscapeMetaDeliberationGrade(item.deliberation_grade ?: "")
            // A null classification becomes "". Any value other than "재방", including "",
            // hides the icon.
            updateUiLandscapeMetaRerunClassification(item.rerun_classification ?: "")

            landscapeMetaProgramTitle.text = item.subtitle
            // For example, a time_start of "0930" is shown as 09:30.
            landscapeMetaTimeStart.text = getFormattedTime(item.time_start)
            landscapeMetaTimeEnd.text = getFormattedTime(item.time_end)

            updateUiLandscapeChannelType(item)

            // 콘텐츠별 버튼 visible 처리
            when(getLandscapeChannelType(item)) {
                // TV and radio share the same option panel, with the caption, bora, portrait and
                // exit buttons.
                SimpleOnairChannelType.TV -> {
                    landscapeRightControlTvRadioEtc.visibility = View.VISIBLE
                    landscapeRightControlNvodEtc.visibility = View.INVISIBLE
                }

                SimpleOnairChannelType.RADIO -> {
                    landscapeRightControlTvRadioEtc.visibility = View.VISIBLE
                    landscapeRightControlNvodEtc.visibility = View.INVISIBLE
                }

                // NVOD gets its own panel, with only the portrait and exit buttons.
                SimpleOnairChannelType.NVOD -> {
                    landscapeRightControlNvodEtc.visibility = View.VISIBLE
                    landscapeRightControlTvRadioEtc.visibility = View.INVISIBLE
                }

                else -> {}
            }
        }
    }

    /**
     * Matching is on the exact label text, spacing included. Each of the five known labels sets
     * its own drawable and shows the icon; any other text, including "", removes it with GONE.
     */
    private fun updateUiLandscapeMetaDeliberationGrade(deliberationGrade: String) {
        when (deliberationGrade) {
            "전연령" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_a)
                landscapeMetaDeliberationGrade.visibility = View.VISIBLE
            }
            "7세 이상" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_7)
                landscapeMetaDeliberationGrade.visibility = View.VISIBLE
            }
            "15세 이상" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_15)
                landscapeMetaDeliberationGrade.visibility = View.VISIBLE
            }
            "12세 이상" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_12)
                landscapeMetaDeliberationGrade.visibility = View.VISIBLE
            }
            "19세 이상" -> {
                landscapeMetaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_19)
                landscapeMetaDeliberationGrade.visibility = View.VISIBLE
            }
            else -> {
                landscapeMetaDeliberationGrade.visibility = View.GONE
            }
        }
    }

    /**
     * The drawable is set only on the branch that shows the icon; the hidden branches leave the
     * previous image in place.
     */
    private fun updateUiLandscapeMetaRerunClassification(rerunClassification: String){
        if(rerunClassification == "본방") {
            landscapeMetaRerunClassification.visibility = View.GONE
        } else if(rerunClassification == "재방") {
            landscapeMetaRerunClassification.setImageResource(R.drawable.ic_rerun_classification_re)
            landscapeMetaRerunClassification.visibility = View.VISIBLE
        } else {
            landscapeMetaRerunClassification.visibility = View.GONE
        }
    }

    /**
     * Reads the first four characters as two-digit hour and minutes and ignores the rest. "2130"
     * gives "21:30", "213000" gives "21:30", and any string of three or fewer characters, ""
     * included, gives "00:00". The digits are not checked.
     */
    private fun getFormattedTime(time: String): String {

        return if (time.length > 3) {
            val hour = time.substring(0, 2)
            val minutes = time.substring(2, 4)

            String.format("%s:%s", hour, minutes)
        } else {
            "00:00"
        }
    }

    /**
     * A true value shows the play icon and false shows the pause icon, so the icon reflects the
     * view model's value rather than the player state read here.
     */
    private fun observePlayAndPause(
        viewModel: SimpleOnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel.isPlayIcon.observe(lifecycleOwner) { t ->
            togglePlay.setImageDrawable(
                if (t)
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_player_play
                    )
                else
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_player_pause
                    )
            )
        }
    }

    /**
     * While fullscreen, the icon switches to the exit-fullscreen drawable.
     */
    private fun observeFullscreen(
        viewModel: SimpleOnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel.isFullscreen.observe(lifecycleOwner) { t ->
            toggleFullscreen.setImageDrawable(
                if (!t) {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_fullscreen
                    )
                } else {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_fullscreen_not
                    )
                }
            )
        }
    }

    private fun observeOrientation(
        viewModel: SimpleOnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        // Only portrait and landscape are handled; any other orientation value leaves the layout
        // untouched.
        viewModel.orientation.observe(lifecycleOwner) { orientation ->
            if (orientation == Configuration.ORIENTATION_PORTRAIT
                || orientation == Configuration.ORIENTATION_LANDSCAPE
            ) {
                // Padding and panel visibility must change before updateUiSeekBar runs, because
                // that method re-reads the orientation and the seek bar's visibility.
                updateUiLayout(orientation)
                updateUiControls(orientation, viewModel)
                // The logo is loaded again for the current item, if there is one, on each
                // orientation change.
                viewModel.currentOnairItem.value?.let { updateUiLandscapeMetaChannelLogo(it) }
                updateUiSeekBar()
            }
        }
    }

    /**
     * Landscape adds 24 dp of padding on every side, and portrait removes it. requestLayout then
     * makes the new padding take effect.
     */
    private fun updateUiLayout(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            container.setPadding(
                ConvertUtils.fromDpToPixelAsInt(context, 24f), // left
                ConvertUtils.fromDpToPixelAsInt(context, 24f), // top
                ConvertUtils.fromDpToPixelAsInt(context, 24f), // right
                ConvertUtils.fromDpToPixelAsInt(context, 24f) // bottom
            )
        } else {
            container.setPadding(
                ConvertUtils.fromDpToPixelAsInt(context, 0f), // left
                ConvertUtils.fromDpToPixelAsInt(context, 0f), // top
                ConvertUtils.fromDpToPixelAsInt(context, 0f), // right
                ConvertUtils.fromDpToPixelAsInt(context, 0f) // bottom
            )
        }
        container.requestLayout()
    }

    /**
     * Landscape shows the metadata row, the left channel-group and channel-step panels and the
     * right volume and option panels, and it hides the portrait bora and caption toggles. Portrait
     * removes those panels with GONE.
     */
    private fun updateUiControls(orientation: Int, viewModel: SimpleOnairPlayerControlsViewModel) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeContainerMeta.visibility = View.VISIBLE

            landscapeLeftControlChannelType.visibility = View.VISIBLE
            landscapeLeftControlChannelPrevNext.visibility = View.VISIBLE

            landscapeRightControlVolumeUpDown.visibility = View.VISIBLE
            landscapeRightControlEtc.visibility = View.VISIBLE

            // 보라 자막 버튼 숨기기
            toggleBora.visibility = View.INVISIBLE
            toggleClosedCaption.visibility = View.INVISIBLE
        } else {
            landscapeContainerMeta.visibility = View.GONE

            landscapeLeftControlChannelType.visibility = View.GONE
            landscapeLeftControlChannelPrevNext.visibility = View.GONE

            landscapeRightControlVolumeUpDown.visibility = View.GONE
            landscapeRightControlEtc.visibility = View.GONE

            // 보라 자막 버튼 보이기
            viewModel.currentOnairItem.value?.let { onairItem ->
                if (onairItem.ui_config.bora) {
                    toggleBora.visibility = VISIBLE
                } else {
                    toggleBora.visibility = INVISIBLE
                }

                if (onairItem.ui_config.closed_caption) {
                    toggleClosedCaption.visibility = VISIBLE
                } else {
                    toggleClosedCaption.visibility = INVISIBLE
                }
            }
        }

        // Each orientation change flips the overlay: visible controls are hidden, and hidden
        // controls are shown with a fresh 3-second auto-hide.
        toggleControls()
    }

    /**
     * Items in group G09 load the logo from the item's image URL, except K_DD_INDIA, which uses
     * the channel-code lookup like every other group. Here channel_group is compared without
     * uppercasing, unlike getLandscapeChannelType.
     */
    private fun updateUiLandscapeMetaChannelLogo(onairItem: OnairItem) {
        if (mChannelLogoManager == null) {
            mChannelLogoManager = ChannelLogoManager.getInstance()
        }

        // G09 채널 그룹(K_DD_INDIA 제외)은 로고 이미지 URL을 사용
        if (ChannelGroup.G09.value == onairItem.channel_group && Channel.K_DD_INDIA.channelCode != onairItem.channel_code) {
            mChannelLogoManager?.updateUiChannelLogoByUrl(onairItem.image_path_channel_logo, landscapeMetaChannelLogo)
        } else {
            mChannelLogoManager?.updateUiChannelLogo(onairItem.channel_code, landscapeMetaChannelLogo)
        }
    }

    /**
     * GONE removes the play toggle from the layout entirely.
     */
    private fun observePlayToggleVisible(
        viewModel: SimpleOnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel.isPlayToggleVisible.observe(lifecycleOwner) { t ->
            togglePlay.visibility = if (t) VISIBLE else GONE
        }
    }

    /**
     * On true, the caption toggle shows the on icon and the landscape caption button is drawn
     * selected, with isSelected set. The portrait toggle's isSelected is not changed here.
     */
    private fun observeClosedCaption(
        viewModel: SimpleOnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel.closedCaption.observe(lifecycleOwner) { t ->
            if (t) {
                toggleClosedCaption.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_onair_simple_cc_on
                    )
                )

                selectedUiCircleButton(landscapeRightControlTvRadioClosedCaption)
            } else {
                toggleClosedCaption.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_onair_simple_cc_off
                    )
                )

                deselectedUiCircleButton(landscapeRightControlTvRadioClosedCaption)
            }
        }
    }

    /**
     * Same pattern as observeClosedCaption, for bora: the icon for the portrait toggle, and the
     * highlight and isSelected state for the landscape button.
     */
    private fun observeBora(
        viewModel: SimpleOnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel.isBora().observe(lifecycleOwner) { t ->
            if (t) {
                toggleBora.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_onair_simple_bora_on
                    )
                )

                selectedUiCircleButton(landscapeRightControlTvRadioBora)
            } else {
                toggleBora.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_onair_simple_bora_off
                    )
                )

                deselectedUiCircleButton(landscapeRightControlTvRadioBora)
            }
        }
    }

    /**
     * Registered after the observers; each listener captures the view model passed to bind.
     */
    private fun bindListener(viewModel: SimpleOnairPlayerControlsViewModel) {
        listenRelatedAd(viewModel)
        listenRelatedContent(viewModel)
    }

    private fun listenRelatedAd(viewModel: SimpleOnairPlayerControlsViewModel) {
        listenAdSkip(viewModel)
        listenAdLearnMore(viewModel)
    }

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
     * 이전 채널 선택 버튼 클릭 이벤트
     */
    private fun listenClickChannelPrev(viewModel: SimpleOnairPlayerControlsViewModel) {
        // The view model decides the target channel; this view only relays the click.
        landscapeLeftChannelPrev.setOnClickListener {
            viewModel.onClickChannelPrev()
        }
    }

    /**
     * 다음 채널 선택 버튼 클릭 이벤트
     */
    private fun listenClickChannelNext(viewModel: SimpleOnairPlayerControlsViewModel) {
        landscapeLeftChannelNext.setOnClickListener {
            viewModel.onClickChannelNext()
        }
    }

    /**
     * TV 채널그룹 선택 버튼 클릭 이벤트
     */
    private fun listenClickTvGroup(viewModel: SimpleOnairPlayerControlsViewModel) {
        // Logs an analytics event, then asks the view model for the TV group. The highlight
        // changes only when the view model's channelType or current item changes.
        landscapeLeftChannelTypeTv.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_tv")
            viewModel.onClickChannelType(SimpleOnairChannelType.TV)
        }
    }

    /**
     * NVOD 채널그룹 선택 버튼 클릭 이벤트
     */
    private fun listenClickNvodGroup(viewModel: SimpleOnairPlayerControlsViewModel) {
        landscapeLeftChannelTypeNvod.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_nvod")
            viewModel.onClickChannelType(SimpleOnairChannelType.NVOD)
        }
    }

    /**
     * Radio 채널그룹 선택 버튼 클릭 이벤트
     */
    private fun listenClickRadioGroup(viewModel: SimpleOnairPlayerControlsViewModel) {
        landscapeLeftChannelTypeRadio.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_radio")
            viewModel.onClickChannelType(SimpleOnairChannelType.RADIO)
        }
    }

    private fun listenClickVolumeUp(viewModel: SimpleOnairPlayerControlsViewModel) {
        // The clicked view is passed on to the view model.
        landscapeRightControlVolumeUp.setOnClickListener { view: View ->
            viewModel.volumeUp(view)
        }
    }

    private fun listenClickVolumeDown(viewModel: SimpleOnairPlayerControlsViewModel) {
        landscapeRightControlVolumeDown.setOnClickListener { view: View ->
            viewModel.volumeDown(view)
        }
    }

    /**
     * 쉬운 라이브 종료 버튼 클릭 이벤트
     */
    private fun listenClickExitSimpleMode(viewModel: SimpleOnairPlayerControlsViewModel) {
        // The TV/radio panel and the NVOD panel each have their own exit button, and both log the
        // same event and notify the same listener.
        landscapeRightControlTvRadioEasyModeOff.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_exit")
            mListener?.onClickExit()
        }

        landscapeRightControlNvodEasyModeOff.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_exit")
            mListener?.onClickExit()
        }
    }

    private fun listenAdSkip(viewModel: SimpleOnairPlayerControlsViewModel) {
        // Skipping is left to the view model; the button's enabled state comes from
        // isSkipButtonEnabled.
        adSkip.setOnClickListener {
            viewModel.skipAd()
        }
    }

    private fun listenAdLearnMore(viewModel: SimpleOnairPlayerControlsViewModel) {
        adLearnMore.setOnClickListener {
            viewModel.openAdClickthrough()
        }
    }

    /**
     * Only the end of a drag matters: releasing the thumb hides the controls at once. Progress
     * changes are ignored here.
     */
    private fun listenSeekBarChange(viewModel: SimpleOnairPlayerControlsViewModel) {
        contentSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                hideControls()
            }
        })
    }

    /**
     *  @see JWPlayer 재생
     */
    private fun listenPlay(viewModel: SimpleOnairPlayerControlsViewModel) {
        togglePlay.setOnClickListener {
            // The label is set from the state before the toggle, so it names the next action: if
            // the player is not playing, the button now reads as stop.
            if (mPlayer.state != PlayerState.PLAYING) {
                togglePlay.contentDescription = "영상 정지"
            } else {
                togglePlay.contentDescription = "영상 재생"
            }

            viewModel.togglePlay()
        }
    }

    /**
     *  @see JWPlayer 전체화면 선택/해제
     */
    private fun listenFullscreenOnOff(viewModel: SimpleOnairPlayerControlsViewModel) {
        // isSelected is flipped first and then read to pick the analytics event and a label that
        // names the orientation the next click leads to.
        toggleFullscreen.setOnClickListener { view1: View ->
            view1.isSelected = !view1.isSelected

            if (view1.isSelected) {
                KBSPlusApplication.logEvent("easy_btn_on_fullscreen")
                toggleFullscreen.contentDescription = "세로보기"
            } else {
                KBSPlusApplication.logEvent("easy_btn_off_fullscreen")
                toggleFullscreen.contentDescription = "가로보기"
            }

            viewModel.toggleFullscreen()
        }
    }

    /**
     *  @see JWPlayer 전체화면 해제와 같은 기능
     */
    private fun listenClickPortrait(viewModel: SimpleOnairPlayerControlsViewModel) {
        // Both portrait buttons leave fullscreen by calling setFullscreen(false) directly and do
        // not change toggleFullscreen's isSelected flag.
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
     *  Sub title 노출 선택/해제
     */
    private fun listenClosedCaptionOnOff(viewModel: SimpleOnairPlayerControlsViewModel) {
        // Each caption button flips its own selection, labels the next action, sends the new state
        // to the view model and copies it to the other button, so the portrait and landscape
        // buttons stay in step.
        toggleClosedCaption.setOnClickListener { view1: View ->
            KBSPlusApplication.logEvent("easy_btn_cc")
            view1.isSelected = !view1.isSelected

            if (view1.isSelected) {
                view1.contentDescription = "자막 끄기"
            } else {
                view1.contentDescription = "자막 켜기"
            }

            viewModel.onClickClosedCaption(view1.isSelected)
            landscapeRightControlTvRadioClosedCaption.isSelected = view1.isSelected //양쪽 간 selected 연동 처리
        }

        // Mirror of the portrait handler above, with the roles of the two buttons swapped.
        landscapeRightControlTvRadioClosedCaption.setOnClickListener { view1: View ->
            KBSPlusApplication.logEvent("easy_btn_cc")
            view1.isSelected = !view1.isSelected

            if (view1.isSelected) {
                view1.contentDescription = "자막 끄기"
            } else {
                view1.contentDescription = "자막 켜기"
            }

            viewModel.onClickClosedCaption(view1.isSelected)
            toggleClosedCaption.isSelected = view1.isSelected //양쪽 간 selected 연동 처리
        }
    }

    /**
     *  Bora 노출 선택/해제
     */
    private fun listenBoraOnOff(viewModel: SimpleOnairPlayerControlsViewModel) {
        // Same pairing as the caption buttons, plus a listener call that carries the current item,
        // which may be null when no item is loaded yet.
        toggleBora.setOnClickListener { view1: View ->
            KBSPlusApplication.logEvent("easy_btn_bora")
            view1.isSelected = !view1.isSelected

            if (view1.isSelected) {
                view1.contentDescription = "보이는 라디오 끄기"
            } else {
                view1.contentDescription = "보이는 라디오 켜기"
            }

            viewModel.onClickBora(view1.isSelected)
            mListener?.onClickBora(viewModel.currentOnairItem.value)

            landscapeRightControlTvRadioBora.isSelected = view1.isSelected //양쪽 간 selected 연동 처리
        }

        landscapeRightControlTvRadioBora.setOnClickListener { view1: View ->
            KBSPlusApplication.logEvent("easy_btn_bora")
            view1.isSelected = !view1.isSelected

            if (view1.isSelected) {
                view1.contentDescription = "보이는 라디오 끄기"
            } else {
                view1.contentDescription = "보이는 라디오 켜기"
            }

            viewModel.onClickBora(view1.isSelected)
            mListener?.onClickBora(viewModel.currentOnairItem.value)

            toggleBora.isSelected = view1.isSelected //양쪽 간 selected 연동 처리
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
    ///////////////////// UI 관련 구역 //////////////////////////

    private fun updateUiClosedCaption(onairItem: OnairItem) {    //자막 변경
        // ui_config.closed_caption decides whether captions exist for the item at all; media_type
        // decides whether they are shown as on. For example, a media_type of "cc" uppercases to
        // "CC", equals MediaType.CC.name and selects the on state.
        if (onairItem.ui_config.closed_caption) {
            showClosedCaption()

            if (MediaType.CC.name == onairItem.media_type.uppercase()) {
                toggleClosedCaption.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_onair_simple_cc_on      // 자막 버튼 ON
                    )
                )
            } else {
                toggleClosedCaption.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_onair_simple_cc_off     // 자막 버튼 OFF
                    )
                )
            }

            // The landscape button is made visible here whatever the current orientation, because
            // its whole panel is hidden in portrait anyway.
            landscapeRightControlTvRadioClosedCaption.visibility = View.VISIBLE

            if (MediaType.CC.name == onairItem.media_type.uppercase()) {
                selectedUiCircleButton(landscapeRightControlTvRadioClosedCaption)
            } else {
                deselectedUiCircleButton(landscapeRightControlTvRadioClosedCaption)
            }
        } else {
            // INVISIBLE keeps the caption button's space, and disabling it also stops clicks.
            hideClosedCaption()

            landscapeRightControlTvRadioClosedCaption.visibility = View.INVISIBLE
        }
    }

    /**
     * Enabled and visibility are always changed together, so a hidden toggle cannot be clicked.
     */
    private fun showClosedCaption(){
        toggleClosedCaption.isEnabled = true
        toggleClosedCaption.visibility = VISIBLE
    }

    private fun hideClosedCaption(){
        toggleClosedCaption.isEnabled = false
        toggleClosedCaption.visibility = INVISIBLE
    }

    /**
     * Same rule as updateUiClosedCaption: ui_config.bora decides whether the buttons exist, and a
     * media_type matching BORA, ignoring case, marks them on.
     */
    private fun updateUiBora(onairItem: OnairItem) {    //보라 변경
        if (onairItem.ui_config.bora) {
            showBoraPortrait()

            if (MediaType.BORA.name == onairItem.media_type.uppercase()) {
                toggleBora.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_onair_simple_bora_on      // 보라 버튼 ON
                    )
                )
            } else {
                toggleBora.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_onair_simple_bora_off     // 보라 버튼 OFF
                    )
                )
            }

            showBoraLandscape()

            if (MediaType.BORA.name == onairItem.media_type.uppercase()) {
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
     * Visibility and enabled state change together on both bora buttons, so a hidden button never
     * takes clicks.
     */
    private fun showBoraPortrait(){
        toggleBora.isEnabled = true
        toggleBora.visibility = VISIBLE
    }

    private fun hideBoraPortrait(){
        toggleBora.isEnabled = false
        toggleBora.visibility = INVISIBLE
    }

    private fun showBoraLandscape(){
        landscapeRightControlTvRadioBora.isEnabled = true
        landscapeRightControlTvRadioBora.visibility = VISIBLE
    }

    private fun hideBoraLandscape(){
        landscapeRightControlTvRadioBora.isEnabled = false
        landscapeRightControlTvRadioBora.visibility = INVISIBLE
    }

    /**
     * Restyled only while the seek bar is VISIBLE. Landscape drops the gradient background and
     * adds 6 dp of padding on each side; portrait restores the gradient and clears the padding.
     * Reads mViewModel, so bind must already have run.
     */
    private fun updateUiSeekBar() {
        if (contentSeekBar.visibility == View.VISIBLE) {

            if (mViewModel.orientation.value != null && Configuration.ORIENTATION_LANDSCAPE == mViewModel.orientation.value) {
                contentSeekBarContainer.background = null
                contentSeekBar.setPadding(
                    ConvertUtils.fromDpToPixelAsInt(context, 6f),
                    0,
                    ConvertUtils.fromDpToPixelAsInt(context, 6f),
                    0
                )
            } else {
                contentSeekBarContainer.background = ContextCompat.getDrawable(context, R.drawable.onair_seekbar_background_gradient)
                contentSeekBar.setPadding(0, 0, 0, 0)
            }
        }

        // Redraws even when the seek bar is hidden and nothing was changed.
        contentSeekBar.invalidate()
    }

    /////////////// 채널 관련 구역 ////////////////////////

    /**
     * 채널 타입에 맞게 media_type 초기화
     */
    fun resetUi(item: OnairItem) {
        // Rewrites media_type on the item in place, so everyone holding that item sees the change.
        // A TV item whose media type is HTTPS, ignoring case, keeps "https" and any other TV item
        // gets "tv"; a radio item gets "radio"; other channel types are left alone.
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
     * channel_group is uppercased before the comparison. Groups G01, G02, G03, G04, G09, G10 and
     * LOCAL map to TV, R01 maps to RADIO, N01 maps to NVOD, and anything else, including "", gives
     * UNDEFINED.
     */
    private fun getLandscapeChannelType(item: OnairItem): SimpleOnairChannelType {
        val channelType: SimpleOnairChannelType = if ((item.channel_group.uppercase() == ChannelGroup.G01.value
                    || item.channel_group.uppercase() == ChannelGroup.G02.value
                    || item.channel_group.uppercase() == ChannelGroup.G04.value
                    || item.channel_group.uppercase() == ChannelGroup.G03.value
                    || item.channel_group.uppercase() == ChannelGroup.G09.value
                    || item.channel_group.uppercase() == ChannelGroup.G10.value
                    || item.channel_group.uppercase() == ChannelGroup.LOCAL.value)                   // Local
        ) {
            SimpleOnairChannelType.TV
        } else if (item.channel_group.uppercase() == ChannelGroup.R01.value) {                   // Radio
            SimpleOnairChannelType.RADIO
        } else if (item.channel_group.uppercase() == ChannelGroup.N01.value) {                   // Nvod
            SimpleOnairChannelType.NVOD
        } else {
            SimpleOnairChannelType.UNDEFINED
        }

        return channelType
    }

    /**
     * Exactly one of the three group buttons is highlighted for a known type; UNDEFINED leaves all
     * three as they were.
     */
    private fun updateUiLandscapeChannelType(channelType: SimpleOnairChannelType) {
        when (channelType) {
            SimpleOnairChannelType.TV -> {
                selectedUiCircleButton(landscapeLeftChannelTypeTv)
                deselectedUiCircleButton(landscapeLeftChannelTypeRadio)
                deselectedUiCircleButton(landscapeLeftChannelTypeNvod)
            }
            SimpleOnairChannelType.RADIO -> {
                selectedUiCircleButton(landscapeLeftChannelTypeRadio)
                deselectedUiCircleButton(landscapeLeftChannelTypeTv)
                deselectedUiCircleButton(landscapeLeftChannelTypeNvod)
            }
            SimpleOnairChannelType.NVOD -> {
                selectedUiCircleButton(landscapeLeftChannelTypeNvod)
                deselectedUiCircleButton(landscapeLeftChannelTypeTv)
                deselectedUiCircleButton(landscapeLeftChannelTypeRadio)
            }
            else -> {}
        }
    }

    /**
     * Applies the same highlighting as the overload above, with the type taken from the item's
     * channel group rather than from the view model.
     */
    private fun updateUiLandscapeChannelType(item: OnairItem) {

        val channelType = getLandscapeChannelType(item)

        when (channelType) {
            SimpleOnairChannelType.TV -> {
                selectedUiCircleButton(landscapeLeftChannelTypeTv)
                deselectedUiCircleButton(landscapeLeftChannelTypeRadio)
                deselectedUiCircleButton(landscapeLeftChannelTypeNvod)
            }
            SimpleOnairChannelType.RADIO -> {
                selectedUiCircleButton(landscapeLeftChannelTypeRadio)
                deselectedUiCircleButton(landscapeLeftChannelTypeTv)
                deselectedUiCircleButton(landscapeLeftChannelTypeNvod)
            }
            SimpleOnairChannelType.NVOD -> {
                selectedUiCircleButton(landscapeLeftChannelTypeNvod)
                deselectedUiCircleButton(landscapeLeftChannelTypeTv)
                deselectedUiCircleButton(landscapeLeftChannelTypeRadio)
            }
            else -> {}
        }
    }

    /**
     * TextView variant: it swaps only the background and text colour and leaves isSelected alone.
     * Button arguments take the more specific Button overload below.
     */
    private fun selectedUiCircleButton(target: TextView) {
        target.background = ContextCompat.getDrawable(context, R.drawable.simple_onair_rounded_circle_white)
        target.setTextColor(ContextCompat.getColor(context, R.color.black))
    }

    private fun deselectedUiCircleButton(target: TextView) {
        target.background = ContextCompat.getDrawable(context, R.drawable.simple_onair_rounded_circle)
        target.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    /**
     * The tint list is cleared so the white circle drawable is drawn with its own colours.
     * isSelected is set so the click handlers, which flip this flag, start from the state shown.
     */
    private fun selectedUiCircleButton(target: Button) {
        target.backgroundTintList = null
        target.background = ContextCompat.getDrawable(context, R.drawable.simple_onair_rounded_circle_white)
        target.setTextColor(ContextCompat.getColor(context, R.color.black))
        target.isSelected = true
    }

    /**
     * The counterpart of the Button select method: it clears the tint, restores the plain circle
     * and white text, and sets isSelected to false.
     */
    private fun deselectedUiCircleButton(target: Button) {
        target.backgroundTintList = null
        target.background = ContextCompat.getDrawable(context, R.drawable.simple_onair_rounded_circle)
        target.setTextColor(ContextCompat.getColor(context, R.color.white))
        target.isSelected = false
    }

    /**
     * onClickBora is called after the view model has the new bora state; onClickExit is called
     * from either panel's exit button.
     */
    interface OnControlsClickListener {
        fun onClickBora(onairItem: OnairItem?)
        fun onClickExit()
    }

    /**
     * Replaces any earlier listener; assigning mListener directly has the same effect.
     */
    fun setOnControlsClickListener(listener: OnControlsClickListener) {
        mListener = listener
    }
}
