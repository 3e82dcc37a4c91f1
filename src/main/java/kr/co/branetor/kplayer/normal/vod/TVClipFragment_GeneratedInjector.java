/*
 * Dagger Hilt component contract for injecting a TVClipFragment.
 */
package kr.co.branetor.kplayer.normal.vod;

public interface TVClipFragment_GeneratedInjector {
    void injectTVClipFragment(TVClipFragment marker);
}
