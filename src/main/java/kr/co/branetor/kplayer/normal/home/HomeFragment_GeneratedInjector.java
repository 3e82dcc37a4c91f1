/*
 * Declares the one hook that fills a HomeFragment's injected members.
 */
package kr.co.branetor.kplayer.normal.home;

public interface HomeFragment_GeneratedInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
