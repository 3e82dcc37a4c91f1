/*
 * Holds the suspended state of HomeFragmentViewModel.addClipToFavorites: contentId, contentName
 * and index persist across suspension, and invokeSuspend stores the resumed value, sets bit 31 of
 * state and re-enters that function with this continuation.
 */
package app.home.fragment;

import kr.co.branetor.kplayer.ui.normal.home.HomeFragmentViewModel;

public final class LoadItemsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String contentId;
    public String contentName;
    public int index;
    public Object result;
    public int state;
    public final HomeFragmentViewModel viewModel;

    public LoadItemsContinuation(HomeFragmentViewModel homeFragmentViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = homeFragmentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return HomeFragmentViewModel.addClipToFavorites(this.viewModel, null, null, 0, this);
    }
}
