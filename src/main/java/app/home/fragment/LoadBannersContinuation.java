/*
 * Keeps the suspended state of HomeFragmentViewModel.loadViewingHistory for one view model;
 * invokeSuspend saves the resumed value and re-enters that function with null and zero arguments
 * and this continuation.
 */
package app.home.fragment;

import kr.co.branetor.kplayer.ui.normal.home.HomeFragmentViewModel;

public final class LoadBannersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final HomeFragmentViewModel viewModel;

    public LoadBannersContinuation(HomeFragmentViewModel homeFragmentViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = homeFragmentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets bit 31, so a state of 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return HomeFragmentViewModel.loadViewingHistory(this.viewModel, null, 0, 0, this);
    }
}
