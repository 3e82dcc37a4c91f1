/*
 * Binds a simple VOD player's on-screen controls to a VodPlayerControlsViewModel and forwards user
 * taps back to it. bind stores the player, then registers LiveData observers that restyle views,
 * and click and seek listeners that call the view model or the player. Most user actions set the
 * view model's isTouch flag and call updateTimer, which hides the control layer three seconds
 * after the last such call. Fullscreen mode switches on extra header, option and remote panels,
 * and swaps which caption control is shown.
 */
package kr.co.branetor.kplayer.simple.vod

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner

import com.jwplayer.pub.api.d

import compat.content.ColorLookup
import compat.content.DrawableLookup

import java.util.Timer
import java.util.TimerTask

import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.KBSPlusApplication
import kr.co.branetor.kplayer.common.MainActivity
import kr.co.branetor.kplayer.common.base.BasePlayerControlViewModel
import kr.co.branetor.kplayer.common.base.BasePlayerControls
import kr.co.branetor.kplayer.common.utility.Extensions
import kr.co.branetor.kplayer.common.vod.ThreeMinutePolicyDialog
import kr.co.branetor.kplayer.databinding.ViewSimpleVodPlayerControlsBinding
import kr.co.branetor.kplayer.normal.vod.VodPlayerControlsViewModel
import kr.co.branetor.utility.DatetimeUtils
import player.VideoPlayer
import res.DrawableLoader

class SimpleVodPlayerControls constructor(context: Context, attrs: AttributeSet? = null) :
    BasePlayerControls(context, attrs) {

    /**
     * Assigned only in bind. The observers and the fullscreen handlers cast it to VideoPlayer, so
     * reading it before bind throws UninitializedPropertyAccessException.
     */
    lateinit var mPlayer: d
    /**
     * The third argument attaches the inflated layout to this view, so every control exists from
     * construction on, before bind runs.
     */
    val binding = ViewSimpleVodPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the one pending auto-hide timer. updateTimer cancels it before making a new one, so
     * only the latest scheduled hide can fire.
     */
    var mTimer: Timer? = null
    /**
     * Read only by the isFullscreen observer, which compares it with "P" to show the preview
     * label. A later change has no effect until isFullscreen emits again.
     */
    var useMa = "Y"

    /**
     * bind
     *
     * @param player player
     * @param viewModel viewmodel
     * @param lifecycleOwner lifecycleOwner
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun bind(player: d, viewModel: BasePlayerControlViewModel, lifecycleOwner: LifecycleOwner) {
        // Must be set before the observers are registered. LiveData delivers its current value at
        // once to an active owner, and those callbacks already cast mPlayer.
        mPlayer = player
        // The cast throws ClassCastException if the caller passes any other
        // BasePlayerControlViewModel subtype.
        val mVM = viewModel as VodPlayerControlsViewModel
        bindObserver(mVM, lifecycleOwner)
        bindListener(mVM)
    }

    /**
     * INVISIBLE keeps the space of both skip buttons in the layout. Neighbouring views therefore
     * do not shift when the buttons are hidden and shown again.
     */
    public fun hideMoveTimeBtn() {
        binding.playNextToggle.visibility = View.INVISIBLE
        binding.playPreviousToggle.visibility = View.INVISIBLE
    }

    public fun showMoveTimeBtn() {
        binding.playNextToggle.visibility = View.VISIBLE
        binding.playPreviousToggle.visibility = View.VISIBLE
    }

    /**
     * bindObserver
     *
     * @param mVM viewmodel
     * @param lifecycleOwner lifecycleOwner
     */
    private fun bindObserver(mVM: VodPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        mVM.startTime.observe(lifecycleOwner) { value ->
            binding.timeStart.text = value
        }

        mVM.endTime.observe(lifecycleOwner) { value ->
            binding.timeEnd.text = value
        }

        // With TalkBack on in fullscreen, the visible flag is ignored and the controls stay shown,
        // so the accessibility service can still reach them.
        mVM.getIsControllerUiVisible().observe(lifecycleOwner) { visible ->
            val isTalkBackOn = Extensions.isTalkBackOn(context)
            if (isTalkBackOn && (mPlayer as VideoPlayer).playerState.fullscreen) {
                binding.layout.visibility = View.VISIBLE
            } else {
                binding.layout.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            }
        }

        mVM.isSeekbarVisible.observe(lifecycleOwner) { visible ->
            binding.seekbar.visibility = if (visible) View.VISIBLE else View.GONE
        }

        mVM.contentProgressPercentage.observe(lifecycleOwner) { value ->
            binding.seekbar.progress = value
        }

        // Each branch of the if expression sets the accessibility description as a side effect,
        // then yields the drawable for setImageDrawable.
        mVM.isFullscreen.observe(lifecycleOwner) { fullscreen ->
            binding.fullscreenToggle.setImageDrawable(
                if (fullscreen) {
                    binding.fullscreenToggle.contentDescription = "세로보기"
                    DrawableLoader.getDrawable(context, R.drawable.ico_fullscreen_not)
                } else {
                    binding.fullscreenToggle.contentDescription = "가로보기"
                    DrawableLoader.getDrawable(context, R.drawable.ico_fullscreen)
                }
            )

            // The header, option columns and remote panels exist only in fullscreen. GONE removes
            // them from the layout in the normal view.
            binding.llTitleHeader.visibility = if (fullscreen) View.VISIBLE else View.GONE
            binding.llSimpleVodOptionLeft.visibility = if (fullscreen) View.VISIBLE else View.GONE
            binding.llSimpleVodOptionRight.visibility = if (fullscreen) View.VISIBLE else View.GONE
            binding.clSimpleVodControlRemoteSequence.visibility = if (fullscreen) View.VISIBLE else View.GONE
            binding.clSimpleVodControlRemoteSound.visibility = if (fullscreen) View.VISIBLE else View.GONE
            // There are two caption controls, the text chip for fullscreen and the icon button
            // otherwise. Only the one for the current mode can be shown, and a null hasCaption
            // counts as no caption.
            if (fullscreen) {
                binding.btnCc.visibility = View.GONE
                binding.tvSimpleVodCc.visibility = if (mVM.hasCaption.value == true) View.VISIBLE else View.GONE
                binding.threeMinutePreviewTextView.visibility = if (useMa == "P") View.VISIBLE else View.GONE
            } else {
                binding.tvSimpleVodCc.visibility = View.GONE
                binding.btnCc.visibility = if (mVM.hasCaption.value == true) View.VISIBLE else View.GONE
                binding.threeMinutePreviewTextView.visibility = View.GONE
            }
        }

        // Repeats the mode-dependent choice, so the result is the same whichever of hasCaption and
        // isFullscreen emits last. Only the control for the current mode is touched.
        mVM.hasCaption.observe(lifecycleOwner) { hasCaption ->
            if (mVM.isFullscreen.value == true) {
                binding.tvSimpleVodCc.visibility = if (hasCaption) View.VISIBLE else View.GONE
            } else {
                binding.btnCc.visibility = if (hasCaption) View.VISIBLE else View.GONE
            }
        }

        // Pushes the caption state into the player first. It then styles both caption controls, so
        // they stay in step whichever one was tapped.
        mVM.isClosedCaption.observe(lifecycleOwner) { isCc ->
            (mPlayer as VideoPlayer).setCaptionsEnabled(isCc)
            if (isCc) {
                binding.tvSimpleVodCc.background = DrawableLookup.getDrawable(
                    context,
                    R.drawable.rounded_circle_selected
                )
                binding.tvSimpleVodCc.setTextColor(ColorLookup.getColor(context, R.color.black))
                binding.tvSimpleVodCc.contentDescription = "자막 끄기"
                binding.btnCc.contentDescription = "자막 끄기"
            } else {
                binding.tvSimpleVodCc.background = DrawableLookup.getDrawable(
                    context,
                    R.drawable.rounded_circle
                )
                binding.tvSimpleVodCc.setTextColor(ColorLookup.getColor(context, R.color.white))
                binding.tvSimpleVodCc.contentDescription = "자막 켜기"
                binding.btnCc.contentDescription = "자막 켜기"
            }
            binding.btnCc.setImageDrawable(
                if (isCc) {
                    DrawableLoader.getDrawable(context, R.drawable.ico_onair_simple_cc_on)
                } else {
                    DrawableLoader.getDrawable(context, R.drawable.ico_onair_simple_cc_off)
                }
            )
        }

        mVM.isPlayToggleVisible.observe(lifecycleOwner) { visible ->
            binding.playPauseToggle.visibility = if (visible) View.VISIBLE else View.GONE
        }

        // Only a true value changes the icon. A later isPlayIcon emission replaces the return icon
        // again.
        mVM.mIsPlayComplete.observe(lifecycleOwner) { isComplete ->
            if (isComplete) {
                binding.playPauseToggle.setImageDrawable(
                    DrawableLoader.getDrawable(
                        context,
                        R.drawable.ic_btn_return
                    )
                )
            }
        }

        // Every play state change restarts the auto-hide countdown through updateTimer, as a tap
        // does.
        mVM.isPlayIcon.observe(lifecycleOwner) { isPlay ->
            binding.playPauseToggle.setImageDrawable(
                if (isPlay) {
                    binding.playPauseToggle.contentDescription = "재생"
                    DrawableLoader.getDrawable(context, R.drawable.ico_player_play)
                } else {
                    binding.playPauseToggle.contentDescription = "일시정지"
                    DrawableLoader.getDrawable(context, R.drawable.ico_player_pause)
                }
            )

            updateTimer()
        }

        // When shown, all three text views are restyled and made VISIBLE by
        // setSeekBarTextStyleBase. The start time gets white text, and the divider and end time
        // get grey.
        mVM.isSeekbarTimeVisible.observe(lifecycleOwner) { visible ->
            if (visible) {
                setStartTimeText(binding.timeStart, binding.timeStart.text as String)
                setEndTimeText(binding.timeDivider, binding.timeDivider.context.getString(R.string.seekbar_time_divider))
                setEndTimeText(binding.timeEnd, binding.timeEnd.text as String)
            } else {
                binding.timeStart.visibility = View.INVISIBLE
                binding.timeDivider.visibility = View.INVISIBLE
                binding.timeEnd.visibility = View.INVISIBLE
            }
        }

        // The disabled drawable marks the first episode. This observer changes only the image, not
        // the view's click handling.
        mVM.isFirstSequence.observe(lifecycleOwner) { isFirst ->
            if (isFirst) {
                binding.ivSimpleVodCallbackPrev.setImageDrawable(
                    DrawableLookup.getDrawable(
                        context,
                        R.drawable.ic_simple_callback_screen_prev_sequence_disabled
                    )
                )
            } else {
                binding.ivSimpleVodCallbackPrev.setImageDrawable(
                    DrawableLookup.getDrawable(
                        context,
                        R.drawable.ic_simple_callback_screen_prev_sequence
                    )
                )
            }
        }

        // This mirrors the isFirstSequence observer for the next-episode icon.
        mVM.isLastSequence.observe(lifecycleOwner) { isLast ->
            if (isLast) {
                binding.ivSimpleVodCallbackNext.setImageDrawable(
                    DrawableLookup.getDrawable(
                        context,
                        R.drawable.ic_simple_callback_screen_next_sequence_disabled
                    )
                )
            } else {
                binding.ivSimpleVodCallbackNext.setImageDrawable(
                    DrawableLookup.getDrawable(
                        context,
                        R.drawable.ic_simple_callback_screen_next_sequence
                    )
                )
            }
        }
    }

    /**
     * bindListener
     *
     * @param mVM viewmodel
     */
    private fun bindListener(mVM: VodPlayerControlsViewModel) {
        // Only user drags seek. Progress set by the contentProgressPercentage observer arrives
        // with fromUser false, so it does not start a seek back into the view model.
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    mVM.seek(progress)
                    mVM.isTouch.value = true
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // Each handler gets the view model, this view and the clicked view, and ends by restarting
        // the auto-hide timer.
        binding.fullscreenToggle.setOnClickListener { toggleFullscreen(mVM, this, it) }

        binding.playNextToggle.setOnClickListener { nextTenSeconds(mVM, this, it) }

        // This runs the same steps as nextTenSeconds but inline, calling onPrevTenSec.
        binding.playPreviousToggle.setOnClickListener {
            mVM.onPrevTenSec()
            mVM.isTouch.value = true
            updateTimer()
        }

        binding.btnCc.setOnClickListener { toggleCc(mVM, this, it) }

        binding.llSimpleVodCallbackVolumeUp.setOnClickListener { volumeUp(this, mVM, it) }

        binding.llSimpleVodCallbackVolumeDown.setOnClickListener { volumeDown(this, mVM, it) }

        binding.tvSimpleVodCc.setOnClickListener { toggleCcButton(mVM, this, it) }

        binding.tvSimpleVodVertical.setOnClickListener { toggleVerticalView(mVM, this, it) }

        // Reachable only while the preview label is visible, which needs fullscreen and useMa
        // equal to "P".
        binding.threeMinutePreviewTextView.setOnClickListener { openThreeMinuteDialog(it) }
    }

    /**
     * show/hide controls
     */
    override fun toggleControls() {
        // Only the show path restarts the countdown. Hiding leaves any pending timer in place, and
        // when it fires it just sets INVISIBLE again.
        if (binding.layout.visibility == View.VISIBLE) {
            hideControls()
        } else {
            showControls()
            updateTimer()
        }
    }

    /**
     * timer update: hides the controls after 3 seconds
     */
    private fun updateTimer() {
        // Each call creates a new Timer thread after cancelling the old one. For example, taps at
        // 0 s and 2 s hide the controls at 5 s, not at 3 s.
        mTimer?.cancel()
        mTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // This runs on the Timer's background thread. That is why hideControls posts
                    // the visibility change through runOnUiThread.
                    hideControls()
                }
            }, 3000)
        }
    }

    /**
     * hide controls
     */
    override fun hideControls() {
        (context as MainActivity).runOnUiThread({ binding.layout.visibility = View.INVISIBLE; })
    }

    /**
     * show controls
     */
    override fun showControls() {
        (context as MainActivity).runOnUiThread({ binding.layout.visibility = View.VISIBLE;  })
    }

    /**
     * set header
     *
     * @param vodDetail detail
     */
    public fun setHeader(vodDetail: KVodReplayContentDetail?) {
        // Picks the title as follows. With no sequence number, the subtitle is used if present,
        // otherwise the title. Otherwise it shows "[N회] title", for example sequence "12" gives
        // "[12회] " followed by title.
        if (vodDetail?.program_sequence_number.isNullOrEmpty() && !vodDetail?.program_subtitle.isNullOrEmpty()) {
            binding.tvSimpleVodHeaderTitle.text = vodDetail?.program_subtitle.toString()
        } else if (vodDetail?.program_sequence_number.isNullOrEmpty() && !vodDetail?.program_title.isNullOrEmpty()) {
            binding.tvSimpleVodHeaderTitle.text = vodDetail?.program_title.toString()
        } else {
            binding.tvSimpleVodHeaderTitle.text = "[${vodDetail?.program_sequence_number}회] ${vodDetail?.title}"
        }
        // program_planned_date is read as yyyyMMdd, split into characters 0–4, 4–6 and 6–8. A
        // value shorter than eight characters makes substring throw
        // StringIndexOutOfBoundsException.
        val year = vodDetail?.program_planned_date!!.substring(0, 4)
        val month = vodDetail!!.program_planned_date!!.substring(4, 6)
        val day = vodDetail!!.program_planned_date!!.substring(6, 8)
        var dayOfWeek = DatetimeUtils.getDayOfWeek(year, month, day)
        // The label is built as year.month.day, then the weekday from DatetimeUtils, then a fixed
        // suffix.
        binding.tvSimpleVodHeaderDate.text = "${year}.${month}.${day} ${dayOfWeek} 방송"
    }

    /**
     * open 3min policy dialog
     *
     * @param v clicked view
     */
    private fun openThreeMinuteDialog(v: View) {
        // Each click creates and shows a new dialog instance under the tag "ThreeMinute", using
        // the host MainActivity's fragment manager.
        val mD: DialogFragment = ThreeMinutePolicyDialog()
        mD.show((this@SimpleVodPlayerControls.context as MainActivity).supportFragmentManager, "ThreeMinute")
    }

    /**
     * volumeUp
     *
     * @param v player view
     * @param m view model
     * @param btnView
     */
    private fun volumeUp(v: SimpleVodPlayerControls, m: VodPlayerControlsViewModel, btnView: View) {
        // The volume change itself is done by Extensions. This view only marks the interaction on
        // the view model.
        Extensions.volumeUp(v.context, btnView)
        m.isTouch.value = true
    }

    /**
     * volumeDown
     *
     * @param v player view
     * @param m view model
     * @param btnView
     */
    private fun volumeDown(v: SimpleVodPlayerControls, m: VodPlayerControlsViewModel, btnView: View) {
        // This is the volumeUp pattern, calling Extensions.volumeDown.
        Extensions.volumeDown(v.context, btnView)
        m.isTouch.value = true
    }

    /**
     * fullscreen toggle
     *
     * @param v player view
     * @param m view model
     * @param btnView
     */
    private fun toggleFullscreen(m: VodPlayerControlsViewModel, v: SimpleVodPlayerControls, btnView: View) {
        (m.mPlayer as VideoPlayer).setFullscreen(!(v.mPlayer as VideoPlayer).playerState.fullscreen, false)
        // The call above sets the opposite of the player's current fullscreen flag. It reads the
        // flag through this view's mPlayer but calls setFullscreen on the view model's mPlayer.
        m.isTouch.value = true
        v.updateTimer()
    }

    /**
     * click cc
     *
     * @param v player view
     * @param m view model
     * @param btnView
     */
    private fun toggleCc(m: VodPlayerControlsViewModel, v: SimpleVodPlayerControls, btnView: View) {
        KBSPlusApplication.logEvent("easy_btn_vodcc")
        // The !! throws NullPointerException if isClosedCaption has no value yet. Setting it
        // triggers the isClosedCaption observer, which enables or disables captions on the player.
        m.isClosedCaption.value = !m.isClosedCaption.value!!
        m.isTouch.value = true
        v.updateTimer()
    }

    /**
     * skip ahead ten seconds
     *
     * @param v player view
     * @param m view model
     * @param btnView
     */
    private fun nextTenSeconds(m: VodPlayerControlsViewModel, v: SimpleVodPlayerControls, btnView: View) {
        // The seek itself happens in the view model. Afterwards the countdown restarts so the
        // controls stay up after the skip.
        m.onNextTenSec()
        m.isTouch.value = true
        v.updateTimer()
    }

    /**
     * fullscreen toggle from the vertical view button
     *
     * @param v player view
     * @param m view model
     * @param btnView
     */
    private fun toggleVerticalView(m: VodPlayerControlsViewModel, v: SimpleVodPlayerControls, btnView: View) {
        (m.mPlayer as VideoPlayer).setFullscreen(!(v.mPlayer as VideoPlayer).playerState.fullscreen, false)
        // These steps match toggleFullscreen, so the vertical-view button in fullscreen leaves
        // fullscreen the same way.
        m.isTouch.value = true
        v.updateTimer()
    }

    /**
     * click cc
     *
     * @param v player view
     * @param m view model
     * @param btnView
     */
    private fun toggleCcButton(m: VodPlayerControlsViewModel, v: SimpleVodPlayerControls, btnView: View) {
        // This is identical to toggleCc, including the logged event name. The fullscreen text chip
        // and the icon button therefore flip the same state.
        KBSPlusApplication.logEvent("easy_btn_vodcc")
        m.isClosedCaption.value = !m.isClosedCaption.value!!
        m.isTouch.value = true
        v.updateTimer()
    }

    /**
     * A null view makes this a no-op. A null text clears the label.
     */
    private fun setStartTimeText(view: TextView?, t: String?) {
        view?.let {
            it.text = t
            it.setTextColor(Color.parseColor("#FFFFFF"))
            setSeekBarTextStyleBase(it)
        }
    }

    private fun setEndTimeText(view: TextView?, t: String?) {
        view?.let {
            it.text = t
            it.setTextColor(Color.parseColor("#B4B4B4"))
            setSeekBarTextStyleBase(it)
        }
    }

    /**
     * This shared styling also forces the view VISIBLE. Calling it is what reveals the time labels
     * in the isSeekbarTimeVisible observer.
     */
    private fun setSeekBarTextStyleBase(view: TextView) {
        view.textSize = 11f
        view.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
        view.gravity = Gravity.CENTER
        view.setPadding(0, 0, 0, 0)
        view.visibility = View.VISIBLE
    }

}
