/*
 * Holds the FirebaseAnalytics instance given at construction in a public final field, rejecting a
 * null argument through Kotlin's checkNotNullParameter first.
 */
package kr.co.branetor.kplayer.intro.modeselect;

import S8.BaseViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class ModeSelectionActivityViewModel extends BaseViewModel {

  public final FirebaseAnalytics firebaseAnalytics;

  public ModeSelectionActivityViewModel(FirebaseAnalytics firebaseAnalytics) {
    Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");

    this.firebaseAnalytics = firebaseAnalytics;
  }
}
