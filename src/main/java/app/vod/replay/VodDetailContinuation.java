/*
 * Continuation for the suspending VodFragmentViewModel.fetchVodDetail call. When resumed, it keeps
 * the incoming result and calls fetchVodDetail again with itself as the last argument.
 */
package app.vod.replay;

import kr.co.branetor.kplayer.ui.normal.vod.VodFragmentViewModel;

public final class VodDetailContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	
	public final VodFragmentViewModel viewModel;
	public int label;
	public Object result;

	public VodDetailContinuation(VodFragmentViewModel vodFragmentViewModel, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.viewModel = vodFragmentViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// All the other arguments are null or 0 here.
		return VodFragmentViewModel.fetchVodDetail(this.viewModel, null, 0, null, null, null, null, null, null, 0, 0, this);
	}
}
