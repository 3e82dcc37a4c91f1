/*
 * Builds Google Cast media descriptions for live items (OnairItem) and on-demand items
 * (RemoteMediaItem). It also keeps the state a sender needs between calls: the current
 * CastSession, a RemoteMediaClient callback, a playback location and an optional ad clip.
 * buildMediaInfo and buildVodMediaInfo pick a media type through KMediaInfoType, fill
 * MediaMetadata and a JSON custom-data object, then hand off to buildAudioMediaInfo or
 * buildVideoMediaInfo, which validate the stream type and duration. A caller wraps the result with
 * buildMediaLoadRequestData. stop() acts only after setCastSession has stored a session, and
 * Companion.getInstance returns an object created when the class loads.
 */
package kr.co.branetor.kplayer.normal.cast;

import android.net.Uri;
import android.webkit.URLUtil;

import b7.r_2;

import com.google.android.gms.cast.AdBreakClipInfo;
import com.google.android.gms.cast.AdBreakInfo;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kr.co.branetor.domain.model.mapper.OnairItem;
import kr.co.branetor.domain.model.mapper.RemoteMediaItem;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleCastManager {
    public static final Companion Companion = new Companion(null);

    /**
     * Set from outside through setCastSession. stop() reads it through getCastSession and does
     * nothing while it is null.
     */
    private CastSession mCastSession;
    /**
     * Only stored and returned through its accessors; nothing in this class registers it with a
     * RemoteMediaClient.
     */
    private RemoteMediaClient.Callback mRemoteMediaClientCallback;
    private PlaybackLocation mPlaybackLocation;
    /**
     * Optional ad clip. When it is non-null, getAdBreaks and getAdBreakClips each put one entry
     * derived from it into every MediaInfo built here; when it is null, both lists are empty.
     */
    private AdBreakClipInfo mAdBreakClipInfo;
    private static final GoogleCastManager instance = new GoogleCastManager();

    /**
     * Returns a new list on each call. The list holds at most one AdBreakInfo, built from fixed
     * values with the stored clip's content URL as the only entry of its string array.
     */
    private List<AdBreakInfo> getAdBreaks() {
        List<AdBreakInfo> adBreakInfo = new ArrayList<>();
        if (this.mAdBreakClipInfo != null) {
            adBreakInfo.add(new AdBreakInfo(0L, "kbs_myk_android", 0L, false, new String[]{ this.mAdBreakClipInfo.getContentUrl() }, false, false));
        }
        return adBreakInfo;
    }

    /**
     * Returns a new list on each call, holding the stored clip itself or nothing, so it stays in
     * step with getAdBreaks.
     */
    private List<AdBreakClipInfo> getAdBreakClips() {
        List<AdBreakClipInfo> adBreakClipInfo = new ArrayList<>();
        if (this.mAdBreakClipInfo != null) {
            adBreakClipInfo.add(this.mAdBreakClipInfo);
        }
        return adBreakClipInfo;
    }

    /**
     * Builds a live MediaInfo, passing true as the first argument to the KMediaInfoType helpers.
     * The player is only null-checked. For audio, streamUrl is ignored in favour of a matching
     * channel item's service URL.
     */
    public final MediaInfo buildMediaInfo(com.jwplayer.pub.api.d player,
                                          OnairItem item,
                                          double duration,
                                          String streamUrl) {
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(streamUrl, "streamUrl");

        // Media item type
        boolean isBora = Intrinsics.areEqual(item.getMedia_type(), "bora");
        boolean isRadio = !isBora && Intrinsics.areEqual(item.getMedia_type(), "radio");
        boolean isAudio = isBora;
        boolean isVideo = !isRadio;

        // Media info type
        KMediaInfoType mKMediaInfoType = KMediaInfoType.Companion.getMediaInfoType(true, isVideo, false, isAudio);
        MediaMetadata mediaMetadata = KMediaInfoType.Companion.getMediaInfoMediaMetadata(mKMediaInfoType);
        int streamType = KMediaInfoType.Companion.getMediaInfoStreamType(true);
        String contentType = mKMediaInfoType.getContentType();

        String title = item.getTitle();
        String subtitle = item.getSubtitle();
        String imageUrl = item.getThumbnail_url();
        // Example: -5.0 becomes 0.0, while 125.7 stays as it is and is later truncated to 125 by
        // the long cast in the MediaInfo builders.
        double mStreamDuration = Math.max(duration, 0.0);
        JSONObject customData = buildMediaInfoCustomData(title, subtitle, imageUrl);

        MediaMetadata mMediaMetadata = mediaMetadata;
        // Where the strings go depends on the metadata type. A music track stores the title as
        // album title and the subtitle as track title. A TV show stores the subtitle as both
        // subtitle and series title. Anything else stores title and subtitle directly.
        switch (mMediaMetadata.getMediaType()) {
            case MediaMetadata.MEDIA_TYPE_MUSIC_TRACK:
                mMediaMetadata.putString(MediaMetadata.KEY_ALBUM_TITLE, title);
                mMediaMetadata.putString(MediaMetadata.KEY_TITLE, subtitle);
                break;
            case MediaMetadata.MEDIA_TYPE_TV_SHOW:
                mMediaMetadata.putString(MediaMetadata.KEY_TITLE, title);
                mMediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
                mMediaMetadata.putString(MediaMetadata.KEY_SERIES_TITLE, subtitle);
                break;
            default:
                mMediaMetadata.putString(MediaMetadata.KEY_TITLE, title);
                mMediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
                break;
        }

        // Images are added only for http or https URLs, as URLUtil.isNetworkUrl judges them. The
        // same URL goes in as two WebImage entries with width and height 0.
        if (URLUtil.isNetworkUrl(imageUrl)) {
            mMediaMetadata.addImage(new WebImage(0, 0, Uri.parse(imageUrl)));
            mMediaMetadata.addImage(new WebImage(0, 0, Uri.parse(imageUrl)));
        }

        // For audio, the content id is the service URL of the first channel item whose media type
        // matches the item's. With no match, it is an empty string.
        if (mKMediaInfoType == KMediaInfoType.AUDIO) {
            // First channel item whose media type matches the item's media type
            OnairItem.ChannelItem channelItem = null;
            for (OnairItem.ChannelItem candidate : item.getChannel_item()) {
                // Both sides are upper-cased with Locale.ROOT, so "Radio" matches "RADIO" whatever
                // the device locale's case rules are. A channel item with a null media type never
                // matches.
                String upperCase = item.getMedia_type().toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                String mediaType = candidate.getMediaType();
                String upperCase2;
                if (mediaType != null) {
                    upperCase2 = mediaType.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                } else {
                    upperCase2 = null;
                }
                if (Intrinsics.areEqual(upperCase, upperCase2)) {
                    channelItem = candidate;
                    break;
                }
            }
            return buildAudioMediaInfo(channelItem != null ? String.valueOf(channelItem.getServiceUrl()) : "", getAdBreaks(), getAdBreakClips(), streamType, contentType, mMediaMetadata, mStreamDuration, customData);
        }
        OnairItem.ChannelItem channelItem = null;
        for (OnairItem.ChannelItem candidate : item.getChannel_item()) {
            String upperCase = item.getMedia_type().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            String mediaType = candidate.getMediaType();
            String upperCase2;
            if (mediaType != null) {
                upperCase2 = mediaType.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            } else {
                upperCase2 = null;
            }
            if (Intrinsics.areEqual(upperCase, upperCase2)) {
                channelItem = candidate;
                break;
            }
        }
        // Video uses streamUrl unless StringsKt.isBlank finds it empty or whitespace only. It then
        // falls back to the first matching channel item's service URL, or to an empty string when
        // nothing matches.
        return buildVideoMediaInfo(StringsKt.isBlank(streamUrl) ? channelItem != null ? String.valueOf(channelItem.getServiceUrl()) : "" : streamUrl, getAdBreaks(), getAdBreakClips(), streamType, contentType, mMediaMetadata, mStreamDuration, customData);
    }

    /**
     * Wraps a MediaInfo for loading with the given autoplay flag and start position, a playback
     * rate of 1.0 and the remaining optional fields null or 0.
     */
    public final MediaLoadRequestData buildMediaLoadRequestData(MediaInfo mediaInfo,
                                                                long startPosition,
                                                                boolean autoplay) {
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        return new MediaLoadRequestData(mediaInfo, null, Boolean.valueOf(autoplay), startPosition, 1.0d, null, null, null, null, null, null, 0L);
    }

    /**
     * Builds an on-demand MediaInfo, passing false as the first KMediaInfoType argument. A null
     * title, subtitle or image URL becomes an empty string, the duration is read from the player
     * and clamped at 0, and both branches require the item's content URL.
     */
    public final MediaInfo buildVodMediaInfo(com.jwplayer.pub.api.d player,
                                             RemoteMediaItem item) {
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(item, "item");
        KMediaInfoType mKMediaInfoType = KMediaInfoType.Companion.getMediaInfoType(false, true, false, false);
        MediaMetadata mediaMetadata = KMediaInfoType.Companion.getMediaInfoMediaMetadata(mKMediaInfoType);
        int streamType = KMediaInfoType.Companion.getMediaInfoStreamType(false);
        String contentType = mKMediaInfoType.getContentType();

        String title = item.getTitle();
        if (title == null) {
            title = "";
        }
        String subtitle = item.getSubtitle();
        if (subtitle == null) {
            subtitle = "";
        }
        String imageUrl = item.getImage_url();
        if (imageUrl == null) {
            imageUrl = "";
        }

        // Requires the player to be a ta.b instance; any other implementation fails here with
        // ClassCastException.
        double mStreamDuration = Math.max(((ta.b) player).g.j, 0.0);
        JSONObject customData = buildMediaInfoCustomData(title, subtitle, imageUrl);
        MediaMetadata mediaMetadata2 = mediaMetadata;
        switch (mediaMetadata2.getMediaType()) {
            case MediaMetadata.MEDIA_TYPE_MUSIC_TRACK:
                mediaMetadata2.putString(MediaMetadata.KEY_ALBUM_TITLE, title);
                mediaMetadata2.putString(MediaMetadata.KEY_TITLE, subtitle);
                break;
            case MediaMetadata.MEDIA_TYPE_TV_SHOW:
                mediaMetadata2.putString(MediaMetadata.KEY_TITLE, title);
                mediaMetadata2.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
                mediaMetadata2.putString(MediaMetadata.KEY_SERIES_TITLE, subtitle);
                break;
            default:
                mediaMetadata2.putString(MediaMetadata.KEY_TITLE, title);
                mediaMetadata2.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
                break;
        }

        if (URLUtil.isNetworkUrl(imageUrl)) {
            mediaMetadata2.addImage(new WebImage(0, 0, Uri.parse(imageUrl)));
            mediaMetadata2.addImage(new WebImage(0, 0, Uri.parse(imageUrl)));
        }

        if (mKMediaInfoType == KMediaInfoType.AUDIO) {
            String content_url = item.getContent_url();
            // Intrinsics.checkNotNull throws NullPointerException when the content URL is null, so
            // no MediaInfo is built for such an item.
            Intrinsics.checkNotNull(content_url);
            return buildAudioMediaInfo(content_url, getAdBreaks(), getAdBreakClips(), streamType, contentType, mediaMetadata2, mStreamDuration, customData);
        }
        String content_url = item.getContent_url();
        Intrinsics.checkNotNull(content_url);
        return buildVideoMediaInfo(content_url, getAdBreaks(), getAdBreakClips(), streamType, contentType, mediaMetadata2, mStreamDuration, customData);
    }

    /**
     * Needs a session stored through setCastSession and a RemoteMediaClient on that session; if
     * either is missing, the call does nothing.
     */
    public final void stop() {
        CastSession castSession = getCastSession();
        if (castSession != null) {
            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            if (remoteMediaClient != null) {
                // Throws IllegalStateException when called off the main thread, though the check
                // is reached only once both the session and the client exist.
                Preconditions.checkMainThread("Must be called from the main thread.");
                // Which static RemoteMediaClient call runs depends on remoteMediaClient.t(); the u
                // call receives an r_2 that wraps this client.
                if (!remoteMediaClient.t()) {
                    RemoteMediaClient.p();
                } else {
                    RemoteMediaClient.u(new r_2(remoteMediaClient));
                }
            }
        }
    }

    /**
     * Stream type must lie in -1..2, and the truncated duration must be zero or more or exactly
     * -1; otherwise IllegalArgumentException is thrown. This method differs from
     * buildVideoMediaInfo only in the "aac" string it passes in a trailing argument.
     */
    private MediaInfo buildAudioMediaInfo(String contentId,
                                          List<? extends AdBreakInfo> adBreaks,
                                          List<? extends AdBreakClipInfo> adBreakClips,
                                          int streamType,
                                          String contentType,
                                          MediaMetadata metadata,
                                          double streamDuration,
                                          JSONObject customData) {
        if (streamType < -1 || streamType > 2) {
            throw new IllegalArgumentException("invalid stream type");
        }
        // The cast truncates toward zero, so -0.5 becomes 0 and passes, while -2.0 becomes -2 and
        // is rejected.
        long duration = (long) streamDuration;
        if (duration < 0L && duration != -1L) {
            throw new IllegalArgumentException("Invalid stream duration");
        }
        // Null custom data becomes a null string; the callers here always pass the non-null object
        // from buildMediaInfoCustomData.
        String customDataString = customData == null ? null : customData.toString();
        return new MediaInfo(
            contentId, streamType, contentType, metadata,
            duration, null,
            null, customDataString,
            adBreaks, adBreakClips,
            null, null, -1L,
            null, null, "aac", null);
    }

    /**
     * Same validation and construction as buildAudioMediaInfo, with null where that method passes
     * "aac".
     */
    private MediaInfo buildVideoMediaInfo(String contentId,
                                          List<? extends AdBreakInfo> adBreaks,
                                          List<? extends AdBreakClipInfo> adBreakClips,
                                          int streamType,
                                          String contentType,
                                          MediaMetadata metadata,
                                          double streamDuration,
                                          JSONObject customData) {
        if (streamType < -1 || streamType > 2) {
            throw new IllegalArgumentException("invalid stream type");
        }
        long duration = (long) streamDuration;
        if (duration < 0L && duration != -1L) {
            throw new IllegalArgumentException("Invalid stream duration");
        }
        String customDataString = customData == null ? null : customData.toString();
        return new MediaInfo(
            contentId, streamType, contentType, metadata,
            duration, null,
            null, customDataString,
            adBreaks, adBreakClips,
            null, null, -1L,
            null, null, null, null);
    }

    /**
     * Returns the JSON sent as the MediaInfo custom data: five keys with fixed literal values,
     * plus the given title, subtitle and image URL.
     */
    private JSONObject buildMediaInfoCustomData(String title,
                                                String subTitle,
                                                String imageUrl) {
        JSONObject customData = new JSONObject();
        try {
            customData.put("type", "channelType");
            customData.put("value", "channelCode");
            customData.put("npurl", "npUrl");
            customData.put("option", "option");
            customData.put("theme_id", "theme_id");
            customData.put("title", title);
            customData.put("subTitle", subTitle);
            customData.put("imageUrl", imageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return customData;
    }

    public final CastSession getCastSession() {
        return mCastSession;
    }

    public final PlaybackLocation getPlaybackLocation() {
        return mPlaybackLocation;
    }

    public final RemoteMediaClient.Callback getRemoteMediaClientCallback() {
        return this.mRemoteMediaClientCallback;
    }

    /**
     * These setters do no validation and send no notification; callers must keep the stored values
     * in step with the real cast state.
     */
    public final void setCastSession(CastSession castSession) { this.mCastSession = castSession; }

    public final void setPlaybackLocation(PlaybackLocation playbackLocation) { this.mPlaybackLocation = playbackLocation; }

    public final void setRemoteMediaClientCallback(RemoteMediaClient.Callback remoteMediaClientCallback) { this.mRemoteMediaClientCallback = remoteMediaClientCallback; }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Returns the same object on every call; it is created when GoogleCastManager is
         * initialised.
         */
        public final GoogleCastManager getInstance() {
            return GoogleCastManager.instance;
        }
    }
}
