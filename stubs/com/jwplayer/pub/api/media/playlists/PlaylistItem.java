// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.media.playlists;

/** One media of a playlist: stream file, title, description, poster image and, when known, duration in seconds. */
public final class PlaylistItem {
    private final String file;
    private final String title;
    private final String description;
    private final String image;
    private final int duration;

    private PlaylistItem(Builder builder) {
        file = builder.file;
        title = builder.title;
        description = builder.description;
        image = builder.image;
        duration = builder.duration;
    }

    public String getFile() { return file; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public String getImage() { return image; }

    public int getDuration() { return duration; }

    public static final class Builder {
        private String file;
        private String title;
        private String description;
        private String image;
        private int duration;

        public Builder file(String file) { this.file = file; return this; }

        public Builder title(String title) { this.title = title; return this; }

        public Builder description(String description) { this.description = description; return this; }

        public Builder image(String image) { this.image = image; return this; }

        public Builder duration(int seconds) { this.duration = seconds; return this; }

        public PlaylistItem build() { return new PlaylistItem(this); }
    }
}
