/*
 * Builds the player fragments injected under each qualifier. Each of the six qualified methods
 * runs the same configuration steps and then asks KJWPlayerSupportFragment's companion for a
 * fragment bound to one PlayerType, so only the type differs between them. Every call makes a new
 * config and a new fragment; nothing is shared or cached. The two unqualified methods construct
 * plain callback screen fragments for the normal and simple onair screens.
 */
package kr.co.branetor.kplayer.common.di.player;

import gb.b;
import gb.d;

import kr.co.branetor.domain.enumeration.PlayerType;
import kr.co.branetor.kplayer.common.di.player.qualifier.EasyOnairPlayer;
import kr.co.branetor.kplayer.common.di.player.qualifier.KidsModeOnairPlayer;
import kr.co.branetor.kplayer.common.di.player.qualifier.KidsModeVodPlayer;
import kr.co.branetor.kplayer.common.di.player.qualifier.OnairPlayer;
import kr.co.branetor.kplayer.common.di.player.qualifier.SimpleVodPlayer;
import kr.co.branetor.kplayer.common.di.player.qualifier.VodPlayer;
import kr.co.branetor.kplayer.common.player.KJWPlayerSupportFragment;
import kr.co.branetor.kplayer.normal.onair.OnairCallbackScreenFragment;
import kr.co.branetor.kplayer.simple.onair.SimpleOnairCallbackScreenFragment;

public final class PlayerFragmentModule {

    @VodPlayer
    public final KJWPlayerSupportFragment provideVodPlayerSupportFragment() {
        b.b_2 configBuilder = new b.b_2();
        d.b settingsBuilder = new d.b();
        // settingsBuilder.a() runs before the d is constructed from the builder, so the resulting
        // object reflects that call.
        settingsBuilder.a();
        // The settings go onto configBuilder.p before configBuilder.a() builds the config that is
        // passed to newInstance.
        configBuilder.p = new d(settingsBuilder);
        b config = configBuilder.a();

        // PlayerType.VOD is the only input that sets this fragment apart from the other qualified
        // ones.
        return KJWPlayerSupportFragment.Companion.newInstance(config, PlayerType.VOD);
    }

    @KidsModeVodPlayer
    public final KJWPlayerSupportFragment provideKidsModeVodSupportFragment() {
        b.b_2 configBuilder = new b.b_2();
        d.b settingsBuilder = new d.b();
        settingsBuilder.a();
        configBuilder.p = new d(settingsBuilder);
        b config = configBuilder.a();

        // Same config steps as the VOD provider; only PlayerType.KIDS_VOD differs.
        return KJWPlayerSupportFragment.Companion.newInstance(config, PlayerType.KIDS_VOD);
    }

    @SimpleVodPlayer
    public final KJWPlayerSupportFragment provideSimpleVodPlayerSupportFragment() {
        b.b_2 configBuilder = new b.b_2();
        d.b settingsBuilder = new d.b();
        settingsBuilder.a();
        configBuilder.p = new d(settingsBuilder);
        b config = configBuilder.a();

        // Same config steps again; PlayerType.SIMPLE_VOD selects the simple VOD variant.
        return KJWPlayerSupportFragment.Companion.newInstance(config, PlayerType.SIMPLE_VOD);
    }

    @OnairPlayer
    public final KJWPlayerSupportFragment provideOnairPlayerSupportFragment() {
        b.b_2 configBuilder = new b.b_2();
        d.b settingsBuilder = new d.b();
        settingsBuilder.a();
        configBuilder.p = new d(settingsBuilder);
        b config = configBuilder.a();

        // Identical setup with PlayerType.ONAIR for the live player binding.
        return KJWPlayerSupportFragment.Companion.newInstance(config, PlayerType.ONAIR);
    }

    @EasyOnairPlayer
    public final KJWPlayerSupportFragment provideEasyOnairPlayerSupportFragment() {

        b.b_2 configBuilder = new b.b_2();
        d.b settingsBuilder = new d.b();
        settingsBuilder.a();
        configBuilder.p = new d(settingsBuilder);
        b config = configBuilder.a();

        // Identical setup with PlayerType.EASY_ONAIR for the easy onair binding.
        return KJWPlayerSupportFragment.Companion.newInstance(config, PlayerType.EASY_ONAIR);
    }

    @KidsModeOnairPlayer
    public final KJWPlayerSupportFragment provideKidsModeOnairSupportFragment() {

        b.b_2 configBuilder = new b.b_2();
        d.b settingsBuilder = new d.b();
        settingsBuilder.a();
        configBuilder.p = new d(settingsBuilder);
        b config = configBuilder.a();

        // Identical setup with PlayerType.KIDS_ONAIR for the kids onair binding.
        return KJWPlayerSupportFragment.Companion.newInstance(config, PlayerType.KIDS_ONAIR);
    }

    public final OnairCallbackScreenFragment provideOnairCallbackScreenFragment() {
        // A fresh OnairCallbackScreenFragment on each call, built with no arguments or
        // configuration.
        return new OnairCallbackScreenFragment();
    }

    public final SimpleOnairCallbackScreenFragment provideEasyOnairCallbackScreenFragment() {
        // Serves the simple onair screen; like the normal variant, a new instance on each call.
        return new SimpleOnairCallbackScreenFragment();
    }
}
