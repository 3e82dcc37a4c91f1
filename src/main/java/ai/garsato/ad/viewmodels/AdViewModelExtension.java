/*
 * Watches a bound ExoPlayer through its analytics callbacks and turns ID3 timed metadata into
 * section changes for an ad response listener. bind attaches the player and registers this object,
 * clear stops, detaches and releases it, and setAdResponseEventListener supplies the receiver that
 * every dispatch checks for null before calling. onMetadata converts the first metadata entry and
 * classifies it as PROGRAM, CM or NORMAL from its section type, its stop time and the VastConfig
 * isPipMode flag. onPlayerError tears the player down and falls back to the main player in the
 * NORMAL section. The two state callbacks only log, and the remaining overrides only delegate to
 * the interface defaults.
 */
package ai.garsato.ad.viewmodels;

import ai.garsato.ad.constant.Constant;
import ai.garsato.ad.converter.ID3MetaDataConverter;
import ai.garsato.ad.listener.IAdResponseListener;
import ai.garsato.ad.util.NLog;
import ai.garsato.ad.vast.VastConfig;
import ai.garsato.ad.vast.data.VastID3MetaData;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class AdViewModelExtension implements AnalyticsListener {
    /**
     * The player handed to bind; clear stops, detaches and releases whatever is held here. It
     * stays null until bind is called, and in that case clear does nothing.
     */
    private SimpleExoPlayer adPlayer;
    /**
     * Receiver for section changes. Every dispatch in this class reads it into a local and skips
     * its calls when it is null, so events that arrive before setAdResponseEventListener are
     * logged but not forwarded.
     */
    private IAdResponseListener adResponseListener;

    /**
     * Stores the player and registers this object as its analytics listener, which is what makes
     * the callbacks below fire. The Kotlin null check throws if exoplayer is null. A later bind
     * overwrites the field, so clear then acts only on the most recently bound player.
     */
    public final void bind(SimpleExoPlayer exoplayer) {
        Intrinsics.checkNotNullParameter(exoplayer, "exoplayer");
        this.adPlayer = exoplayer;
        exoplayer.addAnalyticsListener(this);
    }

    /**
     * Tears down the bound player. stop is called only when isPlaying reports true, and this
     * listener is removed before release, so no further callbacks, the release notification
     * included, reach this object. Nothing happens when bind was never called.
     */
    public final void clear() {
        SimpleExoPlayer player = this.adPlayer;
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.removeAnalyticsListener(this);
            player.release();
        }
    }

    /**
     * Logs the new playback state by name. The nested conditional maps the Player constants 1 to 4
     * to STATE_IDLE, STATE_BUFFERING, STATE_READY and STATE_ENDED, and any other value logs an
     * empty name. For example, state 3 logs "onPlaybackStateChanged.. state:STATE_READY".
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, int state) {
        Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        AnalyticsListener.super.onPlaybackStateChanged(eventTime, state);
        NLog.Companion.w("onPlaybackStateChanged.. state:" + (state != 1 ? state != 2 ? state != 3 ? state != 4 ? "" : "STATE_ENDED" : "STATE_READY" : "STATE_BUFFERING" : "STATE_IDLE"));
    }

    /**
     * Logs only: playWhenReady and the numeric reason are written as they arrive, and nothing is
     * dispatched to the listener.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPlayWhenReadyChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
        Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        AnalyticsListener.super.onPlayWhenReadyChanged(eventTime, playWhenReady, reason);
        NLog.Companion.w("onPlayWhenReadyChanged.. playWhenReady:" + playWhenReady + ", reason:" + reason);
    }

    /**
     * On any playback error the ad player is torn down through clear first. The listener is then
     * told to start the main player and to switch to the NORMAL section, so a failing ad falls
     * back to regular content.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPlayerError(AnalyticsListener.EventTime eventTime, PlaybackException error) {
        Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        Intrinsics.checkNotNullParameter(error, "error");
        AnalyticsListener.super.onPlayerError(eventTime, error);
        NLog.Companion.e("onPlayerError.. error:" + error);
        clear();
        // Read once into a local so that both calls go to the same receiver even if the field is
        // replaced in between.
        IAdResponseListener listener = this.adResponseListener;
        if (listener != null) {
            listener.onMainPlayerStart();
            listener.onID3MetaDataSectionType(Constant.SectionType.NORMAL);
        }
    }

    /**
     * Classifies one ID3 metadata event into a section and notifies the listener. The checks run
     * in a fixed order and the first match returns. The order is: a section type containing
     * PROGRAM; start time, stop time and section type all empty; a stop time of exactly "0" with a
     * CM section; a CUSTOM_CM section; any other CM section; and finally everything else as
     * NORMAL. The three CM branches are skipped while isPipMode is set, so there a CM section ends
     * up as NORMAL.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onMetadata(AnalyticsListener.EventTime eventTime, Metadata metadata) {
        Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        AnalyticsListener.super.onMetadata(eventTime, metadata);
        // Only the first entry of the Metadata is converted, and any other entries in the same
        // event are ignored. A null result means the converter produced no VAST ID3 data, so the
        // raw metadata is logged and the event is dropped with no dispatch.
        VastID3MetaData id3MetaData = ID3MetaDataConverter.INSTANCE.convert(metadata.get(0));
        if (id3MetaData == null) {
            NLog.Companion.w("onMetadata.. metadata:" + metadata);
            return;
        }
        NLog.Companion.w("onMetadata.. id3MetaData:" + id3MetaData);
        String sectionType = id3MetaData.getSectionType();
        String upperCase;
        // Upper-casing with Locale.ROOT makes the keyword checks case-insensitive without
        // locale-specific rules. For example, "program" becomes "PROGRAM" even on a device whose
        // default locale upper-cases i to a dotted capital.
        if (sectionType != null) {
            upperCase = sectionType.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        } else {
            upperCase = "";
        }
        // A null section type is taken as an empty string here, so it matches no keyword below and,
        // with no start or stop time, reaches the empty-fields case further down.
        Intrinsics.checkNotNull(upperCase);
        // This is a substring match rather than equality. Any section type with PROGRAM inside it,
        // such as "main_program" once upper-cased, selects the program section and resumes the
        // main player, and this check runs ahead of every time-based check.
        if (StringsKt.contains(upperCase, "PROGRAM", false)) {
            IAdResponseListener listener = this.adResponseListener;
            if (listener != null) {
                // In every branch that resumes content, onMainPlayerStart comes before the section
                // change, so the listener sees the main player started before it learns the
                // section.
                listener.onMainPlayerStart();
                listener.onID3MetaDataSectionType(Constant.SectionType.PROGRAM);
            }
            return;
        }
        // No start time, stop time or section type: treat as the main program
        String startTime = id3MetaData.getStartTime();
        // The checks are nested so the program fallback fires only when all three fields are null
        // or empty. A non-empty start time on its own skips straight to the stop-time check.
        if (startTime == null || startTime.length() == 0) {
            String stopTime = id3MetaData.getStopTime();
            if (stopTime == null || stopTime.length() == 0) {
                String sectionType2 = id3MetaData.getSectionType();
                if (sectionType2 == null || sectionType2.length() == 0) {
                    // Same pair of calls as the PROGRAM keyword branch: a tag with no usable
                    // fields is treated as program content.
                    IAdResponseListener listener = this.adResponseListener;
                    if (listener != null) {
                        listener.onMainPlayerStart();
                        listener.onID3MetaDataSectionType(Constant.SectionType.PROGRAM);
                    }
                    return;
                }
            }
        }
        // areEqual compares null-safely, so a missing stop time simply fails this test. A stop
        // time of exactly "0" with a CM section hides the skip button and enters CM without a skip
        // count, unlike the mid-roll branch below.
        if (Intrinsics.areEqual(id3MetaData.getStopTime(), "0")) {
            String upperCase2 = id3MetaData.getSectionType().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // StringsKt.contains with ignoreCase false is a plain substring test on the already
            // upper-cased text. The isPipMode check suppresses CM handling while that flag is set,
            // and control then falls through to the later tests.
            if (StringsKt.contains(upperCase2, "CM", false) && !VastConfig.Companion.isPipMode()) {
                IAdResponseListener listener = this.adResponseListener;
                if (listener != null) {
                    // The skip button is hidden in the stop-time "0" CM case and in the CUSTOM_CM
                    // case, but not in the plain mid-roll case, which reports a skip count
                    // instead.
                    listener.hideAdvertiseSkipButton();
                    listener.onID3MetaDataSectionType(Constant.SectionType.CM);
                }
                return;
            }
        }
        // CUSTOM_CM is tested before plain CM because "CUSTOM_CM" also contains "CM"; reversing
        // the order would send custom sections into the mid-roll skip-count branch instead of
        // hiding the skip button. Example: section "custom_cm" with stop "30" upper-cases to
        // "CUSTOM_CM" here, so hideAdvertiseSkipButton and CM follow.
        String upperCase3 = id3MetaData.getSectionType().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase3, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        if (StringsKt.contains(upperCase3, "CUSTOM_CM", false) && !VastConfig.Companion.isPipMode()) {
            IAdResponseListener listener = this.adResponseListener;
            if (listener != null) {
                listener.hideAdvertiseSkipButton();
                listener.onID3MetaDataSectionType(Constant.SectionType.CM);
            }
        } else {
            String upperCase4 = id3MetaData.getSectionType().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase4, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // Mid-roll case: a CM section whose stop time is not "0", since that case returned
            // above when isPipMode is off. The listener gets CM and then the media and stop times
            // as strings; for example, media "5" and stop "30" are passed to onMidRollSkipCount as
            // ("5", "30").
            if (StringsKt.contains(upperCase4, "CM", false) && !VastConfig.Companion.isPipMode()) {
                IAdResponseListener listener = this.adResponseListener;
                if (listener != null) {
                    listener.onID3MetaDataSectionType(Constant.SectionType.CM);
                    String mediaTime = id3MetaData.getMediaTime();
                    // The Kotlin checkNotNull calls throw if either time is null, so this branch
                    // needs both mediaTime and stopTime to be present in the ID3 data.
                    Intrinsics.checkNotNull(mediaTime);
                    String stopTime2 = id3MetaData.getStopTime();
                    Intrinsics.checkNotNull(stopTime2);
                    listener.onMidRollSkipCount(mediaTime, stopTime2);
                }
            } else {
                // Fallback for any other section text, and for CM sections while isPipMode is set.
                // The main player is started and the section is reported as NORMAL, the same pair
                // of calls onPlayerError sends.
                IAdResponseListener listener = this.adResponseListener;
                if (listener != null) {
                    listener.onMainPlayerStart();
                    listener.onID3MetaDataSectionType(Constant.SectionType.NORMAL);
                }
            }
        }
    }

    /**
     * The audio callbacks from here down to onAudioUnderrun carry no ad logic. Each override only
     * passes its arguments to the AnalyticsListener default implementation.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onAudioAttributesChanged(AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
        AnalyticsListener.super.onAudioAttributesChanged(eventTime, audioAttributes);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onAudioCodecError(AnalyticsListener.EventTime eventTime, Exception audioCodecError) {
        AnalyticsListener.super.onAudioCodecError(eventTime, audioCodecError);
    }

    /**
     * Both overloads of the decoder-initialized callback are forwarded, so whichever one the
     * player invokes reaches the default.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onAudioDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializationDurationMs) {
        AnalyticsListener.super.onAudioDecoderInitialized(eventTime, decoderName, initializationDurationMs);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onAudioDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        AnalyticsListener.super.onAudioDecoderInitialized(eventTime, decoderName, initializedTimestampMs, initializationDurationMs);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onAudioDecoderReleased(AnalyticsListener.EventTime eventTime, String decoderName) {
        AnalyticsListener.super.onAudioDecoderReleased(eventTime, decoderName);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onAudioDisabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
        AnalyticsListener.super.onAudioDisabled(eventTime, decoderCounters);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onAudioEnabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
        AnalyticsListener.super.onAudioEnabled(eventTime, decoderCounters);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onAudioInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format) {
        AnalyticsListener.super.onAudioInputFormatChanged(eventTime, format);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onAudioInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        AnalyticsListener.super.onAudioInputFormatChanged(eventTime, format, decoderReuseEvaluation);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onAudioPositionAdvancing(AnalyticsListener.EventTime eventTime, long playoutStartSystemTimeMs) {
        AnalyticsListener.super.onAudioPositionAdvancing(eventTime, playoutStartSystemTimeMs);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onAudioSessionIdChanged(AnalyticsListener.EventTime eventTime, int audioSessionId) {
        AnalyticsListener.super.onAudioSessionIdChanged(eventTime, audioSessionId);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onAudioSinkError(AnalyticsListener.EventTime eventTime, Exception audioSinkError) {
        AnalyticsListener.super.onAudioSinkError(eventTime, audioSinkError);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onAudioUnderrun(AnalyticsListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        AnalyticsListener.super.onAudioUnderrun(eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }

    /**
     * Player-level notifications such as available commands are received but ignored here. Only
     * the state, play-when-ready, error and metadata callbacks above affect logging or the
     * listener.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onAvailableCommandsChanged(AnalyticsListener.EventTime eventTime, Player.Commands availableCommands) {
        AnalyticsListener.super.onAvailableCommandsChanged(eventTime, availableCommands);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        AnalyticsListener.super.onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
    }

    /**
     * Both cue overloads, one taking a CueGroup and one a raw List, are forwarded unchanged,
     * because subtitles play no part in section detection.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onCues(AnalyticsListener.EventTime eventTime, CueGroup cueGroup) {
        AnalyticsListener.super.onCues(eventTime, cueGroup);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onCues(AnalyticsListener.EventTime eventTime, List cues) {
        AnalyticsListener.super.onCues(eventTime, cues);
    }

    // Removed from AnalyticsListener in ExoPlayer 2.19; no longer called.
    public final void onDecoderDisabled(AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
    }

    // Removed from AnalyticsListener in ExoPlayer 2.19; no longer called.
    public final void onDecoderEnabled(AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
    }

    // Removed from AnalyticsListener in ExoPlayer 2.19; no longer called.
    public final void onDecoderInitialized(AnalyticsListener.EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
    }

    // Removed from AnalyticsListener in ExoPlayer 2.19; no longer called.
    public final void onDecoderInputFormatChanged(AnalyticsListener.EventTime eventTime, int trackType, Format format) {
    }

    /**
     * Device information and device volume changes pass through without affecting the ad state.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onDeviceInfoChanged(AnalyticsListener.EventTime eventTime, DeviceInfo deviceInfo) {
        AnalyticsListener.super.onDeviceInfoChanged(eventTime, deviceInfo);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onDeviceVolumeChanged(AnalyticsListener.EventTime eventTime, int volume, boolean muted) {
        AnalyticsListener.super.onDeviceVolumeChanged(eventTime, volume, muted);
    }

    /**
     * Downstream format changes are forwarded only; the section is decided from ID3 metadata, not
     * from the media format.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onDownstreamFormatChanged(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onDownstreamFormatChanged(eventTime, mediaLoadData);
    }

    /**
     * The DRM callbacks below only forward to the defaults. Key or session failures reported
     * through them do not trigger the ad fallback, which only onPlayerError performs.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onDrmKeysLoaded(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysLoaded(eventTime);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onDrmKeysRemoved(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysRemoved(eventTime);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onDrmKeysRestored(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysRestored(eventTime);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onDrmSessionAcquired(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmSessionAcquired(eventTime);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onDrmSessionAcquired(AnalyticsListener.EventTime eventTime, int state) {
        AnalyticsListener.super.onDrmSessionAcquired(eventTime, state);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onDrmSessionManagerError(AnalyticsListener.EventTime eventTime, Exception error) {
        AnalyticsListener.super.onDrmSessionManagerError(eventTime, error);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onDrmSessionReleased(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmSessionReleased(eventTime);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
        AnalyticsListener.super.onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs);
    }

    /**
     * onEvents receives the Player rather than an EventTime and reports a batch of events
     * together. It is forwarded without inspecting the batch.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onEvents(Player player, AnalyticsListener.Events events) {
        AnalyticsListener.super.onEvents(player, events);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onIsLoadingChanged(AnalyticsListener.EventTime eventTime, boolean isLoading) {
        AnalyticsListener.super.onIsLoadingChanged(eventTime, isLoading);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onIsPlayingChanged(AnalyticsListener.EventTime eventTime, boolean isPlaying) {
        AnalyticsListener.super.onIsPlayingChanged(eventTime, isPlaying);
    }

    /**
     * Load start, completion, cancellation and error are all forwarded. A load error reported here
     * does not by itself call clear; only a player error does.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onLoadCanceled(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onLoadCompleted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onLoadError(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        AnalyticsListener.super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onLoadStarted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onLoadingChanged(AnalyticsListener.EventTime eventTime, boolean isLoading) {
        AnalyticsListener.super.onLoadingChanged(eventTime, isLoading);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onMaxSeekToPreviousPositionChanged(AnalyticsListener.EventTime eventTime, long maxSeekToPreviousPositionMs) {
        AnalyticsListener.super.onMaxSeekToPreviousPositionChanged(eventTime, maxSeekToPreviousPositionMs);
    }

    /**
     * Media item transitions are forwarded only, so moving between items does not reset or report
     * a section; that happens only when new metadata arrives.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onMediaItemTransition(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int reason) {
        AnalyticsListener.super.onMediaItemTransition(eventTime, mediaItem, reason);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onMediaMetadataChanged(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {
        AnalyticsListener.super.onMediaMetadataChanged(eventTime, mediaMetadata);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
        AnalyticsListener.super.onPlaybackParametersChanged(eventTime, playbackParameters);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onPlaybackSuppressionReasonChanged(AnalyticsListener.EventTime eventTime, int playbackSuppressionReason) {
        AnalyticsListener.super.onPlaybackSuppressionReasonChanged(eventTime, playbackSuppressionReason);
    }

    /**
     * Forwarded only. The error handling lives in onPlayerError, so this change notification,
     * which may also report that an error was cleared, triggers no second teardown.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onPlayerErrorChanged(AnalyticsListener.EventTime eventTime, PlaybackException error) {
        AnalyticsListener.super.onPlayerErrorChanged(eventTime, error);
    }

    /**
     * Because clear removes this listener before releasing the player, the release of the bound
     * player is not expected to arrive here.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onPlayerReleased(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onPlayerReleased(eventTime);
    }

    /**
     * The combined state callback is forwarded only; state logging is done by
     * onPlaybackStateChanged.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
        AnalyticsListener.super.onPlayerStateChanged(eventTime, playWhenReady, playbackState);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onPlaylistMetadataChanged(AnalyticsListener.EventTime eventTime, MediaMetadata playlistMetadata) {
        AnalyticsListener.super.onPlaylistMetadataChanged(eventTime, playlistMetadata);
    }

    /**
     * Both position-discontinuity overloads pass through, so seeks or period transitions do not
     * change the reported section.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, int reason) {
        AnalyticsListener.super.onPositionDiscontinuity(eventTime, reason);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        AnalyticsListener.super.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
        AnalyticsListener.super.onRenderedFirstFrame(eventTime, output, renderTimeMs);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onRepeatModeChanged(AnalyticsListener.EventTime eventTime, int repeatMode) {
        AnalyticsListener.super.onRepeatModeChanged(eventTime, repeatMode);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onSeekBackIncrementChanged(AnalyticsListener.EventTime eventTime, long seekBackIncrementMs) {
        AnalyticsListener.super.onSeekBackIncrementChanged(eventTime, seekBackIncrementMs);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onSeekForwardIncrementChanged(AnalyticsListener.EventTime eventTime, long seekForwardIncrementMs) {
        AnalyticsListener.super.onSeekForwardIncrementChanged(eventTime, seekForwardIncrementMs);
    }

    // Removed from AnalyticsListener in ExoPlayer 2.19; no longer called.
    public final void onSeekProcessed(AnalyticsListener.EventTime eventTime) {
    }

    /**
     * Seek start is forwarded without any effect on the ad state.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onSeekStarted(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onSeekStarted(eventTime);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onShuffleModeChanged(AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled) {
        AnalyticsListener.super.onShuffleModeChanged(eventTime, shuffleModeEnabled);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onSkipSilenceEnabledChanged(AnalyticsListener.EventTime eventTime, boolean skipSilenceEnabled) {
        AnalyticsListener.super.onSkipSilenceEnabledChanged(eventTime, skipSilenceEnabled);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onSurfaceSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height) {
        AnalyticsListener.super.onSurfaceSizeChanged(eventTime, width, height);
    }

    /**
     * Timeline and track changes are forwarded without inspection; only metadata events move the
     * listener between sections.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onTimelineChanged(AnalyticsListener.EventTime eventTime, int reason) {
        AnalyticsListener.super.onTimelineChanged(eventTime, reason);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onTrackSelectionParametersChanged(AnalyticsListener.EventTime eventTime, TrackSelectionParameters trackSelectionParameters) {
        AnalyticsListener.super.onTrackSelectionParametersChanged(eventTime, trackSelectionParameters);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onTracksChanged(AnalyticsListener.EventTime eventTime, Tracks tracks) {
        AnalyticsListener.super.onTracksChanged(eventTime, tracks);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onUpstreamDiscarded(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onUpstreamDiscarded(eventTime, mediaLoadData);
    }

    /**
     * The video callbacks that follow, down to onVideoSizeChanged, likewise forward to the
     * defaults, and no rendering detail is read by this class.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onVideoCodecError(AnalyticsListener.EventTime eventTime, Exception videoCodecError) {
        AnalyticsListener.super.onVideoCodecError(eventTime, videoCodecError);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onVideoDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializationDurationMs) {
        AnalyticsListener.super.onVideoDecoderInitialized(eventTime, decoderName, initializationDurationMs);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onVideoDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        AnalyticsListener.super.onVideoDecoderInitialized(eventTime, decoderName, initializedTimestampMs, initializationDurationMs);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onVideoDecoderReleased(AnalyticsListener.EventTime eventTime, String decoderName) {
        AnalyticsListener.super.onVideoDecoderReleased(eventTime, decoderName);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onVideoDisabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
        AnalyticsListener.super.onVideoDisabled(eventTime, decoderCounters);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onVideoEnabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
        AnalyticsListener.super.onVideoEnabled(eventTime, decoderCounters);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onVideoFrameProcessingOffset(AnalyticsListener.EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {
        AnalyticsListener.super.onVideoFrameProcessingOffset(eventTime, totalProcessingOffsetUs, frameCount);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format) {
        AnalyticsListener.super.onVideoInputFormatChanged(eventTime, format);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        AnalyticsListener.super.onVideoInputFormatChanged(eventTime, format, decoderReuseEvaluation);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        AnalyticsListener.super.onVideoSizeChanged(eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    /**
     * Both video-size overloads are forwarded, the older one with separate width, height, rotation
     * and ratio arguments and the one taking a VideoSize.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
        AnalyticsListener.super.onVideoSizeChanged(eventTime, videoSize);
    }

    /**
     * Volume changes are forwarded only; this class never adjusts the player's volume.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public final void onVolumeChanged(AnalyticsListener.EventTime eventTime, float volume) {
        AnalyticsListener.super.onVolumeChanged(eventTime, volume);
    }

    /**
     * Replaces the receiver for all later dispatches. Passing null is allowed and silences them,
     * since each dispatch site checks for null. Metadata that was already handled is not replayed
     * to a receiver set later.
     */
    public final void setAdResponseEventListener(IAdResponseListener listener) {
        this.adResponseListener = listener;
    }
}
