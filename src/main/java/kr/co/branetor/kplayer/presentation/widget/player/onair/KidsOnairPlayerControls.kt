/*
 * Kids live-broadcast player controls built as a custom view that inflates its layout into itself
 * and keeps its child views in fields. bind stores the player, then wires view-model LiveData to
 * visibility, text and icons, and wires taps back to view-model calls. So bind must run before
 * these fields drive anything, and mPlayer is unset until it does. The updateUi methods are called
 * on their own with an OnairItem to fill the title, times, caption button and grade badge. Tapping
 * the lock hides the content area, and toggleControls shows the whole container and hides it again
 * after ten seconds.
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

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

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

import com.jwplayer.pub.api.JWPlayer

import kr.co.branetor.domain.enumeration.MediaType
import kr.co.branetor.domain.model.mapper.OnairItem
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewKidsOnairPlayerControlsBinding
import kr.co.branetor.kplayer.presentation.widget.player.base.BasePlayerControls
import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel
import kr.co.branetor.kplayer.viewmodel.KidsOnairPlayerControlsViewModel
import kr.co.branetor.utility.PlayerUtils

class KidsOnairPlayerControls @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BasePlayerControls(
    context,
    attrs
) {

    /**
     * Inflated with attachToParent true, so the layout root becomes a child of this view. It is
     * declared above init, so it is already set when initView reads it.
     */
    private val binding = ViewKidsOnairPlayerControlsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // 전체
    lateinit var container: ConstraintLayout

    // 컨테이너 콘텐츠
    lateinit var containerContent: ConstraintLayout

    // 광고
    lateinit var containerAd: ConstraintLayout

    // 광고 진행바
    lateinit var adProgressBar: ProgressBar

    // 광고 건너뛰기 버튼
    lateinit var adSkip: Button

    // 비디오 자세히 보기
    lateinit var adLearnMore: Button

    // 타이틀 텍스트
    lateinit var headerTitle: TextView

    // 날짜 텍스트
    lateinit var headerDateStart: TextView

    // 날짜 텍스트
    lateinit var headerDateEnd: TextView

    // 심의등급
    lateinit var metaDeliberationGrade: ImageView

    // 프로그램 이미지 view
    lateinit var metaChannelLogo: ImageView

    // 동영상 진행바
    lateinit var contentSeekBar: SeekBar

    // 일시정지 / 재생 버튼
    lateinit var togglePlay: ImageButton

    // 자막 on / off 버튼
    lateinit var toggleClosedCaption: ImageButton

    // 종료하기 버튼
    lateinit var btnExit: ImageButton

    // 어린이모드 해제
    lateinit var btnKidsModeOff: ImageButton

    // start time
    lateinit var timeStart: TextView

    // slash
    lateinit var timeDivider: TextView

    // end time
    lateinit var timeEnd: TextView

    // 상단 텍스트 header
    lateinit var titleHeader: LinearLayout

    /**
     * Screen lock button; its selected state is the lock state sent to the view model.
     */
    lateinit var toggleLock: ImageButton

    // Player
    lateinit var mPlayer: JWPlayer

    /**
     * Runs after the binding initializer, so every lateinit view field is filled before any other
     * method can touch it.
     */
    init {
        initView()
    }

    /**
     * Copies each binding view into its public lateinit field so outside callers can reach the
     * views without the binding.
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
     * A single Runnable kept in a field, so removeCallbacks in toggleControls can find and cancel
     * the same instance that was posted earlier.
     */
    private val hideTask = Runnable { hideControls() }

    /**
     * The choice follows the container's current visibility: visible hides at once, INVISIBLE or
     * GONE shows and starts the timer.
     */
    override fun toggleControls() {
        if (container.isVisible) {
            hideControls()
        } else {
            showControls()
            // No auto-hide is scheduled if the view is not attached and has no handler. A hide
            // queued by an earlier show is removed first, so only the latest one is pending.
            binding.root.handler?.removeCallbacks(hideTask)
            // 10 * 1000L is 10,000 ms, so the controls hide ten seconds after the latest show made
            // through this method.
            binding.root.handler?.postDelayed(hideTask, 10 * 1000L)
        }
    }

    override fun showControls() {
        // Only the outer container changes; child views keep their own visibility, so ad and
        // content parts stay as the observers last set them.
        container.visibility = View.VISIBLE
    }

    override fun hideControls() {
        // INVISIBLE keeps the container's space in the layout, unlike GONE, so surrounding views
        // do not shift when the controls hide.
        container.visibility = View.INVISIBLE
    }

    /**
     * The view model is cast to KidsOnairPlayerControlsViewModel, and any other subtype throws
     * ClassCastException. The player is stored first, then observers, then click listeners.
     */
    override fun bind(player: JWPlayer, viewModel: BasePlayerControlViewModel, lifecycleOwner: LifecycleOwner) {
        // bind player
        bindPlayer(player)

        // bind ui
        viewModel as KidsOnairPlayerControlsViewModel

        // Observers registered here stop and start with lifecycleOwner, so updates arrive only
        // while that owner is at least started.
        bindObserver(viewModel, lifecycleOwner)
        // Listeners replace any set by an earlier bind, since each setOnClickListener keeps a
        // single listener.
        bindListener(viewModel)
    }

    private fun bindPlayer(player: JWPlayer) {
        mPlayer = player
    }

    private fun bindObserver(
        viewModel: KidsOnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        // 자막
        observeClosedCaption(viewModel, lifecycleOwner)

        // 잠금
        observeLock(viewModel, lifecycleOwner)

        // 컨트롤 UI 전체 노출 여부
        viewModel.isControllerUiVisible.observe(lifecycleOwner) {
            // A null value is skipped, so the container keeps its last visibility.
            it?.also {
                container.visibility = if (it) View.VISIBLE else View.INVISIBLE
            }
        }

        // 광고 진행률
        viewModel.adProgressPercentage.observe(lifecycleOwner) {
            it?.also {
                // The percentage is passed straight to the bar as its progress; a null leaves the
                // bar where it was.
                adProgressBar.progress = it
            }
        }

        // 광고 진행 바 노출 여부
        viewModel.isAdProgressVisible.observe(lifecycleOwner) {
            // GONE here, unlike the INVISIBLE used for the whole container, so the ad bar gives up
            // its space when hidden.
            adProgressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        // 광고 건너뛰기 카운트다운
        viewModel.skipOffsetCountdown.observe(lifecycleOwner) {
            // The countdown text comes ready-made from the view model and replaces the button
            // label as it is.
            adSkip.text = it
        }

        // 광고 건너뛰기 버튼 활성화 여부
        viewModel.isSkipButtonEnabled.observe(lifecycleOwner) {
            it?.also {
                // Null is skipped, so the button keeps its last enabled state.
                adSkip.isEnabled = it
            }
        }

        // 광고 건너뛰기 버튼 노출 여부
        viewModel.isSkipButtonVisible.observe(lifecycleOwner) {
            adSkip.visibility = if (it) View.VISIBLE else View.GONE
        }

        // 비디오 자세히 보기
        viewModel.isLearnMoreVisible.observe(lifecycleOwner) {
            adLearnMore.visibility = if (it) View.VISIBLE else View.GONE
        }

        // 콘텐츠 진행바
        viewModel.isSeekbarVisible.observe(lifecycleOwner) {
            contentSeekBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        // 전체화면 모드
        viewModel.isFullscreen.observe(lifecycleOwner) {
        }

        // 일시정지 / 재생 버튼 노출 여부
        viewModel.isPlayToggleVisible.observe(lifecycleOwner) {
            togglePlay.visibility = if (it) View.VISIBLE else View.GONE
        }

        // 일시정지 / 재생 버튼 표시 아이콘
        viewModel.isPlayIcon.observe(lifecycleOwner) {
            // true sets the play drawable and false the pause drawable; a new drawable is loaded
            // on every change.
            togglePlay.setImageDrawable(
                if (it) {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_new_play
                    )
                } else {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_new_pause
                    )
                }
            )
        }
    }

    private fun bindListener(viewModel: KidsOnairPlayerControlsViewModel) {
        // 광고 건너뛰기 버튼 클릭
        adSkip.setOnClickListener {
            // Skipping and the clickthrough are left wholly to the view model; the view only
            // forwards taps.
            viewModel.skipAd()
        }

        // 비디어 자세히 보기
        adLearnMore.setOnClickListener {
            viewModel.openAdClickthrough()
        }

        // 콘텐츠 진행바 seek
        contentSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // 일시정지 / 재생 버튼 클릭
        togglePlay.setOnClickListener {
            viewModel.togglePlay()
        }

        // 자막 on/ off
        listenClosedCaptionOnOff(viewModel)

        // 잠금 버튼 클릭
        listenToggleLock(viewModel)
    }

    private fun listenClosedCaptionOnOff(viewModel: KidsOnairPlayerControlsViewModel) {
        toggleClosedCaption.setOnClickListener {
            // The selected flag is flipped before the call, so the view model gets the new state:
            // an unselected button passes true on the first tap.
            it.isSelected = !it.isSelected
            viewModel.onClickClosedCaption(it.isSelected)
        }
    }

    private fun listenToggleLock(viewModel: KidsOnairPlayerControlsViewModel) {
        toggleLock.setOnClickListener {
            // The analytics event is logged on every tap, both locking and unlocking, before the
            // state flips.
            KBSPlusApplication.logEvent("kids_btn_screenlock")
            it.isSelected = !it.isSelected
            viewModel.onClickLock(it.isSelected)
        }
    }

    /**
     * When ui_config turns captions off, the button is disabled and hidden, and its selected state
     * and icon are left as they were.
     */
    fun updateUiClosedCaption(onairItem: OnairItem) {
        if (onairItem.ui_config.closed_caption) {
            showClosedCaption()
            // The media type is upper-cased before comparing it to the enum name, so the match
            // ignores case ("cc" and "CC" both show the on icon). The selected state follows the
            // icon, so the next tap turns captions off.
            toggleClosedCaption.isSelected = MediaType.CC.name == onairItem.media_type.uppercase()
            if (MediaType.CC.name == onairItem.media_type.uppercase()) {
                toggleClosedCaption.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_cc_on
                    )
                )
            } else {
                toggleClosedCaption.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_cc_off
                    )
                )
            }
        } else {
            hideClosedCaption()
        }
    }

    /**
     * Enabled and visible are set together, and hideClosedCaption undoes both.
     */
    private fun showClosedCaption() {
        toggleClosedCaption.isEnabled = true
        toggleClosedCaption.visibility = View.VISIBLE
    }

    private fun hideClosedCaption() {
        toggleClosedCaption.isEnabled = false
        toggleClosedCaption.visibility = View.INVISIBLE
    }

    fun updateUiMetaTitle(onairItem: OnairItem) {
        // The header shows the item's subtitle field, not a title field.
        headerTitle.text = onairItem.subtitle
    }

    fun updateUiMetaTime(onairItem: OnairItem) {
        // Start and end are formatted one by one by PlayerUtils, so each text shows its own
        // formatted time.
        headerDateStart.text = PlayerUtils.getFormattedTime(onairItem.time_start)
        headerDateEnd.text = PlayerUtils.getFormattedTime(onairItem.time_end)
    }

    fun updateUiMetaDeliberationGrade(deliberationGrade: String) {
        // The grade is matched as an exact string with no trimming, and any unknown or empty grade
        // hides the badge. The view is set visible first, so every known grade shows it.
        metaDeliberationGrade.visibility = View.VISIBLE
        // Example: "12세 이상" shows the 12 drawable; "12세" or "전연령 " with a trailing space falls to
        // else and hides the badge.
        when (deliberationGrade) {
            "전연령" -> {
                metaDeliberationGrade.setImageResource(R.drawable.ic_deliberation_grade_a)
                metaDeliberationGrade.visibility = View.VISIBLE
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
                metaDeliberationGrade.visibility = View.GONE
            }
        }
    }

    // 자막
    private fun observeClosedCaption(
        viewModel: KidsOnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        // This drives only the icon; the button's selected state is changed by the tap listener
        // and by updateUiClosedCaption.
        viewModel.closedCaption.observe(lifecycleOwner) {
            toggleClosedCaption.setImageDrawable(
                if (it) {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_cc_on
                    )
                } else {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ico_cc_off
                    )
                }
            )
        }
    }

    // 전체화면 잠금
    private fun observeLock(
        viewModel: KidsOnairPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        // Locked sets the lock icon and makes the content container INVISIBLE, keeping its space;
        // unlocked restores the unlock icon and content. The outer container is left alone.
        viewModel.isLandscapeLockButtonSelected().observe(lifecycleOwner) {
            if (it) {
                toggleLock.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_lock))
                containerContent.visibility = INVISIBLE
            } else {
                toggleLock.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_unlock))
                containerContent.visibility = VISIBLE
            }
        }
    }

    /**
     * Passes straight to the standard View click handling.
     */
    override fun performClick(): Boolean {
        return super.performClick()
    }

}
