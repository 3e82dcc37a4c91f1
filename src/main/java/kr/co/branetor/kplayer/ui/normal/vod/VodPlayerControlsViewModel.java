/*
 * Holds observable state for the video-on-demand player controls and updates it from player event
 * callbacks. Time events feed updateProgress, which computes a whole percentage plus formatted
 * current and total time texts. Most state-changing events log to Crashlytics and then call
 * updateControlStates, which derives the play, pause, skip and stopped flags from the shared
 * PlaybackSession player state and the ad-break flag. seekTo and togglePlayPause drive the local
 * player, and they also drive the cast client when the cast helper's location is REMOTE. Handlers
 * write the ad-break flag before they call updateControlStates, because that method reads it.
 */
package kr.co.branetor.kplayer.ui.normal.vod;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.lifecycle.l0_2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseStateHolderFragment;

import app.playback.CastMediaHelper;
import app.playback.PlaybackSession;

import app.player.Player2;

import app.util.PlayerController;

import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation;

import app.event2.CodeNameEvent;
import app.event2.CodeNameEventB;
import app.event2.ConfigEvent;
import app.event2.EnabledEventB;
import app.event2.IndexEvent;
import app.event2.IntValueEvent;
import app.event2.MediaInfoEvent;
import app.event2.NamedCodeEvent;
import app.event2.PositionEvent;
import app.event2.RatioEvent;
import app.event2.SimpleEventC;
import app.event2.SimpleEventD;
import app.event2.SimpleEventK;
import app.event2.SimpleEventM;
import app.event2.SimpleEventU;
import app.event2.SimpleEventZ;
import app.event2.TimeRangeEvent;

import listeners.CueListener;
import listeners.FormatListener;
import listeners.MetadataListener;
import listeners.StateListener;
import listeners.ViewabilityListener;

/**
 * Several listener callbacks have empty bodies, so those events change no state here.
 */
public final class VodPlayerControlsViewModel extends BaseStateHolderFragment implements FormatListener, ViewabilityListener, CueListener, MetadataListener, StateListener {
    public final CastMediaHelper googleCastManager;

    /**
     * Only onManifest writes this, from the event's enabled value, and fullscreenMode is derived
     * from it right after.
     */
    public final l0_2<Boolean> isFullscreen;

    /**
     * Starts at -1, so the first computed percentage, even 0, differs from it and gets written.
     * onCuePoints feeds it.
     */
    public final l0_2<Integer> progressPercent;

    /**
     * Stays 0 until the first fullscreen event. onManifest then writes 2 for fullscreen and 1
     * otherwise.
     */
    public final l0_2<Integer> fullscreenMode;

    public final l0_2<Boolean> controlsVisible;

    public final l0_2<Boolean> isSeeking;

    public final l0_2<Boolean> isStopped;
    public final l0_2<Boolean> isLoading;
    public final l0_2<Boolean> isBuffering;
    public final l0_2<Boolean> hasError;
    public final l0_2<Boolean> showPlayButton;
    public final l0_2<Boolean> showPauseButton;
    public final l0_2<Boolean> showSkipButton;
    public final l0_2<Boolean> showMuteButton;
    public final l0_2<Boolean> isCompleted;
    public final l0_2<Boolean> showCastButton;
    public final l0_2<Boolean> showFullscreenButton;
    public final l0_2<Boolean> showSettingsButton;
    public final l0_2<Boolean> showControlsOverlay;
    public final l0_2<Boolean> showSubtitleButton;

    public final l0_2<String> currentTimeText;
    public final l0_2<String> totalTimeText;

    public final l0_2<Integer> adRemainingSeconds;

    /**
     * This class only reads it. onSeekable passes it to the player as a double when play resumes
     * after a user pause.
     */
    public final l0_2<Integer> lastSeekPosition;

    public final l0_2<Boolean> isPausedByUser;

    public final l0_2<Integer> currentSecond;

    public final l0_2<Boolean> adPosition;

    public final l0_2<String> durationText;

    /**
     * Starts at -1 like progressPercent, but onBitrate feeds it instead.
     */
    public final l0_2<Integer> lastProgressPercent;

    public final l0_2<Integer> bufferPercent;
    public final l0_2<Float> volumeLevel;
    public final l0_2<Integer> playbackSpeed;

    public final l0_2<String> castDeviceName;

    /**
     * onPlayerEvent sets it, and onAd, onSeekable and onAnalytics clear it. While it is true,
     * updateControlStates computes play, pause and skip as false.
     */
    public boolean isAdBreakActive;


    public VodPlayerControlsViewModel(CastMediaHelper googleCastManager) {
        this.googleCastManager = googleCastManager;


        this.isFullscreen = new l0_2<>(false);

        this.progressPercent = new l0_2<>(-1);

        this.fullscreenMode = new l0_2<>(0);

        this.controlsVisible = new l0_2<>(true);

        this.isSeeking = new l0_2<>(false);

        this.isStopped = new l0_2<>();

        this.isLoading = new l0_2<>();

        this.isBuffering = new l0_2<>();

        this.hasError = new l0_2<>();

        this.showPlayButton = new l0_2<>(false);

        this.showPauseButton = new l0_2<>(false);

        this.showSkipButton = new l0_2<>(false);

        this.showMuteButton = new l0_2<>(false);

        this.currentTimeText = new l0_2<>("00:00:00");

        this.totalTimeText = new l0_2<>("00:00:00");

        this.isCompleted = new l0_2<>();

        this.showCastButton = new l0_2<>(false);

        this.showFullscreenButton = new l0_2<>(false);

        this.showSettingsButton = new l0_2<>(false);

        this.showControlsOverlay = new l0_2<>(false);

        this.showSubtitleButton = new l0_2<>(false);

        this.isPausedByUser = new l0_2<>();
        this.adRemainingSeconds = new l0_2<>();

        this.lastSeekPosition = new l0_2<>(0);

        this.currentSecond = new l0_2<>(0);

        this.adPosition = new l0_2<>();

        this.durationText = new l0_2<>();

        this.lastProgressPercent = new l0_2<>(-1);

        this.bufferPercent = new l0_2<>();

        this.volumeLevel = new l0_2<>();

        this.playbackSpeed = new l0_2<>(0);

        this.castDeviceName = new l0_2<>();

    }

    @Override
    public final void onBitrate(PositionEvent adTimeEvent) {
        // lon is used as the current time and lat as the total, so this event also rewrites
        // currentTimeText and totalTimeText, which onCuePoints writes too.
        updateProgress(adTimeEvent.lon, adTimeEvent.lat, this.lastProgressPercent);
    }

    @Override
    public final void onPlayerEvent(IndexEvent adBreakStartEvent) {
        // The flag is set before the refresh, so the play, pause and skip flags computed there are
        // all false during the ad break.
        this.isAdBreakActive = true;
        updateControlStates();
    }

    @Override
    public final void onState(SimpleEventK adBreakItemStartEvent) {
    }

    @Override
    public final void onRequest(SimpleEventU pauseEvent) {
        // The Crashlytics component is looked up on every call. If it is absent, the handler
        // throws and the refresh below never runs.
        FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlyticsComponent == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlyticsComponent.log("onPause 함수 실행");
        updateControlStates();
    }

    @Override
    public final void onVolume(SimpleEventM firstFrameEvent) {

    }

    @Override
    public final void onAd(IntValueEvent adBreakEndEvent) {

        this.isAdBreakActive = false;
        updateControlStates();
    }

    @Override
    public final void onAux(RatioEvent ratioEvent) {

    }

    @Override
    public final void onMute(ConfigEvent configEvent) {

    }

    @Override
    public final void onManifest(EnabledEventB fullscreenEvent) {

        FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlyticsComponent == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlyticsComponent.log("onFullscreen 함수 실행");

        Boolean enabled = fullscreenEvent.enabled;

        // The fullscreen mode below is chosen from the value read back here, so both a null and a
        // false enabled lead to mode 1.
        this.isFullscreen.i(enabled);

        if (Intrinsics.areEqual(this.isFullscreen.d(), Boolean.TRUE)) {
            this.fullscreenMode.i(2);
        } else {
            this.fullscreenMode.i(1);
        }
    }

    @Override
    public final void onCuePoints(TimeRangeEvent timeEvent) {


        // startTime is the position and endTime the total, so startTime 30 and endTime 120 give 25
        // percent.
        updateProgress(timeEvent.startTime, timeEvent.endTime, this.progressPercent);

        // The cast truncates, so endTime 95.7 stores 95 in currentSecond.
        Integer endSecond = (int) timeEvent.endTime;

        this.currentSecond.i(endSecond);
    }

    @Override
    public final void onSeekable(SimpleEventZ playEvent) {
        FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlyticsComponent == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlyticsComponent.log("onPlay 함수 실행");

        l0_2<Boolean> isPausedByUser = this.isPausedByUser;

        Boolean isPausedUser = isPausedByUser.d();

        // The restore runs only after a user pause. lastSeekPosition goes to the player, then the
        // flag is cleared so a later play event skips this step.
        if (Intrinsics.areEqual(isPausedUser, Boolean.TRUE)) {
            boolean isEnabled = PlaybackSession.enabled;
            Player2 player = PlaybackSession.player;
            if (player != null) {
                double seekPosition = this.lastSeekPosition.d();
                ((PlayerController) player).setPlaybackRate(seekPosition);
            }
            isPausedByUser.i(false);
        }

        l0_2<Boolean> isCompleted = this.isCompleted;
        Boolean isPlaybackCompleted = isCompleted.d();

        // The completed flag is reset once playback starts again.
        if (Intrinsics.areEqual(isPlaybackCompleted, Boolean.TRUE)) {
            isCompleted.j(false);
        }

        // A play event ends any ad break before the button flags are recomputed.
        this.isAdBreakActive = false;
        updateControlStates();
    }

    @Override
    public final void onMetadata(NamedCodeEvent metadataEvent) {
        FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlyticsComponent == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlyticsComponent.log("onError 함수 실행");

        // Only the error flag is set. The button flags are not recomputed for this event.
        this.hasError.i(true);

    }

    @Override
    public final void onAnalytics(SimpleEventD readyEvent) {
        FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlyticsComponent == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlyticsComponent.log("onReady 함수 실행");

        // A ready event clears the ad-break flag before the flags are refreshed, the same as a
        // play event.
        this.isAdBreakActive = false;
        updateControlStates();
    }

    @Override
    public final void onSubtitle(CodeNameEvent adMetaEvent) {

    }

    @Override
    public final void onFormat(CodeNameEventB codeNameEvent) {


    }

    @Override
    public final void onViewability(MediaInfoEvent viewabilityEvent) {

    }

    @Override
    public final void onResume2(SimpleEventC completeEvent) {
        FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlyticsComponent == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlyticsComponent.log("onComplete 함수 실행");
        // isCompleted is not written here. Only the button flags are refreshed from the player's
        // current state.
        updateControlStates();

    }


    /**
     * The percentage is computed in double and then truncated: current 45.9 of total 180 gives
     * 25.5, stored as 25. If total is 0, the double result is NaN or infinite, and it casts to 0
     * or Integer.MAX_VALUE.
     */
    public final void updateProgress(double current, double total, l0_2<Integer> progressPercent) {


        int percentComplete = (int) (current * 100 / total);

        Integer progressPercentTemp = progressPercent.d();

        // Unboxing throws if d() returns null. Both targets used in this class are built with -1.
        int tempData = progressPercentTemp;


        // The percentage is written only when it changed, but the time texts below are written on
        // every call.
        if (percentComplete != tempData) {
            progressPercent.i(percentComplete);
        }

        // The same seek-bar formatter produces both the position text and the total text.
        KBSPlusUtil kbsPlusUtil = KBSPlusUtil.INSTANCE;
        String seekTimeText = kbsPlusUtil.getFormattedTextOnSeekBar(current);
        this.currentTimeText.i(seekTimeText);
        String progressTimeText = kbsPlusUtil.getFormattedTextOnSeekBar(total);
        this.totalTimeText.i(progressTimeText);

    }

    // progress is a percentage of the current media duration
    public final void seekTo(int progress) {
        // Needs a player. Without one, sessionDuration stays null and the method returns without
        // seeking. For example, duration 600.0 and progress 25 give 150, which the
        // cast client receives as 150000. Fractions are truncated.
        int duration;

        Player2 player = PlaybackSession.player;

        Double sessionDuration = null;

        if (player != null) {
            sessionDuration = ((PlayerController) player).playerState.duration;
        }
        if (sessionDuration == null) {
            return;
        }
        duration = (int) (sessionDuration * progress / 100);

        Player2 seekPlayer = PlaybackSession.player;
        if (seekPlayer != null) {
            ((PlayerController) seekPlayer).setPlaybackRate(duration);
        }


        // This branch runs in addition to the local call above, so when casting, both the local
        // player and the cast client receive the position.
        if (PlaybackLocation.REMOTE == this.googleCastManager.location) {
            // the cast receiver expects milliseconds
            long castPosition = (long) (1000 * duration);
            r7.c_2 client = this.googleCastManager.client;
            if (client != null) {
                s7.g_2 remoteClient = client.f();
                if (remoteClient != null) {
                    remoteClient.p(new q7.p_2(castPosition));
                }
            }

        }
    }

    public final void togglePlayPause() {
        // When casting, the cast client's d() value picks the branch. A value of 2 calls m() and
        // writes true to showPauseButton. Any other value, or no client, calls n() and writes
        // false.
        if (PlaybackLocation.REMOTE == this.googleCastManager.location) {
            r7.c_2 client = this.googleCastManager.client;
            l0_2<Boolean> showPauseButton = this.showPauseButton;
            s7.g_2 remoteClient = client != null ? client.f() : null;
            if (remoteClient != null && 2 == remoteClient.d()) {
                r7.c_2 client1 = this.googleCastManager.client;
                if (client1 != null) {
                    s7.g_2 currentSession = client1.f();
                    if (currentSession != null) {
                        currentSession.m();
                    }
                }
                showPauseButton.i(true);
            } else {
                r7.c_2 client2 = this.googleCastManager.client;
                if (client2 != null) {
                    s7.g_2 currentSession = client2.f();
                    if (currentSession != null) {
                        currentSession.n();
                    }
                }
                showPauseButton.i(false);
            }
        } else {
            Player2 player = PlaybackSession.player;

            // With no player the state defaults to 0, which is not 3. That picks the pause branch,
            // which then does nothing without a player.
            int player_state = 0;

            if (player != null) {
                player_state = ((PlayerController) player).playerState.state;
            }
            // Only state 3 resumes playback, and every other state, including 0, pauses it.
            if (player_state != 3) {
                if (player != null) {
                    ((PlayerController) player).pausePlayback();
                }
            } else if (player != null) {
                ((PlayerController) player).resumePlayback();
            }

        }
    }

    /**
     * Each flag re-reads PlaybackSession.player and treats a missing player as state 0. With no
     * player and no ad break, play and pause are true while skip and stopped are false. In state
     * 3, play and skip are true and pause is false. In state 6, play, pause and skip are all
     * false.
     */
    public final void updateControlStates() {

        Player2 player = PlaybackSession.player;
        Boolean isPlayVisible;
        isPlayVisible = (player != null ? ((PlayerController) player).playerState.state : 0) != 6
                && (player != null ? ((PlayerController) player).playerState.state : 0) != 2 && !isAdBreakActive;
        this.showPlayButton.i(isPlayVisible);

        player = PlaybackSession.player;
        Boolean isPauseVisible;
        isPauseVisible = (player != null ? ((PlayerController) player).playerState.state : 0) != 3
                && (player != null ? ((PlayerController) player).playerState.state : 0) != 6
                && (player != null ? ((PlayerController) player).playerState.state : 0) != 2 && !isAdBreakActive;
        this.showPauseButton.i(isPauseVisible);

        player = PlaybackSession.player;
        Boolean isSkipVisible;
        // Skip shows for states 1 to 4 and never during an ad break.
        isSkipVisible = ((player != null ? ((PlayerController) player).playerState.state : 0) == 3
                || (player != null ? ((PlayerController) player).playerState.state : 0) == 4
                || (player != null ? ((PlayerController) player).playerState.state : 0) == 1
                || (player != null ? ((PlayerController) player).playerState.state : 0) == 2) && !isAdBreakActive;
        this.showSkipButton.i(isSkipVisible);

        player = PlaybackSession.player;
        Boolean isStopped;
        // Stopped depends only on state 5 and ignores the ad-break flag.
        isStopped = (player != null ? ((PlayerController) player).playerState.state : 0) == 5;
        this.isStopped.i(isStopped);

    }
}
