/*
 * Declares the single injection entry point that supplies a HighLightFragment with its
 * dependencies.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

public interface HighLightFragment_GeneratedInjector {
  void injectHighLightFragment(
      HighLightFragment highLightFragment);
}
