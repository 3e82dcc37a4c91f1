/*
 * Holds the Hilt modules for KidsVodPlayerCallbackScreenViewModel: BindsModule exposes it as a
 * ViewModel, and KeyModule supplies its fully qualified class name as the string key.
 */
package kr.co.branetor.kplayer.kids.vod;

import androidx.lifecycle.ViewModel;

public final class KidsVodPlayerCallbackScreenViewModel_HiltModules {
    /**
     * Private constructors on the holder and both modules keep them from being instantiated.
     */
    private KidsVodPlayerCallbackScreenViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(KidsVodPlayerCallbackScreenViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "kr.co.branetor.kplayer.kids.vod.KidsVodPlayerCallbackScreenViewModel";
        }
    }
}
