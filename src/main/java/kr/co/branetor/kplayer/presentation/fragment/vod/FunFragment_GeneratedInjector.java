/*
 * Declares the single injection entry point that supplies a FunFragment with its dependencies.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

public interface FunFragment_GeneratedInjector {
  void injectFunFragment(FunFragment funFragment);
}
