/*
 * Draws the kids-mode VOD overlay on top of a JWPlayer and keeps it in step with a
 * KidsVodPlayerControlsViewModel. The constructor inflates the layout, copies its views into
 * fields, styles the seek bar and sets the first accessibility labels. bind must then be called
 * once to store the player, observe the view model's LiveData and attach the click and seek
 * listeners. Observers turn view-model state into visibility, icons and labels, and listeners send
 * user actions back to the view model, while a local flag mirrors the lock state. An optional
 * callback screen is shown or hidden alongside the controls, and setHeader fills the title, date
 * and grade header from a content detail.
 */
package kr.co.branetor.kplayer.presentation.widget.player.vod

import android.content.Context
import android.content.res.Configuration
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
import kr.co.branetor.kplayer.presentation.widget.player.base.BasePlayerControls
import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel
import kr.co.branetor.kplayer.viewmodel.KidsVodPlayerControlsViewModel

import timber.log.Timber

/**
 * Extends BasePlayerControls and overrides toggleControls, showControls, hideControls and bind.
 */
class KidsModeVodPlayerControls constructor(context: Context, attrs: AttributeSet? = null) :
    BasePlayerControls(context, attrs) {

    /**
     * Inflated and attached to this view as a property initializer, which runs before the init
     * block, so initView can already read its views.
     */
    private val binding: ViewKidsVodPlayerControlsBinding = ViewKidsVodPlayerControlsBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Every lateinit view field below is assigned in initView from the binding, and reading one
     * earlier throws. mHeaderContainer and titleHeader both point to the same header view.
     */
    lateinit var container: ConstraintLayout
    lateinit var mDefaultContainer: ConstraintLayout
    lateinit var mAdContainer: ConstraintLayout
    lateinit var mHeaderContainer: LinearLayout
    lateinit var headerTitle: TextView
    lateinit var headerDate: TextView
    lateinit var headerLogo: ImageView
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
    lateinit var titleHeader: LinearLayout
    lateinit var lockDisplay: ImageButton
    lateinit var ageLogo : ImageView

    lateinit var mNoSeriveText : TextView
    lateinit var noServiceBtn : AppCompatButton
    lateinit var clNoService : ConstraintLayout

    /**
     * Copy of the view model's lock state, updated by the isLockDisplay observer; while it is
     * true, showControls, the controller-visibility observer and the ad-break observer keep the
     * callback screen gone.
     */
    private var isLockDisPlay = false
    /**
     * Both are set during bind. mViewModel is the same object that bindListener receives, so the
     * listeners' calls on mViewModel and on viewModel reach one instance.
     */
    lateinit var  mPlayer: JWPlayer
    lateinit var  mViewModel: KidsVodPlayerControlsViewModel

    /**
     * Optional companion screen; every call on it goes through ?., so with none attached only this
     * view's own container changes.
     */
    var mKidsModeVodCallbackScreen : KidsModeVodCallbackScreen? = null

    /**
     * initView must run first because the other two steps touch the lateinit views it assigns.
     */
    init {
        initView()
        initSeekBar()
        settingContentDescription()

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
        titleHeader = binding.llTitleHeader
        lockDisplay = binding.lockDisplay
        ageLogo = binding.ivKidsProgramDescriptionGrade
        mNoSeriveText = binding.tvNoService
        noServiceBtn = binding.btnBack
        clNoService = binding.clNoService
    }

    /**
     * Posted by toggleControls to hide the controls after a delay; it is kept in a field so the
     * same instance can be removed before it is posted again.
     */
    private val hideTask = Runnable { hideControls() }

    /**
     * The container's visibility decides the direction: a visible overlay is hidden at once, and
     * an invisible or gone one is shown and then scheduled to hide.
     */
    override fun toggleControls() {
        if (container.visibility == View.VISIBLE) {
            hideControls()
        } else {
            showControls()
            // The handler is null while the view is detached, and then no auto-hide is scheduled.
            // Each show posts a 3000 ms hide after removing the one an earlier show queued.
            binding.root.handler?.removeCallbacks(hideTask)
            binding.root.handler?.postDelayed(hideTask, 3000)
        }
    }

    private fun initSeekBar() {
        // Zero padding lets the track and its progress drawable run to the view's edges.
        contentSeekBar.setPadding(0, 0, 0, 0)

        val drawable = AppCompatResources.getDrawable(context, R.drawable.onair_seekbar)
        contentSeekBar.progressDrawable = drawable

        val thumbDrawable =
                AppCompatResources.getDrawable(context, R.drawable.onair_seekbar_progress_thumb)
        contentSeekBar.thumb = thumbDrawable
    }

    override fun showControls() {
        Timber.w("showControls")

        // The container becomes visible even while locked; only the callback screen follows the
        // lock flag.
        container.visibility = View.VISIBLE
        if(!isLockDisPlay) {
            mKidsModeVodCallbackScreen?.setVisibility(View.VISIBLE)
        }
    }

    override fun hideControls() {
        Timber.w("hideControls")
        // INVISIBLE rather than GONE keeps the container's space in the layout, and the callback
        // screen is removed whatever the lock state.
        container.visibility = View.INVISIBLE
        mKidsModeVodCallbackScreen?.setVisibility(View.GONE)
    }

    override fun bind(
        player: JWPlayer,
        viewModel: BasePlayerControlViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        // The player is stored before the observers are registered, because the closedCaption
        // observer calls mPlayer and LiveData can deliver its current value as soon as observe
        // runs on an active owner.
        bindPlayer(player)
        // Throws ClassCastException for any other view model type; after it the parameter is
        // smart-cast for the two calls below.
        viewModel as KidsVodPlayerControlsViewModel
        bindObserver(viewModel, lifecycleOwner)
        bindListener(viewModel)
    }

    private fun bindPlayer(player: JWPlayer) {
        mPlayer = player
    }

    private fun bindObserver(viewModel: KidsVodPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        mViewModel = viewModel

        viewModel.startTime.observe(lifecycleOwner) {
            timeStart.text = it
        }

        viewModel.endTime.observe(lifecycleOwner) {
            timeEnd.text = it
        }

        viewModel.hasCaption.observe(lifecycleOwner) { hasCaption ->
            if(hasCaption) {
                btnSettingCc.visibility = View.VISIBLE
            } else {
                btnSettingCc.visibility = View.GONE
            }
        }

        // A null value is ignored and leaves the views as they are. True shows the container and,
        // unless locked, the callback screen; false hides both.
        viewModel.isControllerUiVisible.observe(lifecycleOwner) {
            if (it!=null) {
                container.visibility = if (it) View.VISIBLE else View.INVISIBLE
                mKidsModeVodCallbackScreen?.setVisibility(if (it && !isLockDisPlay) View.VISIBLE else View.GONE)
            }
        }

        viewModel.isSeekbarVisible.observe(lifecycleOwner) {
                isVisible -> contentSeekBar.visibility = if(isVisible) View.VISIBLE else View.GONE
        }

        viewModel.contentProgressPercentage.observe(lifecycleOwner) {
            contentSeekBar.progress = it
        }

        viewModel.isFullscreen.observe(lifecycleOwner) {
        }

        viewModel.orientation.observe(lifecycleOwner) {
            Timber.e("observe orientation: $it")
            if (it == Configuration.ORIENTATION_PORTRAIT || it == Configuration.ORIENTATION_LANDSCAPE) {
                Timber.w("observe orientation call updateSeekBarUi")
            }
        }

        viewModel.isPlayToggleVisible.observe(lifecycleOwner) {
            togglePlay.visibility = if (it) View.VISIBLE else View.GONE
        }

        // True selects the play icon and its label, false the pause ones. The label is set inside
        // each branch before the drawable is returned to setImageDrawable.
        viewModel.isPlayIcon.observe(lifecycleOwner) {
            togglePlay.setImageDrawable(
                if (it) {
                    togglePlay.contentDescription = "재생하기"
                    AppCompatResources.getDrawable(context, R.drawable.ico_new_play)
                } else {
                    togglePlay.contentDescription = "정지하기"
                    AppCompatResources.getDrawable(context, R.drawable.ico_new_pause)
                }
            )
        }

        // When shown, each label's current text is applied again through the style helpers, which
        // also make it visible. The divider uses the end style, so it gets the grey colour. The
        // casts expect the labels to hold plain String text.
        viewModel.isSeekBarTimeVisible.observe(lifecycleOwner) { isVisible ->
            if (isVisible) {
                val stringStart = timeStart.text as String
                setStartTimeText(timeStart, stringStart)
                val stringDivider = timeDivider.context.getString(R.string.seekbar_time_divider)
                setEndTimeText(timeDivider, stringDivider)
                val stringEnd = timeEnd.text as String
                setEndTimeText(timeEnd, stringEnd)
            } else {
                timeStart.visibility = View.INVISIBLE
                timeDivider.visibility = View.INVISIBLE
                timeEnd.visibility = View.INVISIBLE
            }
        }

        // Locking hides the seek bar, header, exit, caption and kids-mode buttons, play toggle and
        // time labels, but not the lock button, so the same button can unlock. Unlocking restores
        // them, with the caption button only when hasCaption is true, so a video without captions
        // does not regain it.
        viewModel.isLockDisplay.observe(lifecycleOwner){
            isLockDisPlay = it
            if(it){
                mKidsModeVodCallbackScreen?.setVisibility(View.GONE)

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
                binding.lockDisplay.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_callback_screen_button_lock_display))
            } else {
                mKidsModeVodCallbackScreen?.setVisibility(View.VISIBLE)

                contentSeekBar.visibility = View.VISIBLE
                mHeaderContainer.visibility = View.VISIBLE
                togglePlay.visibility = View.VISIBLE
                btnExit.visibility = View.VISIBLE
                btnKidsModeOff.visibility = View.VISIBLE
                if (viewModel.hasCaption.value == true) btnSettingCc.visibility = View.VISIBLE
                timeStart.visibility = View.VISIBLE
                timeEnd.visibility = View.VISIBLE
                timeDivider.visibility = View.VISIBLE

                lockDisplay.contentDescription = "화면잠금"
                binding.lockDisplay.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_callback_screen_button_unlock_display))
            }
        }

        viewModel.isAdBreak.observe(lifecycleOwner) {
            // During an ad break the content controls and the callback screen are hidden. When it
            // ends, both are shown again, the callback screen only while the display is unlocked.
            container.visibility = if (it) View.INVISIBLE else View.VISIBLE
            mKidsModeVodCallbackScreen?.setVisibility(if (it || isLockDisPlay) View.GONE else View.VISIBLE)
        }

        // Turns caption rendering on or off in the player and swaps the caption button's icon and
        // label to match.
        viewModel.closedCaption.observe(lifecycleOwner) {
            mPlayer.setCaptionsRendering(it)
            if (it) {
                btnSettingCc.contentDescription = "자막 끄기"
                btnSettingCc.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ico_cc_on
                    )
                )
            } else {
                btnSettingCc.contentDescription = "자막 켜기"
                btnSettingCc.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ico_cc_off
                    )
                )
            }
        }
    }

    private fun bindListener(viewModel: KidsVodPlayerControlsViewModel) {
        contentSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Runs for every progress change, including values pushed by the
                // contentProgressPercentage observer. Only changes with fromUser set are passed to
                // seek, so updates made in code do not trigger a seek.
                mViewModel.setIsTouch(true)
                if (fromUser) {
                    viewModel.seek(progress)
                }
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

        // A null caption value counts as off, so the first tap turns captions on.
        btnSettingCc.setOnClickListener {
            mViewModel.setIsTouch(true)
            KBSPlusApplication.logEvent("kids_btn_vodcc")
            if (viewModel.closedCaption.value == true) {
                viewModel.setClosedCaption(false)
            } else viewModel.setClosedCaption(true)
        }

        btnKidsModeOff.setOnClickListener {
        }

        lockDisplay.setOnClickListener {
            mViewModel.setIsTouch(true)
            KBSPlusApplication.logEvent("kids_btn_screenlock")
            // Flips the lock; a null value counts as unlocked, so the first tap locks.
            viewModel.setIsLockDisplay(viewModel.isLockDisplay.value != true)
        }

        // Acts only while the skip label is visible. After skipAd, the count label is reset to its
        // fixed text and shown again. Setting the ad-break flag then makes the isAdBreak observer
        // hide the content controls.
        btnAdSkip.setOnClickListener {
            mViewModel.setIsTouch(true)
            if(mAdSkip.visibility == View.VISIBLE) {
                viewModel.skipAd()
                mAdCount.text = "15"
                mAdCount.visibility = View.VISIBLE
                mAdSkip.visibility = View.GONE
                viewModel.setIsAdBreak(true)
            }
        }
    }

    /**
     * Does nothing while the seek bar is not VISIBLE. Otherwise timeshift hides the three time
     * labels, and any other mode applies them again through showSeekBarTimeText.
     */
    fun updateSeekBarUi(isTimeshift: Boolean) {
        val seekBar = contentSeekBar
        if (seekBar.visibility == View.VISIBLE) {
            Timber.i("seekBar.visibility == VISIBLE")
            val width = seekBar.width
            val paddingRight = seekBar.paddingRight
            val paddingLeft = seekBar.paddingLeft

            if (isTimeshift) {
                hideSeekBarTimeText()
            } else {
                showSeekBarTimeText()
            }
        }
    }

    /**
     * Same steps as the visible branch of the isSeekBarTimeVisible observer.
     */
    private fun showSeekBarTimeText() {
        val stringStart = timeStart.text as String
        setStartTimeText(timeStart, stringStart)
        val stringDivider = timeDivider.context.getString(R.string.seekbar_time_divider)
        setEndTimeText(timeDivider, stringDivider)
        val stringEnd = timeEnd.text as String
        setEndTimeText(timeEnd, stringEnd)
    }

    /**
     * INVISIBLE keeps the labels' space, so the seek-bar row does not shift.
     */
    private fun hideSeekBarTimeText() {
        timeStart.visibility = View.INVISIBLE
        timeDivider.visibility = View.INVISIBLE
        timeEnd.visibility = View.INVISIBLE
    }

    /**
     * Shared styling for the time labels. textSize is read in sp, and the label is also made
     * visible, which is how the show paths bring back hidden labels.
     */
    private fun setSeekBarTextStyleBase(target: TextView) {
        target.textSize = 11f
        target.textAlignment = View.TEXT_ALIGNMENT_CENTER
        target.gravity = Gravity.CENTER
        target.setPadding(0, 0, 0, 0)
        target.visibility = View.VISIBLE
    }

    /**
     * A null target does nothing. Start text is white, while end text and the divider use grey.
     */
    private fun setStartTimeText(target: TextView?, text: String) {
        if (target != null) {
            target.text = text
            target.setTextColor(Color.parseColor("#FFFFFF"))
            setSeekBarTextStyleBase(target)
        }
    }

    private fun setEndTimeText(target: TextView?, text: String) {
        if (target != null) {
            target.text = text
            target.setTextColor(Color.parseColor("#B4B4B4"))
            setSeekBarTextStyleBase(target)
        }
    }

    /**
     * programPlannedDate is read as year, month and day from its first eight characters, so a
     * non-null value shorter than eight characters makes substring throw.
     */
    fun setHeader(content: KKidsVodReplayContentDetail?) {

        headerTitle.text = content?.programSubtitle
        headerDate.text = ""

        // For an eight-digit value, characters 0–3 give the year, 4–5 the month and 6–7 the day.
        // The label then reads year.month.day followed by the weekday character from getDayOfWeek.
        val year = content?.programPlannedDate?.substring(0,4) ?: ""
        val month = content?.programPlannedDate?.substring(4,6) ?: ""
        val day = content?.programPlannedDate?.substring(6,8) ?: ""

        // The parts are empty only when content or its date is null, and then the label keeps the
        // empty text set above.
        if (year != "" && month != "" && day != "") {
            headerDate.text =  year + "." + month + "." + day + " " + getDayOfWeek(year, month, day)
        }

        // Codes 01 to 03 load a grade image into ageLogo with Glide and yield a spoken grade text.
        // Any other code, or null, hides the logo and yields an empty string.
        val grade = when (content?.deliberationGradeCode) {
            "01" -> {
                Glide.with(context)
                    .load(R.drawable.ic_deliberation_grade_a)
                    .into(ageLogo)
                ageLogo.visibility = View.VISIBLE
                "전체 관람가"
            }
             "02" -> {
                Glide.with(context)
                    .load(R.drawable.ic_deliberation_grade_7)
                    .into(ageLogo)
                 ageLogo.visibility = View.VISIBLE
                 "7세 이상 관람가"
            }
             "03" -> {
                Glide.with(context)
                    .load(R.drawable.ic_deliberation_grade_12)
                    .into(ageLogo)
                 ageLogo.visibility = View.VISIBLE
                 "12세 이상 관람가"
            }
            else -> {
                ageLogo.visibility = View.GONE
                ""
            }
        }

        // The accessibility text joins title, channel name, grade text and the raw planned date
        // with spaces. Null parts become empty strings, but their separating spaces remain.
        mHeaderContainer.contentDescription = (content?.programTitle ?: "") + " " + (content?.channelCodeName ?: "") + " " + grade + " " + (content?.programPlannedDate ?: "")
    }

    /**
     * togglePlay starts with the pause label, and the isPlayIcon observer replaces it once the
     * view model delivers a value.
     */
    private fun settingContentDescription() {
        togglePlay.contentDescription = "정지하기"
        btnKidsModeOff.contentDescription = "키즈 모드 종료"
        btnExit.contentDescription = "플레이어 종료"
    }

    /**
     * Every DAY_OF_WEEK value from SUNDAY to SATURDAY has a branch, so strWeek is always set
     * before the !! check.
     */
    private fun getDayOfWeek(year: String, month: String, day: String): String {
        var strWeek: String? = null
        val myDate = getCustomCalendar(year, month, day)

        when (myDate[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> strWeek = "일"
            Calendar.MONDAY -> strWeek = "월"
            Calendar.TUESDAY ->  strWeek = "화"
            Calendar.WEDNESDAY ->  strWeek = "수"
            Calendar.THURSDAY ->   strWeek = "목"
            Calendar.FRIDAY ->   strWeek = "금"
            Calendar.SATURDAY ->  strWeek = "토"

        }
        return strWeek!!
    }

    /**
     * Starts from the current time and overwrites only the date fields, so the time of day stays
     * but does not affect the weekday. Calendar months are zero-based, so "03" becomes 2. toInt
     * throws on text that is not a number.
     */
    private fun getCalendar(year: String, month: String, day: String): Calendar {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year.toInt()
        calendar[Calendar.MONTH] = month.toInt() - 1
        calendar[Calendar.DAY_OF_MONTH] = day.toInt()
        return calendar
    }

    /**
     * Delegates unchanged to getCalendar.
     */
    private fun getCustomCalendar(year: String, month: String, day: String): Calendar {
        return getCalendar(year, month, day)
    }

}
