/*
 * Channel groups keyed by the same strings that Channel stores in channelGroup. Each group has a
 * display name and a broader category in simpleOnairGroup. Most groups fall under the TV category,
 * while N01 and R01 have empty group names and categories of their own.
 */
package kr.co.branetor.domain.enumeration;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ChannelGroup {
    G01("G01", "KBS", "TV"),
    G02("G02", "KBS NEWS D", "TV"),
    G09("G09", "이벤트 채널", "TV"),
    G04("G04", "KBS N 케이블", "TV"),
    G03("G03", "독도", "TV"),
    G10("G10", "DD india", "TV"),
    N01("N01", "", "정주행"),
    R01("R01", "", "라디오"),
    /**
     * No Channel constant carries this group's value.
     */
    LOCAL("LOCAL", "지역채널", "TV");

    private final String value;
    private final String groupName;
    private final String simpleOnairGroup;

    private static final EnumEntries<ChannelGroup> ENTRIES = EnumEntriesKt.enumEntries(values());

    ChannelGroup(String value, String groupName, String simpleOnairGroup) {
        this.value = value;
        this.groupName = groupName;
        this.simpleOnairGroup = simpleOnairGroup;
    }

    public static EnumEntries<ChannelGroup> getEntries() {
        return ENTRIES;
    }

    public final String getGroupName() {
        return groupName;
    }

    public final String getSimpleOnairGroup() {
        return simpleOnairGroup;
    }

    public final String getValue() {
        return value;
    }
}
