/*
 * Custom view that inflates the kids-mode VOD control layout and drives it from a view model and a
 * JWPlayer. Construction caches the child views, restyles the seek bar and sets starting
 * accessibility labels. bind() then stores the player, subscribes to the view model's LiveData and
 * installs the listeners, so taps and caption changes only take effect after bind. Visibility of
 * the container and the optional callback screen is written by several observers that share the
 * isLockDisPlay flag, so whichever observer fires last decides what is shown. setHeader fills the
 * title row from a content detail and does not depend on bind.
 */
package kr.co.branetor.kplayer.presentation.player.vod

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
import com.jwplayer.pub.api.JWPlayer

import java.util.Calendar

import kr.co.branetor.domain.model.response.mfapi.vod.KKidsVodReplayContentDetail
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewKidsVodPlayerControlsBinding
import kr.co.branetor.kplayer.presentation.player.base.BasePlayerControls
import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel
import kr.co.branetor.kplayer.viewmodel.KidsVodPlayerControlsViewModel


class KidsModeVodPlayerControls(
    context: Context, attrs: AttributeSet? = null
) : BasePlayerControls(context, attrs) {

    /**
     * Attaching to this view makes the layout's children part of the control at construction, so
     * initView in init can read them through the binding.
     */
    private val binding = ViewKidsVodPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)

    //header
    lateinit var container: ConstraintLayout
    lateinit var mDefaultContainer: ConstraintLayout
    lateinit var mAdContainer: ConstraintLayout
    lateinit var mHeaderContainer: LinearLayout
    lateinit var headerTitle: TextView
    lateinit var headerDate: TextView
    lateinit var headerLogo: ImageView

    //ad
    lateinit var mAdCount: TextView
    lateinit var mAdSkip: TextView
    lateinit var mAdUrl: LinearLayout
    lateinit var btnAdSkip: LinearLayout

    //footer
    lateinit var contentSeekBar: SeekBar
    lateinit var togglePlay: ImageButton
    lateinit var btnSettingCc: ImageButton
    lateinit var btnExit : ImageButton
    lateinit var btnKidsModeOff : ImageButton
    lateinit var timeStart : TextView
    lateinit var timeEnd : TextView
    lateinit var timeDivider : TextView
    lateinit var lockDisplay : ImageButton
    lateinit var titleHeader : LinearLayout

    lateinit var ageLogo : ImageView
    lateinit var clNoService : ConstraintLayout
    lateinit var mNoSeriveText : TextView
    lateinit var noServiceBtn : AppCompatButton

    lateinit var mViewModel : KidsVodPlayerControlsViewModel

    /**
     * Mirrors the view model's isLockDisplay value; showControls and the controller-visible and
     * ad-break observers read it so they never show the callback screen while the display is
     * locked.
     */
    private var isLockDisPlay = false

    /**
     * Optional; every write to it is null-guarded, so the control works without a callback screen.
     */
    var mKidsModeVodCallbackScreen: KidsModeVodCallbackScreen? = null

    lateinit var mPlayer: JWPlayer

    /**
     * Property initializers run in declaration order, so binding is ready here; initView must run
     * first because the other two calls read the lateinit fields it assigns.
     */
    init {
        initView()
        initSeekBar()
        settingContentDescription()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(player: JWPlayer, viewModel: BasePlayerControlViewModel, lifecycleOwner: LifecycleOwner) {
        bindPlayer(player)

        val model = viewModel as KidsVodPlayerControlsViewModel
        bindObserver(model, lifecycleOwner)
        bindListener(model)
    }

    /**
     * The container is always shown, but the callback screen only while the display is unlocked.
     */
    override fun showControls() {
        container.visibility = VISIBLE
        if (!isLockDisPlay) {
            mKidsModeVodCallbackScreen?.let {
                it.visibility = VISIBLE
            }
        }
    }

    /**
     * INVISIBLE keeps the container's layout space, while the callback screen is removed with
     * GONE.
     */
    override fun hideControls() {
        container.visibility = INVISIBLE
        mKidsModeVodCallbackScreen?.let {
            it.visibility = GONE
        }
    }

    /**
     * A single shared Runnable instance is needed so that removeCallbacks can cancel the auto-hide
     * that is already pending.
     */
    private val hideTask = Runnable { hideControls() }

    /**
     * Showing restarts a 3 s auto-hide: if shown at 0 s, hidden at 1 s and shown again at 2 s, the
     * first task is removed and the controls hide at 5 s rather than 3 s. With no handler, because
     * the view is detached, nothing is posted and the controls stay up.
     */
    override fun toggleControls() {
        if (container.visibility == VISIBLE) {
            hideControls()
        } else {
            showControls()
            binding.root.handler?.removeCallbacks(hideTask)
            binding.root.handler?.postDelayed(hideTask, 3000L)
        }
    }

    private fun bindPlayer(player: JWPlayer) {
        mPlayer = player
    }

    /**
     * The closedCaption observer calls mPlayer, so bindPlayer has to run before this method.
     */
    private fun bindObserver(model: KidsVodPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        mViewModel = model
        model.startTime.observe(lifecycleOwner) {
            timeStart.text = it
        }
        model.endTime.observe(lifecycleOwner) {
            timeEnd.text = it
        }
        model.hasCaption.observe(lifecycleOwner) {
            if(it)
                btnSettingCc.visibility = VISIBLE
            else
                btnSettingCc.visibility = GONE
        }
        // Null values are ignored; on a non-null value the container follows it, and the callback
        // screen also stays hidden while the display is locked.
        model.isControllerUiVisible.observe(lifecycleOwner) {
            it?.let {
                container.visibility = if (it) VISIBLE else INVISIBLE
                mKidsModeVodCallbackScreen?.let { callback ->
                    callback.visibility = if(it && !isLockDisPlay) VISIBLE else GONE
                }
            }
        }
        model.isSeekbarVisible.observe(lifecycleOwner) {
            contentSeekBar.visibility = if (it) VISIBLE else GONE
        }
        model.contentProgressPercentage.observe(lifecycleOwner) {
            contentSeekBar.progress = it
        }
        model.isFullscreen.observe(lifecycleOwner) {

        }
        model.isPlayToggleVisible.observe(lifecycleOwner) {
            togglePlay.visibility = if (it) VISIBLE else GONE
        }
        // True means the play icon is shown, and its label names the action a tap would take.
        model.isPlayIcon.observe(lifecycleOwner) {
            if (it) {
                togglePlay.contentDescription = "재생하기"
                togglePlay.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_new_play))
            }
            else {
                togglePlay.contentDescription = "정지하기"
                togglePlay.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ico_new_pause))
            }
        }
        // Re-applies the current texts with their styles: start in white, divider and end in grey.
        // The style helper also makes each view visible again.
        model.isSeekBarTimeVisible.observe(lifecycleOwner) {
            if (it) {
                setStartTimeText(timeStart, timeStart.text as String)
                setEndTimeText(timeDivider, timeDivider.context.getString(R.string.seekbar_time_divider))
                setEndTimeText(timeEnd, timeEnd.text as String)
            } else {
                timeStart.visibility = INVISIBLE
                timeDivider.visibility = INVISIBLE
                timeEnd.visibility = INVISIBLE
            }
        }
        // Locking hides every control except the lock button itself, so unlocking stays reachable.
        // On unlock the caption button comes back only when hasCaption is true, so content without
        // captions does not regain it.
        model.isLockDisplay.observe(lifecycleOwner) {
            isLockDisPlay = it
            if(isLockDisPlay) {
                mKidsModeVodCallbackScreen?.let { callback ->
                    callback.visibility = GONE
                }
                contentSeekBar.visibility = GONE
                mHeaderContainer.visibility = GONE
                togglePlay.visibility = GONE
                btnExit.visibility = GONE
                btnSettingCc.visibility = GONE
                btnKidsModeOff.visibility = GONE
                timeStart.visibility = GONE
                timeEnd.visibility = GONE
                timeDivider.visibility = GONE
                lockDisplay.contentDescription = "화면잠금 해제"
                binding.lockDisplay.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_callback_screen_button_lock_display))
            }
            else {
                mKidsModeVodCallbackScreen?.let { callback ->
                    callback.visibility = VISIBLE
                }
                contentSeekBar.visibility = VISIBLE
                mHeaderContainer.visibility = VISIBLE
                togglePlay.visibility = VISIBLE
                btnExit.visibility = VISIBLE
                btnKidsModeOff.visibility = VISIBLE
                if(model.hasCaption.value == true) btnSettingCc.visibility = VISIBLE
                timeStart.visibility = VISIBLE
                timeEnd.visibility = VISIBLE
                timeDivider.visibility = VISIBLE
                lockDisplay.contentDescription = "화면잠금"
                binding.lockDisplay.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_callback_screen_button_unlock_display))
            }
        }

        // While an ad break is active, the controls and the callback screen are hidden. When it
        // ends, both are shown again, the callback screen only while the display is unlocked.
        model.isAdBreak.observe(lifecycleOwner) {
            container.visibility = if (it) INVISIBLE else VISIBLE
            mKidsModeVodCallbackScreen?.let { callback ->
                callback.visibility = if(it || isLockDisPlay) GONE else VISIBLE
            }
        }
        // Pushes the caption state into the player's rendering. The label and icon then describe
        // what the next tap will do.
        model.closedCaption.observe(lifecycleOwner) {
           mPlayer.setCaptionsRendering(it)
            if (it) {
                btnSettingCc.contentDescription = "자막 끄기"
                btnSettingCc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_cc_on))
            }
            else {
                btnSettingCc.contentDescription = "자막 켜기"
                btnSettingCc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_cc_off))
            }
        }
    }

    private fun bindListener(viewModel: KidsVodPlayerControlsViewModel) {
        // setIsTouch runs on every progress change, but seek runs only for user drags, so progress
        // set by the contentProgressPercentage observer does not feed back into a seek.
        contentSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mViewModel.setIsTouch(true)
                if (fromUser) viewModel.seek(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        togglePlay.setOnClickListener {
            viewModel.togglePlay()
            mViewModel.setIsTouch(true)
        }

        // A null caption state counts as off, so the first tap turns captions on.
        btnSettingCc.setOnClickListener {
            mViewModel.setIsTouch(true)
            KBSPlusApplication.logEvent("kids_btn_vodcc")

            if (viewModel.closedCaption.value == true) { viewModel.setClosedCaption(false)
            } else { viewModel.setClosedCaption(true)}
        }

        // The click is consumed without further action
        btnKidsModeOff.setOnClickListener { }

        // A null lock state counts as unlocked, so the first tap locks the display.
        lockDisplay.setOnClickListener {
            mViewModel.setIsTouch(true)
            KBSPlusApplication.logEvent("kids_btn_screenlock")
            viewModel.setIsLockDisplay(viewModel.isLockDisplay.value != true)
        }
        // Acts only while the skip label is visible. It skips the ad, swaps the skip label for a
        // count reset to "15" and marks an ad break, so the isAdBreak observer hides the controls.
        btnAdSkip.setOnClickListener {
            mViewModel.setIsTouch(true)
            if(mAdSkip.visibility == VISIBLE) {
                viewModel.skipAd()
                mAdCount.text = "15"
                mAdCount.visibility = VISIBLE
                mAdSkip.visibility = GONE
                viewModel.setIsAdBreak(true)
            }
        }
    }

    /**
     * mHeaderContainer and titleHeader both point to the same llTitleHeader view.
     */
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
        titleHeader = binding.llTitleHeader
        lockDisplay = binding.lockDisplay

        ageLogo = binding.ivKidsProgramDescriptionGrade

        mNoSeriveText = binding.tvNoService
        noServiceBtn = binding.btnBack
        clNoService = binding.clNoService
    }

    /**
     * programPlannedDate is split into 4, 2 and 2 characters and shown as year.month.day followed
     * by a one-letter weekday. A null detail or date leaves the date text empty.
     */
    fun setHeader(detail: KKidsVodReplayContentDetail?){
        headerTitle.text = detail?.programSubtitle
        headerDate.text = ""
        val year = detail?.programPlannedDate?.substring(0,4) ?: ""
        val month = detail?.programPlannedDate?.substring(4,6) ?: ""
        val day = detail?.programPlannedDate?.substring(6,8) ?: ""
        if(year != "" && month != "" && day != ""){
            val dayOfWeek = getDayOfWeek(year,month,day)
            headerDate.text = "$year.$month.$day $dayOfWeek"
        }

        // Each known grade code loads its badge and yields a spoken label for the header
        // description. Any other code, or a null one, hides the badge and gives an empty label.
        val grade = when (detail?.deliberationGradeCode) {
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

        // The header is read aloud as one item made of the title, channel, grade label and the raw
        // planned date string.
        val title = detail?.programTitle ?: ""
        val channelCode = detail?.channelCodeName ?: ""
        val date = detail?.programPlannedDate ?: ""
        // A missing field is read as an empty string, not as the text "null".
        mHeaderContainer.contentDescription = "$title $channelCode $grade $date"
    }

    /**
     * Shared styling for the elapsed-time text in white; a null view is skipped.
     */
    private fun setStartTimeText(tv: TextView?, str: String?){
        tv?.let {
            it.text = str
            it.setTextColor(Color.parseColor("#FFFFFF"))
            setSeekBarTextStyleBase(it)
        }
    }

    /**
     * Used for both the divider and the total time, which are drawn in grey.
     */
    private fun setEndTimeText(tv: TextView?, str: String?){
        tv?.let {
            it.text = str
            it.setTextColor(Color.parseColor("#B4B4B4"))
            setSeekBarTextStyleBase(it)
        }
    }

    /**
     * Ends by setting the view to VISIBLE, which undoes the INVISIBLE set when the times are
     * hidden.
     */
    private fun setSeekBarTextStyleBase(textView: TextView) {
        textView.textSize = 11f
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textView.gravity = Gravity.CENTER
        textView.setPadding(0, 0, 0, 0)
        textView.visibility = View.VISIBLE
    }

    /**
     * Replaces the default track and thumb with drawables from the app's resources and removes the
     * seek bar's padding.
     */
    private fun initSeekBar() {
        contentSeekBar.setPadding(0, 0, 0, 0)
        val progressDrawable = AppCompatResources.getDrawable(context, R.drawable.onair_seekbar)
        contentSeekBar.progressDrawable = progressDrawable
        val thumb = AppCompatResources.getDrawable(context, R.drawable.onair_seekbar_progress_thumb)
        contentSeekBar.thumb = thumb
    }

    /**
     * Starts from the current instant and overwrites only the date fields. Calendar months are
     * zero-based, so "01" becomes 0. Non-numeric parts throw NumberFormatException.
     */
    private fun getCalendar(year: String, month: String, day: String): Calendar {
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year.toInt())
        calendar.set(Calendar.MONTH, month.toInt() - 1)
        calendar.set(Calendar.DAY_OF_MONTH, day.toInt())
        return calendar
    }

    /**
     * Adds nothing of its own and returns getCalendar's result unchanged.
     */
    private fun getCustomCalendar(year: String, month: String, day: String): Calendar {
        return getCalendar(year, month, day)
    }

    /**
     * DAY_OF_WEEK is always one of the seven constants listed, so the else branch is never taken
     * and the non-null assertion holds.
     */
    private fun getDayOfWeek(year: String, month: String, day: String): String {
        val calendar: Calendar = getCustomCalendar(year, month, day)
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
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
     * These are starting labels only: the toggle begins labeled as pause, and the isPlayIcon
     * observer later overwrites that label.
     */
    private fun settingContentDescription(){
        togglePlay.contentDescription = "정지하기"
        btnKidsModeOff.contentDescription = "키즈 모드 종료"
        btnExit.contentDescription = "플레이어 종료"
    }
}
