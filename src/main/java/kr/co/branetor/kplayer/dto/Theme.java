/*
 * Declares what the player reads and writes on a themed content item: image URL, theme and
 * contents ids, program code and date, play time, bitrate and three play URLs. The planned date,
 * start and end times, sequence number and duration have getters only. Implementations must also
 * satisfy PlayerData and be Serializable. The SMR getters and the channel group id have defaults,
 * so only implementations with real values for them need to override them.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/**
 * Because this extends Serializable, each implementation's instance fields must themselves be
 * serializable or transient for Java serialization to succeed.
 */
public interface Theme extends Serializable, PlayerData {
    String getImageUrl();

    String getThemeId();

    void setThemeId(String themeId);

    String getContentsIdx();

    void setContentsIdx(String contentsIdx);

    String getProgramCode();

    void setProgramCode(String programCode);

    String getProgramDate();

    void setProgramDate(String programDate);

    String getPlaytime();

    void setPlaytime(String playtime);

    String getPlanned_date();

    String getPlanned_start_time();

    String getPlanned_end_time();

    String getSequence_number();

    String getDurationtime();

    String getBitrate();

    void setBitrate(String bitrate);

    String getPlay1_url();

    void setPlay1_url(String play1_url);

    String getPlay2_url();

    void setPlay2_url(String play2_url);

    String getPlay3_url();

    void setPlay3_url(String play3_url);

    void setImageUrl(String image_url);

	// The SMR ad facts of the media-factory items; other items have none.
	default String getSmrcpid() { return null; }
	default String getSmrchannelid() { return null; }
	default String getSmrcategory() { return null; }
	default String getSmrprogramid() { return null; }
	default String getSmrsection() { return null; }
	/**
	 * Defaults to 0, whereas ScfMediaFactory's own method of the same name returns -1.
	 */
	default int getChannelGroupId() { return 0; }
}
