/*
 * Injection entry that fills the fields of a ModeSelectionActivity instance.
 */
package kr.co.branetor.kplayer.presentation.activity;

public interface ModeSelectionActivity_GeneratedInjector {
  void injectModeSelectionActivity(ModeSelectionActivity modeSelectionActivity);
}
