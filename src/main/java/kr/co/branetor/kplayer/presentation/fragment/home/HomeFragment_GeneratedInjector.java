/*
 * Declares a single method that injects dependencies into a HomeFragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
