/*
 * Fills the four injected fields of an OnairPlayerFragment from one provider per field. The
 * providers are passed to create or the constructor and kept for the injector's lifetime.
 * injectMembers calls get() on each provider once per injection, in this order: player fragment,
 * callback screen fragment, cast manager, logo manager. Each result goes through a static inject
 * method that writes the field directly, so those fields must be visible from this package. The
 * static methods can also be called on their own to set a single field.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.branetor.kplayer.s3.ChannelLogoManager;
import kr.co.branetor.kplayer.cast.GoogleCastManager;
import kr.co.branetor.kplayer.di.player.qualifier.OnairPlayer;
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment;

public final class OnairPlayerFragment_MembersInjector implements MembersInjector<OnairPlayerFragment> {
  /**
   * Supplies the player fragment bound under the OnairPlayer qualifier, as the annotation on
   * injectMPlayerFragment shows.
   */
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

  /**
   * Any dependency whose provider fails leaves the fields after it unset, because the assignments
   * run one after another.
   */
  @Override
  public void injectMembers(OnairPlayerFragment instance) {
    injectMPlayerFragment(instance, mPlayerFragmentProvider.get());
    injectMCallbackScreenFragment(instance, mCallbackScreenFragmentProvider.get());
    injectMGoogleCastManager(instance, mGoogleCastManagerProvider.get());
    injectMChannelLogoManager(instance, mChannelLogoManagerProvider.get());
  }

  public static MembersInjector<OnairPlayerFragment> create(
      Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider,
      Provider<OnairCallbackScreenFragment> mCallbackScreenFragmentProvider,
      Provider<GoogleCastManager> mGoogleCastManagerProvider,
      Provider<ChannelLogoManager> mChannelLogoManagerProvider) {
    return new OnairPlayerFragment_MembersInjector(mPlayerFragmentProvider, mCallbackScreenFragmentProvider, mGoogleCastManagerProvider, mChannelLogoManagerProvider);
  }

  /**
   * Assigns the field without null checks, so the value given is what the fragment sees.
   */
  public static void injectMCallbackScreenFragment(OnairPlayerFragment instance,
      OnairCallbackScreenFragment mCallbackScreenFragment) {
    instance.mCallbackScreenFragment = mCallbackScreenFragment;
  }

  public static void injectMChannelLogoManager(OnairPlayerFragment instance,
      ChannelLogoManager mChannelLogoManager) {
    instance.mChannelLogoManager = mChannelLogoManager;
  }

  public static void injectMGoogleCastManager(OnairPlayerFragment instance,
      GoogleCastManager mGoogleCastManager) {
    instance.mGoogleCastManager = mGoogleCastManager;
  }

  /**
   * The qualifier selects which KJWPlayerSupportFragment binding feeds this field.
   */
  @OnairPlayer
  public static void injectMPlayerFragment(OnairPlayerFragment instance,
      KJWPlayerSupportFragment mPlayerFragment) {
    instance.mPlayerFragment = mPlayerFragment;
  }
}
