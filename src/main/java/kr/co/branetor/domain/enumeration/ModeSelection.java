/*
 * App modes, each with a key in sp, a display title and a description shown with the choice.
 * UNKNOWN has every field empty, so it carries no key and no text.
 */
package kr.co.branetor.domain.enumeration;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ModeSelection {
    GENERAL("sp_mode_general", "일반모드", "my K 앱의 모든 기능을 사용하고 싶다면"),
    KIDS("sp_mode_kids", "키즈모드", "어린이 전용 채널 및 콘텐츠를 보고 싶다면"),
    SIMPLE("sp_mode_simple", "간편모드", "KBS 콘텐츠를 쉽고 편하게 보고 싶다면"),
    /**
     * Declared last, so ordinal order lists the three real modes first.
     */
    UNKNOWN("", "", "");

    private final String sp;
    private final String title;
    private final String description;

    private static final EnumEntries<ModeSelection> ENTRIES = EnumEntriesKt.enumEntries(values());

    ModeSelection(String sp, String title, String description) {
        this.sp = sp;
        this.title = title;
        this.description = description;
    }

    public static EnumEntries<ModeSelection> getEntries() {
        return ENTRIES;
    }

    public final String getDescription() {
        return description;
    }

    public final String getSp() {
        return sp;
    }

    public final String getTitle() {
        return title;
    }
}
