/*
 * Carries one live theme channel's title, thumbnail, timing, SMR codes, replay and real-time URLs,
 * ad flag and alert result, and serves both as a LiveStream and as its own IStreamItem. Title,
 * subtitle, playtime and image URL have public setters; the SMR codes and program date have only
 * private ones, and the replay URLs, program code, bitrate and the remaining fields have no setter
 * in this class. Several interface methods are fixed: essence id, grade code, alert text and URL
 * return null, and the mid-roll flag is always false.
 */
package kr.co.branetor.kplayer.dto;

import android.text.TextUtils;

public class ThemeStream implements LiveStream, IStreamItem {
    private static final long serialVersionUID = 2622947333329898347L;
    //채널명
    private String title;
    //채널 부제목
    private String subtitle;
    //방송시간
    private String playtime;
    //방송썸네일
    private String image_url;
    //방송용편성id
    private String program_code;
    private String smr_channel_id;
    private String smr_programid;
    private String cpid;
    private String smr_category;
    private String smr_section;
    private String smr_clipcategory;
    //비트레이트
    private String bitrate;
    //방송 시작일자 yyyymmdd
    private String program_date;
    //다시보기 주소
    private String play1_url;
    private String play2_url;
    private String play3_url;
    //리얼실시간 주소
    private String real_service_url;
    //광고
    private String ad_preroll_yn;
    //알럿문구용 코드
    private String result;
    //알럿문구용 메시지
    private String result_msg;
    //더 보기 주소
    private String forward_id;
    //좋아요 시청하기주소
    private String reward_id;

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

    public void setPlaytime(String playtime){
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

    /**
     * The SMR and date setters are private, so outside code can read these values but cannot
     * change them through this class.
     */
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


    /**
     * The three replay URLs are read-only here; this class has no setter for them.
     */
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
     * The play action handed to callers is the bitrate field's value; there is no separate action
     * field.
     */
    @Override
    public String getPlayAction() {
        return bitrate;
    }

    @Override
    public String getRewardId() {
        return reward_id;
    }

    @Override
    public String getForwardId() {
        return forward_id;
    }

    @Override
    public String getEssenceId() {
        return null;
    }

    @Override
    public String getDeliberatioGradeCode() {
        return null;
    }

    @Override
    public boolean getAdPrerollYN() {
        // Only a value equal to "Y", ignoring case, gives true; null, empty, "N" or any other text
        // gives false. TextUtils.isEmpty handles null before equalsIgnoreCase is reached.
        return !TextUtils.isEmpty(ad_preroll_yn) && ad_preroll_yn.equalsIgnoreCase("Y");
    }

    @Override
    public String getResult() {
        return result;
    }

    @Override
    public String getResult_msg() {
        return result_msg;
    }

    @Override
    public boolean getAdMidrollYN() {
        return false;
    }

    @Override
    public String getResultAlert(){return null;}

    /**
     * The stream acts as its own stream item, so callers asking for the URL-bearing item get this
     * same instance, whose getUrl returns null.
     */
    @Override
    public IStreamItem getStreamItemWithURL() {
        return this;
    }

    @Override
    public String getUrl() {
        return null;
    }
}
