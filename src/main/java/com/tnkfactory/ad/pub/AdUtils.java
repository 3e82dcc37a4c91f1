/*
 * Static helpers for ad links and device checks. openUrl launches a VIEW intent for a URL, and
 * replaceMacros fills ${...} placeholders in a landing URL and an optional click-through URL. The
 * rest test screen size, package presence and blank strings. If the first launch throws, openUrl
 * calls itself once more with FLAG_ACTIVITY_NEW_TASK, and it shows the configured error toast only
 * when that second attempt also fails.
 */
package com.tnkfactory.ad.pub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.tnkfactory.ad.Logger;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public abstract class AdUtils {

    /**
     * Returns the URL once startActivity succeeds. Returns null for a null URL or when both
     * attempts throw. The retried flag limits the recursion to one extra call.
     */
    public static String openUrl(Context context, String url, boolean retried) {
        if (url == null) {
            Logger.log("error #f007");
            return null;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.putExtra("com.android.browser.application_id", "com.tnkfactory.ad");
            if (url.startsWith("market://")) {
                intent.setPackage("com.android.vending");
            }
            // The first try from an Activity runs in its task. Retries, and non-Activity contexts,
            // add FLAG_ACTIVITY_NEW_TASK.
            if (!retried && (context instanceof Activity)) {
                // skip
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return url;
        } catch (Exception e) {
            if (!retried) {
                return openUrl(context, url, true);
            }
            Logger.log("goWebPage error : " + e.toString());
            Toast.makeText(context, AdConfig.getInstance().errorMessage, Toast.LENGTH_LONG).show();
            return null;
        }
    }

    public static String replaceMacros(String clickUrl, String url, String placementId, int slot, HashMap extras) {
        if (url == null) {
            return null;
        }
        if (extras != null) {
            Set keys = extras.keySet();
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                Object value = extras.get(key);
                String macro = "${" + key + "}";
                if (url.indexOf(macro) >= 0) {
                    url = url.replace(macro, String.valueOf(value));
                }
                if (clickUrl != null && clickUrl.indexOf(macro) >= 0) {
                    clickUrl = clickUrl.replace(macro, String.valueOf(value));
                }
            }
        }
        if (clickUrl != null) {
            String merged = clickUrl.replace("${ADV_URL}", url);
            // If encoding throws, the raw url is inserted for ${ADV_URL:ENC}.
            try {
                url = URLEncoder.encode(url, "utf-8");
            } catch (Exception ignored) {
            }
            url = merged.replace("${ADV_URL:ENC}", url);
        }
        String result = url.replace("${ADV_ID}", placementId);
        return result.replace("${PAGE_INDEX}", String.valueOf(slot));
    }

    public static boolean isTablet(Context context) {
        // screenLayout & 15 keeps the screen size bits, and sizes below 3
        // (SCREENLAYOUT_SIZE_LARGE) return false. Larger layouts count as tablets only when the
        // physical diagonal reaches 6 inches. Example: 5.0 by 3.2 inches gives about 5.94, so
        // false.
        if ((context.getResources().getConfiguration().screenLayout & 15) < 3) {
            // skip
        } else {
            try {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                float width = dm.widthPixels / dm.xdpi;
                float height = dm.heightPixels / dm.ydpi;
                return Math.sqrt(height * height + width * width) >= 6.0;
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    public static boolean isInstalled(Context context, String packageName) { return isPackageInstalled(context, packageName); }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || packageName == null || packageName.length() == 0) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            // Flag 128 is PackageManager.GET_META_DATA. Any exception, including
            // NameNotFoundException, reports the package as absent.
            pm.getPackageInfo(packageName, 128);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Strings made only of whitespace also count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
