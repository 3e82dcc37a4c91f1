/*
 * Declares the single injection entry point that supplies a LocalFragment with its dependencies.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

public interface LocalFragment_GeneratedInjector {
  void injectLocalFragment(LocalFragment localFragment);
}
