/*
 * Declares the hook through which Hilt injects a VodPlayerFragment's members.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

public interface VodPlayerFragment_GeneratedInjector {
    void injectVodPlayerFragment(VodPlayerFragment vodPlayerFragment);
}
