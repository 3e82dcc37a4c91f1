package kr.co.branetor.kplayer.presentation.player.vod

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.jwplayer.pub.api.JWPlayer

import fd.e0_2
import fd.i1_2
import fd.k1_2
import fd.m0_2
import fd.m1_2
import fd.n0_2
import fd.r0_2
import fd.u0_2
import fd.u_2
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

import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail
import kr.co.branetor.kplayer.databinding.ViewSimpleVodCallbackScreenBinding

/**
 * Screen view that inflates its own layout and, during construction, binds child views, wires the
 * volume buttons and sets screen-reader labels.
 */
class SimpleVodCallbackScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs), q0_2, d0_2, y0_2, x0_2, h1_2, h0, l0_2, e1_2, p0_2, b0_2, a0_2, t0_2, s0_2,
    f1_2, o0_2, k0_2, a1_2, v0_2, f0_2, g0_2, b1_2, c1_2, g1, w0_2, j1_2, j0, c0_2, x_2, y, z_2, i0_2, p_2, m_2,
    k_2, j_2, h_2, d, g_2, f_2, n_2, e, l, s_2, t_2, o_2 {

    private lateinit var mPlayer: JWPlayer
    /**
     * Declared before the init block so it is inflated before bindView reads it. With
     * attachToParent true, the inflated layout becomes a child of this view.
     */
    private val mBinding = ViewSimpleVodCallbackScreenBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    lateinit var backLayout: ConstraintLayout

    lateinit var prevSequence: ImageView
    lateinit var nextSequence: ImageView

    lateinit var selectSequence: ConstraintLayout

    lateinit var llNextSequence: LinearLayout

    lateinit var llprevSequence: LinearLayout

    lateinit var programTitle: TextView
    lateinit var programTitlePreview: TextView
    lateinit var programLogo: ImageView

    lateinit var loadingLottie: LottieAnimationView

    lateinit var clSelectSequence: ConstraintLayout

    lateinit var clLottie: ConstraintLayout

    lateinit var llVolumeUp: LinearLayout
    lateinit var llVolumeDown: LinearLayout

    lateinit var tvThreeMin: TextView

    /**
     * bindView must run first: setVolume reads the lateinit volume views, which throw if they are
     * read before assignment.
     */
    init {
        // view binding
        bindView()

        // 볼륨 이벤트 세팅
        setVolume()

        // screenReader setting
        settingContentDescription()
    }

    private fun bindView() {
        llNextSequence = mBinding.llSimpleVodCallbackNext
        llprevSequence = mBinding.llSimpleVodCallbackPrev
        llVolumeUp = mBinding.llSimpleVodCallbackVolumeUp
        llVolumeDown = mBinding.llSimpleVodCallbackVolumeDown
        nextSequence = mBinding.ivSimpleVodCallbackNext
        prevSequence = mBinding.ivSimpleVodCallbackPrev
        // selectSequence and clSelectSequence both point to the same view, so either handle
        // changes it.
        selectSequence = mBinding.clSimpleVodCallbackSelectSequence
        programTitle = mBinding.tvSimpleVodCallbackTitle
        programTitlePreview = mBinding.tvSimpleVodCallbackTitlePreview
        programLogo = mBinding.ivSimpleVodCallbackLogo
        loadingLottie = mBinding.lottieLoading
        clSelectSequence = mBinding.clSimpleVodCallbackSelectSequence
        clLottie = mBinding.clSimpleVodCallbackLoading
        backLayout = mBinding.clTest
        // This is the same TextView as programTitlePreview.
        tvThreeMin = mBinding.tvSimpleVodCallbackTitlePreview
    }

    private fun setVolume() {
        llVolumeDown.setOnClickListener {
            volumeDown()
        }

        llVolumeUp.setOnClickListener {
            volumeUp()
        }
    }

    /**
     * screenReader setting 처리
     */
    private fun settingContentDescription() {
        // Korean labels that screen readers announce for these controls, which have no visible
        // text of their own.
        mBinding.llSimpleVodCallbackNext.contentDescription = "다음 회차"
        mBinding.llSimpleVodCallbackPrev.contentDescription = "이전 회차"
        mBinding.llSimpleVodCallbackVolumeUp.contentDescription = "소리 크게"
        mBinding.llSimpleVodCallbackVolumeDown.contentDescription = "소리 작게"
        mBinding.clSimpleVodCallbackSelectSequence.contentDescription = "회차 선택"
    }

    /**
     * This only stores the player. No listener is attached here, and mPlayer stays uninitialised
     * until this is called.
     */
    fun registerListeners(jwPlayer: JWPlayer) {
        mPlayer = jwPlayer
    }

    /**
     * Without a sequence number, the subtitle wins over the title. With a sequence number (for
     * example title "A" and sequence "3"), the text becomes "A 3회". A null detail or blank fields
     * fall to the last branch, where string templates print missing values as "null".
     */
    fun setTitle(contentDetail: KVodReplayContentDetail?) {
        if (contentDetail?.program_sequence_number.isNullOrEmpty() && contentDetail?.program_subtitle.isNullOrEmpty().not()) {
            //sequence 없고 subtitle 있을때
            programTitle.text = contentDetail?.program_subtitle
        } else if (contentDetail?.program_sequence_number.isNullOrEmpty() && contentDetail?.program_title.isNullOrEmpty().not()) {
            //sequence 없고 title있을때
            programTitle.text = contentDetail?.program_title
        } else {
            //sequence 있거나 title, subtitle 모두 없을때
            programTitle.text =
                "${contentDetail?.program_title} ${contentDetail?.program_sequence_number}회"
        }
    }

    //volume UP Click Event
    fun volumeUp(): Boolean {
        // Raises STREAM_MUSIC by one index from its current level, and FLAG_PLAY_SOUND plays the
        // system feedback tone. The result is always true, and the click listener in setVolume
        // ignores it.
        val am: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            am.getStreamVolume(AudioManager.STREAM_MUSIC) + 1,
            AudioManager.FLAG_PLAY_SOUND
        )
        return true
    }

    //volume Down Click Event
    fun volumeDown(): Boolean {
        // Lowers STREAM_MUSIC by one index, the mirror of volumeUp, and also always returns true.
        val am: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            am.getStreamVolume(AudioManager.STREAM_MUSIC) - 1,
            AudioManager.FLAG_PLAY_SOUND
        )
        return true
    }

    override fun onAdClick(p0: fd.d) {

    }

    override fun onAdCompanions(p0: fd.e) {

    }

    override fun onAdComplete(p0: fd.f_2) {

    }

    override fun onAdError(p0: fd.g_2) {

    }

    override fun onAdImpression(p0: fd.h_2) {

    }

    override fun onAdPause(p0: fd.j_2) {

    }

    override fun onAdPlay(p0: fd.k_2) {

    }

    override fun onAdRequest(p0: fd.l) {

    }

    override fun onAdSchedule(p0: fd.m_2) {

    }

    override fun onAdSkipped(p0: fd.n_2) {

    }

    override fun onAdStarted(p0: fd.o_2) {

    }

    override fun onAdTime(p0: fd.p_2) {

    }

    override fun onAudioTrackChanged(p0: fd.s_2) {

    }

    override fun onAudioTracks(p0: fd.t_2) {

    }

    override fun onBeforeComplete(p0: u_2) {

    }

    override fun onBeforePlay(p0: v_2) {

    }

    override fun onBuffer(p0: fd.x_2) {

    }

    override fun onBufferChange(p0: w) {

    }

    override fun onCaptionsChanged(p0: fd.z_2) {

    }

    override fun onCaptionsList(p0: fd.a0_2) {

    }

    override fun onComplete(p0: fd.c0_2) {

    }

    override fun onControlBarVisibilityChanged(p0: fd.d0_2) {

    }

    override fun onControls(p0: e0_2) {

    }

    override fun onDisplayClick(p0: fd.g0_2) {

    }

    override fun onError(p0: fd.h0) {

    }

    override fun onFirstFrame(p0: fd.l0_2) {

    }

    override fun onFullscreen(p0: m0_2) {

    }

    override fun onIdle(p0: n0_2) {

    }

    override fun onLevels(p0: fd.q0_2) {

    }

    override fun onLevelsChanged(p0: fd.p0_2) {

    }

    override fun onMeta(p0: r0_2) {

    }

    override fun onMute(p0: fd.t0_2) {

    }

    override fun onPause(p0: u0_2) {

    }

    override fun onPlay(p0: fd.x0_2) {

    }

    override fun onPlaylist(p0: fd.a1_2) {

    }

    override fun onPlaylistComplete(p0: z0_2) {

    }

    override fun onPlaylistItem(p0: fd.b1_2) {

    }

    override fun onRelatedClose(p0: fd.e1_2) {

    }

    override fun onRelatedOpen(p0: fd.f1_2) {

    }

    override fun onRelatedPlay(p0: fd.g1) {

    }

    override fun onSeek(p0: fd.h1_2) {

    }

    override fun onSeeked(p0: i1_2) {

    }

    override fun onSetupError(p0: fd.j1_2) {

    }

    override fun onTime(p0: k1_2) {

    }

    override fun onVisualQuality(p0: m1_2) {
    }
}
