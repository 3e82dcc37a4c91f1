package app.di;

import android.os.Bundle;

import com.google.android.gms.internal.ads.tj1;

import kr.co.branetor.kplayer.data.newModel.PlayerType;

import app.onair.OnairCallbackScreenFragment;

import player.config.ConfigBuilder;
import player.config.ControlsConfig;
import player.config.PlaybackConfig;

import ui.ContentFragment;
import ui.OnairFragment;
import ui.PlayerFragment;

/**
 * Builds one fragment per providerId from 0 to 6. The ActivityComponent argument is accepted but
 * not kept.
 */
public final class FragmentProvider implements kg.c_2 {
  public final int providerId;

  public FragmentProvider(ActivityComponent activityComponent, int providerId) {
    this.providerId = providerId;
  }

  @Override
  public final Object get() {
    int id = this.providerId;
    switch (id) {
      case 0:
        {
          // Cases 0, 1, 2 and 4 build the same PlayerFragment setup. They differ only in
          // PlayerType.
          ConfigBuilder builder = new ConfigBuilder();
          ControlsConfig controls = tj1.s();
          // Controls must be set on the builder before build(), or the config is built without
          // them.
          builder.controls = new ControlsConfig(controls);
          PlaybackConfig config = builder.build();
          PlayerType type = PlayerType.KIDS_ONAIR;
          PlayerFragment fragment = new PlayerFragment();
          Bundle bundle = new Bundle();
          // The config goes into the argument Bundle, which Android keeps when the fragment is
          // recreated.
          bundle.putParcelable("PLAYER_CONFIG", config);
          // PLAYER_TYPE stores the enum's name(), so renaming a PlayerType constant changes the
          // stored string.
          bundle.putString("PLAYER_TYPE", type.name());
          fragment.setArguments(bundle);
          // Every fragment built here gets this flag except the OnairCallbackScreenFragment of
          // case 3.
          fragment.fromProvider = true;
          return fragment;
        }
      case 1:
        {
          ConfigBuilder builder = new ConfigBuilder();
          ControlsConfig controls = tj1.s();
          builder.controls = new ControlsConfig(controls);
          PlaybackConfig config = builder.build();
          PlayerType type = PlayerType.KIDS_VOD;
          PlayerFragment fragment = new PlayerFragment();
          Bundle bundle = new Bundle();
          bundle.putParcelable("PLAYER_CONFIG", config);
          bundle.putString("PLAYER_TYPE", type.name());
          fragment.setArguments(bundle);
          fragment.fromProvider = true;
          return fragment;
        }
      case 2:
        {
          ConfigBuilder builder = new ConfigBuilder();
          ControlsConfig controls = tj1.s();
          builder.controls = new ControlsConfig(controls);
          PlaybackConfig config = builder.build();
          PlayerType type = PlayerType.ONAIR;
          PlayerFragment fragment = new PlayerFragment();
          Bundle bundle = new Bundle();
          bundle.putParcelable("PLAYER_CONFIG", config);
          bundle.putString("PLAYER_TYPE", type.name());
          fragment.setArguments(bundle);
          fragment.fromProvider = true;
          return fragment;
        }
      case 3:
        // This case sets no arguments and no fromProvider flag.
        return new OnairCallbackScreenFragment();
      case 4:
        {
          ConfigBuilder builder = new ConfigBuilder();
          ControlsConfig controls = tj1.s();
          builder.controls = new ControlsConfig(controls);
          PlaybackConfig config = builder.build();
          PlayerType type = PlayerType.VOD;
          PlayerFragment fragment = new PlayerFragment();
          Bundle bundle = new Bundle();
          bundle.putParcelable("PLAYER_CONFIG", config);
          bundle.putString("PLAYER_TYPE", type.name());
          fragment.setArguments(bundle);
          fragment.fromProvider = true;
          return fragment;
        }
      case 5:
        {
          ConfigBuilder builder = new ConfigBuilder();
          ControlsConfig controls = tj1.s();
          builder.controls = new ControlsConfig(controls);
          PlaybackConfig config = builder.build();
          // Cases 5 and 6 put PLAYER_CONFIG but no PLAYER_TYPE in the Bundle.
          ContentFragment fragment = new ContentFragment();
          Bundle bundle = new Bundle();
          bundle.putParcelable("PLAYER_CONFIG", config);
          fragment.setArguments(bundle);
          fragment.fromProvider = true;
          return fragment;
        }
      case 6:
        {
          ConfigBuilder builder = new ConfigBuilder();
          ControlsConfig controls = tj1.s();
          builder.controls = new ControlsConfig(controls);
          PlaybackConfig config = builder.build();
          OnairFragment fragment = new OnairFragment();
          Bundle bundle = new Bundle();
          bundle.putParcelable("PLAYER_CONFIG", config);
          fragment.setArguments(bundle);
          fragment.fromProvider = true;
          return fragment;
        }
      default:
        // Any id outside 0 to 6 fails here, carrying the id.
        throw new AssertionError(id);
    }
  }
}
