package com.operation.queue;

import android.os.AsyncTask;

/**
 * Stand-in for com.operation.queue's QueuedAsyncTask (the library is not served): an AsyncTask
 * that an OperationQueue runs.
 */
public abstract class QueuedAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
