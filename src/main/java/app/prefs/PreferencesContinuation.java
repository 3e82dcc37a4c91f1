/*
 * Keeps what is needed to resume PreferenceStore.process: the saved store, the result delivered on
 * resumption and the label.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine continuation frame for PreferenceStore.process.
public final class PreferencesContinuation extends ContinuationImpl {

	public PreferenceStore savedStore;

	public Object result;

	public int label;

	public final PreferenceStore store;

	public PreferencesContinuation(PreferenceStore store, ContinuationImpl continuation) {
		super(continuation);
		this.store = store;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the sign bit while keeping the label's low bits, then re-enters process with null
		// as the first argument.
		this.label = this.label | Integer.MIN_VALUE;
		return this.store.process(null, this);
	}
}
