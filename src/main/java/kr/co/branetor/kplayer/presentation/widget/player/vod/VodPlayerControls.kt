/*
 * Draws and drives the on-screen controls laid over a JWPlayer for on-demand video. The
 * constructor inflates the layout, caches its child views and registers a touch listener. bind()
 * then stores the player, subscribes to the view model's LiveData and attaches the click handlers.
 * Whenever the controls container is shown, a 3-second Timer is restarted to hide it again. A
 * double-tap burst is tracked across several members: doubleTabClick starts the burst, the touch
 * listener counts further taps, and a background thread posts the final seek once the taps stop.
 * setGoogleCastManager and bind must both run before the first touch, because the touch listener
 * reads mGoogleCastManager and mViewModel.
 */
package kr.co.branetor.kplayer.presentation.widget.player.vod

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.speech.tts.TextToSpeech
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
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
import kr.co.branetor.kplayer.presentation.activity.LoginWebViewActivity
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.widget.dialog.AgeLimitDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.MobileDataAlertDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.ThreeMinutePolicyDialog
import kr.co.branetor.kplayer.presentation.widget.player.base.BasePlayerControls
import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel
import kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel
import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel
import kr.co.branetor.utility.ConvertUtils

import timber.log.Timber

/**
 * Subclass of BasePlayerControls that supplies its own show, hide and toggle behaviour and a
 * VOD-specific bind().
 */
class VodPlayerControls(
    context: Context, attrs: AttributeSet? = null
) : BasePlayerControls(context, attrs) {

    /**
     * Inflating with attachToParent true makes the layout's views children of this control. This
     * initializer has to run before the init block, because initView reads binding. Kotlin runs
     * initializers in declaration order, so keep it above init.
     */
    private val binding: ViewVodPlayerControlsBinding = ViewVodPlayerControlsBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Assigned only through bind() via bindPlayer. The listeners and observers dereference it, so
     * any use before bind() throws UninitializedPropertyAccessException.
     */
    lateinit var mPlayer: JWPlayer
    lateinit var mViewModel: VodPlayerControlsViewModel
    lateinit var mCallbackViewModel: VodPlayerCallbackScreenViewModel

    lateinit var container: ConstraintLayout

    lateinit var clVodPlayerControls: ConstraintLayout
    lateinit var llTitleHeader: LinearLayout
    lateinit var btnDropdown: ImageButton
    lateinit var headerTitle: TextView
    lateinit var headerDate: TextView

    lateinit var moveTimeContainer: ConstraintLayout
    lateinit var moveTimePrev: LinearLayout
    lateinit var moveTimeNext: LinearLayout
    lateinit var nextTime: TextView
    lateinit var prevTime: TextView
    lateinit var mDefaultContainer: ConstraintLayout
    lateinit var mAdContainer: ConstraintLayout
    lateinit var mAdSkipContainer: LinearLayout
    lateinit var mNoService: ConstraintLayout
    lateinit var mMiniNoService: ConstraintLayout
    lateinit var mAdUrl: LinearLayout
    lateinit var mAdSkip: TextView
    lateinit var timeStart: TextView
    lateinit var timeEnd: TextView
    lateinit var btnAdSkip: LinearLayout
    lateinit var adFullScreen: ImageButton
    lateinit var mAdCount: TextView
    lateinit var threeMinDate: TextView

    lateinit var contentSeekBar: SeekBar
    lateinit var contentSeekBarContainer: ConstraintLayout
    lateinit var btnReplay: AppCompatButton
    lateinit var btnGoBack: AppCompatButton
    /**
     * Auto-hide timer. updateTimer replaces it on every call. Its task runs on the Timer's own
     * thread, which is why hideControls switches to the UI thread.
     */
    var mTimer: Timer? = null

    lateinit var clAntiTouch: ConstraintLayout
    lateinit var mNoSeriveText: TextView
    lateinit var btnSetting: ImageButton
    lateinit var headerLogo: ImageView
    lateinit var headerLimitAge: ImageView
    /**
     * True from the first double tap until the posted seek clears it. While it is true,
     * toggleControls ignores taps and the touch listener counts taps toward the burst.
     */
    private var isDoubleClick = false
    lateinit var togglePlay: ImageButton
    lateinit var tooglePrevious: LinearLayout
    lateinit var toggleNextIcon: ImageView
    lateinit var togglePrevIcon: ImageView
    lateinit var toogleNext: LinearLayout
    lateinit var toggleFullscreen: ImageButton
    lateinit var toggleGooglecast: KMediaRouteButton
    lateinit var toggleNext10sec: ImageButton
    lateinit var toggleClosedCaption: ImageButton
    lateinit var togglePrevious10sec: ImageButton
    lateinit var timeDivider: TextView
    lateinit var lockDisplay: ImageButton
    lateinit var threeMinutePreview: TextView
    lateinit var seekBarLeft: LinearLayout
    lateinit var seekBarRight: LinearLayout
    lateinit var clThreeMin: ConstraintLayout
    lateinit var titleHeaderContainer: LinearLayout
    lateinit var noServiceBtn: LinearLayout

    var mOnControlsClickListener: OnControlsClickListener? = null

    lateinit var mGoogleCastManager: GoogleCastManager
    /**
     * Holds "right" or "left" once a burst has started, and stays an empty string before the first
     * one. The touch listener and the position getter both read it.
     */
    private var movePosition: String = ""

    /**
     * Volatile because the UI thread writes it on each counted tap while the background thread in
     * doubleTabClick polls it.
     */
    @Volatile private var doubleClickStartTime: Long = 0
    /**
     * Number of taps in the current burst. Each tap adds 10 to the seek distance.
     */
    private var doubleClickCount = 0
    lateinit var toggleBora : ImageButton

    private var tts: TextToSpeech? = null

    fun setGoogleCastManager(googleCastManager: GoogleCastManager) {
        mGoogleCastManager = googleCastManager
    }

    /**
     * Cancels any pending hide and schedules a new one 3000 ms later, so each call restarts the
     * countdown. For example, calls at t=0 s and t=2 s hide the controls at t=5 s.
     */
    private fun updateTimer() {
        mTimer?.cancel()

        mTimer = Timer()

        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                hideControls()
            }
        }, 3000)
    }

    /**
     * initView must run first, because initSeekBar and setTouch use the fields it assigns.
     */
    init {
        initView()
        initSeekBar()
        setTouch()
    }

    fun getIsDoubleClick(): Boolean {
        return isDoubleClick
    }

    private fun setTouch() {
        // Returns true, consuming the event, while casting remotely, after the preview has ended,
        // or for a null event. Otherwise it acts only on ACTION_DOWN during an active burst.
        mDefaultContainer.setOnTouchListener { v, event ->
            if (PlaybackLocation.REMOTE == mGoogleCastManager.getPlaybackLocation()) {
                true
            } else if (mViewModel.getIsPrevDone().value == true) {
                true
            } else if (event == null) {
                true
            } else {
                val screenWidth = v?.width

                // A new tap extends the burst only on the same side: at least 60% of the width for
                // right, at most 40% for left. For example, with a width of 1000 and a right
                // burst, a tap at x=500 gives 0.5, which is consumed and not counted.
                if (isDoubleClick && event.action == MotionEvent.ACTION_DOWN) {
                    if ("right" == movePosition) {
                        if (event.x / screenWidth!! < 0.6) {
                            return@setOnTouchListener true
                        }
                    } else if ("left" == movePosition) {
                        if (event.x / screenWidth!! > 0.4) {
                            return@setOnTouchListener true
                        }
                    }
                    if (isDoubleClick) {
                        // A tap counts only if it lands within 1000 ms of the previous counted
                        // tap. Resetting the timestamp also holds off the background thread for
                        // another 500 ms.
                        if (System.currentTimeMillis() - doubleClickStartTime <= 1000) {
                            //1초 안에 한번더 터치했다면
                            doubleClickCount++
                            setMoveTime(doubleClickCount, movePosition)
                            doubleClickStartTime = System.currentTimeMillis()
                        }
                    }
                }
                // Returning false lets the event continue to the view's other touch handling.
                false
            }
        }
    }

    /**
     * Starts a double-tap seek burst. It is ignored while the display is locked, and it only
     * begins when the controls are hidden and the ad-break value is exactly false, so a null value
     * also blocks it. Taps in the middle 20% of the width are ignored.
     */
    fun doubleTabClick(e: MotionEvent) {
        if (mViewModel.getIsLockDisplay().value == true) {
            return
        }

        val screenWidth = mDefaultContainer.width

        if (container.visibility == INVISIBLE && mViewModel.getIsAdBreak().value == false) {

            if (e.x / screenWidth.toFloat() >= 0.6) {
                movePosition = "right"
            } else if (e.x / screenWidth.toFloat() <= 0.4) {
                movePosition = "left"
            } else {
                return
            }

            // Pauses the player and shows the first step, "10초", through setMoveTime(1, ...).
            mPlayer.pause()
            isDoubleClick = true
            doubleClickStartTime = System.currentTimeMillis()
            doubleClickCount = 1
            setMoveTime(1, movePosition)
            mViewModel.setIsDoubleClick(true)

            // 마지막 터치 후 500ms 이상 지나면 누적된 시간만큼 이동
            Thread {
                // Sleeps in 500 ms steps until 500 ms have passed since the last counted tap. For
                // example, with a start at 0 ms and extra taps at 300 ms and 700 ms, the checks at
                // 500 ms and 1000 ms keep waiting, the check at 1500 ms exits, and the count is 3.
                do {
                    Thread.sleep(500)
                } while (System.currentTimeMillis() - doubleClickStartTime < 500)

                // The counters and the player are driven on the UI thread, like the taps.
                post {
                    // Runs through post so the counters and the player are touched on the UI
                    // thread, where the taps also update them.
                    isDoubleClick = false

                    if ("right" == movePosition) {
                        // Moves 10 per counted tap, matching the label. A count of 3 seeks forward
                        // 30.
                        mPlayer.seek(mPlayer.position + 10 * doubleClickCount)
                    } else if ("left" == movePosition) {
                        // A backward seek is clamped at zero. For example, position 25 with a
                        // count of 3 gives -5, so it seeks to 0.0.
                        if (mPlayer.position - 10 * doubleClickCount < 0) {
                            mPlayer.seek(0.0)
                        } else {
                            mPlayer.seek(mPlayer.position - 10 * doubleClickCount)
                        }
                    }

                    // Resets the counter, clears the view model flag and resumes the playback that
                    // was paused when the burst began.
                    doubleClickCount = 0
                    mViewModel.setIsDoubleClick(false)
                    mPlayer.play()
                }

            }.start()
        }
    }

    // 3분 정책
    private fun showThreeMinutePolicyDialog() {
        // The cast assumes this view's context is a MainActivity. Any other context throws
        // ClassCastException.
        val dialog = ThreeMinutePolicyDialog()
        dialog.show((context as MainActivity).supportFragmentManager, "ThreeMinute")
    }

    @SuppressLint("ClickableViewAccessibility")
    @Suppress("DEPRECATION")
    private fun initView() {
        // llSkipAd is assigned to both mAdSkipContainer and btnAdSkip, and llTitleHeader to both
        // llTitleHeader and titleHeaderContainer. Changing visibility through either name affects
        // the same view.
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

        // Creates the speech engine here. onAttachedToWindow recreates it after a detach has
        // released it.
        initTextToSpeech()
    }

    /**
     * Does nothing while the anti-touch overlay is visible or a burst is running. Showing the
     * controls restarts the 3 s auto-hide; hiding them schedules nothing.
     */
    override fun toggleControls() {
        if (clAntiTouch.visibility == VISIBLE || isDoubleClick) {
            return
        }
        if (container.visibility == VISIBLE) {
            hideControls()
        } else {
            showControls()
            updateTimer()
        }
    }

    /**
     * runOnUiThread is needed because the Timer thread calls hideControls. When the caller is
     * already on the UI thread, the block runs immediately.
     */
    override fun showControls() {
        //컨트롤러 노출,controller show
        Timber.Forest.w("showControls")
        (context as MainActivity).runOnUiThread { container.visibility = VISIBLE }
    }

    override fun hideControls() {
        //컨트롤러 숨김,controller hide
        Timber.Forest.w("hideControls")
        (context as MainActivity).runOnUiThread { container.visibility = INVISIBLE }
    }

    /**
     * The label is the tap count times 10 followed by "초", so 3 gives "30초". Any position other
     * than right or left is ignored.
     */
    fun setMoveTime(time: Int, position: String) {
        if ("right" == position) {
            nextTime.text = "${time * 10}초"
        } else if ("left" == position) {
            prevTime.text = "${time * 10}초"
        }
    }

    /**
     * Shows only the side's own indicator plus the shared container. hideMoveTimeLayout reverses
     * this and also clears both labels.
     */
    fun showMoveTimeLayout(position: String) {
        if ("right" == position) {
            moveTimeNext.visibility = VISIBLE
        } else if ("left" == position) {
            moveTimePrev.visibility = VISIBLE
        }
        moveTimeContainer.visibility = VISIBLE
    }

    fun hideMoveTimeLayout() {
        nextTime.text = ""
        prevTime.text = ""
        moveTimeNext.visibility = INVISIBLE
        moveTimePrev.visibility = INVISIBLE
        moveTimeContainer.visibility = INVISIBLE
    }

    /**
     * The player is stored before observers are added. LiveData delivers its current value on
     * observe once the owner is started, and the caption observer calls mPlayer. A view model that
     * is not a VodPlayerControlsViewModel throws ClassCastException at the cast.
     */
    override fun bind(player: JWPlayer, viewModel: BasePlayerControlViewModel, lifecycleOwner: LifecycleOwner) {
        bindPlayer(player)
        val concreteViewModel = viewModel as VodPlayerControlsViewModel
        bindObserver(concreteViewModel, lifecycleOwner)
        bindListener(concreteViewModel)
        setTalkback()
    }

    /**
     * The initial 18 px horizontal padding is raw pixels. updateUiSeekBar overwrites it whenever
     * the orientation observer fires.
     */
    @SuppressLint("PrivateResource")
    private fun initSeekBar() {
        // seekbar padding
        contentSeekBar.setPadding(18, 0, 18, 0)

        // seekbar background color
        val layerDrawableProgress = AppCompatResources.getDrawable(context, R.drawable.onair_seekbar)
        contentSeekBar.progressDrawable = layerDrawableProgress

        // seekbar thumb icon
        val thumbDrawable = AppCompatResources.getDrawable(context, R.drawable.onair_seekbar_progress_thumb)
        contentSeekBar.thumb = thumbDrawable
    }

    private fun bindPlayer(player: JWPlayer) {
        mPlayer = player
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SuspiciousIndentation")
    private fun bindObserver(viewModel: VodPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        mViewModel = viewModel

        // Each caption update also restarts the auto-hide countdown.
        viewModel.getHasCaption().observe(lifecycleOwner) { hasCaption ->
            toggleClosedCaption.visibility = if (hasCaption) VISIBLE else GONE

            updateTimer()
        }

        viewModel.getStartTime().observe(lifecycleOwner) { startTime -> timeStart.text = startTime }

        viewModel.getEndTime().observe(lifecycleOwner) { endTime -> timeEnd.text = endTime }

        // Null values leave the current visibility unchanged.
        viewModel.getIsControllerUiVisible().observe(lifecycleOwner) { isVisible ->
            if (isVisible != null) {
                container.visibility = if (isVisible) VISIBLE else INVISIBLE
            }
        }

        viewModel.getIsSeekbarVisible().observe(lifecycleOwner) { isVisible ->
            contentSeekBar.visibility = if (isVisible) VISIBLE else GONE
        }

        viewModel.getContentProgressPercentage().observe(lifecycleOwner) { progress -> contentSeekBar.progress = progress }

        // This is the first of two observers on getIsFullscreen; both run on each change, in
        // registration order. This one sets the icon, restarts the timer, reapplies the
        // three-minute notice layout if it is showing, and shows the title header only in
        // fullscreen.
        viewModel.getIsFullscreen().observe(lifecycleOwner) { fullscreen ->
            toggleFullscreen.setImageDrawable(
                if (fullscreen)
                    AppCompatResources.getDrawable(context, R.drawable.ico_fullscreen_not)
                else
                    AppCompatResources.getDrawable(context, R.drawable.ico_fullscreen)
            )

            updateTimer()

            // 3분 정책
            if (clThreeMin.visibility == VISIBLE) {
                settingThreeMinNotice()
            }

            titleHeaderContainer.visibility = if (fullscreen) VISIBLE else GONE
        }

        // 전/후 화면 seekbar, title ui 조정
        viewModel.getOrientation().observe(lifecycleOwner) { orientation ->
            Timber.e("observe orientation: $orientation")
            // Only portrait and landscape values are applied. Any other orientation value is
            // logged and skipped.
            if (orientation == Configuration.ORIENTATION_PORTRAIT || orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Timber.w("observe orientation call updateSeekBarUi")
                updateUiLayout(orientation)
                updateUiSeekBar()
            }
        }

        viewModel.getIsPlayToggleVisible().observe(lifecycleOwner) { isVisible -> togglePlay.visibility = if (isVisible) VISIBLE else GONE }

        // On completion the play button switches to the replay icon. The observer below avoids
        // overwriting it while completion is true.
        viewModel.getIsPlayComplete().observe(lifecycleOwner) { playComplete ->
            if (playComplete) {
                togglePlay.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_btn_return))
            }
        }

        viewModel.getIsPlayIcon().observe(lifecycleOwner) { isPlayIcon ->
            if (viewModel.getIsPlayComplete().value != true) {
                togglePlay.setImageDrawable(
                    if (isPlayIcon)
                        AppCompatResources.getDrawable(context, R.drawable.ic_btn_play)
                    else
                        AppCompatResources.getDrawable(context, R.drawable.ic_btn_pause)
                )
            }
        }

        viewModel.getIsSeekBarTimeVisible().observe(lifecycleOwner) { isVisible ->
            if (isVisible) showSeekBarTimeText()
            else hideSeekBarTimeText()
        }

        // Keeps isSelected in step with the LiveData value. The click handler flips isSelected, so
        // this keeps the next toggle starting from the current state.
        viewModel.getClosedCaption().observe(lifecycleOwner) { cc ->
            toggleClosedCaption.setImageDrawable(
                if (cc)
                    AppCompatResources.getDrawable(context, R.drawable.ico_cc_on)
                else
                    AppCompatResources.getDrawable(context, R.drawable.ico_cc_off)
            )
            toggleClosedCaption.isSelected = cc
            // Caption rendering on the player follows the same value as the button.
            mPlayer.setCaptionsRendering(cc)
        }

        // The lock button exists only in fullscreen, and this observer also restarts the
        // auto-hide.
        viewModel.getIsFullscreen().observe(lifecycleOwner) { fullscreen ->
            if (fullscreen) {   //전체 화면
                Timber.w("전체 화면")

                lockDisplay.visibility = VISIBLE

            } else {    // 작은 화면
                Timber.w("작은 화면")

                lockDisplay.visibility = GONE
            }
            updateTimer()
        }

        // The icon reads the LiveData's current value, which matches the delivered lockDisplay.
        // setLockDisplay or setUnLockDisplay then rearranges the other controls.
        viewModel.getIsLockDisplay().observe(lifecycleOwner) { lockDisplay ->
            this.lockDisplay.setImageDrawable(
                if(viewModel.getIsLockDisplay().value == true)
                    ContextCompat.getDrawable(context, R.drawable.ic_callback_screen_button_lock_display)
                else
                    ContextCompat.getDrawable(context, R.drawable.ic_callback_screen_button_unlock_display)
            )

            if (lockDisplay) {
                setLockDisplay()
            } else {
                setUnLockDisplay()
            }
            updateTimer()
        }

        // For "VOD" the setting button is hidden and the caption button shown. Any other value
        // does the reverse. This can override the visibility set by the hasCaption observer,
        // depending on which value arrives last.
        viewModel.getIsVodType().observe(lifecycleOwner) { vodType ->
            btnSetting.visibility = if ("VOD" == vodType) GONE else VISIBLE
            toggleClosedCaption.visibility = if ("VOD" == vodType) VISIBLE else GONE
        }

        observeTestAd(viewModel, lifecycleOwner)
    }

    /**
     * Has an empty body, so the call at the end of bindObserver has no effect.
     */
    private fun observeTestAd(viewModel: VodPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
    }

    /**
     * The 10-second buttons seek by 10 from the current position. The backward one clamps at 0.0
     * with maxOf, so position 4 seeks to 0.0.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindListener(viewModel: VodPlayerControlsViewModel) {
        // 10초 앞이동
        toggleNext10sec.setOnClickListener { mPlayer.seek(mPlayer.position + 10) }
        // 10초 뒤이동
        togglePrevious10sec.setOnClickListener { mPlayer.seek(maxOf(mPlayer.position - 10, 0.0)) }

        listenDropdown()
        listenSetting()

        // Only onStopTrackingTouch acts. Dragging seeks once, when the finger lifts, by passing
        // the raw progress value to viewModel.seekTo.
        contentSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    viewModel.seekTo(seekBar.progress)
                }
            }
        })

        // AD 전체화면
        adFullScreen.setOnClickListener {
            // Delegates to the main fullscreen button so both buttons share a single handler.
            toggleFullscreen.performClick()
        }

        //전체화면, fullscreen
        toggleFullscreen.setOnClickListener {
            viewModel.toggleFullscreen()
        }

        //자막, closed caption
        toggleClosedCaption.setOnClickListener { view ->
            KBSPlusApplication.logEvent("btn_vodcc")
            // Flips the selected state and pushes the new value to the view model. The observer at
            // the caption LiveData then updates the icon and the player.
            view.isSelected = !view.isSelected
            viewModel.setClosedCaption(view.isSelected)
        }

        //3분 정책
        threeMinutePreview.setOnClickListener {
            showThreeMinutePolicyDialog()
        }

        //화면 잠금, lock
        lockDisplay.setOnClickListener {
            KBSPlusApplication.logEvent("btn_screenlock")
            Timber.w("화면 잠금 설정")
            // A null value counts as unlocked, so the first press locks the display.
            viewModel.setIsLockDisplay(viewModel.getIsLockDisplay().value != true)
        }

        // Works only while the skip label is visible. It resets the countdown text to "15", shows
        // the countdown instead of the skip label, and marks an ad break.
        btnAdSkip.setOnClickListener {
            if (mAdSkip.visibility == VISIBLE) {
                viewModel.skipAd()
                //광고 카운트 재설정
                mAdCount.text = "15"
                mAdCount.visibility = VISIBLE
                mAdSkip.visibility = GONE
                viewModel.setIsAdBreak(true)
            }
        }
    }

    /**
     * Re-applies the current start and end texts with the shared style, which also makes them
     * visible. The casts require that both texts are plain Strings.
     */
    private fun showSeekBarTimeText() {
        setStartTimeText(timeStart, timeStart.text as String)
        setEndTimeText(timeDivider, timeDivider.context.getString(R.string.seekbar_time_divider))
        setEndTimeText(timeEnd, timeEnd.text as String)
    }

    private fun hideSeekBarTimeText() {
        timeStart.visibility = INVISIBLE
        timeDivider.visibility = INVISIBLE
        timeEnd.visibility = INVISIBLE
    }

    /**
     * Shared styling for the three time labels: 11 sp text, centred, no padding, and visible.
     */
    private fun setSeekBarTextStyleBase(target: TextView) {
        target.textSize = 11f
        target.textAlignment = TEXT_ALIGNMENT_CENTER
        target.gravity = Gravity.CENTER
        target.setPadding(0, 0, 0, 0)
        target.visibility = VISIBLE
    }

    /**
     * The start time is drawn in a different colour from the divider and end time, which use
     * setEndTimeText.
     */
    private fun setStartTimeText(target: TextView?, text: String) {
        target?.apply {
            this.text = text
            setTextColor(Color.parseColor("#FFFFFF"))
            setSeekBarTextStyleBase(this)
        }
    }

    private fun setEndTimeText(target: TextView?, text: String) {
        target?.apply {
            this.text = text
            setTextColor(Color.parseColor("#B4B4B4"))
            setSeekBarTextStyleBase(this)
        }
    }

    /**
     * Converts dp to pixels with the screen density. For example, at density 3.0, 6 dp becomes 18
     * px.
     */
    private fun dpToPx(context: Context, dp: Float): Float {
        val displayMetrics = context.resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics
        )
    }

    /**
     * Delegates to the superclass implementation unchanged.
     */
    override fun performClick(): Boolean {
        // Calls the super implementation, which generates an AccessibilityEvent
        // and calls the onClick() listener on the view, if any
        return super.performClick()
    }

    /**
     * 화면 잠금 설정
     */
    @SuppressLint("RestrictedApi")
    private fun setLockDisplay() {
        // Hides every control except the lock button. The caption button ends up hidden in all
        // cases. The fullscreen toggle is set INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        toggleGooglecast.visibility = GONE
        toggleClosedCaption.visibility = GONE
        if ("CLIP" == mViewModel.getIsVodType().value) {
            btnSetting.visibility = GONE
            toggleClosedCaption.visibility = GONE
        }
        if (mViewModel.getHasCaption().value == true) {
            toggleClosedCaption.visibility = GONE
        }
        btnDropdown.visibility = GONE
        timeDivider.visibility = GONE
        timeEnd.visibility = GONE
        timeStart.visibility = GONE
        titleHeaderContainer.visibility = GONE
        contentSeekBarContainer.visibility = GONE
        tooglePrevious.visibility = GONE
        toogleNext.visibility = GONE
        togglePlay.visibility = GONE
        toggleFullscreen.visibility = INVISIBLE
    }

    /**
     * 화면 잠금 해제
     */
    @SuppressLint("RestrictedApi")
    private fun setUnLockDisplay() {
        // The caption button is shown only when captions exist, and the header only when the
        // orientation value is 2, which is Configuration.ORIENTATION_LANDSCAPE. For "CLIP", the
        // setting button comes back and the caption button is hidden before the caption check.
        toggleGooglecast.visibility = VISIBLE
        if ("CLIP" == mViewModel.getIsVodType().value) {
            btnSetting.visibility = VISIBLE
            toggleClosedCaption.visibility = GONE
        }
        if (mViewModel.getHasCaption().value == true) {
            toggleClosedCaption.visibility = VISIBLE
        }
        btnDropdown.visibility = VISIBLE
        timeDivider.visibility = VISIBLE
        timeEnd.visibility = VISIBLE
        timeStart.visibility = VISIBLE
        if (mViewModel.getOrientation().value == 2) {
            titleHeaderContainer.visibility = VISIBLE
        }
        contentSeekBarContainer.visibility = VISIBLE
        tooglePrevious.visibility = VISIBLE
        toogleNext.visibility = VISIBLE
        togglePlay.visibility = VISIBLE
        toggleFullscreen.visibility = VISIBLE
    }

    /**
     * A non-empty episode number produces "[N회]" plus the title; otherwise the program title is
     * used. The date is replaced only when one is present, so an empty date leaves the previous
     * date text in place.
     */
    fun setUiTitle(contentDetail: KVodReplayContentDetail) {
        headerTitle.text =
            if (contentDetail.program_sequence_number.isNullOrEmpty())
                "" + contentDetail.program_title
            else
                "[" + contentDetail.program_sequence_number + "회]" + contentDetail.title

        if (!contentDetail.program_planned_date.isNullOrEmpty()) {
            headerDate.text = getDate(contentDetail.program_planned_date!!)
        }
    }

    fun setUiTitle(contentDetail: KVodContentDetail) {
        headerTitle.text =
            if (contentDetail.programSequenceNumber.isNullOrEmpty())
                "" + contentDetail.programTitle
            else
                "[" + contentDetail.programSequenceNumber + "회]" + contentDetail.title

        if (!contentDetail.programPlannedDate.isNullOrEmpty()) {
            headerDate.text = getDate(contentDetail.programPlannedDate!!)
        }
    }

    /**
     * Non-broadcast items show only their title and never add an episode prefix.
     */
    fun setUiTitle(contentDetail: KVodNonBroadcastItemX) {
        headerTitle.text = contentDetail.title

        if (!contentDetail.programDate.isNullOrEmpty()) {
            headerDate.text = getDate(contentDetail.programDate!!)
        }
    }

    /**
     * Always formats the date, so the date must have at least eight characters.
     */
    fun setUiTitle(title: String, date: String) {
        headerTitle.text = title
        headerDate.text = getDate(date)
    }

    /**
     * Reads the first four characters as the year, the next two as the month and the next two as
     * the day. The result is year.month.day, then the weekday name, then "방송". A string shorter
     * than eight characters throws StringIndexOutOfBoundsException.
     */
    fun getDate(date: String): String {
        return date.substring(0, 4) + "." + date.substring(4, 6) + "." + date.substring(
            6,
            8
        ) + " " + GetDayOfWeek(
            date.substring(0, 4),
            date.substring(4, 6),
            date.substring(6, 8)
        ) + " 방송"
    }

    /**
     * Maps Calendar.DAY_OF_WEEK to a one-character Korean weekday name. All seven constants are
     * covered, so the !! at the return always finds a value.
     */
    fun GetDayOfWeek(year: String, month: String, day: String): String {
        var strWeek: String? = null
        val cCal = GetCustomCalendar(year, month, day)
        val nWeek = cCal[Calendar.DAY_OF_WEEK]
        when (nWeek) {
            Calendar.SUNDAY -> strWeek = "일"
            Calendar.MONDAY -> strWeek = "월"
            Calendar.TUESDAY -> strWeek = "화"
            Calendar.WEDNESDAY -> strWeek = "수"
            Calendar.THURSDAY -> strWeek = "목"
            Calendar.FRIDAY -> strWeek = "금"
            Calendar.SATURDAY -> strWeek = "토"
        }
        return strWeek!!
    }

    /**
     * Starts from the current moment and overwrites the year, month and day, leaving the time of
     * day as it is now. Non-numeric parts throw NumberFormatException.
     */
    private fun GetCalendar(year: String, month: String, day: String): Calendar {
        val cal = Calendar.getInstance() // today

        //Month 의 경우 X월 -1 을 해줘야 정상적으로 출력됨.
        cal[Calendar.YEAR] = Integer.parseInt(year)
        // Calendar months are zero-based, so "03" becomes 2.
        cal[Calendar.MONTH] = Integer.parseInt(month) - 1
        cal[Calendar.DATE] = Integer.parseInt(day)
        return cal
    }

    private fun GetCustomCalendar(year: String, month: String, day: String): Calendar {
        return GetCalendar(year, month, day)
    }

    /**
     * The callback sets the language without checking status. It reads the field through tts?. so
     * that nothing happens if a detach has cleared the field first.
     */
    private fun initTextToSpeech() {
        tts = TextToSpeech(context) { status ->
            tts?.language = Locale.KOREAN
        }
    }

    /**
     * Recreates the engine only after onDetachedFromWindow has released it, so reattaching does
     * not create a second instance.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (tts == null) {
            initTextToSpeech()
        }
    }

    /**
     * shutdown releases the engine. Nulling the field makes ttsSpeak a no-op and lets the next
     * attach build a new one.
     */
    override fun onDetachedFromWindow() {
        tts?.shutdown()
        tts = null
        super.onDetachedFromWindow()
    }

    /**
     * QUEUE_FLUSH drops anything already queued, so only the latest text is spoken.
     */
    private fun ttsSpeak(strTTS: String) {
        tts?.speak(strTTS, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    /**
     * Playback resumes only when the dialog reports "confirm". Any other option leaves the player
     * as it is.
     */
    private fun getDataDialog(viewModel: VodPlayerControlsViewModel) {
        val dialog = MobileDataAlertDialog(context)
        dialog.show((context as MainActivity).supportFragmentManager, "SimpleModeVodPlayerFragment")
        dialog.setOnListener(object : MobileDataAlertDialog.SortOptionClickListener {
            override fun onClickOption(type: String) {
                if (type == "confirm") {
                    viewModel.play()
                }
            }
        })
    }

    /**
     * The dialog mode depends on the age value: empty or null means "need login". Both "confirm"
     * and "cancel" pause the player, while "login" opens the login screen.
     */
    private fun showAgeDialog(age: String?) {
        val dialog = AgeLimitDialog(context, if (age.isNullOrEmpty()) "need login" else "logined")
        dialog.setOnListener(object : AgeLimitDialog.SortOptionClickListener {
            override fun onClickOption(type: String) {
                Timber.w("type : $type")
                when (type) {
                    "confirm" -> mPlayer.pause()
                    "login" -> starWebLoginActivity(mCallbackViewModel)
                    "cancel" -> mPlayer.pause()
                }
            }
        })
        dialog.show((context as MainActivity).supportFragmentManager, "VodPlayerFragment")
    }

    /**
     * Sets the request-login flag on the view model before starting the login activity.
     */
    private fun starWebLoginActivity(viewModel: VodPlayerCallbackScreenViewModel) {
        val intent = Intent(context, LoginWebViewActivity::class.java)
        viewModel.setIsRequestLogin(true)
        context.startActivity(intent)
    }

    /**
     * Passing null detaches the listener. The dropdown and setting handlers use ?. for it, so
     * their clicks then only change local state.
     */
    fun setOnControlsClickListener(onControlsClickListener: OnControlsClickListener?) {
        mOnControlsClickListener = onControlsClickListener
    }

    /**
     * Implemented by the hosting screen to react to the dropdown and setting buttons.
     */
    interface OnControlsClickListener {
        fun onClickDropDown(isDropDown: Boolean)

        fun onClickSetting()
    }

    /**
     * The dropdown's selected state flips on every click and is reported after the flip, so the
     * first click sends true.
     */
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

    /**
     * Spoken descriptions for the 10-second seek buttons, used by accessibility services.
     */
    private fun setTalkback() {
        togglePrevious10sec.contentDescription = "10초 전 이동"
        toggleNext10sec.contentDescription = "10초 후 이동"
    }

    /**
     * Uses 24 dp of padding on every side in landscape and zero otherwise. requestLayout applies
     * the new padding.
     */
    private fun updateUiLayout(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            container.setPadding(
                ConvertUtils.fromDpToPixelAsInt(context, 24f), ConvertUtils.fromDpToPixelAsInt(context, 24f),
                ConvertUtils.fromDpToPixelAsInt(context, 24f), ConvertUtils.fromDpToPixelAsInt(context, 24f)
            )
        } else {
            container.setPadding(
                ConvertUtils.fromDpToPixelAsInt(context, 0f), ConvertUtils.fromDpToPixelAsInt(context, 0f),
                ConvertUtils.fromDpToPixelAsInt(context, 0f), ConvertUtils.fromDpToPixelAsInt(context, 0f)
            )
        }
        container.requestLayout()
    }

    /**
     * Changes the styling only while the seek bar is visible. Any non-landscape value, including
     * null, gets the gradient background and zero padding; landscape removes the background and
     * uses 6 dp side padding.
     */
    fun updateUiSeekBar() {
        if (contentSeekBar.visibility == VISIBLE) {
            val orientation = mViewModel.getOrientation().value

            if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                val layerDrawableProgress = ContextCompat.getDrawable(
                    context,
                    R.drawable.onair_seekbar_background_gradient
                )
                contentSeekBarContainer.background = layerDrawableProgress
                contentSeekBar.setPadding(0, 0, 0, 0)
            } else {
                contentSeekBarContainer.background = null

                contentSeekBar.setPadding(
                    ConvertUtils.fromDpToPixelAsInt(context, 6f), 0,
                    ConvertUtils.fromDpToPixelAsInt(context, 6f), 0
                )
            }
        }
        contentSeekBar.invalidate()
    }

    /**
     * Read-only view of the current burst side: "right", "left" or an empty string.
     */
    val position: String
        get() = movePosition

    // UI 처리
    fun settingThreeMinNotice() {
        // Replaces the main controls with the three-minute notice. The header items are shown only
        // in fullscreen. The first time the preview-done flag is exactly false, it shows the
        // controls and swaps in an empty Timer so no auto-hide is pending, then sets the flag,
        // after which the touch listener consumes every touch.
        clVodPlayerControls.visibility = GONE
        clThreeMin.visibility = VISIBLE
        if (mPlayer.fullscreen) {
            threeMinutePreview.visibility = VISIBLE
            btnDropdown.visibility = VISIBLE
            llTitleHeader.visibility = VISIBLE // 제목
            toggleGooglecast.visibility = VISIBLE
        } else {
            threeMinutePreview.visibility = GONE
            btnDropdown.visibility = GONE
            llTitleHeader.visibility = GONE
            toggleGooglecast.visibility = GONE
        }
        // UI 터치, 아무 버튼 작동 안하게
        if (mViewModel.getIsPrevDone().value == false) {
            showControls()
            mTimer?.cancel()
            mTimer = Timer()
            mViewModel.setIsPrevDone(true)
        }
    }

    // UI 처리
    fun removeThreeMinNotice() {
        // Restores the main controls and hides the notice. The title header is shown only in
        // fullscreen. The preview-done flag is left as it is.
        clVodPlayerControls.visibility = VISIBLE
        clThreeMin.visibility = GONE

        threeMinutePreview.visibility = VISIBLE
        btnDropdown.visibility = VISIBLE
        toggleGooglecast.visibility = VISIBLE
        if (mPlayer.fullscreen) {
            llTitleHeader.visibility = VISIBLE
        } else {
            llTitleHeader.visibility = GONE
        }
    }
}
