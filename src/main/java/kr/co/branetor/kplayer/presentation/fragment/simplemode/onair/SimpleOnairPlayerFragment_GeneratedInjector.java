/*
 * Declares the injection entry point Hilt uses for SimpleOnairPlayerFragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.simplemode.onair;

public interface SimpleOnairPlayerFragment_GeneratedInjector {
  void injectSimpleOnairPlayerFragment(SimpleOnairPlayerFragment simpleOnairPlayerFragment);
}
