package events;

import android.os.Handler;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import app.fullscreen.EventCallback;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.listeners.EventListener;

/**
 * The player's event bus: listeners are registered per event kind (an enum constant), and an event
 * is handed, on the handler's thread, to dispatch with the listeners registered for its kind.
 */
public abstract class EventSource implements EventCallback {
    public final Handler handler;
    public final Map<Enum, Set<EventListener>> listeners = new ConcurrentHashMap<>();

    public EventSource(Handler handler) {
        this.handler = handler;
    }

    public boolean addListener(Enum type, EventListener listener) {
        Set<EventListener> set = listeners.computeIfAbsent(type, k -> new CopyOnWriteArraySet<>());
        return set.add(listener);
    }

    public boolean removeListener(Enum type, EventListener listener) {
        Set<EventListener> set = listeners.get(type);
        return set != null && set.remove(listener);
    }

    @Override
    public void onEvent(Enum type, Event event) {
        Set<EventListener> set = listeners.get(type);
        Set<EventListener> targets = set != null ? set : new CopyOnWriteArraySet<>();
        handler.post(() -> dispatch(type, targets, event));
    }

    /** Calls the listener method that type's kind names on every listener of the set. */
    public abstract void dispatch(Enum type, Set set, Event event);
}
