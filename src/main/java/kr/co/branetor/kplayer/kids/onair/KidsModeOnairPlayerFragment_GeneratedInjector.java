/*
 * Declares the single method that injects dependencies into a KidsModeOnairPlayerFragment.
 */
package kr.co.branetor.kplayer.kids.onair;

public interface KidsModeOnairPlayerFragment_GeneratedInjector {
  void injectKidsModeOnairPlayerFragment(KidsModeOnairPlayerFragment kidsModeOnairPlayerFragment);
}
