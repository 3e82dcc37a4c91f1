/*
 * Declares a ranked item as a PlayerData that is also Serializable. It has getter and setter pairs
 * for program code, contents index, theme, playtime, image, program date, type, bitrate and three
 * play URLs, plus getter-only SMR, schedule and sequence values. Two defaults give null for
 * getSmrchannelid and 0 for getChannelGroupId, so implementers need not supply them.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public interface Rank extends Serializable, PlayerData {

    void setProgramCode(String programCode);
    String getProgramCode();

    void setContentsIdx(String contentsIdx);
    String getContentsIdx();

    void setThemeId(String themeId);
    String getThemeId();

    String getPlaytime();
    void setPlaytime(String playTime);
    /**
     * Declared alongside getPlaytime; RankImpl returns the same playtime value from both.
     */
    String getDurationtime();
    String getImageUrl();
    void setImageUrl(String imageUrl);
    String getPlanned_date();
    String getProgramDate();
    void setProgramDate(String programDate);
    String getSmrchannelId();
    String getSmrprogramid();
    String getSmrcpid();
    String getSmrcategory();
    String getSmrsection();
    String getPlanned_start_time();
    String getPlanned_end_time();

    void setType(String type);
    String getType();

    String getBitrate();
    void setBitrate(String bitrate);

    String getPlay1_url();
    void setPlay1_url(String play1_url);
    String getPlay2_url();
    void setPlay2_url(String play2_url);
    String getPlay3_url();
    void setPlay3_url(String play3_url);

    String getSequence_number();

	// The SMR ad facts of the media-factory items; other items have none.
	default String getSmrchannelid() { return null; }
	default int getChannelGroupId() { return 0; }
}
