/*
 * Builds SettingModeSelectionFragmentViewModel objects from a FirebaseAnalytics provider. create
 * wraps the provider, and each get call fetches one FirebaseAnalytics value and passes it to
 * newInstance, which calls the ViewModel constructor.
 */
package kr.co.branetor.kplayer.normal.setting;

import com.google.firebase.analytics.FirebaseAnalytics;
import javax.inject.Provider;

public final class SettingModeSelectionFragmentViewModel_Factory implements Provider<SettingModeSelectionFragmentViewModel> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public SettingModeSelectionFragmentViewModel_Factory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public SettingModeSelectionFragmentViewModel get() {
    // Every call makes a new ViewModel; whether the FirebaseAnalytics object is shared between
    // them depends only on the provider.
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static SettingModeSelectionFragmentViewModel_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new SettingModeSelectionFragmentViewModel_Factory(firebaseAnalyticsProvider);
  }

  public static SettingModeSelectionFragmentViewModel newInstance(
      FirebaseAnalytics firebaseAnalytics) {
    return new SettingModeSelectionFragmentViewModel(firebaseAnalytics);
  }
}
