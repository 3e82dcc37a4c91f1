/*
 * Declares the single method that injects dependencies into a FunFragment.
 */
package kr.co.branetor.kplayer.normal.vod;

public interface FunFragment_GeneratedInjector {
  void injectFunFragment(FunFragment fragment);
}
