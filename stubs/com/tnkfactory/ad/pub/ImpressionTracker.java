// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.ad.pub;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Sends tracking URLs (a GET each, on a background thread) and counts impressions per ad type and key. */
public final class ImpressionTracker {
    private static ImpressionTracker instance;
    public static final Map<String, Integer> counts = new HashMap<>();

    public static synchronized ImpressionTracker getInstance() {
        if (instance == null) instance = new ImpressionTracker();
        return instance;
    }

    public static void init() { getInstance(); }

    public static synchronized void track(int adType, String key) {
        String k = adType + ":" + key;
        Integer n = counts.get(k);
        counts.put(k, n == null ? 1 : n + 1);
    }

    public void track(Collection urls) { pingUrls(urls); }

    public static void sendUrls(Collection urls) { pingUrls(urls); }

    public static void pingUrls(Collection urls) {
        if (urls == null || urls.isEmpty()) return;
        final List<Object> copy = new ArrayList<Object>(urls);
        new Thread(() -> {
            for (Object u : copy) {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(String.valueOf(u)).openConnection();
                    c.setConnectTimeout(5000);
                    c.setReadTimeout(5000);
                    c.getResponseCode();
                    c.disconnect();
                } catch (Exception ignored) {
                }
            }
        }).start();
    }
}
