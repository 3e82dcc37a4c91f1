package kr.co.branetor.kplayer.presentation.fragment.onair;

import kr.co.branetor.kplayer.ChannelLogoManager;

/**
 * Fills the single ChannelLogoManager field of an OnairScheduleDialogFragment.
 */
public final class OnairScheduleDialogFragment_MembersInjector implements vf.a_2<OnairScheduleDialogFragment> {
  private final gg.a_2<ChannelLogoManager> mChannelLogoManagerProvider;

  public OnairScheduleDialogFragment_MembersInjector(
      gg.a_2<ChannelLogoManager> mChannelLogoManagerProvider) {
    this.mChannelLogoManagerProvider = mChannelLogoManagerProvider;
  }

  @Override
  public void injectMembers(OnairScheduleDialogFragment instance) {
    // get() runs on each call, so every injection takes whatever the source returns at that
    // moment.
    injectMChannelLogoManager(instance, mChannelLogoManagerProvider.get());
  }

  public static vf.a_2<OnairScheduleDialogFragment> create(
      gg.a_2<ChannelLogoManager> mChannelLogoManagerProvider) {
    return new OnairScheduleDialogFragment_MembersInjector(mChannelLogoManagerProvider);
  }

  public static void injectMChannelLogoManager(OnairScheduleDialogFragment instance,
      ChannelLogoManager mChannelLogoManager) {
    instance.mChannelLogoManager = mChannelLogoManager;
  }
}
