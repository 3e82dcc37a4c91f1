package kr.co.branetor.kplayer.presentation.player.onair

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import fd.e0_2
import fd.i1_2
import fd.k1_2
import fd.m0_2
import fd.m1_2
import fd.n0_2
import fd.r0_2
import fd.u0_2
import fd.w
import fd.z0_2

import gd.a0_2
import gd.a1_2
import gd.b0_2
import gd.b1_2
import gd.c0_2
import gd.c1_2
import gd.d0_2
import gd.e1_2
import gd.f0_2
import gd.f1_2
import gd.f_2
import gd.g0_2
import gd.g1
import gd.h0
import gd.h1_2
import gd.h_2
import gd.i0_2
import gd.j0
import gd.j1_2
import gd.k0_2
import gd.l0_2
import gd.m_2
import gd.n_2
import gd.o0_2
import gd.o_2
import gd.p0_2
import gd.p_2
import gd.q0_2
import gd.s0_2
import gd.s_2
import gd.t0_2
import gd.t_2
import gd.v0_2
import gd.w0_2
import gd.x0_2
import gd.x_2
import gd.y
import gd.y0_2
import gd.z_2

import kr.co.branetor.domain.enumeration.SimpleOnairChannelType
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewSimpleOnairCallbackScreenBinding
import kr.co.branetor.kplayer.viewmodel.SimpleOnairPlayerControlsViewModel
import kr.co.branetor.utility.AccessibilityUtils

/**
 * A view that inflates its own layout and wires channel and volume controls to a
 * SimpleOnairPlayerControlsViewModel. All the event overrides at the bottom are empty.
 */
class SimpleOnairCallbackScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    q0_2,
    d0_2,
    y0_2,
    x0_2,
    h1_2,
    h0,
    l0_2,
    e1_2,
    p0_2,
    b0_2,
    a0_2,
    t0_2,
    s0_2,
    f1_2,
    o0_2,
    k0_2,
    a1_2,
    v0_2,
    f0_2,
    g0_2,
    b1_2,
    c1_2,
    g1,
    w0_2,
    j1_2,
    j0,
    c0_2,
    x_2,
    y,
    z_2,
    i0_2,
    p_2,
    m_2, gd.k_2, gd.j_2, h_2, gd.d, gd.g_2, f_2, n_2, gd.e, gd.l, s_2, t_2, o_2 {

    /**
     * Property initializers run before the init block, so the layout is inflated and attached as
     * this view's children before bindViews reads the binding. Moving this below init would fail.
     */
    private val mBinding = ViewSimpleOnairCallbackScreenBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * These are assigned once, by bindViews during construction, so they are set before any caller
     * can reach them.
     */
    lateinit var containerContentMeta: ConstraintLayout
    lateinit var channelLogo: ImageView
    lateinit var title: TextView
    lateinit var containerTimeMeta: LinearLayout
    lateinit var timeStart: TextView
    lateinit var timeDivider: TextView
    lateinit var timeEnd: TextView
    lateinit var deliberationGrade: ImageView
    lateinit var rerunClassification: ImageView
    lateinit var channelPrev: LinearLayout
    lateinit var channelNext: LinearLayout
    lateinit var channelTv: TextView
    lateinit var channelNvod: TextView
    lateinit var channelRadio: TextView
    lateinit var volumeUp: LinearLayout
    lateinit var volumeDown: LinearLayout

    init {
        bindViews()
    }

    /**
     * Click listeners are replaced on each call, but every call registers a new channelType
     * observer tied to lifecycleOwner.
     */
    fun bind(viewModel: SimpleOnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        bindObserver(viewModel, lifecycleOwner)
        bindListener(viewModel)
    }

    /**
     * The label must match one of these Korean strings exactly, including the space before "이상".
     * An empty or unrecognised label hides the view.
     */
    fun updateUiDeliberationGrade(deliberationGrade: String, target: ImageView) {
        when (deliberationGrade) {
            "전연령" -> {
                target.setImageResource(R.drawable.ic_deliberation_grade_a)
                target.visibility = VISIBLE
            }

            "7세 이상" -> {
                target.setImageResource(R.drawable.ic_deliberation_grade_7)
            }

            "12세 이상" -> {
                target.setImageResource(R.drawable.ic_deliberation_grade_12)
            }

            "15세 이상" -> {
                target.setImageResource(R.drawable.ic_deliberation_grade_15)
            }

            "19세 이상" -> {
                target.setImageResource(R.drawable.ic_deliberation_grade_19)
            }

            else -> {
                target.visibility = GONE
            }
        }
    }

    /**
     * "본방" hides the view and "재방" sets the rerun icon. Any other string leaves the view
     * unchanged.
     */
    fun updateUiRerunClassification(rerunClassification: String, target: ImageView) {
        when (rerunClassification) {
            "본방" -> {
                target.visibility = GONE
            }

            "재방" -> {
                target.setImageResource(R.drawable.ic_rerun_classification_re)
            }
        }
    }

    private fun bindObserver(
        model: SimpleOnairPlayerControlsViewModel,
        viewLifecycleOwner: LifecycleOwner
    ) {
        observeChannelType(model, viewLifecycleOwner)
    }

    private fun observeChannelType(
        model: SimpleOnairPlayerControlsViewModel,
        viewLifecycleOwner: LifecycleOwner
    ) {
        model.channelType.observe(
            viewLifecycleOwner,
            object : Observer<SimpleOnairChannelType> {
                // Each emitted channel type restyles the three group buttons.
                override fun onChanged(value: SimpleOnairChannelType) {
                    updateUiPortraitChannelType(value)
                }
            }
        )
    }

    private fun bindListener(model: SimpleOnairPlayerControlsViewModel) {
        listenClickChannelPrev(model)
        listenClickChannelNext(model)
        listenClickTvGroup(model)
        listenClickNvodGroup(model)
        listenClickRadioGroup(model)
        listenClickVolumeUp(model)
        listenClickVolumeDown(model)
    }

    /**
     * Copies the binding's views into the public fields so callers can reach them without the
     * binding.
     */
    private fun bindViews() {
        mBinding.apply {
            containerContentMeta = clSimpleOnairContentMeta
            channelLogo = ivSimpleOnairChannelLogo
            title = tvSimpleOnairTitle
            containerTimeMeta = llSimpleOnairTimeMeta
            timeStart = tvTimeStart
            timeDivider = tvTimeDivider
            timeEnd = tvTimeEnd
            deliberationGrade = ivDeliberationGrade
            rerunClassification = ivRerunClassification
            channelPrev = llSimpleOnairPrev
            channelNext = llSimpleOnairNext
            channelTv = tvSimpleOnairTv
            channelNvod = tvSimpleOnairNvod
            channelRadio = tvSimpleOnairRadio
            volumeUp = llSimpleOnairVolumeUp
            volumeDown = llSimpleOnairVolumeDown
        }
    }

    /**
     * The view model is updated before the announcement. The announcement goes out from the
     * clicked view, so accessibility services read it in that view's context.
     */
    private fun listenClickChannelNext(model: SimpleOnairPlayerControlsViewModel) {
        channelNext.setOnClickListener {
            model.onClickChannelNext()
            AccessibilityUtils.viewAnnounceForAccessibility(
                it,
                context.getString(R.string.content_description_simple_onair_next_channel)
            )
        }
    }

    private fun listenClickChannelPrev(model: SimpleOnairPlayerControlsViewModel) {
        channelPrev.setOnClickListener {
            model.onClickChannelPrev()
            AccessibilityUtils.viewAnnounceForAccessibility(
                it,
                context.getString(R.string.content_description_simple_onair_pre_channel)
            )
        }
    }

    /**
     * The analytics event is logged before the channel type switches. The event names are fixed
     * strings, so changing one changes what is reported.
     */
    private fun listenClickNvodGroup(model: SimpleOnairPlayerControlsViewModel) {
        channelNvod.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_nvod")
            model.onClickChannelType(SimpleOnairChannelType.NVOD)
        }
    }

    private fun listenClickRadioGroup(model: SimpleOnairPlayerControlsViewModel) {
        channelRadio.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_radio")
            model.onClickChannelType(SimpleOnairChannelType.RADIO)
        }
    }

    private fun listenClickTvGroup(model: SimpleOnairPlayerControlsViewModel) {
        channelTv.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_tv")
            model.onClickChannelType(SimpleOnairChannelType.TV)
        }
    }

    private fun listenClickVolumeDown(model: SimpleOnairPlayerControlsViewModel) {
        volumeDown.setOnClickListener {
            // The clicked view is passed through to the view model.
            model.volumeDown(it)
            AccessibilityUtils.viewAnnounceForAccessibility(
                it,
                context.getString(R.string.content_description_simple_onair_volume_down)
            )
        }
    }

    private fun listenClickVolumeUp(model: SimpleOnairPlayerControlsViewModel) {
        volumeUp.setOnClickListener {
            model.volumeUp(it)
            AccessibilityUtils.viewAnnounceForAccessibility(
                it,
                context.getString(R.string.content_description_simple_onair_volume_up)
            )
        }
    }

    /**
     * Exactly one of the three group buttons is styled as selected and the other two as
     * deselected. Any other enum value leaves the current styling untouched.
     */
    private fun updateUiPortraitChannelType(type: SimpleOnairChannelType) {
        when (type) {
            SimpleOnairChannelType.NVOD -> {
                selectedUiCircleButton(channelNvod)
                deselectedUiCircleButton(channelTv)
                deselectedUiCircleButton(channelRadio)
            }

            SimpleOnairChannelType.TV -> {
                selectedUiCircleButton(channelTv)
                deselectedUiCircleButton(channelNvod)
                deselectedUiCircleButton(channelRadio)
            }

            SimpleOnairChannelType.RADIO -> {
                selectedUiCircleButton(channelRadio)
                deselectedUiCircleButton(channelTv)
                deselectedUiCircleButton(channelNvod)
            }

            else -> {}
        }
    }

    /**
     * Selected style is a white circle with black text. It must stay the inverse of
     * deselectedUiCircleButton, or two buttons could look selected.
     */
    private fun selectedUiCircleButton(view: TextView) {
        view.background = ContextCompat.getDrawable(
            context,
            R.drawable.simple_onair_rounded_circle_white
        )
        view.setTextColor(ContextCompat.getColor(context, R.color.black))
    }

    /**
     * Deselected style uses the plain rounded circle with white text.
     */
    private fun deselectedUiCircleButton(view: TextView) {
        view.background = ContextCompat.getDrawable(
            context,
            R.drawable.simple_onair_rounded_circle
        )
        view.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    // Player event callbacks are not handled by this screen.

    override fun onAdClick(event: fd.d) {}

    override fun onAdCompanions(event: fd.e) {}

    override fun onAdComplete(event: fd.f_2) {}

    override fun onAdError(event: fd.g_2) {}

    override fun onAdImpression(event: fd.h_2) {}

    override fun onAdPause(event: fd.j_2) {}

    override fun onAdPlay(event: fd.k_2) {}

    override fun onAdRequest(event: fd.l) {}

    override fun onAdSchedule(event: fd.m_2) {}

    override fun onAdSkipped(event: fd.n_2) {}

    override fun onAdStarted(event: fd.o_2) {}

    override fun onAdTime(event: fd.p_2) {}

    override fun onAudioTrackChanged(event: fd.s_2) {}

    override fun onAudioTracks(event: fd.t_2) {}

    override fun onBeforeComplete(event: fd.u_2) {}

    override fun onBeforePlay(event: fd.v_2) {}

    override fun onBuffer(event: fd.x_2) {}

    override fun onBufferChange(event: w) {}

    override fun onCaptionsChanged(event: fd.z_2) {}

    override fun onCaptionsList(event: fd.a0_2) {}

    override fun onComplete(event: fd.c0_2) {}

    override fun onControlBarVisibilityChanged(event: fd.d0_2) {}

    override fun onControls(event: e0_2) {}

    override fun onDisplayClick(event: fd.g0_2) {}

    override fun onError(event: fd.h0) {}

    override fun onFirstFrame(event: fd.l0_2) {}

    override fun onFullscreen(event: m0_2) {}

    override fun onIdle(event: n0_2) {}

    override fun onLevels(event: fd.q0_2) {}

    override fun onLevelsChanged(event: fd.p0_2) {}

    override fun onMeta(event: r0_2) {}

    override fun onMute(event: fd.t0_2) {}

    override fun onPause(event: u0_2) {}

    override fun onPlay(event: fd.x0_2) {}

    override fun onPlaylist(event: fd.a1_2) {}

    override fun onPlaylistComplete(event: z0_2) {}

    override fun onPlaylistItem(event: fd.b1_2) {}

    override fun onRelatedClose(event: fd.e1_2) {}

    override fun onRelatedOpen(event: fd.f1_2) {}

    override fun onRelatedPlay(event: fd.g1) {}

    override fun onSeek(event: fd.h1_2) {}

    override fun onSeeked(event: i1_2) {}

    override fun onSetupError(event: fd.j1_2) {}

    override fun onTime(event: k1_2) {}

    override fun onVisualQuality(event: m1_2) {}
}
