/*
 * Declares the single callback that the fragment's component uses to inject a
 * SimpleModeVodPlayerFragment.
 */
package kr.co.branetor.kplayer.simple.vod;

public interface SimpleModeVodPlayerFragment_GeneratedInjector {
    void injectSimpleModeVodPlayerFragment(SimpleModeVodPlayerFragment simpleModeVodPlayerFragment);
}
