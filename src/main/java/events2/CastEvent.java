/*
 * Single cast event with its name and listener class fixed in the getters.
 */
package events2;

import listeners.DrmListener;

public enum CastEvent implements PlayerEvent {
    CAST;

    @Override
    public final String getName() {
        return "cast";
    }

    @Override
    public final Class getEventClass() {
        return DrmListener.class;
    }
}
