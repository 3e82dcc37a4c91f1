/*
 * Builds the player fragments injected under each qualifier, plus two callback-screen fragments.
 * All six player methods run the same steps: a UiConfig with every control hidden is wrapped in a
 * PlayerConfig, and KJWPlayerSupportFragment.Companion.newInstance pairs that config with one
 * PlayerType. The qualifier annotation on each method is what picks the PlayerType a caller gets.
 * Each call builds fresh builder and config objects, so no state is shared between methods or
 * between calls.
 */
package kr.co.branetor.kplayer.di.player;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.UiConfig;

import kr.co.branetor.domain.enumeration.PlayerType;
import kr.co.branetor.kplayer.di.player.qualifier.EasyOnairPlayer;
import kr.co.branetor.kplayer.di.player.qualifier.KidsModeOnairPlayer;
import kr.co.branetor.kplayer.di.player.qualifier.KidsModeVodPlayer;
import kr.co.branetor.kplayer.di.player.qualifier.OnairPlayer;
import kr.co.branetor.kplayer.di.player.qualifier.SimpleVodPlayer;
import kr.co.branetor.kplayer.di.player.qualifier.VodPlayer;
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairCallbackScreenFragment;
import kr.co.branetor.kplayer.presentation.fragment.simplemode.onair.SimpleOnairCallbackScreenFragment;
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment;

public final class PlayerFragmentModule {
  @VodPlayer
  public final KJWPlayerSupportFragment provideVodPlayerSupportFragment() {
    PlayerConfig.Builder builder = new PlayerConfig.Builder();
    // hideAllControls() switches off every built-in control in this UiConfig before it is built.
    UiConfig.Builder configBuilder = new UiConfig.Builder().hideAllControls();
    builder.uiConfig(configBuilder.build());
    // Only the UI config is set on this builder; every other PlayerConfig field keeps the
    // builder's default.
    PlayerConfig components = builder.build();
    // PlayerType.VOD is the one thing that sets this method apart from the five sibling player
    // methods below.
    return KJWPlayerSupportFragment.Companion.newInstance(components, PlayerType.VOD);
  }

  @SimpleVodPlayer
  public final KJWPlayerSupportFragment provideSimpleVodPlayerSupportFragment() {
    PlayerConfig.Builder builder = new PlayerConfig.Builder();
    UiConfig.Builder configBuilder = new UiConfig.Builder().hideAllControls();
    builder.uiConfig(configBuilder.build());
    PlayerConfig components = builder.build();
    // Same hidden-controls config as the VOD method; only PlayerType.SIMPLE_VOD differs.
    return KJWPlayerSupportFragment.Companion.newInstance(components, PlayerType.SIMPLE_VOD);
  }

  @OnairPlayer
  public final KJWPlayerSupportFragment provideOnairPlayerSupportFragment() {
    PlayerConfig.Builder builder = new PlayerConfig.Builder();
    UiConfig.Builder configBuilder = new UiConfig.Builder().hideAllControls();
    builder.uiConfig(configBuilder.build());
    PlayerConfig components = builder.build();
    // Same hidden-controls config as the VOD method; only PlayerType.ONAIR differs.
    return KJWPlayerSupportFragment.Companion.newInstance(components, PlayerType.ONAIR);
  }

  @EasyOnairPlayer
  public final KJWPlayerSupportFragment provideEasyOnairPlayerSupportFragment() {
    PlayerConfig.Builder builder = new PlayerConfig.Builder();
    UiConfig.Builder configBuilder = new UiConfig.Builder().hideAllControls();
    builder.uiConfig(configBuilder.build());
    PlayerConfig components = builder.build();
    // Same hidden-controls config as the VOD method; only PlayerType.EASY_ONAIR differs.
    return KJWPlayerSupportFragment.Companion.newInstance(components, PlayerType.EASY_ONAIR);
  }

  @KidsModeVodPlayer
  public final KJWPlayerSupportFragment provideKidsModeVodSupportFragment() {
    PlayerConfig.Builder builder = new PlayerConfig.Builder();
    UiConfig.Builder configBuilder = new UiConfig.Builder().hideAllControls();
    builder.uiConfig(configBuilder.build());
    PlayerConfig components = builder.build();
    // Same hidden-controls config as the VOD method; only PlayerType.KIDS_VOD differs.
    return KJWPlayerSupportFragment.Companion.newInstance(components, PlayerType.KIDS_VOD);
  }

  @KidsModeOnairPlayer
  public final KJWPlayerSupportFragment provideKidsModeOnairSupportFragment() {
    PlayerConfig.Builder builder = new PlayerConfig.Builder();
    UiConfig.Builder configBuilder = new UiConfig.Builder().hideAllControls();
    builder.uiConfig(configBuilder.build());
    PlayerConfig components = builder.build();
    // Same hidden-controls config as the VOD method; only PlayerType.KIDS_ONAIR differs.
    return KJWPlayerSupportFragment.Companion.newInstance(components, PlayerType.KIDS_ONAIR);
  }

  public final OnairCallbackScreenFragment provideOnairCallbackScreenFragment() {
    // A plain constructor call, so each call returns a distinct fragment with no config attached.
    return new OnairCallbackScreenFragment();
  }

  public final SimpleOnairCallbackScreenFragment provideEasyOnairCallbackScreenFragment() {
    // Also constructed with new on every call; this method carries no qualifier, so its return
    // type alone tells it apart.
    return new SimpleOnairCallbackScreenFragment();
  }
}
