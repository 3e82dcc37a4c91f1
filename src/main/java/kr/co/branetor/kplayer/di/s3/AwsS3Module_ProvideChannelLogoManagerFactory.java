/*
 * Provides the ChannelLogoManager: each get() calls AwsS3Module.provideChannelLogoManager and
 * fails on a null result.
 */
package kr.co.branetor.kplayer.di.s3;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.kplayer.s3.ChannelLogoManager;

public final class AwsS3Module_ProvideChannelLogoManagerFactory implements Provider<ChannelLogoManager> {
  private final AwsS3Module module;

  public AwsS3Module_ProvideChannelLogoManagerFactory(AwsS3Module module) {
    this.module = module;
  }

  @Override
  public ChannelLogoManager get() {
    return provideChannelLogoManager(module);
  }

  public static AwsS3Module_ProvideChannelLogoManagerFactory create(AwsS3Module module) {
    return new AwsS3Module_ProvideChannelLogoManagerFactory(module);
  }

  /**
   * Static entry for a caller that holds the module itself; whether calls share one manager
   * depends on the module.
   */
  public static ChannelLogoManager provideChannelLogoManager(AwsS3Module instance) {
    ChannelLogoManager manager = instance.provideChannelLogoManager();
    // A null manager raises a NullPointerException.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
