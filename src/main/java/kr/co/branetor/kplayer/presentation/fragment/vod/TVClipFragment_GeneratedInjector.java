/*
 * Declares the hook through which Hilt injects a TVClipFragment's members.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

public interface TVClipFragment_GeneratedInjector {
    void injectTVClipFragment(TVClipFragment tvClipFragment);
}
