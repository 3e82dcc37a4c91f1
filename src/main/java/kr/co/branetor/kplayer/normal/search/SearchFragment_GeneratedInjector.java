package kr.co.branetor.kplayer.normal.search;

/**
 * Hilt_SearchFragment casts its component to this interface to inject a SearchFragment.
 */
public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
