/*
 * SharedPreferences wrapper that forwards each interface method to the prefs field and adds typed
 * accessors for settings, user and live-channel keys. The putBoolean2, putLong2 and putString2
 * helpers write with commit, so each write is stored synchronously on the calling thread. The
 * typed getters replace a null stored string or set with the same fallback used as their default,
 * so they never return null.
 */
package app.prefs2;

import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class AppPreferences implements SharedPreferences {
    public static final String KEY_APP_MOBILE_DATA_USE = "sp_setting_app_mobile_data_use";
    public static final String KEY_APP_NEWS_NOTIFICATION = "sp_setting_app_news_notification";
    public static final String KEY_MODE_SELECTION = "sp_mode_selection";
    public static final String KEY_ONAIR_CURRENT_CHANNEL = "sp_onair_current_channel";
    public static final String KEY_ONAIR_REPORT_USERS = "sp_onair_report_users";
    public static final String KEY_USER_ID = "sp_user_id";
    public static final String KEY_USER_NAME = "sp_user_name";
    public static final String KEY_USER_TOKEN_ID = "sp_user_token_id";
    public static final String KEY_USER_UKEY = "sp_user_ukey";
    /**
     * This class never assigns the field, so it must be set before the first call, or every method
     * throws NullPointerException.
     */
    public SharedPreferences prefs;

    @Override
    public final boolean contains(String key) {
        return this.prefs.contains(key);
    }

    @Override
    public final SharedPreferences.Editor edit() {
        SharedPreferences.Editor edit = this.prefs.edit();
        return edit;
    }

    @Override
    public final Map<String, ?> getAll() {
        Map<String, ?> all = this.prefs.getAll();
        return all;
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        return this.prefs.getBoolean(key, defValue);
    }

    @Override
    public final float getFloat(String key, float defValue) {
        return this.prefs.getFloat(key, defValue);
    }

    @Override
    public final int getInt(String key, int defValue) {
        return this.prefs.getInt(key, defValue);
    }

    @Override
    public final long getLong(String key, long defValue) {
        return this.prefs.getLong(key, defValue);
    }

    @Override
    public final String getString(String key, String defValue) {
        return this.prefs.getString(key, defValue);
    }

    @Override
    public final Set<String> getStringSet(String key, Set<String> defValues) {
        return this.prefs.getStringSet(key, defValues);
    }

    public final boolean isMobileDataUse() {
        return this.prefs.getBoolean(KEY_APP_MOBILE_DATA_USE, false);
    }

    public final boolean isNewsNotificationEnabled() {
        // News notifications default to on when never set, while mobile data use defaults to off.
        return this.prefs.getBoolean(KEY_APP_NEWS_NOTIFICATION, true);
    }

    public final void putBoolean2(String key, boolean value) {
        // Each call opens a fresh editor, so several puts in a row each commit separately.
        this.prefs.edit().putBoolean(key, value).commit();
    }

    /**
     * The parameter order is value then key, the reverse of putBoolean2 and putString2.
     */
    public final void putLong2(long value, String key) {
        this.prefs.edit().putLong(key, value).commit();
    }

    public final void putString2(String key, String value) {
        this.prefs.edit().putString(key, value).commit();
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public final void setMobileDataUse(boolean value) {
        putBoolean2(KEY_APP_MOBILE_DATA_USE, value);
    }

    public final String getUserTokenId() {
        String string = this.prefs.getString(KEY_USER_TOKEN_ID, "");
        // Repeating the default here keeps the result non-null even if getString yields null.
        return string == null ? "" : string;
    }

    public final String getUserId() {
        String string = this.prefs.getString(KEY_USER_ID, "");
        return string == null ? "" : string;
    }

    public final String getUserName() {
        String string = this.prefs.getString(KEY_USER_NAME, "");
        return string == null ? "" : string;
    }

    public final Set<String> getOnairReportUsers() {
        // A set obtained from SharedPreferences must not be changed in place; copy it before
        // adding users, then write it back.
        Set<String> stringSet = this.prefs.getStringSet(KEY_ONAIR_REPORT_USERS, new LinkedHashSet<>());
        return stringSet == null ? new LinkedHashSet<>() : stringSet;
    }

    public final String getModeSelection() {
        // The literal key equals KEY_MODE_SELECTION, so both read and write the same entry.
        String string = this.prefs.getString("sp_mode_selection", "");
        return string == null ? "" : string;
    }

    public final void setModeSelection(String value) {
        putString2("sp_mode_selection", value);
    }

    public final String getOnairCurrentChannel() {
        // An unset or null entry yields the string "11".
        String string = this.prefs.getString("sp_onair_current_channel", "11");
        return string == null ? "11" : string;
    }

    public final String getUserUkey() {
        // An unset or null ukey yields "0", not the empty string that the other user getters
        // return.
        String string = this.prefs.getString("sp_user_ukey", "0");
        return string == null ? "0" : string;
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
