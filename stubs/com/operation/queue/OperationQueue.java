package com.operation.queue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for com.operation.queue's OperationQueue (the library is not served): runs the tasks
 * added to it, at most setMaxConcurrentOperations at a time, in the order they were added; tasks
 * added before start wait for it.
 */
public class OperationQueue {
	private int maxConcurrent = 1;
	private boolean daemon;
	private ThreadPoolExecutor executor;
	private final List<QueuedAsyncTask<Void, ?, ?>> waiting = new ArrayList<>();

	public synchronized void setMaxConcurrentOperations(int max) {
		maxConcurrent = Math.max(1, max);
		if (executor != null) {
			executor.setMaximumPoolSize(Math.max(maxConcurrent, executor.getCorePoolSize()));
			executor.setCorePoolSize(maxConcurrent);
		}
	}

	public synchronized void setDaemon(boolean daemon) {
		this.daemon = daemon;
	}

	public synchronized void start() {
		if (executor != null) {
			return;
		}
		executor = new ThreadPoolExecutor(maxConcurrent, maxConcurrent, 30, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
					@Override
					public Thread newThread(Runnable r) {
						Thread t = new Thread(r, "OperationQueue");
						t.setDaemon(daemon);
						return t;
					}
				});
		executor.allowCoreThreadTimeOut(true);
		for (QueuedAsyncTask<Void, ?, ?> task : waiting) {
			run(task, executor);
		}
		waiting.clear();
	}

	@SuppressWarnings("unchecked")
	public synchronized void addOperation(QueuedAsyncTask<Void, ?, ?> task) {
		if (executor == null) {
			waiting.add(task);
		} else {
			run(task, executor);
		}
	}

	private static void run(QueuedAsyncTask<Void, ?, ?> task, Executor executor) {
		task.runOn(executor);
	}
}
