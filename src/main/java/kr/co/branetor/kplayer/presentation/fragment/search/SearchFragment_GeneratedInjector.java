/*
 * Entry point through which the DI component injects a SearchFragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment _unused_);
}
