/*
 * Module holders for SearchFragmentViewModel. BindsModule maps the view model to the ViewModel
 * type, and KeyModule returns the view model's fully qualified class name as its string key.
 */
package kr.co.branetor.kplayer.normal.search;

import androidx.lifecycle.ViewModel;

public final class SearchFragmentViewModel_HiltModules {
    private SearchFragmentViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SearchFragmentViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "kr.co.branetor.kplayer.normal.search.SearchFragmentViewModel";
        }
    }
}
