/*
 * Builds the simplified VOD player overlay: it inflates its own layout, wires its buttons and seek
 * bar to a VodPlayerControlsViewModel, and mirrors that model's LiveData into icons, visibility
 * and accessibility labels. bind must run first; it stores the JWPlayer, then attaches observers,
 * then click listeners. Most taps tell the model the user touched the screen and restart a
 * three-second java.util.Timer whose task hides the control container through the activity's UI
 * thread. Detaching from the window cancels that timer and attaching restarts it if the controls
 * are still shown. setHeader turns content detail into a title line and a dated broadcast line
 * with the weekday.
 */
package kr.co.branetor.kplayer.presentation.player.vod

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources.getDrawable
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner

import com.jwplayer.pub.api.JWPlayer

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewSimpleVodPlayerControlsBinding
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.player.base.BasePlayerControls
import kr.co.branetor.kplayer.presentation.widget.dialog.MobileDataAlertDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.SimpleVodExitDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.ThreeMinutePolicyDialog
import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel
import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel


/**
 * Control overlay for the simple VOD mode; it must be hosted in MainActivity, because dialogs,
 * showControls and hideControls cast context to it.
 */
class SimpleVodPlayerControls(
    context: Context, attrs: AttributeSet? = null
) : BasePlayerControls(context, attrs) {

    /**
     * Inflated in init and attached to this view; every lateinit view field below is taken from it
     * in initView.
     */
    private val binding: ViewSimpleVodPlayerControlsBinding
    lateinit var container: ConstraintLayout
    lateinit var clNoService: ConstraintLayout
    lateinit var optionLeft: ConstraintLayout
    lateinit var optionRight: ConstraintLayout
    lateinit var header: LinearLayout
    lateinit var remoteSequence: ConstraintLayout
    lateinit var remoteSound: ConstraintLayout
    lateinit var llVolumeUp: LinearLayout
    lateinit var llVolumeDown: LinearLayout
    lateinit var nextSequence: ImageView
    lateinit var prevSequence: ImageView
    lateinit var verticalMode: TextView
    lateinit var llprevSequence: LinearLayout           //이전 회차 layout
    lateinit var llNextSequence: LinearLayout           //다음 회차 layout
    lateinit var moveTimeContainer: ConstraintLayout      //10초 전후로 이동 레이아웃
    lateinit var moveTimeNext: LinearLayout             //10초 후로 이동 버튼
    lateinit var moveTimePrev: LinearLayout             //10초 전으로 이동 버튼
    lateinit var togglePlay: ImageButton
    lateinit var toggleFullscreen: ImageButton
    lateinit var toggleCc: TextView
    lateinit var toggleNext: ImageButton                //10초 후
    lateinit var togglePrevious: ImageButton            //10초 전
    lateinit var contentSeekBar: SeekBar
    lateinit var seekBarLeft: LinearLayout
    lateinit var seekBarRight: LinearLayout
    lateinit var timeStart: TextView                    //seekBar 시작 시간
    lateinit var timeDivider: TextView                  //seekBar 시간 구분자
    lateinit var timeEnd: TextView

    lateinit var headerTitle: TextView
    lateinit var headerDate: TextView
    lateinit var headerLogo: ImageView
    lateinit var headerLimitAge: ImageView
    lateinit var nextTime: TextView                     //10초 후 텍스트
    lateinit var prevTime: TextView                     //10초 전 텍스트
    lateinit var selectSequence: TextView               //회차 선택
    lateinit var btnCc: ImageButton
    lateinit var btnSetting: ImageButton
    lateinit var exitSimpleMode: LinearLayout

    lateinit var threeMinuteTextView: TextView
    lateinit var btnThreeMin: AppCompatButton

    lateinit var mPlayer: JWPlayer
    /**
     * Pending auto-hide timer; null when none is scheduled. updateTimer replaces it on each call.
     */
    var mTimer: Timer? = null
    /**
     * Only the value "P" makes the three-minute preview text visible, and only in fullscreen; the
     * default "Y" keeps it hidden.
     */
    var useMa: String = "Y"

    lateinit var mNoSeriveText: TextView
    lateinit var noServiceBtn: AppCompatButton

    private var isNextFirst: Boolean = true

    /**
     * Set only when a live timer was cancelled on detach, so re-attach restarts the countdown only
     * in that case.
     */
    private var timerPausedOnDetach: Boolean = false

    /**
     * Order matters: initView fills the lateinit fields that initSeekBar and
     * settingContentDescription read, and it needs the binding inflated first.
     */
    init {
        binding = ViewSimpleVodPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initSeekBar()
        settingContentDescription()
    }

    /**
     * Month is shifted by one because Calendar months are zero-based, so "03" becomes 2, which is
     * March; the time of day stays the current one.
     */
    private fun GetCalendar(year: String, month: String, day: String): Calendar {  // 날짜 반환
        val current = Calendar.getInstance()

        current[Calendar.YEAR] = year.toInt()
        current[Calendar.MONTH] = month.toInt() - 1
        current[Calendar.DATE] = day.toInt()
        return current
    }

    /**
     * Nearly every handler calls setIsTouch(true) and then updateTimer, so each interaction pushes
     * the auto-hide back by three seconds; the seek bar and volume buttons report the touch but
     * leave the timer running.
     */
    private fun bindListener(model: VodPlayerControlsViewModel) {
        // play, pause, and at an episode's end its replay
        togglePlay.setOnClickListener {
            model.togglePlay()
            model.setIsTouch(true)
            updateTimer()
        }

        // The dialog is shown on MainActivity's fragment manager, so the cast fails with
        // ClassCastException in any other host.
        exitSimpleMode.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_exit")
            SimpleVodExitDialog().show((context as MainActivity).supportFragmentManager, "SimpleVodExitDialog")
        }

        contentSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags are forwarded; progress set from contentProgressPercentage also
                // fires this callback, and without the check it would seek back into the player on
                // every update.
                if (fromUser) {
                    model.seek(progress)
                    model.setIsTouch(true)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })

        toggleFullscreen.setOnClickListener {
            model.toggleFullscreen()
            model.setIsTouch(true)
            updateTimer()
        }

        toggleNext.setOnClickListener {
            model.onNextTenSec()
            model.setIsTouch(true)
            updateTimer()
        }

        togglePrevious.setOnClickListener {
            model.onPrevTenSec()
            model.setIsTouch(true)
            updateTimer()
        }

        btnCc.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_vodcc")
            // Flips the current caption state; closedCaption must already hold a value or the !!
            // throws.
            model.setClosedCaption(!model.closedCaption.value!!)
            model.setIsTouch(true)
            updateTimer()
        }
        llVolumeUp.setOnClickListener {
            volumeUp()
            model.setIsTouch(true)
        }
        llVolumeDown.setOnClickListener {
            volumeDown()
            model.setIsTouch(true)
        }

        toggleCc.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_vodcc")
            model.setClosedCaption(!model.closedCaption.value!!)
            model.setIsTouch(true)
            updateTimer()
        }
        verticalMode.setOnClickListener {
            model.toggleFullscreen()
            model.setIsTouch(true)
            updateTimer()
        }

        threeMinuteTextView.setOnClickListener {
            val dialog: DialogFragment = ThreeMinutePolicyDialog()
            dialog.show((context as MainActivity).supportFragmentManager, "ThreeMinute")
        }
    }

    /**
     * Each observer reacts to one model field; closedCaption and isControllerUiVisible touch
     * mPlayer, so bindPlayer must run before this.
     */
    private fun bindObserver(
        model: VodPlayerControlsViewModel, lifecycleOwner: LifecycleOwner
    ) {
        model.startTime.observe(lifecycleOwner) {
            timeStart.text = it
        }

        model.endTime.observe(lifecycleOwner) {
            timeEnd.text = it
        }

        model.isControllerUiVisible.observe(lifecycleOwner) {
            // With touch exploration on and player controls enabled, the container is kept visible
            // regardless of the model, so a screen-reader user can always reach the controls.
            if (it != null) {
                if(isTalkBackOn() && mPlayer.controls) {
                    container.visibility = View.VISIBLE
                } else {
                    container.visibility = if(it) View.VISIBLE else View.INVISIBLE
                }
            }
        }

        model.isSeekbarVisible.observe(lifecycleOwner) {
            contentSeekBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        model.contentProgressPercentage.observe(lifecycleOwner) {
            // Progress is a percentage, matching the seek bar's default maximum of 100; a null
            // value throws.
            contentSeekBar.progress = it!!
        }

        // Fullscreen shows the header, side options and remote panels and uses the text caption
        // toggle; the windowed layout hides those and uses the image caption button instead.
        model.isFullscreen.observe(lifecycleOwner) {
            val commonDrawable: Drawable?
            if (it) {
                binding.fullScreenButton.contentDescription = "세로보기"
                commonDrawable = getDrawable(context, R.drawable.ico_fullscreen_not)
            } else {
                binding.fullScreenButton.contentDescription = "가로보기"
                commonDrawable = getDrawable(context, R.drawable.ico_fullscreen)
            }
            toggleFullscreen.setImageDrawable(commonDrawable)

            header.visibility = if (it) View.VISIBLE else View.GONE
            optionLeft.visibility = if (it) View.VISIBLE else View.GONE
            optionRight.visibility = if (it) View.VISIBLE else View.GONE
            remoteSequence.visibility = if (it) View.VISIBLE else View.GONE
            remoteSound.visibility = if (it) View.VISIBLE else View.GONE
            if (it) {
                btnCc.visibility = View.GONE
                // Reads hasCaption's current value; the hasCaption observer below makes the same
                // choice, so whichever fires last leaves the right button visible.
                toggleCc.visibility =
                    if (model.hasCaption.value == true) View.VISIBLE else View.GONE
                threeMinuteTextView.visibility =
                    if (useMa == "P") View.VISIBLE else View.GONE
            } else {
                toggleCc.visibility = View.GONE
                btnCc.visibility =
                    if (model.hasCaption.value == true) View.VISIBLE else View.GONE
                threeMinuteTextView.visibility = View.GONE
            }
        }

        // Only the caption button matching the current fullscreen state is updated; the other
        // keeps whatever visibility the fullscreen observer gave it.
        model.hasCaption.observe(lifecycleOwner) {
            if (model.isFullscreen.value == true) {
                toggleCc.visibility = if (it) VISIBLE else GONE
            }else
                btnCc.visibility = if (it) VISIBLE else GONE

        }

        model.closedCaption.observe(lifecycleOwner) {
            // Pushes the caption state to the player first, then restyles the fullscreen toggle
            // (filled when on) and sets both buttons' accessibility labels to the action a tap
            // would perform.
            mPlayer.setCaptionsRendering(it)
            if (it) {
                toggleCc.background = ContextCompat.getDrawable(context, R.drawable.rounded_circle_selected)
                toggleCc.setTextColor(ContextCompat.getColor(context, R.color.black))
                binding.ccFullScreenButton.contentDescription = "자막 끄기"
                btnCc.contentDescription = "자막 끄기"
            } else {
                toggleCc.background = ContextCompat.getDrawable(context, R.drawable.rounded_circle)
                toggleCc.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.ccFullScreenButton.contentDescription = "자막 켜기"
                btnCc.contentDescription = "자막 켜기"
            }
            btnCc.setImageDrawable(if (it) getDrawable(context, R.drawable.ico_onair_simple_cc_on) else getDrawable(context, R.drawable.ico_onair_simple_cc_off))
        }

        model.isPlayToggleVisible.observe(lifecycleOwner) {
            togglePlay.visibility = if (it) VISIBLE else GONE
        }

        // Only the completed state sets the replay icon; a false value leaves the icon to
        // isPlayIcon.
        model.isPlayComplete.observe(lifecycleOwner) {
            if (it) {
                val commonDrawable: Drawable? = getDrawable(context, R.drawable.ic_btn_return)
                togglePlay.setImageDrawable(commonDrawable)
            }
        }

        // True means playback is paused, so the play icon is shown; either way the auto-hide
        // countdown restarts.
        model.isPlayIcon.observe(lifecycleOwner) {
            var commonDrawable: Drawable? = null

            if (it) {
                togglePlay.contentDescription = "재생"
                commonDrawable = getDrawable(context, R.drawable.ico_player_play)
            } else {
                togglePlay.contentDescription = "일시정지"
                commonDrawable = getDrawable(context, R.drawable.ico_player_pause)
            }
            togglePlay.setImageDrawable(commonDrawable)
            updateTimer()
        }

        model.isSeekBarTimeVisible.observe(lifecycleOwner) {
            if (it) {
                // Re-applies the current texts through the style helpers, whose shared base sets
                // each view back to VISIBLE.
                setStartTimeText(timeStart, timeStart.text as String)
                setEndTimeText(
                    timeDivider, timeDivider.context.getString(R.string.seekbar_time_divider)
                )
                setEndTimeText(timeEnd, timeEnd.text as String)
            } else {
                timeStart.visibility = INVISIBLE
                timeDivider.visibility = INVISIBLE
                timeEnd.visibility = View.INVISIBLE
            }
        }

        model.isFirstSequence.observe(lifecycleOwner) {

            // On the first episode the previous-episode arrow shows its disabled icon;
            // isLastSequence does the same for the next arrow.
            if(it) prevSequence.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_simple_callback_screen_prev_sequence_disabled))
            else prevSequence.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_simple_callback_screen_prev_sequence))
        }

        model.isLastSequence.observe(lifecycleOwner) {
            if(it) nextSequence.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_simple_callback_screen_next_sequence_disabled))
            else nextSequence.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_simple_callback_screen_next_sequence))

        }

        model.selectedSequenceLiveData.observe(lifecycleOwner) { }

    }

    /**
     * Asks about mobile data use; only "confirm" enables it, starts playback and reports the
     * touch, while "cancel" leaves everything as is.
     */
    private fun getDataDialog(model: VodPlayerControlsViewModel) {
        val dialog = MobileDataAlertDialog(this.context)
        dialog.show((context as MainActivity).supportFragmentManager, "SimpleModeVodPlayerFragment")
        dialog.setOnListener(object : MobileDataAlertDialog.SortOptionClickListener {
            override fun onClickOption(type: String) {
                when (type) {
                    "cancel" -> {
                    }
                    "confirm" -> {
                        model.toggleMobileDataUse(true)
                        model.togglePlay()
                        model.setIsTouch(true)
                    }
                }
            }
        })
    }

    /**
     * seekBar 관련 초기 작업
     */
    private fun initSeekBar() {
        // Padding is in pixels and keeps the thumb from being clipped at both ends of the track.
        contentSeekBar.setPadding(18, 0, 18, 0)

        val drawableProgress = getDrawable(context, R.drawable.onair_seekbar)
        contentSeekBar.progressDrawable = drawableProgress

        val drawableOnAirThumb =
            getDrawable(context, R.drawable.onair_seekbar_progress_thumb)
        contentSeekBar.thumb = drawableOnAirThumb
    }

    private fun initView() {
        container = binding.layout

        clNoService = binding.noServiceView
        moveTimeContainer = binding.clVodPlayerControlsMoveTime
        moveTimePrev = binding.llVodPlayerControlsMoveTimePrev
        moveTimeNext = binding.llVodPlayerControlsMoveTimeNext
        optionLeft = binding.llSimpleVodOptionLeft
        optionRight = binding.llSimpleVodOptionRight
        remoteSequence = binding.clSimpleVodControlRemoteSequence
        remoteSound = binding.clSimpleVodControlRemoteSound
        llNextSequence = binding.controllerNextSequenceButton
        llprevSequence = binding.controllerPrevSequenceButton
        nextSequence = binding.ivSimpleVodCallbackNext
        prevSequence = binding.ivSimpleVodCallbackPrev
        llVolumeUp = binding.controllerVolumeUpButton
        llVolumeDown = binding.controllerVolumeDownButton
        toggleCc = binding.ccFullScreenButton
        verticalMode = binding.tvSimpleVodVertical
        exitSimpleMode = binding.controllerExitButton
        contentSeekBar = binding.playerSeekBar
        seekBarLeft = binding.seekbackBackgroundStart
        seekBarRight = binding.seekbackBackgroundEnd
        togglePlay = binding.playPauseToggle
        togglePrevious = binding.moveBackTenSecondButton
        toggleNext = binding.moveForwardTenSecondButton

        nextTime = binding.tvVodPlayerControlsMoveTimeNext
        prevTime = binding.tvVodPlayerControlsMoveTimePrev
        selectSequence = binding.fullScreenSequenceButton


        timeStart = binding.timeStart
        timeDivider = binding.timeDivider
        timeEnd = binding.timeEnd

        // btnThreeMin below refers to this same view, typed as a button.
        threeMinuteTextView = binding.controllerThreeMinutePreviewTextView

  //    탑메뉴
        toggleFullscreen = binding.fullScreenButton
        header = binding.llTitleHeader
        btnCc = binding.ccButton
        headerTitle = binding.tvSimpleVodHeaderTitle
        headerLogo = binding.ivSimpleVodHeaderLogo
        headerDate = binding.tvSimpleVodHeaderDate
        headerLimitAge = binding.ivSimpleVodHeaderAge
        mNoSeriveText = binding.noServiceTextView
        noServiceBtn = binding.noServiceBackButton
        btnThreeMin = binding.controllerThreeMinutePreviewTextView
    }

    /**
     * True only when accessibility is enabled and touch exploration is on; a missing service
     * counts as off.
     */
    private fun isTalkBackOn(): Boolean {
        val accessibilityManager = getContext()
            .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        return !(accessibilityManager == null || !accessibilityManager.isEnabled || !accessibilityManager.isTouchExplorationEnabled)
    }

    /**
     * TextStyle EndTime
     *
     * @param view
     * @param s
     */
    private fun setEndTimeText(view: TextView?, s: String) {
        // Used for the divider and end time: grey text on the shared base style.
        view?.apply {
            text = s
            setTextColor(Color.parseColor("#B4B4B4"))
            setSeekBarTextStyleBase(this)
        }

    }

    /**
     * Always ends by making the view VISIBLE, which is how the time labels are revealed again.
     */
    private fun setSeekBarTextStyleBase(view: TextView) {
        view.textSize = 11f
        view.textAlignment = TEXT_ALIGNMENT_CENTER
        view.gravity = Gravity.CENTER
        view.setPadding(0, 0, 0, 0)
        view.visibility = VISIBLE
    }

    /**
     * TextStyle StartTime
     *
     * @param view
     * @param s
     */
    private fun setStartTimeText(view: TextView?, s: String) {
        // Start time uses white text so the elapsed position stands out from the grey end time.
        view?.apply {
            text = s
            setTextColor(Color.parseColor("#FFFFFF"))
            setSeekBarTextStyleBase(this)
        }
    }

    /**
     * Labels for views whose accessible text is not set by the observers.
     */
    private fun settingContentDescription() {
        binding.controllerNextSequenceButton.setContentDescription("다음 회차")
        binding.controllerPrevSequenceButton.setContentDescription("이전 회차")
        binding.controllerVolumeUpButton.setContentDescription("소리 크게")
        binding.controllerVolumeDownButton.setContentDescription("소리 작게")
        togglePrevious.setContentDescription("10초 전으로 이동")
        toggleNext.setContentDescription("10초 후로 이동")
        binding.tvSimpleVodCallbackSelectSequence.setContentDescription("회차 선택")
        binding.controllerExitButton.setContentDescription("간편모드 나가기")
    }

    private fun showSeekBarTimeText() {
        setStartTimeText(timeStart, timeStart.text as String)
        setEndTimeText(
            timeDivider, timeDivider.context.getString(R.string.seekbar_time_divider)
        )
        setEndTimeText(timeEnd, timeEnd.text as String)
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so a new one is created each time;
     * cancelling first means only the latest call's 3000 ms delay counts, e.g. taps at 0 s and 2 s
     * hide the controls at 5 s.
     */
    private fun updateTimer() {
        mTimer?.cancel()
        mTimer = Timer()

        val timerTask = object : TimerTask() {
            override fun run() {
                // Runs on the timer's background thread; hideControls posts the change to the UI
                // thread.
                hideControls()
            }
        }
        mTimer!!.schedule(timerTask, 3000)

    }

    /**
     * Stops a pending hide from running against a detached view and records that one was pending.
     */
    override fun onDetachedFromWindow() {
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
            timerPausedOnDetach = true
        }
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (timerPausedOnDetach) {
            timerPausedOnDetach = false
            // The countdown restarts only if the controls are still showing; hidden controls need
            // no timer.
            if (container.visibility == View.VISIBLE) updateTimer()
        }
    }

    /**
     * 주어진 날짜의 요일 반환
     * @param year String 년도
     * @param month String 월
     * @param day String 일
     * @return String 월화수목금토일
     */
    fun GetDayOfWeek(year: String, month: String, day: String): String {
        // Calendar numbers the week from Sunday as 1 to Saturday as 7, and each of the seven cases
        // sets a Korean weekday character, so the !! below cannot fail for a valid Calendar.
        val calendar: Calendar = GetCustomCalendar(year, month, day)
        var returnday: String? = null
        when (calendar[Calendar.DAY_OF_WEEK]) {
            1 -> returnday = "일"
            2 -> returnday = "월"
            3 -> returnday = "화"
            4 -> returnday = "수"
            5 -> returnday = "목"
            6 -> returnday = "금"
            7 -> returnday = "토"
        }
        return returnday!!
    }

    /**
     * The view model must be a VodPlayerControlsViewModel or the cast throws; the player is stored
     * before observers attach because they may emit at once and read mPlayer.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun bind(
        player: JWPlayer,
        viewModel: BasePlayerControlViewModel,
        lifecycleOwner: LifecycleOwner,
    ) {
        bindPlayer(player)
        val model = viewModel as VodPlayerControlsViewModel

        bindObserver(model, lifecycleOwner)
        bindListener(model)
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the ten-second buttons, so the play button
     * does not shift.
     */
    fun hideMoveTimeBtn() {
        toggleNext.visibility = View.INVISIBLE
        togglePrevious.visibility = View.INVISIBLE
    }

    fun showMoveTimeBtn() {
        toggleNext.visibility = View.VISIBLE
        togglePrevious.visibility = View.VISIBLE
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * With no episode number the title is the subtitle, or else the program title; otherwise, or
     * when those are also empty, it becomes the bracketed episode number followed by the title.
     */
    fun setHeader(detailContent: KVodReplayContentDetail?) {
        if (detailContent?.program_sequence_number.isNullOrEmpty() && detailContent?.program_subtitle.isNullOrEmpty() == false) {
            headerTitle?.text = "${detailContent?.program_subtitle}"
        } else if (detailContent?.program_sequence_number.isNullOrEmpty() && detailContent?.program_title.isNullOrEmpty() == false) {
            headerTitle?.text = "${detailContent?.program_title}"
        } else {
            headerTitle?.text =
                "[" + detailContent?.program_sequence_number + "회] " + detailContent?.title
        }
        // program_planned_date is read as yyyyMMdd: characters 0 to 3 are the year, 4 to 5 the
        // month, 6 to 7 the day; a null detail or date, or a shorter string, throws.
        val year = detailContent?.program_planned_date!!.substring(0, 4)
        val month = detailContent.program_planned_date!!.substring(4, 6)
        val day = detailContent.program_planned_date!!.substring(6, 8)
        val result = GetDayOfWeek(year, month, day)

        val sb: StringBuilder = java.lang.StringBuilder()
        // Produces "yyyy.MM.dd", a space, the weekday character and the broadcast suffix.
        sb.append(year).append(".").append(month).append(".").append(day).append(" ").append(result)
            .append(" 방송")
        headerDate?.text = "$sb"
    }

    /**
     * @param year
     * @param month
     * @param day
     * @return Calendar Object
     */
    private fun GetCustomCalendar(year: String, month: String, day: String): Calendar {
        return GetCalendar(year, month, day)
    }

    private fun bindPlayer(player: JWPlayer) {
        this.mPlayer = player
    }

    /**
     * Posts to the UI thread so the timer task can call it from its background thread.
     */
    override fun showControls() = (context as MainActivity).runOnUiThread {
        container.visibility = View.VISIBLE
    }

    override fun hideControls() = (context as MainActivity).runOnUiThread {
        container.visibility = View.INVISIBLE
    }

    /**
     * Hiding is immediate; showing also starts the three-second auto-hide.
     */
    override fun toggleControls() {
        if (container.visibility == View.VISIBLE) {
            hideControls()
        } else {
            showControls()
            updateTimer()
        }
    }

    /**
     * 볼륨 키다운
     * Presents a graphical volume indicator integrated with your application's user interface.
     * @return boolean
     */
    fun volumeDown(): Boolean {
        // Lowers the music stream one step and shows the system volume panel; volumeUp does the
        // same upward, and both always return true.
        val audioManager : AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - 1, AudioManager.FLAG_SHOW_UI)
        return true
    }

    /**
     * 볼륨 키업
     * @return boolean
     */
    fun volumeUp(): Boolean {
        val audioManager : AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + 1, AudioManager.FLAG_SHOW_UI)
        return true
    }

}
