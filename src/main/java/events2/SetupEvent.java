/*
 * Maps setup, ready and setupError to string names and event classes; SETUP alone takes its class
 * from player.event rather than the listeners package.
 */
package events2;

import listeners.AnalyticsListener2;
import listeners.ErrorListener;
import player.event.PlayerEventHandler;

public enum SetupEvent implements PlayerEvent {
    SETUP("setup", PlayerEventHandler.class),
    READY("ready", AnalyticsListener2.class),
    SETUP_ERROR("setupError", ErrorListener.class);

    public final String name;
    public final Class eventClass;

    private SetupEvent(String s, Class cls) {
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
