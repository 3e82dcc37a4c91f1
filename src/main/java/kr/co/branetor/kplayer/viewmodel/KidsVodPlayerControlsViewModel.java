/*
 * Drives the controller state of a kids VOD player screen by turning JW Player events into
 * LiveData values that a view observes. bindPlayer stores the player and registers this object for
 * eighteen player and ad event types. Each callback then updates ad fields (skip offset,
 * clickthrough URL, ad-playing flag) or content fields and recomputes visibility flags from the
 * player's current state. Pre-roll impressions are counted and capped, and mid-roll requests are
 * signalled by posting true to isMidRoll, either when playback enters a new 900-second segment or
 * when a mid-roll break ends with under 15 seconds of ads. bindPlayer must run before any method
 * that reads the player, or those methods throw.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdMetaEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;
import com.jwplayer.pub.api.events.ExternalMetadataEvent;
import com.jwplayer.pub.api.events.AdRequestEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;

import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kr.co.branetor.kplayer.cast.GoogleCastManager;
import kr.co.branetor.kplayer.cast.PlaybackLocation;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;
import kr.co.branetor.utility.PlayerUtils;


/**
 * 키즈 VOD 플레이어 컨트롤 화면
 */
public final class KidsVodPlayerControlsViewModel extends BasePlayerControlViewModel
        implements AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdRequestListener, AdvertisingEvents.OnAdSkippedListener {
    /**
     * Holds no members of its own; the public constructor only forwards to the private one.
     */
    public static final Companion Companion = new Companion(null);
    private static final int NO_VALUE_POSITION = -1;
    private static final String NO_VALUE_STRING = "";
    // Google Cast Manager
    private final GoogleCastManager googleCastManager;
    // Shared Preferences
    private final KSharedPreferences sharedPreferences;
    // JW Player
    private JWPlayer mPlayer;
    // 광고 진행 퍼센트
    private final MutableLiveData<Integer> adProgressPercentage;
    // 광고 진행 표시 여부
    private final MutableLiveData<Boolean> isAdProgressVisible;
    /**
     * Seconds into the current ad after which it may be skipped, filled by onAdMeta; -1 means no
     * skip offset is known, which keeps the skip button hidden.
     */
    private int currentSkipOffset;
    // 이 광고 건너뛰기 시간 : n초
    private final MutableLiveData<String> skipOffsetCountdown;
    // 광고 건너뛰기 버튼 표시 여부
    private final MutableLiveData<Boolean> isSkipButtonVisible;
    /**
     * Whether the visible skip button can be pressed; it becomes true only once the ad position
     * reaches the skip offset.
     */
    private final MutableLiveData<Boolean> isSkipButtonEnabled;
    /**
     * Whether the learn-more link is shown; true only while an ad plays and clickthroughURL is
     * non-empty.
     */
    private final MutableLiveData<Boolean> isLearnMoreVisible;
    /**
     * Set in onAdBreakStart and cleared by resetAdState; every visibility check reads it, so
     * content controls hide while it is true.
     */
    private boolean isAdPlaying;
    /**
     * Clickthrough link of the current ad from onAdMeta; may be null, which
     * shouldLearnMoreBeVisible treats like an empty string.
     */
    private String clickthroughURL;
    // 재생/멈춤 토글 버튼 표시 여부
    private final MutableLiveData<Boolean> isPlayToggleVisible;
    /**
     * True when the view should show the play icon rather than the pause icon, as decided by
     * shouldPlayIconBeVisible.
     */
    private final MutableLiveData<Boolean> isPlayIcon;
    // 시크바 표시 여부
    private final MutableLiveData<Boolean> isSeekbarVisible;
    // 전체화면 여부
    private final MutableLiveData<Boolean> isFullscreen;
    /**
     * Content progress in whole percent; starts at -1 so the first time update always differs and
     * gets published.
     */
    private final MutableLiveData<Integer> contentProgressPercentage;
    private final MutableLiveData<Boolean> liveDataTimeshift;
    /**
     * Set by updateOrientation to 2 in fullscreen and 1 otherwise; starts at 0 until the first
     * fullscreen event.
     */
    private final MutableLiveData<Integer> orientation;
    // 컨트롤러 UI 표시 상태 여부
    private final MutableLiveData<Boolean> isControllerUiVisible;
    //시크바 시간 표시 여부
    private final MutableLiveData<Boolean> isSeekbarTimeVisible;
    /**
     * Formatted current position shown on the seek bar, refreshed on every content or ad time
     * event.
     */
    private final MutableLiveData<String> startTime;
    /**
     * Formatted duration shown on the seek bar, refreshed together with startTime.
     */
    private final MutableLiveData<String> endTime;
    //CC버튼 활성화여부
    private final MutableLiveData<Boolean> isClosedCaption;
    //라스트 시퀀스 표시 여부
    private final MutableLiveData<Boolean> isLastSequence;
    //CC 지원여부
    private final MutableLiveData<Boolean> hasCaption;
    // 터치 활성화 여부
    private final MutableLiveData<Boolean> isTouch;
    // 잠금화면
    private final MutableLiveData<Boolean> isLockDisplay;
    /**
     * True between onAdBreakStart and onAdBreakEnd.
     */
    private final MutableLiveData<Boolean> isAdBreak;
    /**
     * Set by onAdImpression for ads that are not pre-roll; the next onAdTime consumes it to add
     * that ad's duration to midRollTime exactly once.
     */
    private final MutableLiveData<Boolean> isDurationCheck;
    /**
     * Seconds of mid-roll ad time accumulated so far; onAdBreakEnd compares it with 15 to decide
     * whether more mid-roll is needed, and only setMidRollTime resets it.
     */
    private final MutableLiveData<Double> midRollTime;
    // prelist 표시 여부
    private final MutableLiveData<Boolean> isPreRoll;
    // midlist 표시 여부
    private final MutableLiveData<Boolean> isMidRoll;
    // 프리롤 노출 횟수
    private final MutableLiveData<Integer> preRollCount;
    /**
     * Result of the last mid-roll break's 15-second check: true when accumulated mid-roll time was
     * still below 15 seconds.
     */
    private final MutableLiveData<Boolean> isNeedMoreMidRoll;
    // prelist 호출 여부
    private final MutableLiveData<Boolean> isPreRollCountReset;
    /**
     * 900-second segment indexes for which a mid-roll was already requested, so each segment
     * triggers at most one request from onPlay.
     */
    private final List<Integer> midRollTimeArray;
    // 이어보기 위치
    private final MutableLiveData<Integer> mPlayContinuePosition;
    // 재생 시작 시 바로 일시정지할지 여부
    private final MutableLiveData<Boolean> mNeedWait;
    /**
     * These lazily created LiveData holders are built on first access through their private
     * getters and start with no value.
     */
    private final Lazy mPlayContinue$delegate;
    private final Lazy mAdUrl$delegate;
    private final Lazy mPlayAdUrl$delegate;
    private final Lazy jwt$delegate;
    private final Lazy liveDataMobileDataUse$delegate;

    /**
     * Every LiveData gets a non-null start value except the lazy ones, which lets later getValue()
     * checks assume non-null for the eager fields.
     */
    public KidsVodPlayerControlsViewModel(GoogleCastManager googleCastManager, KSharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(googleCastManager, "googleCastManager");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.googleCastManager = googleCastManager;
        this.sharedPreferences = sharedPreferences;
        this.adProgressPercentage = new MutableLiveData<>(-1);
        this.isAdProgressVisible = new MutableLiveData<>(Boolean.FALSE);
        this.currentSkipOffset = -1;
        this.skipOffsetCountdown = new MutableLiveData<>("");
        Boolean falseValue = Boolean.FALSE;
        this.isSkipButtonVisible = new MutableLiveData<>(falseValue);
        this.isSkipButtonEnabled = new MutableLiveData<>(falseValue);
        this.isLearnMoreVisible = new MutableLiveData<>(falseValue);
        this.clickthroughURL = "";
        this.isPlayToggleVisible = new MutableLiveData<>(falseValue);
        this.isPlayIcon = new MutableLiveData<>(falseValue);
        this.isSeekbarVisible = new MutableLiveData<>(falseValue);
        this.isFullscreen = new MutableLiveData<>(falseValue);
        this.contentProgressPercentage = new MutableLiveData<>(-1);
        this.liveDataTimeshift = new MutableLiveData<>(falseValue);
        this.orientation = new MutableLiveData<>(0);
        this.isControllerUiVisible = new MutableLiveData<>(Boolean.TRUE);
        this.isSeekbarTimeVisible = new MutableLiveData<>(Boolean.TRUE);
        this.startTime = new MutableLiveData<>("00:00:00");
        this.endTime = new MutableLiveData<>("00:00:00");
        this.isClosedCaption = new MutableLiveData<>(falseValue);
        this.isLastSequence = new MutableLiveData<>(Boolean.TRUE);
        this.hasCaption = new MutableLiveData<>(falseValue);
        this.isTouch = new MutableLiveData<>(falseValue);
        this.isLockDisplay = new MutableLiveData<>(falseValue);
        this.isAdBreak = new MutableLiveData<>(falseValue);
        this.isDurationCheck = new MutableLiveData<>(falseValue);
        this.midRollTime = new MutableLiveData<>(Double.valueOf(0.0d));
        this.isPreRoll = new MutableLiveData<>(Boolean.TRUE);
        this.isMidRoll = new MutableLiveData<>(falseValue);
        this.preRollCount = new MutableLiveData<>(0);
        this.isNeedMoreMidRoll = new MutableLiveData<>(falseValue);
        this.isPreRollCountReset = new MutableLiveData<>(falseValue);
        this.midRollTimeArray = new ArrayList();
        this.mPlayContinuePosition = new MutableLiveData<>(0);
        this.mNeedWait = new MutableLiveData<>(falseValue);
        this.mPlayContinue$delegate = LazyKt.lazy(() -> new MutableLiveData<>());
        this.mAdUrl$delegate = LazyKt.lazy(() -> new MutableLiveData<>());
        this.mPlayAdUrl$delegate = LazyKt.lazy(() -> new MutableLiveData<>());
        this.jwt$delegate = LazyKt.lazy(() -> new MutableLiveData<>());
        this.liveDataTimeshift.setValue(falseValue);
        this.liveDataMobileDataUse$delegate = LazyKt.lazy(() -> new MutableLiveData<>());
    }

    /**
     * Formats position and duration with PlayerUtils and publishes them as the seek bar's start
     * and end labels.
     */
    private final void calculateVodSeekBarTime(double position, double duration) {
        this.startTime.setValue(PlayerUtils.INSTANCE.getFormattedTextOnSeekBar(position));
        this.endTime.setValue(PlayerUtils.INSTANCE.getFormattedTextOnSeekBar(duration));
    }

    private final MutableLiveData<String> getJwt() {
        return (MutableLiveData) this.jwt$delegate.getValue();
    }

    private final MutableLiveData<Boolean> getLiveDataMobileDataUse() {
        return (MutableLiveData) this.liveDataMobileDataUse$delegate.getValue();
    }

    private final MutableLiveData<String> getMAdUrl() {
        return (MutableLiveData) this.mAdUrl$delegate.getValue();
    }

    private final MutableLiveData<String> getMPlayAdUrl() {
        return (MutableLiveData) this.mPlayAdUrl$delegate.getValue();
    }

    private final MutableLiveData<Boolean> getMPlayContinue() {
        return (MutableLiveData) this.mPlayContinue$delegate.getValue();
    }

    /**
     * Drives the skip button from the ad position in whole seconds; for example with an offset of
     * 5, a position of 2 shows "Skip ad in 3" with the button disabled, and from 5 on shows "Skip
     * ad" enabled. The caller truncates the position, so 4.9 counts as 4 and still reads "Skip ad
     * in 1".
     */
    private final void handleSkipOffsetUpdates(int position) {
        if (this.currentSkipOffset == -1) {
            this.isSkipButtonVisible.setValue(false);
            this.isSkipButtonEnabled.setValue(false);
            return;
        }
        // Zero or negative means the skip point has been reached or passed.
        int remaining = this.currentSkipOffset - position;
        if (remaining <= 0) {
            this.isSkipButtonVisible.setValue(true);
            this.isSkipButtonEnabled.setValue(true);
            this.skipOffsetCountdown.setValue("Skip ad");
        } else {
            this.isSkipButtonVisible.setValue(true);
            this.isSkipButtonEnabled.setValue(false);
            this.skipOffsetCountdown.setValue("Skip ad in " + remaining);
        }
    }

    /**
     * Shared by content and ad time events: it writes the progress only when the whole percent
     * changed, so observers are not notified on every tick with the same value, then always
     * refreshes the seek bar labels.
     */
    private final void handleTimeUpdate(double position, double duration, MutableLiveData<Integer> progressValueChange) {
        int progress = calculateProgressPercentage(position, duration);
        Integer value = progressValueChange.getValue();
        // The passed LiveData must already hold a value; both callers pass fields that start at
        // -1.
        Intrinsics.checkNotNull(value);
        if (progress != value.intValue()) {
            progressValueChange.setValue(Integer.valueOf(progress));
        }
        calculateVodSeekBarTime(position, duration);
    }

    public final boolean isAdPlaying() {
        return this.isAdPlaying;
    }

    /**
     * Returns every ad field to its no-ad state: skip offset -1, progress -1, empty countdown and
     * URL, ad controls hidden. It does not touch isSkipButtonEnabled.
     */
    private final void resetAdState() {
        this.isAdPlaying = false;
        this.clickthroughURL = "";
        this.currentSkipOffset = -1;
        this.adProgressPercentage.setValue(-1);
        this.skipOffsetCountdown.setValue("");
        Boolean falseValue = Boolean.FALSE;
        this.isSkipButtonVisible.setValue(falseValue);
        this.isAdProgressVisible.setValue(falseValue);
        this.isLearnMoreVisible.setValue(falseValue);
    }

    private final boolean shouldAdProgressBeVisible() {
        return isAdPlaying();
    }

    /**
     * Requires both an ad in progress and a non-null, non-empty clickthrough URL.
     */
    private final boolean shouldLearnMoreBeVisible() {
        return isAdPlaying() && this.clickthroughURL != null && !Intrinsics.areEqual(this.clickthroughURL, "");
    }

    /**
     * True only when the player is not PLAYING, not in ERROR, not BUFFERING, and no ad plays; for
     * example a PAUSED player with no ad shows the play icon, while BUFFERING shows neither icon.
     * Throws if bindPlayer was never called.
     */
    private final boolean shouldPlayIconBeVisible() {
        JWPlayer player = this.mPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        if (player.getState() != PlayerState.PLAYING) {
            JWPlayer player3 = this.mPlayer;
            if (player3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                throw null;
            }
            if (player3.getState() != PlayerState.ERROR) {
                JWPlayer player5 = this.mPlayer;
                if (player5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                if (player5.getState() != PlayerState.BUFFERING && !isAdPlaying()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True for any player state except ERROR or BUFFERING, provided no ad plays, so the toggle
     * stays visible while PLAYING, PAUSED or IDLE.
     */
    private final boolean shouldPlayToggleBeVisible() {
        JWPlayer player = this.mPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        if (player.getState() != PlayerState.ERROR) {
            JWPlayer player2 = this.mPlayer;
            if (player2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                throw null;
            }
            if (player2.getState() != PlayerState.BUFFERING && !isAdPlaying()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the player is PLAYING, PAUSED, IDLE or BUFFERING and no ad plays; any other state,
     * such as ERROR or COMPLETE, hides the seek bar.
     */
    private final boolean shouldSeekbarBeVisible() {
        JWPlayer player = this.mPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        if (player.getState() != PlayerState.PLAYING) {
            JWPlayer player2 = this.mPlayer;
            if (player2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                throw null;
            }
            if (player2.getState() != PlayerState.PAUSED) {
                JWPlayer player3 = this.mPlayer;
                if (player3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                if (player3.getState() != PlayerState.IDLE) {
                    JWPlayer player4 = this.mPlayer;
                    if (player4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                        throw null;
                    }
                    if (player4.getState() != PlayerState.BUFFERING) {
                        return false;
                    }
                }
            }
        }
        return !isAdPlaying();
    }

    /**
     * Visible only during an ad whose skip offset was reported by onAdMeta.
     */
    private final boolean shouldSkipButtonBeVisible() {
        return isAdPlaying() && this.currentSkipOffset != -1;
    }

    /**
     * Recomputes all three ad control flags from isAdPlaying, clickthroughURL and
     * currentSkipOffset; callers change those fields first, then call this.
     */
    private final void updateAdsUi() {
        this.isAdProgressVisible.setValue(shouldAdProgressBeVisible());
        this.isSkipButtonVisible.setValue(shouldSkipButtonBeVisible());
        this.isLearnMoreVisible.setValue(shouldLearnMoreBeVisible());
    }

    /**
     * Recomputes play toggle, play icon and seek bar visibility from the player state; it reads
     * mPlayer, so it throws before bindPlayer.
     */
    private final void updateContentUi() {
        this.isPlayToggleVisible.setValue(shouldPlayToggleBeVisible());
        this.isPlayIcon.setValue(shouldPlayIconBeVisible());
        this.isSeekbarVisible.setValue(shouldSeekbarBeVisible());
    }

    private final void updateOrientation() {
        if (Intrinsics.areEqual(this.isFullscreen.getValue(), Boolean.TRUE)) {
            this.orientation.setValue(2);
        } else {
            this.orientation.setValue(1);
        }
    }

    /**
     * Seeks the Cast receiver to a position in milliseconds without changing its play or pause
     * state; does nothing when there is no Cast session or remote client.
     */
    private final void updateRemoteMediaSeek(long position) {
        RemoteMediaClient remoteMediaClient;
        CastSession castSession = this.googleCastManager.getCastSession();
        if (castSession == null || (remoteMediaClient = castSession.getRemoteMediaClient()) == null) {
            return;
        }
        remoteMediaClient.seek(new MediaSeekOptions.Builder().setPosition(position).setResumeState(MediaSeekOptions.RESUME_STATE_UNCHANGED).build());
    }

    /**
     * Persists the mobile-data setting under the same key getSpMobileDataUse reads, using apply so
     * the write is asynchronous.
     */
    private final void updateSpMobileDataUse(boolean use) {
        this.sharedPreferences.edit().putBoolean("sp_setting_app_mobile_data_use", use).apply();
    }

    /**
     * Stores the player and registers this object for all eighteen event types it handles,
     * including ad impression, request and skip; it must run before any method that reads mPlayer.
     * Nothing here removes listeners from a previously bound player.
     */
    public final void bindPlayer(JWPlayer player) {
        Intrinsics.checkNotNullParameter(player, "player");
        this.mPlayer = player;
        EventType lifecycle = EventType.FIRST_FRAME;
        player.addListener(lifecycle, this);
        JWPlayer player2 = this.mPlayer;
        if (player2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        EventType play = EventType.PLAY;
        player2.addListener(play, this);
        JWPlayer player3 = this.mPlayer;
        if (player3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        EventType pause = EventType.PAUSE;
        player3.addListener(pause, this);
        JWPlayer player4 = this.mPlayer;
        if (player4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        EventType time = EventType.TIME;
        player4.addListener(time, this);
        JWPlayer player5 = this.mPlayer;
        if (player5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        EventType complete = EventType.COMPLETE;
        player5.addListener(complete, this);
        JWPlayer player6 = this.mPlayer;
        if (player6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        EventType fullScreen = EventType.FULLSCREEN;
        player6.addListener(fullScreen, this);
        JWPlayer player7 = this.mPlayer;
        if (player7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        EventType adTime = EventType.AD_TIME;
        player7.addListener(adTime, this);
        JWPlayer player8 = this.mPlayer;
        if (player8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        EventType adMetaData = EventType.AD_META;
        player8.addListener(adMetaData, this);
        JWPlayer player9 = this.mPlayer;
        if (player9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        EventType adBreakStart = EventType.AD_BREAK_START;
        player9.addListener(adBreakStart, this);
        JWPlayer player10 = this.mPlayer;
        if (player10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        EventType adBreakEnd = EventType.AD_BREAK_END;
        player10.addListener(adBreakEnd, this);
        JWPlayer player11 = this.mPlayer;
        if (player11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        EventType ready = EventType.READY;
        player11.addListener(ready, this);
        JWPlayer player12 = this.mPlayer;
        if (player12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        EventType seek = EventType.SEEK;
        player12.addListener(seek, this);
        JWPlayer player13 = this.mPlayer;
        if (player13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        EventType timedMetaData = EventType.IN_PLAYLIST_TIMED_METADATA;
        player13.addListener(timedMetaData, this);
        JWPlayer player14 = this.mPlayer;
        if (player14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        EventType metaData = EventType.META;
        player14.addListener(metaData, this);
        JWPlayer player15 = this.mPlayer;
        if (player15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        EventType externalMetadata = EventType.EXTERNAL_METADATA;
        player15.addListener(externalMetadata, this);
        JWPlayer player16 = this.mPlayer;
        if (player16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        EventType adSkipped = EventType.AD_SKIPPED;
        player16.addListener(adSkipped, this);
        JWPlayer player17 = this.mPlayer;
        if (player17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        EventType adImpression = EventType.AD_IMPRESSION;
        player17.addListener(adImpression, this);
        JWPlayer player18 = this.mPlayer;
        if (player18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        EventType adRequest = EventType.AD_REQUEST;
        player18.addListener(adRequest, this);
    }

    /**
     * Integer percent of position over duration, truncated; for example 45.5 seconds of 120 gives
     * 37. A duration of 0 makes the double division infinite or NaN, which the int cast turns into
     * Integer.MAX_VALUE or 0.
     */
    private final int calculateProgressPercentage(double position, double duration) {
        return (int) ((position * 100) / duration);
    }

    /**
     * Exposes the URL of the last ad impression as read-only LiveData.
     */
    public final LiveData<String> getAdUrl() {
        return getMAdUrl();
    }

    public final LiveData<Boolean> getClosedCaption() {
        return this.isClosedCaption;
    }

    public final LiveData<Integer> getContentProgressPercentage() {
        return this.contentProgressPercentage;
    }

    public final LiveData<String> getEndTime() {
        return this.endTime;
    }

    public final LiveData<Boolean> getHasCaption() {
        return this.hasCaption;
    }

    public final LiveData<Boolean> getIsAdBreak() {
        return this.isAdBreak;
    }

    @Override
    public LiveData<Boolean> getIsControllerUiVisible() {
        return this.isControllerUiVisible;
    }

    public final LiveData<Boolean> getIsFullscreen() {
        return this.isFullscreen;
    }

    public final LiveData<Boolean> getIsLockDisplay() {
        return this.isLockDisplay;
    }

    /**
     * Returned as mutable, so observers can also reset the mid-roll request flag directly.
     */
    public final MutableLiveData<Boolean> getIsMidRoll() {
        return this.isMidRoll;
    }

    public final LiveData<Boolean> getIsPlayIcon() {
        return this.isPlayIcon;
    }

    public final LiveData<Boolean> getIsPlayToggleVisible() {
        return this.isPlayToggleVisible;
    }

    public final LiveData<Boolean> getIsPreRollCountReset() {
        return this.isPreRollCountReset;
    }

    public final LiveData<Boolean> getIsSeekBarTimeVisible() {
        return this.isSeekbarTimeVisible;
    }

    public final LiveData<Boolean> getIsSeekbarVisible() {
        return this.isSeekbarVisible;
    }

    public final LiveData<Boolean> getIsTouch() {
        return this.isTouch;
    }

    public final LiveData<Integer> getOrientation() {
        return this.orientation;
    }

    /**
     * Returned as mutable, so callers can write the ad URL to play through it.
     */
    public final MutableLiveData<String> getPlayAdUrl() {
        return getMPlayAdUrl();
    }

    /**
     * Reads the stored mobile-data setting, defaulting to false when it was never written.
     */
    public final boolean getSpMobileDataUse() {
        return this.sharedPreferences.getBoolean("sp_setting_app_mobile_data_use", false);
    }

    public final LiveData<String> getStartTime() {
        return this.startTime;
    }

    /**
     * Ad position is compared as trimmed text, so only breaks reported as "MID" run the 15-second
     * check; for example one finished 10-second mid-roll leaves midRollTime at 10, so
     * isNeedMoreMidRoll becomes true and another mid-roll is requested, while 20 seconds sets it
     * false. For any break, ad state is then cleared before the content UI is recomputed so the
     * play controls reappear.
     */
    @Override
    public void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        Intrinsics.checkNotNullParameter(adBreakEndEvent, "adBreakEndEvent");
        if ("MID".equals(StringsKt.trim(String.valueOf(adBreakEndEvent.getAdPosition())).toString())) {
            Double value = this.midRollTime.getValue();
            Intrinsics.checkNotNull(value);
            // 누적된 미드롤 광고 시간이 15초 미만이면 미드롤을 더 요청
            if (value.doubleValue() < 15.0d) {
                this.isNeedMoreMidRoll.setValue(Boolean.TRUE);
                // Posted rather than set, so observers see the new mid-roll request on a later
                // main-thread pass.
                this.isMidRoll.postValue(Boolean.TRUE);
            } else {
                this.isNeedMoreMidRoll.setValue(Boolean.FALSE);
            }
        }
        resetAdState();
        updateAdsUi();
        updateContentUi();
        setIsAdBreak(false);
    }

    /**
     * isAdPlaying is set before both UI updates so content controls hide and the ad progress shows
     * in the same pass.
     */
    @Override
    public void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        Intrinsics.checkNotNullParameter(adBreakStartEvent, "adBreakStartEvent");
        this.isAdPlaying = true;
        updateContentUi();
        updateAdsUi();
        setIsAdBreak(true);
    }

    /**
     * Records the ad URL, then handles pre-roll capping: when pre-roll is disabled the ad is
     * skipped at once; otherwise the count is raised, and when it reaches 3 pre-roll is disabled,
     * the ad is skipped and the count reset to 0. Traced from 0, the first and second impressions
     * play and the third is skipped. A count already at 3 or more also skips. Non-pre-roll
     * impressions arm isDurationCheck so onAdTime adds their duration to midRollTime.
     */
    @Override
    public void onAdImpression(AdImpressionEvent adImpressionEvent) {
        getMAdUrl().setValue(adImpressionEvent != null ? adImpressionEvent.getAdUrl() : null);
        // A null event gives the text "null", which is not "PRE", so it falls through to the
        // duration check.
        if ("PRE".equals(StringsKt.trim(String.valueOf(adImpressionEvent != null ? adImpressionEvent.getAdPosition() : null)).toString())) {
            setIsPreRollCountReset(true);
            if (!Intrinsics.areEqual(this.isPreRoll.getValue(), Boolean.TRUE)) {
                JWPlayer player = this.mPlayer;
                if (player == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                player.skipAd();
                return;
            }
            Integer value = this.preRollCount.getValue();
            Intrinsics.checkNotNull(value);
            if (value.intValue() < 3) {
                MutableLiveData<Integer> preRollCountData = this.preRollCount;
                Integer value2 = preRollCountData.getValue();
                preRollCountData.setValue(value2 != null ? Integer.valueOf(value2.intValue() + 1) : null);
                Integer value3 = this.preRollCount.getValue();
                // Only the impression that makes the count exactly 3 goes on to disable pre-roll;
                // lower counts return and let the ad play.
                if (value3 == null || value3.intValue() != 3) {
                    return;
                }
                this.isPreRoll.setValue(Boolean.FALSE);
                JWPlayer player2 = this.mPlayer;
                if (player2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                player2.skipAd();
                this.preRollCount.setValue(0);
                return;
            }
            JWPlayer player3 = this.mPlayer;
            if (player3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                throw null;
            }
            player3.skipAd();
            return;
        }
        setIsDurationCheck(true);
    }

    /**
     * Stores skip offset and clickthrough URL for later use by updateAdsUi and
     * handleSkipOffsetUpdates; it does not refresh any LiveData itself.
     */
    @Override
    public void onAdMeta(AdMetaEvent adMetaEvent) {
        Intrinsics.checkNotNullParameter(adMetaEvent, "adMetaEvent");
        this.currentSkipOffset = adMetaEvent.getSkipOffset();
        this.clickthroughURL = adMetaEvent.getClickthroughUrl();
    }

    @Override
    public void onAdRequest(AdRequestEvent adRequestEvent) {
    }

    @Override
    public void onAdSkipped(AdSkippedEvent adSkippedEvent) {
    }

    /**
     * The first time event after a non-pre-roll impression adds that ad's full duration to
     * midRollTime and clears the check, so later ticks of the same ad do not add it again; every
     * tick then updates ad progress and the skip button.
     */
    @Override
    public void onAdTime(AdTimeEvent adTimeEvent) {
        Intrinsics.checkNotNullParameter(adTimeEvent, "adTimeEvent");
        if (Intrinsics.areEqual(this.isDurationCheck.getValue(), Boolean.TRUE)) {
            this.isDurationCheck.setValue(Boolean.FALSE);
            MutableLiveData<Double> midRollTimeData = this.midRollTime;
            Double value = midRollTimeData.getValue();
            midRollTimeData.setValue(value != null ? Double.valueOf(value.doubleValue() + adTimeEvent.getDuration()) : null);
        }
        handleTimeUpdate(adTimeEvent.getPosition(), adTimeEvent.getDuration(), this.adProgressPercentage);
        handleSkipOffsetUpdates((int) adTimeEvent.getPosition());
    }

    /**
     * Recomputes content controls so the toggle and seek bar reflect the completed state.
     */
    @Override
    public void onComplete(CompleteEvent completeEvent) {
        Intrinsics.checkNotNullParameter(completeEvent, "completeEvent");
        updateContentUi();
    }

    @Override
    public void onFirstFrame(FirstFrameEvent firstFrameEvent) {
        Intrinsics.checkNotNullParameter(firstFrameEvent, "firstFrameEvent");
    }

    /**
     * Mirrors the player's fullscreen flag and derives the orientation value from it.
     */
    @Override
    public void onFullscreen(FullscreenEvent fullscreenEvent) {
        Intrinsics.checkNotNullParameter(fullscreenEvent, "fullscreenEvent");
        this.isFullscreen.setValue(Boolean.valueOf(fullscreenEvent.getFullscreen()));
        updateOrientation();
    }

    @Override
    public void onMeta(MetaEvent metaEvent) {
    }

    @Override
    public void onMeta(InPlaylistTimedMetadataEvent timedMetaEvent) {
    }

    @Override
    public void onMeta(ExternalMetadataEvent externalMetaEvent) {
    }

    /**
     * Recomputes content controls so the play icon appears once the player reports paused.
     */
    @Override
    public void onPause(PauseEvent pauseEvent) {
        Intrinsics.checkNotNullParameter(pauseEvent, "pauseEvent");
        updateContentUi();
    }

    /**
     * When a wait was requested, the player is paused at once and nothing else runs. Otherwise a
     * pending resume seeks to the saved position, then the position is checked for a new
     * 900-second segment before ad state is cleared and controls recomputed.
     */
    @Override
    public void onPlay(PlayEvent playEvent) {
        Intrinsics.checkNotNullParameter(playEvent, "playEvent");
        if (Intrinsics.areEqual(this.mNeedWait.getValue(), Boolean.TRUE)) {
            JWPlayer player = this.mPlayer;
            if (player != null) {
                player.pause();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                throw null;
            }
        }
        if (Intrinsics.areEqual(getMPlayContinue().getValue(), Boolean.TRUE)) {
            JWPlayer player2 = this.mPlayer;
            if (player2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                throw null;
            }
            Integer value = this.mPlayContinuePosition.getValue();
            Intrinsics.checkNotNull(value);
            // The saved resume position goes to the player's seek as stored, with no unit
            // conversion.
            player2.seek(value.intValue());
            // Queued with postValue, so the flag reads false only after the main thread processes
            // the post.
            getMPlayContinue().postValue(Boolean.FALSE);
        }
        JWPlayer eventPlayer = playEvent.getPlayer();
        // 재생 위치가 새로운 15분(900초) 구간에 들어서면 미드롤 요청
        if (((int) (eventPlayer.getPosition() / 900)) > 0
                && !this.midRollTimeArray.contains((int) (eventPlayer.getPosition() / 900))) {
            this.midRollTimeArray.add(Integer.valueOf((int) (eventPlayer.getPosition() / 900)));
            this.isMidRoll.postValue(Boolean.TRUE);
        }
        resetAdState();
        updateAdsUi();
        updateContentUi();
    }

    /**
     * Clears leftover ad state and sets the initial control visibility once the player is ready.
     */
    @Override
    public void onReady(ReadyEvent readyEvent) {
        Intrinsics.checkNotNullParameter(readyEvent, "readyEvent");
        resetAdState();
        updateAdsUi();
        updateContentUi();
    }

    @Override
    public void onSeek(SeekEvent seekEvent) {
    }

    /**
     * Content time events feed content progress and the seek bar labels, separately from the ad
     * progress used by onAdTime.
     */
    @Override
    public void onTime(TimeEvent timeEvent) {
        Intrinsics.checkNotNullParameter(timeEvent, "timeEvent");
        handleTimeUpdate(timeEvent.getPosition(), timeEvent.getDuration(), this.contentProgressPercentage);
    }

    /**
     * Takes a percentage of the duration and seeks to whole seconds; for example 50 on a
     * 600-second video seeks to 300 seconds. When playback is on a Cast receiver the same point is
     * also sent there as 300000 milliseconds.
     */
    public final void seek(int position) {
        JWPlayer player = this.mPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        int seconds = (int) (position * player.getDuration() / 100);
        int milliseconds = seconds * 1000;
        JWPlayer player2 = this.mPlayer;
        if (player2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        player2.seek(seconds);
        if (this.googleCastManager.getPlaybackLocation() == PlaybackLocation.REMOTE) {
            updateRemoteMediaSeek(milliseconds);
        }
    }

    public final void setClosedCaption(boolean enable) {
        this.isClosedCaption.setValue(Boolean.valueOf(enable));
    }

    /**
     * Posted, so it may be called off the main thread and applies later.
     */
    @Override
    public void setControllerUiVisible(boolean visible) {
        this.isControllerUiVisible.postValue(Boolean.valueOf(visible));
    }

    public final void setHasCaption(boolean enable) {
        this.hasCaption.setValue(Boolean.valueOf(enable));
    }

    public final void setIsAdBreak(boolean value) {
        this.isAdBreak.setValue(Boolean.valueOf(value));
    }

    public final void setIsDurationCheck(boolean value) {
        this.isDurationCheck.setValue(Boolean.valueOf(value));
    }

    public final void setIsLastSequence(boolean isLast) {
        this.isLastSequence.setValue(Boolean.valueOf(isLast));
    }

    public final void setIsLockDisplay(boolean isLock) {
        this.isLockDisplay.setValue(Boolean.valueOf(isLock));
    }

    public final void setIsMidRoll(boolean value) {
        this.isMidRoll.setValue(Boolean.valueOf(value));
    }

    public final void setIsPreRoll(boolean value) {
        this.isPreRoll.setValue(Boolean.valueOf(value));
    }

    public final void setIsPreRollCountReset(boolean value) {
        this.isPreRollCountReset.setValue(Boolean.valueOf(value));
    }

    /**
     * Posted, so it may be called off the main thread and applies later.
     */
    public final void setIsTouch(boolean value) {
        this.isTouch.postValue(Boolean.valueOf(value));
    }

    /**
     * Stores the value in the lazily created holder, creating it on first use.
     */
    public final void setJwt(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        getJwt().setValue(value);
    }

    /**
     * Lets callers reset or preset the accumulated mid-roll time that onAdBreakEnd compares with
     * 15 seconds.
     */
    public final void setMidRollTime(double value) {
        this.midRollTime.setValue(Double.valueOf(value));
    }

    /**
     * Posted, so an onPlay that runs before the post is delivered still sees the previous value.
     */
    public final void setNeedWait(boolean isNeed) {
        this.mNeedWait.postValue(Boolean.valueOf(isNeed));
    }

    /**
     * Arms the one-time resume seek that the next onPlay performs with the position from
     * setPlayContinuePosition.
     */
    public final void setPlayContinue(boolean isContinue) {
        getMPlayContinue().setValue(Boolean.valueOf(isContinue));
    }

    public final void setPlayContinuePosition(int position) {
        this.mPlayContinuePosition.setValue(Integer.valueOf(position));
    }

    /**
     * Lets callers reset or preset the pre-roll count that onAdImpression compares with 3.
     */
    public final void setPreRollCount(int count) {
        this.preRollCount.setValue(Integer.valueOf(count));
    }

    public final void skipAd() {
        JWPlayer player = this.mPlayer;
        if (player != null) {
            player.skipAd();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
    }

    /**
     * A missing value counts as hidden, so the first toggle then shows the controller.
     */
    @Override
    public void toggleControllerUiVisible() {
        MutableLiveData<Boolean> controllerUiVisible = this.isControllerUiVisible;
        controllerUiVisible.setValue(Boolean.valueOf(!Intrinsics.areEqual(controllerUiVisible.getValue(), Boolean.TRUE)));
    }

    /**
     * Updates the observable value and the stored preference together so both stay in sync.
     */
    public final void toggleMobileDataUse(boolean use) {
        getLiveDataMobileDataUse().setValue(use);
        updateSpMobileDataUse(use);
    }

    /**
     * Any state other than PLAYING, including BUFFERING, IDLE or ERROR, starts playback; only
     * PLAYING pauses.
     */
    public final void togglePlay() {
        JWPlayer player = this.mPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        if (player.getState() != PlayerState.PLAYING) {
            JWPlayer player2 = this.mPlayer;
            if (player2 != null) {
                player2.play();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                throw null;
            }
        }
        JWPlayer player3 = this.mPlayer;
        if (player3 != null) {
            player3.pause();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
