/*
 * Dagger members injector that fills the mGoogleCastManager field of a MainActivity from a
 * provider; create wraps the provider, and each injectMembers call asks the provider for a fresh
 * value and hands it to the static setter, which generated code can also call directly.
 */
package kr.co.branetor.kplayer.presentation.activity;

import kr.co.branetor.kplayer.cast.GoogleCastManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<GoogleCastManager> mGoogleCastManagerProvider;

  public MainActivity_MembersInjector(Provider<GoogleCastManager> mGoogleCastManagerProvider) {
    this.mGoogleCastManagerProvider = mGoogleCastManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<GoogleCastManager> mGoogleCastManagerProvider) {
    return new MainActivity_MembersInjector(mGoogleCastManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMGoogleCastManager(instance, mGoogleCastManagerProvider.get());
  }

  public static void injectMGoogleCastManager(MainActivity instance,
      GoogleCastManager mGoogleCastManager) {
    instance.mGoogleCastManager = mGoogleCastManager;
  }
}
