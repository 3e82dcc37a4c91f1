/*
 * Continuation for the suspending VodFragmentViewModel.fetchVodState call. When resumed, it saves
 * the result and calls fetchVodState again with itself as the last argument.
 */
package app.vod.replay;

import kr.co.branetor.kplayer.ui.normal.vod.VodFragmentViewModel;

public final class VodStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

	public final VodFragmentViewModel viewModel;
	public int label;
	public Object result;

	public VodStateContinuation(VodFragmentViewModel vodFragmentViewModel, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.viewModel = vodFragmentViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// Here the view model comes second to last, after the zero and null arguments.
		return VodFragmentViewModel.fetchVodState(0, 0, null, null, null, null, null, null, this.viewModel, this);
	}
}
