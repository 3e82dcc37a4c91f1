/*
 * A custom view that builds the video-on-demand player controls and keeps them in step with a
 * JWPlayer instance and a VodPlayerControlsViewModel. Construction inflates the layout, caches its
 * views and registers the touch handler; bind() later supplies the player, observes the view
 * model's LiveData and wires the buttons. Visibility is shared state: the lock, fullscreen,
 * three-minute preview and ad states each switch groups of views, and most changes restart a
 * 3-second Timer that hides the controls. A double tap on the left or right side starts a
 * background thread that gathers further taps and then seeks by ten seconds per tap. The player,
 * view model and cast manager must be set before the first touch.
 */
package kr.co.branetor.kplayer.presentation.player.vod

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.speech.tts.TextToSpeech
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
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
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.jwplayer.pub.api.JWPlayer
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kr.co.branetor.domain.model.response.mfapi.vod.KVodContentDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodNonBroadcastItemX
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.cast.GoogleCastManager
import kr.co.branetor.kplayer.cast.KMediaRouteButton
import kr.co.branetor.kplayer.cast.PlaybackLocation
import kr.co.branetor.kplayer.databinding.ViewVodPlayerControlsBinding
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.presentation.player.base.BasePlayerControls
import kr.co.branetor.kplayer.presentation.widget.dialog.ThreeMinutePolicyDialog
import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel
import kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel
import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel
import kr.co.branetor.utility.ConvertUtils

/**
 * Controls are shown and hidden by switching `container` between VISIBLE and INVISIBLE, and
 * several methods, such as doubleTabClick, test that exact value to decide whether the controls
 * are open.
 */
class VodPlayerControls constructor(
    context: Context, attrs: AttributeSet? = null,
) : BasePlayerControls(context, attrs) {

    /**
     * Callbacks to the host for the two buttons whose action happens outside this view.
     */
    interface OnControlsClickListener {
        fun onClickSetting()
        /**
         * Receives the dropdown button's selected state after it has been flipped, so true means
         * the dropdown has just been opened.
         */
        fun onClickDropDown(isExpanded: Boolean)
    }

    /**
     * Passing attachToParent = true adds the inflated layout directly as a child of this view.
     */
    private val binding: ViewVodPlayerControlsBinding = ViewVodPlayerControlsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Holds "right" or "left" once a double tap has picked a side. The empty start value matches
     * neither branch in setMoveTime or the seek code.
     */
    private var movePosition: String? = ""
    lateinit var container: ConstraintLayout
    lateinit var moveTimeContainer: ConstraintLayout
    lateinit var moveTimePrev: LinearLayout
    lateinit var moveTimeNext: LinearLayout
    /**
     * Wall-clock milliseconds of the last tap that was counted. The seek thread waits until 500 ms
     * have passed since this time.
     */
    private var doubleClickStartTime: Long = 0
    /**
     * Number of taps in the current double-tap run; each one is worth ten seconds of seeking.
     */
    private var doubleClickCount: Int = 0
    /**
     * True from the first double tap until the seek thread collects the count. While it is true,
     * toggleControls does nothing and the touch listener adds taps to the run.
     */
    private var isDoubleClick: Boolean = false
    lateinit var mPlayer: JWPlayer
    lateinit var mAdUrl: LinearLayout
    lateinit var mAdCount: TextView
    lateinit var mAdSkip: TextView
    lateinit var mNoSeriveText: TextView
    lateinit var mDefaultContainer: ConstraintLayout
    lateinit var clAntiTouch: ConstraintLayout
    private var tts: TextToSpeech? = null
    lateinit var titleHeaderContainer: LinearLayout
    lateinit var mGoogleCastManager: GoogleCastManager
    lateinit var contentSeekBarContainer: ConstraintLayout
    lateinit var mCallbackViewModel: VodPlayerCallbackScreenViewModel
    lateinit var mAdContainer: ConstraintLayout
    lateinit var btnAdSkip: LinearLayout
    lateinit var mMiniNoService: ConstraintLayout
    lateinit var mNoService: ConstraintLayout
    lateinit var mAdSkipContainer: LinearLayout
    /**
     * Auto-hide timer. Each updateTimer call replaces it, so only the most recent countdown can
     * hide the controls.
     */
    var mTimer: Timer? = null
    lateinit var clVodPlayerControls: ConstraintLayout
    lateinit var headerLimitAge: ImageView
    lateinit var headerTitle: TextView
    lateinit var headerDate: TextView
    lateinit var headerLogo: ImageView
    lateinit var noServiceBtn: LinearLayout
    lateinit var llTitleHeader: LinearLayout
    lateinit var mViewModel: VodPlayerControlsViewModel
    lateinit var adFullScreen: ImageButton
    lateinit var contentSeekBar: SeekBar
    lateinit var btnDropdown: ImageButton
    lateinit var toggleGooglecast: KMediaRouteButton
    lateinit var toggleClosedCaption: ImageButton
    lateinit var btnSetting: ImageButton
    lateinit var togglePlay: ImageButton
    lateinit var tooglePrevious: LinearLayout
    lateinit var toogleNext: LinearLayout
    lateinit var nextTime: TextView
    lateinit var prevTime: TextView
    lateinit var toggleNext10sec: ImageButton
    lateinit var togglePrevious10sec: ImageButton
    lateinit var toggleFullscreen: ImageButton
    lateinit var lockDisplay: ImageButton
    lateinit var btnGoBack: AppCompatButton
    lateinit var btnReplay: AppCompatButton
    lateinit var seekBarRight: LinearLayout
    lateinit var seekBarLeft: LinearLayout
    lateinit var threeMinutePreview: TextView
    lateinit var clThreeMin: ConstraintLayout
    lateinit var threeMinDate: TextView
    lateinit var timeStart: TextView
    lateinit var timeDivider: TextView
    lateinit var timeEnd: TextView
    lateinit var togglePrevIcon: ImageView
    lateinit var toggleNextIcon: ImageView

    /**
     * Lets outside code read which side the current double tap chose.
     */
    val position: String? get() = movePosition
    fun getIsDoubleClick(): Boolean = isDoubleClick

    var mOnControlsClickListener: OnControlsClickListener? = null

    /**
     * initView must run first because initSeekBar and setTouch use views that it assigns.
     */
    init {
        initView()
        initSeekBar()
        setTouch()
    }

    fun setOnControlsClickListener(onControlsClickListener: OnControlsClickListener?) {
        mOnControlsClickListener = onControlsClickListener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(player: JWPlayer, viewModel: BasePlayerControlViewModel, lifecycleOwner: LifecycleOwner) {
        bindPlayer(player)
        bindObserver(viewModel = viewModel as VodPlayerControlsViewModel, lifecycleOwner)
        bindListener(viewModel = viewModel)
        setTalkback()
    }

    private fun bindPlayer(player: JWPlayer) {
        mPlayer = player
    }

    fun setGoogleCastManager(googleCastManager: GoogleCastManager) {
        mGoogleCastManager = googleCastManager
    }

    private fun bindListener(viewModel: VodPlayerControlsViewModel) {
        listenDropdown()
        listenSetting()

        toggleNext10sec.setOnClickListener {
            // Moves ten seconds forward from the current position; only the backward button below
            // clamps its target.
            val postionTime = mPlayer.position + 10.0
            mPlayer.seek(postionTime)
        }
        togglePrevious10sec.setOnClickListener {
            // Clamped at zero, so from 4.0 s the seek goes to 0.0 rather than -6.0.
            val postionTime = maxOf(mPlayer.position - 10.0, 0.0)
            mPlayer.seek(postionTime)
        }
        contentSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only the progress value and the fromUser flag are passed on; starting and
                // stopping a drag do nothing here.
                viewModel.onSeekBarProgressChanged(progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })

        adFullScreen.setOnClickListener {
            // The ad overlay's fullscreen button reuses the main toggle's click handler, so both
            // follow the same path.
            toggleFullscreen.performClick()
        }

        toggleFullscreen.setOnClickListener {
            viewModel.toggleFullscreen()
        }

        toggleClosedCaption.setOnClickListener {
            KBSPlusApplication.logEvent("btn_vodcc")
            // The new selected state is sent to the view model. The closedCaption observer then
            // updates the icon and the player's caption rendering.
            it.isSelected = !it.isSelected
            viewModel.setClosedCaption(it.isSelected)
        }

        threeMinutePreview.setOnClickListener {
            showThreeMinutePolicyDialog()
        }

        lockDisplay.setOnClickListener {
            KBSPlusApplication.logEvent("btn_screenlock")
            // A null lock value counts as unlocked, so the first press always locks.
            viewModel.setIsLockDisplay(viewModel.isLockDisplay.value != true)
        }

        btnAdSkip.setOnClickListener {
            // Acts only while the skip label is shown. Otherwise a tap during the countdown is
            // ignored.
            if (mAdSkip.visibility == View.VISIBLE) {
                viewModel.skipAd()
                // Resets the countdown label to 15 and swaps the skip label back for the counter.
                mAdCount.text = "15"
                mAdCount.visibility = View.VISIBLE
                mAdSkip.visibility = View.GONE
                viewModel.setIsAdBreak(true)
            }
        }
    }

    private fun listenDropdown() {
        btnDropdown.setOnClickListener { v ->
            v.isSelected = !v.isSelected
            mOnControlsClickListener?.onClickDropDown(v.isSelected)
        }
    }

    private fun listenSetting() {
        btnSetting.setOnClickListener {
            mOnControlsClickListener?.onClickSetting()
        }
    }

    private fun bindObserver(viewModel: VodPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        mViewModel = viewModel

        viewModel.hasCaption.observe(lifecycleOwner) {
            // Showing or hiding the caption button also restarts the 3-second auto-hide.
            toggleClosedCaption.visibility = if (it) View.VISIBLE else View.GONE
            updateTimer()
        }

        viewModel.startTime.observe(lifecycleOwner) {
            timeStart.text = it
        }

        viewModel.endTime.observe(lifecycleOwner) {
            timeEnd.text = it
        }

        viewModel.isControllerUiVisible.observe(lifecycleOwner) {
            // A null value is ignored and leaves the current visibility unchanged.
            it?.let {
                container.visibility = if (it) View.VISIBLE else View.INVISIBLE

            }
        }

        viewModel.isSeekbarVisible.observe(lifecycleOwner) {
            contentSeekBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.contentProgressPercentage.observe(lifecycleOwner) {
            contentSeekBar.progress = it
        }

        viewModel.isFullscreen.observe(lifecycleOwner) {
            // The icon shows the action a press would take: the exit icon while in fullscreen, the
            // enter icon otherwise.
            toggleFullscreen.setImageDrawable(if (it) AppCompatResources.getDrawable(context, R.drawable.ico_fullscreen_not) else AppCompatResources.getDrawable(context, R.drawable.ico_fullscreen))
            updateTimer()
            // If the three-minute notice is showing, it is laid out again because its header views
            // depend on the fullscreen state.
            if(clThreeMin.visibility == View.VISIBLE){
                settingThreeMinNotice()
            }

            if (it) {
                titleHeaderContainer.visibility = View.VISIBLE
            } else {
                titleHeaderContainer.visibility = View.GONE
            }

        }

        // Only portrait and landscape update the padding and the seek bar. Any other value leaves
        // the layout unchanged.
        viewModel.orientation.observe(lifecycleOwner) {
            when (it) {
                Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_LANDSCAPE -> {
                    updateUiLayout(it)
                    updateUiSeekBar()
                }
                else -> Unit
            }
        }

        viewModel.isPlayToggleVisible.observe(lifecycleOwner) {
            togglePlay.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Only true changes anything. The play/pause observer below replaces the replay icon on
        // its next value.
        viewModel.isPlayComplete.observe(lifecycleOwner) {
            if (it) {
                togglePlay.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_btn_return))
            }
        }
        viewModel.isPlayIcon.observe(lifecycleOwner) {
            togglePlay.setImageDrawable(if (it) AppCompatResources.getDrawable(context, R.drawable.ico_player_play) else AppCompatResources.getDrawable(context, R.drawable.ico_player_pause))
        }

        viewModel.isSeekBarTimeVisible.observe(lifecycleOwner) {
            if (it) {
                // The style helpers below set each label back to VISIBLE and restyle it: white for
                // the current time, grey for the divider and the total time.
                setStartTimeText(tv = timeStart, sText = timeStart.text as String)
                setEndTimeText(tv = timeDivider, sText = timeDivider.context.getString(R.string.seekbar_time_divider))
                setEndTimeText(tv = timeEnd, sText = timeEnd.text as String)
            } else {
                timeStart.visibility = View.INVISIBLE
                timeDivider.visibility = View.INVISIBLE
                timeEnd.visibility = View.INVISIBLE
            }
        }

        // Sets the button icon, its selected state and the player's caption rendering from the
        // same value, so all three match.
        viewModel.closedCaption.observe(lifecycleOwner) {
            toggleClosedCaption.setImageDrawable(if (it) AppCompatResources.getDrawable(context, R.drawable.ico_cc_on)
            else AppCompatResources.getDrawable(context, R.drawable.ico_cc_off))
            toggleClosedCaption.isSelected = it
            mPlayer.setCaptionsRendering(it)
        }

        // A second observer on isFullscreen. Along with the one above, it runs on every change;
        // this one shows the lock button only in fullscreen.
        viewModel.isFullscreen.observe(lifecycleOwner) {
            if (it) {
                lockDisplay.visibility = View.VISIBLE
            } else {
                lockDisplay.visibility = View.GONE
            }
            updateTimer()
        }

        viewModel.isLockDisplay.observe(lifecycleOwner) {
            // The icon is chosen from the LiveData's current value, which equals `it` when this
            // observer runs.
            lockDisplay.setImageDrawable(if (viewModel.isLockDisplay.value == true)
                ContextCompat.getDrawable(context,
                    R.drawable.ic_callback_screen_button_lock_display)
            else ContextCompat.getDrawable(context,
                R.drawable.ic_callback_screen_button_unlock_display))
            when (it) {
                true -> {
                    setLockDisplay()
                }
                else -> {
                    setUnLockDisplay()
                }
            }
            // Each change of lock state restarts the auto-hide countdown.
            updateTimer()
        }

        viewModel.isVodType.observe(lifecycleOwner){
            // "VOD" hides the settings button and shows the caption button; any other value does
            // the reverse. hasCaption and the lock methods also set the caption button, so its
            // final state depends on which value arrives last.
            btnSetting.visibility = if("VOD" == it) View.GONE else View.VISIBLE
            toggleClosedCaption.visibility = if("VOD" == it) View.VISIBLE else View.GONE
        }
    }

    private fun initSeekBar() {
        // These 18 raw pixels last only until updateUiSeekBar sets padding for the current
        // orientation.
        contentSeekBar.setPadding(18, 0, 18, 0)
        contentSeekBar.progressDrawable = AppCompatResources.getDrawable(context, R.drawable.onair_seekbar)
        contentSeekBar.thumb = AppCompatResources.getDrawable(context, R.drawable.onair_seekbar_progress_thumb)
    }

    private fun initView() {
        container = binding.layout
        moveTimeContainer = binding.clVodPlayerControlsMoveTime
        moveTimePrev = binding.llVodPlayerControlsMoveTimePrev
        moveTimeNext = binding.llVodPlayerControlsMoveTimeNext
        mDefaultContainer = binding.defaultContainer
        mAdContainer = binding.adContainer
        mAdSkipContainer = binding.llSkipAd
        mNoService = binding.clNoService
        mMiniNoService = binding.clMiniNoService
        clVodPlayerControls = binding.clVodPlayerControls
        llTitleHeader = binding.llTitleHeader
        mAdCount = binding.tvAdCount
        mAdSkip = binding.tvAdSkip
        btnAdSkip = binding.llSkipAd
        adFullScreen = binding.adFullscreenToggle
        mAdUrl = binding.llVisitAdHomepage
        contentSeekBarContainer = binding.containerSeekbar
        contentSeekBar = binding.seekbar
        clAntiTouch = binding.clAntiTouch
        btnDropdown = binding.btnDropdown
        toggleGooglecast = binding.btnGooglecast
        toggleClosedCaption = binding.btnCc
        btnSetting = binding.btnSetting
        headerLimitAge = binding.ivPlayerAgeLimit
        togglePlay = binding.playPauseToggle
        tooglePrevious = binding.playPreviousToggle
        toggleNextIcon = binding.ivNext
        togglePrevIcon = binding.ivPrev
        toogleNext = binding.playNextToggle
        nextTime = binding.tvVodPlayerControlsMoveTimeNext
        prevTime = binding.tvVodPlayerControlsMoveTimePrev
        toggleNext10sec = binding.playNext10Toggle
        togglePrevious10sec = binding.playPrevious10Toggle
        lockDisplay = binding.lockDisplay
        threeMinutePreview = binding.threeMinutePreviewTextView
        seekBarLeft = binding.seekbackBackgroundStart
        seekBarRight = binding.seekbackBackgroundEnd
        clThreeMin = binding.clThreeMin
        threeMinDate = binding.tvThreeMinNoticeDate
        btnReplay = binding.btnReplay
        btnGoBack = binding.btnGoBack
        timeStart = binding.timeStart
        timeDivider = binding.timeDivider
        timeEnd = binding.timeEnd
        mNoSeriveText = binding.tvNoService
        toggleFullscreen = binding.fullscreenToggle
        titleHeaderContainer = binding.llTitleHeader
        headerTitle = binding.tvPlayerTitle
        headerDate = binding.tvPlayerDate
        headerLogo = binding.ivPlayerLogo
        noServiceBtn = binding.btnBack

        initTextToSpeech()
    }

    private fun initTextToSpeech() {
        // The init callback sets the language on the same instance once the engine reports back.
        tts = TextToSpeech(context) {
            tts?.language = Locale.KOREAN
        }
    }

    /**
     * Recreates the speech engine if it was shut down by an earlier detach, so re-attaching the
     * view restores it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (tts == null) initTextToSpeech()
    }

    override fun onDetachedFromWindow() {
        // Shuts down and releases the engine so it is not kept after the view leaves the window.
        tts?.shutdown()
        tts = null
        super.onDetachedFromWindow()
    }

    private fun setTalkback() {
        // Spoken labels for the two ten-second seek buttons.
        togglePrevious10sec.contentDescription = "10초 전 이동"
        toggleNext10sec.contentDescription = "10초 후 이동"
    }

    /**
     * Shows the total jump next to the chosen side: a count of 3 shows "30" followed by the
     * seconds suffix. Any position other than "right" or "left" is ignored.
     */
    fun setMoveTime(count: Int, position: String) {
        if ("right" == position) {
            nextTime.text = (count * 10).toString() + "초"
        } else if ("left" == position) {
            prevTime.text = (count * 10).toString() + "초"
        }
    }

    /**
     * Reveals only the chosen side's label plus the shared container; the other side keeps its
     * current visibility.
     */
    fun showMoveTimeLayout(position: String) {
        if ("right" == position) {
            moveTimeNext.visibility = View.VISIBLE
        } else if ("left" == position) {
            moveTimePrev.visibility = View.VISIBLE
        }
        moveTimeContainer.visibility = View.VISIBLE
    }

    /**
     * Clears both labels as well as hiding them, so the next run does not briefly show an old
     * count.
     */
    fun hideMoveTimeLayout() {
        nextTime.text = ""
        prevTime.text = ""
        moveTimeNext.visibility = View.INVISIBLE
        moveTimePrev.visibility = View.INVISIBLE
        moveTimeContainer.visibility = View.INVISIBLE
    }

    fun setUiTitle(contentDetail: KVodReplayContentDetail) {
        // With a sequence number the header reads "[N회]" followed by the episode title; without
        // one it shows the program title.
        headerTitle.text = if (contentDetail.program_sequence_number.isNullOrEmpty()) {
            "${contentDetail.program_title}"
        } else {
            "[${contentDetail.program_sequence_number}회]${contentDetail.title}"
        }

        // The date is replaced only when one is present; otherwise the header keeps whatever date
        // it showed before.
        if (!contentDetail.program_planned_date.isNullOrEmpty()) {
            headerDate.text = getDate(contentDetail.program_planned_date!!)
        }
    }

    fun setUiTitle(contentDetail: KVodContentDetail) {
        // Same rule as the replay overload, written with let over the emptiness check.
        headerTitle.text = contentDetail.programSequenceNumber.isNullOrEmpty().let {
            if (it) {
                "${contentDetail.programTitle}"
            } else {
                "[${contentDetail.programSequenceNumber}회]${contentDetail.title}"
            }
        }

        if (!contentDetail.programPlannedDate.isNullOrEmpty()) {
            headerDate.text = getDate(contentDetail.programPlannedDate!!)
        }
    }

    /**
     * For this item type the title is used as given, with no sequence-number prefix.
     */
    fun setUiTitle(contentDetail: KVodNonBroadcastItemX) {
        headerTitle.text = contentDetail.title
        if (!contentDetail.programDate.isNullOrEmpty()) {
            headerDate.text = getDate(contentDetail.programDate!!)
        }
    }

    /**
     * The date must be in the eight-digit form that getDate slices.
     */
    fun setUiTitle(title: String, date: String) {
        headerTitle.text = title
        headerDate.text = getDate(date)
    }

    private fun GetCustomCalendar(year: String, month: String, day: String): Calendar {
        return GetCalendar(year, month, day)
    }

    /**
     * Starts from the current time and replaces only the year, month and day; the other fields
     * keep their current values.
     */
    private fun GetCalendar(year: String, month: String, day: String): Calendar {
        val myCal = Calendar.getInstance()

        myCal[Calendar.YEAR] = year.toInt()
        // Calendar months are zero-based, so "03" becomes 2.
        myCal[Calendar.MONTH] = month.toInt() - 1
        myCal[Calendar.DAY_OF_MONTH] = day.toInt()
        return myCal
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to a one-character Korean
     * weekday name.
     */
    fun GetDayOfWeek(year: String, month: String, day: String): String {
        val myCal = GetCustomCalendar(year, month, day)
        val dayNum = myCal[Calendar.DAY_OF_WEEK]
        var yoil: String? = null
        when (dayNum) {
            1 -> yoil = "일"
            2 -> yoil = "월"
            3 -> yoil = "화"
            4 -> yoil = "수"
            5 -> yoil = "목"
            6 -> yoil = "금"
            7 -> yoil = "토"
        }

        return yoil!!
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouch() {
        // Watches touches only to extend a double-tap run already in progress. It returns false at
        // the end so that, unless a check above returns true first, the event still reaches the
        // normal tap handling.
        mDefaultContainer.setOnTouchListener { v, event ->
            if (PlaybackLocation.REMOTE == mGoogleCastManager.playbackLocation) {
                return@setOnTouchListener true
            }

            // Once the three-minute preview has ended, touches are consumed here.
            if (mViewModel.isPrevDone.value == true) {
                return@setOnTouchListener true
            }

            var width: Int? = v?.width
            if (event == null) {
                return@setOnTouchListener true
            }
            // Further taps on the same side while a double tap is pending add ten seconds each
            if (isDoubleClick && event.action == MotionEvent.ACTION_DOWN) {
                // During a right-side run, taps left of 60% of the width are consumed and not
                // counted; for example, x = 500 on a 1000-px view gives 0.5.
                if ("right" == movePosition && event.x / width!! < 0.6) {
                    return@setOnTouchListener true
                }
                // During a left-side run, taps right of 40% of the width are likewise consumed and
                // not counted.
                if ("left" == movePosition && event.x / width!! > 0.4) {
                    return@setOnTouchListener true
                }
                // The seek thread reads and clears the same state under this lock. isDoubleClick
                // is checked again here because the thread may have ended the run since the first
                // check.
                synchronized(this@VodPlayerControls) {
                    // A tap counts only within one second of the previous counted tap. Each
                    // counted tap moves the start time forward, which keeps the run open.
                    if (isDoubleClick && System.currentTimeMillis() - doubleClickStartTime <= 1000) {
                        doubleClickCount++
                        setMoveTime(doubleClickCount, movePosition!!)
                        doubleClickStartTime = System.currentTimeMillis()
                    }
                }
            }

            false
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun toggleControls() {
        // While the anti-touch overlay is visible, taps do not show or hide the controls.
        if (clAntiTouch.visibility == View.VISIBLE) {
            return
        }

        // During a double-tap run, taps count toward the seek and do not toggle the controls.
        if (!isDoubleClick) {
            if (container.visibility == View.VISIBLE) {
                hideControls()
            } else {
                showControls()
                // Showing the controls starts the 3-second countdown that hides them again.
                updateTimer()
            }
        }
    }

    fun doubleTabClick(event: MotionEvent) {

        // Returns early while the display is locked or the controls are open. A null isAdBreak is
        // treated like an ad break, so only an explicit false allows seeking.
        if (mViewModel.isLockDisplay.value == true) return

        val width = mDefaultContainer.width

        if (container.visibility != View.INVISIBLE) return

        if (mViewModel.isAdBreak.value != false) return

        // The outer 40% on each side picks the direction, and the middle fifth does nothing: on a
        // 1000-px view, x = 650 gives 0.65 and means right, while x = 500 returns.
        if (event.x / width >= 0.6) {
            movePosition = "right"
        } else if (event.x / width <= 0.4) {
            movePosition = "left"
        } else {
            return
        }

        // Playback is paused for the whole run and resumed only after the seek is posted.
        mPlayer.pause()

        isDoubleClick = true
        doubleClickStartTime = System.currentTimeMillis()
        // The double tap counts as the first ten seconds, so the label starts at "10".
        doubleClickCount = 1

        setMoveTime(doubleClickCount, movePosition!!)
        mViewModel.setIsDoubleClick(true)

        // Waits until the taps stop, then seeks by the collected amount and resumes playback
        Thread {
            // Wakes every 500 ms and ends once 500 ms have passed since the last counted tap. Taps
            // at 0 and 300 ms give a check at 500 ms (200 ms gap, keep waiting), then one at 1000
            // ms (700 ms gap), which seeks 20 seconds.
            var flag = true
            while (flag) {
                Thread.sleep(500)
                val count = synchronized(this@VodPlayerControls) {
                    if (System.currentTimeMillis() - doubleClickStartTime < 500) -1 else {
                        // The run is ended in the same locked block that reads the count, so a tap
                        // arriving later is either counted or ignored, never lost in between.
                        isDoubleClick = false
                        doubleClickCount
                    }
                }
                if (count < 0) {
                    continue
                }
                // The player and the counters are driven on the UI thread.
                post {
                    if ("right" == movePosition) {
                        val postionTime = mPlayer.position + count * 10
                        mPlayer.seek(postionTime)
                    } else if ("left" == movePosition) {
                        // Backward seeks stop at zero: from 15 s with a count of 2, the target of
                        // -5 becomes 0.
                        if (mPlayer.position - count * 10 < 0) {
                            mPlayer.seek(0.0)
                        } else {
                            val postionTime = mPlayer.position - count * 10
                            mPlayer.seek(postionTime)
                        }
                    }
                    doubleClickCount = 0
                    mViewModel.setIsDoubleClick(false)
                    mPlayer.play()
                }

                flag = false
            }
        }.start()
    }

    private fun showThreeMinutePolicyDialog() {
        val threeMinuteLimitDialog = ThreeMinutePolicyDialog()
        // The host context must be NormalMainActivity or MainActivity; any other type makes the
        // cast throw.
        threeMinuteLimitDialog.show((context as? NormalMainActivity ?: context as MainActivity).supportFragmentManager, "ThreeMinute")
    }

    private fun updateTimer() {
        // Cancelling the old timer before scheduling a new one means each call restarts the
        // 3-second countdown and does not add a second one.
        mTimer?.cancel()
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // This runs on the timer thread; hideControls moves the view change onto the UI
                // thread.
                hideControls()
            }
        }, 3000)
    }

    /**
     * Undoes settingThreeMinNotice: the normal controls come back and the title header follows the
     * player's fullscreen state.
     */
    fun removeThreeMinNotice() {
        clVodPlayerControls.visibility = View.VISIBLE
        clThreeMin.visibility = View.GONE
        threeMinutePreview.visibility = View.VISIBLE
        btnDropdown.visibility = View.VISIBLE
        toggleGooglecast.visibility = View.VISIBLE

        if (mPlayer.fullscreen) {
            llTitleHeader.visibility = View.VISIBLE
        } else {
            llTitleHeader.visibility = View.GONE
        }
    }

    /**
     * Swaps the controls for the three-minute notice. Outside fullscreen the header, dropdown,
     * cast and preview views are also hidden.
     */
    fun settingThreeMinNotice() {
        clVodPlayerControls.visibility = View.GONE
        clThreeMin.visibility = View.VISIBLE
        if (mPlayer.fullscreen) {
            threeMinutePreview.visibility = View.VISIBLE
            btnDropdown.visibility = View.VISIBLE
            llTitleHeader.visibility = View.VISIBLE
            toggleGooglecast.visibility = View.VISIBLE
        } else {
            threeMinutePreview.visibility = View.GONE
            btnDropdown.visibility = View.GONE
            llTitleHeader.visibility = View.GONE
            toggleGooglecast.visibility = View.GONE
        }

        // On the first call only, the controls are shown and the timer is replaced with an idle
        // one so they stay visible. The flag then makes the touch listener consume taps from then
        // on.
        if(mViewModel.isPrevDone.value == false) {
            showControls()
            mTimer?.cancel()
            mTimer = Timer()
            mViewModel.setIsPrevDone(true)
        }
    }

    /**
     * Hides everything except the lock button itself. Fullscreen is set to INVISIBLE, not GONE, so
     * the layout keeps its space.
     */
    private fun setLockDisplay() {
        toggleGooglecast.visibility = View.GONE
        toggleClosedCaption.visibility = View.GONE
        if("CLIP" == mViewModel.isVodType.value){
            btnSetting.visibility = View.GONE
            toggleClosedCaption.visibility = View.GONE
        }
        if(mViewModel.hasCaption.value == true){
            toggleClosedCaption.visibility = View.GONE
        }
        btnDropdown.visibility = View.GONE
        timeDivider.visibility = View.GONE
        timeEnd.visibility = View.GONE
        timeStart.visibility = View.GONE
        titleHeaderContainer.visibility = View.GONE
        contentSeekBarContainer.visibility = View.GONE
        tooglePrevious.visibility = View.GONE
        toogleNext.visibility = View.GONE
        togglePlay.visibility = View.GONE
        toggleFullscreen.visibility = View.INVISIBLE
    }

    /**
     * The title header comes back only in landscape, and the caption button only when captions
     * exist. Clips get their settings button back.
     */
    private fun setUnLockDisplay() {
        toggleGooglecast.visibility = View.VISIBLE
        if("CLIP" == mViewModel.isVodType.value){
            btnSetting.visibility = View.VISIBLE
            toggleClosedCaption.visibility = View.GONE
        }
        if(mViewModel.hasCaption.value == true){
            toggleClosedCaption.visibility = View.VISIBLE
        }
        btnDropdown.visibility = View.VISIBLE
        timeDivider.visibility = View.VISIBLE
        timeEnd.visibility = View.VISIBLE
        timeStart.visibility = View.VISIBLE
        if(mViewModel.orientation.value == Configuration.ORIENTATION_LANDSCAPE){
            titleHeaderContainer.visibility = View.VISIBLE
        }
        contentSeekBarContainer.visibility = View.VISIBLE
        tooglePrevious.visibility = View.VISIBLE
        toogleNext.visibility = View.VISIBLE
        togglePlay.visibility = View.VISIBLE
        toggleFullscreen.visibility = View.VISIBLE
    }

    /**
     * Both methods post to the UI thread so the timer thread can call them. The context must be
     * one of the two activity types for the cast to succeed.
     */
    override fun showControls() = (context as? NormalMainActivity ?: context as MainActivity).runOnUiThread {
        container.visibility = View.VISIBLE
    }

    override fun hideControls() = (context as? NormalMainActivity ?: context as MainActivity).runOnUiThread {
        container.visibility = View.INVISIBLE
    }

    fun updateUiSeekBar() {
        // Landscape drops the gradient background and uses 6 dp of side padding; other
        // orientations use the gradient and no padding. A hidden seek bar keeps its current look.
        if (contentSeekBar.isVisible) {
            if (mViewModel.orientation.value != null && Configuration.ORIENTATION_LANDSCAPE == mViewModel.orientation.value) {
                contentSeekBarContainer.background = null
                contentSeekBar.setPadding(ConvertUtils.fromDpToPixelAsInt(context, 6f), 0, ConvertUtils.fromDpToPixelAsInt(context, 6f), 0)
            } else {
                contentSeekBarContainer.background = ContextCompat.getDrawable(context, R.drawable.onair_seekbar_background_gradient)
                contentSeekBar.setPadding(0, 0, 0, 0)
            }
        }
        contentSeekBar.invalidate()
    }

    private fun hideSeekBarTimeText() {
        timeStart.visibility = View.INVISIBLE
        timeDivider.visibility = View.INVISIBLE
        timeEnd.visibility = View.INVISIBLE
    }

    /**
     * Current-time style, in white.
     */
    private fun setStartTimeText(tv: TextView?, sText: String?) {
        if (tv != null) {
            tv.text = sText
            tv.setTextColor(Color.parseColor("#FFFFFF"))
            setSeekBarTextStyleBase(tv)
        }
    }

    /**
     * Divider and total-time style, in grey.
     */
    private fun setEndTimeText(tv: TextView?, sText: String?) {
        if (tv != null) {
            tv.text = sText
            tv.setTextColor(Color.parseColor("#B4B4B4"))
            setSeekBarTextStyleBase(tv)
        }
    }

    /**
     * Shared styling that also sets the label VISIBLE, which is how these helpers show the time
     * labels again.
     */
    private fun setSeekBarTextStyleBase(tv: TextView) {
        tv.textSize = 11f
        tv.textAlignment = TEXT_ALIGNMENT_CENTER
        tv.gravity = Gravity.CENTER
        tv.setPadding(0, 0, 0, 0)
        tv.visibility = VISIBLE
    }

    /**
     * Landscape gets 24 dp of padding on every side and any other orientation gets none.
     * requestLayout applies the change.
     */
    private fun updateUiLayout(orientation: Int) {
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                container.setPadding(
                    ConvertUtils.fromDpToPixelAsInt(context, 24f),
                    ConvertUtils.fromDpToPixelAsInt(context, 24f),
                    ConvertUtils.fromDpToPixelAsInt(context, 24f),
                    ConvertUtils.fromDpToPixelAsInt(context, 24f)
                )
            }
            else -> {
                container.setPadding(
                    ConvertUtils.fromDpToPixelAsInt(context, 0f),
                    ConvertUtils.fromDpToPixelAsInt(context, 0f),
                    ConvertUtils.fromDpToPixelAsInt(context, 0f),
                    ConvertUtils.fromDpToPixelAsInt(context, 0f))
            }
        }

        container.requestLayout()
    }

    /**
     * Expects at least eight leading digits in year-month-day order: characters 0–3 are the year,
     * 4–5 the month and 6–7 the day. The result joins them with dots, then adds the weekday and
     * the broadcast suffix.
     */
    fun getDate(date: String): String {
        val year = date.substring(0, 4)
        val month = date.substring(4, 6)
        val day = date.substring(6, 8)
        val week = GetDayOfWeek(year, month, day)
        return "$year.$month.$day $week 방송"
    }
}
