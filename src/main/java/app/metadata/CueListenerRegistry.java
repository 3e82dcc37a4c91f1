package app.metadata;

import java.util.concurrent.CopyOnWriteArraySet;

import sdk.Player2;
import sdk.SourceChangeListener;

/**
 * Holds a set of listeners; source changes are ignored.
 */
public final class CueListenerRegistry implements SourceChangeListener {

    public CopyOnWriteArraySet listeners;

    /**
     * Source changes leave the listener set untouched.
     */
    @Override
    public final void onSourceChanged(Player2 player) {
    }
}
