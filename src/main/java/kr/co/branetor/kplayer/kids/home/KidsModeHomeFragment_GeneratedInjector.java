/*
 * Declares the single method that injects dependencies into a KidsModeHomeFragment.
 */
package kr.co.branetor.kplayer.kids.home;

public interface KidsModeHomeFragment_GeneratedInjector {
  void injectKidsModeHomeFragment(KidsModeHomeFragment kidsModeHomeFragment);
}
