/*
 * Declares one method that injects dependencies into a KidsModeHomeFragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.kidsmode;

public interface KidsModeHomeFragment_GeneratedInjector {
  void injectKidsModeHomeFragment(KidsModeHomeFragment kidsModeHomeFragment);
}
