/*
 * Carries one ranked stream's title, type, image, SMR values, play URLs and service result. It
 * serves as both a LiveStream and the IStreamItem that getStreamItemWithURL returns, which is the
 * object itself. getUrl gives real_service_url, getPlayAction gives the bitrate field, and the
 * preroll flag is decoded from a text field. Type, title, subtitle, playtime and image have public
 * setters, while the SMR and program date setters are private. The URL, reward, forward, preroll
 * and result fields have no setter, so outside code can fill them only by reflection.
 */
package kr.co.branetor.kplayer.dto;

import android.text.TextUtils;

public class RankStream implements LiveStream, IStreamItem {
    private static final long serialVersionUID = -5402155913164558620L;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subtitle;
    }

    public void setSubTitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPlaytime() {
        return playtime;
    }

    public void setPlaytime(String playtime) {
        this.playtime = playtime;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getSmr_channel_id() {
        return smr_channel_id;
    }

    private void setSmr_channel_id(String smr_channel_id) {
        this.smr_channel_id = smr_channel_id;
    }

    public String getSmr_programid() {
        return smr_programid;
    }

    private void setSmr_programid(String smr_programid) {
        this.smr_programid = smr_programid;
    }

    public String getCpid() {
        return cpid;
    }

    private void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public String getSmr_category() {
        return smr_category;
    }

    private void setSmr_category(String smr_category) {
        this.smr_category = smr_category;
    }

    public String getSmr_section() {
        return smr_section;
    }

    private void setSmr_section(String smr_section) {
        this.smr_section = smr_section;
    }

    public String getSmr_clipcategory() {
        return smr_clipcategory;
    }

    private void setSmr_clipcategory(String smr_clipcategory) {
        this.smr_clipcategory = smr_clipcategory;
    }

    public String getProgram_date() {
        return program_date;
    }

    private void setProgram_date(String program_date) {
        this.program_date = program_date;
    }

    private String type;
    private String title;
    private String subtitle;
    private String bitrate; /* 재생구분값, getPlayAction()으로 전달 */
    private String playtime;
    private String image_url;

    private String smr_channel_id;
    private String smr_programid;
    private String cpid;
    private String smr_category;
    private String smr_section;
    private String smr_clipcategory;
    private String program_date;

    private String play1_url;
    private String play2_url;
    private String play3_url;

    private String program_code;

    public String getPlay1_url() {
        return play1_url;
    }

    public String getPlay2_url() {
        return play2_url;
    }

    public String getPlay3_url() {
        return play3_url;
    }

    public String getProgram_code() {
        return program_code;
    }

    /**
     * Passes the raw bitrate text through unchanged, null included.
     */
    @Override
    public String getPlayAction() {
        return bitrate;
    }

    private String reward_id;
    @Override
    public String getRewardId() {
        return reward_id;
    }

    private String forward_id;
    @Override
    public String getForwardId() {
        return forward_id;
    }

    private String ad_preroll_yn;
    /**
     * True only when ad_preroll_yn is Y or y; null, empty, N or any other text such as yes gives
     * false. The isEmpty check must come first, since calling equalsIgnoreCase on a null field
     * would throw NullPointerException.
     */
    @Override
    public boolean getAdPrerollYN() {
        return !TextUtils.isEmpty(ad_preroll_yn) && ad_preroll_yn.equalsIgnoreCase("Y") ? true : false;
    }

    /**
     * Always false; no field stores a midroll flag.
     */
    @Override
    public boolean getAdMidrollYN() {
        return false;
    }


    private String real_service_url;
    @Override
    public String getUrl() {
        return real_service_url;
    }

    private String result;
    @Override
    public String getResult() {
        return result;
    }

    private String result_msg;
    @Override
    public String getResult_msg() {
        return result_msg;
    }

    /**
     * These three getters give null whatever the fields hold.
     */
    @Override
    public String getDeliberatioGradeCode() {
        return null;
    }

    @Override
    public String getEssenceId() {
        return null;
    }

    @Override
    public String getResultAlert() {
        return null;
    }

    /**
     * Hands back this same object rather than a copy, so changes made through either view show up
     * in both.
     */
    @Override
    public IStreamItem getStreamItemWithURL() {
        return this;
    }
}
