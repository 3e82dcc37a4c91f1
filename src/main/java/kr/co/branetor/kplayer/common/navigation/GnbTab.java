/*
 * Pairs each navigation destination's resource item id with a tag string naming the fragment shown
 * for it. Companion.from turns an item id back into its constant. Most tags match the constant's
 * fragment name, but VOD uses "ReplayTabFragment".
 */
package kr.co.branetor.kplayer.common.navigation;

import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kr.co.branetor.kplayer.R;

import kotlin.enums.EnumEntries;

public enum GnbTab {
    HOME(R.id.homeFragment, "HomeFragment"),
    SETTING(R.id.settingFragment, "SettingFragment"),
    SETTING_APP(R.id.settingAppFragment, "SettingAppFragment"),
    SETTING_APP_EXIT_RESERVATION(R.id.settingAppExitReservationFragment, "SettingAppExitReservationFragment"),
    SETTING_MODE_SELECTION(R.id.settingModeSelectionFragment, "SettingModeSelectionFragment"),
    SETTING_APP_VERSION_INFORMATION(R.id.settingAppVersionInformationFragment, "SettingAppVersionInformationFragment"),
    SETTING_LIKE(R.id.settingLikeFragment, "SettingLikeFragment"),
    SETTING_CUSTOMER_SERVICE_CENTER(R.id.settingCustomerServiceCenterFragment, "SettingCustomerServiceCenterFragment"),
    VOD(R.id.vodGeneralFragment, "ReplayTabFragment"),
    SEARCH(R.id.searchFragment, "SearchFragment");

    private static final EnumEntries<GnbTab> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    /**
     * A resource id from R.id, and the key that from() matches on.
     */
    private final int itemId;
    /**
     * The lookup key for tag-based filtering such as otherTab, which keeps tabs whose tag differs
     * from a given string.
     */
    private final String tag;

    GnbTab(int itemId, String tag) {
        this.itemId = itemId;
        this.tag = tag;
    }

    public static EnumEntries<GnbTab> getEntries() {
        return $ENTRIES;
    }

    public final int getItemId() {
        return this.itemId;
    }

    public final String getTag() {
        return this.tag;
    }

    public static final class Companion {
        /**
         * The marker parameter exists only to reach the private constructor from the enum's static
         * initializer.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Scans values() in declaration order and returns the first tab whose itemId equals the
         * argument, or null when none matches. For example, R.id.searchFragment is matched only at
         * the tenth and last entry.
         */
        public final GnbTab from(int itemId) {
            GnbTab gnbTab;
            // values() returns a fresh copy of the array on each call, so every lookup allocates
            // one.
            GnbTab[] values = GnbTab.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    gnbTab = null;
                    break;
                }
                GnbTab candidate = values[i];
                if (candidate.getItemId() == itemId) {
                    gnbTab = candidate;
                    break;
                }
                i++;
            }
            if (gnbTab != null) {
                return gnbTab;
            }
            return null;
        }

        private Companion() {
        }
    }
}
