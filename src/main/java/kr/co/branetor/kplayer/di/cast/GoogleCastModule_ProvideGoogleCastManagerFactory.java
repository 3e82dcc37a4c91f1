package kr.co.branetor.kplayer.di.cast;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import kr.co.branetor.kplayer.cast.GoogleCastManager;

/**
 * Keeps the module only to call its instance method. get() adds no caching and repeats the module
 * call each time.
 */
public final class GoogleCastModule_ProvideGoogleCastManagerFactory implements a_2 {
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
   * Static path for callers that already hold a module. The manager passes through w0_2.i before
   * it is returned.
   */
  public static GoogleCastManager provideGoogleCastManager(GoogleCastModule instance) {
    GoogleCastManager manager = instance.provideGoogleCastManager();
    w0_2.i(manager);
    return manager;
  }
}
