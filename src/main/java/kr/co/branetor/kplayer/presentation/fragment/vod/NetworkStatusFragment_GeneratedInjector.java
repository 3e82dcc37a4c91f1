/*
 * Declares the single injection entry point that supplies a NetworkStatusFragment with its
 * dependencies.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

public interface NetworkStatusFragment_GeneratedInjector {
  void injectNetworkStatusFragment(NetworkStatusFragment networkStatusFragment);
}
