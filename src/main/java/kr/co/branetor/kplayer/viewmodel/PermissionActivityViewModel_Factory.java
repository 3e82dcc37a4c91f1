/*
 * Builds PermissionActivityViewModel instances for Dagger. The stored KSharedPreferences provider
 * is queried on every get(), and its result goes through newInstance to the view model
 * constructor. create() wraps a given provider in a new factory.
 */
package kr.co.branetor.kplayer.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class PermissionActivityViewModel_Factory
    implements Factory<PermissionActivityViewModel> {
  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  public PermissionActivityViewModel_Factory(
      Provider<KSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PermissionActivityViewModel get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PermissionActivityViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider) {
    return new PermissionActivityViewModel_Factory(sharedPreferencesProvider);
  }

  /**
   * Because this method is static, code that already holds a KSharedPreferences can build the view
   * model without a factory or a provider.
   */
  public static PermissionActivityViewModel newInstance(
      KSharedPreferences sharedPreferences) {
    return new PermissionActivityViewModel(sharedPreferences);
  }
}
