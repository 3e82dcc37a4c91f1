/*
 * Provides the simplified video-on-demand control overlay that sits over a JWPlayer view: it
 * inflates its layout, wires the seek bar, buttons and header, and shows or hides the control
 * container. After construction, a caller must invoke bind, which stores the player, subscribes to
 * the control view model's LiveData streams and installs click and seek listeners, in that order.
 * View-model state then drives visibility, icons and accessibility labels, while user actions are
 * sent back to the view model and flagged with setIsTouch. A java.util.Timer hides the controls
 * three seconds after the last interaction and is paused across window detach and attach.
 */
package kr.co.branetor.kplayer.presentation.widget.player.vod

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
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
import androidx.lifecycle.Observer

import com.jwplayer.pub.api.JWPlayer

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewSimpleVodPlayerControlsBinding
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.widget.dialog.MobileDataAlertDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.ThreeMinutePolicyDialog
import kr.co.branetor.kplayer.presentation.widget.player.base.BasePlayerControls
import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel
import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel

import timber.log.Timber

/**
 * Expects its Context to be a MainActivity: showControls, hideControls and the three-minute dialog
 * cast it directly, so any other host throws ClassCastException.
 */
class SimpleVodPlayerControls(
    context: Context,
    attrs: AttributeSet? = null
) : BasePlayerControls(context, attrs) {

    /**
     * Declared before the init block so it is inflated before initView reads from it; Kotlin runs
     * property initializers and init blocks in declaration order.
     */
    private val binding =
        ViewSimpleVodPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only by bind; observers and listeners that touch mPlayer throw
     * UninitializedPropertyAccessException if they run before bind.
     */
    lateinit var mPlayer: JWPlayer
    private var isNextFirst = true
    /**
     * Compared against "P" when the view enters fullscreen to decide whether the three-minute
     * preview label is shown; any other value hides it.
     */
    var useMa : String = "Y"

    /**
     * Holds the pending auto-hide schedule. It stays non-null after the task fires, because only
     * onDetachedFromWindow clears it.
     */
    var mTimer: Timer? = null

    /**
     * Records that a hide schedule existed at detach, so that onAttachedToWindow restarts the
     * countdown.
     */
    private var timerPausedOnDetach = false

    /**
     * Restarts the three-second auto-hide countdown: the previous Timer is cancelled so only the
     * latest interaction counts, and a fresh Timer is created because a cancelled Timer cannot
     * schedule again.
     */
    private fun updateTimer() {
        mTimer?.cancel()
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's background thread; hideControls posts the visibility change
                // to the UI thread, which is why it wraps its work in runOnUiThread.
                hideControls()
            }
        }, 3000L)
    }

    /**
     * Cancels the timer so a hide is not posted to a detached view. The flag is set whenever a
     * Timer was ever created, since mTimer is not cleared after firing.
     */
    override fun onDetachedFromWindow() {
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
            timerPausedOnDetach = true
        }
        super.onDetachedFromWindow()
    }

    /**
     * On reattach the countdown is only restarted when the controls are showing, so hidden
     * controls stay hidden without a new timer.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (timerPausedOnDetach) {
            timerPausedOnDetach = false
            if (container.visibility == View.VISIBLE) updateTimer()
        }
    }

    /**
     * initView must run before settingContentDescription, which reads togglePrevious and
     * toggleNext assigned there.
     */
    init {
        initView()
        initSeekBar()
        settingContentDescription()
    }

    /**
     * These lateinit references are filled by initView during init. They have no initializers;
     * adding one would run after init and overwrite the bound view.
     */
    lateinit var container: ConstraintLayout
    lateinit var clNoService: ConstraintLayout
    lateinit var moveTimeContainer : ConstraintLayout
    lateinit var moveTimePrev : LinearLayout
    lateinit var moveTimeNext : LinearLayout
    lateinit var optionLeft : ConstraintLayout
    lateinit var optionRight : ConstraintLayout
    lateinit var remoteSequence : ConstraintLayout
    lateinit var remoteSound : ConstraintLayout
    lateinit var llNextSequence : LinearLayout
    lateinit var llprevSequence : LinearLayout
    lateinit var nextSequence : ImageView
    lateinit var prevSequence : ImageView
    lateinit var llVolumeUp : LinearLayout
    lateinit var llVolumeDown : LinearLayout
    lateinit var toggleCc : TextView
    lateinit var verticalMode : TextView
    lateinit var exitSimpleMode : LinearLayout
    lateinit var contentSeekBar: SeekBar
    lateinit var seekBarLeft: LinearLayout
    lateinit var seekBarRight: LinearLayout
    lateinit var togglePlay: ImageButton
    lateinit var togglePrevious: ImageButton
    lateinit var toggleNext: ImageButton
    lateinit var nextTime: TextView
    lateinit var prevTime: TextView
    lateinit var selectSequence : TextView
    lateinit var timeStart: TextView
    lateinit var timeDivider: TextView
    lateinit var timeEnd: TextView
    lateinit var threeMinuteTextView : TextView
    lateinit var toggleFullscreen: ImageButton
    lateinit var header: LinearLayout
    lateinit var btnCc: ImageButton
    lateinit var headerLogo : ImageView
    lateinit var headerTitle : TextView
    lateinit var headerLimitAge : ImageView
    lateinit var headerDate : TextView
    lateinit var btnSetting: ImageButton

    //no service
    lateinit var mNoSeriveText : TextView
    lateinit var noServiceBtn : AppCompatButton
    lateinit var btnThreeMin : AppCompatButton


    /**
     * Copies binding views into the public lateinit fields so other classes can reach them.
     * btnThreeMin and threeMinuteTextView both point at the same view.
     */
    private fun initView()
    {
        container = binding.layout
        clNoService = binding.clNoService
        moveTimeContainer = binding.clVodPlayerControlsMoveTime
        moveTimePrev = binding.llVodPlayerControlsMoveTimePrev
        moveTimeNext = binding.llVodPlayerControlsMoveTimeNext
        optionLeft = binding.llSimpleVodOptionLeft
        optionRight = binding.llSimpleVodOptionRight
        remoteSequence = binding.clSimpleVodControlRemoteSequence
        remoteSound = binding.clSimpleVodControlRemoteSound
        llNextSequence = binding.llSimpleVodCallbackNext
        llprevSequence = binding.llSimpleVodCallbackPrev
        nextSequence = binding.ivSimpleVodCallbackNext
        prevSequence = binding.ivSimpleVodCallbackPrev
        llVolumeUp = binding.llSimpleVodCallbackVolumeUp
        llVolumeDown = binding.llSimpleVodCallbackVolumeDown
        toggleCc = binding.tvSimpleVodCc
        verticalMode = binding.tvSimpleVodVertical
        exitSimpleMode = binding.llSimpleVodEasyModeOff
        contentSeekBar = binding.seekbar
        seekBarLeft = binding.seekbackBackgroundStart
        seekBarRight = binding.seekbackBackgroundEnd
        togglePlay = binding.playPauseToggle
        togglePrevious = binding.playPreviousToggle
        toggleNext = binding.playNextToggle
        nextTime = binding.tvVodPlayerControlsMoveTimeNext
        prevTime = binding.tvVodPlayerControlsMoveTimePrev
        selectSequence = binding.tvSimpleVodSequence
        timeStart = binding.timeStart
        timeDivider = binding.timeDivider
        timeEnd = binding.timeEnd
        threeMinuteTextView = binding.threeMinutePreviewTextView
        toggleFullscreen = binding.fullscreenToggle
        header = binding.llTitleHeader
        btnCc = binding.btnCc
        headerTitle = binding.tvSimpleVodHeaderTitle
        headerLogo = binding.ivSimpleVodHeaderLogo
        headerDate = binding.tvSimpleVodHeaderDate
        headerLimitAge = binding.ivSimpleVodHeaderAge

        mNoSeriveText = binding.tvNoService
        noServiceBtn = binding.btnBack

        btnThreeMin = binding.threeMinutePreviewTextView
    }

    /**
     * Padding is in pixels, not dp, because setPadding takes raw pixels.
     */
    private fun initSeekBar() {
        // 시크바 패딩 설정: 좌우 18
        contentSeekBar.setPadding(18, 0, 18, 0)

        // 시크바 이미지 지정
        val progressDrawable = AppCompatResources.getDrawable(context, R.drawable.onair_seekbar)
        contentSeekBar.progressDrawable = progressDrawable

        // 시크바 핸들러 이미지 지정
        val thumbDrawable =
            AppCompatResources.getDrawable(context, R.drawable.onair_seekbar_progress_thumb)
        contentSeekBar.thumb = thumbDrawable
    }

    /**
     * Only the show path starts the auto-hide countdown; hiding leaves any running timer in place,
     * and it will call hideControls again harmlessly.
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
     * Posted through runOnUiThread because it can be reached from the Timer thread as well as the
     * UI thread.
     */
    override fun showControls() {
        Timber.w("showControls")
        (context as MainActivity).runOnUiThread {
            container.visibility = View.VISIBLE
        }
    }

    override fun hideControls() {
        Timber.w("hideControls")
        (context as MainActivity).runOnUiThread {
            container.visibility = View.INVISIBLE
        }
    }

    // 접근성 보정: 톡백이 켜져 있는지 체크한다.
    private fun isTalkBackOn(): Boolean {
        var isTalkBack = false
        // Treats TalkBack as on only when accessibility is enabled and touch exploration is
        // active; a missing service counts as off.
        val savedMgr = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (savedMgr != null && savedMgr.isEnabled && savedMgr.isTouchExplorationEnabled) {
            Timber.w("ceedtalkback : isTalkBack true")
            isTalkBack = true
        } else {
            Timber.w("ceedtalkback : isTalkBack false")
            isTalkBack = false
        }
        return isTalkBack
    }

    /**
     * The view model must be a VodPlayerControlsViewModel or the cast throws. The player is stored
     * first because LiveData delivers its current value as soon as an observer is added for an
     * active lifecycle, and several observers read mPlayer.
     */
    override fun bind(
        player: JWPlayer,
        viewModel: BasePlayerControlViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        bindPlayer(player)
        bindObserver(viewModel as VodPlayerControlsViewModel, lifecycleOwner)
        bindListener(viewModel)
    }

    private fun bindPlayer(player: JWPlayer) {
        mPlayer = player
    }

    /**
     * Every subscription is tied to lifecycleOwner, so updates stop when that owner is destroyed.
     */
    private fun bindObserver(
        viewModel: VodPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel.startTime.observe(lifecycleOwner, Observer {
            timeStart.text = it
        })

        viewModel.endTime.observe(lifecycleOwner, Observer {
            timeEnd.text = it
        })

        viewModel.isControllerUiVisible.observe(lifecycleOwner) {
            // A null value is ignored and leaves the current visibility unchanged.
            it ?: return@observe
            // With TalkBack on in fullscreen, the container is forced visible whatever the view
            // model says, so screen-reader users are not left without reachable controls.
            container.visibility = if (isTalkBackOn() && mPlayer.fullscreen) {
                View.VISIBLE
            } else {
                if (it) View.VISIBLE else View.INVISIBLE
            }
        }
        viewModel.isSeekbarVisible.observe(lifecycleOwner) {
            contentSeekBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.contentProgressPercentage.observe(lifecycleOwner) {
            // Throws if the view model ever posts null progress.
            contentSeekBar.progress = it!!
        }

        // Fullscreen true shows the header, side options and remote panels, and swaps the toggle
        // icon and label. Caption buttons are chosen per mode, with toggleCc in fullscreen and
        // btnCc otherwise, and each is shown only when hasCaption is currently true.
        viewModel.isFullscreen.observe(lifecycleOwner) {
            binding.fullscreenToggle.contentDescription = if (it) "세로보기" else "가로보기"
            toggleFullscreen.setImageDrawable(
                if (it) AppCompatResources.getDrawable(context, R.drawable.ico_fullscreen_not)
                else AppCompatResources.getDrawable(context, R.drawable.ico_fullscreen)
            )
            header.visibility = if (it) View.VISIBLE else View.GONE
            optionLeft.visibility = if (it) View.VISIBLE else View.GONE
            optionRight.visibility = if (it) View.VISIBLE else View.GONE
            remoteSequence.visibility = if (it) View.VISIBLE else View.GONE
            remoteSound.visibility = if (it) View.VISIBLE else View.GONE

            //가로 모드일 때
            if(it) {
                btnCc.visibility = View.GONE
                toggleCc.visibility = if (viewModel.hasCaption.value == true) View.VISIBLE else View.GONE
                threeMinuteTextView.visibility = if (useMa == "P") View.VISIBLE else View.GONE
            }
            //세로 모드일 때
            else{
                toggleCc.visibility = View.GONE
                btnCc.visibility = if (viewModel.hasCaption.value == true) View.VISIBLE else View.GONE
                threeMinuteTextView.visibility = View.GONE
            }
        }

        // Mirrors the caption-button choice made by the fullscreen observer, so the result is the
        // same whichever of hasCaption or isFullscreen changes last. Player controls are enabled
        // only when captions exist.
        viewModel.hasCaption.observe(lifecycleOwner, Observer<Boolean> { hasCaption: Boolean ->
            if (hasCaption) {
                if(viewModel.isFullscreen.value == true) {
                    // 자막 있음: 세로 버튼 비노출
                    btnCc.visibility = View.GONE
                    toggleCc.visibility = View.VISIBLE

                    mPlayer.controls = true
                } else{
                    toggleCc.visibility = View.GONE
                    // 자막 있음: 가로 버튼 비노출
                    btnCc.visibility = View.VISIBLE
                    mPlayer.controls = true

                }
            }
            // 자막 없음: 가로 버튼 비노출, 세로 버튼 비노출
            else {
                btnCc.visibility = View.GONE
                toggleCc.visibility = View.GONE
            }
        })
        // Only switches caption rendering on the player; both caption buttons then get matching
        // selected or unselected styling and a label naming the action a tap would take.
        viewModel.closedCaption.observe(lifecycleOwner) {
            mPlayer.setCaptionsRendering(it) // Toggle rendering only
            toggleCc.background = it.let { if(it) ContextCompat.getDrawable(context, R.drawable.rounded_circle_selected) else ContextCompat.getDrawable(context, R.drawable.rounded_circle) }
            toggleCc.setTextColor(it.let { if(it) ContextCompat.getColor(context, R.color.black) else ContextCompat.getColor(context, R.color.white) })
            binding.tvSimpleVodCc.contentDescription = it.let { if (it) "자막 끄기" else "자막 켜기" }
            btnCc.contentDescription = it.let { if (it) "자막 끄기" else "자막 켜기" }

            btnCc.setImageDrawable(
                it.let {
                    if(it)
                        AppCompatResources.getDrawable(context, R.drawable.ico_onair_simple_cc_on)
                    else AppCompatResources.getDrawable(context, R.drawable.ico_onair_simple_cc_off)
                }

            )
        }
        // The orientation and selectedSequence_2 subscriptions have empty bodies and change
        // nothing on screen.
        viewModel.orientation.observe(lifecycleOwner, Observer {
        })

        viewModel.isPlayToggleVisible.observe(lifecycleOwner) {
            togglePlay.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Only a true value changes the icon, to the replay graphic; a later isPlayIcon update
        // replaces it.
        viewModel.isPlayComplete.observe(lifecycleOwner) {
            if(it){
                togglePlay.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_btn_return))
            }
        }
        // True means the play icon is shown, so the label reads "재생". Each change also restarts
        // the auto-hide countdown.
        viewModel.isPlayIcon.observe(lifecycleOwner) {
            togglePlay.contentDescription = if(it) "재생" else "일시정지"
            togglePlay.setImageDrawable(AppCompatResources.getDrawable(
                context,
                if(it) R.drawable.ico_player_play else R.drawable.ico_player_pause
            ))
            updateTimer()
        }
        // Showing rewrites each label with its current text through the style helpers, which also
        // make them visible again. Hiding uses INVISIBLE so the layout keeps their space.
        viewModel.isSeekBarTimeVisible.observe(lifecycleOwner) {
            if (it) {
                // The cast requires the TextView to hold a plain String.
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

        viewModel.isFirstSequence.observe(lifecycleOwner){
            if(it) {
                prevSequence.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_simple_callback_screen_prev_sequence_disabled
                    )
                )
            }
            else{
                prevSequence.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_simple_callback_screen_prev_sequence
                    )
                )
            }
        }

        viewModel.isLastSequence.observe(lifecycleOwner){
            Timber.w("확인용 : $it")
            if(it) {
                nextSequence.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_simple_callback_screen_next_sequence_disabled
                    )
                )
            }
            else{
                nextSequence.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_simple_callback_screen_next_sequence
                    )
                )
            }
        }

        viewModel.selectedSequence_2.observe(lifecycleOwner, Observer {
        })
    }

    /**
     * Every listener reports user activity through setIsTouch; most also restart the auto-hide
     * timer.
     */
    private fun bindListener(viewModel: VodPlayerControlsViewModel) {
        contentSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Runs for every progress change, including programmatic updates from
                // contentProgressPercentage, so setIsTouch(true) is also called during normal
                // playback.
                viewModel.setIsTouch(true)
                // Nothing is seeked while the view model reports the seek bar as hidden or
                // unknown, or while the duration is null.
                if (viewModel.isSeekbarVisible.value != true) return

                val duration = viewModel.durationBySecond.value?.toDouble() ?: return
                // Treats progress as thousandths of the duration: progress 250 on a 3600-second
                // item gives 900.0 seconds.
                val position = progress / 1000.0 * duration

                // Progress 0 or 1 first resets the position to 0.0 and clears selectedSequence_2,
                // even for programmatic updates. A user drag then still seeks to the computed
                // value, for example 3.6 seconds for progress 1 of 3600.
                if (progress < 2) {
                    viewModel.setPosition(0.0)
                    viewModel.setSelectedSequence_2(false)
                }

                if (fromUser) {
                    viewModel.setPosition(position)
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })


        toggleFullscreen.setOnClickListener {
            viewModel.toggleFullscreen()
            viewModel.setIsTouch(true)
            updateTimer()


        }

        toggleNext.setOnClickListener {
            viewModel.onNextTenSec()
            viewModel.setIsTouch(true)
            updateTimer()
        }


        togglePrevious.setOnClickListener {
            viewModel.onPrevTenSec()
            viewModel.setIsTouch(true)
            updateTimer()
        }

        // Flips the current caption state; this throws if closedCaption has no value yet. toggleCc
        // below does the same for the fullscreen button.
        btnCc.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_vodcc")
            viewModel.setClosedCaption(!(viewModel.closedCaption.value!!))
            viewModel.setIsTouch(true)
            updateTimer()
        }

        // The volume buttons report a touch but do not restart the auto-hide timer.
        llVolumeUp.setOnClickListener {
            volumeUp()
            viewModel.setIsTouch(true)
        }
        llVolumeDown.setOnClickListener {
            volumeDown()
            viewModel.setIsTouch(true)
        }

        toggleCc.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_vodcc")
            viewModel.setClosedCaption(!(viewModel.closedCaption.value!!))
            viewModel.setIsTouch(true)
            updateTimer()
        }

        verticalMode.setOnClickListener {
            viewModel.toggleFullscreen()
            viewModel.setIsTouch(true)
            updateTimer()
        }

        // Opens the three-minute policy dialog on the MainActivity fragment manager, tagged
        // "ThreeMinute".
        threeMinuteTextView.setOnClickListener {
            val threeMinutePolicyDialog = ThreeMinutePolicyDialog()
            threeMinutePolicyDialog.show(
                (context as MainActivity).supportFragmentManager,
                "ThreeMinute"
            )
        }

    }

    /**
     * Lowers the music stream by one step from its current index and shows the system volume
     * panel. The logged value is the volume before the change, and the method always returns true.
     */
    fun volumeDown(): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val cur_volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC, cur_volume - 1, AudioManager.FLAG_SHOW_UI
        )
        Timber.w("미디어 볼륨 : $cur_volume")
        return true
    }

    /**
     * Raises the music stream by one step in the same way; the log again shows the level before
     * the change.
     */
    fun volumeUp(): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val cur_volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC, cur_volume + 1, AudioManager.FLAG_SHOW_UI
        )

        Timber.w("미디어 볼륨 : $cur_volume")
        return true
    }

    /**
     * Does nothing while the seek bar is not visible. Otherwise timeshift content hides the time
     * labels and other content restyles and shows them.
     */
    fun updateSeekBarUi(isTimeshift: Boolean) {
        if (contentSeekBar.visibility == View.VISIBLE) {
            Timber.i("seekBar.visibility == VISIBLE")
            // 시크바 가로 넓이와 패딩 가져오기
            val seekBarWidth = contentSeekBar.width
            val seekBarHandleWidth = contentSeekBar.paddingRight
            val seekBHalfhHandleWidth = contentSeekBar.paddingLeft

            if (isTimeshift) {
                hideSeekBarTimeText()
            } else {
                showSeekBarTimeText()
            }
        }
    }

    private fun showSeekBarTimeText() {
        setStartTimeText(timeStart, timeStart.text as String)
        setEndTimeText(timeDivider, timeDivider.context.getString(R.string.seekbar_time_divider))
        setEndTimeText(timeEnd, timeEnd.text as String)
    }

    private fun hideSeekBarTimeText() {
        timeStart.visibility = View.INVISIBLE
        timeDivider.visibility = View.INVISIBLE
        timeEnd.visibility = View.INVISIBLE
    }

    /**
     * Shared styling for the time labels; textSize is in scaled pixels. Making the view VISIBLE
     * here is what undoes hideSeekBarTimeText.
     */
    private fun setSeekBarTextStyleBase(target: TextView) {
        target.textSize = 11F
        target.textAlignment = View.TEXT_ALIGNMENT_CENTER
        target.gravity = Gravity.CENTER
        target.setPadding(0, 0, 0, 0)
        target.visibility = View.VISIBLE
    }


    /**
     * The start time is drawn in white and the divider and end time in grey, so only the current
     * position stands out.
     */
    private fun setStartTimeText(target: TextView?, text: String) {
        target?.run {
            this.text = text
            val textColor = Color.parseColor("#FFFFFF")
            this.setTextColor(textColor)
            setSeekBarTextStyleBase(this)
        }
    }

    private fun setEndTimeText(target: TextView?, text: String) {
        target?.run {
            this.text = text
            val textColor = Color.parseColor("#B4B4B4")
            this.setTextColor(textColor)
            setSeekBarTextStyleBase(this)
        }
    }

    /**
     * Converts density-independent pixels to pixels using the display density: at density 2.0, 18
     * dp becomes 36 px.
     */
    private fun dpToPx(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Uses the subtitle, or failing that the title, when there is no sequence number. Otherwise
     * the header reads "[" + number + "회] " + title, so number "12" with title "X" gives "[12회]
     * X".
     */
    fun setHeader(content : KVodReplayContentDetail?)
    {
        // headerTitle
        //그냥 있는 타이틀 사용
        if(content?.program_sequence_number.isNullOrEmpty() && !content?.program_subtitle.isNullOrEmpty()){
            headerTitle.text = content?.program_subtitle.toString()
        } else if(content?.program_sequence_number.isNullOrEmpty() && !content?.program_title.isNullOrEmpty()) {
            headerTitle.text = content?.program_title.toString()
        }
        else {
            headerTitle.text =
                "[" + content?.program_sequence_number + "회" + "] "+ content?.title
        }

        // program_planned_date must be non-null and hold at least eight characters laid out year,
        // month, day; a null content or date throws here, and shorter text makes substring throw.
        val year = content?.program_planned_date!!.substring(0,4)
        val mounth = content.program_planned_date!!.substring(4,6)
        val day = content.program_planned_date!!.substring(6,8)
        val week = GetDayOfWeek(year, mounth, day)
        // Shows the date as year.month.day, followed by the Korean weekday and "방송".
        headerDate.text = "$year" + "." + "$mounth" + "." + "$day" + " " + week + " 방송"

    }

    /**
     * Builds a Calendar for the given date and maps DAY_OF_WEEK to a one-character Korean weekday.
     * Number parsing fails on non-numeric input.
     */
    fun GetDayOfWeek(year: String, month: String, day: String): String {
        var result: String? = null
        val cal = GetCustomCalendar(year, month, day)
        val intResult = cal[Calendar.DAY_OF_WEEK]
        when (intResult) {
            Calendar.SUNDAY -> result = "일"
            Calendar.MONDAY -> result = "월"
            Calendar.TUESDAY -> result = "화"
            Calendar.WEDNESDAY -> result = "수"
            Calendar.THURSDAY -> result = "목"
            Calendar.FRIDAY -> result = "금"
            Calendar.SATURDAY -> result = "토"
        }
        return result!!
    }
    /**
     * Starts from the current time and overwrites year, month and day. The month is reduced by one
     * because Calendar months are zero-based, so "03" becomes index 2.
     */
    private fun GetCalendar(year: String, month: String, day: String): Calendar {
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = year.toInt()
        cal[Calendar.MONTH] = month.toInt() - 1
        cal[Calendar.DAY_OF_MONTH] = day.toInt()
        return cal
    }
    private fun GetCustomCalendar(year: String, month: String, day: String): Calendar {
        return GetCalendar(year, month, day)
    }

    /**
     * Shows the mobile-data alert; confirming turns captions on through the view model, and
     * cancelling only logs.
     */
    private fun getDataDialog(viewModel: VodPlayerControlsViewModel)
    {
        val dataAlertDFragment = MobileDataAlertDialog(context)
        dataAlertDFragment.show((context as MainActivity).supportFragmentManager, "SimpleModeVodPlayerFragment")
        dataAlertDFragment.setOnListener( object: MobileDataAlertDialog.SortOptionClickListener {
            override fun onOKButtonClick() {
                Timber.w("확인")
                viewModel.setClosedCaption(true)
            }

            override fun onCancelButtonClick() {
                Timber.w("취소")
            }
        })
    }

    /**
     * Korean labels for TalkBack. The dynamic labels for play, fullscreen and captions are set in
     * the observers instead.
     */
    private fun settingContentDescription()
    {
        binding.llSimpleVodCallbackNext.contentDescription = "다음 회차"
        binding.llSimpleVodCallbackPrev.contentDescription = "이전 회차"
        binding.llSimpleVodCallbackVolumeUp.contentDescription = "소리 크게"
        binding.llSimpleVodCallbackVolumeDown.contentDescription = "소리 작게"
        togglePrevious.contentDescription = "10초 전으로 이동"
        toggleNext.contentDescription = "10초 후로 이동"
        binding.tvSimpleVodCallbackSelectSequence.contentDescription = "회차 선택"
        binding.llSimpleVodEasyModeOff.contentDescription = "간편모드 나가기"

    }

    /**
     * INVISIBLE keeps the layout space of the ten-second skip buttons, so surrounding controls do
     * not shift when they are hidden or shown.
     */
    fun hideMoveTimeBtn()
    {
        toggleNext.visibility = View.INVISIBLE
        togglePrevious.visibility = View.INVISIBLE
    }
    fun showMoveTimeBtn()
    {
        toggleNext.visibility = View.VISIBLE
        togglePrevious.visibility = View.VISIBLE
    }

}
