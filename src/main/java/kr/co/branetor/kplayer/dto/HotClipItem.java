/*
 * Contract for one short clip as player data: its ids, titles, source-side codes, themes, timing,
 * play count, image and quality list. The SMR and planning getters default to null, or 0 for the
 * channel group, so implementations override only the ones they carry.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

public interface HotClipItem extends Serializable, PlayerData {
    @Override
    Episode getCurrentEpisode();

    @Override
    String getResult();

    @Override
    String getResult_msg();

    String getShortclip_id();
    String getShortclip_title();
    String getProgram_code();
    String getProgram_title();
    String getEpisode_id();

    String getCp_program_code();
    String getCp_episode_id();
    String getCp_channel_code();
    String getCp_channel_name();
    List<? extends HotClipListImpl.ShortclipThemeCodes> getShortclip_theme_codes();
    /**
     * Returns the duration as stored, unlike getDuration_time.
     */
    String getDurationtime();
    String getPlay_count();
    String getRegistration_date_time();
    // duration in minutes
    String getDuration_time();
    String getPlanned_start_time();
    String getPlanned_end_time();
    /**
     * Defaults to null for clips with no genre.
     */
    default String getProgram_genre_code() { return null; }
    String getRealfile_name();
    String getImageUrl();
    List<String> getQuality();
    boolean hasQuality();

	// The SMR ad facts and planning of the media-factory clips; other clips have none.
	default String getSmrcpid() { return null; }
	default String getSmrchannelid() { return null; }
	default String getSmrcategory() { return null; }
	default String getSmrprogramid() { return null; }
	default String getSmrsection() { return null; }
	default int getChannelGroupId() { return 0; }
	default String getclipcategory() { return null; }
	default String getPlanned_date() { return null; }
	default String getSequence_number() { return null; }
}
