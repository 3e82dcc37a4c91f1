package kr.co.branetor.kplayer.presentation.player.onair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.JWPlayer;

import fd.e0_2;
import fd.i1_2;
import fd.k1_2;
import fd.m0_2;
import fd.m1_2;
import fd.n0_2;
import fd.r0_2;
import fd.u0_2;
import fd.v_2;
import fd.w;
import fd.z0_2;

import gd.a0_2;
import gd.a1_2;
import gd.b0_2;
import gd.b1_2;
import gd.c0_2;
import gd.c1_2;
import gd.d0_2;
import gd.e1_2;
import gd.f0_2;
import gd.f1_2;
import gd.f_2;
import gd.g0_2;
import gd.g1;
import gd.h0;
import gd.h1_2;
import gd.h_2;
import gd.i0_2;
import gd.j0;
import gd.j1_2;
import gd.k0_2;
import gd.l0_2;
import gd.m_2;
import gd.n_2;
import gd.o0_2;
import gd.o_2;
import gd.p0_2;
import gd.p_2;
import gd.q0_2;
import gd.s0_2;
import gd.s_2;
import gd.t0_2;
import gd.t_2;
import gd.v0_2;
import gd.w0_2;
import gd.x0_2;
import gd.x_2;
import gd.y;
import gd.y0_2;
import gd.z_2;

import kr.co.branetor.kplayer.databinding.ViewKidsOnairCallbackScreenBinding;
import kr.co.branetor.kplayer.viewmodel.KidsOnairPlayerControlsViewModel;

/**
 * This view implements the listed player event interfaces. Every handler body is empty, so any
 * event delivered here has no effect.
 */
public final class KidsModeOnairCallbackScreen extends ConstraintLayout implements q0_2, d0_2, y0_2, x0_2, h1_2, h0,
        l0_2, e1_2, p0_2, b0_2, a0_2, t0_2, s0_2, f1_2, o0_2, k0_2, a1_2, v0_2, f0_2, g0_2, b1_2, c1_2, g1, w0_2, j1_2,
        j0, c0_2, x_2, y, z_2, i0_2, p_2, m_2, gd.k_2, gd.j_2, h_2, gd.d, gd.g_2, f_2, n_2, gd.e, gd.l, s_2, t_2, o_2 {

    private final ViewKidsOnairCallbackScreenBinding mBinding;
    private JWPlayer mPlayer;
    private String url;

    public KidsModeOnairCallbackScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToParent is true, so the inflated layout becomes a child of this view.
        mBinding = ViewKidsOnairCallbackScreenBinding.inflate(LayoutInflater.from(context), this, true);
        // url starts as an empty string rather than null. getUrl returns null only after
        // setUrl(null).
        url = "";
    }

    public KidsModeOnairCallbackScreen(Context context) {
        this(context, null);
    }

    private void bindObserver(KidsOnairPlayerControlsViewModel viewModel, LifecycleOwner owner) {
    }

    private void bindListener(KidsOnairPlayerControlsViewModel viewModel) {
    }

    /**
     * Observers are bound before listeners. Both helpers have empty bodies, so calling bind
     * changes nothing.
     */
    public void bind(KidsOnairPlayerControlsViewModel viewModel, LifecycleOwner owner) {
        bindObserver(viewModel, owner);
        bindListener(viewModel);
    }

    /**
     * This only stores the player reference. Nothing here subscribes this view to player events,
     * so the handlers below run only if a caller adds it as a listener.
     */
    public void registerListeners(JWPlayer jwPlayer) {
        mPlayer = jwPlayer;
    }

    /**
     * Like every handler below, this ignores its event.
     */
    @Override
    public void onMeta(r0_2 event) {}

    @Override
    public void onMute(fd.t0_2 event) {}

    @Override
    public void onPlaylist(fd.a1_2 event) {}

    @Override
    public void onPlaylistItem(fd.b1_2 event) {}

    @Override
    public void onPlaylistComplete(z0_2 event) {}

    @Override
    public void onFullscreen(m0_2 event) {}

    @Override
    public void onTime(k1_2 event) {}

    @Override
    public void onBufferChange(w event) {}

    @Override
    public void onBuffer(fd.x_2 event) {}

    @Override
    public void onIdle(n0_2 event) {}

    @Override
    public void onSeek(fd.h1_2 event) {}

    @Override
    public void onSeeked(i1_2 event) {}

    @Override
    public void onBeforeComplete(fd.u_2 event) {}

    @Override
    public void onBeforePlay(v_2 event) {}

    @Override
    public void onPlay(fd.x0_2 event) {}

    @Override
    public void onFirstFrame(fd.l0_2 event) {}

    @Override
    public void onPause(u0_2 event) {}

    @Override
    public void onComplete(fd.c0_2 event) {}

    @Override
    public void onDisplayClick(fd.g0_2 event) {}

    @Override
    public void onVisualQuality(m1_2 event) {}

    /**
     * Playback errors and setup errors are ignored here too, so no error is shown from this view.
     */
    @Override
    public void onError(fd.h0 event) {}

    @Override
    public void onSetupError(fd.j1_2 event) {}

    @Override
    public void onAudioTracks(fd.t_2 event) {}

    @Override
    public void onAudioTrackChanged(fd.s_2 event) {}

    @Override
    public void onCaptionsList(fd.a0_2 event) {}

    @Override
    public void onCaptionsChanged(fd.z_2 event) {}

    @Override
    public void onControls(e0_2 event) {}

    @Override
    public void onAdPause(fd.j_2 event) {}

    @Override
    public void onAdPlay(fd.k_2 event) {}

    @Override
    public void onAdSkipped(fd.n_2 event) {}

    @Override
    public void onControlBarVisibilityChanged(fd.d0_2 event) {}

    @Override
    public void onAdClick(fd.d event) {}

    @Override
    public void onLevelsChanged(fd.p0_2 event) {}

    @Override
    public void onAdTime(fd.p_2 event) {}

    @Override
    public void onAdComplete(fd.f_2 event) {}

    @Override
    public void onLevels(fd.q0_2 event) {}

    @Override
    public void onAdCompanions(fd.e event) {}

    @Override
    public void onAdSchedule(fd.m_2 event) {}

    @Override
    public void onAdRequest(fd.l event) {}

    @Override
    public void onAdImpression(fd.h_2 event) {}

    @Override
    public void onAdError(fd.g_2 event) {}

    @Override
    public void onAdStarted(fd.o_2 event) {}

    @Override
    public void onRelatedOpen(fd.f1_2 event) {}

    @Override
    public void onRelatedClose(fd.e1_2 event) {}

    @Override
    public void onRelatedPlay(fd.g1 event) {}

    public String getUrl() {
        return url;
    }

    /**
     * Any value is stored as given, including null. The constructor's empty default is then
     * replaced.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
