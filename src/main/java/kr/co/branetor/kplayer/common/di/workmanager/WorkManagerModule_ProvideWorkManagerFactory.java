/*
 * Dagger factory that exposes WorkManagerModule as a Provider<WorkManager>. Each get() pulls a
 * Context from contextProvider and calls the module's provideWorkManager, and
 * checkNotNullFromProvides rejects a null result. create wraps a module and a context provider in
 * a new factory. The static provideWorkManager runs the same steps without needing a factory
 * instance.
 */
package kr.co.branetor.kplayer.common.di.workmanager;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import androidx.work.WorkManager;

public final class WorkManagerModule_ProvideWorkManagerFactory implements Provider<WorkManager> {
	private final WorkManagerModule module;
	private final Provider<Context> contextProvider;

	public WorkManagerModule_ProvideWorkManagerFactory(WorkManagerModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public WorkManager get() {
		return provideWorkManager(module, contextProvider.get());
	}

	public static WorkManagerModule_ProvideWorkManagerFactory create(WorkManagerModule module, Provider<Context> contextProvider) {
		return new WorkManagerModule_ProvideWorkManagerFactory(module, contextProvider);
	}

	public static WorkManager provideWorkManager(WorkManagerModule instance, Context context) {
		WorkManager workManager = instance.provideWorkManager(context);
		Preconditions.checkNotNullFromProvides(workManager);
		return workManager;
	}
}
