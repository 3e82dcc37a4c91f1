/*
 * Adapts one media item, held as a nested Data record of string fields, to the Episode interface
 * that the player reads. Only a few Episode methods draw on the record: the id and contents index
 * come from contents_idx, the episode title from title, and the start time from the time part of
 * rdatetime. The rest return null, false or a fixed value, and the SMR getters return fields of
 * the outer object rather than of the record. A caller must set the record through setData before
 * those derived getters give anything but their empty fallbacks.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public class ScfMediaFactory implements Episode {
    /**
     * The wrapped record. Every derived getter checks it for null first. When it has not been set,
     * they fall back to "", or to null for the episode title.
     */
    private Data data;
    /**
     * smr_category, smr_channelid and smr_cpid back the three SMR getters further down. They are
     * package-private, so code in the same package can assign them directly without going through
     * a setter.
     */
    String smr_category;
    String smr_channelid;
    String smr_cpid;
    String smr_programid;
    String smr_section;
    String serviceStartTime;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setProgrammingDate(String programming_date) {
        this.smr_category = programming_date;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    /**
     * Like most methods here, this returns null rather than "", so string operations on the result
     * need a null check.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSubTitle() {
        return null;
    }

    @Override
    public String getcontentsKorName() {
        return null;
    }

    @Override
    public String getServiceStartTime() {
        // Splits on runs of whitespace and takes the second token, so "<date> <time>" gives
        // "<time>". A value with no whitespace yields "". A value with
        // leading whitespace yields the date token instead, because split leaves an empty first
        // element.
        if (getData() == null || getData().rdatetime == null) {
            // Guarding both the record and its rdatetime keeps split from being called on null.
            // Either one missing gives the same empty result as a value that has no time part.
            return "";
        }
        // The field is read directly although it is private. Java lets the enclosing class reach
        // private members of its inner class, so this read bypasses getRdatetime.
        String[] parts = getData().rdatetime.split("\\s+");
        return parts.length > 1 ? parts[1] : "";
    }

    @Override
    public String getserviceCode() {
        return null;
    }

    @Override
    public String getProgrammingDate() {
        return null;
    }

    @Override
    public String getServiceEndTime() {
        return null;
    }

    @Override
    public String getServiceDurationMins() {
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        return null;
    }

    /**
     * Returns "" only when no record is set. A record whose contents_idx is null yields null, so
     * callers can see either value. getcontentsIdx below returns the same value by the same route.
     */
    @Override
    public String getId() {
        return getData() != null ? getData().contents_idx : "";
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
     * Unlike getId, the fallback when no record is set is null, not "". The title is fetched
     * through the record's getter.
     */
    @Override
    public String getEpisodeTitle() {
        return getData() != null ? getData().getTitle() : null;
    }

    @Override
    public String getGroupCode() {
        return null;
    }

    @Override
    public String getcontentsIdx() {
        return getData() != null ? getData().contents_idx : "";
    }

    @Override
    public List<Object> getMediaList() {
        return null;
    }

    /**
     * Kept consistent with getMediaList returning null, so a caller that checks this first never
     * reaches the null list.
     */
    @Override
    public boolean hasMediaList() {
        return false;
    }

    @Override
    public String getProgramTitle() {
        return null;
    }

    @Override
    public Episode getCurrentEpisode() {
        return null;
    }

    /**
     * Every instance reports itself as video, whatever the record's type or stype fields hold.
     */
    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public String getChannelName() {
        return null;
    }

    @Override
    public String getProgramCode() {
        return null;
    }

    @Override
    public String getMasterProgramCode() {
        return null;
    }

    @Override
    public String getSmrProgramId() {
        return null;
    }

    @Override
    public String getSectionCode() {
        return null;
    }

    @Override
    public String getSmrSection() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public void setSmr_channel_id(String s) {

    }

    @Override
    public void setSmr_program_id(String s) {

    }

    @Override
    public void setSmr_section(String s) {

    }

    @Override
    public void setSmr_category(String s) {

    }

    /**
     * Returns the outer field, not anything in the record. It stays at Java's default of null
     * until something assigns it.
     */
    @Override
    public String getSmrcpid() {
        return smr_cpid;
    }

    @Override
    public String getSmrcategory() {
        return smr_category;
    }

    @Override
    public String getSmrchannelid() {
        return smr_channelid;
    }

    @Override
    public void setScfTheme(String s) {

    }

    @Override
    public void setCpid(String s) {

    }

    public void setSmr_cpid(String smr_cpid) {
    }

    public void setSmr_channelid(String smr_channelid) {
    }

    public void setSection_code(String section_code) {
    }

    /**
     * Returns a fixed -1 for every instance. This differs from the 0 that Theme's default for the
     * same-named method returns.
     */
    @Override
    public int getChannelGroupId() {
        return -1;
    }

    /**
     * Holds one item's fields as strings, counts and sizes included, so any numeric use needs
     * parsing by the caller. Because this is a non-static inner class, creating it with new needs
     * an enclosing instance (outer.new Data()), and each instance keeps a reference to that outer
     * object.
     */
    public class Data {
        private String sname;
        /**
         * Source of both getId and getcontentsIdx on the outer class, which read it directly.
         */
        private String contents_idx;
        private String image_w;
        private String image_h;
        private String playtime;
        private String play1_url;
        private String play2_url;
        private String contents_desc;
        private String image_o;
        private String stype_label;
        private String stype;
        private String program_date;
        private String tag_list;
        private String diaspora_group_01_label;
        private String diaspora_group_01_value;
        private String type;
        private String stype_value;
        private String source;
        /**
         * like_count, view_count and the image sizes are text, not numbers. A non-numeric value is
         * stored and returned unchanged.
         */
        private String like_count;
        private String subtitle_data;
        /**
         * Five numbered marker_txt fields and five numbered marker_tc fields follow, each with its
         * own getter and setter.
         */
        private String marker_txt_01;
        private String marker_txt_02;
        private String marker_txt_03;
        private String marker_txt_04;
        private String marker_txt_05;
        private String marker_tc_01;
        private String marker_tc_02;
        private String marker_tc_03;
        private String marker_tc_04;
        private String marker_tc_05;
        private String image_s;
        private String title;
        /**
         * Read by the outer getServiceStartTime, which splits it on whitespace and returns only
         * the second token.
         */
        private String rdatetime;
        private String view_count;
        private String sort_num;
        private String target_url;
        private String title_eng;
        private String description;
        /**
         * A single string, not a list. Any splitting into separate URLs is left to the caller.
         */
        private String image_list;

        public String getTitle_eng() {
            return title_eng;
        }

        public void setTitle_eng(String title_eng) {
            this.title_eng = title_eng;
        }

        public String getMarker_txt_04() {
            return marker_txt_04;
        }

        public void setMarker_txt_04(String marker_txt_04) {
            this.marker_txt_04 = marker_txt_04;
        }

        public String getMarker_txt_05() {
            return marker_txt_05;
        }

        public void setMarker_txt_05(String marker_txt_05) {
            this.marker_txt_05 = marker_txt_05;
        }

        public String getTarget_url() {
            return target_url;
        }

        public void setTarget_url(String target_url) {
            this.target_url = target_url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getMarker_txt_01() {
            return marker_txt_01;
        }

        public void setMarker_txt_01(String marker_txt_01) {
            this.marker_txt_01 = marker_txt_01;
        }

        public String getMarker_txt_02() {
            return marker_txt_02;
        }

        public void setMarker_txt_02(String marker_txt_02) {
            this.marker_txt_02 = marker_txt_02;
        }

        public String getMarker_txt_03() {
            return marker_txt_03;
        }

        public void setMarker_txt_03(String marker_txt_03) {
            this.marker_txt_03 = marker_txt_03;
        }

        public String getPlaytime() {
            return playtime;
        }

        public void setPlaytime(String playtime) {
            this.playtime = playtime;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        /**
         * The outer getEpisodeTitle calls this getter. The id and start-time getters instead read
         * their fields directly.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRdatetime() {
            return rdatetime;
        }

        /**
         * Nothing caches a derived value, so setting this changes what the outer
         * getServiceStartTime returns on its very next call.
         */
        public void setRdatetime(String rdatetime) {
            this.rdatetime = rdatetime;
        }

        public String getStype_label() {
            return stype_label;
        }

        public void setStype_label(String stype_label) {
            this.stype_label = stype_label;
        }

        public String getProgram_date() {
            return program_date;
        }

        public void setProgram_date(String program_date) {
            this.program_date = program_date;
        }

        public String getTag_list() {
            return tag_list;
        }

        public void setTag_list(String tag_list) {
            this.tag_list = tag_list;
        }

        public String getDiaspora_group_01_label() {
            return diaspora_group_01_label;
        }

        public void setDiaspora_group_01_label(String diaspora_group_01_label) {
            this.diaspora_group_01_label = diaspora_group_01_label;
        }

        public String getStype_value() {
            return stype_value;
        }

        public void setStype_value(String stype_value) {
            this.stype_value = stype_value;
        }

        public String getLike_count() {
            return like_count;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public String getImage_w() {
            return image_w;
        }

        public void setImage_w(String image_w) {
            this.image_w = image_w;
        }

        public String getStype() {
            return stype;
        }

        public void setStype(String stype) {
            this.stype = stype;
        }

        public String getMarker_tc_01() {
            return marker_tc_01;
        }

        public void setMarker_tc_01(String marker_tc_01) {
            this.marker_tc_01 = marker_tc_01;
        }

        public String getPlay1_url() {
            return play1_url;
        }

        public void setPlay1_url(String play1_url) {
            this.play1_url = play1_url;
        }

        public String getMarker_tc_02() {
            return marker_tc_02;
        }

        public void setMarker_tc_02(String marker_tc_02) {
            this.marker_tc_02 = marker_tc_02;
        }

        public String getMarker_tc_03() {
            return marker_tc_03;
        }

        public void setMarker_tc_03(String marker_tc_03) {
            this.marker_tc_03 = marker_tc_03;
        }

        public String getMarker_tc_04() {
            return marker_tc_04;
        }

        public void setMarker_tc_04(String marker_tc_04) {
            this.marker_tc_04 = marker_tc_04;
        }

        public String getContents_desc() {
            return contents_desc;
        }

        public void setContents_desc(String contents_desc) {
            this.contents_desc = contents_desc;
        }

        public String getSubtitle_data() {
            return subtitle_data;
        }

        public void setSubtitle_data(String subtitle_data) {
            this.subtitle_data = subtitle_data;
        }

        public String getImage_h() {
            return image_h;
        }

        public void setImage_h(String image_h) {
            this.image_h = image_h;
        }

        public String getDiaspora_group_01_value() {
            return diaspora_group_01_value;
        }

        public void setDiaspora_group_01_value(String diaspora_group_01_value) {
            this.diaspora_group_01_value = diaspora_group_01_value;
        }

        public String getMarker_tc_05() {
            return marker_tc_05;
        }

        public void setMarker_tc_05(String marker_tc_05) {
            this.marker_tc_05 = marker_tc_05;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getSort_num() {
            return sort_num;
        }

        public void setSort_num(String sort_num) {
            this.sort_num = sort_num;
        }

        public String getImage_s() {
            return image_s;
        }

        public void setImage_s(String image_s) {
            this.image_s = image_s;
        }

        /**
         * getId and getcontentsIdx read the field directly rather than through this getter, so
         * logic added here would not reach them.
         */
        public String getContents_idx() {
            return contents_idx;
        }

        public void setContents_idx(String contents_idx) {
            this.contents_idx = contents_idx;
        }

        public String getPlay2_url() {
            return play2_url;
        }

        public void setPlay2_url(String play2_url) {
            this.play2_url = play2_url;
        }

        public String getImage_o() {
            return image_o;
        }

        public void setImage_o(String image_o) {
            this.image_o = image_o;
        }

        public String getView_count() {
            return view_count;
        }

        public void setView_count(String view_count) {
            this.view_count = view_count;
        }

        public String getImage_list() {
            return image_list;
        }

        public void setImage_list(String image_list) {
            this.image_list = image_list;
        }
    }
}
