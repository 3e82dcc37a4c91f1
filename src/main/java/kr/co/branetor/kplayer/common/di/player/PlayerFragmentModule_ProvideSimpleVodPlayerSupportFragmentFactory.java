/*
 * Adapts the SIMPLE_VOD player binding of PlayerFragmentModule to javax.inject.Provider, with
 * get() delegating to the static helper that performs the module call and null check.
 */
package kr.co.branetor.kplayer.common.di.player;

import dagger.internal.Preconditions;

import kr.co.branetor.kplayer.common.player.KJWPlayerSupportFragment;

import javax.inject.Provider;

public final class PlayerFragmentModule_ProvideSimpleVodPlayerSupportFragmentFactory implements Provider {

    private final PlayerFragmentModule module;

    public PlayerFragmentModule_ProvideSimpleVodPlayerSupportFragmentFactory(PlayerFragmentModule module) {
        this.module = module;
    }

    @Override
    public KJWPlayerSupportFragment get() {
        return provideSimpleVodPlayerSupportFragment(module);
    }

    public static PlayerFragmentModule_ProvideSimpleVodPlayerSupportFragmentFactory create(PlayerFragmentModule module) {
        return new PlayerFragmentModule_ProvideSimpleVodPlayerSupportFragmentFactory(module);
    }

    /**
     * Nothing is cached between calls: every invocation yields a freshly configured
     * KJWPlayerSupportFragment for PlayerType.SIMPLE_VOD, or throws if the module returns null.
     */
    public static KJWPlayerSupportFragment provideSimpleVodPlayerSupportFragment(PlayerFragmentModule instance) {
        KJWPlayerSupportFragment kjwPlayerSupportFragment = instance.provideSimpleVodPlayerSupportFragment();
        Preconditions.checkNotNullFromProvides(kjwPlayerSupportFragment);
        return kjwPlayerSupportFragment;
    }
}
