/*
 * Declares the single injection entry point that supplies a NoServiceFragment with its
 * dependencies.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

public interface NoServiceFragment_GeneratedInjector {
  void injectNoServiceFragment(NoServiceFragment noServiceFragment);
}
