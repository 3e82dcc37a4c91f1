/*
 * Gives each event a string name and the class returned as its event class.
 */
package events2;

public interface PlayerEvent {

    public String getName();
    public Class getEventClass();
}
