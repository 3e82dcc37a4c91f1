/*
 * Declares the hook Hilt uses to inject a SimpleModeVodPlayerFragment's members.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

public interface SimpleModeVodPlayerFragment_GeneratedInjector {
    void injectSimpleModeVodPlayerFragment(SimpleModeVodPlayerFragment simpleModeVodPlayerFragment);
}
