/*
 * Sets MainActivity's mGoogleCastManager field from a provider. injectMembers() takes one value
 * from the provider and passes it to the static setter, which assigns the field directly.
 */
package kr.co.branetor.kplayer.common;

import injection.MembersInjector;

import kr.co.branetor.kplayer.normal.cast.GoogleCastManager;

import provider.Provider;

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
    // The provider is asked for a value on every call, so injecting the same activity twice would
    // fetch a value twice.
    injectMGoogleCastManager(instance, mGoogleCastManagerProvider.get());
  }

  public static void injectMGoogleCastManager(MainActivity instance,
      GoogleCastManager mGoogleCastManager) {
    instance.mGoogleCastManager = mGoogleCastManager;
  }
}
