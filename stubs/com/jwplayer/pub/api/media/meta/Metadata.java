// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.media.meta;

import com.google.android.exoplayer2.metadata.id3.Id3Frame;

import java.util.Collections;
import java.util.List;

/** Timed metadata found in a stream: its ID3 frames. */
public final class Metadata {
    private final List<Id3Frame> id3Metadata;

    public Metadata(List<Id3Frame> id3Metadata) {
        this.id3Metadata = id3Metadata == null ? Collections.<Id3Frame>emptyList() : id3Metadata;
    }

    public List<Id3Frame> getId3Metadata() { return id3Metadata; }
}
