/*
 * Exposes PlayerFragmentModule's easy onair callback screen method as a javax.inject.Provider.
 * Each get() calls the static helper, which asks the module for a new
 * SimpleOnairCallbackScreenFragment and checks it is not null.
 */
package kr.co.branetor.kplayer.common.di.player;

import dagger.internal.Preconditions;

import kr.co.branetor.kplayer.simple.onair.SimpleOnairCallbackScreenFragment;

import javax.inject.Provider;

public final class PlayerFragmentModule_ProvideEasyOnairCallbackScreenFragmentFactory implements Provider {

    private final PlayerFragmentModule module;

    public PlayerFragmentModule_ProvideEasyOnairCallbackScreenFragmentFactory(PlayerFragmentModule module) {
        this.module = module;
    }

    @Override
    public SimpleOnairCallbackScreenFragment get() {
        return provideEasyOnairCallbackScreenFragment(module);
    }

    public static PlayerFragmentModule_ProvideEasyOnairCallbackScreenFragmentFactory create(PlayerFragmentModule module) {
        return new PlayerFragmentModule_ProvideEasyOnairCallbackScreenFragmentFactory(module);
    }

    /**
     * Because the module builds the fragment with new, each call returns a distinct instance;
     * checkNotNullFromProvides throws rather than letting a null reach the caller.
     */
    public static SimpleOnairCallbackScreenFragment provideEasyOnairCallbackScreenFragment(PlayerFragmentModule instance) {
        SimpleOnairCallbackScreenFragment simpleOnairCallbackScreenFragment = instance.provideEasyOnairCallbackScreenFragment();
        Preconditions.checkNotNullFromProvides(simpleOnairCallbackScreenFragment);
        return simpleOnairCallbackScreenFragment;
    }
}
