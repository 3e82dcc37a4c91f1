/*
 * Holds the WebPlayerBridge passed at construction in a public final field.
 */
package com.longtailvideo.jwplayer.adapter;

import app.player.WebPlayerBridge;

import com.jwplayer.playlist.json.CaptionJsonParser;

public final class ComponentHolder {

    public final WebPlayerBridge component;

    public ComponentHolder(WebPlayerBridge component, CaptionJsonParser captionJsonParser) {
        this.component = component;
    }

}
