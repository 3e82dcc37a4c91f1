/*
 * Holds the suspended state of HomeFragmentViewModel.loadHomeContents for one view model;
 * invokeSuspend saves the resumed value, sets bit 31 of state and calls loadHomeContents again
 * with this continuation.
 */
package app.home.fragment;

import kr.co.branetor.kplayer.ui.normal.home.HomeFragmentViewModel;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final HomeFragmentViewModel viewModel;

    public RefreshContinuation(HomeFragmentViewModel homeFragmentViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = homeFragmentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return HomeFragmentViewModel.loadHomeContents(this.viewModel, this);
    }
}
