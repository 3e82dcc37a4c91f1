/*
 * Builds the on-screen overlay for video-on-demand playback. It inflates its layout, caches the
 * child views in public fields, styles the seek bar and installs a touch handler that shows or
 * hides the overlay. bindViewModel must run before the controls react to state: it subscribes the
 * view to the controls view model's LiveData, attaches the button and seek bar listeners, and
 * stores the view model that showThreeMinutePreview later reads. Visibility changes are posted
 * through runOnUiThread on the hosting NormalMainActivity, and one Timer held in mTimer schedules
 * an ExitCountdownTask 3 seconds after each scheduleHideControls call. A TextToSpeech instance
 * lives only while the view is attached, and the companion object formats air dates and styles the
 * time labels under the seek bar.
 */
package app.player.controls

import android.content.Context
import android.graphics.Color
import android.speech.tts.TextToSpeech
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.mediarouter.app.MediaRouteButton

import java.util.Timer

import app.ads3.AdUtils
import app.kids.setting.ExitCountdownTask
import app.player.Player2
import app.player.core.PlayerCore
import app.player3.FunctionObserver
import app.playback.CastMediaHelper
import app.playback.ContentType
import app.playback.PlaybackSession
import app.ui.base.BaseConstraintView
import app.ui.base.BaseStateHolderFragment
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.data.newModel.KVodNonBroadcastItemX
import kr.co.branetor.kplayer.data.newModel.VodItem
import kr.co.branetor.kplayer.databinding.ViewVodPlayerControlsBinding
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerControlsViewModel

/**
 * VOD player controls view.
 *
 * Handles display and interaction with player controls such as play/pause, seek bar,
 * skip buttons, closed captions, Google Cast, lock screen, and more.
 * Also initializes TextToSpeech and auto-hides controls.
 */
class VodPlayerControlsView @JvmOverloads constructor(
    context: Context
) : BaseConstraintView(context, null) {

    /**
     * Inflating with attachToParent true adds the layout as this view's child. Property
     * initializers and init run in declaration order, so this binding exists before init copies
     * views out of it.
     */
    val binding = ViewVodPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Has no initializer, so init assigns it. onDetachedFromWindow shuts it down and nulls it, and
     * onAttachedToWindow creates a new one only when it is null, so at most one instance is held
     * at a time.
     */
    private var tts: TextToSpeech?

    lateinit var contentSeekBar: SeekBar
    /**
     * Every lateinit view reference in this group is assigned in init from the binding, so reading
     * one after construction never throws UninitializedPropertyAccessException.
     */
    lateinit var lockDisplay: ImageButton
    lateinit var toggleNext10sec: ImageButton
    lateinit var togglePrevious10sec: ImageButton
    lateinit var toggleClosedCaption: ImageButton
    lateinit var toggleGooglecast: MediaRouteButton
    lateinit var togglePlay: ImageButton
    lateinit var tooglePrevious: LinearLayout
    lateinit var togglePrevIcon: ImageView
    lateinit var toogleNext: LinearLayout
    lateinit var toggleNextIcon: ImageView
    lateinit var headerLimitAge: ImageView
    lateinit var timeStart: TextView
    lateinit var timeDivider: TextView
    lateinit var timeEnd: TextView
    lateinit var nextTime: TextView
    lateinit var prevTime: TextView
    lateinit var noServiceBtn: LinearLayout


    /**
     * While true, the touch listener and toggleControls both ignore input; only setDoubleClick
     * changes it.
     */
    private var doubleClick = false
    /**
     * Time in milliseconds of the previous touch event. It starts at 0, so the first event ever
     * seen always takes the slow path.
     */
    private var lastUpdateTime: Long = 0
    /**
     * Counts slow touch events since the last fast pair reset it to 0.
     */
    private var retryCount = 0
    var movePosition = ""
    /**
     * Shared by scheduleHideControls and showThreeMinutePreview. Each cancels the old Timer before
     * replacing it, so at most one Timer created here has pending work.
     */
    var mTimer: Timer? = null
    /**
     * Assigned only in bindViewModel, and showThreeMinutePreview reads it, so calling that method
     * first throws.
     */
    lateinit var mViewModel: VodPlayerControlsViewModel
    lateinit var mGoogleCastManager: CastMediaHelper
    var mOnControlsClickListener: OnControlsClickListener2? = null
    lateinit var mCallbackViewModel: VodPlayerCallbackScreenViewModel

    init {
        // 1. 뷰 바인딩 초기화
        contentSeekBar = binding.seekbar
        toggleGooglecast = binding.btnGooglecast
        toggleClosedCaption = binding.btnCc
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
        timeStart = binding.timeStart
        timeDivider = binding.timeDivider
        timeEnd = binding.timeEnd
        noServiceBtn = binding.btnBack

        // 2. TTS 초기화
        tts = TextToSpeech(context, TtsInitListener(this))

        // 3. SeekBar 스타일 설정
        contentSeekBar.apply {
            setPadding(18, 0, 18, 0)
            progressDrawable = AdUtils.getDrawable(context, R.drawable.item_seekbar)
            thumb = AdUtils.getDrawable(context, R.drawable.oval_ffffff_size13)
        }

        // 4. 기본 컨트롤 영역 터치 이벤트 처리
        binding.defaultContainer.setOnTouchListener { _, _ ->
            if (!doubleClick) {
                // Every touch event the container delivers runs this block, and the gap since the
                // previous event picks the branch.
                val now = System.currentTimeMillis()

                // For example, with a previous event at 1000 ms, an event at 1250 ms (gap 250)
                // toggles the overlay, while one at 1400 ms (gap 400) only counts toward
                // retryCount.
                if (now - lastUpdateTime <= 300) {
                    retryCount = 0

                    // Hides the overlay if it is showing. Otherwise it shows the overlay only when
                    // the anti-touch layer is not visible, then restarts the 3-second hide
                    // countdown.
                    if (binding.layout.isVisible) {
                        hideControls()
                    } else if (binding.clAntiTouch.visibility != View.VISIBLE) {
                        (context as NormalMainActivity).runOnUiThread {
                            binding.layout.visibility = VISIBLE
                        }
                        scheduleHideControls()
                    }
                } else if (++retryCount == 2 && binding.layout.visibility != GONE) {
                    hideControls()
                }

                // Updated on both paths, so the next gap is always measured from the latest event.
                lastUpdateTime = now
            }
            // Returning false leaves the event unconsumed, so the container's own touch handling
            // still runs.
            false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Recreates the engine only after a detach released it, so a first attach keeps the
        // instance made in init.
        if (tts == null) tts = TextToSpeech(context, TtsInitListener(this))
    }

    override fun onDetachedFromWindow() {
        // Shutting down before super releases the speech engine while the view is leaving the
        // window.
        tts?.shutdown()
        tts = null
        super.onDetachedFromWindow()
    }

    /**
     * Toggles the control overlay unless touch is blocked or a double click is in progress.
     */
    override fun toggleControls() {
        // The same gate as the touch listener: nothing happens while the anti-touch layer is
        // visible or a double click is flagged.
        if (binding.clAntiTouch.visibility != View.VISIBLE && !doubleClick) {
            if (binding.layout.isVisible) {
                hideControls()
                // Returning here keeps the show path and timer restart from running after a hide.
                return
            }
            (context as NormalMainActivity).runOnUiThread(Runnable {
                binding.layout.setVisibility(View.VISIBLE)
            })
            // Each show restarts the countdown, so the overlay stays up 3 seconds from the latest
            // toggle.
            scheduleHideControls()
        }
    }

    /**
     * Hides the core playback controls from the view.
     */
    fun hideControls() {
        (context as NormalMainActivity).runOnUiThread(
            Runnable {
                // GONE, unlike INVISIBLE, also gives up the overlay's layout space. Posting
                // through runOnUiThread lets callers on other threads, such as a Timer thread,
                // hide it.
                binding.layout.setVisibility(View.GONE)
            }
        )
    }

    /**
     * Resets time display views for seek forward and backward buttons.
     */
    fun resetMoveTimeViews() {
        nextTime.text = ""
        prevTime.text = ""
        // INVISIBLE keeps the space reserved. showMoveTimeView makes these containers visible
        // again, and showMoveTimeText refills the cleared labels.
        binding.llVodPlayerControlsMoveTimeNext.visibility = INVISIBLE
        binding.llVodPlayerControlsMoveTimePrev.visibility = INVISIBLE
        binding.clVodPlayerControlsMoveTime.visibility = INVISIBLE
    }

    /**
     * Initializes the controls view and observes all relevant state (via ViewModel).
     *
     * @param player Player2 instance.
     * @param viewModel ViewModel for controls state.
     * @param lifecycleOwner Lifecycle owner for observing.
     */
    fun bindViewModel(
        player: Player2,
        viewModel: BaseStateHolderFragment,
        lifecycleOwner: LifecycleOwner
    ) {
        // Callers must pass an object that really is a VodPlayerControlsViewModel, or this cast
        // throws ClassCastException.
        val controlsViewModel = viewModel as VodPlayerControlsViewModel
        mViewModel = controlsViewModel

        // 1. 모든 LiveData 구독 연결
        with(controlsViewModel) {
            // Each observer is tied to lifecycleOwner, so LiveData delivers values only while it
            // is active and drops the observer when it is destroyed. Across these fifteen
            // ControlsObserver calls each integer from 0 to 14 appears once.
            showCastButton.observe(lifecycleOwner, FunctionObserver(7, ControlsObserver(this@VodPlayerControlsView, 9)))
            showFullscreenButton.observe(lifecycleOwner, FunctionObserver(7, ControlsObserver(this@VodPlayerControlsView, 0)))
            showControlsOverlay.observe(lifecycleOwner, FunctionObserver(7, ControlsObserver(this@VodPlayerControlsView, 1)))
            showSubtitleButton.observe(lifecycleOwner, FunctionObserver(7, ControlsObserver(this@VodPlayerControlsView, 2)))

            currentTimeText.observe(lifecycleOwner, FunctionObserver(7, ControlsObserver(this@VodPlayerControlsView, 3)))
            totalTimeText.observe(lifecycleOwner, FunctionObserver(7, ControlsObserver(this@VodPlayerControlsView, 4)))
            currentSecond.observe(lifecycleOwner, FunctionObserver(7, ControlsObserver(this@VodPlayerControlsView, 5)))
            showSkipButton.observe(lifecycleOwner, FunctionObserver(7, ControlsObserver(this@VodPlayerControlsView, 6)))
            progressPercent.observe(lifecycleOwner, FunctionObserver(7, ControlsObserver(this@VodPlayerControlsView, 7)))

            isFullscreen.observe(lifecycleOwner, FunctionObserver(7, ControlsObserver(this@VodPlayerControlsView, 8)))
            fullscreenMode.observe(lifecycleOwner, FunctionObserver(7, ControlsObserver(this@VodPlayerControlsView, 10)))

            showPlayButton.observe(lifecycleOwner, FunctionObserver(7, ControlsObserver(this@VodPlayerControlsView, 11)))
            isStopped.observe(lifecycleOwner, FunctionObserver(7, ControlsObserver(this@VodPlayerControlsView, 12)))
            showPauseButton.observe(lifecycleOwner, FunctionObserver(7, ControlsObserver(this@VodPlayerControlsView, 13)))

            controlsVisible.observe(lifecycleOwner, FunctionObserver(7, ControlsObserver(this@VodPlayerControlsView, 14)))
            // These two subscriptions use ModelObserver, which also receives the view model
            // itself.
            showMuteButton.observe(lifecycleOwner, FunctionObserver(7, ModelObserver(this@VodPlayerControlsView, controlsViewModel, 0)))
            isLoading.observe(lifecycleOwner, FunctionObserver(7, ModelObserver(this@VodPlayerControlsView, controlsViewModel, 1)))
        }

        // 2. 버튼 클릭 리스너 연결
        toggleNext10sec.setOnClickListener(SkipClickListener(3))
        // These listeners are installed only here, so until bindViewModel runs, the skip, seek,
        // fullscreen, caption, DVS, preview and lock controls have no click handling from this
        // class.
        togglePrevious10sec.setOnClickListener(SkipClickListener(4))

        contentSeekBar.setOnSeekBarChangeListener(SeekBarListener(controlsViewModel, 0))
        binding.fullscreenToggle.setOnClickListener(ViewClickListener(this, 0))
        toggleClosedCaption.setOnClickListener(CacheProvider(controlsViewModel, 0))
        binding.btnDvs.setOnClickListener(CacheProvider(controlsViewModel, 1))
        binding.threeMinutePreviewTextView.setOnClickListener(ViewClickListener(this, 1))
        lockDisplay.setOnClickListener(CacheProvider(controlsViewModel, 2))
    }

    /**
     * 3분 미리보기 UI를 표시하고 필요한 기타 상태를 갱신합니다.
     */
    fun showThreeMinutePreview() {
        // Swaps the regular controls container for the preview container; showFullControls swaps
        // them back.
        binding.clVodPlayerControls.visibility = GONE
        binding.clThreeMin.visibility = VISIBLE

        // The nullable cast yields null when there is no cast player, and the == true check below
        // then takes the non-casting branch.
        val isCasting = (PlaybackSession.castPlayer as PlayerCore?)?.playerState?.isCast

        binding.apply {
            if (isCasting == true) {
                threeMinutePreviewTextView.visibility = VISIBLE
                btnDropdown.visibility = VISIBLE
                llTitleHeader.visibility = VISIBLE
                toggleGooglecast.visibility = VISIBLE
            } else {
                threeMinutePreviewTextView.visibility = GONE
                btnDropdown.visibility = GONE
                llTitleHeader.visibility = GONE
                toggleGooglecast.visibility = GONE
            }
        }

        // A null or true value skips this block entirely.
        if (mViewModel.isSeeking.value == false) {
            (context as NormalMainActivity).runOnUiThread(Runnable{
                binding.layout.setVisibility(View.VISIBLE)
            })
            mTimer?.cancel()
            // The new Timer has no task scheduled, so any pending hide is dropped and the overlay
            // stays up until something calls scheduleHideControls again.
            mTimer = Timer()
            mViewModel.isSeeking.i(true)
        }
    }

    /**
     * 텍스트 뷰의 공통 스타일을 적용합니다.
     */
    private fun setSeekBarTextStyleBase(textView: TextView) {
        // Besides styling, this forces the view VISIBLE, which undoes the INVISIBLE set by
        // updateTimeViews with enable false.
        textView.apply {
            textSize = 11f
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            gravity = Gravity.CENTER
            setPadding(0, 0, 0, 0)
            visibility = View.VISIBLE
        }
    }

    companion object {

        /**
         * yyyyMMdd 형식의 날짜를 방송일 표시 문자열로 변환합니다. 실패 시 빈 문자열을 반환합니다.
         */
        @JvmStatic
        fun formatAirDate(programPlannedDate: String): String {
            // Expects an 8-character yyyyMMdd string. Shorter input makes substring throw, and the
            // catch returns an empty string. Characters past the eighth are ignored, and
            // exceptions from the day-of-week lookup are also caught.
            return try {
                val year = programPlannedDate.substring(0, 4)
                val month = programPlannedDate.substring(4, 6)
                val day = programPlannedDate.substring(6, 8)
                val dayOfWeek = KBSPlusUtil.getDayOfWeek(year, month, day)
                "$year.$month.$day $dayOfWeek 방송"
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * 시간 관련 텍스트 뷰들을 설정하고, enable 이 false 이면 숨김 처리합니다.
         */
        @JvmStatic
        fun updateTimeViews(controlsView: VodPlayerControlsView, enable: Boolean) {
            // The start label is white, while the divider and end labels are gray. The shared
            // style base also makes all three visible again.
            if (enable) {
                controlsView.timeStart.apply {
                    text = text as String
                    setTextColor(Color.parseColor("#FFFFFF"))
                    controlsView.setSeekBarTextStyleBase(this)
                }

                controlsView.timeDivider.apply {
                    text = context.getString(R.string.seekbar_time_divider)
                    setTextColor(Color.parseColor("#B4B4B4"))
                    controlsView.setSeekBarTextStyleBase(this)
                }

                controlsView.timeEnd.apply {
                    text = text as String
                    setTextColor(Color.parseColor("#B4B4B4"))
                    controlsView.setSeekBarTextStyleBase(this)
                }
            } else {
                // INVISIBLE keeps the labels' space, so the surrounding layout does not shift
                // while they are hidden.
                controlsView.timeStart.visibility = View.INVISIBLE
                controlsView.timeDivider.visibility = View.INVISIBLE
                controlsView.timeEnd.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Shows the full playback controls (seeker, play/pause, closed caption, google cast, etc.).
     */
    fun showFullControls() {
        // Any exception, such as the PlayerCore cast failing, is swallowed and leaves whatever
        // visibilities were already applied.
        try {
            binding.apply {
                clVodPlayerControls.visibility = View.VISIBLE
                clThreeMin.visibility = View.GONE

                threeMinutePreviewTextView.visibility = View.VISIBLE
                btnDropdown.visibility = View.VISIBLE
                toggleGooglecast.visibility = View.VISIBLE

                val castPlayer = PlaybackSession.castPlayer
                // The title header is shown only when a cast player exists and its state reports
                // casting.
                if (castPlayer != null && (castPlayer as PlayerCore).playerState.isCast) {
                    llTitleHeader.visibility = VISIBLE
                } else {
                    llTitleHeader.visibility = GONE
                }
            }


        } catch (e: Exception) {
        }
    }

    /**
     * Displays time shift feedback overlay on screen.
     *
     * @param value Amount of time shift (in 10-second units).
     * @param position Direction ("left" or "right").
     */
    fun showMoveTimeText(value: Int, position: String) {
        // The value is multiplied by 10 and given the 초 suffix, so value 3 gives "30초". Any
        // position other than "right" or "left" changes nothing. This only sets text;
        // showMoveTimeView controls visibility.
        when {
            "right".equals(position) -> nextTime.text = (value * 10).toString() + "초"
            "left".equals(position) -> prevTime.text = (value * 10).toString() + "초"
        }
    }

    fun setDoubleClick(doubleClick: Boolean) {
        // Set by callers to suppress the touch listener and toggleControls while a double-click
        // gesture is in progress.
        this.doubleClick = doubleClick
    }

    /**
     * Sets the CastMediaHelper used for managing Google Cast integration.
     *
     * @param googleCastManager CastMediaHelper instance.
     */
    fun setGoogleCastManager(googleCastManager: CastMediaHelper) {
        mGoogleCastManager = googleCastManager
    }

    /**
     * Sets the listener for handling UI control callbacks.
     *
     * @param listener OnControlsClickListener2 instance.
     */
    fun setOnControlsClickListener(listener: OnControlsClickListener2?) {
        mOnControlsClickListener = listener
    }

    /**
     * Shows the time-movement UI overlay (left or right).
     *
     * @param position Direction ("left" or "right").
     */
    fun showMoveTimeView(position: String) {
        when {
            "right".equals(position) -> binding.llVodPlayerControlsMoveTimeNext.visibility = View.VISIBLE
            "left".equals(position) -> binding.llVodPlayerControlsMoveTimePrev.visibility = View.VISIBLE
        }
        // The outer container is shown even for an unrecognised position, in which case neither
        // inner row becomes visible.
        binding.clVodPlayerControlsMoveTime.visibility = View.VISIBLE
    }

    /**
     * Hides the playback controls automatically after a delay.
     */
    fun scheduleHideControls() {
        // Cancelling drops any task still pending on the old Timer, so repeated calls restart the
        // 3000 ms countdown instead of stacking tasks.
        mTimer?.cancel()
        mTimer = Timer().apply {
            schedule(ExitCountdownTask(this@VodPlayerControlsView, 1), 3000L)
        }
    }

    /**
     * Sets the player title and broadcast date based on the given VOD item.
     *
     * @param contentDetail VOD item containing title and program info.
     */
    fun setUiTitle(contentDetail: VodItem) {
        // For ContentType.PRIME sessions neither the title nor the date is touched, so the
        // previous text stays.
        if (PlaybackSession.playerState != ContentType.PRIME) {
            // A null or empty date leaves the previous tvPlayerDate text in place instead of
            // clearing it.
            if (!(contentDetail.programPlannedDate.isNullOrEmpty())) {
                binding.tvPlayerDate.text = formatAirDate(contentDetail.programPlannedDate!!)
            }

            // With sequence number 12 the title reads "[12회]" followed by the item title. Without
            // one, the program title is shown instead.
            binding.tvPlayerTitle.text =
                if (contentDetail.programSequenceNumber.isNullOrEmpty()) {
                    contentDetail.programTitle.toString()
                } else {
                    "[" + contentDetail.programSequenceNumber + "회]" + contentDetail.title
                }
        }

    }

    /**
     * Sets the player title and broadcast date from a non-broadcast VOD item.
     *
     * @param contentDetail Non-broadcast VOD item.
     */
    fun setUiTitle(contentDetail: KVodNonBroadcastItemX) {
        // Unlike the VodItem overload, this one has no PRIME check and always overwrites the
        // title.
        binding.tvPlayerTitle.text = contentDetail.title

        if (!(contentDetail.programDate.isNullOrEmpty())) {
            binding.tvPlayerDate.text = formatAirDate(contentDetail.programDate!!)
        }
    }

}
