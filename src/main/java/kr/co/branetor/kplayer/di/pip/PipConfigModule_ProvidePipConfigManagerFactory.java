package kr.co.branetor.kplayer.di.pip;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

/**
 * Keeps the module only to call its instance method. The returned manager is always the same
 * object.
 */
public final class PipConfigModule_ProvidePipConfigManagerFactory implements a_2 {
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
   * Static path for callers that already hold a module. The manager passes through w0_2.i before
   * it is returned.
   */
  public static PipConfigManager providePipConfigManager(PipConfigModule instance) {
    PipConfigManager manager = instance.providePipConfigManager();
    w0_2.i(manager);
    return manager;
  }
}
