/*
 * Declares the single method that injects dependencies into a CultureFragment.
 */
package kr.co.branetor.kplayer.normal.vod;

public interface CultureFragment_GeneratedInjector {
  void injectCultureFragment(CultureFragment fragment);
}
