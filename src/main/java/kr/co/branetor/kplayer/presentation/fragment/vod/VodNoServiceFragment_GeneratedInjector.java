/*
 * Declares the hook through which Hilt injects a VodNoServiceFragment's members.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

public interface VodNoServiceFragment_GeneratedInjector {
    void injectVodNoServiceFragment(VodNoServiceFragment vodNoServiceFragment);
}
