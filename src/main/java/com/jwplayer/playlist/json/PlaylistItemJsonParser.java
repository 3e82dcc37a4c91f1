/*
 * Builds playlist items (AdMeta) from playlist JSON and writes them back out. parseItems runs
 * parseItem on each array entry. parseItem reads scalar fields with defaults, then nested tracks,
 * sources, DRM, external metadata, ad schedule, DAI settings and HTTP headers, delegating to the
 * static methods of CaptionJsonParser and AdConfigCodec. All values are gathered into an
 * AdMetaBuilder. itemToJson reverses this, using the same key names so its output can be parsed
 * again.
 */
package com.jwplayer.playlist.json;

import kbs.ad.config.AdConfigCodec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cache.AnalyticsLogger;

import ima.ImaDaiSettings;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import player.config.PayloadParcel;

import playlist.AdMeta;
import playlist.AdMetaBuilder;
import playlist.ExternalMetadata;
import playlist.MediaSource;

public class PlaylistItemJsonParser {

    /**
     * Keeps none of its arguments; all nested parsing uses static methods.
     */
    public PlaylistItemJsonParser(AdConfigCodec adConfigCodec, AdConfigCodec adMediaSourceCodec, CaptionJsonParser captionJsonParser, AnalyticsLogger externalMetaJsonParser, AdConfigCodec adSourceCodec) {
    }

    @Nullable
    public final ArrayList parseItems(@Nullable JSONArray itemsJsonArray) {
        // Null input gives null. Entries that throw JSONException are logged and left out, so the
        // list can be shorter than the array.
        if (itemsJsonArray == null) {
            return null;
        } else {
            ArrayList items = new ArrayList();
            for (int i = 0; i < itemsJsonArray.length(); ++i) {
                try {
                    JSONObject itemJson = itemsJsonArray.getJSONObject(i);
                    AdMeta item = this.parseItem(itemJson);
                    items.add(item);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return items;
        }
    }

    @NonNull
    public final AdMeta parseItem(@NonNull JSONObject itemJson) throws JSONException {
        PayloadParcel drm = null;

        // Missing string keys stay null. starttime and duration default to 0.
        String title = itemJson.optString("title", null);
        String description = itemJson.optString("description", null);
        String image = itemJson.optString("image", null);
        String file = itemJson.optString("file", null);
        String mediaId = itemJson.optString("mediaid", null);
        String feedId = itemJson.optString("feedid", null);
        String recommendations = itemJson.optString("recommendations", null);
        double startTime = itemJson.optDouble("starttime", 0.0D);
        int duration = itemJson.optInt("duration", 0);
        ArrayList captions = null;
        // getJSONArray throws if "tracks" is not an array, which aborts the whole item.
        if (itemJson.has("tracks")) {
            JSONArray captionsJson = itemJson.getJSONArray("tracks");
            captions = CaptionJsonParser.parseCaptions(captionsJson);
        }

        ArrayList sources = null;
        if (itemJson.has("sources")) {
            JSONArray sourcesJson = itemJson.getJSONArray("sources");
            boolean hasDrmSource = false;

            // First pass over the sources: it looks for any source with drm.widevine. The last
            // such source sets both drm and file.
            for(int sourceIndex = 0; sourceIndex < sourcesJson.length(); ++sourceIndex) {
                JSONObject sourceJson = sourcesJson.getJSONObject(sourceIndex);
                if (sourceJson.has("drm")) {
                    JSONObject drmJson = sourceJson.getJSONObject("drm");
                    if (drmJson.has("widevine")) {
                        // A Widevine source without a mediaid throws, so the item is dropped by
                        // parseItems.
                        if (mediaId == null || mediaId.isEmpty()) {
                            throw new JSONException("Media ID must not be null or empty when loading DRM content from JWPlayer Delivery API");
                        }

                        JSONObject widevineJson = drmJson.getJSONObject("widevine");
                        String drmUrl = widevineJson.optString("url");
                        String drmKeyId = widevineJson.optString("keySetId");
                        // optString returns "" for a missing keySetId, and this is stored as a
                        // null key set rather than an empty array.
                        byte[] keySetId = null;
                        if (!drmKeyId.isEmpty()) {
                            keySetId = drmKeyId.getBytes(StandardCharsets.UTF_8);
                        }

                        drm = new PayloadParcel();
                        drm.url = drmUrl;
                        drm.keySetId = keySetId;
                        file = sourceJson.getString("file");
                        hasDrmSource = true;
                    }
                }
            }

            // Any Widevine source suppresses the sources list. For example, [{file:a}, {file:b,
            // drm:{widevine:{…}}}] gives file=b, drm set and sources null. Without DRM, every
            // source is parsed by AdConfigCodec.parseMediaSource.
            if (!hasDrmSource) {
                sources = new ArrayList();

                for(int sourceIndex = 0; sourceIndex < sourcesJson.length(); ++sourceIndex) {
                    JSONObject sourceJson = sourcesJson.getJSONObject(sourceIndex);
                    sources.add(AdConfigCodec.parseMediaSource(sourceJson));
                }
            }
        }

        ArrayList events = null;
        if (itemJson.has("externalMetadata")) {
            JSONArray externalMetaJson = itemJson.getJSONArray("externalMetadata");
            if (externalMetaJson != null) {
                events = new ArrayList();

                for(int eventIndex = 0; eventIndex < externalMetaJson.length(); ++eventIndex) {
                    JSONObject eventJson = externalMetaJson.getJSONObject(eventIndex);
                    ExternalMetadata event = null;
                    if (eventJson != null) {
                        // id and startTime are required and throw when missing; endTime is
                        // optional and becomes NaN when absent.
                        int id = eventJson.getInt("id");
                        double eventStartTime = eventJson.getDouble("startTime");
                        double eventEndTime = eventJson.optDouble("endTime");
                        event = new ExternalMetadata(id, eventStartTime, eventEndTime);
                    }
                    events.add(event);
                }
            }
        }

        ArrayList adBreaks = null;
        // adBreaks becomes an empty list, not null, when the key exists but holds neither an array
        // nor an object.
        if (itemJson.has("adschedule") || itemJson.has("schedule")) {
            adBreaks = new ArrayList();
            // "adschedule" is preferred over "schedule" for each shape. So an "adschedule" array
            // together with a "schedule" object puts the breaks from both into the list.
            JSONArray adsJsonArray = itemJson.optJSONArray("adschedule");
            if (adsJsonArray == null) {
                adsJsonArray = itemJson.optJSONArray("schedule");
            }

            JSONObject adsJson = itemJson.optJSONObject("adschedule");
            if (adsJson == null) {
                adsJson = itemJson.optJSONObject("schedule");
            }

            if (adsJsonArray != null) {
                for(int adIndex = 0; adIndex < adsJsonArray.length(); ++adIndex) {
                    JSONObject adJson = adsJsonArray.getJSONObject(adIndex);
                    adBreaks.add(AdConfigCodec.parseAd(adJson));
                }
            }

            if (adsJson != null) {
                // In the object form, every value, whatever its key, is parsed as one ad break.
                Iterator adJsonKeys = adsJson.keys();

                while(adJsonKeys.hasNext()) {
                    String adKey = (String)adJsonKeys.next();
                    JSONObject adJson = adsJson.getJSONObject(adKey);
                    adBreaks.add(AdConfigCodec.parseAd(adJson));
                }
            }
        }

        ImaDaiSettings imaDaiSettings = null;
        if (itemJson.has("imaDaiSettings")) {
            JSONObject imaDaiSettingsJson = itemJson.getJSONObject("imaDaiSettings");
            imaDaiSettings = AdConfigCodec.parseImaDaiSettings(imaDaiSettingsJson);
        }

        HashMap httpHeaders = null;
        // Copies each header name and its string value into the map. getJSONObject throws if
        // "httpheaders" is not an object.
        if (itemJson.has("httpheaders")) {
            httpHeaders = new HashMap();
            JSONObject httpHeadersJson = itemJson.getJSONObject("httpheaders");
            Iterator headerKeys = httpHeadersJson.keys();

            while(headerKeys.hasNext()) {
                String key = (String)headerKeys.next();
                String value = httpHeadersJson.getString(key);
                httpHeaders.put(key, value);
            }
        }

        // The fields set here are what itemToJson later reads from AdMeta.
        AdMetaBuilder opts = new AdMetaBuilder();
        opts.title = title;
        opts.description = description;
        opts.file = file;
        opts.image = image;
        opts.mediaId = mediaId;
        opts.feedId = feedId;
        opts.sources = sources;
        opts.tracks = captions;
        opts.adSchedule = adBreaks;
        opts.httpHeaders = httpHeaders;
        opts.recommendations = recommendations;
        opts.imaDaiSettings = imaDaiSettings;
        opts.startTime = startTime;
        opts.externalMetadata = events;
        opts.duration = duration;
        opts.drm = drm;
        AdMeta playlistItem = new AdMeta(opts);
        return playlistItem;
    }

    @Nullable
    public final JSONArray itemsToJson(@Nullable List itemOpts) {
        if (itemOpts == null) {
            return null;
        }
        JSONArray items = new JSONArray();
        Iterator i = itemOpts.iterator();

        while(i.hasNext()) {
            AdMeta itemOpt = (AdMeta)i.next();
            JSONObject itemJson = this.itemToJson(itemOpt);
            items.put(itemJson);
        }

        return items;
    }

    @NonNull
    public final JSONObject itemToJson(@Nullable AdMeta itemOpts) {
        JSONObject itemJsonObj = new JSONObject();
        if (itemOpts != null) {
            try {
                List opts = itemOpts.externalMetadata;
                Map httpHeaders = itemOpts.httpHeaders;
                String file = itemOpts.file;
                PayloadParcel drmOpts = itemOpts.drm;
                itemJsonObj.putOpt("title", itemOpts.title);
                itemJsonObj.putOpt("description", itemOpts.description);
                itemJsonObj.putOpt("file", file);
                itemJsonObj.putOpt("image", itemOpts.image);
                itemJsonObj.putOpt("mediaid", itemOpts.mediaId);
                itemJsonObj.putOpt("feedid", itemOpts.feedId);
                itemJsonObj.putOpt("starttime", itemOpts.startTime);
                itemJsonObj.putOpt("duration", itemOpts.duration);
                itemJsonObj.putOpt("recommendations", itemOpts.recommendations);
                // Rebuilds the single DRM source that parseItem collapsed: a one-element "sources"
                // array whose drm.widevine holds the url and the UTF-8 keySetId, plus the item's
                // file. Parsing this output again restores file and drm.
                if (drmOpts != null) {
                    JSONArray sources = new JSONArray();
                    JSONObject source = new JSONObject();
                    JSONObject sourceDrm = new JSONObject();
                    JSONObject sourceDrmWidevine = new JSONObject();

                    sourceDrmWidevine.put("url", drmOpts.url);
                    byte[] keySetId = drmOpts.keySetId;
                    // A null or empty key set is omitted, which parseItem reads back as null.
                    if (keySetId != null && keySetId.length != 0) {
                        sourceDrmWidevine.put("keySetId", new String(keySetId, StandardCharsets.UTF_8));
                    }

                    sourceDrm.put("widevine", sourceDrmWidevine);
                    source.put("drm", sourceDrm);
                    source.put("file", file);
                    sources.put(source);
                    itemJsonObj.putOpt("sources", sources);
                }

                JSONArray sources;
                // When the item also has a sources list, this "sources" key replaces any written
                // in the DRM block above.
                if (itemOpts.sources != null) {
                    sources = new JSONArray();
                    Iterator sourceOpts = itemOpts.sources.iterator();

                    while(sourceOpts.hasNext()) {
                        MediaSource source = (MediaSource)sourceOpts.next();
                        JSONObject sourceJson = AdConfigCodec.sourceToJson(source);
                        sources.put(sourceJson);
                    }

                    itemJsonObj.putOpt("sources", sources);
                }

                if (itemOpts.tracks != null) {
                    itemJsonObj.putOpt("tracks", CaptionJsonParser.captionsToJson(itemOpts.tracks));
                }

                if (itemOpts.adSchedule != null) {
                    itemJsonObj.putOpt("adschedule", AdConfigCodec.toJsonArray(itemOpts.adSchedule));
                }

                if (httpHeaders != null) {
                    itemJsonObj.put("httpheaders", new JSONObject(httpHeaders));
                }

                itemJsonObj.put("useswidevine", false);
                if (itemOpts.imaDaiSettings != null) {
                    JSONObject imaDaiSettings = AdConfigCodec.daiSettingsToJson(itemOpts.imaDaiSettings);
                    itemJsonObj.putOpt("imaDaiSettings", imaDaiSettings);
                }

                // An empty list writes no key, so parsing again gives null instead of an empty
                // list. The array variable from the sources step is reused here.
                if (opts != null && opts.size() > 0) {
                    sources = new JSONArray();
                    Iterator externalOpts = opts.iterator();

                    while(externalOpts.hasNext()) {
                        ExternalMetadata externalOpt = (ExternalMetadata)externalOpts.next();
                        JSONObject externalJson = AnalyticsLogger.externalMetadataToJson(externalOpt);
                        sources.put(externalJson);
                    }

                    itemJsonObj.putOpt("externalMetadata", sources);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return itemJsonObj;
    }
}
