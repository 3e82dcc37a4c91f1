package ai.garsato.ad.listener;

import lb.a_2;
import lb.c0_2;
import lb.c_2;
import lb.f_2;
import lb.h1_2;
import lb.h_2;
import lb.i1_2;
import lb.j_2;
import lb.k_2;
import lb.l0_2;
import lb.m0_2;
import lb.n0_2;
import lb.n1_2;
import lb.n_2;
import lb.p_2;
import lb.q_2;
import lb.r0_2;
import lb.t0_2;
import lb.u0_2;
import lb.u_2;
import lb.v0_2;
import lb.v_2;
import lb.x0_2;

import mb.e1_2;
import mb.f1_2;
import mb.k1_2;
import mb.o0_2;
import mb.p0_2;
import mb.w0_2;

/**
 * Here the imports are reversed: simple names are lb parameter types, and because mb.w0_2 is
 * imported, onPipOpen must write lb.w0_2 in full. Adds first-frame, fullscreen, mute, seek, seeked
 * and volume callbacks to the IAdEventListener set.
 */
public interface IMainEventListener extends IAdEventListener, o0_2, w0_2, k1_2, p0_2, e1_2, f1_2 {
    @Override
    void onAdBreakEnd(a_2 event);

    @Override
    void onAdBreakStart(c_2 event);

    @Override
    void onAdComplete(f_2 event);

    @Override
    void onAdImpression(h_2 event);

    @Override
    void onAdPause(j_2 event);

    @Override
    void onAdPlay(k_2 event);

    @Override
    void onAdSkipped(n_2 event);

    @Override
    void onAdTime(p_2 event);

    @Override
    void onAdViewableImpression(q_2 event);

    @Override
    void onBeforeComplete(u_2 event);

    @Override
    void onBeforePlay(v_2 event);

    @Override
    void onComplete(c0_2 event);

    @Override
    void onFirstFrame(l0_2 event);

    @Override
    void onFullscreen(m0_2 event);

    @Override
    void onIdle(n0_2 event);

    @Override
    void onMeta(r0_2 event);

    @Override
    void onMute(t0_2 event);

    @Override
    void onPause(u0_2 event);

    @Override
    void onPipClose(v0_2 event);

    @Override
    void onPipOpen(lb.w0_2 event);

    @Override
    void onPlay(x0_2 event);

    @Override
    void onSeek(h1_2 event);

    @Override
    void onSeeked(i1_2 event);

    @Override
    void onVolume(n1_2 event);
}
