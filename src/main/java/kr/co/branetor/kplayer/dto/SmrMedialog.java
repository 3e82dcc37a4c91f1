/*
 * Holds one SMR media-log entry as nineteen flat string fields. A caller fills it with a single
 * call to setRequestWriteData. That call copies fifteen caller values and fixes the other four
 * (version, media, platform and player type) to constants. The class has no getters, so toString
 * is the only method that reads the values back.
 */
package kr.co.branetor.kplayer.dto;

public class SmrMedialog {

    private String version;
    private String media;
    private String site;
    private String tid;
    private String uuid;
    private String ip;
    private String playdate;
    private String trackpoint;
    private String platform;
    private String cpid;
    private String channelid;
    private String category;
    private String section;
    private String programid;
    private String clipid;
    private String vodtype;
    private String gender;
    private String age;
    private String playertype;

    /**
     * Every call overwrites all nineteen fields, so reusing an instance leaves no value from an
     * earlier call. Arguments are stored as given, null included, with no trimming or checking.
     */
    public void setRequestWriteData(String param_site_code, String param_tid, String param_uuid, String param_ip,
                                    String param_playdate, String param_trackpoint, String param_cpid,
                                    String param_channelid, String param_category, String param_section,
                                    String param_programid, String param_clipid, String param_vodtype,
                                    String param_gender, String param_age) {
        this.version = "2.0";
        this.media = "SMR_MEMBERS";
        this.site = param_site_code;
        this.tid = param_tid;
        this.uuid = param_uuid;
        this.ip = param_ip;
        this.playdate = param_playdate;
        this.trackpoint = param_trackpoint;
        // platform and playertype are set to the same constants on every call. An instance
        // therefore cannot describe another platform or player without changing this method.
        this.platform = "MOBILEAPP";
        this.cpid = param_cpid;
        this.channelid = param_channelid;
        this.category = param_category;
        this.section = param_section;
        this.programid = param_programid;
        this.clipid = param_clipid;
        this.vodtype = param_vodtype;
        this.gender = param_gender;
        this.age = param_age;
        this.playertype = "ANDROID";
    }

    /**
     * Each value is wrapped in single quotes. A null field prints as uuid='null', for example,
     * which cannot be told apart from the literal text null.
     */
    @Override
    public String toString() {
        return "SmrMedialog{" +
            "version='" + version + '\'' +
            ", media='" + media + '\'' +
            ", site='" + site + '\'' +
            ", tid='" + tid + '\'' +
            ", uuid='" + uuid + '\'' +
            ", ip='" + ip + '\'' +
            ", playdate='" + playdate + '\'' +
            ", trackpoint='" + trackpoint + '\'' +
            ", platform='" + platform + '\'' +
            ", cpid='" + cpid + '\'' +
            ", channelid='" + channelid + '\'' +
            ", category='" + category + '\'' +
            ", section='" + section + '\'' +
            ", programid='" + programid + '\'' +
            ", clipid='" + clipid + '\'' +
            ", vodtype='" + vodtype + '\'' +
            ", gender='" + gender + '\'' +
            ", age='" + age + '\'' +
            ", playertype='" + playertype + '\'' +
            '}';
    }

}
