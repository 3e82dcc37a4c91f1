/*
 * Declares the single injection entry point that supplies a KidsModeVodPlayerFragment with its
 * dependencies.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

public interface KidsModeVodPlayerFragment_GeneratedInjector {
  void injectKidsModeVodPlayerFragment(KidsModeVodPlayerFragment kidsModeVodPlayerFragment);
}
