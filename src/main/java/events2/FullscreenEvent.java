/*
 * Single fullscreen event whose name and listener class are fixed in the two getters.
 */
package events2;

import listeners.ManifestListener;

public enum FullscreenEvent implements PlayerEvent {
    FULLSCREEN;

    @Override
    public final String getName() {
        return "fullscreen";
    }

    @Override
    public final Class getEventClass() {
        return ManifestListener.class;
    }
}
