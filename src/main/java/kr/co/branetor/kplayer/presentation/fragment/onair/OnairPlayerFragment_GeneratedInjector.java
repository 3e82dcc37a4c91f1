/*
 * Entry point through which the DI component injects an OnairPlayerFragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair;

public interface OnairPlayerFragment_GeneratedInjector {
  void injectOnairPlayerFragment(OnairPlayerFragment _unused_);
}
