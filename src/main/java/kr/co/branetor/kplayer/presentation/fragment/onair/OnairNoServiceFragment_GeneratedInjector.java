/*
 * Entry point through which the DI component injects an OnairNoServiceFragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair;

public interface OnairNoServiceFragment_GeneratedInjector {
  void injectOnairNoServiceFragment(OnairNoServiceFragment _unused_);
}
