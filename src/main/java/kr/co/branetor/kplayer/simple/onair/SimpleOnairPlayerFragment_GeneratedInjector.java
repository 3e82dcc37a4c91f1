/*
 * Declares the method through which a component injects a SimpleOnairPlayerFragment.
 */
package kr.co.branetor.kplayer.simple.onair;

public interface SimpleOnairPlayerFragment_GeneratedInjector {
  void injectSimpleOnairPlayerFragment(SimpleOnairPlayerFragment simpleOnairPlayerFragment);
}
