/*
 * Dagger Hilt component contract for injecting a SportFragment.
 */
package kr.co.branetor.kplayer.normal.vod;

public interface SportFragment_GeneratedInjector {
    void injectSportFragment(SportFragment marker);
}
