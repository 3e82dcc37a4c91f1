/*
 * Declares the single injection entry point that supplies a CultureFragment with its dependencies.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

public interface CultureFragment_GeneratedInjector {
  void injectCultureFragment(CultureFragment cultureFragment);
}
