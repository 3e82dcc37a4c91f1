/*
 * ExoPlayer analytics listener that turns ID3 timed metadata into content-type events for a
 * PlayerEventHandler and logs player callbacks. onMetadata parses the first metadata entry and
 * sorts it into PROGRAM, CM or NORMAL. For CM sections it also updates, through the handler's
 * target, the ad view model's offset and the ad controller's next-broadcast banner and
 * firstFrameState. The other callbacks log, and onPlayerError also releases the player and reports
 * NORMAL. Neither field is set in this class.
 */
package player.ads;

import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;

import app.ads.VastID3MetaData;

import app.player4.AppConfig;
import app.player4.PlaybackFlags;

import control.PlayerEventHandler;

import id3.Id3Parser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Locale;

import kr.co.branetor.mw.databinding.AdLayoutBinding;

import lh.l_2;

import player.events.ContentType;

import text.ToStringHelper;

import util.CommonUtils;

public final class PlaybackEventLogger implements AnalyticsListener {
    /**
     * Within this class only onPlayerError reads it; ExoPlayerViewModel.clear also stops and
     * releases it.
     */
    public SimpleExoPlayer player;

    /**
     * Receives the content-type events, and its target is cast to AdPlaybackViewModel in the CM
     * branches. AdPlaybackViewModel.release sets it to null, after which each event here is
     * dropped.
     */
    public PlayerEventHandler controller;

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onMetadata(AnalyticsListener.EventTime eventTime, Metadata metadata) {
        AnalyticsListener.super.onMetadata(eventTime, metadata);
        int adOffset = 0;
        // Only the first entry of the Metadata is examined; a null parse result is logged and
        // otherwise ignored.
        VastID3MetaData id3MetaData = Id3Parser.parse(metadata.get(0));
        if (id3MetaData == null) {
            StringBuilder sb = new StringBuilder("onMetadata.. metadata:");
            sb.append(metadata);
            String msg = sb.toString();
            StackTraceElement stackTraceElement = CommonUtils.stackTrace()[1];
            String fileName = stackTraceElement.getFileName();
            int lineNumber = stackTraceElement.getLineNumber();
            StringBuilder logLine = ToStringHelper.builder("[", lineNumber, fileName, ":", "] ");
            logLine.append(msg);
            Log.w("PlayerLog", logLine.toString());
            return;
        }
        final String stopTime = id3MetaData.stopTime;
        final String sectionType = id3MetaData.sectionType;
        String msg = "onMetadata.. id3MetaData:" + id3MetaData;
        StackTraceElement stackTraceElement2 = CommonUtils.stackTrace()[1];
        String fileName2 = stackTraceElement2.getFileName();
        int lineNumber2 = stackTraceElement2.getLineNumber();
        StringBuilder logLine2 = ToStringHelper.builder("[", lineNumber2, fileName2, ":", "] ");
        logLine2.append(msg);
        Log.w("PlayerLog", logLine2.toString());

        String sectionTypeUpper;
        // Upper-casing with Locale.ROOT turns "program" into PROGRAM whatever the device locale.
        if (sectionType != null) {
            String upperCase = sectionType.toUpperCase(Locale.ROOT);
            sectionTypeUpper = upperCase;
        } else {
            sectionTypeUpper = null;
        }
        // When l_2.J holds for the upper-cased type and PROGRAM, the main player is restarted and
        // PROGRAM is reported before any time field is read.
        if (sectionTypeUpper != null && l_2.J(sectionTypeUpper, "PROGRAM")) {
            PlayerEventHandler eventHandler = this.controller;
            if (eventHandler == null) {
                return;
            }
            eventHandler.onMainPlayerStart();
            eventHandler.submitEvent(ContentType.PROGRAM);
            return;
        }
        String startTime = id3MetaData.startTime;
        final String mediaTime = id3MetaData.mediaTime;

        // Metadata without any section data is treated as the program itself
        if ((startTime == null || startTime.length() == 0) && (stopTime == null || stopTime.length() == 0) && (sectionType == null || sectionType.length() == 0)) {
            PlayerEventHandler eventHandler2 = this.controller;
            if (eventHandler2 == null) {
                return;
            }
            eventHandler2.onMainPlayerStart();
            eventHandler2.submitEvent(ContentType.PROGRAM);
            return;
        }

        // Branch order matters: first CM with stop time "0", then CUSTOM_CM, then CM with offset
        // handling. Each branch is skipped while PlaybackFlags.adShown is set, so the section
        // falls through to the next check and finally to NORMAL.
        if (Intrinsics.areEqual(stopTime, "0")) {
            String upperCase2 = sectionType.toUpperCase(Locale.ROOT);
            if (l_2.J(upperCase2, "CM")) {
                if (!PlaybackFlags.adShown) {
                    final PlayerEventHandler eventHandler3 = this.controller;
                    if (eventHandler3 == null) {
                        return;
                    }
                    AdPlayerController adPlayerController = ((AdPlaybackViewModel) eventHandler3.target).adUi;
                    if (adPlayerController != null) {
                        // A stop time of "0" hides the next-broadcast banner and reports CM
                        // without touching the offset.
                        adPlayerController.setNextBroadcastVisible(false);
                    }
                    eventHandler3.submitEvent(ContentType.CM);
                    return;
                }
            }
        }

        String upperCase3 = sectionType.toUpperCase(Locale.ROOT);

        // CUSTOM_CM gets the same handling as CM with a stop time of "0".
        if (l_2.J(upperCase3, "CUSTOM_CM")) {
            if (!PlaybackFlags.adShown) {
                final PlayerEventHandler eventHandler4 = this.controller;
                if (eventHandler4 == null) {
                    return;
                }
                AdPlayerController adPlayerController2 = ((AdPlaybackViewModel) eventHandler4.target).adUi;
                if (adPlayerController2 != null) {
                    adPlayerController2.setNextBroadcastVisible(false);
                }
                eventHandler4.submitEvent(ContentType.CM);
                return;
            }
        }

        String upperCase4 = sectionType.toUpperCase(Locale.ROOT);

        if (l_2.J(upperCase4, "CM")) {
            if (!PlaybackFlags.adShown) {
                final PlayerEventHandler eventHandler5 = this.controller;
                if (eventHandler5 == null) {
                    return;
                }
                eventHandler5.submitEvent(ContentType.CM);

                // The stop time's time of day, in seconds, becomes the ad offset
                AdPlaybackViewModel adViewModel = (AdPlaybackViewModel) eventHandler5.target;
                // A stop time whose time of day is 01:02:03 gives 3600 + 120 + 3 = 3723, and the
                // date part is dropped. Text that is not ISO date-time makes parse throw
                // DateTimeParseException.
                if (stopTime != null && stopTime.length() != 0) {
                    LocalDateTime offsetTime = LocalDateTime.parse(stopTime, DateTimeFormatter.ISO_DATE_TIME);
                    int hourSeconds = offsetTime.getHour() * 3600;
                    int minuteSeconds = offsetTime.getMinute() * 60;
                    adOffset = offsetTime.getSecond() + (hourSeconds + minuteSeconds);
                }
                // The offset is written even when there is no stop time, which resets it to 0.
                adViewModel.adOffset = adOffset;

                AdPlayerController adPlayerController3 = adViewModel.adUi;
                if (adPlayerController3 != null) {
                    ObservableField<Integer> observableField = adPlayerController3.firstFrameState;
                    // The banner and the firstFrameState value are updated only when both the
                    // media time and the stop time are present.
                    if (mediaTime != null && stopTime != null && mediaTime.length() > 0 && stopTime.length() > 0) {
                        AdLayoutBinding layoutBinding = adPlayerController3.adLayoutBinding;
                        if (layoutBinding != null) {
                            View llNextBroadcastSection = layoutBinding.llNextBroadcastSection;
                            // 0 is View.VISIBLE, so the banner is switched on only when it is not
                            // already showing.
                            if (llNextBroadcastSection.getVisibility() != 0) {
                                adPlayerController3.setNextBroadcastVisible(true);
                            }
                        }
                        LocalDateTime mediaTimeLocal = LocalDateTime.parse(mediaTime, DateTimeFormatter.ISO_DATE_TIME);
                        // Both values are seconds since midnight. The difference below is taken
                        // between the full date-times, so media 23:59:50 and stop 00:00:10 on the
                        // next day give 20.
                        int mediaTimeSeconds = (mediaTimeLocal.getMinute() * 60) + (mediaTimeLocal.getSecond() + (mediaTimeLocal.getHour() * 3600));
                        LocalDateTime stopTimeLocal = LocalDateTime.parse(stopTime, DateTimeFormatter.ISO_DATE_TIME);
                        int stopTimeSeconds = (stopTimeLocal.getMinute() * 60) + (stopTimeLocal.getSecond() + (stopTimeLocal.getHour() * 3600));

                        HashMap<String, String> hashMap = AppConfig.cacheMap;
                        if (hashMap != null) {
                            String str = hashMap.get("channel_code");
                            // When l_2.J holds for the cached channel_code and nvod,
                            // mediaTimeThreshold is set to 10 seconds past the stop time of day;
                            // for example, 3723 gives 3733.
                            if (str != null && l_2.J(str, "nvod")) {
                                adPlayerController3.mediaTimeThreshold = stopTimeSeconds + 10;
                            }
                        }

                        // ChronoUnit.SECONDS.between counts whole seconds across dates and is
                        // negative when the stop time comes before the media time.
                        int diff = (int) ChronoUnit.SECONDS.between(mediaTimeLocal, stopTimeLocal);
                        Integer num = (Integer) observableField.get();
                        // The field is set only when the value differs, so observers see one
                        // update per change; for example, media 01:00:00 and stop 01:00:30 store
                        // 30.
                        if (num == null || num.intValue() != diff) {
                            observableField.set(Integer.valueOf(diff));
                            Intrinsics.areEqual(adPlayerController3.fullscreenState.d(), Boolean.TRUE);
                        }
                    }
                }
                return;
            }
        }

        // Any other section, or any CM section while adShown is set, restarts the main player and
        // reports NORMAL.
        PlayerEventHandler eventHandler6 = this.controller;
        if (eventHandler6 != null) {
            eventHandler6.onMainPlayerStart();
            eventHandler6.submitEvent(ContentType.NORMAL);
        }
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onPlayWhenReadyChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
        AnalyticsListener.super.onPlayWhenReadyChanged(eventTime, playWhenReady, reason);
        String msg = "onPlayWhenReadyChanged.. playWhenReady:" + playWhenReady + ", reason:" + reason;
        StackTraceElement stackTraceElement = CommonUtils.stackTrace()[1];
        String fileName = stackTraceElement.getFileName();
        int lineNumber = stackTraceElement.getLineNumber();
        StringBuilder logLine = ToStringHelper.builder("[", lineNumber, fileName, ":", "] ");
        logLine.append(msg);
        Log.w("PlayerLog", logLine.toString());
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, int state) {
        AnalyticsListener.super.onPlaybackStateChanged(eventTime, state);
        String str = "";
        // Maps the ExoPlayer Player.STATE_* constants 1 to 4 to their names; any other value logs
        // an empty name.
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    if (state == 4) {
                        str = "STATE_ENDED";
                    }
                } else {
                    str = "STATE_READY";
                }
            } else {
                str = "STATE_BUFFERING";
            }
        } else {
            str = "STATE_IDLE";
        }
        String msg = "onPlaybackStateChanged.. state:".concat(str);
        // Element 1 of a fresh exception's stack trace supplies the file name and position for the
        // log prefix.
        StackTraceElement stackTraceElement = new Exception().getStackTrace()[1];
        String fileName = stackTraceElement.getFileName();
        int lineNumber = stackTraceElement.getLineNumber();
        StringBuilder logLine = ToStringHelper.builder("[", lineNumber, fileName, ":", "] ");
        logLine.append(msg);
        Log.w("PlayerLog", logLine.toString());
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onPlayerError(AnalyticsListener.EventTime eventTime, PlaybackException playbackException) {
        AnalyticsListener.super.onPlayerError(eventTime, playbackException);
        StringBuilder sb = new StringBuilder("onPlayerError.. error:");
        sb.append(playbackException);
        String msg = sb.toString();
        StackTraceElement stackTraceElement = CommonUtils.stackTrace()[1];
        String fileName = stackTraceElement.getFileName();
        int lineNumber = stackTraceElement.getLineNumber();
        StringBuilder logLine = ToStringHelper.builder("[", lineNumber, fileName, ":", "] ");
        logLine.append(msg);
        Log.e("PlayerLog", logLine.toString());

        // On any playback error, the player is stopped if it is playing, detached and released,
        // and the handler then restarts its main player and gets NORMAL; the player field stays
        // set after release.
        SimpleExoPlayer simpleExoPlayer = this.player;
        if (simpleExoPlayer != null) {
            if (simpleExoPlayer.isPlaying()) {
                simpleExoPlayer.stop();
            }
            simpleExoPlayer.removeAnalyticsListener(this);
            simpleExoPlayer.release();
        }

        PlayerEventHandler eventHandler = this.controller;
        if (eventHandler != null) {
            eventHandler.onMainPlayerStart();
            eventHandler.submitEvent(ContentType.NORMAL);
        }
    }
}
