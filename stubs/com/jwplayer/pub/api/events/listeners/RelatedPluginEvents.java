// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.RelatedCloseEvent;
import com.jwplayer.pub.api.events.RelatedOpenEvent;
import com.jwplayer.pub.api.events.RelatedPlayEvent;

public interface RelatedPluginEvents {
    interface OnRelatedOpenListener extends EventListener { void onRelatedOpen(RelatedOpenEvent event); }
    interface OnRelatedCloseListener extends EventListener { void onRelatedClose(RelatedCloseEvent event); }
    interface OnRelatedPlayListener extends EventListener { void onRelatedPlay(RelatedPlayEvent event); }
}
