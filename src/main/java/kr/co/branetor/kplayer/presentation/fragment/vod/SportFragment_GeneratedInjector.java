/*
 * Declares the hook through which Hilt injects a SportFragment's members.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

public interface SportFragment_GeneratedInjector {
    void injectSportFragment(SportFragment sportFragment);
}
