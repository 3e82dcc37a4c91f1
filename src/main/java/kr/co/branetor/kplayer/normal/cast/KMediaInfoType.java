/*
 * Classifies a playable item for Cast by whether it has audio, video and a bora track, and gives
 * each class the content type a MediaInfo is built with. The nested Companion turns four flags
 * into a class, maps a class to a MediaMetadata, and maps a video flag to a stream type. Callers
 * pick the class first and derive the metadata from it.
 */
package kr.co.branetor.kplayer.normal.cast;

import com.google.android.gms.cast.MediaMetadata;

public enum KMediaInfoType {
    NONE("none"),                        // 재생 가능한 미디어 없음
    VIDEO("video/mp4"),                  // 비디오 포함
    AUDIO_BORA_ENABLED("video/mp4"),     // 오디오 포함 && 보라해 있음 && 보라해 적용
    AUDIO_HAS_BORA("audio/mp4"),         // 오디오 포함 && 보라해 있음
    AUDIO("audio/mp4");                  // 오디오만 포함

    public static final Companion Companion = new Companion();

    KMediaInfoType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * MediaInfo 생성시 사용될 타입
     */
    private final String contentType;
    public String getContentType() { return contentType; }
    /**
     * Returns the constant's own name, so AUDIO_HAS_BORA yields "AUDIO_HAS_BORA".
     */
    public String getKey() { return name(); }

    public static final class Companion {
        private Companion() {}

        /**
         * 캐스트 미디어인포의 Stream Type
         */
        public final int getMediaInfoStreamType(boolean isVideo) {
            // Video gives 2 and anything else gives 1.
            return isVideo ? 2 : 1;
        }

        /**
         * 캐스트 미디어인포의 Metadata Type
         */
        public final MediaMetadata getMediaInfoMediaMetadata(KMediaInfoType mediaInfoType) {
            // Null falls back to metadata type 0, the same value NONE reaches through the default
            // branch.
            if (null == mediaInfoType) return new MediaMetadata(0);

            switch (mediaInfoType) {
                case VIDEO:
                // AUDIO_BORA_ENABLED shares VIDEO's metadata type as well as its video/mp4 content
                // type.
                case AUDIO_BORA_ENABLED:
                    return new MediaMetadata(2);

                case AUDIO_HAS_BORA:
                case AUDIO:
                    return new MediaMetadata(3);

                default:
                    return new MediaMetadata(0);
            }
        }

        /**
         * MediaInfo Type 반환
         */
        public final KMediaInfoType getMediaInfoType(boolean hasAudio, boolean hasVideo, boolean hasBora, boolean isBoraEnabled) {
            if (hasAudio) {
                // Video wins over every bora flag, so audio plus video always gives VIDEO.
                if (hasVideo) return VIDEO;

                // Example: (true, false, true, false) gives AUDIO_HAS_BORA, and (true, false,
                // true, true) gives AUDIO_BORA_ENABLED.
                return hasBora
                        ? isBoraEnabled ? AUDIO_BORA_ENABLED : AUDIO_HAS_BORA
                        : AUDIO;
            }

            // Without audio this method never returns NONE, because no video still yields AUDIO.
            return hasVideo ? VIDEO : AUDIO;
        }
    }
}
