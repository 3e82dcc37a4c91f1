/*
 * Provider for the ONAIR player fragment; get() uses the static helper, which calls
 * PlayerFragmentModule and rejects a null result.
 */
package kr.co.branetor.kplayer.common.di.player;

import dagger.internal.Preconditions;

import kr.co.branetor.kplayer.common.player.KJWPlayerSupportFragment;

import javax.inject.Provider;

public final class PlayerFragmentModule_ProvideOnairPlayerSupportFragmentFactory implements Provider {

    private final PlayerFragmentModule module;

    public PlayerFragmentModule_ProvideOnairPlayerSupportFragmentFactory(PlayerFragmentModule module) {
        this.module = module;
    }

    @Override
    public KJWPlayerSupportFragment get() {
        return provideOnairPlayerSupportFragment(module);
    }

    public static PlayerFragmentModule_ProvideOnairPlayerSupportFragmentFactory create(PlayerFragmentModule module) {
        return new PlayerFragmentModule_ProvideOnairPlayerSupportFragmentFactory(module);
    }

    /**
     * Each call makes the module build a new config and a new fragment for PlayerType.ONAIR, so no
     * two get() calls share a KJWPlayerSupportFragment.
     */
    public static KJWPlayerSupportFragment provideOnairPlayerSupportFragment(PlayerFragmentModule instance) {
        KJWPlayerSupportFragment kjwPlayerSupportFragment = instance.provideOnairPlayerSupportFragment();
        Preconditions.checkNotNullFromProvides(kjwPlayerSupportFragment);
        return kjwPlayerSupportFragment;
    }
}
