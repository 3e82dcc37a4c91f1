/*
 * Lists the channel groups, each pairing the group code that Channel constants carry with a
 * display name and a broader on-air category (TV, 정주행 or 라디오).
 */
package kr.co.branetor.kplayer.data.newModel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChannelGroup {
    G01("G01", "KBS", "TV"),
    G02("G02", "KBS NEWS D", "TV"),
    G09("G09", "이벤트 채널", "TV"),
    G04("G04", "KBS N 케이블", "TV"),
    G03("G03", "독도", "TV"),
    G10("G10", "DD india", "TV"),
    /**
     * N01 and R01 have an empty group name, so only their category string is non-empty.
     */
    N01("N01", "", "정주행"),
    R01("R01", "", "라디오"),
    LOCAL("LOCAL", "지역채널", "TV"),
    ;


    private static final EnumEntries<ChannelGroup> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String groupName;
    private final String simpleOnairGroup;
    private final String value;

    /**
     * Arguments are value, group name, then category, matching the constant lists above.
     */
    ChannelGroup(String value, String groupName, String simpleOnairGroup) {
        this.value = value;
        this.groupName = groupName;
        this.simpleOnairGroup = simpleOnairGroup;
    }


    public static EnumEntries<ChannelGroup> getEntries() {
        return $ENTRIES;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final String getSimpleOnairGroup() {
        return this.simpleOnairGroup;
    }

    public final String getValue() {
        return this.value;
    }
}
