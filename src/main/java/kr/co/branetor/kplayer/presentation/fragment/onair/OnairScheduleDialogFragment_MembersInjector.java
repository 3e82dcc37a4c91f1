/*
 * Fills the dialog's single injected field, the channel logo manager, from a provider kept since
 * construction. injectMembers takes one value from the provider per injection and assigns it
 * through the static method. That method can also set the field directly, without a provider.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.branetor.kplayer.s3.ChannelLogoManager;

public final class OnairScheduleDialogFragment_MembersInjector implements MembersInjector<OnairScheduleDialogFragment> {
  private final Provider<ChannelLogoManager> mChannelLogoManagerProvider;

  public OnairScheduleDialogFragment_MembersInjector(
      Provider<ChannelLogoManager> mChannelLogoManagerProvider) {
    this.mChannelLogoManagerProvider = mChannelLogoManagerProvider;
  }

  @Override
  public void injectMembers(OnairScheduleDialogFragment instance) {
    injectMChannelLogoManager(instance, mChannelLogoManagerProvider.get());
  }

  public static MembersInjector<OnairScheduleDialogFragment> create(
      Provider<ChannelLogoManager> mChannelLogoManagerProvider) {
    return new OnairScheduleDialogFragment_MembersInjector(mChannelLogoManagerProvider);
  }

  /**
   * Writes the field directly, so the field must stay visible from this package.
   */
  public static void injectMChannelLogoManager(OnairScheduleDialogFragment instance,
      ChannelLogoManager mChannelLogoManager) {
    instance.mChannelLogoManager = mChannelLogoManager;
  }
}
