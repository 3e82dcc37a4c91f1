/*
 * Fills a VodPlayerFragment's cast manager field and player fragment field from two providers.
 * injectMembers resolves the cast manager first and then the player fragment, writing each
 * directly into the fragment's fields. The static inject methods let either field be set on its
 * own, without the providers.
 */
package kr.co.branetor.kplayer.normal.vod;

import injector.MembersInjector;

import kr.co.branetor.kplayer.common.di.player.qualifier.VodPlayer;
import kr.co.branetor.kplayer.common.player.KJWPlayerSupportFragment;
import kr.co.branetor.kplayer.normal.cast.GoogleCastManager;

import provider.Provider;

public final class VodPlayerFragment_MembersInjector implements MembersInjector<VodPlayerFragment> {
  private final Provider<GoogleCastManager> mGoogleCastManagerProvider;

  private final Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider;

  public VodPlayerFragment_MembersInjector(Provider<GoogleCastManager> mGoogleCastManagerProvider,
      Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider) {
    this.mGoogleCastManagerProvider = mGoogleCastManagerProvider;
    this.mPlayerFragmentProvider = mPlayerFragmentProvider;
  }

  public static MembersInjector<VodPlayerFragment> create(
      Provider<GoogleCastManager> mGoogleCastManagerProvider,
      Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider) {
    return new VodPlayerFragment_MembersInjector(mGoogleCastManagerProvider, mPlayerFragmentProvider);
  }

  @Override
  public void injectMembers(VodPlayerFragment instance) {
    injectMGoogleCastManager(instance, mGoogleCastManagerProvider.get());
    // The provider is asked again on each injectMembers call. Injecting the same fragment twice
    // can therefore replace its player fragment, depending on the provider's scope.
    injectMPlayerFragment(instance, mPlayerFragmentProvider.get());
  }

  public static void injectMGoogleCastManager(VodPlayerFragment instance,
      GoogleCastManager mGoogleCastManager) {
    instance.mGoogleCastManager = mGoogleCastManager;
  }

  /**
   * Carries the VodPlayer qualifier, which ties this field to the player fragment binding marked
   * with that qualifier.
   */
  @VodPlayer
  public static void injectMPlayerFragment(VodPlayerFragment instance,
      KJWPlayerSupportFragment mPlayerFragment) {
    instance.mPlayerFragment = mPlayerFragment;
  }
}
