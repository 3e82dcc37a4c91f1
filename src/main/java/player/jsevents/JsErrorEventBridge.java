/*
 * Delivers JavaScript error and warning events to listeners after rebuilding each as a new event
 * that holds only its code and message. For a CodedEvent it first removes the matching entry from
 * the tracker's requestErrors map, unless the request id is -1. reportWarning lets native code
 * raise a warning through the same path.
 */
package player.jsevents;

import android.os.Handler;

import app.event2.NamedCodeEvent;
import app.event2.NamedCodeSubEvent;

import app.fullscreen.EventCallback;

import requests.RequestTracker;

import events2.CodedEvent;
import events2.PlaybackEvent;

import web.ScriptHost;

import com.jwplayer.pub.api.events.Event;

import java.util.HashMap;

public final class JsErrorEventBridge extends JsEventBridge {

    /**
     * Must be set before a CodedEvent arrives whose request id is not -1, because that case reads
     * its requestErrors map.
     */
    public RequestTracker pendingRequests;

    public JsErrorEventBridge(Handler handler, Handler workerHandler, ScriptHost whenReady, String jsObjectName,
                              Class eventType, Event eventSink, EventCallback[] listeners) {
        super(handler, workerHandler, whenReady, jsObjectName, eventType, eventSink, listeners);
    }

    @Override
    public final void notifyListeners(Enum event, Event data) {
        // The cast throws ClassCastException if the bridge was built for an enum type other than
        // PlaybackEvent.
        handleEvent((PlaybackEvent) event, data);
    }

    public final void reportWarning(int i, String str) {
        NamedCodeSubEvent e = new NamedCodeSubEvent(i, str, null);
        handleEvent(PlaybackEvent.WARNING, e);
    }

    public final void handleEvent(PlaybackEvent event, Event data) {
        Event namedCodeEvent = data;
        if (data instanceof CodedEvent) {
            CodedEvent coded = (CodedEvent) namedCodeEvent;
            RequestTracker pending = this.pendingRequests;
            int requestId = coded.requestId;
            // A request id of -1 skips the map removal but still converts the event.
            if (requestId != -1) {
                ((HashMap) pending.requestErrors).remove(Integer.valueOf(requestId));
            }
            namedCodeEvent = new NamedCodeEvent(coded.code, coded.message, null);
        } else if (namedCodeEvent instanceof NamedCodeSubEvent) {
            NamedCodeSubEvent warning = (NamedCodeSubEvent) namedCodeEvent;
            namedCodeEvent = new NamedCodeSubEvent(warning.code, warning.message, null);
        }
        // Calls the base method directly, because this.notifyListeners would route back into
        // handleEvent and recurse without end.
        super.notifyListeners(event, namedCodeEvent);
    }
}
