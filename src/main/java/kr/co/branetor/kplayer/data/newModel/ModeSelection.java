/*
 * Lists the selectable app modes, each with an sp key, a Korean title and a one-line description;
 * UNKNOWN holds empty strings in all three.
 */
package kr.co.branetor.kplayer.data.newModel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ModeSelection {
    GENERAL("sp_mode_general", "일반모드", "my K 앱의 모든 기능을 사용하고 싶다면"),
    KIDS("sp_mode_kids", "키즈모드", "어린이 전용 채널 및 콘텐츠를 보고 싶다면"),
    SIMPLE("sp_mode_simple", "간편모드", "KBS 콘텐츠를 쉽고 편하게 보고 싶다면"),
    UNKNOWN("", "", "")
    ;

    private static final EnumEntries<ModeSelection> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String description;
    private final String sp;
    private final String title;

    /**
     * Arguments are sp, title, then description, which differs from the field declaration order.
     */
    ModeSelection(String sp, String title, String description) {
        this.sp = sp;
        this.title = title;
        this.description = description;
    }

    public static EnumEntries<ModeSelection> getEntries() {
        return $ENTRIES;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getSp() {
        return this.sp;
    }

    public final String getTitle() {
        return this.title;
    }
}
