package kr.co.branetor.kplayer.presentation.player.vod

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.jwplayer.pub.api.JWPlayer

import fd.e0_2
import fd.i1_2
import fd.k1_2
import fd.m0_2
import fd.m1_2
import fd.n0_2
import fd.r0_2
import fd.u0_2
import fd.v_2
import fd.w
import fd.z0_2

import gd.a0_2
import gd.a1_2
import gd.b0_2
import gd.b1_2
import gd.c0_2
import gd.c1_2
import gd.d
import gd.d0_2
import gd.e
import gd.e1_2
import gd.f0_2
import gd.f1_2
import gd.f_2
import gd.g0_2
import gd.g1
import gd.g_2
import gd.h0
import gd.h1_2
import gd.h_2
import gd.i0_2
import gd.j0
import gd.j1_2
import gd.j_2
import gd.k0_2
import gd.k_2
import gd.l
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

import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewVodCastingCallbackScreenBinding
import kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel
import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel

class VodCastingCallbackScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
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
    m_2,
    k_2,
    j_2,
    h_2,
    d,
    g_2,
    f_2,
    n_2,
    e,
    l,
    s_2,
    t_2,
    o_2 {

    /**
     * Inflates with attachToParent true, so the layout becomes this view's children. It runs
     * before init because property initializers run in declaration order, and bindViews reads
     * mBinding.
     */
    private val mBinding: ViewVodCastingCallbackScreenBinding =
        ViewVodCastingCallbackScreenBinding.inflate(LayoutInflater.from(context), this, true)
    private var mPlayer: JWPlayer? = null

    private var mControlViewModel: VodPlayerControlsViewModel? = null

    lateinit var mPrevBtn: ImageView
    lateinit var mPrevTime: ImageView
    lateinit var mPlayToggleBtn: ImageView
    lateinit var mNextBtn: ImageView
    lateinit var mNextTime: ImageView

    private lateinit var mPlayTime: TextView
    private lateinit var mTimeDivider: TextView
    private lateinit var mEndTime: TextView

    lateinit var mCastingBtn: ImageView
    lateinit var mSelectSequenceBtn: ImageView
    private lateinit var mCaptionBtn: ImageView
    lateinit var mSettingBtn: ImageView
    private lateinit var mSeekBar: SeekBar

    /**
     * All lateinit views are assigned here, before bind can run any observer that touches them.
     */
    init {
        bindViews()
    }

    private fun bindViews() {

        mPrevBtn = mBinding.ivControllerPrev
        mPrevTime = mBinding.ivControllerPrevTime
        mPlayToggleBtn = mBinding.ivControllerPlayToggle
        mNextBtn = mBinding.ivControllerNext
        mNextTime = mBinding.ivControllerNextTime

        mPlayTime = mBinding.timeStart
        mTimeDivider = mBinding.timeDivider
        mEndTime = mBinding.timeEnd

        mCastingBtn = mBinding.ivSettingCasting
        mSelectSequenceBtn = mBinding.ivSettingSelectSequence
        mCaptionBtn = mBinding.ivSettingCaption
        mSeekBar = mBinding.seekbar
        mSettingBtn = mBinding.ivSettingSetting

        // The cast button only logs an event here.
        mCastingBtn.setOnClickListener {
            KBSPlusApplication.logEvent("btn_cast")
        }
    }

    // 시크바의 구분자/종료 시간 텍스트를 회색으로 표시한다.
    private fun setEndTimeText(view: TextView?, text: String) {
        // A null view is skipped without error.
        if (view != null) {
            view.text = text
            view.setTextColor(Color.parseColor("#B4B4B4"))
            setSeekBarTextStyleBase(view)
        }
    }

    /**
     * This always makes the view VISIBLE, whatever its state before.
     */
    private fun setSeekBarTextStyleBase(view: TextView) {
        // This sets the size in sp, the default unit of TextView.setTextSize.
        view.textSize = 11f
        view.textAlignment = View.TEXT_ALIGNMENT_CENTER
        view.gravity = 4
        view.setPadding(0, 0, 0, 0)
        view.visibility = View.VISIBLE
    }

    // 시크바의 시작 시간 텍스트를 흰색으로 표시한다.
    private fun setStartTimeText(view: TextView?, text: String) {
        if (view != null) {
            view.text = text
            view.setTextColor(Color.parseColor("#FFFFFF"))
            setSeekBarTextStyleBase(view)
        }
    }

    private fun bindObserver(
        viewModel: VodPlayerCallbackScreenViewModel,
        controlsViewModel: VodPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        controlsViewModel.run {
            startTime.observe(lifecycleOwner) { startTime ->
                mPlayTime.text = startTime
            }
            endTime.observe(lifecycleOwner) { endTime ->
                mEndTime.text = endTime
            }

            // 시간 표시 여부에 따라 시작/구분자/종료 시간을 보이거나 숨긴다.
            controlsViewModel.isSeekBarTimeVisible.observe(lifecycleOwner) { isVisible ->
                if (isVisible) {
                    // Reuses each view's current text. The setters also force VISIBLE, which
                    // undoes the INVISIBLE from the hidden branch.
                    setStartTimeText(mPlayTime, mPlayTime.text as String)
                    setEndTimeText(mTimeDivider, mTimeDivider.context.getString(R.string.seekbar_time_divider))
                    setEndTimeText(mEndTime, mEndTime.text as String)
                } else {
                    // INVISIBLE rather than GONE keeps the views' layout space, so the views
                    // around them do not shift when the times are hidden.
                    mPlayTime.visibility = View.INVISIBLE
                    mTimeDivider.visibility = View.INVISIBLE
                    mEndTime.visibility = View.INVISIBLE
                }
            }

            isPlayComplete.observe(lifecycleOwner) { isPlayComplete ->
                if (isPlayComplete) {
                    // Only true changes the icon. False leaves whatever isPlayIcon last set.
                    mPlayToggleBtn.setImageDrawable(
                        n.a_2.a(
                            context,
                            R.drawable.ic_btn_return_casting_mode
                        )
                    )
                }
            }
            // True shows the play icon and false shows the pause icon.
            isPlayIcon.observe(lifecycleOwner) { isPlay ->
                mPlayToggleBtn.setImageDrawable(if (isPlay) { n.a_2.a(context, R.drawable.ic_casting_play) } else { n.a_2.a(context, R.drawable.ic_casting_pause) })
            }

            mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Only drags trigger a seek. Progress set from contentProgressPercentage
                    // arrives with fromUser false, so observer updates never seek back.
                    if (fromUser) {
                        seek(progress)
                        setIsTouch(true)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })

            // A null percent throws NullPointerException because of the non-null assertion.
            contentProgressPercentage.observe(lifecycleOwner) { percent ->
                mSeekBar.progress = percent!!
            }

            // The type is matched without regard to case, so "vod" and "VOD" behave the same.
            // Other values change nothing. "NON" leaves the setting button as it was.
            isVodType.observe(lifecycleOwner) { type ->
                when (type.uppercase()) {
                    "NON" -> {
                        mSelectSequenceBtn.visibility = View.GONE
                    }

                    "VOD" -> {
                        mSelectSequenceBtn.visibility = View.VISIBLE
                        mSettingBtn.visibility = View.GONE
                    }

                    "CLIP" -> {
                        mSelectSequenceBtn.visibility = View.GONE
                        mSettingBtn.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Each call adds another set of LiveData observers and replaces the click listeners, so
     * calling it twice makes the observers run twice.
     */
    fun bind(
        controlsViewModel: VodPlayerControlsViewModel,
        viewModel: VodPlayerCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        mControlViewModel = controlsViewModel

        bindObserver(viewModel, controlsViewModel, lifecycleOwner)
        bindListener(viewModel, controlsViewModel)
    }

    fun registerListeners(jwPlayer: JWPlayer) {
        mPlayer = jwPlayer
    }

    private fun bindListener(viewModel: VodPlayerCallbackScreenViewModel, controlsViewModel: VodPlayerControlsViewModel) {
        // 캡션 버튼을 누르면 선택 상태를 반전하고 자막 표시 여부에 반영한다.
        mCaptionBtn.setOnClickListener {
            KBSPlusApplication.logEvent("btn_vodcc")
            it.isSelected = !it.isSelected
            controlsViewModel.setClosedCaption(it.isSelected)
        }
    }

    /**
     * The player event callbacks from here down do nothing. This screen takes its state only from
     * the controls view model observers.
     */
    override fun onAdClick(event: fd.d) {
    }

    override fun onAdCompanions(event: fd.e) {
    }

    override fun onAdComplete(event: fd.f_2) {
    }

    override fun onAdError(event: fd.g_2) {
    }

    override fun onAdImpression(event: fd.h_2) {
    }

    override fun onAdPause(event: fd.j_2) {
    }

    override fun onAdPlay(event: fd.k_2) {
    }

    override fun onAdRequest(event: fd.l) {
    }

    override fun onAdSchedule(event: fd.m_2) {
    }

    override fun onAdSkipped(event: fd.n_2) {
    }

    override fun onAdStarted(event: fd.o_2) {
    }

    override fun onAdTime(event: fd.p_2) {
    }

    override fun onAudioTrackChanged(event: fd.s_2) {
    }

    override fun onAudioTracks(event: fd.t_2) {
    }

    override fun onBeforeComplete(event: fd.u_2) {
    }

    override fun onBeforePlay(event: v_2) {
    }

    override fun onBuffer(event: fd.x_2) {
    }

    override fun onBufferChange(event: w) {
    }

    override fun onCaptionsChanged(event: fd.z_2) {
    }

    override fun onCaptionsList(event: fd.a0_2) {
    }

    override fun onComplete(event: fd.c0_2) {
    }

    override fun onControlBarVisibilityChanged(event: fd.d0_2) {
    }

    override fun onControls(event: e0_2) {
    }

    override fun onDisplayClick(event: fd.g0_2) {
    }

    override fun onError(event: fd.h0) {
    }

    override fun onFirstFrame(event: fd.l0_2) {
    }

    override fun onFullscreen(event: m0_2) {
    }

    override fun onIdle(event: n0_2) {
    }

    override fun onLevels(event: fd.q0_2) {
    }

    override fun onLevelsChanged(event: fd.p0_2) {
    }

    override fun onMeta(event: r0_2) {
    }

    override fun onMute(event: fd.t0_2) {
    }

    override fun onPause(event: u0_2) {
    }

    override fun onPlay(event: fd.x0_2) {
    }

    override fun onPlaylist(event: fd.a1_2) {
    }

    override fun onPlaylistComplete(event: z0_2) {
    }

    override fun onPlaylistItem(event: fd.b1_2) {
    }

    override fun onRelatedClose(event: fd.e1_2) {
    }

    override fun onRelatedOpen(event: fd.f1_2) {
    }

    override fun onRelatedPlay(event: fd.g1) {
    }

    override fun onSeek(event: fd.h1_2) {
    }

    override fun onSeeked(event: i1_2) {
    }

    override fun onSetupError(event: fd.j1_2) {
    }

    override fun onTime(event: k1_2) {
    }

    override fun onVisualQuality(event: m1_2) {
    }
}
