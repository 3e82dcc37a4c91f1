/*
 * Supplies PipConfigManager through the held PipConfigModule and rejects null. The factory keeps
 * only the module reference; since the module returns the one instance held in PipConfigManager,
 * every get() yields that same object even though nothing is cached here.
 */
package kr.co.branetor.kplayer.di.pip;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PipConfigModule_ProvidePipConfigManagerFactory implements Provider {
  private final PipConfigModule module;

  public PipConfigModule_ProvidePipConfigManagerFactory(PipConfigModule module) {
    this.module = module;
  }

  @Override
  public PipConfigManager get() {
    return providePipConfigManager(module);
  }

  public static PipConfigModule_ProvidePipConfigManagerFactory create(PipConfigModule module) {
    return new PipConfigModule_ProvidePipConfigManagerFactory(module);
  }

  /**
   * Static path for callers that already hold a module. The manager passes through Preconditions.checkNotNullFromProvides before
   * it is returned.
   */
  public static PipConfigManager providePipConfigManager(PipConfigModule instance) {
    PipConfigManager manager = instance.providePipConfigManager();
    // Throws NullPointerException if the module ever returns null, before the value reaches the
    // class being injected.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
