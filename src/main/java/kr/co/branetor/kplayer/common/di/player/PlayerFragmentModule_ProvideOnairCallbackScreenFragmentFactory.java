/*
 * Turns PlayerFragmentModule's onair callback screen method into a javax.inject.Provider; get()
 * defers to the static helper for the module call and the null check.
 */
package kr.co.branetor.kplayer.common.di.player;

import dagger.internal.Preconditions;

import kr.co.branetor.kplayer.normal.onair.OnairCallbackScreenFragment;

import javax.inject.Provider;

public final class PlayerFragmentModule_ProvideOnairCallbackScreenFragmentFactory implements Provider {

    private final PlayerFragmentModule module;

    public PlayerFragmentModule_ProvideOnairCallbackScreenFragmentFactory(PlayerFragmentModule module) {
        this.module = module;
    }

    @Override
    public OnairCallbackScreenFragment get() {
        return provideOnairCallbackScreenFragment(module);
    }

    public static PlayerFragmentModule_ProvideOnairCallbackScreenFragmentFactory create(PlayerFragmentModule module) {
        return new PlayerFragmentModule_ProvideOnairCallbackScreenFragmentFactory(module);
    }

    /**
     * The module creates the OnairCallbackScreenFragment with new on each call, so each get()
     * returns a fresh fragment; the null check throws instead of passing null on.
     */
    public static OnairCallbackScreenFragment provideOnairCallbackScreenFragment(PlayerFragmentModule instance) {
        OnairCallbackScreenFragment onairCallbackScreenFragment = instance.provideOnairCallbackScreenFragment();
        Preconditions.checkNotNullFromProvides(onairCallbackScreenFragment);
        return onairCallbackScreenFragment;
    }
}
