/*
 * Stores one ranked item's values in private fields and serves them through Rank, with several
 * getters sharing a field. playtime backs getPlaytime and getDurationtime, program_date backs
 * getProgramDate and getPlanned_date, and contentsIdx backs getContentsIdx and getId.
 * getCurrentEpisode wraps the item in a fresh inner RankEpisode that reads the outer fields on
 * demand, so the episode sees later changes. Schedule, sequence and result getters give null.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public class RankImpl implements Rank {
    private static final long serialVersionUID = -3163044696947914751L;

    private String contentsIdx;
    private String playtime;
    private String image_url;
    private String program_date;
    private String smr_channel_id;
    private String smr_programid;
    private String cpid;
    private String smr_category;
    private String smr_section;
    private String smr_clipcategory;
    private String bitrate;
    private String play1_url;
    private String play2_url;
    private String play3_url;

    private String type;

    /**
     * These underscore-named setters are outside Rank, so code holding only a Rank cannot call
     * them. Their values come back under other names: setCpid feeds getSmrcpid, and
     * setSmr_channel_id feeds getSmrchannelId.
     */
    public void setSmr_channel_id(String smr_channel_id) {
        this.smr_channel_id = smr_channel_id;
    }
    public void setSmr_programid(String smr_programid) {
        this.smr_programid = smr_programid;
    }
    public void setCpid(String cpid) {
        this.cpid = cpid;
    }
    public void setSmr_category(String smr_category) {
        this.smr_category = smr_category;
    }
    public void setSmr_section(String smr_section) {
        this.smr_section = smr_section;
    }
    public void setSmr_clipcategory(String smr_clipcategory) {
        this.smr_clipcategory = smr_clipcategory;
    }

    private String programCode;
    @Override
    public String getProgramCode() {
        return programCode;
    }
    @Override
    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    @Override
    public void setContentsIdx(String contentsIdx) {
        this.contentsIdx = contentsIdx;
    }

    @Override
    public String getContentsIdx() {
        return contentsIdx;
    }

    private String themeId;

    @Override
    public String getThemeId() {
        return themeId;
    }

    @Override
    public String getPlaytime() {
        return playtime;
    }

    @Override
    public void setPlaytime(String playTime) {
        this.playtime = playTime;
    }

    /**
     * Returns the raw playtime string unchanged, so "90" stays "90"; no conversion to minutes
     * happens here, unlike NonBroadMediaFactory.
     */
    @Override
    public String getDurationtime() {
        return playtime;
    }

    @Override
    public String getImageUrl() {
        return image_url;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.image_url = imageUrl;
    }

    @Override
    public String getPlanned_date() {
        return program_date;
    }

    @Override
    public String getProgramDate() {
        return program_date;
    }

    @Override
    public void setProgramDate(String programDate) {
        this.program_date = programDate;
    }

    @Override
    public String getBitrate() {
        return bitrate;
    }

    @Override
    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    @Override
    public String getPlay1_url() {
        return play1_url;
    }

    @Override
    public void setPlay1_url(String play1_url) {
        this.play1_url = play1_url;
    }

    @Override
    public String getPlay2_url() {
        return play2_url;
    }

    @Override
    public void setPlay2_url(String play2_url) {
        this.play2_url = play2_url;
    }

    @Override
    public String getPlay3_url() {
        return play3_url;
    }

    @Override
    public void setPlay3_url(String play3_url) {
        this.play3_url = play3_url;
    }

    /**
     * Uses the capital-I spelling. The Rank default getSmrchannelid, with a lower-case i, is not
     * overridden in this class and still gives null, while RankEpisode's getSmrchannelid reads
     * this value.
     */
    @Override
    public String getSmrchannelId() {
        return smr_channel_id;
    }

    @Override
    public String getSmrprogramid() {
        return smr_programid;
    }

    @Override
    public String getSmrcpid() {
        return cpid;
    }

    @Override
    public String getSmrcategory() {
        return smr_category;
    }

    @Override
    public String getSmrsection() {
        return smr_section;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getType() {
        return type;
    }

    /**
     * Each call builds a new RankEpisode, so two calls return different objects that are not ==,
     * though both read the same outer fields.
     */
    @Override
    public Episode getCurrentEpisode() {
        return new RankEpisode();
    }

    /**
     * title and subtitle are set only through setTitle and setSubTitle, which sit outside Rank;
     * until then both getters give null.
     */
    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubTitle() {
        return subtitle;
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public String getId() {
        return contentsIdx;
    }

    @Override
    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    /**
     * Overrides the interface default with the same value, 0.
     */
    @Override
    public int getChannelGroupId() {
        return 0;
    }

    private String title;
    private String subtitle;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String getPlanned_end_time() {
        return null;
    }

    @Override
    public String getPlanned_start_time() {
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
    public String getSequence_number() {
        return null;
    }

    /**
     * A non-static inner class, so every instance keeps a reference to its RankImpl and forwards
     * id, contents index, SMR values, image and programming date to it. Its own title, program
     * title and subtitle stay null, and its setters leave the outer item unchanged.
     */
    public class RankEpisode implements Episode {

        private static final long serialVersionUID = -2088538301760029397L;

        @Override
        public String getProgramTitle() {
            return null;
        }

        @Override
        public String getId() {
            return getContentsIdx();
        }

        @Override
        public String getcontentsIdx() { return getContentsIdx(); }

        @Override
        public void setCpid(String cpid) {

        }

        @Override
        public String getSubTitle() {
            return null;
        }

        @Override
        public String getTitle() {
            return null;
        }

        /**
         * The outer getSmrsection differs from this method only in letter case, so the unqualified
         * call reaches the outer class rather than recursing.
         */
        @Override
        public String getSmrSection() {
            return getSmrsection();
        }

        @Override
        public String getSmrProgramId() {
            return getSmrprogramid();
        }

        /**
         * Must stay qualified with RankImpl.this. RankEpisode declares its own getSmrcpid, so a
         * bare call would resolve to this method and recurse until StackOverflowError;
         * getSmrcategory and getImageUrl below rely on the same qualifier.
         */
        @Override
        public String getSmrcpid() {
            return RankImpl.this.getSmrcpid();
        }

        @Override
        public String getSmrcategory() {
            return RankImpl.this.getSmrcategory();
        }

        /**
         * Forwards to the outer getSmrchannelId, which returns smr_channel_id.
         */
        @Override
        public String getSmrchannelid() {
            return getSmrchannelId();
        }

        @Override
        public String getImageUrl() {
            return RankImpl.this.getImageUrl();
        }

        @Override
        public String getServiceDurationMins() {
            return null;
        }

        /**
         * Returns the outer program_date unchanged, with no splitting at a space as in
         * NonBroadMediaFactory.
         */
        @Override
        public String getProgrammingDate() {
            return getProgramDate();
        }

        @Override
        public List<String> getImageUrls() {
            return null;
        }

        @Override
        public void setSmr_section(String smr_section) {

        }

        @Override
        public void setSmr_category(String smr_category) {

        }

        @Override
        public void setSmr_channel_id(String smr_channel_id) {

        }

        @Override
        public void setSmr_program_id(String smr_program_id) {

        }

        @Override
        public boolean isVideo() {
            return true;
        }

        @Override
        public int getChannelGroupId() {
            return 0;
        }

        @Override
        public String getChannelName() {
            return null;
        }

        /**
         * Returns itself rather than building another RankEpisode, so repeated calls on the
         * episode give the same object.
         */
        @Override
        public Episode getCurrentEpisode() {
            return this;
        }

        @Override
        public String getEpisodeTitle() {
            return null;
        }

        @Override
        public String getGroupCode() {
            return null;
        }

        @Override
        public String getMasterProgramCode() {
            return null;
        }

        @Override
        public List<Object> getMediaList() {
            return null;
        }

        @Override
        public String getProgramCode() {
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
        public String getSectionCode() {
            return null;
        }

        @Override
        public String getServiceEndTime() {
            return null;
        }

        @Override
        public String getServiceStartTime() {
            return null;
        }

        @Override
        public void setScfTheme(String theme) {

        }

        @Override
        public String getserviceCode() {
            return null;
        }

        @Override
        public String getcontentsKorName() {
            return null;
        }

        @Override
        public boolean hasMediaList() {
            return false;
        }
    }

}
