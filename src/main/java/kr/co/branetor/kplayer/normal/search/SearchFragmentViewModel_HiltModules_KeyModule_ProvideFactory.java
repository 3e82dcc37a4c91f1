/*
 * Supplies the SearchFragmentViewModel key string from a single shared factory instance. get and
 * the static provide both read KeyModule.provide and pass the result through
 * checkNotNullFromProvides, which rejects null.
 */
package kr.co.branetor.kplayer.normal.search;

import dagger.internal.Preconditions;

import providers.Provider;

public final class SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    public static SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = SearchFragmentViewModel_HiltModules.KeyModule.provide();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first used, which happens on the
     * first create call.
     */
    public static final class InstanceHolder {
        private static final SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
