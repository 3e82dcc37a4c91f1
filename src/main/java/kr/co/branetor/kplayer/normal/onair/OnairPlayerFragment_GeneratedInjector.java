/*
 * Declares the method through which an OnairPlayerFragment receives its injected fields.
 */
package kr.co.branetor.kplayer.normal.onair;

public interface OnairPlayerFragment_GeneratedInjector {
  void injectOnairPlayerFragment(OnairPlayerFragment onairPlayerFragment);
}
