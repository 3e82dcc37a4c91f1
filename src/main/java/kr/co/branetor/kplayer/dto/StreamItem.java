/*
 * Describes one playable stream variant: its bitrate, whether it has video, the screen type, the
 * protocol and the service URL. Three sub-interfaces extend it, adding fields for caption streams,
 * quality-list entries and multi-view streams.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public interface StreamItem extends Serializable {

    /**
     * Adds the alert text, its two button labels, the caption label and type, and an image.
     */
    public static interface CaptionStreamItem extends StreamItem {

        public boolean isAlertEnabled();

        public String getAlertText();

        public String getAlertNoShowButtonText();

        public String getAlertCloseButtonText();

        public String getCaptionLabel();

        public String getCaptionType();

        public String getImageUrl();

    }

    /** One entry of the quality (bitrate) list; getName is the label the dialog lists. */
    public static interface IQualityStreamItem extends StreamItem {
        String getName();
    }

    /**
     * Adds a label, a type and two image URLs, one of them the multi-view hit image.
     */
    public static interface MultiStreamInfo extends StreamItem {
        public String getLabel();

        String getType();

        String getImageUrl();

        String getMultiHitImageUrl();
    }

    public int getBitrate();

    public boolean isHasVideo();

    public String getScreenType();

    public String getStreamProtocol();
    
    public String getServiceUrl();
}
