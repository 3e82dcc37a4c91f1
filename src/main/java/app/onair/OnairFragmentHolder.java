/*
 * Implements ChatEventListener and holds a reference to the on-air player fragment.
 */
package app.onair;

import chat.ChatEventListener;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;

public final class OnairFragmentHolder implements ChatEventListener {
    public final OnairPlayerFragment fragment;

    public OnairFragmentHolder(OnairPlayerFragment onairPlayerFragment) {
        this.fragment = onairPlayerFragment;
    }
}
