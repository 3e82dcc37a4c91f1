/*
 * Declares the single method that injects dependencies into a DramaFragment.
 */
package kr.co.branetor.kplayer.normal.vod;

public interface DramaFragment_GeneratedInjector {
  void injectDramaFragment(DramaFragment fragment);
}
