package com.tnkfactory.ad.pub;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.Logger;
import com.tnkfactory.framework.vo.ValueObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One ad response parsed entirely in the constructor. The failed flag and errorCode carry the
 * outcome, and the public fields are left partly filled when parsing stops early.
 */
public final class AdData {

    public AdSettings adHolder = null;
    public BaseWebView layoutHolder = null;
    public ArrayList vdoIcons = null;

    public boolean failed;
    public String errorCode;
    public final long createdAt;

    public String placementId;
    public int adType;
    public int showCount = 0;
    public int viewType;
    public int clickCount = 0;
    public int frequencyCap;
    public long ttlSeconds;
    public boolean autoPlay;
    public String adKey;
    public String adId;
    public int delayCount;
    public String skipOffset = null;
    public String errorUrl = null;
    public int networkRequired;
    public int displayMode;
    public long maxRetries;
    public int forceDisplay;
    public String imageConfig;
    public String placeLayout;
    public String adLayout;
    public String iconLayout;
    public JSONObject layoutJson = null;
    public JSONObject bgJson = null;
    public JSONArray eventTrackJson = null;
    /**
     * -0x60000000 is 0xA0000000 as an unsigned value: black with alpha 0xA0, or 160 of 255.
     */
    public int bgColor = -0x60000000;
    public final HashMap imageMap = new HashMap();
    public int orientation;
    public int layoutType;
    public String landingUrl;
    public String videoUrl;
    public int closeDelay = 0;
    public AdDetail trackUrls = null;
    public boolean isVideo;
    public long retryDelayMs = 500;
    public int retryCount = 0;
    public boolean isNested = false;
    public String bannerPosition = "BOTTOM";
    public float rating;
    public String title;
    public String subtitle;
    public String description;
    public String linkUrl;
    public boolean hasLogo;
    public String logoUrl;
    public String thumbnailUrl;
    public String iconUrl;
    public String baseUrl;
    public String imageUrl;
    public String closeImageUrl;
    public String buttonText;
    public String deepLink;
    public String extraUrl;
    public String eventTrackJsonRaw;
    public VdoIconHolder vdoIconHolder;
    public ArrayList impressionUrls;
    public ArrayList clickUrls;
    public ArrayList iconClickUrls;
    public ArrayList iconViewUrls;
    public long cacheSeconds;
    public AdData extAd = null;

    /**
     * Fails with E2 when the response is empty or no candidate qualifies, and with C1 when the
     * main image or the logo cannot be obtained. Network and image loading happen here, in the
     * calling thread.
     */
    public AdData(Context context, ValueObject value) {
        this.createdAt = System.currentTimeMillis();

        ArrayList dataList = value.dataList;

        // When: the data list is empty
        if (dataList.size() == 0) {
            this.failed = true;
            this.errorCode = "E2";
            return;
        }

        // When: the status is not success
        this.errorCode = value.getString(StringDecoder.decode("d47d15a9ea55"), null);
        // Any status other than "S" leaves the server's status in errorCode for getAdError to map.
        if (!"S".equals(this.errorCode)) {
            this.failed = true;
            return;
        }

        System.currentTimeMillis();
        this.adId = value.getString(StringDecoder.decode("c47105a9e055"), null);
        this.landingUrl = value.getString(StringDecoder.decode("c574029dd6448367"), null);
        this.adKey = value.getString(StringDecoder.decode("d56e13a9fc439d"), null);
        value.getLong(StringDecoder.decode("d56e13a9e4589d67fa6c"), 0L);

        int idleTimeoutSec = value.getInt("ad_timeout", 0);

        this.placementId = value.getString(StringDecoder.decode("d6740095ec6e986f"), null);
        AdManager2 manager = AdManager2.getInstance(context);
        String timeoutPlacement = this.placementId;
        SharedPreferences.Editor editor = manager.context.getSharedPreferences("__tnk_pub__", Context.MODE_PRIVATE).edit();
        editor.putInt("__tnk_0008_" + timeoutPlacement, idleTimeoutSec);
        editor.apply();
        this.adType = value.getInt(StringDecoder.decode("d6740095ec6e8572e37a"), 0);
        this.viewType = value.getInt(StringDecoder.decode("d6740095ec6e8262e97a6d47"), 0);
        this.frequencyCap = value.getInt(StringDecoder.decode("c776089be8459864fd"), 0);
        // Only the exact value 1 enables autoplay, and a missing value counts as 1.
        this.autoPlay = value.getInt(StringDecoder.decode("c06d0d9afa52836ef671"), 1) == 1;
        this.delayCount = value.getInt(StringDecoder.decode("c479029dd65a9472"), 0);
        this.retryDelayMs = value.getLong(StringDecoder.decode("c5740895e26e956eff7e7d"), 0L);
        // A missing or zero delay is treated as unset, since getLong above overwrote the field
        // initializer. The 500 ms default is restored.
        if (this.retryDelayMs == 0) {
            this.retryDelayMs = 500;
        }

        this.ttlSeconds = value.getInt(StringDecoder.decode("d47d10a9e7429468"), 0);
        this.maxRetries = value.getInt(StringDecoder.decode("d5700e81d65f826ef0"), 0);
        this.networkRequired = value.getInt(StringDecoder.decode("d07c0ea9fa459079e7"), 1);
        this.displayMode = value.getInt(StringDecoder.decode("d07c0ea9e444856e"), 0);
        this.forceDisplay = value.getInt(StringDecoder.decode("d07c0ea9fb54866ae17b"), 0);

        // Forced display implies networkRequired 1, which also skips the Wi-Fi check near the end.
        if (this.forceDisplay == 1) {
            this.networkRequired = 1;
        }
        // For adType 4, a missing TTL defaults to 30 seconds. It is set before the TTL is
        // persisted below.
        if (this.adType == 4 && this.ttlSeconds == 0) {
            this.ttlSeconds = 30;
        }

        this.isVideo = value.getInt(StringDecoder.decode("c47613a9ea5d9260cc7d704d"), 0) == 1;
        this.orientation = value.getInt(StringDecoder.decode("c5740895e26e8572e37a"), 0);
        this.placeLayout = value.getString(StringDecoder.decode("d6740095ec6e9d6aea707157"), null);
        Log.d("ad_data", "## placeLayout : " + this.placeLayout);
        this.imageConfig = value.getString(StringDecoder.decode("d6740095ec6e9078e07a7050"), null);
        this.retryCount = value.getInt(StringDecoder.decode("c5740e85ec6e9567ea"), 0);
        this.closeDelay = value.getInt(StringDecoder.decode("c77c0ca9e55e906f"), 0);

        // The TTL is stored per placement under "__tnk_0006_" + placementId. This happens after
        // placementId is read and after the adType 4 default is applied.
        SharedPreferences.Editor ttlEditor = AdManager2.getInstance(context).context
                .getSharedPreferences("__tnk_pub__", Context.MODE_PRIVATE).edit();
        ttlEditor.putLong("__tnk_0006_" + this.placementId, this.ttlSeconds);
        ttlEditor.apply();

        // Pick the first candidate whose package conditions are met
        ValueObject selected = null;
        // Index 0 of dataList is the header, read through value above. Candidates start at index
        // 1, so a list holding only the header leaves selected null and fails with E2.
        if (dataList.size() >= 2) {
            for (int i = 1; i < dataList.size(); i++) {
                // Each candidate is wrapped in its own ValueObject, so its lookups see only this
                // entry.
                ValueObject candidate = new ValueObject();
                Map entry = (Map) dataList.get(i);
                candidate.dataList.add(entry);
                boolean accept;
                // A candidate whose flag is "N" and whose own package is already installed is
                // skipped without checking any lists. The flag defaults to "Y" when absent, which
                // always falls through to the list checks.
                if (!"N".equals(candidate.getString(StringDecoder.decode("cf761282d6489f"), "Y"))
                        || !AdUtils.isInstalled(context, candidate.getString(StringDecoder.decode("c76811a9f95a96"), null))) {
                    String excludeList = candidate.getString(StringDecoder.decode("c7681185d65f9e7f"), null);
                    String minList = candidate.getString(StringDecoder.decode("c7681185d65e833a"), null);
                    String oneList = candidate.getString(StringDecoder.decode("c7681185d65e8339"), null);
                    String requiredList = candidate.getString(StringDecoder.decode("c7681185d6509f6f"), null);
                    int minNum = candidate.getInt(StringDecoder.decode("c96a50a9ea5f85"), 0);
                    int oneNum = candidate.getInt(StringDecoder.decode("c96a53a9ea5f85"), 0);
                    accept = true;
                    // rejected if any of these packages is installed
                    if (!AdUtils.isEmpty(excludeList)) {
                        // An entry shorter than 2 characters after trimming rejects the whole
                        // candidate instead of being ignored. For example, "com.a,,com.b" is
                        // rejected because of the empty middle element.
                        for (String pkg : excludeList.split(",")) {
                            pkg = pkg.trim();
                            if (pkg.length() < 2) {
                                accept = false;
                                break;
                            }
                            if (AdUtils.isInstalled(context, pkg)) {
                                accept = false;
                                break;
                            }
                        }
                    }
                    // At least minNum listed packages must be installed. With "a.x,b.y,c.z" and
                    // minNum 2, any two installed is enough. The loop stops once the count is
                    // reached, so later entries, including short ones, are not checked. An empty
                    // list or minNum of 0 or less skips the check.
                    if (accept && !AdUtils.isEmpty(minList) && minNum > 0) {
                        int matched = 0;
                        boolean found = false;
                        for (String pkg : minList.split(",")) {
                            pkg = pkg.trim();
                            if (pkg.length() < 2) {
                                accept = false;
                                break;
                            }
                            if (AdUtils.isInstalled(context, pkg)) {
                                matched++;
                                if (matched >= minNum) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        if (!found) {
                            accept = false;
                        }
                    }
                    // Same rule as above, applied to oneList and oneNum.
                    if (accept && !AdUtils.isEmpty(oneList) && oneNum > 0) {
                        int matched = 0;
                        boolean found = false;
                        for (String pkg : oneList.split(",")) {
                            pkg = pkg.trim();
                            if (pkg.length() < 2) {
                                accept = false;
                                break;
                            }
                            if (AdUtils.isInstalled(context, pkg)) {
                                matched++;
                                if (matched >= oneNum) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        if (!found) {
                            accept = false;
                        }
                    }
                    // every one of these packages must be installed
                    if (accept && !AdUtils.isEmpty(requiredList)) {
                        for (String pkg : requiredList.split(",")) {
                            pkg = pkg.trim();
                            if (pkg.length() < 2) {
                                accept = false;
                                break;
                            }
                            if (!AdUtils.isInstalled(context, pkg)) {
                                accept = false;
                                break;
                            }
                        }
                    }
                } else {
                    accept = false;
                }
                // The first accepted candidate wins, so the order in dataList is the priority
                // order.
                if (accept) {
                    selected = candidate;
                    break;
                }
            }
        }

        // No candidate passed the package conditions, so the ad fails with E2.
        if (selected == null || selected.dataList.size() == 0) {
            this.failed = true;
            this.errorCode = "E2";
            return;
        }

        this.title = selected.getString(StringDecoder.decode("c77c17a9e055"), null);
        selected.getString(StringDecoder.decode("c76811a9f95a96"), null);
        this.layoutType = selected.getInt(StringDecoder.decode("c77c3e82f04194"), 0);
        // If absent, the cache lifetime defaults to 3600 seconds, which is one hour.
        this.cacheSeconds = selected.getLong(StringDecoder.decode("d0790d9fed6e826ef0"), 3600L);
        this.subtitle = selected.getString(StringDecoder.decode("c77c17a9fc439d"), null);
        this.iconUrl = selected.getString(StringDecoder.decode("c77c0c"), null);
        // baseUrl is read only when an icon URL is present, otherwise it stays null.
        if (this.iconUrl != null) {
            this.baseUrl = selected.getString(StringDecoder.decode("c77c0ca9ed5e9c6afa71"), "https://ads.example");
        }
        this.imageUrl = selected.getString(StringDecoder.decode("cf7506a9fc439d"), null);
        this.closeImageUrl = selected.getString(StringDecoder.decode("cf7b0e98d6448367"), null);
        this.buttonText = selected.getString(StringDecoder.decode("c77c3e82e0459d6e"), null);
        this.linkUrl = selected.getString(StringDecoder.decode("c77c3e92ec4292"), null);
        this.deepLink = selected.getString(StringDecoder.decode("c77c3e92ec429239"), null);
        this.rating = selected.getFloat(StringDecoder.decode("c77c3e84e8459865f4"));
        selected.getString(StringDecoder.decode("c26f0fa9ea5f85"), null);

        this.logoUrl = selected.getString(StringDecoder.decode("d07c0ea9fc439d"), null);
        selected.getInt(StringDecoder.decode("d07c0ea9fa5a987b"), 0);
        this.hasLogo = selected.getInt(StringDecoder.decode("d07c0ea9ea509263f6"), 1) == 1;
        this.description = selected.getString(StringDecoder.decode("df771482fc539454fa7b"), null);
        selected.getString(StringDecoder.decode("c77c17a9e75c"), null);
        selected.getString(StringDecoder.decode("c77c17a9e55e9664"), null);
        this.extraUrl = selected.getString(StringDecoder.decode("c56c00a9e550936eff"), null);
        this.thumbnailUrl = selected.getString(StringDecoder.decode("c77c0c97fb5aae7ee173"), null);
        this.videoUrl = selected.getString(StringDecoder.decode("d6770d9fea48ae7ee173"), null);

        Object impRaw = selected.get(StringDecoder.decode("cf7511a9fd439068f840715132ea"));

        this.skipOffset = selected.getString("vdo_skip_offset", null);
        this.errorUrl = selected.getString("vdo_error_url", null);
        selected.getString("vdo_duration", null);

        // Impressions may arrive as one String, a String[], a List or an Object[]. Any other type,
        // or absence, leaves impressionUrls null. In the List and Object[] branches,
        // String.valueOf turns a null element into the text "null". A String[] is also an
        // Object[], so its branch must stay ahead.
        if (impRaw instanceof String) {
            this.impressionUrls = new ArrayList();
            this.impressionUrls.add(impRaw.toString());
        } else if (impRaw instanceof String[]) {
            this.impressionUrls = new ArrayList();
            for (String url : (String[]) impRaw) {
                this.impressionUrls.add(url);
            }
        } else if (impRaw instanceof List) {
            this.impressionUrls = new ArrayList();
            List impList = (List) impRaw;
            for (int i = 0, len = impList.size(); i < len; i++) {
                this.impressionUrls.add(String.valueOf(impList.get(i)));
            }
        } else if (impRaw instanceof Object[]) {
            this.impressionUrls = new ArrayList();
            Object[] impArr = (Object[]) impRaw;
            for (int i = 0; i < impArr.length; i++) {
                this.impressionUrls.add(String.valueOf(impArr[i]));
            }
        } else {
            this.impressionUrls = null;
        }

        // Click URLs follow the same type rules as the impression URLs above.
        Object clkRaw = selected.get(StringDecoder.decode("c574029dd645836af0745b562cf526"));
        if (clkRaw instanceof String) {
            this.clickUrls = new ArrayList();
            this.clickUrls.add(clkRaw.toString());
        } else if (clkRaw instanceof String[]) {
            this.clickUrls = new ArrayList();
            for (String url : (String[]) clkRaw) {
                this.clickUrls.add(url);
            }
        } else if (clkRaw instanceof List) {
            this.clickUrls = new ArrayList();
            List clkList = (List) clkRaw;
            for (int i = 0, len = clkList.size(); i < len; i++) {
                this.clickUrls.add(String.valueOf(clkList.get(i)));
            }
        } else if (clkRaw instanceof Object[]) {
            this.clickUrls = new ArrayList();
            Object[] clkArr = (Object[]) clkRaw;
            for (int i = 0; i < clkArr.length; i++) {
                this.clickUrls.add(String.valueOf(clkArr[i]));
            }
        } else {
            this.clickUrls = null;
        }
        this.adLayout = selected.getString(StringDecoder.decode("c77c3e9ae8489e7ee7"), null);
        Log.d("ad_data", "## adLayout : " + this.adLayout);
        this.iconLayout = selected.getString(StringDecoder.decode("c77c3e97fa42947fe0"), null);

        // The banner position comes from the header, not from the chosen candidate, and defaults
        // to "BOTTOM".
        bannerPosition = value.getString(StringDecoder.decode("c0770d92d645887bf6"), "BOTTOM");
        eventTrackJsonRaw = selected.getString(StringDecoder.decode("c77c3e86e85694"), null);

        // The value must be a ValueObject or absent, since any other type makes the cast throw. A
        // failed populate is only printed, leaving trackUrls allocated but possibly partly filled.
        ValueObject trackElement = (ValueObject) selected.get("evt_track_urls");
        if (trackElement != null) {
            this.trackUrls = new AdDetail();
            try {
                ObjectPopulator.populate(trackElement, this.trackUrls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ValueObject vdoIconsElement = (ValueObject) selected.get("vdo_icons");
        if (vdoIconsElement != null) {
            ArrayList iconList = vdoIconsElement.dataList;
            vdoIcons = new ArrayList();
            AdItem2 itemTemp;
            for (int i = 0; i < iconList.size(); i++) {
                itemTemp = new AdItem2();
                // Each icon entry must be a HashMap, and its fields must be Strings, or the casts
                // throw out of the constructor.
                HashMap vdoIconsGet = (HashMap) (Map) iconList.get(i);
                itemTemp.xPosition = (String) vdoIconsGet.get("xPosition");
                String dur = (String) vdoIconsGet.get("duration");
                itemTemp.iconUrl = (String) vdoIconsGet.get("icon_url");
                itemTemp.clickTrackingUrls = new ArrayList();
                Object cObj = vdoIconsGet.get("icon_click_tracking_url");
                if (cObj != null) {
                    try {
                        // Per-icon tracking URLs are taken only from an Object[]. Any other type,
                        // or a non-String element, throws inside the try, which is swallowed. The
                        // list stays empty or partly filled.
                        for (Object o : (Object[]) cObj) {
                            itemTemp.clickTrackingUrls.add((String) o);
                        }
                    } catch (Exception ex) {
                    }
                }
                itemTemp.viewTrackingUrls = new ArrayList();
                Object vObj = vdoIconsGet.get("icon_view_tracking_url");
                if (vObj != null) {
                    try {
                        for (Object o : (Object[]) vObj) {
                            itemTemp.viewTrackingUrls.add((String) o);
                        }
                    } catch (Exception e) {
                    }
                }
                String offset = (String) vdoIconsGet.get("offset");
                itemTemp.clickUrl = (String) vdoIconsGet.get("icon_click_url");
                itemTemp.yPosition = (String) vdoIconsGet.get("yPosition");
                itemTemp.width = (String) vdoIconsGet.get("width");
                itemTemp.program = (String) vdoIconsGet.get("program");
                itemTemp.height = (String) vdoIconsGet.get("height");
                vdoIcons.add(itemTemp);
            }
        }

        if (vdoIconsElement != null) {
            this.vdoIconHolder = new VdoIconHolder();
            try {
                ObjectPopulator.populate(vdoIconsElement, this.vdoIconHolder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // These URLs are read from the icons element as a whole, not per icon. They stay null when
        // the value has none of the four accepted types.
        if (vdoIconsElement != null && vdoIconsElement.dataList.size() != 0) {
            Object iObj = vdoIconsElement.get("icon_click_tracking_url");
            if (iObj instanceof String) {
                this.iconClickUrls = new ArrayList();
                this.iconClickUrls.add(iObj.toString());
            } else if (iObj instanceof String[]) {
                this.iconClickUrls = new ArrayList();
                for (String url : (String[]) iObj) {
                    this.iconClickUrls.add(url);
                }
            } else if (iObj instanceof List) {
                this.iconClickUrls = new ArrayList();
                List clkList = (List) iObj;
                for (int i = 0, len = clkList.size(); i < len; i++) {
                    this.iconClickUrls.add(String.valueOf(clkList.get(i)));
                }
            } else if (iObj instanceof Object[]) {
                this.iconClickUrls = new ArrayList();
                Object[] clkArr = (Object[]) iObj;
                for (int i = 0; i < clkArr.length; i++) {
                    this.iconClickUrls.add(String.valueOf(clkArr[i]));
                }
            }
        }
        if (vdoIconsElement != null && vdoIconsElement.dataList.size() != 0) {
            Object iObj = vdoIconsElement.get("icon_view_tracking_url");
            if (iObj instanceof String) {
                this.iconViewUrls = new ArrayList();
                this.iconViewUrls.add(iObj.toString());
            } else if (iObj instanceof String[]) {
                this.iconViewUrls = new ArrayList();
                for (String url : (String[]) iObj) {
                    this.iconViewUrls.add(url);
                }
            } else if (iObj instanceof List) {
                this.iconViewUrls = new ArrayList();
                List clkList = (List) iObj;
                for (int i = 0, len = clkList.size(); i < len; i++) {
                    this.iconViewUrls.add(String.valueOf(clkList.get(i)));
                }
            } else if (iObj instanceof Object[]) {
                this.iconViewUrls = new ArrayList();
                Object[] clkArr = (Object[]) iObj;
                for (int i = 0; i < clkArr.length; i++) {
                    this.iconViewUrls.add(String.valueOf(clkArr[i]));
                }
            }
        }

        this.adHolder = new AdSettings(selected);
        // Malformed event-track JSON is only logged. eventTrackJson then stays null, so the track
        // count below is 0.
        if (this.eventTrackJsonRaw != null && this.eventTrackJsonRaw.length() > 0) {
            try {
                this.eventTrackJson = new JSONArray(this.eventTrackJsonRaw);
            } catch (Exception e) {
                Logger.error("error #a005 : " + e.toString());
            }
        }
        boolean layoutOk = true;
        try {
            // With no layout from the server, a built-in background layout is picked by adType: 0,
            // 1, or 4 and 5. Any other adType sets layoutOk to false. That skips the ad layout and
            // image-map steps but does not by itself fail the ad.
            if (this.placeLayout == null) {
                String encrypted = null;
                if (this.adType == 0) {
                    encrypted = "dd3a0892ab0bd36ce67660467cb577a493ca065b7e07c4880958a26a5da9e43b3d41cb54eede58fa0f34860faf570a066ccaaa8dc7b40d1c4edf06fa5d5e88663a29b6be447cbada0809bb1c74f9b4983f66c31ac516274562b217f825453e4b8e925f11b91c41dc354553ea7835ac78c92052b9ac65d574b49f977f534a42193fb0f27258b8e63d0fca650e8308afe83f4b1a7e39a1b32e02c2b2573f75eb480bce83317ebd34771acc1758916ef8c07438d2401437580dc0dd7f43710f395b0dfa6f3e37b4e627c62152713691bdfd17d1a0f3624bb7c0da41a277fc03fab3d53796f985ec5bae223bb0e89ff8798fa124828cc4118fa632abe7649e58782476ccea82740dcb5ac1d80d2d32a53b82c030ef42fad46f960c84ce2825aadb7615a61a4ce854183da2ec379a0ddf3c314115c60014e8293b";
                } else if (this.adType == 1) {
                    encrypted = "dd3a0892ab0bd36ce67660467cb577a493ca065b7e07c4880958a26a5da9e43b3d41cb54eede58fa0f34860faf570a066ccaaa8dc7b40d1c4edf06fa5d5e88663a29b6be447cbada0809bb1c74f9b4983f66c31ac516274562b217f825453e4b8e925f11b91c41dc354553ea7835ac78cc3c5ce9bf70c872f9879c625d1c530433e6ea6a22c2e83359db7802a834a3eb3c564a6621b3fb3002c2b2573f75eb0c05c0d52063b11f5b00df081f8976e8c2202c804e1a775d35edc065587b49215314f42f3b0f98e121db255c362e89afb509d1a0f3624bb7c0905cf763ae0df4f3d00faaf586ef46fe3a23a2a081f82f8fa124828cd61f81e53faee96dd24060742894bc8c7a42c749d4d60a612abd299eda65af0abd9c2e8a58d6ce3a74e5986913e54c18e64c4872f4e43b80468a70701758d60959e611645508a3";
                } else if (this.adType == 4 || this.adType == 5) {
                    encrypted = "dd3a0892ab0bd36ce67660467cb577a493ca065b7e07c4880958a26a5da9e43b3d41cb54eede58fa0f34860faf570a066ccaaa8dc7b40d1c4edf06fa5d5e88663a29b6be447cbaab0e";
                }
                String layoutJsonStr = encrypted != null ? StringDecoder.decode(encrypted) : null;
                if (layoutJsonStr == null) {
                    layoutOk = false;
                } else {
                    this.bgJson = new JSONObject(layoutJsonStr);
                }
            } else {
                this.bgJson = new JSONObject(this.placeLayout);
            }
            if (layoutOk) {
                // bg_color is read as unsigned hex with any "0x" removed, so values above
                // 0x7FFFFFFF are allowed. For example, "a0000000" parses to -0x60000000, the same
                // as the field default. If parsing fails, the default is kept.
                String bgColorStr = this.bgJson.optString("bg_color", "a0000000");
                try {
                    this.bgColor = Integer.parseUnsignedInt(bgColorStr.replace("0x", ""), 16);
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            Logger.error("error #a002 : " + e.toString());
            layoutOk = false;
        }

        if (layoutOk) {
            try {
                // With no ad layout from the server, a built-in one is picked by layoutType 1, 3,
                // 4, 5 or 6, with a separate variant for adType 0 or 1. Any other layoutType sets
                // layoutOk to false.
                if (this.adLayout == null) {
                    String encrypted = null;
                    if (this.layoutType == 1) {
                        if (this.adType == 0 || this.adType == 1) {
                            encrypted = "dd3a158ff954d331b173655a31ec21f2c69800112d49cccb4a6cac3c16e1e4627749c359a18564e40f71c059ec050c4b389ca68ed2f1441c168405fc1e08cf286160f5e9513db39f1c45f04274a0fa893f618e148c5c270024e454aa210369089e8c0949f4061a80721000ac6530ef25982e5ce9ba78d86ffe879c71430e431169beea2261eea37059952c56fe0aaced37571a7e39fde72a4688f6423a72e10f05d6c67824a808701ad91c58916ea69f7727d2116b28";
                        } else {
                            encrypted = "dd3a158ff954d331b173655a31ec21f2c69800112d49cccb4a6cac3c16e1e4627749c359a18564e40f71c059ec050c4b389ca68ed2f1441c168405fc1e08cf286160f5e9513db39f1c45f04274a0fa893f618e148c5c270024e454aa210369089e8c0949f4061a80721000ac6530ef25982e5ce9ba78d86ffe879c71400e431169beea2261eea37059952c56fe0aaced37571a7e39e3e73c4688f6423a72e10f05d6c67824a808701ad91c58916ea69f7727d2116b28";
                        }
                    } else if (this.layoutType == 3) {
                        if (this.adType == 0 || this.adType == 1) {
                            encrypted = "dd3a158ff954d331b173655a31ec21f2c698011e1b46c7851f45f5245db5be3e33189700fcd433a3017f8145fc190d4b38e5b4c1daf2030418c712e91600cf65797cfbbf492ea2d44909a41132a6f9c22126d74bc943275362a70ae123086a4bc0c55f1ca61741ca355b57ef6b38ac6edf7b19afb9799e21a4958a71035f530824b0f2612cb8b97c1ac37858e65aeca63155512375b3f16a0888a0137531e00b558b9e3a24f3493543d202569a7cae803c79c00846790f709e9069417c5d5c1b4ead633d4afdb06dcd3a152e20c8afec1595fcb76549a5cf821ca325f20daca8c20dd7accbf74cf46c3bacb28ef72dcbf9368891d7118faf3babe762c84060676a94eada3318de77c5de0f607aa5318cc62cf908abd679dc5ac0c02674bddf6204db5314be135b64f4b460905fc73270591fcd1169e10d364d77e4322cf7a0496b7757565cefae8b2984a164353aad65a1b5999b7d4bfe4a762255455d530978d4ec4473cb68efd994d94ff88dadcf81d97878b330ef821831e0b1d74f855986c26fdef35efb013a70e05fdae865399faa296e6389e83deddb4657b3b4fdaaaa209fbbfe9be6ca745843301d2c42ebfd8db60e70687c0dcfab88da150416deb889ae6a1e953a9ec19b7346e0cd089f67b18dc3139e89ae9ed93188902d7ecc069d03676529ae9ee0f4297e59ac7f19252290211bb0743bf4cb2efe354cf3b7bb4c44a824e80bc0f854d6e72cf94f030d8966609842597077826991d816e010824da8d9a05a7daae5342e5b7bed8833932d32c53d5b85d33ccac3b33ca5d4a2e7c280ec7be03ef8c8f09632d786a6fbdf62134fcddea73b58926d0871612a1bbd03d1ce6e85082d6a7ea4e25f52506f63bb18e2255d0a3555af646a66be61a140d5347d82498856db8415b439200ac19a2e7d5e48b3305284d9b7aaeefb2b39b91df0708dbc0cc566019d362dad658d7fb868767060c520a8cf4f3cc823c625dd1024ea5acdb07d8a400daef4a9c5b51c1250e610c552e126ee9bc831d3e3513b820e3adf28c49cb363ac2bf72d4fc01295fa02c2f36a008a4aa3e5254281d6987ebc918347256afffbc9f610feb790d7a20b4223f66824214a7ac945bfa24b49a5943dfc9978432c4f5644080575c26a2a5d49e45214800cca81f7b41c544b955d7b2a9c77fceb6257c528fa04939d21c008";
                        } else {
                            encrypted = "dd3a158ff954d331b173655a31ec21f2c69800112d49cccb4a6cac3c16e1e4627749c346a58066ee0f71c059ec050c4b389cb98ad7f34e1c478a0dbd160088307931bda6512cacd45f09a60126a6b4da7e63c108c742274562b107ec340f2653ced61b01a6504fd265534ee7637fb473d12e11a7a476d239ac87d47f051c0b4338f1a93c65b8f02e578d7c19a802afea72031a2874f6a46a19f9a9";
                        }
                    } else if (this.layoutType == 4) {
                        if (this.adType == 1 || this.adType == 0) {
                            encrypted = "dd3a158ff954d331b173655a31ec21f2c69800112d49cccb4a6cac3c16e1e4627749c358b8896fa3017f9654e5104b5320c9aa8191eb0d4518cf12bd4546cb6e3631aba01272e5820a5bb75a6ce1ff8d3d6dc94b8c05720024b206aa7a45365988970949f40002847e5d18b43d71ac23916517a5ef2b9e77bac7847f534d440027f7ea6a31b6e87e18db7415b249faa63c565f2b39ec9635";
                        } else {
                            encrypted = "dd3a158ff954d331b173655a31ec21f2c69800112d49cccb4a6cac3c16e1e4627749c358b8896fa3017f9654e5104b5320c9aa8191eb0d4518cf12bd4546cb6e3631aba01272e5820a5bb75a6ce1ff8d3d6dc94b8c05720024b206aa7a45355988970949f40002847e5d18b43d71ac23916517a5ef2b9e69bad1847f534d440027f7ea6a31b6e87e18db7415b249faa63c565f2b39ec9635";
                        }
                    } else if (this.layoutType == 5) {
                        if (this.adType == 1 || this.adType == 0) {
                            encrypted = "dd3a158ff954d331b173655a31ec21f2c69800112d49cccb4a6cac3c16e1e4627749c35dbe856ae50f71c059ec050c4b389ca291d2ff451c478a0dbd160088307931bda6512cacd45f09a60126a6b4da7e63c108c742274562b107ec340f2653ced51b01a6504fd265534ee7637fb473d12e11a7a476d239ac87ca7f131c0b4338f1a93c65b8f02e578d7c19a802afea72031a2874f6a46a19f9a9";
                        } else {
                            encrypted = "dd3a158ff954d331b173655a31ec21f2c69800112d49cccb4a6cac3c16e1e4627749c35dbe856ae50f71c059ec050c4b389ca291d2ff451c478a0dbd160088307931bda6512cacd45f09a60126a6b4da7e63c108c742274562b107ec340f2653ced51b01a6504fd265534ee7637fb473d12e11a7a476d239ac87ca7f131c0b4338f1a93c65b8f02e578d7c19a802afea72031a2874f6a46a19f9a9";
                        }
                    } else if (this.layoutType == 6) {
                        if (this.adType == 1 || this.adType == 0) {
                            encrypted = "dd3a158ff954d331b173655a31ec21f2c698011e1b46c7851f45f5245db5be3e33189700fcd433a3017f8145fc190d4b38e5b4c1daf2030418c712e61011de7f3935fbe7122abe861609e85a2face3942968c94b8c05720d29b206aa7a563459c0c55904a21b0cd22d0214bb3a6fbb6edf6d1ca2aa7f9e21b4c6842e5d4505082fb0f27261fea37c14c13f56fe1fb9f4351b026672fcaa2f0186f8132e7ae91e4fcecd6636e5497612c21b158976fbdc323b930d5a301d68839e284c7944640703e22f3544b3b0798b2756216bdae3a74b95f7a5605dfd97c614b62bef1fbca19e58d7bacbe045e56846f2ff8cf02d9dab368ad8961fd0eb25e0e96e9e5878373ecca1da3a05880484c51a7f6da5318c8231e71aef9c3dcd55c2966274f3972b5ca64818ad11112af4bf69c403c76a37550eea0659f91b340a6ffc2036b3ea0d7f7856584e92edcf7fdbfb710e20a770aab58f9b2d1ff35d3a2c4d134a0709058cb753648824a4cfcfd757bbdde68598e76579f864efd95e68afef8909d957d29e62c9b14df147387ee9518de86b2fdce6627b7ecfb77fb7d54818a6bfeaa6e63887edabcfa3d83c0a186c493c5ae5f690e352707d351f8aaa98da150b4596fe98b87148e67b85d4846446e0cd4c8279a3c989578f86acc89d31c6d86426b11d9110652f67ae95fba2757e01eb6508162e886f4ee03765bf9839f67106b7b6af4b54e37cb35d9fb119a5b628e258465ec5756cde034b3825cc3999c74df01ac45ce080e1483ff3eb7f2d0b20b98023897b69d62855d3c72ddd86e070e59bf4a29d8abe7bf732ed8da5ce228590b4ec922a184f8898e46d139467493f226a1bf755849c66c640686165f2ac120e422731ff4da770051a6743bf613e72ec6faf03d72c7d8a498856db8555b578670a80d9287f4f52ce691fda86a1f8f8e93773ef1fe63ad9ea0ed366019d232ba178bd62f3283131368e72fb89133c9064ca34fa0714f541c6fe228a4a57aab0e381b11d2b55ab508854a664b8f4c33ecfb6433997593797689ed6f727fb64bb160e9616d5e40291b52a188409a5ef1b538598db2eead2d1127f36bba294af40fda090c5ad044067ac7d26674a68d019e6ac005fe6da76f2df2f137206150443166290352a0b47ef1d59c51a8bccb9a6570a0ed15d206bda2ef7f56241c536f41795d07ea744956519196390346a85bf8973c8651a598390d2b111fb0c6d4953c4105a7a8f753ca8f81c4f0a3582f318e0";
                        } else {
                            encrypted = "dd3a158ff954d331b173655a31ec21f2c69800112d49cccb4a6cac3c16e1e4627749c349a39177f44f38c001b7011019679cf5c1caf9544a4fc413bd0248d1283234fbf1123fa39b1259b95a7ae1e2992c6f8e53824e680827a34ca462106d0d988f095ff4435394671016ac7e3cfa2b922e4afae133dd77ffc2c8714b1c554d3fb0e47273f9ab731e8d274bf049a1e72450572a39abe9240bc3bb13244ef0";
                        }
                    }
                    String adLayoutJsonStr = encrypted != null ? StringDecoder.decode(encrypted) : null;
                    if (adLayoutJsonStr == null) {
                        layoutOk = false;
                    } else {
                        this.layoutJson = new JSONObject(adLayoutJsonStr);
                    }
                } else {
                    this.layoutJson = new JSONObject(this.adLayout);
                }
            } catch (Exception e) {
                Logger.error("error #a004 : " + e.toString());
                layoutOk = false;
            }
        }
        // The icon layout and event tracks are captured before the image-map steps that use them.
        String iconsLayoutStr = this.iconLayout;
        JSONArray eventTracks = this.eventTrackJson;
        if (layoutOk) {
            String imgConfig = this.imageConfig;
            if (imgConfig != null) {
                try {
                    if (imgConfig.length() > 0) {
                        JSONObject imgJson = new JSONObject(imgConfig);
                        Iterator keys = imgJson.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            String url = imgJson.optString(key);
                            // Keys with an empty URL are skipped and get no entry.
                            if (url.length() > 0) {
                                this.imageMap.put(key, new ImagePair(context, url));
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.error("error #a001 : " + e.toString());
                }
            }

            int trackCount = eventTracks != null ? eventTracks.length() : 0;
            try {
                if (iconsLayoutStr != null && iconsLayoutStr.length() > 0) {
                    JSONObject iconsJson = new JSONObject(iconsLayoutStr);
                    Iterator keys = iconsJson.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        String url = iconsJson.optString(key);
                        if (url.length() > 0) {
                            // One ImagePair is shared under the plain key and under one suffixed
                            // key per event track. With 3 tracks, key "btn" fills "btn", "btn_0",
                            // "btn_1" and "btn_2".
                            ImagePair pair = new ImagePair(context, url);
                            this.imageMap.put(key, pair);
                            for (int i = 0; i < trackCount; i++) {
                                this.imageMap.put(key + "_" + i, pair);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger.error("error #a003 : " + e.toString());
            }

            // Per-track images are stored under a key ending in "_" + index. They run after the
            // icon layout, so they replace an icon-layout entry with the same name.
            for (int i = 0; i < trackCount; i++) {
                JSONObject track = eventTracks.optJSONObject(i);
                if (track != null) {
                    String iconUrl = track.optString(StringDecoder.decode("d6710c97ee54"));
                    if (iconUrl.length() > 0) {
                        this.imageMap.put(StringDecoder.decode("d6710c97ee54") + "_" + i, new ImagePair(context, iconUrl));
                    }
                }
            }
            // Fall back to the bundled close button where no close image could be loaded
            Iterator smallImages = this.imageMap.keySet().iterator();
            while (smallImages.hasNext()) {
                String sizeKey = (String) smallImages.next();
                if (sizeKey.contains("close")) {
                    ImagePair closePair = (ImagePair) this.imageMap.get(sizeKey);
                    if (closePair == null || closePair.first == null) {
                        Drawable closeDrawable = context.getResources()
                                .getDrawable(kr.co.branetor.kplayer.R.drawable.btn_close_shape);
                        // The drawable must report a positive intrinsic width and height, because
                        // Bitmap.createBitmap rejects a width or height of zero or less.
                        Bitmap closeBitmap = Bitmap.createBitmap(closeDrawable.getIntrinsicWidth(), closeDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(closeBitmap);
                        closeDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        closeDrawable.draw(canvas);
                        this.imageMap.put(sizeKey, new ImagePair(closeBitmap));
                    }
                }
            }
        }
        // This runs whether or not the layouts loaded. A main image without a bitmap fails the ad
        // with C1 and stops here, so no later field (logo, ext ad) is set.
        if (this.imageUrl != null && this.imageUrl.length() > 0) {
            ImagePair imgPair = new ImagePair(context, this.imageUrl);
            Bitmap imgBmp = imgPair.first;
            if (imgBmp == null) {
                this.failed = true;
                this.errorCode = "C1";
                return;
            }
            this.imageMap.put(StringDecoder.decode("c77c089be85694"), imgPair);
            this.imageMap.put(StringDecoder.decode("c77c089be8569439"), imgPair);
            imgBmp.getWidth();
            imgBmp.getHeight();
        }

        // These entries are added after the close-button fallback pass, so a close image that
        // fails to load here gets no bundled replacement. Unlike the main image, a failure here
        // does not fail the ad.
        if (this.closeImageUrl != null && this.closeImageUrl.length() > 0) {
            ImagePair closePair = new ImagePair(context, this.closeImageUrl);
            this.imageMap.put(StringDecoder.decode("c77c0895e65f"), closePair);
            this.imageMap.put(StringDecoder.decode("c77c0895e65fc3"), closePair);
        }
        if (this.thumbnailUrl != null && this.thumbnailUrl.length() > 0) {
            ImagePair thumbPair = new ImagePair(context, this.thumbnailUrl);
            this.imageMap.put(StringDecoder.decode("c77c0c97fb5a"), thumbPair);
        }

        // When networkRequired is not 1, a Wi-Fi connection with a non-zero IP address promotes it
        // to 1. Otherwise the logo is dropped. An exception while asking the Wi-Fi service counts
        // as no connection.
        if (this.networkRequired != 1) {
            boolean net = true;
            try {
                WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wi = wm.getConnectionInfo();
                if (wi == null || wi.getIpAddress() == 0) {
                    net = false;
                }
            } catch (Exception e) {
                Logger.error("error #f006 : " + e.toString());
                net = false;
            }

            if (net) {
                this.networkRequired = 1;
            } else {
                this.hasLogo = false;
            }
        }

        if (this.hasLogo && this.logoUrl != null) {
            // A null result fails the ad with C1. An empty path only drops the logo. Any other
            // result replaces logoUrl with the local path.
            String localPath = ImageDownloader.download(context, this.logoUrl);
            if (localPath == null) {
                this.failed = true;
                this.errorCode = "C1";
                return;
            }
            if (localPath.equals("")) {
                this.hasLogo = false;
            } else {
                this.logoUrl = localPath;
            }
        }

        // failed is cleared only here, after every check that can fail the ad has passed.
        this.failed = false;
        // The nested ad is parsed by the same constructor, so its data needs its own header at
        // index 0 and candidates from index 1. Its header status is overwritten with "S" in the
        // response map itself, so the nested parse never stops at the status check. A nested ad
        // carrying its own ext_ad recurses again.
        Object extObj = selected.get(StringDecoder.decode("c36015a9e855"));
        if (extObj != null) {
            ValueObject extData = (ValueObject) selected.get("ext_ad");
            Object extAdData = extData.dataList.get(0);
            ((Map) extAdData).put(StringDecoder.decode("d47d15a9ea55"), "S");
            this.extAd = new AdData(context, extData);
            this.extAd.isNested = true;
        }
    }

    /**
     * Any code not listed, including an unknown server status, maps to FAIL_SYSTEM. errorCode must
     * not be null here, since a switch on a null String throws NullPointerException.
     */
    public final AdError getAdError() {
        switch (errorCode) {
            case "S":
                return AdError.NO_ERROR;
            case "C1":
                return AdError.FAIL_NO_IMAGE;
            case "E1":
                return AdError.FAIL_INCORRECT_PLACEMENT;
            case "E2":
                return AdError.FAIL_NO_AD;
            case "E3":
                return AdError.FAIL_SCREEN_ORIENTATION;
            case "E4":
                return AdError.FAIL_TEST_DEVICE_NOT_REGISTERED;
            default:
                return AdError.FAIL_SYSTEM;
        }
    }
}
