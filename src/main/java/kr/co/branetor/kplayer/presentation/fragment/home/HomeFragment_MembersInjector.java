/*
 * Dagger members injector for HomeFragment. It keeps a provider of GoogleCastManager, and
 * injectMembers writes whatever that provider returns at that moment into the fragment's
 * mGoogleCastManager field.
 */
package kr.co.branetor.kplayer.presentation.fragment.home;

import javax.inject.Provider;

import kr.co.branetor.kplayer.cast.GoogleCastManager;

import dagger.MembersInjector;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<GoogleCastManager> mGoogleCastManagerProvider;

  public HomeFragment_MembersInjector(Provider<GoogleCastManager> mGoogleCastManagerProvider) {
    this.mGoogleCastManagerProvider = mGoogleCastManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<GoogleCastManager> mGoogleCastManagerProvider) {
    return new HomeFragment_MembersInjector(mGoogleCastManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectMGoogleCastManager(instance, mGoogleCastManagerProvider.get());
  }

  /**
   * Because this method is static, a value can be set directly without a provider. It overwrites
   * any earlier value in the field.
   */
  public static void injectMGoogleCastManager(HomeFragment instance,
      GoogleCastManager mGoogleCastManager) {
    instance.mGoogleCastManager = mGoogleCastManager;
  }
}
