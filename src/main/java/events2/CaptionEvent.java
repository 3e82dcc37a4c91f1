/*
 * Maps the caption list, caption change and caption text events to string names and the listener
 * classes getEventClass returns.
 */
package events2;

import listeners.BufferingListener;
import listeners.CompanionListener;
import listeners.SeekListener;

public enum CaptionEvent implements PlayerEvent {
    CAPTIONS_LIST("captionsList", SeekListener.class),
    CAPTIONS_CHANGED("captionsChanged", CompanionListener.class),
    CAPTION_TEXT("captionText", BufferingListener.class);

    /**
     * Camel-case name such as captionsList, returned by getName in place of name().
     */
    public final String name;
    public final Class eventClass;

    private CaptionEvent(String s, Class cls) {
        this.name = s;
        this.eventClass = cls;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class getEventClass() {
        return this.eventClass;
    }
}
