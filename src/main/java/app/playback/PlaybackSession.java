/*
 * Holds process-wide playback state in static fields that screens read and write directly, and
 * builds JWPlayer configurations from that state. The class is abstract and every member is
 * static, so there is exactly one shared copy of each field. reset() returns the per-content
 * fields to their starting values but leaves onairItem, channelGroupItem, channelCode, title and
 * the three content lists as they were. buildOnairRequest() reads onairItem, so that field should
 * be set first; buildEmptyRequest() reads no state.
 */
package app.playback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity;
import kr.co.branetor.kplayer.data.newModel.ChannelGroup;
import kr.co.branetor.kplayer.data.newModel.ClipItem;
import kr.co.branetor.kplayer.data.newModel.KVodNonBroadcastItemX;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.data.newModel.PlayerType;
import kr.co.branetor.kplayer.data.newModel.VodItem;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.UiConfig;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;
import kotlin.collections.SetsKt;

/**
 * 재생 전역 상태를 관리하는 객체
 */
public abstract class PlaybackSession {
    // =========================
    // State
    // =========================
    public static boolean isEnabled = true;

    /**
     * Set to null by reset(); the simple on-air screen setup in DeferredActionRunnable calls
     * requireNonNull on it, so running reset() before that setup makes the setup throw.
     */
    public static JWPlayer castPlayer;

    /**
     * Source for buildOnairRequest(): its channel list, title, subtitle and thumbnail feed the
     * playlist item, and its channel code is written to preferences. reset() does not clear it.
     */
    public static OnairItem onairItem;
    public static VodItem vodItem;
    public static ClipItem clipItem;
    public static KVodNonBroadcastItemX nonBroadcastItem;
    public static CgroupItemEntity.Item channelGroupItem;

    /**
     * Set back to ContentType.NULL by reset().
     */
    public static ContentType playerState = ContentType.NULL;

    /**
     * Starts as empty text; reset() does not change it.
     */
    public static String channelCode = "";
    public static String contentId = "";
    // the prime group (cgroup id) the prime detail screen lists; set by the prime home's "more" button
    public static String primeListCode = "";

    public static String title = "";
    /**
     * Unlike the other string fields, this one starts as null rather than empty text.
     */
    public static String currentUrl;

    public static boolean isTablet;
    public static boolean isCasting;
    public static boolean isIntro;
    public static boolean isFinished;
    public static boolean isVodMode;

    public static boolean isAutoPlay = true;
    public static PlayerType playerType = PlayerType.ONAIR; // 기본 온에어 정책

    /**
     * The reference is final but the contents are mutable and untyped; reset() does not clear this
     * list, unlike history.
     */
    public static final ArrayList onairList = new ArrayList<>();

    public static final ArrayList vodList = new ArrayList<>();
    public static final String vodAccessToken = "";

    public static final ArrayList clipList = new ArrayList<>();

    public static boolean isSwitching;
    public static boolean isMuted;
    public static boolean isFullscreen;
    public static boolean isLive;
    public static boolean isSeeking;
    public static boolean isPlaybackRequested;
    public static boolean isFirstLoad;

    public static String pendingTitle = "";
    public static String pendingSubtitle = "";

    /**
     * Emptied in place by reset(), which is possible only because the final reference itself is
     * never replaced.
     */
    public static final ArrayList history = new ArrayList<>();

    public static String lastUrl = "";

    // =========================
    // constants
    // =========================
    public static final Set<String> localGroupCodes = SetsKt.setOf(new String[]{
            ChannelGroup.G01.getValue(),
            ChannelGroup.G02.getValue(),
            ChannelGroup.G03.getValue(),
            ChannelGroup.G04.getValue(),
            ChannelGroup.G09.getValue(),
            ChannelGroup.G10.getValue(),
            ChannelGroup.LOCAL.getValue()
    }); // 지역 방송 ChnnelGroup 식별

    /**
     * Clears the content id, the VOD, non-broadcast and clip items, the player, the pending texts,
     * the player state and history, and sets isFinished, isVodMode and isFirstLoad to false;
     * on-air and channel fields keep their values.
     */
    public static void reset() {

        contentId = "";
        isFinished = false;

        vodItem = null;
        nonBroadcastItem = null;
        clipItem = null;

        castPlayer = null;

        isVodMode = false;

        pendingTitle = "";
        pendingSubtitle = "";

        playerState = ContentType.NULL;
        history.clear();

        isFirstLoad = false;
    }

    /**
     * Builds a JWPlayer config whose playlist is a single item for the current on-air channel, and
     * records that channel code in shared preferences as a side effect.
     */
    public static PlayerConfig buildOnairRequest() {
        OnairItem.ChannelItem channel = null;
        List<OnairItem.ChannelItem> channelItems;
        // Picks the first channel item whose media type equals onairItem's media type, with case
        // ignored through Locale.ROOT upper-casing; for example, hls matches a channel item marked
        // HLS. Two null types also match under Objects.equals. With no onairItem, no list or no
        // match, channel stays null.
        if (onairItem != null && (channelItems = onairItem.getChannel_item()) != null) {
            channel = channelItems.stream()
                    .filter(c -> Objects.equals(
                            onairItem != null && onairItem.getMedia_type() != null ?
                                    onairItem.getMedia_type().toUpperCase(Locale.ROOT) : null,
                            c.getMediaType() != null ?
                                    c.getMediaType().toUpperCase(Locale.ROOT) : null))
                    .findFirst()
                    .orElse(null);
        }

        // The preference is written on every call, before the request is built, whether or not a
        // channel matched.
        KSharedPreferences preferences = KBSPlusApplication.getMyPrefs();
        preferences.put(
                "sp_onair_current_channel",
                String.valueOf(onairItem != null ? onairItem.getChannel_code() : null)
        );
        // Without a matching channel, the playlist item gets an empty file URL.
        String url = channel != null ? String.valueOf(channel.getServiceUrl()) : "";

        // Title, description and image come straight from onairItem and are null when it is
        // absent.
        PlaylistItem.Builder metaBuilder = new PlaylistItem.Builder();
        metaBuilder.file(url);
        metaBuilder.title(onairItem != null ? onairItem.getTitle() : null);
        metaBuilder.description(onairItem != null ? onairItem.getSubtitle() : null);
        metaBuilder.image(onairItem != null ? onairItem.getThumbnail_url() : null);
        // The request carries exactly one PlaylistItem, built from the current onairItem.
        PlaylistItem meta = metaBuilder.build();

        List<PlaylistItem> adMetas = new ArrayList<>();
        adMetas.add(meta);

        // 재생 목적별 Config 생성
        PlayerConfig.Builder configBuilder = new PlayerConfig.Builder();
        // A default UiConfig is set explicitly, exactly as in buildEmptyRequest().
        configBuilder.uiConfig(new UiConfig.Builder().build());
        configBuilder.playlist(adMetas);
        return configBuilder.build();
    }

    /**
     * Sets the UI config only; every other field keeps the builder's default.
     */
    public static PlayerConfig buildEmptyRequest() {
        PlayerConfig.Builder configBuilder = new PlayerConfig.Builder();
        configBuilder.uiConfig(new UiConfig.Builder().build());
        return configBuilder.build();
    }
}
