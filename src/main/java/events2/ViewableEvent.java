/*
 * Single viewable event whose name and listener class are fixed in the getters.
 */
package events2;

import listeners.LoadListener;

public enum ViewableEvent implements PlayerEvent {
    VIEWABLE;

    @Override
    public final String getName() {
        return "viewable";
    }

    @Override
    public final Class getEventClass() {
        return LoadListener.class;
    }
}
