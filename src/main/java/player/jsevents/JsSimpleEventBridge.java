/*
 * Uses the base bridge unchanged: events reach every listener with their data as is, and the
 * script subscribes to every name except "time".
 */
package player.jsevents;

import android.os.Handler;

import app.fullscreen.EventCallback;

import web.ScriptHost;

import com.jwplayer.pub.api.events.Event;

public final class JsSimpleEventBridge extends JsEventBridge {
    public JsSimpleEventBridge(Handler handler, Handler workerHandler, ScriptHost whenReady, String jsObjectName,
                               Class eventType, Event eventSink, EventCallback[] listeners) {
        super(handler, workerHandler, whenReady, jsObjectName, eventType, eventSink, listeners);
    }
}
