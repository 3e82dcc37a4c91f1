/*
 * Provider for the KIDS_VOD player fragment: get() delegates to the static helper, which invokes
 * PlayerFragmentModule and enforces a non-null result.
 */
package kr.co.branetor.kplayer.common.di.player;

import dagger.internal.Preconditions;

import kr.co.branetor.kplayer.common.player.KJWPlayerSupportFragment;

import javax.inject.Provider;

public final class PlayerFragmentModule_ProvideKidsModeVodSupportFragmentFactory implements Provider {

    private final PlayerFragmentModule module;

    public PlayerFragmentModule_ProvideKidsModeVodSupportFragmentFactory(PlayerFragmentModule module) {
        this.module = module;
    }

    @Override
    public KJWPlayerSupportFragment get() {
        return provideKidsModeVodSupportFragment(module);
    }

    public static PlayerFragmentModule_ProvideKidsModeVodSupportFragmentFactory create(PlayerFragmentModule module) {
        return new PlayerFragmentModule_ProvideKidsModeVodSupportFragmentFactory(module);
    }

    /**
     * No caching: the module builds a new config and fragment per call, so each get() yields a
     * separate KJWPlayerSupportFragment bound to PlayerType.KIDS_VOD.
     */
    public static KJWPlayerSupportFragment provideKidsModeVodSupportFragment(PlayerFragmentModule instance) {
        KJWPlayerSupportFragment kjwPlayerSupportFragment = instance.provideKidsModeVodSupportFragment();
        Preconditions.checkNotNullFromProvides(kjwPlayerSupportFragment);
        return kjwPlayerSupportFragment;
    }
}
