/*
 * Dagger members injector for OnairScheduleDialogFragment: injectMembers fetches a
 * ChannelLogoManager from the provider on each call and writes it into the fragment's
 * mChannelLogoManager field. The static injectMChannelLogoManager sets that field directly with an
 * instance the caller already has.
 */
package kr.co.branetor.kplayer.normal.onair;

import dagger.MembersInjector;

import kr.co.branetor.kplayer.common.utility.ChannelLogoManager;

import javax.inject.Provider;

public final class OnairScheduleDialogFragment_MembersInjector implements MembersInjector<OnairScheduleDialogFragment> {
  private final Provider<ChannelLogoManager> mChannelLogoManagerProvider;

  public OnairScheduleDialogFragment_MembersInjector(
      Provider<ChannelLogoManager> mChannelLogoManagerProvider) {
    this.mChannelLogoManagerProvider = mChannelLogoManagerProvider;
  }

  public static MembersInjector<OnairScheduleDialogFragment> create(
      Provider<ChannelLogoManager> mChannelLogoManagerProvider) {
    return new OnairScheduleDialogFragment_MembersInjector(mChannelLogoManagerProvider);
  }

  @Override
  public void injectMembers(OnairScheduleDialogFragment instance) {
    injectMChannelLogoManager(instance, mChannelLogoManagerProvider.get());
  }

  public static void injectMChannelLogoManager(OnairScheduleDialogFragment instance,
      ChannelLogoManager mChannelLogoManager) {
    // This is a direct field write, so mChannelLogoManager has to stay visible to this package in
    // the fragment.
    instance.mChannelLogoManager = mChannelLogoManager;
  }
}
