/*
 * Supplies a WorkManager on each get() by pulling a Context from the given provider and passing
 * it, with the held module, to WorkManagerModule.provideWorkManager. The static create and
 * provideWorkManager methods let callers build the factory or run the provision without holding an
 * instance.
 */
package kr.co.branetor.kplayer.di.workmanager;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkManagerModule_ProvideWorkManagerFactory implements Provider<WorkManager> {
  private final WorkManagerModule module;

  private final Provider<Context> contextProvider;

  public WorkManagerModule_ProvideWorkManagerFactory(WorkManagerModule module,
                                                     Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // A fresh Context is fetched on every call, and nothing is cached here.
    return provideWorkManager(module, contextProvider.get());
  }

  public static WorkManagerModule_ProvideWorkManagerFactory create(WorkManagerModule module,
      Provider<Context> contextProvider) {
    return new WorkManagerModule_ProvideWorkManagerFactory(module, contextProvider);
  }

  public static WorkManager provideWorkManager(WorkManagerModule instance, Context context) {
    WorkManager workManager = instance.provideWorkManager(context);
    // Throws a NullPointerException if the module returned null, so a null WorkManager never
    // reaches an injection site.
    Preconditions.checkNotNullFromProvides(workManager);
    return workManager;
  }
}
