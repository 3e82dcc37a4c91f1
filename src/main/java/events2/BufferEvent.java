/*
 * Single bufferChange event whose name and listener class are fixed in the two getters, not stored
 * in fields.
 */
package events2;

import listeners.ThumbnailListener;

public enum BufferEvent implements PlayerEvent {
    BUFFER_CHANGE;

    @Override
    public final String getName() {
        return "bufferChange";
    }

    @Override
    public final Class getEventClass() {
        return ThumbnailListener.class;
    }
}
