/*
 * Drives the on-screen control overlay for a live kids stream, combining ad controls, a programme
 * header, and playback, caption and lock buttons. Construction inflates the layout and caches its
 * child views in lateinit fields. bind() must be called next; it registers LiveData observers and
 * click listeners on a KidsOnairPlayerControlsViewModel. From then on, state flows from the view
 * model through observers into view visibility and icons, while taps go back to the view model or
 * straight to the player. The public updateUi methods push item metadata in directly, and
 * toggleControls schedules an automatic hide.
 */
package kr.co.branetor.kplayer.kids.onair

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.jwplayer.pub.api.JWPlayer

import java.util.Locale

import kr.co.branetor.domain.enumeration.MediaType
import kr.co.branetor.domain.model.mapper.OnairItem
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.KBSPlusApplication
import kr.co.branetor.kplayer.common.base.BasePlayerControlViewModel
import kr.co.branetor.kplayer.common.base.BasePlayerControls
import kr.co.branetor.kplayer.databinding.ViewKidsOnairPlayerControlsBinding
import kr.co.branetor.utility.PlayerUtils

import player.VideoPlayer

/**
 * Extends BasePlayerControls and implements its show, hide, toggle and bind hooks over the
 * inflated layout.
 */
class KidsOnairPlayerControls(context: Context, attrs: AttributeSet? = null) :
    BasePlayerControls(context, attrs) {
    lateinit var container: ConstraintLayout
    lateinit var containerContent: ConstraintLayout

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this control. It
     * must be declared above the init block because Kotlin runs initializers in textual order, and
     * initView reads binding.
     */
    private val binding: ViewKidsOnairPlayerControlsBinding = ViewKidsOnairPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Fills every lateinit view field. The fields declared below have no initializer, so the
     * values assigned here are not overwritten afterwards.
     */
    init {
        initView()
    }

    lateinit var adProgressBar: ProgressBar

    lateinit var adSkip: Button

    lateinit var adLearnMore: Button

    lateinit var headerTitle: TextView
    lateinit var headerDateStart: TextView
    lateinit var headerDateEnd: TextView
    lateinit var metaDeliberationGrade: ImageView
    lateinit var metaChannelLogo: ImageView
    lateinit var contentSeekBar: SeekBar
    lateinit var btnKidsModeOff: ImageButton
    lateinit var btnExit: ImageButton
    lateinit var toggleLock: ImageButton
    lateinit var togglePlay: ImageButton
    lateinit var toggleClosedCaption: ImageButton

    private fun bindListener(viewModel: KidsOnairPlayerControlsViewModel) {
        // Both ad buttons cast mPlayer to VideoPlayer, and the cast throws if the view model holds
        // any other player type.
        adSkip.setOnClickListener { (viewModel.mPlayer as VideoPlayer).skipAd() }

        adLearnMore.setOnClickListener { (viewModel.mPlayer as VideoPlayer).adController.openClickThrough() }

        contentSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // Only asks the view model to toggle playback; the button icon changes later through the
        // isPlayIcon observer.
        togglePlay.setOnClickListener { viewModel.togglePlay() }

        listenClosedCaptionOnOff(viewModel)
        listenToggleLock(viewModel)
    }

    private fun bindObserver(viewModel: KidsOnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        observeClosedCaption(viewModel, lifecycleOwner)
        observeLock(viewModel, lifecycleOwner)

        // A null value is ignored, so the overlay keeps its last visibility. INVISIBLE rather than
        // GONE keeps the overlay's layout space reserved.
        viewModel.isControllerUiVisible.observe(lifecycleOwner) { visible ->
            visible?.let {
                container.visibility =
                    if (visible) View.VISIBLE else View.INVISIBLE
            }
        }
        // Non-null percentages are copied straight into the progress bar, which uses its default 0
        // to 100 range unless the layout sets another.
        viewModel.adProgressPercentage.observe(lifecycleOwner) { percentage ->
            percentage?.let {
                adProgressBar.progress = percentage
            }
        }
        viewModel.isAdProgressVisible.observe(lifecycleOwner) { visible ->
            adProgressBar.visibility =
                if (visible) View.VISIBLE else View.GONE
        }

        // The countdown string is shown as the skip button's label, replacing any text set in the
        // layout.
        viewModel.skipOffsetCountdown.observe(lifecycleOwner) { str ->
            adSkip.text = str
        }
        viewModel.isSkipButtonEnabled.observe(lifecycleOwner) { enable ->
            enable?.let {
                adSkip.isEnabled = enable
            }
        }
        viewModel.isSkipButtonVisible.observe(lifecycleOwner) { visible ->
            adSkip.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
        viewModel.isLearnMoreVisible.observe(lifecycleOwner) { visible ->
            adLearnMore.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
        viewModel.isSeekbarVisible.observe(lifecycleOwner) { visible ->
            contentSeekBar.visibility =
                if (visible) View.VISIBLE else View.GONE
        }

        viewModel.isPlayToggleVisible.observe(lifecycleOwner) { visible ->
            togglePlay.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
        // True shows the play drawable and false shows the pause drawable, so the icon follows the
        // view model rather than the click.
        viewModel.isPlayIcon.observe(lifecycleOwner) { isPlay ->
            togglePlay.setImageDrawable(
                if (isPlay) ContextCompat.getDrawable(context, R.drawable.ico_new_play)
                else ContextCompat.getDrawable(context, R.drawable.ico_new_pause)
            )
        }
    }

    // ========= UI updater methods
    fun updateUiClosedCaption(onairItem: OnairItem) {
        // The ui_config closed_caption flag decides whether the caption button is usable at all.
        // The current media type decides its initial on or off state.
        onairItem.ui_config.apply {
            if (onairItem.ui_config.closed_caption) {
                showClosedCaption()
                val currentMediaType = MediaType.CC.name
                val mediaType =
                    onairItem.media_type.uppercase(Locale.ROOT)
                // Selection state and icon are set together, so the next click at the listener
                // below flips from this state.
                toggleClosedCaption.isSelected = currentMediaType == mediaType
                val icon =
                    if (currentMediaType == mediaType) R.drawable.ico_cc_on else R.drawable.ico_cc_off
                toggleClosedCaption.setImageDrawable(
                    ContextCompat.getDrawable(context, icon)
                )
            } else {
                hideClosedCaption()
            }
        }
    }

    private fun listenClosedCaptionOnOff(viewModel: KidsOnairPlayerControlsViewModel) {
        toggleClosedCaption.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            viewModel.onClickClosedCaption(view.isSelected)
        }
    }

    private fun observeClosedCaption(viewModel: KidsOnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.liveDataClosedCaption.observe(lifecycleOwner) { visible ->
            toggleClosedCaption.setImageDrawable(
                ContextCompat.getDrawable(context, if (visible) R.drawable.ico_cc_on else R.drawable.ico_cc_off)
            )
        }
    }

    private fun listenToggleLock(viewModel: KidsOnairPlayerControlsViewModel) {
        toggleLock.setOnClickListener { view ->
            KBSPlusApplication.logEvent("kids_btn_screenlock")
            view.isSelected = !view.isSelected
            // Writes the LiveData directly, which triggers observeLock below. setValue is allowed
            // here because click listeners run on the main thread.
            viewModel.isUiLandscapeLockButtonSelected.value = view.isSelected
        }
    }

    private fun observeLock(viewModel: KidsOnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        // True swaps in the lock icon and hides only containerContent. The outer container's
        // visibility is left as it is.
        viewModel.isUiLandscapeLockButtonSelected.observe(lifecycleOwner) { visible ->
            if (visible) {
                toggleLock.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ico_lock)
                )

                /** Hide the content controls while the screen is locked */
                containerContent.visibility = View.INVISIBLE
            } else {
                toggleLock.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ico_unlock)
                )

                // Unlocking restores the content controls to VISIBLE regardless of what they
                // showed before the lock.
                containerContent.visibility = View.VISIBLE
            }
        }
    }

    fun updateUiMetaTitle(onairItem: OnairItem) {
        headerTitle.text = onairItem.subtitle
    }

    fun updateUiMetaTime(onairItem: OnairItem) {
        onairItem.apply {
            // Start and end times are both formatted by PlayerUtils.getFormattedTime, so the
            // header shows the same format on each side.
            headerDateStart.text = PlayerUtils.getFormattedTime(time_start)
            headerDateEnd.text = PlayerUtils.getFormattedTime(time_end)
        }
    }

    fun updateUiMetaDeliberationGrade(deliberationGrade: String) {
        // Five exact literal strings map to five grade drawables and make the image visible. Any
        // other value, including an empty string, sets GONE so the header reserves no space for
        // it.
        when(deliberationGrade) {
            "\uc804\uc5f0\ub839" -> {
                metaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_a)
                metaDeliberationGrade.setVisibility(View.VISIBLE)
            }
            "7\uc138 \uc774\uc0c1" -> {
                metaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_7)
                metaDeliberationGrade.setVisibility(View.VISIBLE)
            }
            "12\uc138 \uc774\uc0c1" -> {
                metaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_12)
                metaDeliberationGrade.setVisibility(View.VISIBLE)

            }
            "15\uc138 \uc774\uc0c1" -> {
                metaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_15)
                metaDeliberationGrade.setVisibility(View.VISIBLE)

            }
            "19\uc138 \uc774\uc0c1" -> {
                metaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_19)
                metaDeliberationGrade.setVisibility(View.VISIBLE)
            }
            else -> {
                metaDeliberationGrade.visibility = View.GONE
            }
        }
    }

    // ================= Helpers =============
    private fun initView() {
        container = binding.layout
        containerContent = binding.layoutContent

        // Initialize ad and header views
        adProgressBar = binding.adProgress
        adSkip = binding.skipButton
        adLearnMore = binding.learnMore

        headerTitle = binding.tvKidsProgramTitle
        headerDateStart = binding.tvKidsProgramDateStart
        headerDateEnd = binding.tvKidsProgramDateEnd

        metaDeliberationGrade = binding.ivKidsProgramDeliberationGrade
        metaChannelLogo = binding.ivKidsProgramDescriptionImage

        // Initialize video controls
        contentSeekBar = binding.seekbar
        togglePlay = binding.playPauseToggle
        toggleClosedCaption = binding.btnSettingCc
        btnExit = binding.ibBtnExit
        btnKidsModeOff = binding.btnSettingKidsModeOff
        toggleLock = binding.lockToggle
    }

    private fun hideClosedCaption() {
        // INVISIBLE keeps the button's place in the layout, and disabling it also blocks clicks.
        toggleClosedCaption.visibility = INVISIBLE
        toggleClosedCaption.isEnabled = false
    }

    private fun showClosedCaption() {
        toggleClosedCaption.visibility = VISIBLE
        toggleClosedCaption.isEnabled = true
    }

    override fun hideControls() {
        // Only the outer container is hidden. Field values and listeners stay intact, so
        // showControls restores the same state.
        container.visibility = View.INVISIBLE
    }

    override fun showControls() {
        container.visibility = View.VISIBLE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(
        player: JWPlayer,
        viewModel: BasePlayerControlViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        // The cast throws if a different view model type is passed in. Observers are registered
        // before listeners, so LiveData's current values are applied before any tap can be
        // handled.
        bindObserver(viewModel as KidsOnairPlayerControlsViewModel, lifecycleOwner)
        bindListener(viewModel)
    }

    /**
     * A single Runnable instance is kept so removeCallbacks can cancel a hide that was posted
     * earlier.
     */
    private val hideTask = Runnable { hideControls() }

    override fun toggleControls() {
        // Visible controls hide at once, while hidden controls are shown and rescheduled. For
        // example, a tap at 0 s posts a hide for 10 s, and a second show at 4 s cancels it and
        // posts a new one for 14 s.
        if (container.visibility == VISIBLE) {
            this.hideControls()
        } else {
            this.showControls()

            // handler is null while the view is detached. In that case no hide is posted, and the
            // controls stay shown until the next toggle.
            binding.root.handler?.removeCallbacks(hideTask)
            binding.root.handler?.postDelayed(hideTask, 10000L) // 10 sec.
        }
    }
}
