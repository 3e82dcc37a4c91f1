/*
 * Fills four fields of an OnairPlayerFragment from Dagger providers. The constructor, or create,
 * stores one provider per field. injectMembers then calls get on each provider in a fixed order
 * and passes each result to a static setter that writes the fragment's field directly. Each call
 * to injectMembers asks the providers again, so whether fragments share instances depends on how
 * those bindings are scoped. The static setters can also be called alone to set a single field.
 */
package kr.co.branetor.kplayer.normal.onair;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.branetor.kplayer.common.di.player.qualifier.OnairPlayer;
import kr.co.branetor.kplayer.common.player.KJWPlayerSupportFragment;
import kr.co.branetor.kplayer.common.utility.ChannelLogoManager;
import kr.co.branetor.kplayer.normal.cast.GoogleCastManager;

public final class OnairPlayerFragment_MembersInjector implements MembersInjector<OnairPlayerFragment> {
  private final Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider;

  private final Provider<OnairCallbackScreenFragment> mCallbackScreenFragmentProvider;

  private final Provider<GoogleCastManager> mGoogleCastManagerProvider;

  private final Provider<ChannelLogoManager> mChannelLogoManagerProvider;

  public OnairPlayerFragment_MembersInjector(
      Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider,
      Provider<OnairCallbackScreenFragment> mCallbackScreenFragmentProvider,
      Provider<GoogleCastManager> mGoogleCastManagerProvider,
      Provider<ChannelLogoManager> mChannelLogoManagerProvider) {
    this.mPlayerFragmentProvider = mPlayerFragmentProvider;
    this.mCallbackScreenFragmentProvider = mCallbackScreenFragmentProvider;
    this.mGoogleCastManagerProvider = mGoogleCastManagerProvider;
    this.mChannelLogoManagerProvider = mChannelLogoManagerProvider;
  }

  public static MembersInjector<OnairPlayerFragment> create(
      Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider,
      Provider<OnairCallbackScreenFragment> mCallbackScreenFragmentProvider,
      Provider<GoogleCastManager> mGoogleCastManagerProvider,
      Provider<ChannelLogoManager> mChannelLogoManagerProvider) {
    return new OnairPlayerFragment_MembersInjector(mPlayerFragmentProvider, mCallbackScreenFragmentProvider, mGoogleCastManagerProvider, mChannelLogoManagerProvider);
  }

  /**
   * The fields are filled in order: player fragment, callback screen fragment, cast manager, then
   * logo manager. If a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(OnairPlayerFragment instance) {
    injectMPlayerFragment(instance, mPlayerFragmentProvider.get());
    injectMCallbackScreenFragment(instance, mCallbackScreenFragmentProvider.get());
    injectMGoogleCastManager(instance, mGoogleCastManagerProvider.get());
    injectMChannelLogoManager(instance, mChannelLogoManagerProvider.get());
  }

  /**
   * The OnairPlayer qualifier selects which KJWPlayerSupportFragment binding feeds this field, so
   * the provider passed in must come from that qualified binding.
   */
  @OnairPlayer
  public static void injectMPlayerFragment(OnairPlayerFragment instance,
      KJWPlayerSupportFragment mPlayerFragment) {
    // The setter assigns the field directly, so the field must be accessible from this package.
    instance.mPlayerFragment = mPlayerFragment;
  }

  public static void injectMCallbackScreenFragment(OnairPlayerFragment instance,
      OnairCallbackScreenFragment mCallbackScreenFragment) {
    instance.mCallbackScreenFragment = mCallbackScreenFragment;
  }

  public static void injectMGoogleCastManager(OnairPlayerFragment instance,
      GoogleCastManager mGoogleCastManager) {
    instance.mGoogleCastManager = mGoogleCastManager;
  }

  public static void injectMChannelLogoManager(OnairPlayerFragment instance,
      ChannelLogoManager mChannelLogoManager) {
    instance.mChannelLogoManager = mChannelLogoManager;
  }
}
