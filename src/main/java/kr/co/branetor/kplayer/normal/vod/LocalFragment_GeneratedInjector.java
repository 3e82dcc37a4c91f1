/*
 * Declares the single call a component uses to inject a LocalFragment instance.
 */
package kr.co.branetor.kplayer.normal.vod;

public interface LocalFragment_GeneratedInjector {
  void injectLocalFragment(LocalFragment localFragment);
}
