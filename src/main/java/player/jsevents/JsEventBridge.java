/*
 * Carries events from a JavaScript player in a WebView to native EventCallback listeners. The
 * constructor maps each constant of the given enum to its name by ordinal. buildEventScript
 * produces JavaScript that subscribes to each name except "time" and calls back onEvent with the
 * index and the JSON-stringified params. onEvent posts the work to the handler, and
 * notifyListeners gives the enum value and event to each listener in array order. Subclasses
 * override notifyListeners to rewrite data first.
 */
package player.jsevents;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.jwplayer.pub.api.JWPlayer;
import api.PlayerAware;

import app.fullscreen.EventCallback;
import app.fullscreen.TaskRunner;

import events2.PlayerEvent2;

import web.ScriptHost;

import com.jwplayer.pub.api.events.Event;

public class JsEventBridge implements PlayerAware, EventHandlerResult {
    public static final EventNameList IGNORED_EVENTS;
    public final Handler handler;
    public final String jsObjectName;
    public final String[] eventNames;
    public final Enum[] eventTypes;
    public final Event eventSink;
    public final EventCallback[] listeners;

    public JsEventBridge(Handler handler, Handler workerHandler, ScriptHost whenReady, String jsObjectName,
                         Class eventType, Event eventSink, EventCallback[] listeners) {
        this.handler = handler;
        this.jsObjectName = jsObjectName;
        // eventType must be an enum whose constants implement PlayerEvent2. For a non-enum class
        // getEnumConstants returns null, and the array sizing below then fails.
        this.eventTypes = (Enum[]) eventType.getEnumConstants();
        Enum[] enumConstants = (Enum[]) eventType.getEnumConstants();
        String[] names = new String[enumConstants.length];
        for (Enum constant : enumConstants) {
            // Filling by ordinal keeps names[i] aligned with eventTypes[i], so the index sent back
            // from JavaScript maps to the same constant.
            names[constant.ordinal()] = ((PlayerEvent2) constant).getName();
        }
        this.eventNames = names;
        this.eventSink = eventSink;
        this.listeners = listeners;
        // Posted to the worker handler together with the ScriptHost, rather than run inline in the
        // constructor.
        workerHandler.post(new TaskRunner(this, 21, whenReady));
    }

    @Override
    public final void setPlayer(JWPlayer player2) {
        this.eventSink.player = player2;
    }

    @Override
    public String buildEventScript() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.eventNames.length; i++) {
            String eventName = this.eventNames[i];
            // Only the exact name "time" is skipped; "adTime" is still subscribed here.
            if (!eventName.equals("time")) {
                sb.append("playerInstance.on('");
                sb.append(eventName);
                sb.append("', function(params) { ");
                sb.append(this.jsObjectName);
                sb.append(".onEvent(");
                sb.append(i);
                sb.append(", JSON.stringify(params)); });");
            }
        }
        return sb.toString();
    }

    public void notifyListeners(Enum event, Event data) {
        for (EventCallback callback : this.listeners) {
            callback.onEvent(event, data);
        }
    }

    @JavascriptInterface
    public void onEvent(int index, String data) {
        // JavascriptInterface methods are called on a WebView background thread; posting moves the
        // handling onto the handler's thread.
        this.handler.post(new com.google.android.exoplayer2.drm.e_2(this, index, data, 5));
    }

    static {
        EventNameList eventNameList = new EventNameList();
        eventNameList.add("time");
        eventNameList.add("adTime");
        IGNORED_EVENTS = eventNameList;
    }
}
