/*
 * Serves the KIDS_ONAIR player fragment from PlayerFragmentModule as a javax.inject.Provider,
 * routing get() through a static helper that generated code may also call directly.
 */
package kr.co.branetor.kplayer.common.di.player;

import dagger.internal.Preconditions;

import kr.co.branetor.kplayer.common.player.KJWPlayerSupportFragment;

import javax.inject.Provider;

public final class PlayerFragmentModule_ProvideKidsModeOnairSupportFragmentFactory implements Provider {

    private final PlayerFragmentModule module;

    public PlayerFragmentModule_ProvideKidsModeOnairSupportFragmentFactory(PlayerFragmentModule module) {
        this.module = module;
    }

    @Override
    public KJWPlayerSupportFragment get() {
        return provideKidsModeOnairSupportFragment(module);
    }

    public static PlayerFragmentModule_ProvideKidsModeOnairSupportFragmentFactory create(PlayerFragmentModule module) {
        return new PlayerFragmentModule_ProvideKidsModeOnairSupportFragmentFactory(module);
    }

    /**
     * Returns whatever the module builds once checkNotNullFromProvides confirms it is non-null;
     * each call creates a new fragment, since the module does.
     */
    public static KJWPlayerSupportFragment provideKidsModeOnairSupportFragment(PlayerFragmentModule instance) {
        KJWPlayerSupportFragment kjwPlayerSupportFragment = instance.provideKidsModeOnairSupportFragment();
        Preconditions.checkNotNullFromProvides(kjwPlayerSupportFragment);
        return kjwPlayerSupportFragment;
    }

}
