/*
 * Process-wide mutable settings held in static fields. They give defaults for retry count, paging,
 * interval, host and endpoint addresses, plus a prebuilt JwtParam ad request.
 */
package app.player4;

import java.util.HashMap;

import ai.garsato.ad.vast.jwt.JwtParam;

public abstract class AppConfig {
    public static int maxRetries = 10;
    public static boolean debugMode = false;
    /**
     * No initializer, so it starts false.
     */
    public static boolean adEnabled;
    public static int version = 2;
    public static int pageSize = 10;
    public static int interval = 5;
    public static String apiHost = "api.broadcaster.example";
    public static String configUrl = "http://config.broadcaster.example/dev/app/app_m_global_v8.xml";
    public static String adApiUrl = "https://ads.example/api/v1/video/broadcaster";
    public static String adVideoUrl = "https://ads.example/api/v1/video/broadcaster";
    /**
     * Starts null; nothing here creates the map.
     */
    public static HashMap cacheMap;
    // The 17th parameter is JwtParam's default platform, "MOBILEAPP".
    public static JwtParam adConfig = new JwtParam("PRE", "99", "", "03", "", "", "", "clip", "C3", "", "3", "", "N", "N", "SMR_MEMBERS", "ANDROID 13", "MOBILEAPP", "20230703124500", "ANDROID", "120", "", "02", "CM", "SMRINKBS", "2", "", "0", "", "2.5", "C");
}
