/*
 * Builds Cast MediaInfo for live items and VOD items and load requests to send them, and holds
 * shared cast state in one instance reached through Companion.getInstance(). Both builders pick a
 * KMediaInfoType and take metadata and stream type from it. They then fill in titles and a doubled
 * image, build custom JSON data and ad lists, and hand off to buildAudioMediaInfo or
 * buildVideoMediaInfo. The caller wraps the result with buildMediaLoadRequestData. stop() relies
 * on a session set earlier through setCastSession; the callback and playback location are only
 * stored and returned here.
 */
package kr.co.branetor.kplayer.cast;

import android.net.Uri;
import android.webkit.URLUtil;

import com.google.android.gms.cast.MediaInfo;
import com.jwplayer.pub.api.JWPlayer;

import com.google.android.gms.cast.AdBreakClipInfo;
import com.google.android.gms.cast.AdBreakInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;

import com.google.android.gms.cast.framework.CastSession;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.domain.model.mapper.RemoteMediaItem;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleCastManager {
    /**
     * Created once in the static initializer, so every getInstance call returns this same object
     * and all callers share its session and ad state.
     */
    private static final GoogleCastManager instance;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final GoogleCastManager getInstance() {
            return GoogleCastManager.instance;
        }
    }

    static {
        instance = new GoogleCastManager();
    }

    /**
     * Null until setCastSession is called; while it is null, stop() does nothing.
     */
    private CastSession mCastSession;
    private PlaybackLocation mPlaybackLocation;
    private RemoteMediaClient.Callback mRemoteMediaClientCallback;
    /**
     * When non-null, getAdBreaks and getAdBreakClips each carry this clip into every MediaInfo
     * built; when null, both ad lists are empty.
     */
    private AdBreakClipInfo mAdBreakClipInfo;

    /**
     * Builds MediaInfo for a live item. position is clamped to at least 0 and becomes the
     * duration. For non-audio types, url replaces the channel URL unless url is blank.
     */
    public final MediaInfo buildMediaInfo(JWPlayer player,
                                          OnairItem item,
                                          double position,
                                          String url) {
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(url, "streamUrl");

        boolean isVideo;
        boolean boraEnabled;
        String mediaType = item.getMedia_type();

        // Only "radio" counts as audio. "bora", any other value and a null media type all count as
        // video.
        if (Intrinsics.areEqual(mediaType, "bora")) {
            isVideo = true;
            boraEnabled = true;
        } else if (!Intrinsics.areEqual(mediaType, "radio")) {
            isVideo = true;
            boraEnabled = false;
        } else {
            isVideo = false;
            boraEnabled = false;
        }

        // With isNetworkUrl true and isAVR false, this yields VIDEO when isVideo is true and AUDIO
        // otherwise. boraEnabled is not read on that path, so "bora" items get VIDEO like other
        // video types.
        KMediaInfoType mediaInfoType = KMediaInfoType.Companion.getMediaInfoType(true, isVideo, false, boraEnabled);

        // VIDEO gets TV-show metadata and AUDIO gets music-track metadata. The stream type is live
        // for every item built here.
        MediaMetadata metadata = KMediaInfoType.Companion.getMediaInfoMediaMetadata(mediaInfoType);
        int streamType = KMediaInfoType.Companion.getMediaInfoStreamType(true);
        // Stays empty when no channel matches. For video, the url argument can still replace it.
        String videoUrl = "";
        String contentType = mediaInfoType.getContentType();

        String title = item.getTitle();
        String subtitle = item.getSubtitle();
        String imageUrl = item.getThumbnail_url();
        List<AdBreakInfo> adBreaks = getAdBreaks();
        List<AdBreakClipInfo> adBreakClips = getAdBreakClips();

        // Worked example: position -3.0 becomes 0.0, giving a stream duration of 0 ms; 1800.5
        // gives 1800500 ms.
        double duration = Math.max(position, 0.0);

        JSONObject customData = buildMediaInfoCustomData(title,subtitle, imageUrl);

        // For media type 3 the item title goes to ALBUM_TITLE and the subtitle becomes TITLE. For media type 2
        // the subtitle is also written as SERIES_TITLE.
        if (metadata.getMediaType() == MediaMetadata.MEDIA_TYPE_TV_SHOW) {
            metadata.putString(MediaMetadata.KEY_TITLE, title);
            metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
            metadata.putString(MediaMetadata.KEY_SERIES_TITLE, subtitle);
        } else if (metadata.getMediaType() == MediaMetadata.MEDIA_TYPE_MUSIC_TRACK) {
            metadata.putString(MediaMetadata.KEY_ALBUM_TITLE, title);
            metadata.putString(MediaMetadata.KEY_TITLE, subtitle);
        } else {
            metadata.putString(MediaMetadata.KEY_TITLE, title);
            metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
        }

        // Only http or https URLs are attached. The same URL is added twice so that
        // ImagePickerImpl finds an image at index 1 for non-zero hints. An empty or other URL adds
        // none, and the picker then returns null.
        if (URLUtil.isNetworkUrl(imageUrl)) {
            WebImage webImage = new WebImage(Uri.parse(imageUrl), 0, 0);
            metadata.addImage(webImage);
            metadata.addImage(new WebImage(Uri.parse(imageUrl), 0, 0));
        }

        // The first channel whose media type matches the item's, compared in upper case with
        // Locale.ROOT, supplies the URL, and later matches are ignored. For example, item "radio"
        // and channel "Radio" both become "RADIO" and match. A null item media type stops the loop
        // at once.
        for (OnairItem.ChannelItem channelItem : item.getChannel_item()) {
            if (mediaType == null) {
                break;
            }
            String requestType = mediaType.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(requestType, "this as java.lang.String).toUpperCase(Locale.ROOT)");

            String type = null;
            // A channel with a null media type leaves type null, which never equals the non-null
            // requestType, so that channel is skipped.
            if (channelItem.getMediaType() != null) {
                String mediaTypeStr = channelItem.getMediaType();
                type = mediaTypeStr.toUpperCase(Locale.ROOT);
            }

            if (Intrinsics.areEqual(requestType, type)) {
                videoUrl = String.valueOf(channelItem.getServiceUrl());
                break;
            }
        }

        // Audio uses only the matched channel URL and ignores the url argument.
        if (mediaInfoType == KMediaInfoType.AUDIO) {
            return buildAudioMediaInfo(videoUrl, adBreaks, adBreakClips, streamType, contentType, metadata, duration, customData);
        } else {
            // A blank url, such as "" or "  ", keeps the channel URL; any other value overrides
            // it.
            if(!kotlin.text.StringsKt.isBlank(url)) {
                videoUrl = url;
            }
            return buildVideoMediaInfo(videoUrl, adBreaks, adBreakClips, streamType, contentType, metadata, duration, customData);
        }
    }

    /**
     * start is sent as the current time, the position where playback begins. Playback rate is
     * fixed at normal speed, and autoPlay decides whether the receiver starts playing once loaded.
     */
    public final MediaLoadRequestData buildMediaLoadRequestData(MediaInfo mediaInfo, long start, boolean autoPlay) {
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        return new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(Boolean.valueOf(autoPlay)).setCurrentTime(start).setPlaybackRate(1.0).build();
    }

    public final MediaInfo buildVodMediaInfo(JWPlayer player, RemoteMediaItem item) {
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(item, "item");

        // isNetworkUrl false with isVOD true resolves to VIDEO, so the metadata is a TV show, the
        // stream type is buffered, and the content type is "video/mp4".
        KMediaInfoType mediaInfoType = KMediaInfoType.Companion.getMediaInfoType(false, true, false, false);

        MediaMetadata metadata = KMediaInfoType.Companion.getMediaInfoMediaMetadata(mediaInfoType);
        int streamType = KMediaInfoType.Companion.getMediaInfoStreamType(false);
        String contentType = mediaInfoType.getContentType();

        String title = item.getTitle();
        // A null title, subtitle or image URL is replaced with "" so the metadata and the custom
        // JSON still carry the key. An empty image URL fails the network-URL check, so no image is
        // added.
        if (title == null) {
            title = "";
        }
        String subtitle = item.getSubtitle();
        if (subtitle == null) {
            subtitle = "";
        }
        String imageUrl = "";
        String image = item.getImage_url();
        if(image != null) {
            imageUrl = image;
        }
        List<AdBreakInfo> adBreaks = getAdBreaks();
        List<AdBreakClipInfo> adBreakClips = getAdBreakClips();

        // The player's duration is treated as seconds and clamped at zero; for example, 95.25
        // becomes 95250 ms in the builder.
        double duration = Math.max(player.getDuration(), 0.0);

        JSONObject customData = buildMediaInfoCustomData(title, subtitle, imageUrl);

        if (metadata.getMediaType() == MediaMetadata.MEDIA_TYPE_TV_SHOW) {
            metadata.putString(MediaMetadata.KEY_TITLE, title);
            metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
            metadata.putString(MediaMetadata.KEY_SERIES_TITLE, subtitle);
        } else if (metadata.getMediaType() == MediaMetadata.MEDIA_TYPE_MUSIC_TRACK) {
            metadata.putString(MediaMetadata.KEY_ALBUM_TITLE, title);
            metadata.putString(MediaMetadata.KEY_TITLE, subtitle);
        } else {
            metadata.putString(MediaMetadata.KEY_TITLE, title);
            metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
        }

        if (URLUtil.isNetworkUrl(imageUrl)) {
            WebImage webImage = new WebImage(Uri.parse(imageUrl), 0, 0);
            metadata.addImage(webImage);
            metadata.addImage(new WebImage(Uri.parse(imageUrl), 0, 0));
        }
        if (mediaInfoType == KMediaInfoType.AUDIO) {
            String contentUrl = item.getContent_url();
            // A null content URL makes checkNotNull throw, so a VOD item cannot be built without
            // one.
            Intrinsics.checkNotNull(contentUrl);
            return buildAudioMediaInfo(contentUrl, adBreaks, adBreakClips, streamType, contentType, metadata, duration, customData);
        } else {
            String contentUrl = item.getContent_url();
            Intrinsics.checkNotNull(contentUrl);
            return buildVideoMediaInfo(contentUrl, adBreaks, adBreakClips, streamType, contentType, metadata, duration, customData);
        }
    }

    public final void stop() {
        CastSession castSession = getCastSession();
        RemoteMediaClient remoteMediaClient;
        // The client is fetched in the condition itself. stop() is sent only when both a session
        // and its remote media client exist; otherwise the call is silently ignored.
        if (castSession != null && (remoteMediaClient = castSession.getRemoteMediaClient()) != null) {
            remoteMediaClient.stop();
        }
    }

    /**
     * Puts fixed literal values under the type, value, npurl, option and theme_id keys, the same
     * for every item, plus the given title, subtitle and image URL. A null argument leaves its key
     * out, because JSONObject.put with a null value removes the name. On JSONException the trace
     * is printed and the object is returned with whatever keys were already put.
     */
    private JSONObject buildMediaInfoCustomData(String title, String subtitle, String imageUrl) {
        String type = "channelType";
        String value = "channelCode";
        String npUrl = "npUrl";
        String options = "option";
        String theme = "theme_id";

        JSONObject customData = new JSONObject();
        try {
            customData.put("type", type);
            customData.put("value", value);
            customData.put("npurl", npUrl);
            customData.put("option", options);
            customData.put("theme_id", theme);
            customData.put("title", title);
            customData.put("subTitle", subtitle);
            customData.put("imageUrl", imageUrl);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return customData;
    }

    /**
     * Differs from buildVideoMediaInfo only by setting the HLS segment format to "aac".
     */
    private MediaInfo buildAudioMediaInfo(
            String url,
            List<? extends AdBreakInfo> adBreaks,
            List<? extends AdBreakClipInfo> adBreakClips,
            int streamType,
            String mimeType,
            MediaMetadata mediaMetadata,
            double duration,
            JSONObject customData) {
        String customDataString = null;

        // Accepts -1 to 2, the Cast range from STREAM_TYPE_INVALID to STREAM_TYPE_LIVE; both
        // builders here pass buffered (1) or live (2).
        if (streamType < -1 || streamType > 2) {
            throw new IllegalArgumentException("invalid stream type");
        }

        // Seconds become milliseconds and the cast truncates toward zero, so 12.9 becomes 12900.
        // Negative values other than UNKNOWN_DURATION throw.
        long durationInMillis = (long) (duration * 1000);
        if ((durationInMillis < 0) && (durationInMillis != MediaInfo.UNKNOWN_DURATION)) {
            throw new IllegalArgumentException("Invalid stream duration");
        }

        if (customData != null) {
            customDataString = customData.toString();
        }

        // The ad lists are copied into new ArrayLists, so the MediaInfo does not share the lists
        // built by getAdBreaks and getAdBreakClips.
        return new MediaInfo.Builder(url)
                .setStreamType(streamType)
                .setContentType(mimeType)
                .setMetadata(mediaMetadata)
                .setStreamDuration(durationInMillis)
                .setCustomData(customData)
                .setAdBreaks(new ArrayList<AdBreakInfo>(adBreaks))
                .setAdBreakClips(new ArrayList<AdBreakClipInfo>(adBreakClips))
                .setHlsSegmentFormat("aac")
                .build();
    }

    private MediaInfo buildVideoMediaInfo(
            String url,
            List<? extends AdBreakInfo> adBreaks,
            List<? extends AdBreakClipInfo> adBreakClips,
            int streamType,
            String mimeType,
            MediaMetadata mediaMetadata,
            double duration,
            JSONObject customData) {
        String customDataString = null;

        if (streamType < -1 || streamType > 2) {
            throw new IllegalArgumentException("invalid stream type");
        }

        // Same conversion as the audio builder; a clamped duration of 0.0 gives 0 ms, which passes
        // the check.
        long durationInMillis = (long) (duration * 1000);
        if ((durationInMillis < 0) && (durationInMillis != MediaInfo.UNKNOWN_DURATION)) {
            throw new IllegalArgumentException("Invalid stream duration");
        }

        if (customData != null) {
            customDataString = customData.toString();
        }

        return new MediaInfo.Builder(url)
                .setStreamType(streamType)
                .setContentType(mimeType)
                .setMetadata(mediaMetadata)
                .setStreamDuration(durationInMillis)
                .setCustomData(customData)
                .setAdBreaks(new ArrayList<AdBreakInfo>(adBreaks))
                .setAdBreakClips(new ArrayList<AdBreakClipInfo>(adBreakClips))
                .build();
    }

    /**
     * Builds at most one break, placed at position 0 ms so it plays before the content. It has a
     * fixed id and refers to the stored clip by that clip's id.
     */
    private List<AdBreakInfo> getAdBreaks() {
        List<AdBreakInfo> adBreaks = new ArrayList<>();

        if (mAdBreakClipInfo != null) {
            AdBreakInfo adBreakInfo = new AdBreakInfo.Builder(0).setId("kbs_myk_android").setBreakClipIds(new String[]{mAdBreakClipInfo.getId()}).build();
            adBreaks.add(adBreakInfo);
        }

        return adBreaks;
    }

    /**
     * Holds the stored clip or nothing, matching the single break that getAdBreaks refers to.
     */
    private List<AdBreakClipInfo> getAdBreakClips() {
        List<AdBreakClipInfo> adBreaksClips = new ArrayList<>();

        if (mAdBreakClipInfo != null) {
            adBreaksClips.add(mAdBreakClipInfo);
        }
        return adBreaksClips;
    }

    public final CastSession getCastSession() {
        return mCastSession;
    }

    /**
     * stop() reads this session, so it must be set before stop() can reach the receiver.
     */
    public final void setCastSession(CastSession castSession) {
        mCastSession = castSession;
    }

    public final RemoteMediaClient.Callback getRemoteMediaClientCallback() {
        return mRemoteMediaClientCallback;
    }

    /**
     * Only stored here; no method in this class reads it.
     */
    public final void setRemoteMediaClientCallback(RemoteMediaClient.Callback callback) {
        mRemoteMediaClientCallback = callback;
    }

    public final PlaybackLocation getPlaybackLocation() {
        return mPlaybackLocation;
    }

    /**
     * Only stored and returned; the builders do not consult it.
     */
    public final void setPlaybackLocation(PlaybackLocation location) {
        mPlaybackLocation = location;
    }
}
