/*
 * Provider for the VOD player fragment: get() calls the static helper, which asks
 * PlayerFragmentModule for the fragment and rejects null.
 */
package kr.co.branetor.kplayer.common.di.player;

import dagger.internal.Preconditions;

import kr.co.branetor.kplayer.common.player.KJWPlayerSupportFragment;

import javax.inject.Provider;

public final class PlayerFragmentModule_ProvideVodPlayerSupportFragmentFactory implements Provider {

    private final PlayerFragmentModule module;

    public PlayerFragmentModule_ProvideVodPlayerSupportFragmentFactory(PlayerFragmentModule module) {
        this.module = module;
    }

    @Override
    public KJWPlayerSupportFragment get() {
        return provideVodPlayerSupportFragment(module);
    }

    public static PlayerFragmentModule_ProvideVodPlayerSupportFragmentFactory create(PlayerFragmentModule module) {
        return new PlayerFragmentModule_ProvideVodPlayerSupportFragmentFactory(module);
    }

    /**
     * The module builds the config and fragment anew on each call, so each get() returns a
     * separate fragment bound to PlayerType.VOD.
     */
    public static KJWPlayerSupportFragment provideVodPlayerSupportFragment(PlayerFragmentModule instance) {
        KJWPlayerSupportFragment kjwPlayerSupportFragment = instance.provideVodPlayerSupportFragment();
        Preconditions.checkNotNullFromProvides(kjwPlayerSupportFragment);
        return kjwPlayerSupportFragment;
    }
}
