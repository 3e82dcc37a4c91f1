/*
 * Declares the single method that injects dependencies into a HighLightFragment.
 */
package kr.co.branetor.kplayer.normal.vod;

public interface HighLightFragment_GeneratedInjector {
  void injectHighLightFragment(HighLightFragment fragment);
}
