/*
 * Supplies GoogleCastManager through the held GoogleCastModule and fails fast on null. The factory
 * keeps only the module reference, and get() asks the module each time; the module returns what
 * GoogleCastManager.Companion.getInstance() returns, so any reuse across calls rests on that
 * companion method, not on this factory.
 */
package kr.co.branetor.kplayer.di.cast;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.kplayer.cast.GoogleCastManager;

public final class GoogleCastModule_ProvideGoogleCastManagerFactory implements Provider {
  private final GoogleCastModule module;

  public GoogleCastModule_ProvideGoogleCastManagerFactory(GoogleCastModule module) {
    this.module = module;
  }

  @Override
  public GoogleCastManager get() {
    return provideGoogleCastManager(module);
  }

  public static GoogleCastModule_ProvideGoogleCastManagerFactory create(GoogleCastModule module) {
    return new GoogleCastModule_ProvideGoogleCastManagerFactory(module);
  }

  /**
   * Static path for callers that already hold a module. The manager passes through Preconditions.checkNotNullFromProvides before
   * it is returned.
   */
  public static GoogleCastManager provideGoogleCastManager(GoogleCastModule instance) {
    GoogleCastManager manager = instance.provideGoogleCastManager();
    // A null manager throws NullPointerException here instead of reaching the class being
    // injected.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
