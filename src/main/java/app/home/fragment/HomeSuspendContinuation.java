/*
 * Carries the suspended state of HomeFlowCollector.a: page and fragment persist across suspension,
 * and invokeSuspend saves the resumed value, sets the top bit of state and calls a again with this
 * continuation.
 */
package app.home.fragment;

import app.flow.HomeFlowCollector;
import kr.co.branetor.kplayer.ui.normal.home.HomeFragment;

public final class HomeSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c3.c_2 page;
    public HomeFragment fragment;
    public Object result;
    public int state;
    public final HomeFlowCollector suspendFunction;

    public HomeSuspendContinuation(HomeFlowCollector collector, sg.c_2 continuation) {
        super(continuation);
        this.suspendFunction = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.suspendFunction.a(null, this);
    }
}
