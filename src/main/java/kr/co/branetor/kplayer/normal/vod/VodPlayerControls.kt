/*
 * Drives the on-screen controls of a video-on-demand player. It inflates the control layout and
 * caches its views, then after bind() mirrors a VodPlayerControlsViewModel's LiveData into icons,
 * visibility and seek bar styling, and forwards button clicks to the player cast as VideoPlayer.
 * One java.util.Timer hides the controls three seconds after the latest updateTimer() call. Double
 * taps on the outer 40% of either side pause playback and count taps in steps of 10, and a worker
 * thread applies the summed seek after 500 quiet ms. bind() and setGoogleCastManager() must run
 * before touches and observers use the player, ViewModel and cast manager.
 */
package kr.co.branetor.kplayer.normal.vod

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

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.jwplayer.pub.api.d

import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kr.co.branetor.domain.model.response.mfapi.vod.KVodContentDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodNonBroadcastItemX
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.KBSPlusApplication
import kr.co.branetor.kplayer.common.MainActivity
import kr.co.branetor.kplayer.common.base.BasePlayerControlViewModel
import kr.co.branetor.kplayer.common.base.BasePlayerControls
import kr.co.branetor.kplayer.common.vod.ThreeMinutePolicyDialog
import kr.co.branetor.kplayer.databinding.ViewVodPlayerControlsBinding
import kr.co.branetor.kplayer.normal.cast.GoogleCastManager
import kr.co.branetor.kplayer.normal.cast.KMediaRouteButton
import kr.co.branetor.kplayer.normal.cast.PlaybackLocation
import kr.co.branetor.utility.ConvertUtils

import videoplayer.VideoPlayer

/**
 * # Class Description
 * VOD 플레이어에 사용되는 컨트롤 UI 담당 View 클래스
 *
 * # Custom method
 * 	1. setOnControlsClickListener : 콜백 리스너 등록
 *
 * @see BasePlayerControls
 */
class VodPlayerControls(context: Context, attrs: AttributeSet? = null) : BasePlayerControls(context, attrs) {
    /**
     * Declared above the init block so the layout is inflated and attached to this view before
     * instancing() reads binding; Kotlin runs property initializers and init blocks in declaration
     * order.
     */
    private val binding = ViewVodPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by bind(); every use casts it to VideoPlayer, so a player of another type fails with
     * ClassCastException at that call.
     */
    lateinit var mPlayer: d
    /**
     * Assigned in bindObserver(); setLockDisplay(), updateUiSeekBar() and the touch listener read
     * it, so they depend on bind() having run.
     */
    lateinit var mViewModel: VodPlayerControlsViewModel // 플레이어(MediaPlayer)를 제어하기 위한 ViewModel
    lateinit var mCallbackViewModel: VodPlayerCallbackScreenViewModel

    /**
     * Root of the visible controls; its visibility is what toggleControls(), the auto-hide timer
     * and doubleTabClick() test and change.
     */
    lateinit var container: ConstraintLayout

    lateinit var nextTime: TextView
    lateinit var prevTime: TextView
    lateinit var clThreeMin: ConstraintLayout
    lateinit var threeMinDate: TextView
    lateinit var threeMinutePreview: TextView
    lateinit var clVodPlayerControls: ConstraintLayout
    lateinit var mDefaultContainer: ConstraintLayout
    lateinit var mAdContainer: ConstraintLayout
    lateinit var mAdSkipContainer: LinearLayout
    lateinit var toggleGooglecast: KMediaRouteButton
    lateinit var mNoService: ConstraintLayout
    lateinit var mMiniNoService: ConstraintLayout
    lateinit var llTitleHeader: LinearLayout
    lateinit var mAdUrl: LinearLayout
    lateinit var mAdCount: TextView
    lateinit var mAdSkip: TextView
    lateinit var noServiceBtn: LinearLayout
    lateinit var btnAdSkip: LinearLayout
    lateinit var adFullScreen: ImageButton
    lateinit var clAntiTouch: ConstraintLayout
    lateinit var btnDropdown: ImageButton
    lateinit var btnSetting: ImageButton
    lateinit var togglePlay: ImageButton
    lateinit var toggleNext10sec: ImageButton
    lateinit var togglePrevious10sec: ImageButton
    lateinit var headerLimitAge: ImageView
    lateinit var tooglePrevious: LinearLayout
    lateinit var toggleNextIcon: ImageView
    lateinit var togglePrevIcon: ImageView
    lateinit var toogleNext: LinearLayout
    lateinit var moveTimeContainer: ConstraintLayout
    lateinit var moveTimeNext: LinearLayout
    lateinit var moveTimePrev: LinearLayout
    lateinit var toggleFullscreen: ImageButton
    lateinit var titleHeaderContainer: LinearLayout
    lateinit var headerTitle: TextView
    lateinit var headerDate: TextView
    lateinit var headerLogo: ImageView
    lateinit var toggleClosedCaption: ImageButton
    lateinit var lockDisplay: ImageButton
    lateinit var contentSeekBarContainer: ConstraintLayout
    lateinit var contentSeekBar: SeekBar
    lateinit var seekBarLeft: LinearLayout
    lateinit var seekBarRight: LinearLayout

    lateinit var btnReplay: AppCompatButton
    lateinit var btnGoBack: AppCompatButton
    lateinit var timeStart: TextView
    lateinit var timeDivider: TextView
    lateinit var timeEnd: TextView
    lateinit var mNoSeriveText: TextView

    /**
     * Holds the one pending auto-hide timer; updateTimer() cancels it before scheduling a new one,
     * so only the latest call decides when the controls hide.
     */
    var mTimer: Timer? = null

    /**
     * Side of the current double tap, "right" or "left"; stays "" until the first double tap and
     * keeps its last value afterwards.
     */
    private var movePosition = ""
    /**
     * True from doubleTabClick() until runDoubleTapSeek() ends the gesture, and while true
     * toggleControls() ignores taps; the worker clears it inside synchronized on this instance.
     */
    private var isDoubleClick = false
    /**
     * Number of taps in the current gesture, each worth 10, so 3 taps mean a seek of 30.
     */
    private var doubleClickCount = 0
    lateinit var mGoogleCastManager: GoogleCastManager
    /**
     * Time in ms of the latest counted tap; the worker ends the gesture once 500 ms have passed
     * since it.
     */
    private var doubleClickStartTime = 0L

    /**
     * Flipped on every lock-button click, separately from viewModel.isLockDisplay.
     */
    var isLockClicked = false

    /**
     * Fullscreen state captured just before the fullscreen button requests the opposite state.
     */
    var isFullscreenClicked = false

    /**
     * # Description
     * VOD 플레이어 View에서 발생하는 콜백 이벤트 리스너
     */
    var mOnControlsClickListener: OnControlsClickListener? = null
    /**
     * Declared before the init block so its null initializer runs first; placed after it, the
     * initializer would overwrite the engine that initTextToSpeech() creates during init.
     */
    private var tts: TextToSpeech? = null

    init {
        instancing()
    }


    /**
     * Order matters: initView() assigns the views that initSeekBar() and setTouch() then use.
     */
    private fun instancing() {
        initView()
        initSeekBar()
        setTouch()
    }

    private fun initSeekBar() {
        // setPadding takes raw pixels, so 18 is not scaled by density; updateUiSeekBar() replaces
        // it with 0 or 6dp once an orientation is observed.
        contentSeekBar.setPadding(18,0,18,0)
        contentSeekBar.progressDrawable = o.a_2.a(getContext(),
            R.drawable.onair_seekbar
        )
        contentSeekBar.thumb = o.a_2.a(getContext(),
            R.drawable.onair_seekbar_progress_thumb
        )
    }


    /**
     * Wires the player first because observers registered next can fire at once with current
     * LiveData values and some of them cast mPlayer; the ViewModel must be a
     * VodPlayerControlsViewModel or the cast throws.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun bind(player: d, viewModel: BasePlayerControlViewModel, lifecycleOwner: LifecycleOwner) {
        bindPlayer(player)
        val controlsViewModel: VodPlayerControlsViewModel = viewModel as VodPlayerControlsViewModel

        bindObserver(controlsViewModel, lifecycleOwner)
        bindListener(controlsViewModel)
        setTalkback()
    }

    fun setOnControlsClickListener(listener: OnControlsClickListener?) {
        mOnControlsClickListener = listener
    }

    fun getIsDoubleClick(): Boolean {
        return isDoubleClick
    }

    /**
     * Flips the controls between shown and hidden; showing restarts the 3-second auto-hide timer,
     * while hiding leaves any pending timer in place.
     */
    override fun toggleControls() {

        // 화면 탭 클릭시 Controller 보임
        if (clAntiTouch.visibility == View.VISIBLE || isDoubleClick) return

        // Only VISIBLE counts as shown, so INVISIBLE and GONE both lead to showControls().
        val isControlsShown = container.visibility == View.VISIBLE

        if (isControlsShown) {
            hideControls()
        } else {
            showControls()
            updateTimer()
        }
    }

    /**
     * Show and hide post to the UI thread through the hosting MainActivity because updateTimer()
     * calls hideControls() from a Timer thread; context must be a MainActivity or the cast throws.
     */
    override fun showControls() {
        (context as MainActivity).runOnUiThread { showContainer(this) }
    }

    override fun hideControls() {
        (context as MainActivity).runOnUiThread { hideContainer(this) }
    }

    /**
     * Control 버튼 클릭 리스너 바인드
     *
     * @param viewModel VOD Player의 ViewModel
     * @see VodPlayerControlsViewModel
     */
    private fun bindListener(viewModel: VodPlayerControlsViewModel) {

        // Click handlers live in the companion object and receive this instance explicitly.
        toggleNext10sec.setOnClickListener { seekForwardTenSeconds(this, it) }
        togglePrevious10sec.setOnClickListener { seekBackTenSeconds(this, it) }

        contentSeekBar.setOnSeekBarChangeListener(ContentSeekBarChangeListener(viewModel))

        // The ad overlay's fullscreen button reuses the main toggle's click logic through
        // performClick().
        adFullScreen.setOnClickListener { triggerFullscreenClick(this, it) }

        toggleFullscreen.setOnClickListener {
            isFullscreenClicked = (mPlayer as VideoPlayer).state.isFullscreen  // 사용자가 현재의 전체화면 상태를 반영
            // Requests the opposite of the player's current state; the icon and title header are
            // changed by the isFullscreen observer, not here.
            val fullscreenState = !(mPlayer as VideoPlayer).state.isFullscreen
            (viewModel.mPlayer as VideoPlayer).setFullscreen(fullscreenState, false)
        }

        toggleClosedCaption.setOnClickListener { onClosedCaptionClick(viewModel, it) }

        threeMinutePreview.setOnClickListener { onThreeMinutePolicyClick(this, it) }

        // A null isLockDisplay counts as unlocked, so the first click sets it to true; the
        // isLockDisplay observer then hides or restores the controls.
        lockDisplay.setOnClickListener {
            isLockClicked = !isLockClicked

            KBSPlusApplication.logEvent("btn_screenlock")

            viewModel.isLockDisplay.value = !(viewModel.isLockDisplay.value == true)
        }

        btnAdSkip.setOnClickListener { onAdSkipClick(this, viewModel, it) }
    }

    /**
     * ViewModel 데이터 변환 감지 Observer
     *
     * @param viewModel      VOD Player의 ViewModel
     * @param lifecycleOwner binding 하기 위한 LifecycleOwner
     */
    private fun bindObserver(viewModel: VodPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        // Stored because lock handling, seek bar layout and touch handling read the ViewModel
        // outside these observers.
        mViewModel = viewModel

        viewModel.hasCaption.observe(lifecycleOwner) { hasCaption ->
            toggleClosedCaption.visibility = if (hasCaption) View.VISIBLE else View.GONE

            // Any caption availability change restarts the 3-second hide countdown.
            updateTimer()
        }

        viewModel.startTime.observe(lifecycleOwner) {
            timeStart.text = it
        }

        viewModel.endTime.observe(lifecycleOwner) {
            timeEnd.text = it
        }

        // A null value leaves the visibility unchanged; false uses INVISIBLE, which
        // doubleTabClick() requires before it accepts a double tap.
        viewModel.isControllerUiVisible.observe(lifecycleOwner) { enable ->
            enable?.let { container.visibility = if (enable) View.VISIBLE else View.INVISIBLE }
        }

        viewModel.isSeekbarVisible.observe(lifecycleOwner) { enable ->
            contentSeekBar.visibility = if (enable) View.VISIBLE else View.GONE
        }

        viewModel.contentProgressPercentage.observe(lifecycleOwner) { progress ->
            contentSeekBar.progress = progress
        }

        // Fullscreen changes swap the icon, restart the hide timer, re-lay out the three-minute
        // notice if it is showing, and show the title header only in fullscreen.
        viewModel.isFullscreen.observe(lifecycleOwner) { isFullscreen ->
            toggleFullscreen.setImageDrawable(o.a_2.a(context,
                if (isFullscreen) R.drawable.ico_fullscreen_not
                else R.drawable.ico_fullscreen
            ))


            updateTimer()

            if (clThreeMin.visibility == View.VISIBLE) {
                settingThreeMinNotice()
            }

            titleHeaderContainer.visibility = if (isFullscreen) View.VISIBLE else View.GONE
        }

        // Only portrait and landscape are applied; any other value, such as ORIENTATION_UNDEFINED,
        // leaves padding and seek bar styling as they were.
        viewModel.orientation.observe(lifecycleOwner) { orientation ->
            if (
                orientation == Configuration.ORIENTATION_PORTRAIT ||
                orientation == Configuration.ORIENTATION_LANDSCAPE
            ) {
                updateUiLayout(orientation)
                updateUiSeekBar()
            }
        }

        viewModel.isPlayToggleVisible.observe(lifecycleOwner) { visibility ->
            togglePlay.visibility = if (visibility) View.VISIBLE else View.GONE
        }

        // Only true switches the play button to the replay icon; false or null leave it, and the
        // next isPlayIcon value replaces it.
        viewModel.mIsPlayComplete.observe(lifecycleOwner) { flag ->
            if (flag == true) {
                togglePlay.setImageDrawable(o.a_2.a(context,
                    R.drawable.ic_btn_return
                ))
            }
        }

        viewModel.isPlayIcon.observe(lifecycleOwner) { isPlaying ->
            togglePlay.setImageDrawable(o.a_2.a(context,
                if (isPlaying) R.drawable.ico_player_play
                else R.drawable.ico_player_pause
            ))
        }

        // Showing re-applies text and style: start time in white, divider and end time in gray,
        // all 11sp, centered and VISIBLE; hiding uses INVISIBLE so the row keeps its space.
        viewModel.isSeekbarTimeVisible.observe(lifecycleOwner) { visibility ->
            if (visibility) {
                setStartTimeText(timeStart, timeStart.text as String)
                val strEndTimeDivider = timeDivider.context.getString(R.string.seekbar_time_divider)
                setEndTimeText(timeDivider, strEndTimeDivider)
                setEndTimeText(timeEnd, timeEnd.text as String)
            } else {
                hideSeekBarTimeText()
            }
        }

        // Swaps the CC icon and also applies the setting to the player, so writing isClosedCaption
        // is enough to turn captions on or off.
        viewModel.isClosedCaption.observe(lifecycleOwner) { isClosedCaption ->
            toggleClosedCaption.setImageDrawable(o.a_2.a(context,
                if (isClosedCaption) R.drawable.ico_cc_on
                else R.drawable.ico_cc_off
            ))

            (mPlayer as VideoPlayer).setClosedCaption(isClosedCaption)
        }

        // Second fullscreen observer: the lock button is shown only in fullscreen, and this change
        // also restarts the hide timer.
        viewModel.isFullscreen.observe(lifecycleOwner) { isFullscreen ->
            if (isFullscreen == true) lockDisplay.visibility = View.VISIBLE
            else lockDisplay.visibility = View.GONE

            updateTimer()
        }

        // it is the new lock state; the icon is chosen from the current value, so null or false
        // show the unlock icon.
        viewModel.isLockDisplay.observe(lifecycleOwner) {
            lockDisplay.setImageDrawable(
                    if (viewModel.isLockDisplay.value != true) ContextCompat.getDrawable(context, R.drawable.ic_callback_screen_button_unlock_display)
                    else ContextCompat.getDrawable(context, R.drawable.ic_callback_screen_button_lock_display))

            if (it) {
                setLockDisplay()
            } else {
                setUnLockDisplay()
            }

            updateTimer()
        }

        // "VOD" hides the settings button and shows CC; any other type, including "CLIP", shows
        // settings and hides CC.
        viewModel.isVodType.observe(lifecycleOwner) {
            btnSetting.visibility = if ("VOD" == it) View.GONE else View.VISIBLE
            toggleClosedCaption.visibility = if("VOD" == it)  View.VISIBLE else View.GONE
        }
    }

    /**
     * GoogleCastManager instance 설정
     *
     * @param googleCastManager GoogleCastManager instance
     */
    fun setGoogleCastManager(googleCastManager: GoogleCastManager) {
        mGoogleCastManager = googleCastManager
    }

    /**
     * 타이머 업데이트
     */
    private fun updateTimer() {
        // 기존 타이머 취소
        mTimer?.cancel()

        // 3초 후에 실행되는 타이머 설정
        mTimer = Timer().apply {
            // The task runs on the Timer's background thread; hideControls() moves the visibility
            // change onto the UI thread.
            schedule(object : TimerTask() {
                override fun run() {
                    hideControls()
                }
            }, 3000)
        }
    }

    /**
     * UI Layout 세팅
     *
     * @param orientation 화면 방향 값
     */
    private fun updateUiLayout(orientation: Int) {

        // Landscape adds 24dp on every side of the controls container; any other value resets the
        // padding to zero.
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
     * Restyles the seek bar only while it is VISIBLE; a null orientation is treated like portrait.
     */
    fun updateUiSeekBar() {
        if (contentSeekBar.visibility == View.VISIBLE) {
            val orientation: Int? = mViewModel.orientation.value
            // Portrait or unknown: gradient backdrop behind the bar and no side padding;
            // landscape: no backdrop and 6dp on each side.
            if (orientation == null || Configuration.ORIENTATION_LANDSCAPE != orientation) {
                contentSeekBarContainer.background =
                    ContextCompat.getDrawable(
                        getContext(),
                        R.drawable.onair_seekbar_background_gradient
                    )
                contentSeekBar.setPadding(0, 0, 0, 0)
            } else {
                contentSeekBarContainer.background = null
                contentSeekBar.setPadding(
                    ConvertUtils.fromDpToPixelAsInt(
                        getContext(),
                        6f
                    ), 0,
                    ConvertUtils.fromDpToPixelAsInt(
                        getContext(),
                        6f
                    ), 0
                )
            }
        }
        contentSeekBar.invalidate()
    }

    /**
     * 플레이어 바인드
     *
     * @param player media player manager
     */
    private fun bindPlayer(player: d) {
        mPlayer = player
    }


    /**
     * View 초기 세팅
     */
    private fun initView() {

        // Maps binding fields to the properties used here and by callers; btnAdSkip and
        // mAdSkipContainer name the same view, as do llTitleHeader and titleHeaderContainer.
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

        // Creates the speech engine during construction; onAttachedToWindow() recreates it after a
        // detach has shut it down.
        initTextToSpeech()
    }

    /**
     * Returns a one-character Korean weekday for a date given as numeric strings, as getDate()
     * passes them; a non-numeric part makes toInt() throw NumberFormatException.
     */
    fun GetDayOfWeek(year: String, month: String, day: String): String{
        val calendar = GetCustomCalendar(year,month,day)

        // The seven branches cover the DAY_OF_WEEK constants, which the non-null assertion below
        // relies on.
        val d: String? = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> "월"
            Calendar.TUESDAY -> "화"
            Calendar.WEDNESDAY -> "수"
            Calendar.THURSDAY -> "목"
            Calendar.FRIDAY -> "금"
            Calendar.SATURDAY -> "토"
            Calendar.SUNDAY -> "일"
            else -> null
        }

        return d!!
    }

    private fun GetCustomCalendar(year: String, month: String, day: String): Calendar{
        return GetCalendar(year, month, day)
    }

    /**
     * Starts from the current time and overwrites year, month and day; the month is decremented
     * because Calendar months start at 0, so "03" becomes 2. A lenient Calendar rolls day 32 into
     * the next month.
     */
    private fun GetCalendar(year: String, month: String, day: String): Calendar{
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, year.toInt())
            set(Calendar.MONTH, month.toInt() - 1)
            set(Calendar.DAY_OF_MONTH, day.toInt())
        }
    }

    /**
     * The callback ignores status and sets Korean once the engine reports back; if tts is still
     * null at that moment the language is not set.
     */
    private fun initTextToSpeech() {
        tts = TextToSpeech(context
        ) { status ->
            if (tts != null) {
                tts!!.language = Locale.KOREAN
            }
        }
    }

    /**
     * Recreates the engine only when an earlier detach released it; the first attach keeps the one
     * from init.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (tts == null) initTextToSpeech()
    }

    /**
     * Releases the engine whenever the view leaves the window; nulling it lets the next attach
     * rebuild it.
     */
    override fun onDetachedFromWindow() {
        tts?.shutdown()
        tts = null
        super.onDetachedFromWindow()
    }

    private fun setTalkback() {
        // Spoken labels read by accessibility services for the two ten-second seek buttons.
        togglePrevious10sec.contentDescription = "10초 전 이동"
        toggleNext10sec.contentDescription = "10초 후 이동"
    }

    private fun hideSeekBarTimeText() {
        timeStart.visibility = View.INVISIBLE
        timeDivider.visibility = View.INVISIBLE
        timeEnd.visibility = View.INVISIBLE
    }

    private fun setStartTimeText(view: TextView?, text: String) {
        if (view != null) {
            view.text = text
            view.setTextColor(Color.parseColor("#FFFFFF"))
            setSeekBarTextStyleBase(view)
        }
    }

    private fun setEndTimeText(view: TextView?, text: String) {
        if (view != null) {
            view.text = text
            view.setTextColor(Color.parseColor("#B4B4B4"))
            setSeekBarTextStyleBase(view)
        }
    }

    /**
     * Shared text style; it also forces the view VISIBLE, which undoes hideSeekBarTimeText().
     */
    private fun setSeekBarTextStyleBase(view: TextView) {
        view.textSize = 11f
        view.textAlignment = View.TEXT_ALIGNMENT_CENTER
        view.gravity = Gravity.CENTER
        view.setPadding(0, 0, 0, 0)
        view.visibility = View.VISIBLE
    }

    /**
     * Lock mode hides every control except the lock button; the fullscreen button becomes
     * INVISIBLE rather than GONE so its slot in the layout stays.
     */
    private fun setLockDisplay() {
        toggleGooglecast.visibility = View.GONE
        toggleClosedCaption.visibility = View.GONE

        if ("CLIP" == mViewModel.isVodType.value) {
            btnSetting.visibility = View.GONE
            toggleClosedCaption.visibility = View.GONE
        }

        if (mViewModel.hasCaption.value == true) {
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
     * Reverses setLockDisplay(); CC returns only when hasCaption is true, settings only for
     * "CLIP", and the title header only in landscape.
     */
    private fun setUnLockDisplay() {
        toggleGooglecast.visibility = View.VISIBLE

        if ("CLIP" == mViewModel.isVodType.value) {
            btnSetting.visibility = View.VISIBLE
            toggleClosedCaption.visibility = View.GONE
        }

        if (mViewModel.hasCaption.value == true) {
            toggleClosedCaption.visibility = View.VISIBLE
        }

        btnDropdown.visibility = View.VISIBLE

        timeDivider.visibility = View.VISIBLE
        timeEnd.visibility = View.VISIBLE
        timeStart.visibility = View.VISIBLE

        if (mViewModel.orientation.value == Configuration.ORIENTATION_LANDSCAPE) {
            titleHeaderContainer.visibility = View.VISIBLE
        }

        contentSeekBarContainer.visibility = View.VISIBLE

        tooglePrevious.visibility = View.VISIBLE
        toogleNext.visibility = View.VISIBLE

        togglePlay.visibility = View.VISIBLE

        toggleFullscreen.visibility = View.VISIBLE
    }

    /**
     * Touch filter on the video surface: returning true swallows the event, false passes it on to
     * the surface's other handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setTouch() {
        mDefaultContainer.setOnTouchListener(View.OnTouchListener { v, event ->
            // 원격 재생 중이거나 미리보기 완료 상태에서는 터치 이벤트 차단
            try {
                // Reading mGoogleCastManager before setGoogleCastManager() throws
                // UninitializedPropertyAccessException, which the catch also turns into a
                // swallowed touch.
                if (PlaybackLocation.REMOTE == mGoogleCastManager.playbackLocation) return@OnTouchListener true
            } catch (e: Exception) {
                return@OnTouchListener true
            }

            // Once the three-minute preview is done, every touch is swallowed.
            if (mViewModel.mIsPrevDone.value == true) return@OnTouchListener true


            val width = v?.width

            if (event != null) {
                // During a gesture only ACTION_DOWN on the same side counts: "right" needs x at
                // 60% of the width or more, "left" 40% or less; with width 1000, x 500 is
                // swallowed either way.
                if (isDoubleClick && event.action == MotionEvent.ACTION_DOWN) {

                    if ("right" == movePosition && width?.let { event.x / it } ?: 0f < 0.6) return@OnTouchListener true
                    if ("left" == movePosition && width?.let { event.x / it } ?: 0f > 0.4) return@OnTouchListener true

                    // Locked together with the worker so count and timestamp change as one while
                    // it decides whether the gesture has ended; a tap more than 1000 ms after the
                    // last counted one is not counted.
                    synchronized(this@VodPlayerControls) {
                        if (isDoubleClick && System.currentTimeMillis() - doubleClickStartTime <= 1000) {
                            // Each extra tap adds 10 to the label and restarts the 500 ms quiet
                            // period the worker waits for.
                            doubleClickCount++
                            setMoveTime(doubleClickCount, movePosition)
                            doubleClickStartTime = System.currentTimeMillis()
                        }
                    }
                }

                return@OnTouchListener false
            }

            return@OnTouchListener true
        })
    }

    /**
     * Starts a double-tap seek; returns early while locked, while the controls are not INVISIBLE,
     * while isAdBreak is true or null, or for taps in the middle 20% of the width.
     */
    fun doubleTabClick(event: MotionEvent) {

        if (true == mViewModel.isLockDisplay.value) return
        val v = mDefaultContainer
        val width = v.width

        if (View.INVISIBLE != container.visibility) return
        if (false != mViewModel.isAdBreak.value) return

        // With width 1000, x 650 gives 0.65 and selects "right"; x 300 gives 0.3 and selects
        // "left"; x 500 falls between and returns.
        if (event.x / width >= 0.6) {
            movePosition = "right"

        } else if (event.x / width <= 0.4) {
            movePosition = "left"

        } else {
            return
        }

        (mPlayer as VideoPlayer).pause()
        // Pauses first, then seeds the gesture with one tap so the label shows 10 at once; the
        // touch listener adds taps and runDoubleTapSeek() applies the total.
        isDoubleClick = true
        doubleClickStartTime = System.currentTimeMillis()
        doubleClickCount = 1
        setMoveTime(doubleClickCount, movePosition)
        // The worker posts false when it finishes the seek.
        mViewModel.isDoubleClick.postValue(true)

        // doubleClickStartTime을 추적하는 스레드 시작
        val doubleClickThread = Thread { runDoubleTapSeek(this) }
        // The worker polls by sleeping so the UI thread never blocks; the thread is not stored or
        // joined.
        doubleClickThread.start()
    }

    /**
     * Shows the side label for "right" or "left"; any other string shows only the container.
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
     * Clears both labels as well as hiding them, so the next gesture starts from empty text until
     * setMoveTime() fills it.
     */
    fun hideMoveTimeLayout() {
        nextTime.text = ""
        prevTime.text = ""

        moveTimeNext.visibility = View.INVISIBLE
        moveTimePrev.visibility = View.INVISIBLE

        moveTimeContainer.visibility = View.INVISIBLE
    }

    /**
     * Label text is count times 10 followed by 초, so count 3 gives "30초"; only the label for the
     * given side changes.
     */
    fun setMoveTime(count: Int, position: String) {
        if ("right".equals(position)) {
            nextTime.text = ((count * 10).toString() + "초")
        } else if ("left".equals(position)) {
            prevTime.text = ((count * 10).toString() + "초")
        }
    }

    fun getPosition(): String {
        return movePosition
    }

    /**
     * With a sequence number the header reads "[N회]title", so number 12 and title X give "[12회]X";
     * without one it uses the program title. The date changes only when a planned date is present,
     * otherwise the previous one stays.
     */
    fun setUiTitle(contentDetail : KVodContentDetail) {
        headerTitle.text = if (contentDetail.programSequenceNumber.isNullOrEmpty()) contentDetail.programTitle.toString() else "[${contentDetail.programSequenceNumber}회]${contentDetail.title}"
        if (contentDetail.programPlannedDate.isNullOrEmpty() == false) {
            headerDate.text = getDate(contentDetail.programPlannedDate!!)
        }
    }

    /**
     * Same rules as the KVodContentDetail overload, reading the snake_case fields of the replay
     * model.
     */
    fun setUiTitle(contentDetail : KVodReplayContentDetail) {
        headerTitle.text = if (contentDetail.program_sequence_number.isNullOrEmpty()) contentDetail.program_title.toString() else "[${contentDetail.program_sequence_number}회]${contentDetail.title}"
        if (contentDetail.program_planned_date.isNullOrEmpty() == false) {
            headerDate.text = getDate(contentDetail.program_planned_date!!)
        }
    }

    /**
     * Uses the title as is, with no sequence prefix; the date changes only when programDate is
     * present.
     */
    fun setUiTitle(contentDetail : KVodNonBroadcastItemX) {
        headerTitle.text = contentDetail.title
        if (contentDetail.programDate.isNullOrEmpty() == false) {
            headerDate.text = getDate(contentDetail.programDate!!)
        }
    }

    /**
     * date must hold at least eight digits in yyyyMMdd order, or getDate() throws.
     */
    fun setUiTitle(title : String, date : String) {
        headerTitle.text = title
        headerDate.text = getDate(date)
    }

    /**
     * Splits the first eight characters into year, month and day and formats them as "yyyy.MM.dd
     * <weekday> 방송"; a string shorter than eight characters makes substring throw
     * StringIndexOutOfBoundsException.
     */
    fun getDate(date : String): String {
        val year = date.substring(0, 4)
        val month = date.substring(4, 6)
        val day = date.substring(6, 8)
        val dayOfWeek = GetDayOfWeek(year, month, day)

        return "$year.$month.$day $dayOfWeek 방송"
    }

    /**
     * Replaces the normal controls with the three-minute notice; header, dropdown, cast button and
     * policy link appear only in fullscreen. The isFullscreen observer calls this again whenever
     * fullscreen changes while the notice is showing.
     */
    fun settingThreeMinNotice() {
        clVodPlayerControls.visibility = View.GONE
        clThreeMin.visibility = View.VISIBLE

        if ((mPlayer as VideoPlayer).state.isFullscreen) {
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


        // Runs once per preview: shows the controls and swaps the pending hide timer for an idle
        // Timer so they stay up; setting mIsPrevDone true makes later calls skip this block and
        // makes the touch filter swallow touches.
        if (mViewModel.mIsPrevDone.value == false) {
            showControls()
            mTimer?.cancel()
            mTimer = Timer()

            mViewModel.mIsPrevDone.value = true
        }
    }

    /**
     * # [VodPlayerControls]View에서 발생하는 콜백 리스너 설정
     */
    interface OnControlsClickListener {

        fun onClickDropDown(isExpanded: Boolean)

        fun onClickSetting()
    }

    companion object {
        /**
         * Routes the ad overlay's fullscreen button through the main toggle so both share one code
         * path.
         */
        @JvmStatic
        internal fun triggerFullscreenClick(controls: VodPlayerControls, unused: View?) {
            controls.toggleFullscreen.performClick()
        }

        /**
         * Adds 10 to the current player position with no upper clamp.
         */
        @JvmStatic
        internal fun seekForwardTenSeconds(controls: VodPlayerControls, unused: View?) {
            (controls.mPlayer as VideoPlayer).seekTo((controls.mPlayer as VideoPlayer).state.position + 10)
        }

        /**
         * INVISIBLE keeps the container's space, and doubleTabClick() accepts a double tap only in
         * this state.
         */
        @JvmStatic
        internal fun hideContainer(controls: VodPlayerControls) {
            controls.container.visibility = View.INVISIBLE
        }

        /**
         * Subtracts 10; unlike runDoubleTapSeek() it does not clamp at 0, so a position of 4
         * requests -6.
         */
        @JvmStatic
        internal fun seekBackTenSeconds(controls: VodPlayerControls, unused: View?) {
            (controls.mPlayer as VideoPlayer).seekTo((controls.mPlayer as VideoPlayer).state.position - 10)
        }

        @JvmStatic
        internal fun showContainer(controls: VodPlayerControls) {
            controls.container.visibility = View.VISIBLE
        }

        /**
         * Worker loop: every 500 ms it checks whether 500 ms have passed since the last counted
         * tap; if so it seeks by count times 10, so position 25 with three left taps gives 25 - 30
         * = -5, clamped to 0. It then resets the count, posts false and resumes play.
         */
        @JvmStatic
        internal fun runDoubleTapSeek(controls: VodPlayerControls) {
            while (true) {
                Thread.sleep(500)

                // 더블 클릭이 끝났는지 확인
                val count = synchronized(controls) {
                    // -1 means a tap came within the last 500 ms, so the loop sleeps again;
                    // clearing isDoubleClick under the same lock stops the touch listener from
                    // counting more taps.
                    if (System.currentTimeMillis() - controls.doubleClickStartTime >= 500) {
                        controls.isDoubleClick = false
                        controls.doubleClickCount
                    } else -1
                }
                if (count >= 0) {
                    if ("right" == controls.movePosition) {
                        (controls.mPlayer as VideoPlayer).seekTo((controls.mPlayer as VideoPlayer).state.position + (count * 10))
                    } else if ("left" == controls.movePosition) {
                        val comparePosition: Double =
                            (controls.mPlayer as VideoPlayer).state.position - (count * 10)

                        if (comparePosition < 0) {
                            (controls.mPlayer as VideoPlayer).seekTo(0.0)
                        } else {
                            (controls.mPlayer as VideoPlayer).seekTo((controls.mPlayer as VideoPlayer).state.position - (count * 10))
                        }
                    }

                    // Reset after the seek; play() resumes what doubleTabClick() paused, and the
                    // move-time labels are left for others to hide.
                    controls.doubleClickCount = 0
                    controls.mViewModel.isDoubleClick.postValue(false)

                    (controls.mPlayer as VideoPlayer).play()

                    break
                }
            }
        }

        /**
         * Toggles the button's selected state and copies it into isClosedCaption, whose observer
         * swaps the icon and applies captions to the player.
         */
        @JvmStatic
        internal fun onClosedCaptionClick(viewModel: VodPlayerControlsViewModel, view: View) {
            KBSPlusApplication.logEvent("btn_vodcc")
            view.isSelected = !view.isSelected
            viewModel.isClosedCaption.value = view.isSelected
        }

        @JvmStatic
        internal fun onThreeMinutePolicyClick(controls: VodPlayerControls, unused: View?) {
            controls.showThreeMinutePolicyDialog()
        }

        /**
         * Acts only while the skip label is visible: skips the ad, resets the countdown label to
         * 15 and shows it, hides the skip label, and sets isAdBreak true, which keeps
         * doubleTabClick() from starting a seek.
         */
        @JvmStatic
        internal fun onAdSkipClick(
            controls: VodPlayerControls,
            viewModel: VodPlayerControlsViewModel,
            unused: View?
        ) {
            if (View.VISIBLE == controls.mAdSkip.visibility) {
                (viewModel.mPlayer as VideoPlayer).skipAd()
                controls.mAdCount.text = "15"
                controls.mAdCount.visibility = View.VISIBLE
                controls.mAdSkip.visibility = View.GONE
                viewModel.isAdBreak.setValue(true)
            }
        }
    }

    /**
     * context must be a MainActivity; the dialog is added to its fragment manager under the tag
     * "ThreeMinute".
     */
    private fun showThreeMinutePolicyDialog() {
        ThreeMinutePolicyDialog().show((context as MainActivity).supportFragmentManager, "ThreeMinute")
    }

    /**
     * Reverses settingThreeMinNotice(): normal controls return, policy link, dropdown and cast
     * button show in every mode, and the title header only in fullscreen; mIsPrevDone is left
     * unchanged.
     */
    fun removeThreeMinNotice() {
        clVodPlayerControls.visibility = View.VISIBLE
        clThreeMin.visibility = View.GONE

        threeMinutePreview.visibility = View.VISIBLE
        btnDropdown.visibility = View.VISIBLE
        toggleGooglecast.visibility = View.VISIBLE

        if ((mPlayer as VideoPlayer).state.isFullscreen) llTitleHeader.visibility = View.VISIBLE else llTitleHeader.visibility = View.GONE
    }
}
