/*
 * File helpers: a pictures folder for the app, a hashed file name for a URL, and a purge of old
 * files in the cache folder. cleanOldFiles saves its last run time in the __tnk_pub__ preferences,
 * so it scans at most once every 24 hours.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.tnkfactory.ad.Logger;
import com.tnkfactory.framework.crypto.EncryptUtils;

import java.io.File;

public abstract class FileUtils {

    /**
     * Returns null if building the directory throws. Otherwise returns a File under the external
     * pictures tnkpub folder; the file itself need not exist yet.
     */
    public static File getPictureFile(Context context, String filename) {
        File dir;
        try {
            dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "tnkpub");
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            Logger.log("error #1001 : " + e.toString());
            dir = null;
        }
        if (dir == null) {
            return null;
        }
        return new File(dir, filename);
    }

    public static String hashUrl(String url) {
        try {
            String trimmed = url.replace("http://", "").replace("https://", "");
            int slash = trimmed.indexOf("/");
            return EncryptUtils.encrypt(slash > 0 ? trimmed.substring(slash + 1) : trimmed);
        } catch (Exception e) {
            Logger.log(url);
            Logger.log("error #1002 : " + e.toString());
            return null;
        }
    }

    public static void cleanOldFiles(Context context) {
        long now = System.currentTimeMillis();
        SharedPreferences prefs = AdManager2.getInstance(context).context.getSharedPreferences("__tnk_pub__", Context.MODE_PRIVATE);
        long lastCleanAt = prefs.getLong("__tnk_0007_", 0);

        // 86400000 ms is 24 hours.
        if (now - lastCleanAt < 86400000) {
            return;
        }
        try {
            // 1814400000 ms is 21 days; files last modified before that point are deleted.
            long threshold = System.currentTimeMillis() - 1814400000;
            File cacheDir = new File(context.getCacheDir(), "tnkpub");
            File[] cached = cacheDir.listFiles();
            if (cached != null) {
                for (File f : cached) {
                    if (f.exists() && f.isFile() && f.lastModified() < threshold) {
                        String name = f.getName();
                        f.delete();
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("error #1005 : " + e.toString());
        }
        // The run time is saved even when the scan threw, so a failing scan is retried the next
        // day rather than on every call.
        SharedPreferences.Editor editor = AdManager2.getInstance(context).context.getSharedPreferences("__tnk_pub__", Context.MODE_PRIVATE).edit();
        editor.putLong("__tnk_0007_", System.currentTimeMillis());
        editor.apply();
    }
}
