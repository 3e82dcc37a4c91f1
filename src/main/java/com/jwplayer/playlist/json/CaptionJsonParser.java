/*
 * Converts caption track JSON to CaptionTrack objects and back. parseCaptions sends each array
 * entry through parseCaption, and captionsToJson sends each track through captionToJson. The
 * "kind" text is upper-cased and compared with the string tj1.B returns for each value from
 * IntArrayUtil.values(3). A match is then mapped to 1, 2 or 3. captionToJson writes the kind back
 * in lower case, so its output can be parsed again.
 */
package com.jwplayer.playlist.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.handlers.TrackOptionBuilder;

import captions.CaptionTrack;

import com.google.android.gms.internal.ads.tj1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.IntArrayUtil;

public class CaptionJsonParser {

    @Nullable
    public static ArrayList parseCaptions(JSONArray captionsJsonArray) {
        // A null array gives null rather than an empty list, so callers can tell a missing
        // "tracks" key from an empty one.
        if (captionsJsonArray != null) {
            ArrayList trackOptions = new ArrayList();
            for (int captionIndex = 0; captionIndex < captionsJsonArray.length(); ++captionIndex) {
                try {
                    JSONObject captionJson = captionsJsonArray.getJSONObject(captionIndex);
                    CaptionTrack captionOpts = parseCaption(captionJson);
                    trackOptions.add(captionOpts);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return trackOptions;
        }
        return null;
    }

    @Nullable
    public static JSONArray captionsToJson(@Nullable List trackOptions) {
        if (trackOptions == null) {
            return null;
        }
        JSONArray tracks = new JSONArray();
        Iterator i = trackOptions.iterator();

        while(i.hasNext()) {
            CaptionTrack trackOpts = (CaptionTrack)i.next();
            JSONObject convertedTrack = captionToJson(trackOpts);
            tracks.put(convertedTrack);
        }
        return tracks;
    }

    @NonNull
    public static CaptionTrack parseCaption(@NonNull JSONObject captionJson) throws JSONException {
        // "id" wins over "file": file is read only when "id" is absent, and both stay null when
        // neither key exists.
        String file = captionJson.optString("id", null);
        String label = null;
        // The kind stays 0 when "kind" is missing or matches no known name.
        int kind = 0;
        if (file == null) {
            file = captionJson.optString("file", null);
        }

        if (captionJson.has("kind")) {
            // Locale.US keeps upper-casing independent of the device locale, so "captions" always
            // becomes "CAPTIONS".
            String captionKindStr = captionJson.getString("kind").toUpperCase(Locale.US);
            int[] kinds = IntArrayUtil.values(3);
            int kindCount = kinds.length;

            for(int kindIndex = 0; kindIndex < kindCount; ++kindIndex) {
                int kindEnum = kinds[kindIndex];
                if (tj1.B(kindEnum).equals(captionKindStr)) {
                    // Resolve the matched name to its caption type
                    switch (captionKindStr) {
                        case "CAPTIONS":
                            kind = 1;
                            break;
                        case "CHAPTERS":
                            kind = 2;
                            break;
                        case "THUMBNAILS":
                            kind = 3;
                            break;
                        default:
                            throw new IllegalArgumentException("No enum constant com.jwplayer.pub.api.media.captions.CaptionType."
                                    .concat(captionKindStr));
                    }
                    // Stops at the first matching value.
                    break;
                }
            }
        }

        label = captionJson.optString("label", null);
        boolean isDefault = captionJson.optBoolean("default", false);
        TrackOptionBuilder builder = new TrackOptionBuilder(2);
        builder.file = file;
        builder.kind = kind;
        builder.label = label;
        builder.isDefault = isDefault;
        CaptionTrack opts = new CaptionTrack(builder);
        return opts;
    }

    @NonNull
    public static JSONObject captionToJson(CaptionTrack captionTrack) {
        JSONObject captionJSON = new JSONObject();
        try {
            captionJSON.putOpt("file", captionTrack.file);
            // The kind is written in lower case; parseCaption upper-cases it again on read.
            captionJSON.putOpt("kind", tj1.B(captionTrack.getKind()).toLowerCase(Locale.US));
            captionJSON.putOpt("label", captionTrack.label);
            // A null isDefault is written as false.
            boolean isDefault = captionTrack.isDefault != null ? captionTrack.isDefault : false;
            captionJSON.putOpt("default", isDefault);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return captionJSON;
    }
}
