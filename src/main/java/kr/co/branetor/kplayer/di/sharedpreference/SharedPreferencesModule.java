package kr.co.branetor.kplayer.di.sharedpreference;

import android.content.Context;

public final class SharedPreferencesModule {
  /**
   * One preferences object over the application context; the component keeps it as a singleton.
   */
  public final KSharedPreferences provideSharedPreference(Context context) {
    return new KSharedPreferences(context);
  }
}
