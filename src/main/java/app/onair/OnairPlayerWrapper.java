/*
 * Implements OnairScreenListener around an on-air player fragment. Callback-screen clicks cast
 * their listener to this type to reach the fragment.
 */
package app.onair;

import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;

public final class OnairPlayerWrapper implements OnairScreenListener {

    public final OnairPlayerFragment fragment;

    public OnairPlayerWrapper(OnairPlayerFragment onairPlayerFragment) {
        this.fragment = onairPlayerFragment;
    }
}
