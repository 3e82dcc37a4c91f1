/*
 * Kids-mode live player control overlay that inflates its layout into itself, caches the views
 * and, once bind runs, keeps them in step with a KidsOnairPlayerControlsViewModel. State flows one
 * way: LiveData observers set visibility, enabled state, text and icons, and click listeners
 * report user actions back through view model calls such as skipAd, togglePlay,
 * onClickClosedCaption and onClickLock. The host calls the updateUi methods directly with an
 * OnairItem to fill in the title, times, grade badge and caption button. The view fields are set
 * during construction, so they are ready before bind. mPlayer is set only by bind.
 */
package kr.co.branetor.kplayer.presentation.player.onair

import android.annotation.SuppressLint
import android.content.Context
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

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.jwplayer.pub.api.JWPlayer

import kr.co.branetor.domain.enumeration.MediaType
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewKidsOnairPlayerControlsBinding
import kr.co.branetor.kplayer.presentation.player.base.BasePlayerControls
import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel
import kr.co.branetor.kplayer.viewmodel.KidsOnairPlayerControlsViewModel
import kr.co.branetor.utility.PlayerUtils

class KidsOnairPlayerControls(context: Context, attrs: AttributeSet? = null) :
    BasePlayerControls(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view
     * itself; initView reads every cached view from this binding.
     */
    private val binding: ViewKidsOnairPlayerControlsBinding =
        ViewKidsOnairPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Assigned only in bind through bindPlayer; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPlayer: JWPlayer

    /**
     * Root of the overlay; showControls, hideControls, toggleControls and the
     * controller-visibility observer all switch it between VISIBLE and INVISIBLE, never GONE, so
     * it keeps its layout space.
     */
    lateinit var container: ConstraintLayout
    /**
     * Made INVISIBLE while the lock is selected (see observeLock), independently of the visibility
     * of container.
     */
    lateinit var containerContent: ConstraintLayout
    lateinit var containerAd: ConstraintLayout

    lateinit var adSkip: Button
    lateinit var adLearnMore: Button
    lateinit var adProgressBar: ProgressBar

    lateinit var headerTitle: TextView
    lateinit var headerDateStart: TextView
    lateinit var headerDateEnd: TextView
    lateinit var metaDeliberationGrade: ImageView
    lateinit var metaChannelLogo: ImageView
    lateinit var timeStart: TextView
    lateinit var timeEnd: TextView
    lateinit var timeDivider: TextView
    lateinit var titleHeader: LinearLayout
    lateinit var toggleLock: ImageButton

    lateinit var contentSeekBar: SeekBar

    lateinit var togglePlay: ImageButton

    lateinit var toggleClosedCaption: ImageButton

    lateinit var btnExit: ImageButton

    lateinit var btnKidsModeOff: ImageButton

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this runs after
     * binding is inflated; moving it above binding would make initView read a null binding.
     */
    init {
        initView()
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Copies each binding view into its named lateinit field; this must finish before bind or any
     * updateUi method touches those fields.
     */
    private fun initView() {
        container = binding.layout
        containerContent = binding.layoutContent
        containerAd = binding.layoutAd

        adProgressBar = binding.adProgress
        adSkip = binding.skipButton
        adLearnMore = binding.learnMore

        headerTitle = binding.tvKidsProgramTitle
        headerDateStart = binding.tvKidsProgramDateStart
        headerDateEnd = binding.tvKidsProgramDateEnd
        metaDeliberationGrade = binding.ivKidsProgramDeliberationGrade
        metaChannelLogo = binding.ivKidsProgramDescriptionImage

        contentSeekBar = binding.seekbar

        togglePlay = binding.playPauseToggle
        toggleClosedCaption = binding.btnSettingCc
        btnExit = binding.ibBtnExit
        btnKidsModeOff = binding.btnSettingKidsModeOff
        timeStart = binding.timeStart
        timeDivider = binding.timeDivider
        timeEnd = binding.timeEnd
        titleHeader = binding.llTitleHeader
        toggleLock = binding.lockToggle
    }

    /**
     * Stores the player first, then attaches observers, then listeners. The cast throws
     * ClassCastException for any other BasePlayerControlViewModel subclass.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun bind(player: JWPlayer, viewModel: BasePlayerControlViewModel, lifecycleOwner: LifecycleOwner) {
        this.bindPlayer(player)

        val cozyViewModel = viewModel as KidsOnairPlayerControlsViewModel
        bindObserver(cozyViewModel, lifecycleOwner)
        bindListener(cozyViewModel)
    }

    private fun bindObserver(cozyViewModel: KidsOnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        observeClosedCaption(cozyViewModel, lifecycleOwner)
        observeLock(cozyViewModel, lifecycleOwner)
        // A null value is ignored and the container keeps its current visibility; false gives
        // INVISIBLE.
        cozyViewModel.getIsControllerUiVisible().observe(lifecycleOwner) { isVisible ->
            isVisible?.let {
                container.visibility = if (it) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
        }
        // The value is passed through as is; ProgressBar clamps it to its own min..max range.
        cozyViewModel.adProgressPercentage.observe(lifecycleOwner) {
            it?.let {
                adProgressBar.progress = it
            }
        }
        cozyViewModel.getIsAdProgressVisible().observe(lifecycleOwner) {
            adProgressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        // The label is replaced on every emission, so the skip text follows the countdown the view
        // model produces.
        cozyViewModel.skipOffsetCountdown.observe(lifecycleOwner) {
            adSkip.text = it

        }
        // Null emissions leave the enabled state unchanged; the visibility observers below use the
        // value without a null check.
        cozyViewModel.getIsSkipButtonEnabled().observe(lifecycleOwner) {
            it?.let {
                adSkip.isEnabled = it
            }
        }
        cozyViewModel.getIsSkipButtonVisible().observe(lifecycleOwner) {
            adSkip.visibility = if (it) View.VISIBLE else View.GONE
        }
        cozyViewModel.getIsLearnMoreVisible().observe(lifecycleOwner) {
            adLearnMore.visibility = if (it) View.VISIBLE else View.GONE
        }
        cozyViewModel.getIsSeekbarVisible().observe(lifecycleOwner) {
            contentSeekBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        cozyViewModel.getIsFullscreen().observe(lifecycleOwner) {

        }
        cozyViewModel.getIsPlayToggleVisible().observe(lifecycleOwner) {
            togglePlay.visibility = if (it) View.VISIBLE else View.GONE
        }
        // true shows the play icon, false shows the pause icon, so the icon names the action a tap
        // would take.
        cozyViewModel.getIsPlayIcon().observe(lifecycleOwner) {
            togglePlay.setImageDrawable(
                if (it) ContextCompat.getDrawable(context, R.drawable.ico_new_play)
                else ContextCompat.getDrawable(context, R.drawable.ico_new_pause)
            )
        }

    }

    private fun bindListener(cozyViewModel: KidsOnairPlayerControlsViewModel) {
        adSkip.setOnClickListener {
            cozyViewModel.skipAd()
        }
        adLearnMore.setOnClickListener {
            cozyViewModel.openAdClickthrough()
        }
        contentSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        togglePlay.setOnClickListener {
            cozyViewModel.togglePlay()
        }

        listenClosedCaptionOnOff(cozyViewModel)
        listenToggleLock(cozyViewModel)
    }

    /**
     * INVISIBLE keeps the button's space in the layout, unlike the GONE used for the grade badge.
     */
    private fun hideClosedCaption() {
        toggleClosedCaption.isEnabled = false
        toggleClosedCaption.visibility = INVISIBLE
    }

    private fun showClosedCaption() {
        toggleClosedCaption.isEnabled = true
        toggleClosedCaption.visibility = VISIBLE
    }

    /**
     * Selection is flipped before being reported, so the view model receives the new state, e.g.
     * unselected, then click, then onClickClosedCaption(true). The icon is changed only by
     * observeClosedCaption.
     */
    private fun listenClosedCaptionOnOff(cozyViewModel: KidsOnairPlayerControlsViewModel) {
        toggleClosedCaption.setOnClickListener {
            it.isSelected = !it.isSelected
            cozyViewModel.onClickClosedCaption(it.isSelected)
        }
    }

    /**
     * Logs the event before flipping selection and passing the new value to onClickLock; the icon
     * and content visibility then follow from the isLandscapeLockButtonSelected observer.
     */
    private fun listenToggleLock(cozyViewModel: KidsOnairPlayerControlsViewModel) {
        toggleLock.setOnClickListener {
            KBSPlusApplication.logEvent("kids_btn_screenlock")
            it.isSelected = !it.isSelected
            cozyViewModel.onClickLock(it.isSelected)
        }
    }


    private fun bindPlayer(player: JWPlayer) {
        mPlayer = player
    }

    /**
     * The icon follows the view model's closedCaption value: true gives ico_cc_on and false gives
     * ico_cc_off.
     */
    private fun observeClosedCaption(cozyViewModel: KidsOnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        cozyViewModel.closedCaption.observe(lifecycleOwner) { isSelected ->
            toggleClosedCaption.setImageDrawable(
                if (isSelected) ContextCompat.getDrawable(context, R.drawable.ico_cc_on)
                else ContextCompat.getDrawable(context, R.drawable.ico_cc_off)
            )
        }
    }

    /**
     * A selected lock swaps in the lock icon and hides containerContent with INVISIBLE; an
     * unselected lock restores the unlock icon and shows the content again.
     */
    private fun observeLock(cozyViewModel: KidsOnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        cozyViewModel.isLandscapeLockButtonSelected.observe(lifecycleOwner) { isSelected ->
            if (isSelected) {
                toggleLock.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_lock))
                containerContent.visibility = INVISIBLE
            } else {
                toggleLock.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_unlock))
                containerContent.visibility = VISIBLE
            }
        }
    }

    override fun showControls() {
        container.visibility = View.VISIBLE
    }

    override fun hideControls() {
        container.visibility = View.INVISIBLE
    }

    /**
     * Kept as a single instance so removeCallbacks can find and cancel a pending hide by identity.
     */
    private val hideTask = Runnable { hideControls() }

    /**
     * A tap while visible hides at once without cancelling the pending hide. A tap while hidden
     * shows the controls and restarts the 10 second timer. Example: shown at 0 s, hidden by a tap
     * at 4 s, shown again at 6 s. The removeCallbacks call cancels the hide due at 10 s, and the
     * new one fires at 16 s. If the view is not attached, handler is null and no automatic hide is
     * scheduled.
     */
    override fun toggleControls() {
        if (container.visibility == View.VISIBLE) {
            hideControls()
        } else {
            showControls()
            // Hide the controls again after 10 seconds
            binding.root.handler?.removeCallbacks(hideTask)
            binding.root.handler?.postDelayed(hideTask, 10000)
        }
    }

    /**
     * The header shows the item's subtitle field.
     */
    fun updateUiMetaTitle(onairItem: OnairItem) {
        headerTitle.text = onairItem.subtitle
    }

    /**
     * Start and end times both go through PlayerUtils.getFormattedTime, which decides their
     * format.
     */
    fun updateUiMetaTime(onairItem: OnairItem) {
        headerDateStart.text = PlayerUtils.getFormattedTime(onairItem.time_start)
        headerDateEnd.text = PlayerUtils.getFormattedTime(onairItem.time_end)
    }

    /**
     * The badge is made VISIBLE first, so each of the five listed labels leaves it shown with its
     * drawable. Any other label hides it with GONE. Matching is exact string equality, so
     * different spacing or wording falls to else.
     */
    fun updateUiMetaDeliberationGrade(deliberationGrade: String) {
        metaDeliberationGrade.visibility = VISIBLE
        when (deliberationGrade) {
            "전연령" -> {
                metaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_a)
                metaDeliberationGrade.visibility = VISIBLE
            }
            "7세 이상" -> {
                metaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_7)
            }
            "12세 이상" -> {
                metaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_12)
            }
            "15세 이상" -> {
                metaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_15)
            }
            "19세 이상" -> {
                metaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_19)
            }
            else -> {
                metaDeliberationGrade.visibility = GONE
            }
        }
    }

    /**
     * When ui_config allows captions, the button is shown and enabled, and both its selected state
     * and its icon start from media_type. A media_type equal to MediaType.CC's name in any letter
     * case, e.g. "cc", gives selected and ico_cc_on. Otherwise the button is hidden and disabled.
     */
    fun updateUiClosedCaption(onairItem: OnairItem) {
        if (onairItem.ui_config.closed_caption) {
            showClosedCaption()
            toggleClosedCaption.isSelected = MediaType.CC.name == onairItem.media_type.uppercase()
            toggleClosedCaption.setImageDrawable(
                if (MediaType.CC.name == onairItem.media_type.uppercase()) {
                    ContextCompat.getDrawable(context, R.drawable.ico_cc_on)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.ico_cc_off)
                }
            )
        } else {
            hideClosedCaption()
        }
    }
}
