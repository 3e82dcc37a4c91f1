/*
 * Holds one clip's fields and presents them as an Episode that is its own current episode. Title,
 * subtitle, program title, id, image and SMR values are read straight from fields, while duration
 * and programming date are derived from playtime and changed_dt. Most other Episode getters give
 * null, with fixed values for channel group id, hasMediaList and isVideo.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public class NonBroadMediaFactory implements Episode {
    private static final long serialVersionUID = -3086263790596139727L;

    String broadcast_type;
    String local_station_code;
    String isuse;
    String smr_cpid;
    String changed_dt;
    String contents_id;
    String local_station_code_name;
    String program_title;
    String bitrate;
    String view_count;
    String channel_code;
    String etc1;
    String closed_caption;
    String clip_keyword;
    String latitude;
    String clip_synopsis;
    String etc3;
    String target_url;
    String like_count;
    String etc2;
    String section_code;
    String filepath;
    String filesize;
    String longitude;
    String program_code;
    String clip_title;
    String clip_actor;
    String clip_hashtag;
    String clip_category;
    String clip_type;
    String program_id;
    int playtime;
    String play_url;
    String section_code_name;
    String clip_targetage;
    String program_planned_date;
    List<String> clip_image;
    String smr_section;
    String smr_category;
    String clip_order;
    String smr_channelid;
    String smr_programid;

    @Override
    public String getProgramTitle() {
        return program_title;
    }

    /**
     * getId and getcontentsIdx both answer contents_id, so the two ids always match.
     */
    @Override
    public String getId() {
        return contents_id;
    }

    @Override
    public String getcontentsIdx() { return contents_id; }

    @Override
    public String getSmrSection() {
        return smr_section;
    }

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

    /**
     * Only the first image is returned. A missing or empty list yields null.
     */
    @Override
    public String getImageUrl() {
        return clip_image != null && clip_image.size() > 0 ? clip_image.get(0) : null;
    }

    /**
     * Divides by 60f, not 60, so the result keeps its fraction and String.valueOf prints a float:
     * 90 gives "1.5", 120 gives "2.0", and an unset playtime of 0 gives "0.0", never null.
     */
    @Override
    public String getServiceDurationMins() {
        return String.valueOf(playtime / 60f);
    }

    /**
     * Keeps the text before the first space of changed_dt, so "a b" gives "a" and a value with no
     * space comes back whole. A null changed_dt gives null, and a value made only of spaces splits
     * into an empty array, which makes tmp[0] throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public String getProgrammingDate() {
        if(changed_dt != null) {
            String[] tmp = changed_dt.split(" ");
            return tmp[0];
        } else {
            return null;
        }
    }

    /**
     * Returns the field itself, possibly null, whereas getImageUrl turns a missing list into a
     * null first item; callers editing the returned list change this object.
     */
    @Override
    public List<String> getImageUrls() {
        return clip_image;
    }

    /**
     * Writes the field that getSmrSection reads; setSmr_category likewise feeds getSmrcategory.
     */
    @Override
    public void setSmr_section(String smr_section) {
        this.smr_section = smr_section;
    }

    @Override
    public void setSmr_category(String smr_category) {
        this.smr_category = smr_category;
    }

    @Override
    public void setSmr_channel_id(String smr_channel_id) {

    }

    @Override
    public void setSmr_program_id(String smr_program_id) {

    }

    @Override
    public void setCpid(String cpid) {

    }

    @Override
    public String getTitle() {
        return clip_title;
    }

    @Override
    public String getSubTitle() {
        return clip_synopsis;
    }

    public void setProgrammingDate(String changed_dt) {
        this.serviceStartTime = changed_dt;
    }

    public void setServiceStartTime(String changed_dt) {
        this.serviceStartTime = changed_dt;
    }

    public void setSection_code(String section_code) {
        this.section_code = section_code;
    }

    /**
     * Named without the underscore before id; it fills smr_channelid, which getSmrchannelid
     * returns.
     */
    public void setSmr_channelid(String smr_channel_id) {
        this.smr_channelid = smr_channel_id;
    }

    public void setSmr_cpid(String smr_cpid) {
        this.smr_cpid = smr_cpid;
    }

    String serviceStartTime;

    /**
     * Gives -1 here, while RankImpl and its RankEpisode report 0.
     */
    @Override
    public int getChannelGroupId() {
        return -1;
    }

    @Override
    public String getChannelName() {
        return null;
    }

    /**
     * Returns this object, so the class serves as both the container and its current episode, with
     * no copy made.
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
    public String getSmrProgramId() { return null; }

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
    public void setScfTheme(String theme) { }

    @Override
    public String getserviceCode() { return null; }

    @Override
    public String getcontentsKorName() { return null; }


    @Override
    public boolean hasMediaList() {
        return false;
    }

    @Override
    public boolean isVideo() {
        return true;
    }

}
