/*
 * Maps the levels, levelsChanged and visualQuality events to string names and the listener classes
 * getEventClass returns.
 */
package events2;

import listeners.BannerListener;
import listeners.PositionListener;
import listeners.TimelineListener;

public enum LevelsEvent implements PlayerEvent {
    LEVELS("levels", PositionListener.class),
    LEVELS_CHANGED("levelsChanged", BannerListener.class),
    VISUAL_QUALITY("visualQuality", TimelineListener.class);

    /**
     * Camel-case name returned by getName, not the constant name from name().
     */
    public final String name;
    public final Class eventClass;

    private LevelsEvent(String s, Class cls) {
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
