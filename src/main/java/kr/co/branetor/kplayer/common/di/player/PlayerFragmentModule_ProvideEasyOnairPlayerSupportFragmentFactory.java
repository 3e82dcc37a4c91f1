/*
 * Lets Dagger obtain the EASY_ONAIR player fragment through javax.inject.Provider. get() forwards
 * to the static helper, which calls the module and fails fast on null.
 */
package kr.co.branetor.kplayer.common.di.player;

import dagger.internal.Preconditions;

import kr.co.branetor.kplayer.common.player.KJWPlayerSupportFragment;

import javax.inject.Provider;

public final class PlayerFragmentModule_ProvideEasyOnairPlayerSupportFragmentFactory implements Provider {

    private final PlayerFragmentModule module;

    public PlayerFragmentModule_ProvideEasyOnairPlayerSupportFragmentFactory(PlayerFragmentModule module) {
        this.module = module;
    }

    @Override
    public KJWPlayerSupportFragment get() {
        return provideEasyOnairPlayerSupportFragment(module);
    }

    public static PlayerFragmentModule_ProvideEasyOnairPlayerSupportFragmentFactory create(PlayerFragmentModule module) {
        return new PlayerFragmentModule_ProvideEasyOnairPlayerSupportFragmentFactory(module);
    }

    /**
     * The module builds a fresh config and fragment on each call and nothing is cached here, so
     * repeated get() calls never share a fragment.
     */
    public static KJWPlayerSupportFragment provideEasyOnairPlayerSupportFragment(PlayerFragmentModule instance) {
        KJWPlayerSupportFragment kjwPlayerSupportFragment = instance.provideEasyOnairPlayerSupportFragment();
        Preconditions.checkNotNullFromProvides(kjwPlayerSupportFragment);
        return kjwPlayerSupportFragment;
    }
}
