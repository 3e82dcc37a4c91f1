/*
 * Declares the hook that injects a VodPlayerFragment's fields.
 */
package kr.co.branetor.kplayer.normal.vod;

public interface VodPlayerFragment_GeneratedInjector {
  void injectVodPlayerFragment(VodPlayerFragment vodPlayerFragment);
}
