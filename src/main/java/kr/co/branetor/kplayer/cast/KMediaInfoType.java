/*
 * Classifies castable media into five kinds, each carrying the MIME type sent as the MediaInfo
 * content type. Its Companion maps flags to a kind, a kind to Cast metadata, and a live flag to a
 * stream type. GoogleCastManager calls these in that order: it picks the kind first, then gets
 * metadata and a stream type for it.
 */
package kr.co.branetor.kplayer.cast;

import com.google.android.gms.cast.MediaInfo;

import com.google.android.gms.cast.MediaMetadata;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Content type sent per kind. VIDEO and AUDIO_BORA_ENABLED send "video/mp4", and the audio kinds
 * send "audio/mp4".
 */
public enum KMediaInfoType {
    /**
     * getMediaInfoType never returns NONE. It sends "none" as its content type and gets generic
     * metadata.
     */
    NONE("none"),
    VIDEO("video/mp4"),
    AUDIO_BORA_ENABLED("video/mp4"),
    AUDIO_HAS_BORA("audio/mp4"),
    AUDIO("audio/mp4");

    public static final Companion Companion = new Companion(null);
    private final String contentType;

    KMediaInfoType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * The key is the constant's name, for example "AUDIO_HAS_BORA".
     */
    public final String getKey() {
        return name();
    }

    public final String getContentType() {
        return contentType;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * isVOD wins: it gives VIDEO whatever the other flags are. The bora flag is read only when
         * isNetworkUrl and isAVR are both true. For example, (true, false, true, false) gives
         * AUDIO_HAS_BORA, and (false, false, true, true) gives AUDIO.
         */
        public final KMediaInfoType getMediaInfoType(boolean isNetworkUrl, boolean isVOD, boolean isAVR, boolean supprtedBora) {
            if (isNetworkUrl) {
                if (isVOD) {
                    return VIDEO;
                } else {
                    if (isAVR) {
                        return supprtedBora ? AUDIO_BORA_ENABLED : AUDIO_HAS_BORA;
                    } else {
                        return AUDIO;
                    }
                }
            } else {
                if (isVOD) {
                    return VIDEO;
                } else {
                    return AUDIO;
                }
            }
        }

        public final MediaMetadata getMediaInfoMediaMetadata(KMediaInfoType type) {
            int switchIndex;
            if(type == null) {
                switchIndex = -1;
            } else {
                // VIDEO and AUDIO_BORA_ENABLED map to cases 1 and 2, and AUDIO_HAS_BORA and AUDIO
                // map to cases 3 and 4. NONE keeps its default 0 and null gets -1; both fall
                // through to generic metadata.
                switchIndex = WhenMappings.$EnumSwitchMapping$0[type.ordinal()];
            }

            // 2: TV show, 3: music track, 0: generic
            if(switchIndex == 1 || switchIndex == 2) {
                // Each call returns a new MediaMetadata, so the titles and images one builder puts
                // in never reach another item.
                return new MediaMetadata(2);
            } else if(switchIndex == 3 || switchIndex == 4) {
                return new MediaMetadata(3);
            } else {
                return new MediaMetadata(0);
            }
        };

        public final int getMediaInfoStreamType(boolean isLive) {
            // Live content maps to STREAM_TYPE_LIVE and anything else to STREAM_TYPE_BUFFERED.
            if(isLive) {
                return MediaInfo.STREAM_TYPE_LIVE;
            } else {
                return MediaInfo.STREAM_TYPE_BUFFERED;
            }
        };
        public static final class WhenMappings {
            /**
             * Indexed by ordinal and sized to the number of constants. A slot that is never set
             * stays 0, which selects generic metadata.
             */
            public static final int[] $EnumSwitchMapping$0 = new int[KMediaInfoType.values().length];
            static {
                try {
                    $EnumSwitchMapping$0[VIDEO.ordinal()] = 1;
                } catch (NoSuchFieldError ignored) { }

                try {
                    $EnumSwitchMapping$0[AUDIO_BORA_ENABLED.ordinal()] = 2;
                } catch (NoSuchFieldError ignored) { }

                try {
                    $EnumSwitchMapping$0[AUDIO_HAS_BORA.ordinal()] = 3;
                } catch (NoSuchFieldError ignored) { }

                try {
                    $EnumSwitchMapping$0[AUDIO.ordinal()] = 4;
                } catch (NoSuchFieldError ignored) { }
            }
        }
    }
}
