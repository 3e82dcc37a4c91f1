// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class MetaEvent extends Event {
    private final com.jwplayer.pub.api.media.meta.Metadata metadata;
    public MetaEvent(JWPlayer player, com.jwplayer.pub.api.media.meta.Metadata metadata) { super(player); this.metadata = metadata; }
    public com.jwplayer.pub.api.media.meta.Metadata getMetadata() { return metadata; }
}
