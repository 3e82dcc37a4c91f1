/*
 * Classifies playable media into five kinds, each carrying a MIME content type string, and its
 * companion turns playback flags into a kind and a kind into Cast metadata. A caller first picks a
 * kind with getMediaInfoType, then passes it to getMediaInfoMediaMetadata; getMediaInfoStreamType
 * depends only on the live flag.
 */
package kr.co.branetor.kplayer.data.newModel;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum KMediaInfoType {
    NONE("none"),
    VIDEO("video/mp4"),
    /**
     * AUDIO_BORA_ENABLED is an audio kind but carries the video content type, and the metadata
     * mapping below groups it with VIDEO as a TV show.
     */
    AUDIO_BORA_ENABLED("video/mp4"),
    AUDIO_HAS_BORA("audio/mp4"),
    AUDIO("audio/mp4");

    private static final EnumEntries<KMediaInfoType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String contentType;

    KMediaInfoType(String contentType) {
        this.contentType = contentType;
    }

    public static EnumEntries<KMediaInfoType> getEntries() {
        return $ENTRIES;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Only the live path reads the bora flags; off-air content is VIDEO or AUDIO by isVideo
         * alone, and NONE is never returned. Example: live, not video, bora, not enabled gives
         * AUDIO_HAS_BORA with content type audio/mp4; the same flags with isLive false give AUDIO.
         */
        public final KMediaInfoType getMediaInfoType(boolean isLive, boolean isVideo, boolean isBora, boolean isBoraEnabled) {
            if (isLive) {
                if (isVideo) {
                    return KMediaInfoType.VIDEO;
                } else if (isBora) {
                    if (isBoraEnabled) {
                        return KMediaInfoType.AUDIO_BORA_ENABLED;
                    } else {
                        return KMediaInfoType.AUDIO_HAS_BORA;
                    }
                } else {
                    return KMediaInfoType.AUDIO;
                }
            } else if (isVideo) {
                return KMediaInfoType.VIDEO;
            } else {
                return KMediaInfoType.AUDIO;
            }
        }

        // Video types map to MEDIA_TYPE_TV_SHOW, audio types to MEDIA_TYPE_MUSIC_TRACK, anything
        // else to MEDIA_TYPE_GENERIC
        public final MediaMetadata getMediaInfoMediaMetadata(KMediaInfoType kMediaInfoType) {
            // Null maps to -1 and NONE to the array's default 0, so both fall through to
            // MEDIA_TYPE_GENERIC.
            int i = kMediaInfoType == null ? -1 : WhenMappings.$EnumSwitchMapping$0[kMediaInfoType.ordinal()];
            if (i == 1 || i == 2) {
                return new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
            }
            if (i == 3 || i == 4) {
                return new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
            }
            return new MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC);
        }

        // STREAM_TYPE_LIVE for live streams, STREAM_TYPE_BUFFERED otherwise
        public final int getMediaInfoStreamType(boolean isLive) {
            return isLive ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED;
        }

        /**
         * Maps each ordinal to a case number for the metadata switch; the slot left at 0, NONE's,
         * matches no case.
         */
        public static final class WhenMappings {
            public static final int[] $EnumSwitchMapping$0;

            static {
                $EnumSwitchMapping$0 = new int[KMediaInfoType.values().length];
                $EnumSwitchMapping$0[KMediaInfoType.VIDEO.ordinal()] = 1;
                $EnumSwitchMapping$0[KMediaInfoType.AUDIO_BORA_ENABLED.ordinal()] = 2;
                $EnumSwitchMapping$0[KMediaInfoType.AUDIO_HAS_BORA.ordinal()] = 3;
                $EnumSwitchMapping$0[KMediaInfoType.AUDIO.ordinal()] = 4;
            }
        }
    }
}
