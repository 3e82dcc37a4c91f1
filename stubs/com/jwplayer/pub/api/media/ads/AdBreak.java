// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.media.ads;

/** One ad break of a schedule: the ad tag and where it plays ("pre", "post" or seconds; none is "pre"). */
public final class AdBreak {
    private final String tag;
    private final String offset;

    private AdBreak(Builder builder) {
        tag = builder.tag;
        offset = builder.offset == null ? "pre" : builder.offset;
    }

    public String getTag() { return tag; }

    public String getOffset() { return offset; }

    public static final class Builder {
        private String tag;
        private String offset;

        public Builder tag(String tag) { this.tag = tag; return this; }

        public Builder offset(String offset) { this.offset = offset; return this; }

        public AdBreak build() { return new AdBreak(this); }
    }
}
