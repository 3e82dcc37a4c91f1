/*
 * Tracks ad and content playback for a control bar and publishes the results into many l0_2
 * holders. onAdMeta stores the skip offset and ad name in plain fields. Ad time events then turn
 * that offset into skip text and button flags. Ad-break start, ad-break end, play and ready events
 * rerun resetState, updateAdState and updateControls, and the adBreakActive flag must be correct
 * before the last two read it. updateControls reads the playback state of
 * PlaybackSession.castPlayer, not any player passed in, and onViewability counts pre-rolls and
 * skips them through that same player.
 */
package kr.co.branetor.kplayer.ui.kids.vod;

import androidx.lifecycle.l0_2;

import ca.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

import app.playback.CastMediaHelper;
import app.playback.PlaybackSession;
import app.ui.base.BaseStateHolderFragment;
import app.util.PlayerController;

import java.util.ArrayList;

import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;

import app.event2.CodeNameEvent;
import app.event2.ConfigEvent;
import app.event2.EnabledEventB;
import app.event2.IndexEvent;
import app.event2.IntValueEvent;
import app.event2.PositionEvent;
import app.event2.RatioEvent;
import app.event2.SimpleEventC;
import app.event2.SimpleEventD;
import app.event2.SimpleEventM;
import app.event2.SimpleEventU;
import app.event2.SimpleEventZ;
import app.event2.TimeRangeEvent;
import app.event2.CodeNameEventB;
import app.event2.MediaInfoEvent;

import listeners.CueListener;
import listeners.FormatListener;
import listeners.ViewabilityListener;

import player.Player2;

import ja.FirebaseCrashlytics;

public final class KidsVodPlayerControlsViewModel extends BaseStateHolderFragment implements FormatListener, ViewabilityListener, CueListener {
    /**
     * True from onAdBreakStart until the next resetState. While it is true, updateControls hides
     * play, pause and stop, and updateAdState shows the ad controls.
     */
    public boolean adBreakActive;
    /**
     * Name from the last onAdMeta. updateAdState shows the ad label only while this is the empty
     * string.
     */
    public String adMeta;
    /**
     * Skip offset in whole seconds, taken from onAdMeta's code; -1 means no skip. onBitrate
     * compares it with the truncated ad position.
     */
    public int adDuration;

    public final CastMediaHelper googleCastManager;


    public final l0_2 controlsVisible;

    public final l0_2 adLabelVisible;

    public final l0_2 skipButtonVisible;

    public final l0_2 adProgressPercent;

    public final l0_2 skipText;

    public final l0_2 skipEnabled;

    public final l0_2 playButtonVisible;

    public final l0_2 pauseButtonVisible;

    public final l0_2 stopButtonVisible;

    public final l0_2 fullscreenActive;

    public final l0_2 contentProgressPercent;

    public final l0_2 controlsEnabled;

    public final l0_2 currentTimeText;

    public final l0_2 durationTimeText;

    public final l0_2 volumeVisible;

    public final l0_2 fullscreenEnabled;

    public final l0_2 seekbarVisible;

    public final l0_2 castVisible;

    public final l0_2 liveIndicatorVisible;

    public final l0_2 adBreakStarted;

    /**
     * Armed by onViewability for any item not judged a pre-roll. The next onBitrate clears it and
     * adds that event's duration to adElapsed once.
     */
    public final l0_2 adTimePending;

    public final l0_2 adElapsed;

    /**
     * Stays true until the third counted pre-roll. Once it is false, onViewability skips each
     * later pre-roll without counting it.
     */
    public final l0_2 retryEnabled;

    /**
     * Counts pre-rolls while retryEnabled is true. It resets to 0 in the same call that reaches 3,
     * so between events it holds 0, 1 or 2.
     */
    public final l0_2 retryCount;

    public final l0_2 preRollStarted;


    /**
     * Integer multiples of 900 seconds reached by the player position on play events. Each
     * multiple is stored only once.
     */
    public final ArrayList quarterHourMarks;

    /**
     * Read only while rateRestorePending is true. Its intValue goes to setPlaybackRate, so any
     * fraction is dropped.
     */
    public final l0_2 playbackRateValue;

    /**
     * When true, a play event only resumes the cast player and skips every other step of
     * onSeekable.
     */
    public final l0_2 resumeOnPlay;

    public final l0_2 rateRestorePending;

    public final l0_2 currentAdTitle;

    public KidsVodPlayerControlsViewModel(CastMediaHelper googleCastManager) {
        Intrinsics.checkNotNullParameter(googleCastManager, "googleCastManager");
        this.googleCastManager = googleCastManager;

        // adProgressPercent and contentProgressPercent start at -1 so updateProgress can always
        // cast their value to Number. Any first real percent other than -1 then counts as a
        // change.
        this.adProgressPercent = new l0_2(-1);
        this.controlsVisible = new l0_2(false);
        this.adDuration = -1;
        this.skipText = new l0_2("");
        this.skipEnabled = new l0_2(false);
        this.skipButtonVisible = new l0_2(false);
        this.adLabelVisible = new l0_2(false);
        this.adMeta = "";
        this.playButtonVisible = new l0_2(false);
        this.pauseButtonVisible = new l0_2(false);
        this.stopButtonVisible = new l0_2(false);
        this.fullscreenActive = new l0_2(false);
        this.contentProgressPercent = new l0_2(-1);
        this.controlsEnabled = new l0_2(true);
        this.currentTimeText = new l0_2("00:00:00");
        this.durationTimeText = new l0_2("00:00:00");
        this.volumeVisible = new l0_2(false);
        this.fullscreenEnabled = new l0_2(true);
        this.seekbarVisible = new l0_2(false);
        this.castVisible = new l0_2(false);
        this.liveIndicatorVisible = new l0_2(false);
        this.adBreakStarted = new l0_2(false);
        this.adTimePending = new l0_2(false);
        this.adElapsed = new l0_2(0.0d);
        this.retryEnabled = new l0_2(true);
        this.retryCount = new l0_2(0);
        this.preRollStarted = new l0_2(false);
        this.quarterHourMarks = new ArrayList();
        this.playbackRateValue = new l0_2(0);
        this.resumeOnPlay = new l0_2(false);
        this.rateRestorePending = new l0_2();
        this.currentAdTitle = new l0_2();
        new l0_2();

    }

    @Override
    public void onBitrate(PositionEvent adTimeEvent) {
        Intrinsics.checkNotNullParameter(adTimeEvent, "adTimeEvent");
        // Only the first ad time event after adTimePending was armed adds this event's duration to
        // adElapsed. If adElapsed holds null, it stays null.
        l0_2 pendingState = this.adTimePending;
        if (Intrinsics.areEqual(pendingState.d(), true)) {
            pendingState.i(false);
            l0_2 elapsedState = this.adElapsed;
            Double elapsed = (Double) elapsedState.d();
            elapsedState.i(elapsed != null ? Double.valueOf(elapsed.doubleValue() + adTimeEvent.duration) : null);
        }
        double position = adTimeEvent.position;
        double duration = adTimeEvent.duration;
        l0_2 progressState = this.adProgressPercent;
        updateProgress(position, duration, progressState);
        l0_2 textState = this.skipText;
        l0_2 enabledState = this.skipEnabled;
        l0_2 buttonState = this.skipButtonVisible;
        // The position is truncated. For example, 2.7 seconds counts as 2; with adDuration 5 that
        // leaves 3, giving Skip ad in 3. At 5.2 seconds the remainder is 0, so the button shows
        // with Skip ad.
        int elapsedSeconds = (int) adTimeEvent.position;
        int skipOffset = this.adDuration;
        // With no skip offset, both flags go false and skipText keeps its previous value.
        if (skipOffset == -1) {
            enabledState.i(false);
            buttonState.i(false);
        } else {
            int remaining = skipOffset - elapsedSeconds;
            if (remaining <= 0) {
                enabledState.i(true);
                buttonState.i(true);
                textState.i("Skip ad");
            } else {
                // During the countdown skipEnabled is true but the button stays hidden. Both
                // become true only once the remainder reaches 0 or below.
                enabledState.i(true);
                buttonState.i(false);
                textState.i("Skip ad in ".concat(String.valueOf(remaining)));
            }
        }
    }

    @Override
    public final void onAdBreakStart(IndexEvent adBreakStartEvent) {
        Intrinsics.checkNotNullParameter(adBreakStartEvent, "adBreakStartEvent");
        // Set before the two updates, so updateControls hides play, pause and stop and
        // updateAdState shows the ad controls. adBreakStarted is published last.
        this.adBreakActive = true;
        updateControls();
        updateAdState();
        this.adBreakStarted.i(true);
    }

    @Override
    public void onRequest(SimpleEventU pauseEvent) {
        Intrinsics.checkNotNullParameter(pauseEvent, "pauseEvent");
        // If the component lookup returns null, this throws before updateControls runs. onManifest
        // and onSeekable use the same guard.
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.a.c("onPause \ud568\uc218 \uc2e4\ud589");
        updateControls();
    }

    /**
     * Only checks that the event is non-null; no state changes.
     */
    @Override
    public void onVolume(SimpleEventM firstFrameEvent) {
        Intrinsics.checkNotNullParameter(firstFrameEvent, "firstFrameEvent");
    }

    @Override
    public final void onAdBreakEnd(IntValueEvent adBreakEndEvent) {
        Intrinsics.checkNotNullParameter(adBreakEndEvent, "adBreakEndEvent");
        // resetState must run first. It clears adBreakActive, adMeta and adDuration, so
        // updateAdState then passes false for controls, skip and label, and updateControls can
        // show play, pause or stop again.
        resetState();
        updateAdState();
        updateControls();
        this.adBreakStarted.i(false);
    }

    /**
     * onAux and onMute ignore their events.
     */
    @Override
    public void onAux(RatioEvent simpleEventH) {
    }

    @Override
    public void onMute(ConfigEvent mutedEvent) {
    }

    @Override
    public void onManifest(EnabledEventB fullscreenEvent) {
        Intrinsics.checkNotNullParameter(fullscreenEvent, "fullscreenEvent");
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.a.c("onFullscreen \ud568\uc218 \uc2e4\ud589");
        // The Boolean is passed on unchanged, so a null fullscreen value reaches fullscreenActive
        // as null.
        Boolean bool = fullscreenEvent.fullscreen;
        this.fullscreenActive.i(bool);
    }

    @Override
    public void onCuePoints(TimeRangeEvent timeEvent) {
        Intrinsics.checkNotNullParameter(timeEvent, "timeEvent");
        // Content time goes through the same updateProgress as ad time, so both write the shared
        // currentTimeText and durationTimeText. Whichever event arrives last decides what the
        // texts show.
        updateProgress(timeEvent.position, timeEvent.duration, this.contentProgressPercent);
    }

    @Override
    public void onSeekable(SimpleEventZ playEvent) {
        Intrinsics.checkNotNullParameter(playEvent, "playEvent");
        Player2 player = playEvent.player;
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.a.c("onPlay \ud568\uc218 \uc2e4\ud589");
        // Early return: when resumeOnPlay is true, this play event skips rate restore, the
        // 900-second marks and the state reset.
        if (Intrinsics.areEqual(this.resumeOnPlay.d(), true)) {
            Player2 googleCastPlayer = PlaybackSession.castPlayer;
            if (googleCastPlayer != null) {
                ((PlayerController) googleCastPlayer).play();
            }
            return;
        }
        // The rate is applied only if a cast player exists, but rateRestorePending is cleared
        // either way. checkNotNull throws if playbackRateValue holds null.
        if (Intrinsics.areEqual(this.rateRestorePending.d(), true)) {
            Player2 googleCastPlayer2 = PlaybackSession.castPlayer;
            if (googleCastPlayer2 != null) {
                PlayerController controller = (PlayerController) googleCastPlayer2;
                Object rateValue = this.playbackRateValue.d();
                Intrinsics.checkNotNull(rateValue);
                double rate = ((Number) rateValue).intValue();
                controller.setPlaybackRate(rate);
            }
            this.rateRestorePending.j(false);
        }
        // Remember each new multiple of 900 reached by the playback position
        PlayerController playerController = (PlayerController) player;
        // The position comes from the event's player, not castPlayer. For example, 1900 / 900 =
        // 2.11 truncates to mark 2, while any position under 900 gives 0 and is not recorded.
        double currentPosition = playerController.playerState.currentPosition;
        double interval = 900;
        if ((int) (currentPosition / interval) > 0) {
            Integer mark = (int) (currentPosition / interval);
            if (!this.quarterHourMarks.contains(mark)) {
                this.quarterHourMarks.add(Integer.valueOf((int) (playerController.playerState.currentPosition / interval)));
            }
        }
        // Same reset-then-refresh order as onAdBreakEnd, so a play event also ends any ad state.
        resetState();
        updateAdState();
        updateControls();
    }

    @Override
    public final void onReady(SimpleEventD readyEvent) {
        Intrinsics.checkNotNullParameter(readyEvent, "readyEvent");
        // Runs the same three steps as a play event, without the rate and mark handling.
        resetState();
        updateAdState();
        updateControls();
    }

    /**
     * Sets the percent only when it changes, but always republishes both time texts. For example,
     * 30 of 120 gives 25. With total at 0 the double division gives infinity or NaN, and the int cast
     * turns these into Integer.MAX_VALUE, Integer.MIN_VALUE or 0.
     */
    public final void updateProgress(double current, double total, l0_2 progressState) {
        int percent = (int) ((current * 100.0d) / total);
        // Assumes progressState already holds a Number; both holders passed in this file start at
        // -1.
        if (percent != ((Number) progressState.d()).intValue()) {
            progressState.i(percent);
        }
        KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
        // Both texts come from the same formatter and are written even when the percent did not
        // change.
        String formattedTextOnSeekBar = kBSPlusUtil.getFormattedTextOnSeekBar(current);
        String formattedTextOnSeekBar2 = kBSPlusUtil.getFormattedTextOnSeekBar(total);
        this.currentTimeText.i(formattedTextOnSeekBar);
        this.durationTimeText.i(formattedTextOnSeekBar2);
    }

    public final void resetState() {
        // Clears the ad fields and publishes ad-off values, but leaves skipButtonVisible,
        // adBreakStarted and the play, pause and stop flags as they are. Every caller follows it
        // with updateAdState and updateControls.
        this.adBreakActive = false;
        this.adMeta = "";
        this.adDuration = -1;
        this.adProgressPercent.i(-1);
        this.skipText.i("");
        this.skipEnabled.i(false);
        this.controlsVisible.i(false);
        this.adLabelVisible.i(false);
    }

    public final void updateAdState() {
        // With adBreakActive false, all three results are false. For example, an active break with
        // adDuration 5 and an empty adMeta gives controls, skip and label all true; a non-empty
        // adMeta hides only the label.
        this.controlsVisible.i(this.adBreakActive);
        this.skipEnabled.i(this.adBreakActive && this.adDuration != -1);
        this.adLabelVisible.i(this.adBreakActive && Intrinsics.areEqual(this.adMeta, ""));
    }

    @Override
    public final void onComplete(SimpleEventC completeEvent) {
        Intrinsics.checkNotNullParameter(completeEvent, "completeEvent");
        updateControls();
    }

    public final void updateControls() {
        // A null castPlayer counts as playback state 0, which shows play and pause and hides stop.
        Player2 player = PlaybackSession.castPlayer;
        boolean stopAllowed = false;
        boolean playInState6 = (player != null ? ((PlayerController) player).playerState.playbackState : 0) == 6;
        boolean playInState2 = (player != null ? ((PlayerController) player).playerState.playbackState : 0) == 2;
        boolean playNoAdBreak = !this.adBreakActive;
        // Play hides in states 2 and 6; pause hides in states 2, 3 and 6; stop shows only in
        // states 1 to 4. An ad break hides all three, so for example state 3 with no ad break
        // shows play and stop but not pause.
        this.playButtonVisible.i(!playInState6 && !playInState2 && playNoAdBreak);
        boolean pauseInState3 = (player != null ? ((PlayerController) player).playerState.playbackState : 0) == 3;
        boolean pauseInState6 = (player != null ? ((PlayerController) player).playerState.playbackState : 0) == 6;
        boolean pauseInState2 = (player != null ? ((PlayerController) player).playerState.playbackState : 0) == 2;
        boolean pauseNoAdBreak = !this.adBreakActive;
        this.pauseButtonVisible.i(!pauseInState2 && !pauseInState3 && !pauseInState6 && pauseNoAdBreak);
        if ((player != null ? ((PlayerController) player).playerState.playbackState : 0) == 3 || (player != null ? ((PlayerController) player).playerState.playbackState : 0) == 4 || (player != null ? ((PlayerController) player).playerState.playbackState : 0) == 1 || (player != null ? ((PlayerController) player).playerState.playbackState : 0) == 2) {
            stopAllowed = true;
        }
        this.stopButtonVisible.i(!this.adBreakActive && stopAllowed);
    }

    @Override
    public final void onAdMeta(CodeNameEvent adMetaEvent) {
        Intrinsics.checkNotNullParameter(adMetaEvent, "adMetaEvent");
        // These are plain fields, so nothing is published until the next onBitrate or
        // updateAdState reads them. A code of -1 turns skipping off.
        this.adDuration = adMetaEvent.code;
        this.adMeta = adMetaEvent.name;
    }

    /**
     * Ignores its event.
     */
    @Override
    public void onFormat(CodeNameEventB codeNameEventB) {
    }

    @Override
    public void onViewability(MediaInfoEvent mediaInfo) {

        // A null mediaInfo clears the title and gives position 0.
        this.currentAdTitle.i(mediaInfo != null ? mediaInfo.title : null);
        int adPosition = mediaInfo != null ? mediaInfo.adPosition : 0;
        // Positions 1 to 5 map to PRE, MID, POST, API and UNKNOWN, and any other value maps to the
        // string null. The mapped string passes through lh.l_2.i0 and toString before it is
        // compared with PRE.
        boolean isPreRoll = "PRE".equals(lh.l_2.i0(adPosition != 1 ? adPosition != 2 ? adPosition != 3 ? adPosition != 4 ? adPosition != 5 ? "null" : "UNKNOWN" : "API" : "POST" : "MID" : "PRE").toString());

        if (isPreRoll) {
            this.preRollStarted.i(true);
            // Up to three pre-rolls are counted; the third one is skipped and the count restarts
            if (Intrinsics.areEqual(this.retryEnabled.d(), true) && ((Number) this.retryCount.d()).intValue() < 3) {
                l0_2 countState = this.retryCount;
                Integer count = (Integer) countState.d();
                countState.i(count != null ? Integer.valueOf(count.intValue() + 1) : null);

                Integer newCount = (Integer) countState.d();
                if (newCount == null || newCount.intValue() != 3) {
                    return;
                }
                // Nothing in this class sets retryEnabled back to true, so every later pre-roll
                // goes straight to the direct skip below.
                this.retryEnabled.i(false);
                Player2 player = PlaybackSession.castPlayer;
                if (player != null) {
                    ((PlayerController) player).skipAd();
                }
                countState.i(0);
                return;
            }

            // Reached when retryEnabled is false or the count is already 3 or more. The ad is
            // skipped if a cast player exists; otherwise nothing happens.
            Player2 player2 = PlaybackSession.castPlayer;
            if (player2 != null) {
                ((PlayerController) player2).skipAd();
                return;
            }
            return;
        }
        // Any item not judged a pre-roll, including a null mediaInfo, arms adTimePending for the
        // next onBitrate.
        this.adTimePending.i(true);

    }
}
