/*
 * Builds the control overlay for kids VOD playback. The init block inflates the layout binding,
 * copies its child views into public fields that other classes drive, and styles the seek bar and
 * accessibility labels. onLoadFinished toggles the controls; when showing them it also reveals the
 * optional callback screen and schedules a ControlsHideTask three seconds later, replacing any
 * pending one. hideControls undoes the show. setHeader fills the title, date, age-grade icon and
 * spoken description from a content detail, and setTimeLabelsVisible restyles or hides the time
 * labels.
 */
package app.player.controls

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import accessibility.AccessibilityLabels
import app.ui.base.BaseConstraintView
import com.bumptech.glide.Glide
import app.ads3.AdUtils
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.data.newModel.KKidsVodReplayContentDetail
import kr.co.branetor.kplayer.databinding.ViewKidsVodPlayerControlsBinding
import kr.co.branetor.kplayer.ui.kids.vod.KidsModeVodCallbackScreen
import kr.co.branetor.kplayer.ui.kids.vod.KidsVodPlayerControlsViewModel
import tasks.ControlsHideTask

class KidsVodControlsView @JvmOverloads constructor(activity: FragmentActivity) : BaseConstraintView(activity, null) {
    private val binding: ViewKidsVodPlayerControlsBinding
    lateinit var mViewModel: KidsVodPlayerControlsViewModel
    private lateinit var mHeaderContainer: LinearLayout
    lateinit var headerTitle: TextView
    lateinit var headerDate: TextView
    lateinit var headerLogo: ImageView
    lateinit var contentSeekBar: SeekBar
    lateinit var togglePlay: ImageButton
    lateinit var btnSettingCc: ImageButton
    lateinit var btnKidsModeOff: ImageButton
    lateinit var btnExit: ImageButton
    /**
     * Optional overlay that appears and disappears together with the controls; while it is null,
     * both show and hide skip it.
     */
    var mKidsModeVodCallbackScreen: KidsModeVodCallbackScreen? = null

    // TIME CODE.
    lateinit var timeStart: TextView
    lateinit var timeDivider: TextView
    lateinit var timeEnd: TextView

    // LOCK DISPLAY.
    lateinit var lockDisplay: ImageButton

    // AGE GRADE ICON.
    lateinit var ageLogo: ImageView

    // NO SERVICE AREA
    lateinit var mNoSeriveText: TextView
    lateinit var noServiceBtn: AppCompatButton
    lateinit var clNoService: ConstraintLayout

    // DEFAULT AREA.
    lateinit var mDefaultContainer: ConstraintLayout

    // AD AREA.
    lateinit var mAdContainer: ConstraintLayout
    lateinit var mAdCount: TextView
    lateinit var mAdUrl: LinearLayout
    lateinit var mAdSkip: TextView
    lateinit var btnAdSkip: LinearLayout

    // LAYOUT.
    lateinit var container: ConstraintLayout

    // true이면 컨트롤러 표시 시 콜백 화면을 띄우지 않음.
    private var callbackSuppressed = false

    /**
     * Keeps the last posted auto-hide task so the next show can cancel it first; otherwise
     * repeated shows would stack timers and an older one could hide the controls early.
     */
    private var hideTask: Runnable? = null

    init {
        // Attaching to this view makes the inflated layout its child, so the fields below point at
        // views that are already on screen.
        binding = ViewKidsVodPlayerControlsBinding.inflate(LayoutInflater.from(activity), this, true)

        container = binding.layout
        mDefaultContainer = binding.defaultContainer
        mAdContainer = binding.adContainer
        // 타이틀 헤더.
        mHeaderContainer = binding.llTitleHeader
        headerTitle = binding.tvKidsProgramTitle
        headerDate = binding.tvKidsProgramDateText
        headerLogo = binding.ivKidsProgramDescriptionImage

        // Ad
        mAdCount = binding.tvAdCount
        mAdSkip = binding.tvAdSkip
        mAdUrl = binding.llVisitAdHomepage
        btnAdSkip = binding.llSkipAd

        // Seekbar.
        contentSeekBar = binding.seekbar
        togglePlay = binding.playPauseToggle
        btnSettingCc = binding.btnSettingCc
        btnExit = binding.ibBtnExit
        btnKidsModeOff = binding.btnSettingKidsModeOff

        // Time Code.
        timeStart = binding.timeStart
        timeDivider = binding.timeDivider
        timeEnd = binding.timeEnd

        // LOCK DISPLAY.
        lockDisplay = binding.lockDisplay

        // AGE GRADE ICON.
        ageLogo = binding.ivKidsProgramDescriptionGrade

        // NO SERVICE AREA
        mNoSeriveText = binding.tvNoService
        noServiceBtn = binding.btnBack
        clNoService = binding.clNoService

        // Seekbar.
        contentSeekBar.setPadding(0, 0, 0, 0)
        // These drawables are applied in code and replace whatever the layout declared for the
        // seek bar.
        contentSeekBar.progressDrawable = AdUtils.getDrawable(context, R.drawable.item_seekbar)
        contentSeekBar.thumb = AdUtils.getDrawable(context, R.drawable.oval_ffffff_size13)
        togglePlay.contentDescription = "정지하기"

        btnKidsModeOff.contentDescription = "키즈 모드 종료"
        btnExit.contentDescription = "플레이어 종료"
    }

    /**
     * When shown, start and end keep their current text and are only recolored and restyled, while
     * the divider text is reloaded from resources. Start is white, and divider and end are gray.
     * Hiding uses INVISIBLE, so the labels keep their layout space.
     */
    fun setTimeLabelsVisible(visible: Boolean) {
        if (visible) {
            timeStart.apply {
                // Reassigning its own text requires the current text to be a plain String, because
                // the cast fails for any other CharSequence.
                text = text as String
                setTextColor(Color.parseColor("#FFFFFF"))
                setSeekBarTextStyleBase(this)
            }
            timeDivider.apply {
                text = timeDivider.context.getString(R.string.seekbar_time_divider)
                setTextColor(Color.parseColor("#B4B4B4"))
                setSeekBarTextStyleBase(this)
            }
            timeEnd.apply {
                text = timeEnd.text as String
                setTextColor(Color.parseColor("#B4B4B4"))
                setSeekBarTextStyleBase(this)
            }
        } else {
            timeStart.visibility = INVISIBLE
            timeDivider.visibility = INVISIBLE
            timeEnd.visibility = INVISIBLE
        }
    }

    /**
     * Besides the shared size, alignment and padding, this sets VISIBLE, which is how the visible
     * branch undoes an earlier INVISIBLE.
     */
    private fun setSeekBarTextStyleBase(view: TextView) {
        view.textSize = 11F
        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        view.gravity = Gravity.CENTER
        view.setPadding(0,0,0,0)
        view.visibility = VISIBLE
    }

    /**
     * Acts as a toggle: a visible container is hidden, and a hidden one is shown and armed to
     * auto-hide.
     */
    override fun onLoadFinished() {
        // 컨트롤러 상태.
        if (container.visibility == View.VISIBLE) {
            hideControls()
        } else {
            container.visibility = View.VISIBLE
            if (!callbackSuppressed) {
                mKidsModeVodCallbackScreen?.visibility = VISIBLE
            }
            // The handler is null while the view is detached, and in that case no task is
            // cancelled or posted.
            hideTask?.let { binding.root.handler?.removeCallbacks(it) }
            val task = ControlsHideTask(this, 18)
            hideTask = task
            // The controls hide again 3000 ms after this show unless another show cancels and
            // reposts the task.
            binding.root.handler?.postDelayed(task, 3000)
        }
    }

    /**
     * The controls become INVISIBLE and keep their space, whereas the callback screen becomes
     * GONE.
     */
    fun hideControls() {
        container.visibility = View.INVISIBLE
        if (mKidsModeVodCallbackScreen != null) {
            mKidsModeVodCallbackScreen?.apply {
                visibility = GONE
            }
        }
    }

    /**
     * A null detail clears the title and date, hides the age icon and leaves only separators and
     * the date label in the description.
     */
    public fun setHeader(programDetail: KKidsVodReplayContentDetail?) {
        this.headerTitle.text = programDetail?.programSubtitle

        // 날짜.
        this.headerDate.setText("")

        // The planned date is split by position: characters 0 to 3 give the year, 4 to 5 the month
        // and 6 to 7 the day, so the substring calls need at least eight characters.
        var yy: String =
            if (programDetail != null) programDetail.programPlannedDate?.substring(0, 4) ?: "" else ""
        var mm: String =
            if (programDetail != null) programDetail.programPlannedDate?.substring(4, 6) ?: "" else ""
        var dd: String =
            if (programDetail != null) programDetail.programPlannedDate?.substring(6, 8) ?: "" else ""
        // The date is written only when all three parts are non-empty; the earlier reset to an
        // empty string keeps a previous program's date from staying on screen.
        if (!"".equals(yy) && !"".equals(mm) && !"".equals(dd)) {
            this.headerDate.setText("$yy.$mm.$dd " + KBSPlusUtil.getDayOfWeek(yy, mm, dd))
        }

        // 시청연령.
        when (programDetail?.deliberationGradeCode) {
            "01" -> {
                // Grade codes 01, 02 and 03 load the all-ages, 7 and 12 icons; any other code, or
                // null, hides the icon with GONE.
                Glide
                    .with(context)
                    .load(R.drawable.icon_age_all)
                    .into(ageLogo)
                ageLogo.setVisibility(View.VISIBLE)
            }

            "02" -> {
                Glide
                    .with(context)
                    .load(R.drawable.icon_age_7)
                    .into(ageLogo)
                ageLogo.setVisibility(View.VISIBLE)
            }

            "03" -> {
                Glide
                    .with(context)
                    .load(R.drawable.icon_age_12)
                    .into(ageLogo)
                ageLogo.setVisibility(View.VISIBLE)
            }

            else -> {
                ageLogo.setVisibility(View.GONE)
            }
        }

        // Screen readers hear the title, channel name, date label and the raw planned date string,
        // with an empty string in place of each null field.
        mHeaderContainer.setContentDescription(
            (programDetail?.programTitle ?: "") + " " + (programDetail?.channelCodeName ?: "") + " " + AccessibilityLabels.DATE_LABEL + " " + (programDetail?.programPlannedDate ?: "")
        )
    }
}
