package app.di;

import kr.co.branetor.kplayer.di.player.PlayerFragmentModule;

/**
 * Builds one fragment per providerId from 0 to 6, through the fragment component's
 * PlayerFragmentModule (MAIN's: X's PlayerFragment, ContentFragment and OnairFragment copies stay
 * out, and MAIN's player fragment takes the player type).
 */
public final class FragmentProvider implements javax.inject.Provider {
  public final int providerId;

  public final ActivityComponent activityComponent;

  public FragmentProvider(ActivityComponent activityComponent, int providerId) {
    this.activityComponent = activityComponent;
    this.providerId = providerId;
  }

  @Override
  public final Object get() {
    int id = this.providerId;
    PlayerFragmentModule module = this.activityComponent.playerFragmentModule;
    switch (id) {
      case 0:
        // Cases 0, 1, 2 and 4 build the same player setup. They differ only in PlayerType.
        return module.provideKidsModeOnairSupportFragment();
      case 1:
        return module.provideKidsModeVodSupportFragment();
      case 2:
        return module.provideOnairPlayerSupportFragment();
      case 3:
        return module.provideOnairCallbackScreenFragment();
      case 4:
        return module.provideVodPlayerSupportFragment();
      case 5:
        // X's content fragment: the simple-mode VOD player.
        return module.provideSimpleVodPlayerSupportFragment();
      case 6:
        // X's onair fragment (cover image, no-service view, controls): the simple-mode live
        // player.
        return module.provideEasyOnairPlayerSupportFragment();
      default:
        // Any id outside 0 to 6 fails here, carrying the id.
        throw new AssertionError(id);
    }
  }
}
