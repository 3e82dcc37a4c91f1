package ai.garsato.ad.listener;

import lb.c0_2;
import lb.n0_2;
import lb.r0_2;
import lb.u0_2;
import lb.u_2;
import lb.w0_2;

import mb.a_2;
import mb.c_2;
import mb.f_2;
import mb.h0;
import mb.h_2;
import mb.j_2;
import mb.k_2;
import mb.n_2;
import mb.p_2;
import mb.q0;
import mb.q_2;
import mb.s_2;
import mb.t_2;
import mb.v0_2;
import mb.v_2;
import mb.w_2;
import mb.x0_2;
import mb.y0_2;

/**
 * The simple names a_2 through y0_2 here refer to the extended mb interfaces, so each lb parameter
 * type is written with its full package. Every callback must be implemented; none has a default
 * body.
 */
public interface IAdEventListener extends q0, y0_2, x0_2, h0, v0_2, k_2, j_2, h_2, f_2, q_2, n_2, p_2, t_2, s_2, c_2,
        a_2, w_2, v_2 {
    @Override
    void onAdBreakEnd(lb.a_2 event);

    @Override
    void onAdBreakStart(lb.c_2 event);

    @Override
    void onAdComplete(lb.f_2 event);

    @Override
    void onAdImpression(lb.h_2 event);

    @Override
    void onAdPause(lb.j_2 event);

    @Override
    void onAdPlay(lb.k_2 event);

    @Override
    void onAdSkipped(lb.n_2 event);

    @Override
    void onAdTime(lb.p_2 event);

    @Override
    void onAdViewableImpression(lb.q_2 event);

    @Override
    void onBeforeComplete(u_2 event);

    @Override
    void onBeforePlay(lb.v_2 event);

    @Override
    void onComplete(c0_2 event);

    @Override
    void onIdle(n0_2 event);

    @Override
    void onMeta(r0_2 event);

    @Override
    void onPause(u0_2 event);

    @Override
    void onPipClose(lb.v0_2 event);

    @Override
    void onPipOpen(w0_2 event);

    @Override
    void onPlay(lb.x0_2 event);
}
