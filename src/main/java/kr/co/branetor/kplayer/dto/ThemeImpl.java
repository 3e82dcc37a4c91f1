/*
 * Holds one theme entry's metadata as strings filled by setters and exposes it through the Theme
 * interface, with several getters sharing one field: program_date backs both getProgramDate and
 * getPlanned_date, playtime backs getPlaytime and getDurationtime, and contentsIdx backs
 * getContentsIdx and getId. getCurrentEpisode wraps the theme in a fresh inner ThemeEpisode, which
 * reads the id, date, image and SMR values straight from its enclosing ThemeImpl and answers null,
 * false or 0 for the rest. No setter has to be called first; an unset field simply reads as null.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public class ThemeImpl implements Theme {
	private static final long serialVersionUID = -7512876402998001694L;
	/**
	 * Written only by setThemeId and read only by getThemeId; it is kept apart from contentsIdx,
	 * which is what getId returns.
	 */
	private String themeId;
    //방송시작일자 yyyymmdd
    private String program_date;
    //테마 제목
    private String title;
    //테마 부제목
    private String subtitle;
    //방송시간
    private String playtime;
    //방송썸네일
    private String image_url;
    //방송용편성id
    private String programCode;
    //다시보기용 VOD id
    private String contentsIdx;
    //비트레이트
    private String bitrate;
    //다시보기 주소
    private String play1_url;
    private String play2_url;
    private String play3_url;
    private String smr_channel_id;
    private String smr_programid;
    /**
     * Read back through getSmrcpid, and through the episode's getSmrcpid, not through a getter
     * named after the field.
     */
    private String cpid;
    private String smr_category;
    private String smr_section;
    private String smr_clipcategory;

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

    @Override
    public String getProgramCode() {
        return programCode;
    }

    @Override
    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    @Override
    public void setContentsIdx(String key){ this.contentsIdx = key;}

    @Override
    public String getContentsIdx() {
        return contentsIdx;
    }

    @Override
    public String getThemeId() {
        return themeId;
    }

    /**
     * A theme always reports itself as video, while its ThemeEpisode returns false from the same
     * method, so the answer depends on which object a caller asks.
     */
    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public String getPlaytime() {
        return playtime;
    }

    @Override
    public void setPlaytime(String playtime){
        this.playtime = playtime;
    }

    /**
     * Duration is not stored separately: it returns the playtime string, so setPlaytime changes
     * both values at once.
     */
    @Override
    public String getDurationtime(){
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
    public String getProgramDate() {
        return program_date;
    }

    @Override
    public void setProgramDate(String programDate){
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
     * Same value as getProgramDate; there is no separate planned-date field.
     */
    @Override
    public String getPlanned_date() {
        return program_date;
    }

    @Override
    public String getSmrchannelid() {
        return smr_channel_id;
    }

    /**
     * Always 0; no channel group is stored for a theme.
     */
    @Override
    public int getChannelGroupId() {
        return 0;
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

    /**
     * Each call builds a new ThemeEpisode, so two calls give distinct objects, yet both read the
     * same live fields of this theme, and setter calls made later show up in episodes created
     * earlier.
     */
    @Override
    public Episode getCurrentEpisode() {
        return new ThemeEpisode();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubTitle() {
        return subtitle;
    }

    /**
     * The theme's id is its contents index, so getId and getContentsIdx always return the same
     * value.
     */
    @Override
    public String getId() {
        return contentsIdx;
    }

    /**
     * Planned times, result fields and the sequence number are not held by this class and always
     * come back null.
     */
    @Override
    public String getPlanned_start_time() {
        return null;
    }

    @Override
    public String getPlanned_end_time() {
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

    @Override
    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public void setTitle(String title) { this.title = title; }

    public void setSubTitle(String subTitle) {this.subtitle = subTitle;
    }

    /**
     * Non-static inner class: every instance keeps a reference to the ThemeImpl that created it
     * and forwards the contents index, programming date, image URL and SMR getters to it at call
     * time instead of copying the values.
     */
    public class ThemeEpisode implements Episode{

        private static final long serialVersionUID = 5011595915402356099L;

        @Override
        public String getId() {
            return ThemeImpl.this.getContentsIdx();
        }

        @Override
        public String getcontentsIdx() {
            return ThemeImpl.this.getContentsIdx();
        }

        /**
         * Returns null rather than forwarding the enclosing theme's programCode.
         */
        @Override
        public String getProgramCode() {
            return null;
        }

        @Override
        public String getProgramTitle() {
            return null;
        }

        @Override
        public String getChannelName() {
            return null;
        }

        /**
         * Returns false even though the enclosing theme's isVideo returns true.
         */
        @Override
        public boolean isVideo() {
            return false;
        }

        @Override
        public String getGroupCode() {
            return null;
        }

        @Override
        public String getProgrammingDate() {
            return ThemeImpl.this.getProgramDate();
        }

        @Override
        public String getServiceDurationMins() {
            return null;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public String getSubTitle() {
            return null;
        }

        @Override
        public String getEpisodeTitle() {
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

        /**
         * An episode is its own current episode, so repeated calls return this same instance,
         * unlike ThemeImpl.getCurrentEpisode, which creates a new one each time.
         */
        @Override
        public Episode getCurrentEpisode() {
            return this;
        }

        /**
         * No image list is kept; only the single URL forwarded by getImageUrl below is available.
         */
        @Override
        public List<String> getImageUrls() {
            return null;
        }

        @Override
        public String getImageUrl() {
            return ThemeImpl.this.getImageUrl();
        }

        @Override
        public String getMasterProgramCode() {
            return null;
        }

        @Override
        public String getServiceStartTime() {
            return null;
        }

        @Override
        public String getServiceEndTime() {
            return null;
        }

        @Override
        public String getSectionCode() {
            return null;
        }

        @Override
        public int getChannelGroupId() {
            return 0;
        }

        @Override
        public String getserviceCode() {
            return null;
        }

        @Override
        public String getcontentsKorName() {
            return null;
        }

        /**
         * These SMR getters read the outer theme when called, so they reflect ThemeImpl's setters
         * and are not affected by the episode setters further down.
         */
        @Override
        public String getSmrProgramId() {
            return ThemeImpl.this.getSmrprogramid();
        }

        @Override
        public String getSmrSection() {
            return ThemeImpl.this.getSmrsection();
        }

        @Override
        public String getSmrcpid() {
            return ThemeImpl.this.getSmrcpid();
        }

        @Override
        public String getSmrcategory() {
            return ThemeImpl.this.getSmrcategory();
        }

        @Override
        public String getSmrchannelid() {
            return ThemeImpl.this.getSmrchannelid();
        }

        /**
         * Reports no media list, matching getMediaList's null, so callers that check this first
         * never read the null list.
         */
        @Override
        public boolean hasMediaList() {
            return false;
        }

        @Override
        public List<Object> getMediaList() {
            return null;
        }

        /**
         * The SMR and scf setters on the episode ignore their argument, so SMR values can only be
         * changed through ThemeImpl's own setters.
         */
        @Override
        public void setSmr_program_id(String smrProgramId) {

        }

        @Override
        public void setCpid(String cpid) {

        }

        @Override
        public void setSmr_section(String smrSection) {

        }

        @Override
        public void setSmr_category(String smrCategory) {

        }

        @Override
        public void setSmr_channel_id(String smrChannelId) {

        }

        @Override
        public void setScfTheme(String scfTheme) {

        }
    }
}
