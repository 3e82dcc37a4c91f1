/*
 * Holds a reference to an on-air player fragment. The click listener builds one and sets it as the
 * sequence dialog's listener.
 */
package app.onair;

import kr.co.branetor.kplayer.presentation.fragment.onair.OnairPlayerFragment;

public final class OnairPlayerHolder {
    public final OnairPlayerFragment fragment;

    public OnairPlayerHolder(OnairPlayerFragment onairPlayerFragment) {
        this.fragment = onairPlayerFragment;
    }
}
