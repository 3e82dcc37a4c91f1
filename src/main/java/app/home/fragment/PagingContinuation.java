/*
 * Keeps the suspended state of HomeFragmentViewModel.loadFavoriteContents; invokeSuspend saves the
 * resumed value, sets bit 31 of state and calls that function again with three zero arguments and
 * this continuation.
 */
package app.home.fragment;

import kr.co.branetor.kplayer.ui.normal.home.HomeFragmentViewModel;

public final class PagingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final HomeFragmentViewModel viewModel;

    public PagingContinuation(HomeFragmentViewModel homeFragmentViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = homeFragmentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return HomeFragmentViewModel.loadFavoriteContents(this.viewModel, 0, 0, 0, this);
    }
}
