/*
 * Turns JW Player callbacks into LiveData that a video-on-demand control screen observes, and
 * turns user actions into calls on the player or on a Google Cast session. bindPlayer stores the
 * player and registers this object for every event type it handles, so it must run before any
 * method that reads mPlayer. Ad events share three mutable fields (isAdPlaying, currentSkipOffset,
 * clickthroughURL): break start sets the flag, AD_META fills the other two, each AD_TIME tick
 * reads them, and resetAdState clears them on break end, play and ready. The updateAdsUi and
 * updateContentUi helpers recompute visibility from that state and the player's current state.
 * Pre-roll counting, accumulated ad time and mid-roll slots are kept here and exposed through
 * getters and setters.
 */
package kr.co.branetor.kplayer.viewmodel;

import android.content.res.Configuration;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdErrorEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdMetaEvent;
import com.jwplayer.pub.api.events.AdRequestEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.ExternalMetadataEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;



import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kr.co.branetor.domain.model.response.mfapi.vod.KVodClipDetail;
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail;
import kr.co.branetor.kplayer.cast.CastSessionState;
import kr.co.branetor.kplayer.cast.GoogleCastManager;
import kr.co.branetor.kplayer.cast.PlaybackLocation;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;
import kr.co.branetor.utility.PlayerUtils;


import kotlin.jvm.internal.Intrinsics;

/**
 * Registered directly for ad skip, impression, request, ad error and player error events;
 * bindPlayer also passes this object for the other event types, whose callbacks are overridden
 * further down.
 */
public final class VodPlayerControlsViewModel extends BasePlayerControlViewModel
        implements AdvertisingEvents.OnAdSkippedListener, AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdRequestListener, VideoPlayerEvents.OnErrorListener, AdvertisingEvents.OnAdErrorListener {

    /**
     * Empty holder with a private constructor; its only instance is the static field below.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();
    /**
     * Marks "no text yet" for the skip countdown and clickthrough URL; resetAdState writes the
     * same empty literal.
     */
    private static final String NO_VALUE_STRING = "";
    /**
     * Sentinel for "no skip offset" and "no progress yet"; handleSkipOffsetUpdates and
     * resetAdState use the literal -1 rather than this constant, so both must stay equal.
     */
    private static final int NO_VALUE_POSITION = -1;
    private final GoogleCastManager googleCastManager;
    private final KSharedPreferences sharedPreferences;
    /**
     * Set only by bindPlayer; every read that finds it null throws kotlin's
     * UninitializedPropertyAccessException naming "mPlayer".
     */
    private JWPlayer mPlayer;
    /**
     * True from AD_BREAK_START until resetAdState runs; it hides the content controls and shows
     * the ad progress.
     */
    private boolean isAdPlaying;
    private final MutableLiveData<Integer> adProgressPercentage;
    private final MutableLiveData<Boolean> isAdProgressVisible;
    /**
     * Seconds from AD_META after which the current ad may be skipped, or -1 when there is none.
     */
    private int currentSkipOffset;
    private final MutableLiveData<String> skipOffsetCountdown;
    private final MutableLiveData<Boolean> isSkipButtonVisible;
    private final MutableLiveData<Boolean> isSkipButtonEnabled;
    private final MutableLiveData<Boolean> isLearnMoreVisible;
    private String clickthroughURL;
    private final MutableLiveData<Boolean> isPlayToggleVisible;
    private final MutableLiveData<Boolean> isPlayIcon;
    private final MutableLiveData<Boolean> isSeekbarVisible;
    private final MutableLiveData<Boolean> isFullscreen;
    private final MutableLiveData<Integer> contentProgressPercentage;
    private final MutableLiveData<Boolean> liveDataTimeshift;
    private final MutableLiveData<Integer> orientation;
    private final MutableLiveData<Boolean> isControllerUiVisible;
    private final MutableLiveData<Boolean> isSeekbarTimeVisible;
    private final MutableLiveData<String> startTime;
    private final MutableLiveData<String> endTime;
    private final MutableLiveData<Boolean> isClosedCaption;
    private final MutableLiveData<Boolean> isFirstSequence;
    /**
     * Each Lazy field creates its MutableLiveData on first access through its getter, with no
     * initial value, so getValue returns null until something is set.
     */
    private final Lazy<?> isLastSequence;
    private final Lazy<?> selectedSequence;
    private final MutableLiveData<Boolean> hasCaption;
    private final MutableLiveData<Boolean> isTouch;
    private final MutableLiveData<Boolean> isLockDisplay;
    private final MutableLiveData<Boolean> isAdBreak;
    private final MutableLiveData<Boolean> isDurationCheck;
    /**
     * Running sum of ad durations added once per ad by onAdTime; within this class it is changed
     * only there and by setMidRollTime.
     */
    private final MutableLiveData<Double> midRollTime;
    private final MutableLiveData<Boolean> isPreRoll;
    private final MutableLiveData<Boolean> isMidRoll;
    private final MutableLiveData<Integer> preRollCount;
    /**
     * Written by onAdBreakEnd after a mid-roll break, depending on whether the summed ad time
     * reached 15.0.
     */
    private final MutableLiveData<Boolean> isNeedMoreMidRoll;
    /**
     * Indexes of playback slots already flagged for a mid-roll, so onPlay flags each slot once.
     */
    private final List<Integer> midRollTimeArray;
    /**
     * Position, in seconds, that onPlay seeks to when getMPlayContinue holds true.
     */
    private final MutableLiveData<Integer> mPlayContinuePosition;
    private final MutableLiveData<Boolean> mIsCc;
    private final MutableLiveData<Boolean> mIsPrevDone;
    private final Lazy<?> mCastContentDetail;
    private final Lazy<?> mCastClipContentDetail;
    private final MutableLiveData<Integer> mCastPlayPosition;
    private final Lazy<?> mIsPlayComplete;
    private final Lazy<?> mIsVodConsPlay;
    private final Lazy<?> mIsClipConsPlay;
    private final Lazy<?> mPlayContinue;
    private final Lazy<?> mPlayAdUrl;
    private final Lazy<?> isVodType;
    private final Lazy<?> mAdUrl;
    private final Lazy<?> isDoubleClick;
    private final Lazy<?> isTalkbackMode;
    private final MutableLiveData<Boolean> isPreRollCountReset;
    private final Lazy<?> isNetworkError;
    private final Lazy<?> liveDataCastSessionState;
    private final Lazy<?> isAdult;
    private final Lazy<?> isRequestLogin;
    private final Lazy<?> isNeedSkip;
    private final Lazy<?> jwt;
    private final MutableLiveData<Integer> endTimeDuration;
    private final Lazy<?> liveDataMobileDataUse;

    /**
     * Eager fields start with concrete defaults (false, -1, 0 or "00:00:00") so handlers that
     * unbox their values, such as handleTimeUpdate and onAdImpression, never see null.
     */
    public VodPlayerControlsViewModel(GoogleCastManager googleCastManager, KSharedPreferences sharedPreferences) {
        super();
        this.googleCastManager = googleCastManager;
        this.sharedPreferences = sharedPreferences;
        adProgressPercentage = new MutableLiveData<>(NO_VALUE_POSITION);
        isAdProgressVisible = new MutableLiveData<>(false);
        currentSkipOffset = NO_VALUE_POSITION;
        skipOffsetCountdown = new MutableLiveData<>(NO_VALUE_STRING);
        isSkipButtonVisible = new MutableLiveData<>(false);
        isSkipButtonEnabled = new MutableLiveData<>(false);
        isLearnMoreVisible = new MutableLiveData<>(false);
        clickthroughURL = NO_VALUE_STRING;
        isPlayToggleVisible = new MutableLiveData<>(false);
        isPlayIcon = new MutableLiveData<>(false);
        isSeekbarVisible = new MutableLiveData<>(false);
        isFullscreen = new MutableLiveData<>(false);
        contentProgressPercentage = new MutableLiveData<>(NO_VALUE_POSITION);
        liveDataTimeshift = new MutableLiveData<>(false);
        orientation = new MutableLiveData<>(0);
        isControllerUiVisible = new MutableLiveData<>(true);
        isSeekbarTimeVisible = new MutableLiveData<>(true);
        startTime = new MutableLiveData<>("00:00:00");
        endTime = new MutableLiveData<>("00:00:00");
        isClosedCaption = new MutableLiveData<>(false);
        isFirstSequence = new MutableLiveData<>(false);
        isLastSequence = LazyKt.lazy(() -> new MutableLiveData<Boolean>());
        selectedSequence = LazyKt.lazy(() -> new MutableLiveData<Integer>());
        hasCaption = new MutableLiveData<>(false);
        isTouch = new MutableLiveData<>(false);
        isLockDisplay = new MutableLiveData<>(false);
        isAdBreak = new MutableLiveData<>(false);
        isDurationCheck = new MutableLiveData<>(false);
        midRollTime = new MutableLiveData<>(0.0);
        isPreRoll = new MutableLiveData<>(true);
        isMidRoll = new MutableLiveData<>(false);
        preRollCount = new MutableLiveData<>(0);
        isNeedMoreMidRoll = new MutableLiveData<>(false);
        midRollTimeArray = new ArrayList<>();
        mPlayContinuePosition = new MutableLiveData<>(0);
        mIsCc = new MutableLiveData<>(false);
        mIsPrevDone = new MutableLiveData<>(false);
        mCastContentDetail = LazyKt.lazy(() -> new MutableLiveData<KVodReplayContentDetail>());
        mCastClipContentDetail = LazyKt.lazy(() -> new MutableLiveData<KVodClipDetail>());
        mCastPlayPosition = new MutableLiveData<>(0);
        mIsPlayComplete = LazyKt.lazy(() -> new MutableLiveData<Boolean>());
        mIsVodConsPlay = LazyKt.lazy(() -> new MutableLiveData<Boolean>());
        mIsClipConsPlay = LazyKt.lazy(() -> new MutableLiveData<Boolean>());
        mPlayContinue = LazyKt.lazy(() -> new MutableLiveData<Boolean>());
        mPlayAdUrl = LazyKt.lazy(() -> new MutableLiveData<String>());
        isVodType = LazyKt.lazy(() -> new MutableLiveData<String>());
        mAdUrl = LazyKt.lazy(() -> new MutableLiveData<String>());
        isDoubleClick = LazyKt.lazy(() -> new MutableLiveData<Boolean>());
        isTalkbackMode = LazyKt.lazy(() -> new MutableLiveData<Boolean>());
        isPreRollCountReset = new MutableLiveData<>(false);
        isNetworkError = LazyKt.lazy(() -> new MutableLiveData<Boolean>());
        liveDataCastSessionState = LazyKt.lazy(() -> new MutableLiveData<CastSessionState>());
        isAdult = LazyKt.lazy(() -> new MutableLiveData<Boolean>());
        isRequestLogin = LazyKt.lazy(() -> new MutableLiveData<Boolean>());
        isNeedSkip = LazyKt.lazy(() -> new MutableLiveData<Boolean>());
        jwt = LazyKt.lazy(() -> new MutableLiveData<String>());
        // Writes false again to a LiveData already created with false; observers see false either
        // way.
        liveDataTimeshift.setValue(false);
        endTimeDuration = new MutableLiveData<>(0);
        liveDataMobileDataUse = LazyKt.lazy(() -> new MutableLiveData<Boolean>());
    }

    /**
     * Integer percent, truncated: 30 of 120 seconds gives 3000 / 120 = 25. A zero duration divides
     * in double arithmetic, and the int cast turns the resulting NaN into 0 or the infinity into
     * Integer.MAX_VALUE.
     */
    private final int calculateProgressPercentage(double currentPosition, double totalDuration) {
        return (int) ((currentPosition * 100) / totalDuration);
    }

    /**
     * Formats both values through PlayerUtils and pushes them to the start and end labels; ad
     * ticks and content ticks both come through here, so during an ad the labels show ad times.
     */
    private void calculateVodSeekBarTime(double currentPosition, double totalDuration) {
        String startTime = PlayerUtils.INSTANCE.getFormattedTextOnSeekBar(currentPosition);
        String endTime = PlayerUtils.INSTANCE.getFormattedTextOnSeekBar(totalDuration);
        this.startTime.setValue(startTime);
        this.endTime.setValue(endTime);
    }

    /**
     * Drives the skip button from the ad's position in whole seconds; with offset 5, position 3
     * gives "Skip ad in 2" with the button shown but disabled, and position 5 or later gives an
     * enabled "Skip ad".
     */
    private void handleSkipOffsetUpdates(int currentPosition) {
        int skipOffset = currentSkipOffset;
        if (skipOffset == -1) {
            isSkipButtonVisible.setValue(false);
            isSkipButtonEnabled.setValue(false);
            return;
        }

        int remainingSkipOffset = skipOffset - currentPosition;
        if (remainingSkipOffset <= 0) {
            isSkipButtonVisible.setValue(true);
            isSkipButtonEnabled.setValue(true);
            skipOffsetCountdown.setValue("Skip ad");
        } else {
            isSkipButtonVisible.setValue(true);
            isSkipButtonEnabled.setValue(false);
            skipOffsetCountdown.setValue("Skip ad in " + remainingSkipOffset);
        }
    }

    /**
     * Shared by onAdTime and onTime with their own progress LiveData; the percentage is only
     * written when it changes, which keeps observers from firing on every tick, while the time
     * labels are written each time.
     */
    private void handleTimeUpdate(
            double currentPosition,
            double totalDuration,
            MutableLiveData<Integer> progressPercentage
    ) {
        int percentage = calculateProgressPercentage(currentPosition, totalDuration);
        Integer value = progressPercentage.getValue();
        // Both progress LiveData start at -1, so this holds unless something outside these
        // handlers sets null.
        Intrinsics.checkNotNull(value);
        if (percentage != value) {
            progressPercentage.setValue(percentage);
        }
        calculateVodSeekBarTime(currentPosition, totalDuration);
    }

    /**
     * Returns the shared ad fields to their no-ad values; callers follow it with updateAdsUi so
     * the hidden state reaches the views.
     */
    private void resetAdState() {
        isAdPlaying = false;
        clickthroughURL = "";
        currentSkipOffset = -1;
        adProgressPercentage.setValue(-1);
        skipOffsetCountdown.setValue("");
        isSkipButtonVisible.setValue(false);
        isAdProgressVisible.setValue(false);
        isLearnMoreVisible.setValue(false);
    }

    private boolean shouldAdProgressBeVisible() {
        return isAdPlaying;
    }

    /**
     * Learn More needs an ad in progress and a non-empty clickthrough URL from AD_META.
     */
    private boolean shouldLearnMoreBeVisible() {
        return isAdPlaying && clickthroughURL != null && !clickthroughURL.isEmpty();
    }

    /**
     * Feeds the play-complete LiveData from updateContentUi, so it turns true on the COMPLETE
     * event and back to false on the next play, pause or ready.
     */
    private boolean shouldPlayComplete() {
        JWPlayer player = mPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        return player.getState() == PlayerState.COMPLETE;
    }

    /**
     * Play icon shows only when the player is not playing, not in error, not buffering and no ad
     * is running; for example PAUSED with no ad gives true.
     */
    private boolean shouldPlayIconBeVisible() {
        JWPlayer player = mPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        if (player.getState() != PlayerState.PLAYING) {
            JWPlayer player1 = mPlayer;
            if (player1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                throw null;
            }
            if (player1.getState() != PlayerState.ERROR) {
                JWPlayer player2 = mPlayer;
                if (player2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                if (player2.getState() != PlayerState.BUFFERING) {
                    if (!isAdPlaying) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The toggle hides during errors, buffering and ads, and shows in every other state, including
     * PLAYING and COMPLETE.
     */
    private boolean shouldPlayToggleBeVisible() {
        JWPlayer player = mPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        if (player.getState() != PlayerState.ERROR) {
            JWPlayer player1 = mPlayer;
            if (player1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                throw null;
            }
            if (player1.getState() != PlayerState.BUFFERING) {
                if (!isAdPlaying) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Traced case by case: PLAYING, PAUSED, IDLE and BUFFERING all reach the final return and show
     * the seek bar unless an ad runs; any other state, such as COMPLETE or ERROR, returns false.
     */
    private boolean shouldSeekbarBeVisible() {
        JWPlayer player = mPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        if (player.getState() != PlayerState.PLAYING) {
            JWPlayer player1 = mPlayer;
            if (player1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                throw null;
            }
            if (player1.getState() != PlayerState.PAUSED) {
                JWPlayer player2 = mPlayer;
                if (player2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                    throw null;
                }
                if (player2.getState() != PlayerState.IDLE) {
                    JWPlayer player3 = mPlayer;
                    if (player3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                        throw null;
                    }
                    if (player3.getState() != PlayerState.BUFFERING) {
                        return false;
                    }
                }
            }
        }
        return !isAdPlaying;
    }

    /**
     * The skip button also needs an offset from AD_META; until then it stays hidden even during an
     * ad.
     */
    private boolean shouldSkipButtonBeVisible() {
        return isAdPlaying && currentSkipOffset != -1;
    }

    /**
     * Recomputed on break start, break end, play and ready; between those calls AD_TIME ticks
     * update the skip button directly.
     */
    private void updateAdsUi() {
        isAdProgressVisible.setValue(shouldAdProgressBeVisible());
        isSkipButtonVisible.setValue(shouldSkipButtonBeVisible());
        isLearnMoreVisible.setValue(shouldLearnMoreBeVisible());
    }

    /**
     * Each should* helper reads the player state on its own, so the four values come from separate
     * getState calls.
     */
    private void updateContentUi() {
        isPlayToggleVisible.setValue(shouldPlayToggleBeVisible());
        isPlayIcon.setValue(shouldPlayIconBeVisible());
        isSeekbarVisible.setValue(shouldSeekbarBeVisible());
        // Uses the lazy getter, which creates the LiveData on first update.
        getMIsPlayComplete().setValue(shouldPlayComplete());
    }

    /**
     * Landscape only when the fullscreen value is exactly true; false or null gives portrait.
     */
    private void updateOrientation() {
        if (Intrinsics.areEqual(isFullscreen.getValue(), true)) {
            orientation.setValue(Configuration.ORIENTATION_LANDSCAPE);
        } else {
            orientation.setValue(Configuration.ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Does nothing when there is no cast session or it has no remote media client; the position is
     * in milliseconds.
     */
    private void updateRemoteMediaSeek(long positionMs) {
        com.google.android.gms.cast.framework.CastSession castSession = googleCastManager.getCastSession();
        if (castSession != null) {
            com.google.android.gms.cast.framework.media.RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            if (remoteMediaClient != null) {
                com.google.android.gms.cast.MediaSeekOptions seekOptions = new com.google.android.gms.cast.MediaSeekOptions.Builder().setPosition(positionMs).build();
                remoteMediaClient.seek(seekOptions);
            }
        }
    }

    /**
     * isPlayIcon is true when the play icon should show, so togglePlay passes false after starting
     * playback and true after pausing it.
     */
    private void updateUiPlayAndPauseButton(boolean showPause) {
        isPlayIcon.setValue(showPause);
    }

    /**
     * Must be called before any other method touching the player. Binding again points mPlayer at
     * the new player and adds listeners to it; nothing here removes those on the previous one.
     */
    public final void bindPlayer(JWPlayer player) {
        Intrinsics.checkNotNullParameter(player, "player");
        mPlayer = player;

        EventType playerEvent = EventType.FIRST_FRAME;
        player.addListener(playerEvent, this);

        // Each re-read of the field below repeats the uninitialized check; the field was just
        // assigned, so none of them can throw here.
        JWPlayer mPlayer = this.mPlayer;
        if (mPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        playerEvent = EventType.PLAY;
        mPlayer.addListener(playerEvent, this);

        mPlayer = this.mPlayer;
        if (mPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        playerEvent = EventType.PAUSE;
        mPlayer.addListener(playerEvent, this);

        mPlayer = this.mPlayer;
        if (mPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        playerEvent = EventType.TIME;
        mPlayer.addListener(playerEvent, this);

        mPlayer = this.mPlayer;
        if (mPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        playerEvent = EventType.COMPLETE;
        mPlayer.addListener(playerEvent, this);

        mPlayer = this.mPlayer;
        if (mPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        playerEvent = EventType.FULLSCREEN;
        mPlayer.addListener(playerEvent, this);

        mPlayer = this.mPlayer;
        if (mPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        playerEvent = EventType.AD_TIME;
        mPlayer.addListener(playerEvent, this);

        mPlayer = this.mPlayer;
        if (mPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        playerEvent = EventType.AD_META;
        mPlayer.addListener(playerEvent, this);

        mPlayer = this.mPlayer;
        if (mPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        playerEvent = EventType.AD_BREAK_START;
        mPlayer.addListener(playerEvent, this);

        mPlayer = this.mPlayer;
        if (mPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        playerEvent = EventType.AD_BREAK_END;
        mPlayer.addListener(playerEvent, this);

        mPlayer = this.mPlayer;
        if (mPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        playerEvent = EventType.READY;
        mPlayer.addListener(playerEvent, this);

        mPlayer = this.mPlayer;
        if (mPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        playerEvent = EventType.SEEK;
        mPlayer.addListener(playerEvent, this);

        mPlayer = this.mPlayer;
        if (mPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        playerEvent = EventType.IN_PLAYLIST_TIMED_METADATA;
        mPlayer.addListener(playerEvent, this);

        mPlayer = this.mPlayer;
        if (mPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        playerEvent = EventType.META;
        mPlayer.addListener(playerEvent, this);

        mPlayer = this.mPlayer;
        if (mPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        playerEvent = EventType.EXTERNAL_METADATA;
        mPlayer.addListener(playerEvent, this);

        mPlayer = this.mPlayer;
        if (mPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        playerEvent = EventType.AD_SKIPPED;
        mPlayer.addListener(playerEvent, this);

        mPlayer = this.mPlayer;
        if (mPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        playerEvent = EventType.AD_IMPRESSION;
        mPlayer.addListener(playerEvent, this);

        mPlayer = this.mPlayer;
        if (mPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        playerEvent = EventType.AD_REQUEST;
        mPlayer.addListener(playerEvent, this);

        mPlayer = this.mPlayer;
        if (mPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        // Player errors arrive in onError, which only raises the network-error flag.
        playerEvent = EventType.ERROR;
        mPlayer.addListener(playerEvent, this);

        mPlayer = this.mPlayer;
        if (mPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        playerEvent = EventType.AD_ERROR;
        mPlayer.addListener(playerEvent, this);
    }

    /**
     * Read-only view of the cast session state that updateCastSessionState writes.
     */
    public final LiveData<CastSessionState> getCastSessionState() {
        return getLiveDataCastSessionState();
    }

    /**
     * Reads the stored mobile-data preference, defaulting to false when none was saved;
     * updateSpMobileDataUse writes the same key.
     */
    public final boolean getSpMobileDataUse() {
        return sharedPreferences.getBoolean("sp_setting_app_mobile_data_use", false);
    }

    /**
     * This and the following private getters unwrap their Lazy field, creating the LiveData on
     * first call; the unchecked cast matches the type built in the constructor.
     */
    private final MutableLiveData<Boolean> getMPlayContinue() {
        return (MutableLiveData<Boolean>) mPlayContinue.getValue();
    }

    private final MutableLiveData<Boolean> getMIsVodConsPlay() {
        return (MutableLiveData<Boolean>) mIsVodConsPlay.getValue();
    }

    private final MutableLiveData<Boolean> getMIsClipConsPlay() {
        return (MutableLiveData<Boolean>) mIsClipConsPlay.getValue();
    }

    public final MutableLiveData<Boolean> getIsAdult() {
        return isAdult();
    }

    public final MutableLiveData<Boolean> getIsNetworkError() {
        return isNetworkError();
    }

    private final MutableLiveData<Boolean> isAdult() {
        return (MutableLiveData<Boolean>) isAdult.getValue();
    }

    private final MutableLiveData<Boolean> isRequestLogin() {
        return (MutableLiveData<Boolean>) isRequestLogin.getValue();
    }

    private final MutableLiveData<Boolean> getMIsPlayComplete() {
        return (MutableLiveData<Boolean>) mIsPlayComplete.getValue();
    }

    private final MutableLiveData<Boolean> isLastSequence() {
        return (MutableLiveData<Boolean>) isLastSequence.getValue();
    }

    private final MutableLiveData<Boolean> isNetworkError() {
        return (MutableLiveData<Boolean>) isNetworkError.getValue();
    }

    private final MutableLiveData<Boolean> isNeedSkip() {
        return (MutableLiveData<Boolean>) isNeedSkip.getValue();
    }

    /**
     * Exposes the selection as read-only LiveData; writes go through setSelectedSequence.
     */
    public final LiveData<Integer> getSelectedSequenceLiveData() {
        return getSelectedSequence();
    }

    private final MutableLiveData<Integer> getSelectedSequence() {
        return (MutableLiveData<Integer>) selectedSequence.getValue();
    }

    /**
     * Same LiveData as the private isNeedSkip, which onAdTime sets to false for ads shorter than
     * 15.0.
     */
    public final MutableLiveData<Boolean> getNeedSkipOffset() {
        return isNeedSkip();
    }

    private final MutableLiveData<Boolean> isTalkbackMode() {
        return (MutableLiveData<Boolean>) isTalkbackMode.getValue();
    }

    private final MutableLiveData<Boolean> isDoubleClick() {
        return (MutableLiveData<Boolean>) isDoubleClick.getValue();
    }

    private final MutableLiveData<String> getJwt() {
        return (MutableLiveData<String>) jwt.getValue();
    }

    private final MutableLiveData<String> isVodType() {
        return (MutableLiveData<String>) isVodType.getValue();
    }

    private final MutableLiveData<String> getMAdUrl() {
        return (MutableLiveData<String>) mAdUrl.getValue();
    }

    public final MutableLiveData<Boolean> getIsPrevDone() {
        return mIsPrevDone;
    }

    public final MutableLiveData<Boolean> getIsCc() {
        return mIsCc;
    }

    private final MutableLiveData<KVodReplayContentDetail> getMCastContentDetail() {
        return (MutableLiveData<KVodReplayContentDetail>) mCastContentDetail.getValue();
    }

    private final MutableLiveData<KVodClipDetail> getMCastClipContentDetail() {
        return (MutableLiveData<KVodClipDetail>) mCastClipContentDetail.getValue();
    }

    public final MutableLiveData<Integer> getCastPlayPosition() {
        return mCastPlayPosition;
    }

    private final MutableLiveData<String> getMPlayAdUrl() {
        return (MutableLiveData<String>) mPlayAdUrl.getValue();
    }

    private final MutableLiveData<CastSessionState> getLiveDataCastSessionState() {
        return (MutableLiveData<CastSessionState>) liveDataCastSessionState.getValue();
    }

    private final MutableLiveData<Boolean> getLiveDataMobileDataUse() {
        return (MutableLiveData<Boolean>) liveDataMobileDataUse.getValue();
    }

    /**
     * Converts a seek-bar percentage into whole seconds of the player's duration, seeks locally,
     * and mirrors the seek on the cast device when playback is remote. Example: duration 3600 and
     * progress 25 give 900 seconds, sent to the cast client as 900000 ms.
     */
    public final void seek(int progressPercentage) {
        JWPlayer player = mPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        double value = player.getDuration();
        // The cast truncates the fraction, so seeks land on whole seconds.
        int seekSec = (int) (((double) progressPercentage) * value / 100);
        // Int multiplication; seconds above about 2.1 million would overflow.
        int seekMillis = seekSec * 1000;
        player = mPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }

        player.seek((double) seekSec);

        // Local seek already happened, so in remote mode both players move.
        if (googleCastManager.getPlaybackLocation() == PlaybackLocation.REMOTE) {
            updateRemoteMediaSeek((long) seekMillis);
        }
    }

    /**
     * The seek bar's change callback: only a drag by the user seeks (and counts as a touch);
     * progress set from playback arrives with fromUser false and is ignored.
     */
    public final void onSeekBarProgressChanged(int progress, boolean fromUser) {
        if (fromUser) {
            seek(progress);
            setIsTouch(true);
        }
    }

    /**
     * Filled by onAdImpression with each ad's URL, or null.
     */
    public final LiveData<String> getAdUrl() {
        return getMAdUrl();
    }

    public final LiveData<Integer> getContentProgressPercentage() {
        return contentProgressPercentage;
    }

    /**
     * Read by the base class contract; pairs with setControllerUiVisible and
     * toggleControllerUiVisible below.
     */
    @Override
    public LiveData<Boolean> getIsControllerUiVisible() {
        return isControllerUiVisible;
    }

    public final LiveData<Boolean> getIsPlayToggleVisible() {
        return isPlayToggleVisible;
    }

    public final LiveData<Integer> getOrientation() {
        return orientation;
    }

    public final LiveData<String> getStartTime() {
        return startTime;
    }

    public final LiveData<String> getEndTime() {
        return endTime;
    }

    public final LiveData<Boolean> getIsSeekBarTimeVisible() {
        return isSeekbarTimeVisible;
    }

    /**
     * Details of the item being cast, set by the screen and only stored here.
     */
    public final MutableLiveData<KVodClipDetail> getCastClipContentDetail() {
        return getMCastClipContentDetail();
    }

    public final void setCastClipContentDetail(KVodClipDetail contentDetail) {
        getMCastClipContentDetail().setValue(contentDetail);
    }

    public final MutableLiveData<KVodReplayContentDetail> getCastContentDetail() {
        return getMCastContentDetail();
    }

    public final void setCastContentDetail(KVodReplayContentDetail contentDetail) {
        getMCastContentDetail().setValue(contentDetail);
    }

    public final LiveData<Boolean> getHasCaption() {
        return hasCaption;
    }

    public final LiveData<Boolean> getClosedCaption() {
        return isClosedCaption;
    }

    public final LiveData<Boolean> getIsFullscreen() {
        return isFullscreen;
    }

    public final LiveData<Boolean> getIsTouch() {
        return isTouch;
    }

    public final void setCastPlayPosition(int second) {
        mCastPlayPosition.setValue(second);
    }

    public final void setHasCaption(boolean hasCaption) {
        this.hasCaption.setValue(hasCaption);
    }

    public final void setClosedCaption(boolean isClosedCaption) {
        this.isClosedCaption.setValue(isClosedCaption);
    }

    /**
     * postValue lets any thread call this; the new value reaches observers later on the main
     * thread.
     */
    @Override
    public void setControllerUiVisible(boolean isVisible) {
        isControllerUiVisible.postValue(isVisible);
    }

    public final MutableLiveData<Boolean> getPlayContinue() {
        return getMPlayContinue();
    }

    /**
     * Setting true makes the next PLAY event seek to the saved continue position.
     */
    public final void setPlayContinue(boolean playContinue) {
        getMPlayContinue().setValue(playContinue);
    }

    public final void setPlayContinuePosition(int key) {
        mPlayContinuePosition.setValue(key);
    }

    public final MutableLiveData<Boolean> getIsVodConsPlay() {
        return getMIsVodConsPlay();
    }

    public final void setIsVodConsPlay(boolean isConsPlay) {
        getMIsVodConsPlay().setValue(isConsPlay);
    }

    public final MutableLiveData<Boolean> getIsClipConsPlay() {
        return getMIsClipConsPlay();
    }

    public final void setIsClipConsPlay(boolean isConsPlay) {
        getMIsClipConsPlay().setValue(isConsPlay);
    }

    public final MutableLiveData<String> getPlayAdUrl() {
        return getMPlayAdUrl();
    }

    public final MutableLiveData<Boolean> getIsTalkbackMode() {
        return isTalkbackMode();
    }

    public final void setIsTalkbackMode(boolean isTalkbackMode) {
        this.isTalkbackMode().setValue(isTalkbackMode);
    }

    public final MutableLiveData<Boolean> getIsDoubleClick() {
        return isDoubleClick();
    }

    /**
     * Posted rather than set, so it is callable off the main thread; onPlay clears it on the next
     * play.
     */
    public final void setIsDoubleClick(boolean isDoubleClick) {
        this.isDoubleClick().postValue(isDoubleClick);
    }

    /**
     * Posted as well; onSeekBarProgressChanged raises it after a user drag.
     */
    public final void setIsTouch(boolean isTouch) {
        this.isTouch.postValue(isTouch);
    }

    /**
     * Throws a NullPointerException from the Kotlin check when passed null; the stored token is
     * not read anywhere in this class.
     */
    public final void setJwt(String jwt) {
        Intrinsics.checkNotNullParameter(jwt, "jwt");
        getJwt().setValue(jwt);
    }

    public final MutableLiveData<String> getIsVodType() {
        return isVodType();
    }

    /**
     * Same null check as setJwt.
     */
    public final void setIsVodType(String vodType) {
        Intrinsics.checkNotNullParameter(vodType, "vodType");
        isVodType().setValue(vodType);
    }

    public final void setIsCc(boolean isCc) {
        mIsCc.setValue(isCc);
    }

    public final void setIsPrevDone(boolean isPrevDone) {
        mIsPrevDone.setValue(isPrevDone);
    }

    public final LiveData<Boolean> getIsFirstSequence() {
        return isFirstSequence;
    }

    public final LiveData<Boolean> getIsLastSequence() {
        return isLastSequence();
    }

    public final void setIsFirstSequence(boolean isFirstSequence) {
        this.isFirstSequence.setValue(isFirstSequence);
    }

    public final void setIsLastSequence(boolean isLastSequence) {
        isLastSequence().setValue(isLastSequence);
    }

    public final void setSelectedSequence(int selectedSequence) {
        getSelectedSequence().setValue(selectedSequence);
    }

    public final LiveData<Boolean> getIsLockDisplay() {
        return isLockDisplay;
    }

    public final LiveData<Boolean> getIsAdBreak() {
        return isAdBreak;
    }

    public final void setIsLockDisplay(boolean isLockDisplay) {
        this.isLockDisplay.setValue(isLockDisplay);
    }

    /**
     * onAdImpression sets this true and onAdBreakEnd sets it false.
     */
    public final void setIsAdBreak(boolean isAdBreak) {
        this.isAdBreak.setValue(isAdBreak);
    }

    /**
     * Arms onAdTime to add the next ad's duration once to the running ad time.
     */
    public final void setIsDurationCheck(boolean isDurationCheck) {
        this.isDurationCheck.setValue(isDurationCheck);
    }

    /**
     * Plain field read, not LiveData, so callers get the value at the moment of the call.
     */
    public final boolean isAdPlaying() {
        return isAdPlaying;
    }

    public final MutableLiveData<Boolean> getIsMidRoll() {
        return isMidRoll;
    }

    public final MutableLiveData<Boolean> getIsPlayComplete() {
        return getMIsPlayComplete();
    }

    public final MutableLiveData<Boolean> getIsPreRoll() {
        return isPreRoll;
    }

    public final void setIsMidRoll(boolean isMidRoll) {
        this.isMidRoll.setValue(isMidRoll);
    }

    public final void setIsPlayComplete(boolean isPlayComplete) {
        getMIsPlayComplete().setValue(isPlayComplete);
    }

    public final void setIsPreRoll(boolean isPreRoll) {
        this.isPreRoll.setValue(isPreRoll);
    }

    public final void setMidRollTime(double midRollTime) {
        this.midRollTime.setValue(midRollTime);
    }

    public final LiveData<Boolean> getIsPlayIcon() {
        return isPlayIcon;
    }

    public final LiveData<Boolean> getIsSeekbarVisible() {
        return isSeekbarVisible;
    }

    public final LiveData<Boolean> getIsPreRollCountReset() {
        return isPreRollCountReset;
    }

    public final void setIsPreRollCountReset(boolean isPreRollCountReset) {
        this.isPreRollCountReset.setValue(isPreRollCountReset);
    }

    /**
     * onAdImpression increments this per pre-roll and resets it to 0 once it reaches 2.
     */
    public final void setPreRollCount(final int preRollCount) {
        this.preRollCount.setValue(preRollCount);
    }

    public final MutableLiveData<Integer> getEndTimeDuration() {
        return endTimeDuration;
    }

    /**
     * Returns the live list, so changes made by a caller affect the slot check in onPlay.
     */
    public final List<Integer> getMidRollTimeArray() {
        return midRollTimeArray;
    }

    public final void setIsAdult(boolean isAdult) {
        isAdult().setValue(isAdult);
    }

    public final void setIsNetworkError(final boolean isNetworkError) {
        isNetworkError().setValue(isNetworkError);
    }

    /**
     * Throws on null through the Kotlin parameter check before writing.
     */
    public final void updateCastSessionState(final CastSessionState castSessionState) {
        Intrinsics.checkNotNullParameter(castSessionState, "castSessionState");
        getLiveDataCastSessionState().setValue(castSessionState);
    }

    /**
     * For a mid-roll break the summed ad time decides whether more mid-roll is needed: a total of
     * 10.0 seconds sets both flags to true, 20.0 sets only isNeedMoreMidRoll to false. Then the ad
     * state is cleared and both UI groups recomputed, so the content controls reappear.
     */
    @Override
    public void onAdBreakEnd(final AdBreakEndEvent adBreakEndEvent) {
        Intrinsics.checkNotNullParameter(adBreakEndEvent, "adBreakEndEvent");
        // String.valueOf turns a null position into "null", which matches no position, so such a
        // break only gets the reset below.
        if ("MID".equals(String.valueOf(adBreakEndEvent.getAdPosition()).trim())) {
            Double totalMidRollTime = midRollTime.getValue();
            Intrinsics.checkNotNull(totalMidRollTime);
            if (totalMidRollTime < 15.0) {
                isNeedMoreMidRoll.setValue(true);
                // Posted, so observers of isMidRoll see true after this handler returns, while
                // isNeedMoreMidRoll is already updated.
                isMidRoll.postValue(true);
            } else {
                isNeedMoreMidRoll.setValue(false);
            }
        }
        this.resetAdState();
        this.updateAdsUi(); // Update UI visibility and state

        this.updateContentUi();
        setIsAdBreak(false);
    }

    /**
     * The flag is set before recomputing, so the content controls hide and the ad progress shows;
     * the skip button waits for AD_META to provide an offset.
     */
    @Override
    public void onAdBreakStart(final AdBreakStartEvent adBreakStartEvent) {
        Intrinsics.checkNotNullParameter(adBreakStartEvent, "adBreakStartEvent");
        this.isAdPlaying = true;

        this.updateContentUi();
        this.updateAdsUi();
    }

    @Override
    public void onAdError(final AdErrorEvent adErrorEvent) {
    }

    /**
     * Every impression marks an ad break, arms the one-time duration add in onAdTime and publishes
     * the ad URL. Only pre-roll impressions reach the counting below.
     */
    @Override
    public void onAdImpression(final AdImpressionEvent adImpressionEvent) {
        setIsAdBreak(true);
        setIsDurationCheck(true);
        this.getMAdUrl().setValue(adImpressionEvent != null ? adImpressionEvent.getAdUrl() : null);
        if ("PRE".equals(String.valueOf((adImpressionEvent != null) ? adImpressionEvent.getAdPosition() : null).trim())) {
            setIsPreRollCountReset(true);
            // while pre-roll is enabled, the second pre-roll ad is skipped and the count starts over
            if (Intrinsics.areEqual(isPreRoll.getValue(), true)) {
                Integer count = preRollCount.getValue();
                Intrinsics.checkNotNull(count);
                // Trace with isPreRoll true: count 0 becomes 1 and the method returns, letting the
                // ad play.
                if (count < 2) {
                    Integer currentCount = preRollCount.getValue();
                    preRollCount.setValue(currentCount != null ? currentCount + 1 : null);
                    Integer updatedCount = preRollCount.getValue();
                    if (updatedCount == null || updatedCount != 2) {
                        return;
                    }
                    isPreRoll.setValue(false);
                    JWPlayer player = mPlayer;
                    if (player == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                        throw null;
                    }
                    player.skipAd();
                    preRollCount.setValue(0);
                    return;
                }
            }
            // Reached when isPreRoll is false or the count is already 2 or more; each such
            // pre-roll is skipped at once.
            JWPlayer player = mPlayer;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                throw null;
            }
            player.skipAd();
        }
    }

    /**
     * Stores the ad's skip offset and clickthrough URL for the AD_TIME ticks; it does not refresh
     * the ads UI, so Learn More follows the next updateAdsUi call.
     */
    @Override
    public void onAdMeta(final AdMetaEvent adMetaEvent) {
        Intrinsics.checkNotNullParameter(adMetaEvent, "adMetaEvent");
        this.currentSkipOffset = adMetaEvent.getSkipOffset();
        this.clickthroughURL = adMetaEvent.getClickthroughUrl();
    }

    @Override
    public void onAdRequest(final AdRequestEvent adRequestEvent) {
    }

    @Override
    public void onAdSkipped(final AdSkippedEvent adSkippedEvent) {
    }

    /**
     * Each tick updates ad progress, the time labels and the skip countdown. The first tick after
     * an impression also adds the ad's duration to the running total, so a 10-second then a
     * 6-second ad leave 16.0.
     */
    @Override
    public void onAdTime(final AdTimeEvent adTimeEvent) {
        Intrinsics.checkNotNullParameter(adTimeEvent, "adTimeEvent");
        if (Intrinsics.areEqual(isDurationCheck.getValue(), true)) {
            isDurationCheck.setValue(false);
            Double totalMidRollTime = midRollTime.getValue();
            double adDuration = adTimeEvent.getDuration();
            // The null branch only applies if setMidRollTime was not the only writer; with the 0.0
            // default the sum always has a value.
            midRollTime.setValue(totalMidRollTime != null ? totalMidRollTime + adDuration : null);
            if (adDuration < 15.0) {
                isNeedSkip().setValue(false);
            }
        }
        this.handleTimeUpdate(adTimeEvent.getPosition(), adTimeEvent.getDuration(), this.adProgressPercentage);
        this.handleSkipOffsetUpdates((int) adTimeEvent.getPosition());
    }

    /**
     * The player is in COMPLETE here, so updateContentUi sets the play-complete flag to true.
     */
    @Override
    public void onComplete(final CompleteEvent completeEvent) {
        Intrinsics.checkNotNullParameter(completeEvent, "completeEvent");
        this.updateContentUi();
    }

    /**
     * Every ERROR event raises the network-error flag, whatever the error's content.
     */
    @Override
    public void onError(final ErrorEvent errorEvent) {
        setIsNetworkError(true);
    }

    @Override
    public void onFirstFrame(final FirstFrameEvent firstFrameEvent) {
        Intrinsics.checkNotNullParameter(firstFrameEvent, "firstFrameEvent");
    }

    /**
     * Records the player's new fullscreen state and derives the orientation from it.
     */
    @Override
    public void onFullscreen(final FullscreenEvent fullscreenEvent) {
        Intrinsics.checkNotNullParameter(fullscreenEvent, "fullscreenEvent");
        this.isFullscreen.setValue(fullscreenEvent.getFullscreen());
        this.updateOrientation();
    }

    @Override
    public void onMeta(final InPlaylistTimedMetadataEvent metaEvent) {
    }

    @Override
    public void onMeta(final ExternalMetadataEvent metaEvent) {
    }

    @Override
    public void onMeta(final MetaEvent metaEvent) {
    }

    /**
     * Adds ten seconds to the current position without capping at the duration.
     */
    public final void onNextTenSec() {
        JWPlayer player = this.mPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        final double position = player.getPosition() + 10.0;
        player.seek(position);
    }

    @Override
    public void onPause(final PauseEvent pauseEvent) {
        Intrinsics.checkNotNullParameter(pauseEvent, "pauseEvent");
        this.updateContentUi();
    }

    /**
     * Restores a saved continue position once, clears a pending double-click, records a new
     * mid-roll slot if one was reached, then resets ad state and refreshes both UI groups.
     */
    @Override
    public void onPlay(final PlayEvent playEvent) {
        Intrinsics.checkNotNullParameter(playEvent, "playEvent");
        if (Intrinsics.areEqual(getMPlayContinue().getValue(), true)) {
            JWPlayer player = this.mPlayer;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                throw null;
            }
            final Integer position = mPlayContinuePosition.getValue();
            Intrinsics.checkNotNull(position);
            player.seek(position.intValue());
            // postValue defers the clear to the main thread, so getValue still reads true until it
            // runs.
            this.getMPlayContinue().postValue(false);
        }

        if (Intrinsics.areEqual(isDoubleClick().getValue(), true)) {
            setIsDoubleClick(false);
        }
        // one mid-roll slot per 900 seconds of playback
        JWPlayer eventPlayer = playEvent.getPlayer();
        // Example: position 1850 gives slot 2; if 2 is not yet listed it is added and a mid-roll
        // requested, while positions under 900 give slot 0 and never qualify.
        if ((int) (eventPlayer.getPosition() / 900) > 0 && !midRollTimeArray.contains((int) (eventPlayer.getPosition() / 900))) {
            midRollTimeArray.add((int) (eventPlayer.getPosition() / 900));
            isMidRoll.postValue(true);
        }
        this.resetAdState();
        this.updateAdsUi();
        this.updateContentUi();
    }

    /**
     * Steps back ten seconds, clamped at the start: position 6 seeks to 0.0, position 25 to 15.0.
     */
    public final void onPrevTenSec() {
        JWPlayer player = this.mPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        if (player.getPosition() + (-10.0) >= 0.0) {
            final double position = player.getPosition() + (-10.0);
            player.seek(position);
        }
        else {
            player.seek(0.0);
        }
    }

    /**
     * A fresh item starts with no ad state and controls recomputed from the player's state.
     */
    @Override
    public void onReady(final ReadyEvent readyEvent) {
        Intrinsics.checkNotNullParameter(readyEvent, "readyEvent");
        this.resetAdState();

        this.updateAdsUi();

        this.updateContentUi();
    }

    @Override
    public void onSeek(final SeekEvent seekEvent) {
    }

    /**
     * Content ticks update progress and labels, and store the duration truncated to whole seconds,
     * so 3599.8 becomes 3599.
     */
    @Override
    public void onTime(final TimeEvent timeEvent) {
        Intrinsics.checkNotNullParameter(timeEvent, "timeEvent");
        this.handleTimeUpdate(timeEvent.getPosition(), timeEvent.getDuration(), this.contentProgressPercentage);
        this.getEndTimeDuration().setValue((int) timeEvent.getDuration());
    }

    /**
     * Asks the player to skip the current ad.
     */
    public final void skipAd() {
        JWPlayer player = this.mPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
            throw null;
        }
        player.skipAd();
    }

    /**
     * Uses setValue, so it must run on the main thread; a null value counts as false and toggles
     * to true.
     */
    @Override
    public void toggleControllerUiVisible() {
        final MutableLiveData<Boolean> value = this.isControllerUiVisible;
        value.setValue(!Intrinsics.areEqual(value.getValue(), true));
    }

    /**
     * Flips the player's fullscreen state; the FULLSCREEN event then updates isFullscreen and the
     * orientation. Only NullPointerException is caught, so an unbound player still throws
     * UninitializedPropertyAccessException.
     */
    public final void toggleFullscreen() {
        try {
            JWPlayer player = this.mPlayer;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                throw null;
            }
            boolean fullscreen = !player.getFullscreen();
            player.setFullscreen(fullscreen, false);
        }
        catch (final NullPointerException ex) {}
    }

    /**
     * Publishes the choice to observers and then saves it to preferences.
     */
    public final void toggleMobileDataUse(final boolean useMobileData) {
        this.getLiveDataMobileDataUse().setValue(useMobileData);
        this.updateSpMobileDataUse(useMobileData);
    }

    /**
     * In remote playback the cast device's own state picks the action: playing pauses it and shows
     * the play icon, any other state or a missing session asks it to play and hides that icon.
     * Local playback goes to the JW Player instead.
     */
    public final void togglePlay() {
        if (PlaybackLocation.REMOTE == this.googleCastManager.getPlaybackLocation()) {
            final com.google.android.gms.cast.framework.CastSession castSession = this.googleCastManager.getCastSession();
            com.google.android.gms.cast.framework.media.RemoteMediaClient remoteMediaClient;
            int n;
            // remote player state 2 means the cast device is playing
            if (castSession != null && (remoteMediaClient = castSession.getRemoteMediaClient()) != null && 2 == remoteMediaClient.getPlayerState()) {
                n = 1;
            }
            else {
                n = 0;
            }
            // n is 1 only when a session and client exist and report playing.
            if (n == 0) {
                final com.google.android.gms.cast.framework.CastSession castSession2 = this.googleCastManager.getCastSession();
                if (castSession2 != null) {
                    final com.google.android.gms.cast.framework.media.RemoteMediaClient remoteMediaClient2 = castSession2.getRemoteMediaClient();
                    if (remoteMediaClient2 != null) {
                        remoteMediaClient2.play();
                    }
                }
                // The icon flips even when no session or client was found to send play to.
                this.updateUiPlayAndPauseButton(false);
            }
            else {
                final com.google.android.gms.cast.framework.CastSession castSession3 = this.googleCastManager.getCastSession();
                if (castSession3 != null) {
                    final com.google.android.gms.cast.framework.media.RemoteMediaClient remoteMediaClient3 = castSession3.getRemoteMediaClient();
                    if (remoteMediaClient3 != null) {
                        remoteMediaClient3.pause();
                    }
                }
                this.updateUiPlayAndPauseButton(true);
            }
        }
        else {
            JWPlayer player = this.mPlayer;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayer");
                throw null;
            }
            JWPlayer localPlayer = player;
            // Any state other than PLAYING, including PAUSED, IDLE, BUFFERING and COMPLETE, takes
            // the play() branch.
            if (localPlayer.getState() != PlayerState.PLAYING) {
                localPlayer.play();
            } else {
                localPlayer.pause();
            }
        }
    }

    /**
     * apply() updates the in-memory preferences right away and writes to disk asynchronously.
     */
    public final void updateSpMobileDataUse(final boolean useMobileData) {
        sharedPreferences.edit().putBoolean("sp_setting_app_mobile_data_use", useMobileData).apply();
    }
}
