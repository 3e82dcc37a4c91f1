/*
 * Holds two pieces for ModeSelectionActivityViewModel: BindsModule declares it as a ViewModel
 * binding, and KeyModule returns its fully qualified class name as the key string.
 */
package kr.co.branetor.kplayer.intro.modeselect;

import androidx.lifecycle.ViewModel;

public final class ModeSelectionActivityViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(ModeSelectionActivityViewModel viewModel);

        private BindsModule() {
        }
    }

    private ModeSelectionActivityViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "kr.co.branetor.kplayer.intro.modeselect.ModeSelectionActivityViewModel";
        }
    }
}
