/*
 * Holds one short clip's fields and presents them two ways: as a HotClipItem with clip-specific
 * getters, and, through getCurrentEpisode, as an Episode built by the inner HotClipEpisode class.
 * HotClipEpisode is a non-static inner class with no fields of its own, so each of its getters
 * reads the enclosing item's current fields. Several PlayerData getters such as getId, getTitle
 * and getResult return null here, while the episode view carries the clip's id and title. Both
 * views pick the same thumbnail: the first ThumbnailUrl whose ktype is "D", ignoring case.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

import kr.co.branetor.kplayer.hotclip.HotClipUtils;

public class HotClipItemImpl implements Serializable, HotClipItem {
    private static final long serialVersionUID = 2091328694275292150L;



    private String shortclip_id;
    private String shortclip_title;
    public String program_code;
    public String program_title;
    public String episode_id;
    private String cp_program_code;
    private String cp_episode_id;
    private String cp_channel_code;
    private String cp_channel_name;
    private String planned_start_time;
    private String planned_end_time;
    public String realfile_name;
    private String play_count;
    private String registration_date_time;
    private List<HotClipListImpl.ThumbnailUrl> thumbnail_url;
    private List<String> quality;
    public String duration_time;
    private String program_genre_code;
    /**
     * Neither playType nor clipType is read by any method of this class.
     */
    public HotClipUtils.PLAY_TYPE playType;
    public HotClipUtils.CLIP_TYPE clipType;
    public List<HotClipListImpl.ShortclipThemeCodes> shortclip_theme_codes;
    /** The theme the clip was listed under (code and title), set by the screen that lists it. */
    public String tCode;
    public String tTitle;
    public String like_count;
    private String media_code;
    private String meta_board_prefix;

    @Override
    public String getProgram_genre_code() {
        return program_genre_code;
    }

    @Override
    public String getShortclip_id() {
        return shortclip_id;
    }

    @Override
    public String getShortclip_title() {
        return shortclip_title;
    }

    @Override
    public List<? extends HotClipListImpl.ShortclipThemeCodes> getShortclip_theme_codes() {
        return shortclip_theme_codes;
    }

    @Override
    public String getProgram_code() {
        return program_code;
    }

    @Override
    public String getProgram_title() {
        return program_title;
    }

    @Override
    public String getEpisode_id() {
        return episode_id;
    }

    @Override
    public String getCp_program_code() {
        return cp_program_code;
    }

    @Override
    public String getCp_episode_id() {
        return cp_episode_id;
    }

    @Override
    public String getCp_channel_code() {
        return cp_channel_code;
    }

    @Override
    public String getCp_channel_name() {
        return cp_channel_name;
    }

    @Override
    public String getDuration_time() {
        // Divides the raw duration_time by 60 and returns the float as text. Example: "90" gives
        // 1.5, so "1.5", and "120" gives "2.0". A null or non-numeric duration_time is caught and
        // gives "0.0".
        float tempd = 0f;
        try {
            tempd = Float.parseFloat(duration_time) / 60;
        } catch (Exception ex) {
        }
        return tempd + "";
    }

    @Override
    public String getDurationtime() {
        return duration_time;
    }

    @Override
    public String getPlanned_start_time() {
        return planned_start_time;
    }

    @Override
    public String getPlanned_end_time() {
        return planned_end_time;
    }

    @Override
    public String getRealfile_name() {
        return realfile_name;
    }

    @Override
    public String getPlay_count() {
        return play_count;
    }

    @Override
    public String getRegistration_date_time() {
        return registration_date_time;
    }

    @Override
    public String getImageUrl() {
        // Returns null when the list is absent or no entry matches.
        if (thumbnail_url != null) {
            for (HotClipListImpl.ThumbnailUrl item : thumbnail_url) {
                if ("D".equalsIgnoreCase(item.ktype)) {
                    return item.image_url;
                }
            }
        }
        return null;
    }

    public class HotClipEpisode implements Episode {

        @Override
        public String getMediaCode() {
            return media_code;
        }

        /** The comment board of the clip's medium. */
        public String getMetaBoardPrefix() {
            return meta_board_prefix;
        }

        @Override
        public String getProgramTitle() {
            // The episode's program title is the clip title, and its episode title is the parent
            // program's title.
            return shortclip_title;
        }

        @Override
        public String getEpisodeTitle() {
            return program_title;
        }

        @Override
        public String getId() {
            return shortclip_id;
        }

        @Override
        public String getGroupCode() {
            // Group code is the program genre code, with no fallback.
            return program_genre_code;
        }

        @Override
        public String getServiceStartTime() {
            return planned_start_time;
        }

        @Override
        public String getServiceEndTime() {
            return planned_end_time;
        }

        @Override
        public String getProgramCode() {
            return program_code;
        }

        @Override
        public String getChannelName() {
            String viewCountStr = "\u25B7" + " 조회수 " + play_count + "회"; //▷ 조회수 9회
            return cp_channel_name;
        }

        @Override
        public String getImageUrl() {
            if (thumbnail_url != null) {
                for (HotClipListImpl.ThumbnailUrl item : thumbnail_url) {
                    if ("D".equalsIgnoreCase(item.ktype)) {
                        return item.image_url;
                    }
                }
            }
            return null;
        }

        @Override
        public boolean isVideo() {
            return true;
        }

        @Override
        public String getTitle() {
            return shortclip_title;
        }

        @Override
        public String getSubTitle() {
            return null;
        }

        @Override
        public String getServiceDurationMins() {
            // Returns the raw duration_time string from the outer getDurationtime, not the value
            // divided by 60 from getDuration_time.
            return getDurationtime();
        }

        @Override
        public String getProgrammingDate() {
            // The registration timestamp serves as the programming date.
            return registration_date_time;
        }

        @Override
        public String getPlayCount() {
            return play_count;
        }

        @Override
        public boolean hasEssense() {
            // Clip episodes carry no essence or image list, so hasEssense is false and those
            // getters return null.
            return false;
        }

        @Override
        public List<EpisodeV3.EssenceItem> getEssense() {
            return null;
        }

        @Override
        public List<String> getImageUrls() {
            return null;
        }

        @Override
        public String getcontentsIdx() {
            return null;
        }

        @Override
        public String getcontentsKorName() {
            return null;
        }

        @Override
        public String getserviceCode() {
            return null;
        }

        /**
         * getE and getEpisodeId both return episode_id, while getId returns shortclip_id.
         */
        public String getE() {
            return episode_id;
        }

        @Override
        public String getResult() {
            return null;
        }

        @Override
        public String getResult_msg() {
            return null;
        }

        public String getEpisodeId() {
            return episode_id;
        }

        public List<String> getQuality() {
            return quality;
        }

        public List<? extends HotClipListImpl.ShortclipThemeCodes> getShortclip_theme_codes() {
            return shortclip_theme_codes;
        }

        @Override
        public Episode getCurrentEpisode() {
            return this;
        }
    }

    @Override
    public Episode getCurrentEpisode() {
        // Creates a new view on each call; two calls give distinct objects that read the same
        // fields.
        return new HotClipEpisode();
    }

    @Override
    public List<String> getQuality() {
        return quality;
    }

    @Override
    public boolean hasQuality() {
        return quality != null && quality.size() > 0;
    }

    /**
     * Item-level id, title, subtitle and result are null; the clip id and title come from the
     * episode view.
     */
    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getResult() {
        return null;
    }

    @Override
    public String getResult_msg() {
        return null;
    }

    @Override
    public String getSubTitle() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isVideo() {
        return true;
    }
}
