package app.di;

import app.onair.OnairMarker;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import kr.co.branetor.kplayer.di.player.PlayerFragmentModule;

/**
 * The fragment component, holding seven fragment providers, one per FragmentProvider id, over the
 * fragment's PlayerFragmentModule. componentImpl is accepted but not stored.
 */
public final class ActivityComponent implements OnairMarker, GeneratedComponent {
  public final AppComponent appComponent;

  public final ViewModelComponent viewModelComponent;

  public final PlayerFragmentModule playerFragmentModule;

  public final javax.inject.Provider kidsOnairPlayerFragmentProvider;

  public final javax.inject.Provider kidsVodPlayerFragmentProvider;

  public final javax.inject.Provider onairPlayerFragmentProvider;

  public final javax.inject.Provider onairCallbackScreenFragmentProvider;

  public final javax.inject.Provider vodPlayerFragmentProvider;

  public final javax.inject.Provider contentFragmentProvider;

  public final javax.inject.Provider onairFragmentProvider;

  public ActivityComponent(AppComponent appComponent, ComponentImpl componentImpl,
      ViewModelComponent viewModelComponent, PlayerFragmentModule playerFragmentModule) {
    this.appComponent = appComponent;
    this.viewModelComponent = viewModelComponent;
    this.playerFragmentModule = playerFragmentModule;
    // Each id must match its case in FragmentProvider.get(). They are 0 kids onair player, 1 kids
    // VOD player, 2 onair player, 3 onair callback screen, 4 VOD player, 5 content and 6 onair. A
    // swapped id hands the wrong fragment to the matching field, and no error is raised. Any new
    // provider needs a matching case there. An id outside 0 to 6 only fails when get() is first
    // called.
    kidsOnairPlayerFragmentProvider = DoubleCheck.provider(new FragmentProvider(this, 0));
    kidsVodPlayerFragmentProvider = DoubleCheck.provider(new FragmentProvider(this, 1));
    onairPlayerFragmentProvider = DoubleCheck.provider(new FragmentProvider(this, 2));
    onairCallbackScreenFragmentProvider = DoubleCheck.provider(new FragmentProvider(this, 3));
    vodPlayerFragmentProvider = DoubleCheck.provider(new FragmentProvider(this, 4));
    contentFragmentProvider = DoubleCheck.provider(new FragmentProvider(this, 5));
    onairFragmentProvider = DoubleCheck.provider(new FragmentProvider(this, 6));
  }
}
