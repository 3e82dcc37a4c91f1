/*
 * Continuation for the suspending VodFragmentViewModel.fetchData call. When resumed, it keeps the
 * incoming result and calls fetchData again, passing itself.
 */
package app.vod.replay;

import kr.co.branetor.kplayer.ui.normal.vod.VodFragmentViewModel;

public final class ViewModelCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	
	public final VodFragmentViewModel viewModel;
	public int label;
	public Object result;

	public ViewModelCallContinuation(VodFragmentViewModel vodFragmentViewModel, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.viewModel = vodFragmentViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the sign bit of label so the re-entered call can tell that it is resuming.
		this.label |= Integer.MIN_VALUE;
		return VodFragmentViewModel.fetchData(this.viewModel, null, null, this);
	}
	
}
