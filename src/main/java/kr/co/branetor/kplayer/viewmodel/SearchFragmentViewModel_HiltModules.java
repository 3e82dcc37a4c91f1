/*
 * Pairs the Hilt modules for SearchFragmentViewModel: a binding to ViewModel and a provider of its
 * key string.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SearchFragmentViewModel_HiltModules {
  private SearchFragmentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SearchFragmentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Same text as the view model's fully qualified class name, kept in sync by hand.
      return "kr.co.branetor.kplayer.viewmodel.SearchFragmentViewModel";
    }
  }
}
