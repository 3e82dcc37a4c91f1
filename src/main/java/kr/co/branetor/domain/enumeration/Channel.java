/*
 * Fixed table of the app's live channels. Each entry holds a group code, a channel code, a group
 * display name, an nid and a title. The group strings match ChannelGroup values but are plain
 * strings, so nothing ties the two enums together at compile time, and ChannelGroup.LOCAL has no
 * channel here. Most channel codes also appear as kbsChannelCode in SmrChannelCode. getEntries
 * hands out one shared list built when the class loads.
 */
package kr.co.branetor.domain.enumeration;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Channel {
    /**
     * Missing values are empty strings, never null, so callers must test for emptiness rather than
     * null.
     */
    K_1TV("G01", "11", "KBS", "51100000007190", "1TV"),
    K_2TV("G01", "12", "KBS", "51100000007191", "2TV"),
    K_WORLD("G01", "14", "KBS", "51100000007201", "KBS WORLD"),

    /**
     * The title is empty, so any label for this channel has to come from another field.
     */
    K_NEWS_D("G02", "81", "KBS NEWS D", "51100012989542", ""),

    /**
     * nid values are not unique (K_KBSN_JOY and K_KBSN_STORY share one, as do K_KBSN_LIFE and
     * K_KBSN_KIDS) and many are empty, so nid cannot serve as a lookup key.
     */
    K_KBSN_DRAMA("G04", "N91", "KBS N 케이블", "51100082331080", "KBS Drama"),
    K_KBSN_JOY("G04", "N92", "KBS N 케이블", "51100017343811", "KBS Joy"),
    K_KBSN_STORY("G04", "N94", "KBS N 케이블", "51100017343811", "KBS Story"),
    K_KBSN_LIFE("G04", "N93", "KBS N 케이블", "51100017343820", "KBS LIFE"),
    K_KBSN_KIDS("G04", "N96", "KBS N 케이블", "51100017343820", "KBS KIDS"),

    K_EVENT_CP03("G09", "CP03", "이벤트 채널", "", ""),
    K_EVENT_CP04("G09", "CP04", "이벤트 채널", "", ""),
    K_EVENT_CP05("G09", "CP05", "이벤트 채널", "", ""),
    K_EVENT_CP06("G09", "CP06", "이벤트 채널", "", ""),
    K_EVENT_CP07("G09", "CP07", "이벤트 채널", "", ""),
    K_EVENT_CP08("G09", "CP08", "이벤트 채널", "", ""),
    K_EVENT_CP09("G09", "CP09", "이벤트 채널", "", ""),
    K_EVENT_CP10("G09", "CP10", "이벤트 채널", "", ""),
    K_EVENT_CP11("G09", "CP11", "이벤트 채널", "", ""),
    K_EVENT_CP12("G09", "CP12", "이벤트 채널", "", ""),

    K_DD_INDIA("G10", "CP16", "DD india", "51100342909897", "DD india"),

    NVOD01("N01", "nvod1", "정주행 24시간 LIVE", "", ""),
    NVOD02("N01", "nvod2", "정주행 24시간 LIVE", "", ""),
    NVOD03("N01", "nvod3", "정주행 24시간 LIVE", "", ""),
    NVOD04("N01", "nvod4", "정주행 24시간 LIVE", "", ""),
    NVOD05("N01", "nvod5", "정주행 24시간 LIVE", "", ""),
    NVOD06("N01", "nvod6", "정주행 24시간 LIVE", "", ""),
    NVOD07("N01", "nvod7", "정주행 24시간 LIVE", "", ""),
    NVOD08("N01", "nvod8", "정주행 24시간 LIVE", "", ""),
    NVOD09("N01", "nvod9", "정주행 24시간 LIVE", "", ""),
    NVOD10("N01", "nvod10", "정주행 24시간 LIVE", "", ""),

    /**
     * This is the only entry with an empty channel code; it shares its group and display name with
     * the five K_KBSN_ entries above.
     */
    KBSN("G04", "", "KBS N 케이블", "", ""),
    DOKDO("G03", "cctv01", "독도", "", ""),

    K_1R("R01", "21", "라디오", "", "1라디오"),
    K_2R("R01", "22", "라디오", "", "2라디오"),
    K_3R("R01", "23", "라디오", "", "3라디오"),
    K_1FM("R01", "24", "라디오", "", "1FM"),
    K_2FM("R01", "25", "라디오", "", "2FM"),
    SCR_SCR("R01", "26", "라디오", "", "한민족방송"),
    /**
     * These two radio codes are not numeric like the ones above, so channel codes have to be
     * handled as strings.
     */
    K_WORLD1("R01", "wink11", "라디오", "", "KBS WORLD Radio CH1"),
    K_WORLD2("R01", "I92", "라디오", "", "KBS WORLD Radio CH2");

    private final String channelGroup;
    private final String channelCode;
    private final String channelGroupName;
    private final String nid;
    private final String title;

    /**
     * Built once from values(), which copies the array on every call; getEntries returns this same
     * list each time.
     */
    private static final EnumEntries<Channel> ENTRIES = EnumEntriesKt.enumEntries(values());

    Channel(String channelGroup, String channelCode, String channelGroupName, String nid, String title) {
        this.channelGroup = channelGroup;
        this.channelCode = channelCode;
        this.channelGroupName = channelGroupName;
        this.nid = nid;
        this.title = title;
    }

    public static EnumEntries<Channel> getEntries() {
        return ENTRIES;
    }

    public final String getChannelCode() {
        return channelCode;
    }

    public final String getChannelGroup() {
        return channelGroup;
    }

    public final String getChannelGroupName() {
        return channelGroupName;
    }

    public final String getNid() {
        return nid;
    }

    public final String getTitle() {
        return title;
    }
}
