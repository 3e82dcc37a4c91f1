/*
 * Builds the on-screen controls for a kids-mode VOD player. Construction inflates the layout,
 * caches its views, styles the seek bar and sets the initial accessibility labels. `bind` then
 * stores the player, makes the view model's LiveData drive visibility, icons and labels, and sends
 * clicks and seeks back into that view model. Three inputs decide whether the controls and the
 * callback screen show: controller visibility, ad breaks and screen lock. The private lock flag
 * keeps the callback screen hidden while locked, even when another input shows the controls.
 * `setHeader` fills the title, a dotted date with its weekday, and the age-grade badge.
 */
package kr.co.branetor.kplayer.kids.vod

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.jwplayer.pub.api.d

import java.util.Calendar

import kr.co.branetor.domain.model.response.mfapi.vod.KKidsVodReplayContentDetail
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.KBSPlusApplication
import kr.co.branetor.kplayer.common.base.BasePlayerControlViewModel
import kr.co.branetor.kplayer.common.base.BasePlayerControls
import kr.co.branetor.kplayer.databinding.ViewKidsVodPlayerControlsBinding
import player.VideoPlayer

class KidsModeVodPlayerControls constructor(
    context: Context, attrs: AttributeSet? = null
) : BasePlayerControls(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child. It is declared
     * above the init block, so it is ready when initView reads it.
     */
    private val binding: ViewKidsVodPlayerControlsBinding =
        ViewKidsVodPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)
    lateinit var container: ConstraintLayout
    lateinit var headerTitle: TextView
    private lateinit var mHeaderContainer: LinearLayout
    lateinit var headerDate: TextView
    lateinit var headerLogo: ImageView
    lateinit var mDefaultContainer: ConstraintLayout
    lateinit var mAdContainer: ConstraintLayout
    lateinit var mAdCount: TextView
    lateinit var mAdSkip: TextView
    lateinit var mAdUrl: LinearLayout
    lateinit var btnAdSkip: LinearLayout
    lateinit var contentSeekBar: SeekBar
    lateinit var togglePlay: ImageButton
    lateinit var btnSettingCc: ImageButton
    lateinit var btnExit: ImageButton
    lateinit var btnKidsModeOff: ImageButton
    lateinit var timeStart: TextView
    lateinit var timeDivider: TextView
    lateinit var timeEnd: TextView
    lateinit var lockDisplay: ImageButton
    lateinit var ageLogo: ImageView
    lateinit var mNoSeriveText: TextView
    lateinit var noServiceBtn: AppCompatButton
    lateinit var clNoService: ConstraintLayout
    /**
     * Assigned only through bind. The closed-caption observer casts it, so it must be set before
     * observers run.
     */
    lateinit var mPlayer: d
    var mKidsModeVodCallbackScreen: KidsModeVodCallbackScreen? = null
    /**
     * Assigned in bindObserver. Every click and seek listener writes isTouch through it, so the
     * listeners must be attached after bindObserver.
     */
    lateinit var mViewModel: KidsVodPlayerControlsViewModel

    /**
     * Mirrors the latest isLockDisplay value. showControls and the controller-visibility and
     * ad-break observers read it, so the callback screen stays hidden while the screen is locked.
     */
    private var isLockDisPlay = false

    /**
     * initView must run first, because the next two calls read lateinit views that it assigns.
     * Reading them earlier throws UninitializedPropertyAccessException.
     */
    init {
        initView()
        initSeekBar()
        settingContentDescription()
    }

    private fun initSeekBar() {
        contentSeekBar.setPadding(0, 0, 0, 0)
        val progressDrawable = AppCompatResources.getDrawable(
            context, R.drawable.onair_seekbar
        )
        contentSeekBar.progressDrawable = progressDrawable

        // 썸네일 세팅
        val thumb =
            AppCompatResources.getDrawable(context, R.drawable.onair_seekbar_progress_thumb)
        contentSeekBar.thumb = thumb
    }

    private fun initView() {
        container = binding.layout
        mDefaultContainer = binding.defaultContainer
        mAdContainer = binding.adContainer
        mHeaderContainer = binding.llTitleHeader
        headerTitle = binding.tvKidsProgramTitle
        headerDate = binding.tvKidsProgramDateText
        headerLogo = binding.ivKidsProgramDescriptionImage
        mAdCount = binding.tvAdCount
        mAdSkip = binding.tvAdSkip
        mAdUrl = binding.llVisitAdHomepage
        btnAdSkip = binding.llSkipAd
        contentSeekBar = binding.seekbar
        togglePlay = binding.playPauseToggle
        btnSettingCc = binding.btnSettingCc
        btnExit = binding.ibBtnExit
        btnKidsModeOff = binding.btnSettingKidsModeOff
        timeStart = binding.timeStart
        timeDivider = binding.timeDivider
        timeEnd = binding.timeEnd
        lockDisplay = binding.lockDisplay
        ageLogo = binding.ivKidsProgramDescriptionGrade
        mNoSeriveText = binding.tvNoService
        noServiceBtn = binding.btnBack
        clNoService = binding.clNoService
    }


    /**
     * Used for both the divider and the end time, so both get the grey colour, while the start
     * time is white.
     */
    private fun setEndTimeText(timeEnd: TextView?, time: String) {
        timeEnd?.apply {
            text = time
            setTextColor(Color.parseColor("#B4B4B4"))
            setSeekBarTextStyleBase(this)
        }
    }

    /**
     * Shared styling for the three time labels. It also forces the label VISIBLE, which is how the
     * time-visibility observer shows them again.
     */
    private fun setSeekBarTextStyleBase(timeText: TextView) {
        timeText.textSize = 11F
        timeText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        timeText.gravity = Gravity.CENTER
        timeText.setPadding(0, 0, 0, 0)
        timeText.visibility = View.VISIBLE
    }


    private fun setStartTimeText(timeStart: TextView?, time: String) {
        timeStart?.apply {
            text = time
            setTextColor(Color.parseColor("#FFFFFF"))
            setSeekBarTextStyleBase(this)
        }
    }

    /**
     * The toggle starts with the pause label. The isPlayIcon observer replaces it once the view
     * model reports a state.
     */
    private fun settingContentDescription() {
        togglePlay.contentDescription = "정지하기"
        btnKidsModeOff.contentDescription = "키즈 모드 종료"
        btnExit.contentDescription = "플레이어 종료"
    }

    private fun bindPlayer(player: d) {
        mPlayer = player
    }

    /**
     * The container goes INVISIBLE, so it keeps its layout space, but the callback screen goes
     * GONE.
     */
    override fun hideControls() {
        container.visibility = View.INVISIBLE
        mKidsModeVodCallbackScreen?.visibility = View.GONE
    }

    /**
     * The callback screen comes back only when the display is not locked.
     */
    override fun showControls() {
        container.visibility = View.VISIBLE
        if (!isLockDisPlay) mKidsModeVodCallbackScreen?.visibility = View.VISIBLE
    }

    /**
     * A single Runnable instance, so removeCallbacks can cancel an auto-hide that is already
     * pending.
     */
    private val hideTask = Runnable { hideControls() }

    override fun toggleControls() {
        if (container.visibility == View.VISIBLE) {
            hideControls()
        } else {
            showControls()
            // Removing the task before posting it restarts the 3000 ms timer, so repeated taps
            // leave one pending hide. When the root has no handler, as when it is detached, no
            // auto-hide is scheduled.
            binding.root.handler?.removeCallbacks(hideTask)
            binding.root.handler?.postDelayed(hideTask, 3000)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(
        player: d, viewModel: BasePlayerControlViewModel, lifecycleOwner: LifecycleOwner
    ) {
        bindPlayer(player)

        // Passing any other BasePlayerControlViewModel type throws ClassCastException here.
        val model = viewModel as KidsVodPlayerControlsViewModel
        // Must come before bindListener, because bindObserver assigns mViewModel and the listeners
        // use it.
        bindObserver(model, lifecycleOwner)
        bindListener(model)
    }

    private fun bindListener(viewModel: KidsVodPlayerControlsViewModel) {
        contentSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // isTouch is set on every progress change, whether it comes from a drag or from
                // the progress observer. Only changes with fromUser true are sent to seek.
                mViewModel.isTouch.value = true
                if (fromUser) {
                    // The value is on the same scale that the contentProgressPercentage observer
                    // writes into the bar.
                    viewModel.seek(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        togglePlay.setOnClickListener {
            onTogglePlayClick(viewModel, it)
        }
        btnSettingCc.setOnClickListener {
            onClosedCaptionClick(viewModel, it)
        }
        lockDisplay.setOnClickListener {
            onLockDisplayClick(viewModel, it)
        }
        btnAdSkip.setOnClickListener {
            mViewModel.isTouch.value = true
            // Acts only while the skip label is visible. It calls replay on the player, resets the
            // counter text to "15", swaps the skip label back to the counter, and sets isAdBreak,
            // whose observer then hides the container.
            if (mAdSkip.visibility == View.VISIBLE) {
                (viewModel.mPlayer as VideoPlayer).replay()
                mAdCount.text = "15"
                mAdCount.visibility = View.VISIBLE
                mAdSkip.visibility = View.GONE
                viewModel.isAdBreak.value = true
            }
        }
    }

    private fun bindObserver(model: KidsVodPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        mViewModel = model
        // The view model's preformatted strings are copied straight into the labels; no restyling
        // happens here.
        model.startTime.observe(lifecycleOwner) { time ->
            timeStart.text = time
        }
        model.endTime.observe(lifecycleOwner) { time ->
            timeEnd.text = time
        }
        model.hasCaption.observe(lifecycleOwner) { caption ->
            if (caption) {
                btnSettingCc.visibility = View.VISIBLE
            } else {
                btnSettingCc.visibility = View.GONE
            }
        }
        // A null value is ignored, so both views keep their current visibility.
        model.isControllerUiVisible.observe(lifecycleOwner) { shown ->
            if (shown != null) {
                container.visibility = if (shown) View.VISIBLE else View.INVISIBLE
                mKidsModeVodCallbackScreen?.visibility =
                    if (shown && !isLockDisPlay) View.VISIBLE else View.GONE
            }
        }
        model.isSeekbarVisible.observe(lifecycleOwner) { shown ->
            contentSeekBar.visibility = if (shown) View.VISIBLE else View.GONE
        }
        // The progress observer also fires onProgressChanged with fromUser false, which sets
        // isTouch but does not seek.
        model.contentProgressPercentage.observe(lifecycleOwner) { percentage ->
            contentSeekBar.progress = percentage!!
        }
        model.isPlayToggleVisible.observe(lifecycleOwner) { shown ->
            togglePlay.visibility = if (shown) View.VISIBLE else View.GONE
        }
        // The icon and its accessibility label are set together inside the argument expression.
        // True shows the play icon, false shows the pause icon.
        model.isPlayIcon.observe(lifecycleOwner) { play ->
            togglePlay.setImageDrawable(
                if (play) {
                    togglePlay.contentDescription = "재생하기"
                    AppCompatResources.getDrawable(context, R.drawable.ico_new_play)
                } else {
                    togglePlay.contentDescription = "정지하기"
                    AppCompatResources.getDrawable(context, R.drawable.ico_new_pause)
                }
            )
        }
        // Showing re-applies each label's current text through the styling helpers, which also
        // makes each label visible. The divider text comes from a string resource. Hiding uses
        // INVISIBLE, so the row keeps its layout space.
        model.isSeekbarTimeVisible.observe(lifecycleOwner) { shown ->
            if (shown) {
                setStartTimeText(timeStart, timeStart.text as String)
                setEndTimeText(
                    timeDivider,
                    timeDivider.context.getString(R.string.seekbar_time_divider)
                )
                setEndTimeText(timeEnd, timeEnd.text as String)
            } else {
                timeStart.visibility = View.INVISIBLE
                timeDivider.visibility = View.INVISIBLE
                timeEnd.visibility = View.INVISIBLE
            }
        }
        // Locking hides the callback screen, the seek bar, the header, the toggle, the exit,
        // caption and kids-mode buttons, and the time labels. The lock button itself stays
        // visible, so the user can unlock. Unlocking shows them again, but shows the caption
        // button only if hasCaption is true.
        model.isLockDisplay.observe(lifecycleOwner) { shown ->
            isLockDisPlay = shown
            if (shown) {
                mKidsModeVodCallbackScreen?.visibility = View.GONE
                contentSeekBar.visibility = View.GONE
                mHeaderContainer.visibility = View.GONE
                togglePlay.visibility = View.GONE
                btnExit.visibility = View.GONE
                btnSettingCc.visibility = View.GONE
                btnKidsModeOff.visibility = View.GONE
                timeStart.visibility = View.GONE
                timeEnd.visibility = View.GONE
                timeDivider.visibility = View.GONE
                lockDisplay.contentDescription = "화면잠금 해제"
                binding.lockDisplay.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_callback_screen_button_lock_display
                    )
                )
            } else {
                mKidsModeVodCallbackScreen?.visibility = View.VISIBLE
                contentSeekBar.visibility = View.VISIBLE
                mHeaderContainer.visibility = View.VISIBLE
                togglePlay.visibility = View.VISIBLE
                btnExit.visibility = View.VISIBLE
                btnKidsModeOff.visibility = View.VISIBLE
                if (model.hasCaption.value == true) btnSettingCc.visibility = View.VISIBLE
                timeStart.visibility = View.VISIBLE
                timeEnd.visibility = View.VISIBLE
                timeDivider.visibility = View.VISIBLE
                lockDisplay.contentDescription = "화면잠금"
                binding.lockDisplay.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_callback_screen_button_unlock_display
                    )
                )
            }
        }
        // During an ad break the container is INVISIBLE. The callback screen is hidden while
        // either an ad plays or the display is locked.
        model.isAdBreak.observe(lifecycleOwner) { isAdBreak ->
            container.visibility = if (isAdBreak) View.INVISIBLE else View.VISIBLE
            mKidsModeVodCallbackScreen?.visibility =
                if (isAdBreak || isLockDisPlay) View.GONE else View.VISIBLE
        }
        // Forwards the caption state to the player through a VideoPlayer cast, then updates the
        // icon and label. bind stores the player before registering observers, so the cast finds
        // it set.
        model.isClosedCaption.observe(lifecycleOwner) { cc ->
            (mPlayer as VideoPlayer).setCaptionsEnabled(cc)
            when (cc) {
                true -> {
                    btnSettingCc.contentDescription = "자막 끄기"
                    btnSettingCc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_cc_on))
                }

                false -> {
                    btnSettingCc.contentDescription = "자막 켜기"
                    btnSettingCc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_cc_off))
                }
            }
        }
    }

    private fun onTogglePlayClick(
        viewModel: KidsVodPlayerControlsViewModel, view: View?
    ) {
        viewModel.togglePlay()
        mViewModel.isTouch.value = true
    }

    private fun onClosedCaptionClick(
        viewModel: KidsVodPlayerControlsViewModel, view: View?
    ) {
        mViewModel.isTouch.value = true
        KBSPlusApplication.logEvent("kids_btn_vodcc")
        // A null value counts as off, so the first tap turns captions on: null gives true, and
        // true gives false.
        viewModel.isClosedCaption.value = viewModel.isClosedCaption.value != true
    }

    private fun onLockDisplayClick(
        viewModel: KidsVodPlayerControlsViewModel, view: View?
    ) {
        mViewModel.isTouch.value = true
        KBSPlusApplication.logEvent("kids_btn_screenlock")
        // Same toggle rule as captions: null or false becomes true, and true becomes false.
        viewModel.isLockDisplay.value = viewModel.isLockDisplay.value != true
    }

    /**
     * programPlannedDate is split by position: characters 0–4 give the year, 4–6 the month and 6–8
     * the day. A non-null value shorter than eight characters makes substring throw. A null detail
     * or null date leaves all three empty, so no date is written.
     */
    fun setHeader(replayDetail: KKidsVodReplayContentDetail?) {
        headerTitle.text = replayDetail?.programSubtitle
        // Cleared first, so a date from earlier content does not stay on screen when the new
        // content has none.
        headerDate.text = ""
        val year = replayDetail?.programPlannedDate?.substring(0, 4) ?: ""
        val month = replayDetail?.programPlannedDate?.substring(4, 6) ?: ""
        val day = replayDetail?.programPlannedDate?.substring(6, 8) ?: ""
        if (year != "" && month != "" && day != "") {
            headerDate.text = "${year}.${month}.${day}" + " " + getDayOfWeek(year, month, day)
        }
        // Codes "01", "02" and "03" load their badge through Glide and return the matching Korean
        // grade text. Any other code, including null, hides the badge and adds an empty grade to
        // the description.
        val contentGradeDescription = when (replayDetail?.deliberationGradeCode) {
            "01" -> {
                Glide.with(context).load(R.drawable.ic_deliberation_grade_a).into(ageLogo)
                ageLogo.visibility = VISIBLE
                "전체 관람가"
            }

            "02" -> {
                Glide.with(context).load(R.drawable.ic_deliberation_grade_7).into(ageLogo)
                ageLogo.visibility = VISIBLE
                "7세 이상 관람가"
            }

            "03" -> {
                Glide.with(context).load(R.drawable.ic_deliberation_grade_12).into(ageLogo)
                ageLogo.visibility = VISIBLE
                "12세 이상 관람가"
            }

            else -> {
                ageLogo.visibility = GONE
                ""
            }
        }

        // The fields are joined with spaces in string templates, so a null detail or field appears
        // as the literal text "null".
        mHeaderContainer.contentDescription =
            "${replayDetail?.programTitle} ${replayDetail?.channelCodeName} " +
                    "$contentGradeDescription ${replayDetail?.programPlannedDate}"
    }

    /**
     * Only delegates to getCalendar.
     */
    private fun getCustomCalendar(year: String, month: String, day: String): Calendar {
        return getCalendar(year, month, day)
    }

    /**
     * Maps Calendar.DAY_OF_WEEK to a one-character Korean weekday. DAY_OF_WEEK always falls
     * between SUNDAY and SATURDAY, so the null branch is never reached.
     */
    private fun getDayOfWeek(year: String, month: String, day: String): String {
        return when (getCustomCalendar(year, month, day).get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "일"
            Calendar.MONDAY -> "월"
            Calendar.TUESDAY -> "화"
            Calendar.WEDNESDAY -> "수"
            Calendar.THURSDAY -> "목"
            Calendar.FRIDAY -> "금"
            Calendar.SATURDAY -> "토"
            else -> null
        }!!
    }

    /**
     * The calendar starts from the current time, and only its year, month and day are replaced,
     * which is enough for the weekday. The month is shifted down by one because Calendar months
     * start at zero: "03" becomes 2, which is MARCH. Non-numeric parts make toInt throw
     * NumberFormatException.
     */
    private fun getCalendar(year: String, month: String, day: String): Calendar {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year.toInt()
        calendar[Calendar.MONTH] = month.toInt() - 1
        calendar[Calendar.DAY_OF_MONTH] = day.toInt()
        return calendar
    }
}
