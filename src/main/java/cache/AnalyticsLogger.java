/*
 * A single lazily built instance holds the application context and one preferences file, and the
 * rest reads or writes keys in that file, sends analytics events or checks the active network.
 * Most getters and setters have several alias names that all lead to one method, so a key and its
 * default live in one place. Writes use commit, so each setter blocks until the value is on disk.
 */
package cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import app.track.TrackBuilder;
import app.track.VideoQuality;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's settings and analytics in one place: the saved login, mode and switches in the
 * "sp_kbs_plus" preferences (the file the app's other preference classes read) and the Firebase
 * analytics events. The context is the default FirebaseApp's, made at process start.
 */
public final class AnalyticsLogger {
    /**
     * Built on the first getInstance call from the default FirebaseApp's context; if that app is
     * not initialized yet, FirebaseApp.getInstance throws and no instance is made.
     */
    private static AnalyticsLogger instance;

    private final Context context;
    /**
     * The three fields are one and the same SharedPreferences object under different names.
     */
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;
    public final SharedPreferences sharedPreferences;

    private AnalyticsLogger(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE);
        this.prefs = preferences;
        this.sharedPreferences = preferences;
    }

    /**
     * Synchronized so that two threads calling it first do not build two instances.
     */
    public static synchronized AnalyticsLogger getInstance() {
        if (instance == null) {
            instance = new AnalyticsLogger(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * These aliases all return the same single instance.
     */
    public static AnalyticsLogger instance() { return getInstance(); }

    public static AnalyticsLogger getPrefs() { return getInstance(); }

    public static AnalyticsLogger getPreferences() { return getInstance(); }

    public static AnalyticsLogger getSettings() { return getInstance(); }

    /**
     * Takes the parameters first and the event name second, the reverse of
     * FirebaseAnalytics.logEvent, which it calls with the name first.
     */
    public static void logEvent(Bundle params, String name) {
        FirebaseAnalytics.getInstance(getInstance().context).logEvent(name, params);
    }

    /**
     * Aliases of logEvent with the same argument order.
     */
    public static void sendEventLog(Bundle params, String name) { logEvent(params, name); }

    public static void sendEvent(Bundle params, String name) { logEvent(params, name); }

    /**
     * Returns null when there is no active network, so callers must check for null before reading
     * it.
     */
    public static NetworkInfo getNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) getInstance().context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * Turns a stored null into the default, so every getter below returns a non-null string.
     */
    private String string(String key, String defValue) {
        String value = preferences.getString(key, defValue);
        return value == null ? defValue : value;
    }

    /**
     * commit writes to disk on the calling thread before returning; a read right after sees the
     * new value.
     */
    public void putString(String key, String value) { preferences.edit().putString(key, value).commit(); }

    public void putString2(String key, String value) { putString(key, value); }

    public void putBoolean(String key, boolean value) { preferences.edit().putBoolean(key, value).commit(); }

    /** Value first, then key, as the callers pass them. */
    public void putLong(long value, String key) { preferences.edit().putLong(key, value).commit(); }

    public String getUserId() { return string("sp_user_id", ""); }

    public String getUserName() { return string("sp_user_name", ""); }

    public String getToken() { return string("sp_user_token_id", ""); }

    public String getAccessToken() { return getToken(); }

    public String getUserToken() { return getToken(); }

    public String getSessionToken() { return getToken(); }

    /** The saved login string that signs the user in again. */
    public String getLoginKey() { return string("sp_user_encstr", ""); }

    public String getRefreshToken() { return getLoginKey(); }

    /**
     * Returns "0" rather than an empty string when no user number is saved.
     */
    public String getUserNo() { return string("sp_user_ukey", "0"); }

    public String getMemberNo() { return getUserNo(); }

    /**
     * The platform's per-device ANDROID_ID; an empty string when the system returns none.
     */
    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Falls back to "11" when no current channel has been saved.
     */
    public String getCurrentChannelCode() { return string("sp_onair_current_channel", "11"); }

    public String getModeSelection() { return string("sp_mode_selection", ""); }

    public String getAppMode() { return getModeSelection(); }

    public String getMode() { return getModeSelection(); }

    public String getUserMode() { return getModeSelection(); }

    public void setAppMode(String mode) { putString("sp_mode_selection", mode); }

    public void saveMode(String mode) { setAppMode(mode); }

    /**
     * Off until the user turns it on.
     */
    public boolean isCellularAllowed() { return preferences.getBoolean("sp_setting_app_mobile_data_use", false); }

    public boolean isMobileDataAllowed() { return isCellularAllowed(); }

    public void setMobileDataUse(boolean allowed) { putBoolean("sp_setting_app_mobile_data_use", allowed); }

    public void setMobileDataAllowed(boolean allowed) { setMobileDataUse(allowed); }

    /** News (breaking news) notifications; on unless turned off. */
    public boolean isEnabled() { return preferences.getBoolean("sp_setting_app_news_notification", true); }

    public void setEnabled(boolean enabled) { putBoolean("sp_setting_app_news_notification", enabled); }

    public boolean isConnected() {
        NetworkInfo info = getNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isAvailable() { return isConnected(); }

    /** Previews play by themselves on Wi-Fi, or on mobile data when the user allowed it. */
    public boolean isAutoPlayEnabled() {
        // With no network or a disconnected one, previews never start.
        NetworkInfo info = getNetworkInfo();
        if (info == null || !info.isConnected()) return false;
        // Wi-Fi gives true; mobile data gives the saved switch, so with the switch off the result
        // is false.
        return info.getType() != ConnectivityManager.TYPE_MOBILE || isCellularAllowed();
    }

    /** A quality level as the JSON object that a parcel or the web player carries. */
    public static JSONObject serialize(VideoQuality quality) {
        // The keys written here are the ones parseQuality reads back.
        JSONObject json = new JSONObject();
        try {
            json.put("label", quality.label);
            json.put("bitrate", quality.bitrate);
            json.put("height", quality.height);
            json.put("width", quality.width);
            json.put("groupIndex", quality.groupIndex);
            json.put("trackIndex", quality.trackIndex);
        } catch (JSONException e) {
            // On a put failure the object is returned with only the fields written before it.
            e.printStackTrace();
        }
        return json;
    }

    /** The quality level a JSON object describes; a missing number reads as -1, a null object as the automatic level. */
    public static VideoQuality parseQuality(JSONObject json) {
        // Starts from a builder made with 0, and with a null object that builder is passed on
        // unchanged.
        TrackBuilder builder = new TrackBuilder(0);
        if (json != null) {
            // A missing label stays null; for example {"label":"720p","height":720} gives height
            // 720 and -1 for bitrate, width, groupIndex and trackIndex.
            builder.label = json.optString("label", null);
            builder.bitrate = json.optInt("bitrate", -1);
            builder.height = json.optInt("height", -1);
            builder.width = json.optInt("width", -1);
            builder.groupIndex = json.optInt("groupIndex", -1);
            builder.trackIndex = json.optInt("trackIndex", -1);
        }
        return new VideoQuality(builder);
    }
}
