/*
 * Builds Google Cast media descriptions and load requests, and ends the current cast session.
 * buildCustomData makes the JSON that buildMediaInfo or buildMediaInfoAac turns into text inside a
 * MediaInfo, and createLoadRequest wraps that MediaInfo for loading. The singleton's client field
 * holds the CastSession that stopSession acts on, so callers must set it first; while it is null,
 * stopSession does nothing.
 */
package app.playback;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;

import kr.co.branetor.kplayer.data.newModel.PlaybackLocation;

import org.json.JSONException;
import org.json.JSONObject;

import app.onair.MediaQueueCallbacks;

import app.vod.adapter.ImageResult;
import app.vod.adapter.MediaLoadRequestData;

import castframework.CastSession;

import castmedia.RemoteSession;
import castmedia.SessionRequest;

public final class CastMediaHelper {
    public static final CastMediaHelper instance = new CastMediaHelper();
    public MediaQueueCallbacks scope;
    public CastSession client;
    public PlaybackLocation location;

    /**
     * The keys title, subTitle and imageUrl take the three arguments, and the other five keys get
     * fixed strings. A JSONException is printed and the partly filled object is still returned.
     */
    public static JSONObject buildCustomData(String str, String str2, String str3) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", "channelType");
            jSONObject.put("value", "channelCode");
            jSONObject.put("npurl", "npUrl");
            jSONObject.put("option", "option");
            jSONObject.put("theme_id", "theme_id");
            jSONObject.put("title", str);
            jSONObject.put("subTitle", str2);
            jSONObject.put("imageUrl", str3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    public static MediaInfo buildMediaInfo(String contentId, ArrayList arrayList, ArrayList arrayList2, int streamType, String contentType, ImageResult metadata, double streamDuration, JSONObject customJson) {
        // Stream type must lie in -1..2 inclusive; for example 3 or -2 throws
        // IllegalArgumentException before anything is built.
        if (streamType < -1 || streamType > 2) {
            throw new IllegalArgumentException("invalid stream type");
        }
        // The cast to long truncates toward zero, so -0.5 becomes 0 and passes, -1.9 becomes -1,
        // the one allowed negative, and -2.0 throws.
        long j = (long) streamDuration;
        if (j < 0 && j != -1) {
            throw new IllegalArgumentException("Invalid stream duration");
        }
        // customJson must not be null; only its string form goes into MediaInfo, so later edits to
        // the JSONObject do not reach the result.
        String jSONObject = customJson.toString();
        return new MediaInfo(contentId, streamType, contentType, metadata, j, null, null, jSONObject, arrayList, arrayList2, null, null, -1L, null, null, null, null);
    }

    /**
     * Wraps mediaInfo with Boolean.TRUE, the given long j and 1.0; every other slot is null or 0.
     */
    public static MediaLoadRequestData createLoadRequest(MediaInfo mediaInfo, long j) {
        return new MediaLoadRequestData(mediaInfo, null, Boolean.TRUE, j, 1.0d, null, null, null, null, null, null, 0L);
    }

    /**
     * Same checks and arguments as buildMediaInfo; the only difference is the extra "aac" string
     * passed to MediaInfo.
     */
    public static MediaInfo buildMediaInfoAac(String contentId, ArrayList arrayList, ArrayList arrayList2, int streamType, String contentType, ImageResult metadata, double streamDuration, JSONObject customJson) {
        if (streamType < -1 || streamType > 2) {
            throw new IllegalArgumentException("invalid stream type");
        }
        long j = (long) streamDuration;
        if (j < 0 && j != -1) {
            throw new IllegalArgumentException("Invalid stream duration");
        }
        String jSONObject = customJson.toString();
        return new MediaInfo(contentId, streamType, contentType, metadata, j, null, null, jSONObject, arrayList, arrayList2, null, null, -1L, null, null, "aac", null);
    }

    /**
     * Returns quietly when client or its session is null, and checks the thread before touching
     * the session.
     */
    public final void stopSession() {
        CastSession session = client;
        if (session == null) {
            return;
        }
        RemoteSession remoteSession = session.getSession();
        if (remoteSession == null) {
            return;
        }
        // Throws when called off the main thread, so both branches below need main-thread callers.
        Preconditions.checkMainThread("Must be called from the main thread.");
        // A disconnected session is only cleared, while a connected one is sent a SessionRequest
        // built with 4 and false.
        if (!remoteSession.isConnected()) {
            RemoteSession.clearSession();
        } else {
            RemoteSession.sendRequest(new SessionRequest(remoteSession, 4, false));
        }
    }
}
