package com.operation.queue;

import android.os.AsyncTask;

/**
 * Stand-in for com.operation.queue's QueuedAsyncTask (the library is not served): an AsyncTask
 * that an OperationQueue runs with the parameters it was made with.
 */
public abstract class QueuedAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
	private final Params[] params;

	/** The task with the parameters it is run with. */
	@SafeVarargs
	protected QueuedAsyncTask(Params... params) {
		this.params = params;
	}

	/** Runs the task on the queue's executor with its parameters. */
	void runOn(java.util.concurrent.Executor executor) {
		executeOnExecutor(executor, params);
	}
}
