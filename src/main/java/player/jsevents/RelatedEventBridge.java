/*
 * Subscribes to events of the "related" plugin instead of the player itself. The generated script
 * waits for 'relatedReady', stores the plugin in a JavaScript variable, and only when it exists
 * attaches an onEvent forwarder for each PlayerStateEvent name. Indices follow the ordinal order
 * set up by the base constructor.
 */
package player.jsevents;

import android.os.Handler;

import app.fullscreen.EventCallback;

import web.ScriptHost;

import events2.PlayerStateEvent;

import player.event.parse.ConfigWithSource;

import strings.ToStringHelper;

public final class RelatedEventBridge extends JsEventBridge {

    public final String pluginName;

    public RelatedEventBridge(Handler handler,
                              Handler workerHandler,
                              ScriptHost whenReady,
                              ConfigWithSource eventSink,
                              EventCallback[] listeners) {
        // The script calls RelatedEventHandler.onEvent, so callbacks reach this bridge only if it
        // is exposed to the page under that name.
        super(handler, workerHandler, whenReady, "RelatedEventHandler", PlayerStateEvent.class, eventSink, listeners);
        this.pluginName = "related";
    }

    @Override
    public final String buildEventScript() {
        StringBuilder builder = new StringBuilder();
        String pluginName = this.pluginName;
        // The JavaScript variable name is built from pluginName and "Plugin".
        String name = ToStringHelper.appendToString(builder, pluginName, "Plugin");
        StringBuilder script = new StringBuilder("playerInstance.on(");
        // pluginName is always "related", so 'relatedReady' is chosen; 'ready' would apply only to
        // another plugin name.
        String event = (pluginName.equals("related")) ? "'relatedReady'" : "'ready'";
        ToStringHelper.appendAll(script, event, ", function(params) { ", name, " = playerInstance.getPlugin('");
        ToStringHelper.appendAll(script, pluginName, "'); if(", name, ") { ");
        int i = 0;
        // Unlike the base script, no name is skipped here, so "time" is forwarded too.
        while (i < this.eventNames.length) {
            script.append(name);
            script.append(".on('");
            script.append(this.eventNames[i]);
            script.append("', function(params) { ");
            script.append(this.jsObjectName);
            script.append(".onEvent(");
            script.append(i);
            script.append(", JSON.stringify(params)); });");
            i++;
        }
        script.append("} });");
        return script.toString();
    }
}
