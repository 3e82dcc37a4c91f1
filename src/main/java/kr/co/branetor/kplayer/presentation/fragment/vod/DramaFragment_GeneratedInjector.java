/*
 * Declares the single injection entry point that supplies a DramaFragment with its dependencies.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

public interface DramaFragment_GeneratedInjector {
  void injectDramaFragment(DramaFragment dramaFragment);
}
