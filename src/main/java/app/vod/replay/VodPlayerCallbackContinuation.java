/*
 * Continuation for the suspending fetchCallbackData call of VodPlayerCallbackScreenViewModel. When
 * resumed, it stores the result and calls that method again on the held view model, passing
 * itself.
 */
package app.vod.replay;

import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel;

public final class VodPlayerCallbackContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

	public final VodPlayerCallbackScreenViewModel viewModel;
	public int label;
	public Object result;

	public VodPlayerCallbackContinuation(VodPlayerCallbackScreenViewModel vodPlayerCallbackScreenViewModel, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.viewModel = vodPlayerCallbackScreenViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit of label marks this as a resumed call.
		this.label |= Integer.MIN_VALUE;
		return this.viewModel.fetchCallbackData(null, this);
	}
}
