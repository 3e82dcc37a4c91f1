/*
 * Connects an ExoPlayer-based playback session to the player's JavaScript bridge, event emitters
 * and telemetry. startLoad registers the adapter with PlayerController and asks it to load the
 * current item. attachPlayer receives the ResultHolder session, subscribes this adapter and its
 * helpers to the session's ExoEventForwarder, and builds fresh caption and track-selection state.
 * Player callbacks for state, timeline, video size, cues and errors update shared fields such as
 * playbackSession, isLive, isTimeShift and seekBaseMs, and are forwarded as bridge calls or
 * emitted events. reset undoes the listener wiring and drops the session, and onError can chain
 * reset and startLoad to reload the item in place.
 */
package player2;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import api.PlayerAttachListener;
import api.PlayerHandle;
import captions.CaptionState;
import codes.ErrorCode;
import collections.ListUtils;
import app.handlers.InjectionFactory;
import app.handlers.TrackOptionBuilder;
import core.PlayerInstance;
import playback.model.ValueSource;
import dispatch.DispatcherProvider;
import emitters.EventEmitter;
import errors.ErrorKind;
import errors.ErrorKindCases;
import errors.ErrorKinds;
import events.ListenerDispatcher;
import app.event2.SimpleEventAC;
import events2.CaptionEvent;
import app.player2.ExoEventForwarder;
import exo.MediaPlayback;
import exo.PlaybackController;
import exo.PlayerController;
import app.player2.ResultHolder;
import app.player2.TrackSelectionManager;
import provider.bridge.ReadyListener;
import json.TrackListEncoder;
import player.jsevents.JsErrorEventBridge;
import player.jsevents.JsSimpleEventBridge;
import player.jsevents.PlaylistEventBridge;
import lifecycle.DestroyAwareListener;
import lifecycle.LifecycleEvent;
import lifecycle.ResumeAwareListener;
import lifecycle.StartAwareListener;
import listeners.CueListener;
import listeners.PlaybackListener;
import listeners.SessionListener;
import listeners.StateChangeListener;
import listeners.TimelineChangeListener;
import locale.LanguageUtils;
import media.AdMeta;
import app.metadata.CueListenerRegistry;
import app.metadata.HlsMetadataHandler;
import app.metadata.MetadataCueTracker;
import player.event.PlaybackEvent;
import player.event.PlayerEventType;
import app.track.VideoQuality;
import quality.VideoQualityBuilder;
import res.ResourceHolder;
import seek.SeekRange;
import services.ErrorStore;
import services.ServiceHolder;
import app.player.PlayerState;
import app.player.PositionTracker;
import strings.StringUtils;
import player.PlayerSurface;
import telemetry.EventTimer;
import telemetry.MetricsReporter;
import telemetry.TtffTracker;
import textcues.CaptionLine;
import tracks.CaptionTrack;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.video.PlaceholderSurface;
import com.google.android.exoplayer2.video.VideoSize;
import com.jwplayer.playlist.json.s_2;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One adapter object receives lifecycle, playback, cue, timeline, session and state-change
 * callbacks, and most methods read or replace playbackSession; only getPosition, getBasePosition
 * and isPaused are synchronized on the instance.
 */
public final class ExoPlayerAdapter extends BaseAdapter implements ReadyListener, DestroyAwareListener, ResumeAwareListener, StartAwareListener, PlayerAttachListener, PlaybackListener, CueListener, TimelineChangeListener, SessionListener, StateChangeListener {
   /**
    * True when the current timeline's manifest is an HLS playlist without an end tag or a dynamic
    * DASH manifest; reset clears it.
    */
   public boolean isLive;
   /**
    * True only for live streams whose default position exceeds 120000 ms; it switches position
    * reporting to the seekBaseMs-relative scheme.
    */
   public boolean isTimeShift;
   public boolean paused;
   /**
    * Default start position of the first timeline window in milliseconds, refreshed on every
    * non-empty timeline change.
    */
   public long defaultPositionMs;
   public ArrayList selectedTracks;
   public PlayerInstance captionsSource;
   /**
    * Checked before emitting SEEK_RANGE; the range is emitted while this is false and the adapter
    * is not paused.
    */
   public boolean seekRangeSent;
   public boolean prepared;
   public SeekRange seekRange;
   public MediaPlayback playbackSession;
   public AdMeta sourceHandle;
   /**
    * Guards the itemLoaded bridge message, so it goes out on the first READY state seen while this
    * is false.
    */
   public boolean itemLoaded;
   /**
    * When true, the next READY or ENDED state sends one seeked bridge message with the current
    * position and clears this flag.
    */
   public boolean seekPending;
   public TrackSelectionManager trackSelector;
   public CaptionState captionsState;
   /**
    * Created in attachPlayer for each session and registered as both the forwarder's metadata sink
    * and a playback listener; reset unregisters it.
    */
   public TrackMetadataReporter sideloadListener;
   /**
    * HLS audio group of the playing video variant. It is null after reset, so the first video size
    * change always differs from it and refilters audio tracks, while "" means no group was found.
    */
   public String audioGroupId = null;
   /**
    * Runnables held for onResume, which posts one chosen entry and then empties the list.
    */
   public final ArrayList pendingRunnables = new ArrayList<>();
   /**
    * Start offset handed to loadAndPlay; -1 until an error retry or resetToStartPosition sets it.
    */
   public long startPositionMs = -1L;
   public int playbackStatus = 0;
   public float playbackRate = 1.0F;
   // -25000 marks a live seek base that has not been set yet.
   public long seekBaseMs = -25000L;
   /**
    * Turns false in onPause and true again once a state change reports playWhenReady; buffering is
    * only reported while it is true.
    */
   public boolean autoPlay = true;
   public boolean muted = false;
   /**
    * Volume captured at mute time so that unmuting can restore it.
    */
   public float savedVolume = 1.0F;
   public boolean resumeAfterPrepare;
   /**
    * Count of decoder-related reloads. onError stops retrying at three, and a READY state with
    * playWhenReady resets it to zero.
    */
   public int retryAttempts;
   public final PlayerState playerConfig;
   public final ResourceHolder resources;
   public final Handler mainHandler;
   public final PlayerController playerController;
   public final PlaylistEventBridge trackLoader;
   public final TtffTracker analyticsTracker;
   public final HlsMetadataHandler bitrateMonitor;
   public final JsSimpleEventBridge eventLogger;
   public final JsErrorEventBridge statsHolder;
   public final s_2 itemParser;
   public final com.longtailvideo.jwplayer.f.c.a_2 componentHolder;
   public final CueListenerRegistry eventSender;
   public final TrackListEncoder analyticsLogger;
   public final ListenerDispatcher captionEmitter;
   public final ListenerDispatcher subtitleEmitter;
   public final ListenerDispatcher eventEmitter;
   public final MetadataCueTracker itemTracker;
   public final PositionTracker positionTracker;
   public final LifecycleEventType sessionState;

   /**
    * Stores the collaborators, subscribes to pause, resume and destroy lifecycle events, and gives
    * the position tracker a back-reference so it can poll this adapter.
    */
   public ExoPlayerAdapter(ResourceHolder resourceHolder, LifecycleEventDispatcher dispatcher, Handler handler, PlayerController controller, PlayerState state, PlaylistEventBridge playlistBridge, TtffTracker ttffTracker, HlsMetadataHandler metadataHandler, JsSimpleEventBridge simpleBridge, JsErrorEventBridge errorBridge, s_2 parser, CueListenerRegistry cueRegistry, Boolean resume, com.longtailvideo.jwplayer.f.c.a_2 components, TrackListEncoder encoder, ListenerDispatcher captions, ListenerDispatcher subtitles, PositionTracker tracker, DispatcherProvider dispatcherProvider, ServiceHolder services, LifecycleEventType lifecycleType, ListenerDispatcher events, MetadataCueTracker cueTracker) {
      super(dispatcherProvider, services);
      this.resumeAfterPrepare = true;
      this.retryAttempts = 0;
      this.playerConfig = state;
      this.resources = resourceHolder;
      this.mainHandler = handler;
      this.playerController = controller;
      this.trackLoader = playlistBridge;
      this.analyticsTracker = ttffTracker;
      this.bitrateMonitor = metadataHandler;
      this.eventLogger = simpleBridge;
      this.statsHolder = errorBridge;
      this.itemParser = parser;
      this.componentHolder = components;
      this.eventSender = cueRegistry;
      this.analyticsLogger = encoder;
      this.captionEmitter = captions;
      this.subtitleEmitter = subtitles;
      this.eventEmitter = events;
      this.itemTracker = cueTracker;
      // Replaces the true set above. resume is unboxed here, so it must be non-null.
      this.resumeAfterPrepare = resume;
      this.positionTracker = tracker;
      dispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
      dispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
      dispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
      tracker.player = this;
      this.sessionState = lifecycleType;
   }

   /**
    * Accepts the public player handle. It must be a PlayerInstance or the cast throws, and it
    * becomes the source object for caption, subtitle and seek-range events.
    */
   @Override
   public final void setPlayer(PlayerHandle player) {
      this.captionsSource = (PlayerInstance) player;
   }

   /**
    * Handles a playback failure in three tiers. Decoder-related failures reload from the last
    * known position while fewer than three retries have been made. A BehindLiveWindowException
    * reloads with restart set. Anything else is mapped to an error code and category, then
    * reported to the JavaScript bridge and to telemetry.
    */
   @Override
   public final void onError(Exception exception) {
      exception.printStackTrace();
      int attempts = this.retryAttempts;
      boolean behindLiveWindow = false;
      // Decoder failures are retried from the last known position, up to three times.
      retry: {
         // Example: with retryAttempts at 2, one more reload is still allowed; at 3 the decoder
         // checks are skipped and the error falls through to classification.
         if (attempts < 3) {
            boolean playbackError = exception instanceof ExoPlaybackException;
            boolean secureDecoderRequired;
            // For type 1 (ExoPlaybackException.TYPE_RENDERER), walks the renderer exception's
            // cause chain for a decoder initialization failure and takes its secureDecoderRequired
            // flag. Any other exception yields false.
            decoder: {
               if (playbackError) {
                  ExoPlaybackException playbackException = (ExoPlaybackException) exception;
                  if (playbackException.type == 1) {
                     for (Throwable rendererException = playbackException.getRendererException(); rendererException != null; rendererException = rendererException.getCause()) {
                        if (rendererException instanceof MediaCodecRenderer.DecoderInitializationException) {
                           secureDecoderRequired = ((MediaCodecRenderer.DecoderInitializationException) rendererException).secureDecoderRequired;
                           break decoder;
                        }
                     }
                  }
               }
               secureDecoderRequired = false;
            }
            // A secure-decoder requirement retries at once. Otherwise a retry still happens only
            // if an unexpected error (type 2, TYPE_UNEXPECTED) has a MediaCodec.CodecException in
            // its cause chain.
            if (!secureDecoderRequired) {
               boolean codecError;
               codec: {
                  if (playbackError) {
                     ExoPlaybackException playbackException = (ExoPlaybackException) exception;
                     if (playbackException.type == 2) {
                        for (Throwable unexpectedException = playbackException.getUnexpectedException(); unexpectedException != null; unexpectedException = unexpectedException.getCause()) {
                           if (unexpectedException instanceof MediaCodec.CodecException) {
                              codecError = true;
                              break codec;
                           }
                        }
                     }
                  }
                  codecError = false;
               }
               // Neither condition held, so the code leaves the retry block and classifies the
               // error.
               if (!codecError) {
                  break retry;
               }
            }
            this.retryAttempts++;
            // The position is read before reset, because reset stops the controller and drops the
            // session.
            double position = this.playerConfig.position;
            this.reset(true);
            // The cast applies to the seconds value before the multiply, so the fraction is
            // truncated: 12.7 s becomes 12000 ms.
            this.startPositionMs = (long) position * 1000L;
            // Reloads without restart so that loadAndPlay starts at startPositionMs.
            this.startLoad(false);
            return;
         }
      }
      if (exception instanceof ExoPlaybackException) {
         ExoPlaybackException playbackException = (ExoPlaybackException) exception;
         // For type 0 (TYPE_SOURCE), the source exception's cause chain is searched for
         // BehindLiveWindowException, which marks a live position that has left the available
         // window.
         if (playbackException.type == 0) {
            for (Throwable sourceException = playbackException.getSourceException(); sourceException != null; sourceException = sourceException.getCause()) {
               if (sourceException instanceof BehindLiveWindowException) {
                  behindLiveWindow = true;
                  break;
               }
            }
         }
      }
      if (behindLiveWindow) {
         // The session's current surface is reapplied to the player before reset detaches the
         // session; the item then reloads with restart set.
         ResultHolder holder = (ResultHolder) this.playbackSession;
         holder.player.setVideoSurface(holder.surface);
         this.reset(true);
         this.startLoad(true);
         return;
      }
      HashMap errorKinds = ErrorKinds.BY_EXCEPTION;
      // Fallback code and category, used when the root exception class has no mapping.
      ErrorCode errorCode = new ErrorCode(270100, 6);
      Throwable cause;
      // Descends through nested ExoPlaybackException wrappers and stops at the first cause that is
      // not one, or at the last link of the chain.
      for (cause = exception; cause.getCause() != null && cause instanceof ExoPlaybackException; cause = cause.getCause()) {
      }
      // The lookup uses the exact runtime class, so a subclass that BY_EXCEPTION does not list
      // keeps the fallback code.
      ErrorKind kind = (ErrorKind) errorKinds.get(cause.getClass());
      if (kind != null) {
         switch (ErrorKindCases.CASES[kind.ordinal()]) {
            case 1:
               errorCode = new ErrorCode(271000, 6);
               break;
            case 2: {
               // The HTTP status is added to the base value; for example, a 404 response gives
               // 271404.
               int code = ((HttpDataSource.InvalidResponseCodeException) cause).responseCode + 271000;
               errorCode = new ErrorCode(code, 6);
               break;
            }
            case 3:
               errorCode = new ErrorCode(271010, 6);
               break;
            case 4:
               errorCode = new ErrorCode(271020, 6);
               break;
            case 5:
               errorCode = new ErrorCode(271710, 6);
               break;
            case 6:
               errorCode = new ErrorCode(271720, 6);
               break;
            case 7:
               errorCode = new ErrorCode(271730, 6);
               break;
            case 8:
               errorCode = new ErrorCode(271740, 6);
               break;
            case 9:
               // A decoder initialization failure without codec info is reported under category 3
               // instead of 6.
               if (((MediaCodecRenderer.DecoderInitializationException) cause).codecInfo == null) {
                  errorCode = new ErrorCode(272002, 3);
                  break;
               }
               errorCode = new ErrorCode(272001, 6);
               break;
            case 10:
               errorCode = new ErrorCode(272003, 6);
               break;
            case 11:
               errorCode = new ErrorCode(274100, 6);
               break;
            case 12:
               errorCode = new ErrorCode(276005, 5);
               break;
            case 13:
               errorCode = new ErrorCode(276001, 5);
               break;
            case 14:
               errorCode = new ErrorCode(276002, 5);
               break;
            case 15:
               errorCode = new ErrorCode(276003, 5);
               break;
            case 16:
               errorCode = new ErrorCode(276004, 5);
               break;
            case 17:
               errorCode = new ErrorCode(274101, 6);
               break;
            case 18:
               errorCode = new ErrorCode(274102, 6);
               break;
            case 19:
               errorCode = new ErrorCode(274103, 6);
               break;
            case 20:
               errorCode = new ErrorCode(274104, 6);
               break;
            case 21:
               errorCode = new ErrorCode(274105, 6);
               break;
            case 22:
               errorCode = new ErrorCode(270101, 6);
               break;
            case 23:
               errorCode = new ErrorCode(270000, 6);
               break;
            case 24:
               errorCode = new ErrorCode(270001, 6);
               break;
            case 25:
               errorCode = new ErrorCode(270100, 6);
               break;
            case 26:
               errorCode = new ErrorCode(274300, 6);
               break;
            case 27:
               errorCode = new ErrorCode(373100, 6);
               break;
            case 28:
               errorCode = new ErrorCode(274200, 6);
               break;
            case 29:
               errorCode = new ErrorCode(274201, 6);
               break;
            case 30:
               errorCode = new ErrorCode(274202, 4);
               break;
            case 31:
               errorCode = new ErrorCode(274600, 4);
               break;
            case 32:
               errorCode = new ErrorCode(274000, 1);
               break;
            case 33:
               errorCode = new ErrorCode(274002, 3);
               break;
            case 34:
               errorCode = new ErrorCode(270102, 6);
               break;
            default:
               break;
         }
      }
      String id = this.itemId;
      int category = errorCode.category;
      int code = errorCode.code;
      // The exception is stored under the store's current id, which is then incremented. errorId
      // keeps the pre-increment value: if nextId is 5, the exception is stored and sent as '5' and
      // nextId becomes 6.
      ErrorStore store = this.statsHolder.errorStore;
      ((HashMap) store.errors).put(store.nextId, exception);
      int errorId = store.nextId++;
      InjectionFactory bridge = (InjectionFactory) this.dispatchers.jsBridge;
      String quotedId = StringUtils.concat("'", id, "'");
      String categoryName;
      // Category numbers map to the names sent to JavaScript.
      switch (category) {
         case 1:
            categoryName = "badConnection";
            break;
         case 2:
            categoryName = "cantLoadPlayer";
            break;
         case 3:
            categoryName = "cantPlayVideo";
            break;
         case 4:
            categoryName = "liveStreamDown";
            break;
         case 5:
            categoryName = "protectedContent";
            break;
         case 6:
            categoryName = "technicalError";
            break;
         default:
            throw null;
      }
      // The string arguments are single-quoted, and the numeric code is passed bare.
      bridge.sendError("'error'", quotedId, StringUtils.concat("'", categoryName, "'"), String.valueOf(code), StringUtils.concat("'", String.valueOf(errorId), "'"));
      this.analyticsTracker.reporter.reportError(exception);
   }

   /**
    * Stops treating the item as auto-playing, so buffering states no longer dispatch event 4 until
    * playWhenReady is seen again. prepared stays true until onResume clears it.
    */
   @Override
   public final void onPause() {
      this.autoPlay = false;
      this.prepared = true;
   }

   /**
    * No work is done here when playback ends; the ENDED state is handled in onPlayerStateChanged.
    */
   @Override
   public final void onEnded() {
   }

   /**
    * While no ad is playing, records the selected index of track group 0, sets surfaceReady, swaps
    * the video output to a new PlaceholderSurface and calls update(). Without an attached player
    * it does nothing.
    */
   @Override
   public final void onDestroy() {
      if (PlayerController.adPlaying) {
         return;
      }
      PlayerSurface surfaceController = this.playerController.videoSurfaceController;
      ResultHolder surfacePlayer = surfaceController.player;
      if (surfacePlayer != null) {
         surfaceController.surfaceReady = true;
         surfaceController.surfaceIndex = surfacePlayer.getSelectedIndex(0);
         surfaceController.player.setSurface(PlaceholderSurface.newInstanceV17(surfaceController.context, false));
         surfaceController.update();
      }
   }

   /**
    * Tears down the session and stops position polling, leaving startPositionMs as it was.
    */
   @Override
   public final void onStart() {
      this.resetToStart();
   }

   @Override
   public final PlaybackController getPlaybackController() {
      return this.playerController;
   }

   /**
    * Returns 0 with no session, -1000 for live streams without time shift, the negated session
    * position for time-shifted streams, and the plain session position otherwise. Example: a
    * time-shifted session at 5000 returns -5000.
    */
   @Override
   public final synchronized long getBasePosition() {
      MediaPlayback session = this.playbackSession;
      if (session != null) {
         if (this.isLive && !this.isTimeShift) {
            return -1000L;
         }
         if (this.isTimeShift) {
            return ((ResultHolder) session).getPosition() * -1L;
         }
         return ((ResultHolder) session).getPosition();
      }
      return 0L;
   }

   /**
    * On each video size change, re-derives the HLS audio group of the playing variant and
    * refilters audio tracks when that group changes. It also reports a quality change when the
    * playing format matches a different video track than the one recorded.
    */
   @Override
   public final void onVideoSizeChanged(VideoSize size) {
      MediaPlayback session = this.playbackSession;
      if (session instanceof ResultHolder) {
         ResultHolder holder = (ResultHolder) session;
         ArrayList videoTracks = holder.getTracks(0);
         int selectedVideo = holder.selectedVideo;
         Format videoFormat = holder.player.getVideoFormat();
         Metadata metadata = videoFormat.metadata;
         String newGroupId;
         // The group id comes from the first HlsTrackMetadataEntry that has a variant with a
         // non-null audioGroupId. Entries whose variants all lack one are skipped, and no match
         // yields "".
         found: {
            if (metadata != null && metadata.length() > 0) {
               entries:
               for (int index = 0; index < videoFormat.metadata.length(); index++) {
                  if (videoFormat.metadata.get(index) instanceof HlsTrackMetadataEntry) {
                     Iterator<HlsTrackMetadataEntry.VariantInfo> variants = ((HlsTrackMetadataEntry) videoFormat.metadata.get(index)).variantInfos.iterator();
                     do {
                        if (!variants.hasNext()) {
                           continue entries;
                        }
                        newGroupId = variants.next().audioGroupId;
                     } while (newGroupId == null);
                     break found;
                  }
               }
            }
            newGroupId = "";
         }

         // The selector's retryCount is reset before each audio list update.
         if (!newGroupId.equals(this.audioGroupId)) {
            this.audioGroupId = newGroupId;
            TrackSelectionManager selector = this.trackSelector;
            ArrayList audioTracks = ((ResultHolder) selector.playerControl).getTracks(1);
            selector.retryCount = 0;
            // With no group, every audio track is offered. With an empty audio list, control falls
            // to the filter below, which then passes an empty list.
            if (newGroupId.isEmpty() && audioTracks.size() > 0) {
               selector.updateAudioTracks(audioTracks);
            } else {
               ArrayList matching = new ArrayList<>();
               int count = audioTracks.size();
               int index = 0;
               while (index < count) {
                  Format format = (Format) audioTracks.get(index);
                  index++;
                  // Formats with HLS metadata are kept only when an entry's groupId equals the new
                  // group. Formats with null metadata are always kept, and formats with empty
                  // non-null metadata are dropped.
                  Metadata formatMetadata = format.metadata;
                  if (formatMetadata != null && formatMetadata.length() > 0) {
                     for (int entry = 0; entry < format.metadata.length(); entry++) {
                        if (format.metadata.get(entry) instanceof HlsTrackMetadataEntry) {
                           String groupId = ((HlsTrackMetadataEntry) format.metadata.get(entry)).groupId;
                           if (groupId != null && groupId.equals(newGroupId)) {
                              matching.add(format);
                           }
                        }
                     }
                     continue;
                  }
                  if (format.metadata == null) {
                     matching.add(format);
                  }
               }
               selector.updateAudioTracks(matching);
            }
         }

         // A video track matches when its width, height and bitrate equal the playing format's,
         // using peakBitrate when averageBitrate is 0 or less. Only a match at an index other than
         // selectedVideo records the new index and reports its quality with reason AUTO, and the
         // scan ends at that first such match.
         for (int index = 0; index < videoTracks.size(); index++) {
            Format format = (Format) videoTracks.get(index);
            boolean changed = selectedVideo != index;
            if (format.height == videoFormat.height && format.width == videoFormat.width) {
               int bitrate = format.averageBitrate;
               if (bitrate <= 0) {
                  bitrate = format.peakBitrate;
               }

               int videoBitrate = videoFormat.averageBitrate;
               if (videoBitrate <= 0) {
                  videoBitrate = videoFormat.peakBitrate;
               }

               if (bitrate == videoBitrate && changed) {
                  holder.selectedVideo = index;
                  VideoQuality quality = this.trackSelector.findQualityLevel(videoFormat);
                  if (quality != null) {
                     TrackSelectionManager selector = this.trackSelector;
                     selector.bridge.setSelected(selector.playerId, true, quality, "AUTO");
                     return;
                  }
                  return;
               }
            }
         }
      }
   }

   /**
    * Wires a new session. It resets the metadata handler and points it at the player, then
    * registers this adapter for playback, timeline, cue and speed events. The new
    * TrackMetadataReporter is registered as metadata sink and playback listener, so it must be
    * built before the forwarder is touched.
    */
   @Override
   public final void attachPlayer(ResultHolder player) {
      this.playbackSession = player;
      HlsMetadataHandler metadataHandler = this.bitrateMonitor;
      if (player != null) {
         metadataHandler.reset();
         metadataHandler.listener = player;
      }

      MediaPlayback session = this.playbackSession;
      DispatcherProvider dispatcherProvider = this.dispatchers;
      this.sideloadListener = new TrackMetadataReporter(session, dispatcherProvider, this.eventLogger, this.eventSender, this.itemId, this.captionsSource, this.itemTracker);
      ((ResultHolder) session).forwarder.playbackListeners.add(this);
      ((ResultHolder) this.playbackSession).forwarder.timelineListeners.add(this);
      ((ResultHolder) this.playbackSession).forwarder.timelineListeners.add(metadataHandler);
      ((ResultHolder) this.playbackSession).forwarder.cueListeners.add(this);
      ExoEventForwarder forwarder = ((ResultHolder) this.playbackSession).forwarder;
      forwarder.metadataSink = this.sideloadListener;
      forwarder.playbackListeners.add(this.sideloadListener);
      ((ResultHolder) this.playbackSession).forwarder.speedListeners.add(this);
      ResourceHolder resourceHolder = this.resources;
      // Carries the previous caption choice across sessions. The old state's current track label
      // is used when its index is in range and the label is non-null; otherwise the localized
      // "off" string is used.
      String label = resourceHolder.context.getString(kr.co.branetor.kplayer.R.string.jwplayer_off);
      CaptionState previous = this.captionsState;
      if (previous != null) {
         ArrayList tracks = previous.captionTracks;
         int index = previous.currentIndex;
         if (index >= 0 && index < tracks.size()) {
            String trackLabel = ((CaptionTrack) tracks.get(index)).label;
            if (trackLabel != null) {
               label = trackLabel;
            }
         }
      }

      // Caption state and track selector are rebuilt for each session. The selector shares the
      // caption state and is handed to the playlist bridge when one exists.
      CaptionState state = this.captionsState = new CaptionState(resourceHolder, this.playbackSession, this.componentHolder, label);
      TrackSelectionManager selector = this.trackSelector = new TrackSelectionManager(this.playbackSession, dispatcherProvider, this.itemId, state, this.resources, this.mainHandler);
      PlaylistEventBridge playlistBridge = this.trackLoader;
      if (playlistBridge != null) {
         playlistBridge.playlist = selector;
      }

      // Reapplies the configured mute state to the new session.
      this.setMuted(this.playerConfig.muted);
      // Tells JavaScript to start its timers for this item.
      String startId = this.itemId;
      ((InjectionFactory) dispatcherProvider.jsBridge).send("'startTimers'", "'" + startId + "'");
   }

   /**
    * Maps ExoPlayer playback states (2 BUFFERING, 3 READY, 4 ENDED) to position polling, bridge
    * messages and dispatched events. READY with playWhenReady also flushes queued cues, records
    * time to first frame once, and builds the quality and caption lists once per selector.
    */
   @Override
   public final void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
      MediaPlayback session = this.playbackSession;
      // Without a session the state is taken as 1 (IDLE).
      int currentState = session == null ? 1 : ((ResultHolder) session).player.getPlaybackState();
      PositionTracker tracker = this.positionTracker;
      // Position polling stops whenever playback is not requested, and starts only when the player
      // is both set to play and READY.
      if (!playWhenReady) {
         tracker.handler.removeCallbacks(tracker.updateRunnable);
      }

      if (((ResultHolder) this.playbackSession).player.getPlayWhenReady() && currentState == 3) {
         tracker.start();
      }

      MetadataCueTracker cueTracker = this.itemTracker;
      DispatcherProvider dispatcherProvider = this.dispatchers;
      if (playbackState == 3) {
         this.sendSeekedEvent();
         int configState = this.playerConfig.state;
         if ((configState == 4 || configState == 2) && !playWhenReady) {
            dispatcherProvider.dispatchEvent(2, this.itemId);
         }

         String loadedId = this.itemId;
         if (!this.itemLoaded) {
            this.itemLoaded = true;
            ((InjectionFactory) dispatcherProvider.jsBridge).send("'itemLoaded'", "'" + loadedId + "'");
         }

         // Reaching READY while playing clears retryAttempts, so a later decoder failure again
         // gets three reloads.
         if (playWhenReady) {
            this.retryAttempts = 0;
            // Cues queued while the tracker was inactive are dispatched in arrival order, then the
            // queue is emptied.
            cueTracker.active = true;
            ArrayList pending = cueTracker.pendingCues;
            int pendingCount = pending.size();
            int cueIndex = 0;
            while (cueIndex < pendingCount) {
               Object cue = pending.get(cueIndex);
               cueIndex++;
               cueTracker.dispatchCue((ValueSource) cue);
            }

            cueTracker.pendingCues.clear();
            TtffTracker ttff = this.analyticsTracker;
            MetricsReporter reporter = ttff.reporter;
            // ttff.active makes this block run once per tracker. sff is the raw-ttff duration
            // minus the exclusion timer's duration plus offset, e.g. 1800 - (300 + 50) = 1450 ms,
            // or the raw duration alone when no exclusion timer exists.
            if (!ttff.active) {
               reporter.endEvent("raw-ttff");
               HashMap timers = reporter.timers;
               EventTimer ttffTimer = (EventTimer) timers.get("raw-ttff");
               EventTimer exclusion = (EventTimer) timers.get("ima-ttff-exclusion");
               long excludedMs = exclusion != null ? exclusion.durationMs + exclusion.offsetMs : 0L;
               SystemClock.elapsedRealtime();
               HashMap values = new HashMap<>();
               values.put("sff", Long.toString((ttffTimer != null ? ttffTimer.durationMs : 0L) - excludedMs));
               HashMap flags = reporter.sentFlags;
               if ((flags.get("ss") == null || !(Boolean) flags.get("ss")) && !TextUtils.isEmpty(reporter.sessionId)) {
                  values.put("id", reporter.sessionId);
               }

               ttff.active = true;
            }

            TrackSelectionManager selector = this.trackSelector;
            MediaPlayback current = selector.playerControl = this.playbackSession;
            // pending is set true at the end of this block, so the quality and caption lists are
            // built only on the first playing READY for each selector. When there are neither
            // video nor audio tracks, nothing is built and pending stays false.
            if (!selector.pending) {
               ResultHolder holder = (ResultHolder) current;
               ArrayList videoTracks = holder.getTracks(0);
               ArrayList audioTracks = holder.getTracks(1);
               ArrayList textTracks = holder.getTracks(2);
               if (videoTracks.size() > 0 || audioTracks.size() > 0) {
                  int[] selectedIndices = selector.selectedIndices;
                  String playerId = selector.playerId;
                  DispatcherProvider bridge = selector.bridge;
                  LinkedList qualityLevels = selector.qualityLevels;
                  if (videoTracks.size() > 0) {
                     ArrayList qualities = new ArrayList<>();
                     // An automatic entry is added only when there is more than one video track to
                     // choose from.
                     if (videoTracks.size() > 1) {
                        String autoLabel = selector.autoLabel;
                        VideoQualityBuilder autoBuilder = new VideoQualityBuilder(0);
                        autoBuilder.label = autoLabel;
                        qualities.add(new VideoQuality(autoBuilder));
                     }

                     for (int index = 0; index < videoTracks.size(); index++) {
                        Format format = (Format) videoTracks.get(index);
                        // Skip trick-play tracks.
                        if ((format.roleFlags & 0x4000) == 0) {
                           int width = format.width;
                           int height = format.height;
                           int bitrate = format.averageBitrate;
                           if (bitrate <= 0) {
                              bitrate = format.peakBitrate;
                           }

                           VideoQualityBuilder builder = new VideoQualityBuilder(0);
                           builder.width = width;
                           builder.height = height;
                           builder.bitrate = bitrate;
                           builder.formatIndex = index;
                           qualities.add(new VideoQuality(builder));
                        }
                     }

                     // Sorting then reversing puts the levels, the automatic entry included, in
                     // descending VideoQuality order. Each level is then copied with trackIndex
                     // set to its list position: AUTO plus three tracks give four levels indexed 0
                     // to 3.
                     Collections.sort(qualities);
                     Collections.reverse(qualities);
                     qualityLevels.clear();

                     for (int index = 0; index < qualities.size(); index++) {
                        VideoQualityBuilder builder = new VideoQualityBuilder((VideoQuality) qualities.get(index));
                        builder.trackIndex = index;
                        qualityLevels.add(new VideoQuality(builder));
                     }

                     // The player's selected index for group 0 is looked up in the original track
                     // list and reported as the initial choice, but only when it is not negative.
                     selectedIndices[0] = ((ResultHolder) selector.playerControl).getSelectedIndex(0);
                     bridge.setTrackList(playerId, TrackListEncoder.encodeTracks(qualityLevels));
                     int selected = selectedIndices[0];
                     if (selected >= 0) {
                        bridge.setSelected(playerId, true, selector.findQualityLevel((Format) videoTracks.get(selected)), "initial choice");
                     }
                  } else {
                     // For audio-only content, the existing quality list is sent unchanged, with a
                     // zero-sized placeholder quality labelled "0" as the selection.
                     bridge.setTrackList(playerId, TrackListEncoder.encodeTracks(qualityLevels));
                     VideoQualityBuilder builder = new VideoQualityBuilder(0);
                     builder.width = 0;
                     builder.height = 0;
                     builder.bitrate = 0;
                     builder.label = "0";
                     bridge.setSelected(playerId, true, new VideoQuality(builder), "initial choice");
                  }

                  if (videoTracks.size() == 0) {
                     selector.retryCount = 0;
                     selector.updateAudioTracks(audioTracks);
                  }

                  CaptionState captionState = selector.captionState;
                  MediaPlayback captionPlayer = captionState.player;
                  ArrayList captionTracks = captionState.captionTracks;
                  ((ResultHolder) captionPlayer).visible = false;
                  // Captions were just hidden; they become visible again only when a selected text
                  // track is applied below.
                  ResourceHolder captionResources = captionState.resources;
                  String offLabel = captionResources.context.getString(kr.co.branetor.kplayer.R.string.jwplayer_off);
                  String unknownLabel = captionResources.context.getString(kr.co.branetor.kplayer.R.string.jwplayer_unknown_cc);
                  String language = captionState.currentLanguage;
                  boolean hasLanguage = language != null && !language.equals(offLabel);

                  for (int trackIndex = 0; trackIndex < textTracks.size(); trackIndex++) {
                     Format format = (Format) textTracks.get(trackIndex);
                     CaptionTrack track = null;
                     if (format != null && format.sampleMimeType != null) {
                        String formatId = format.id;
                        // Sideloaded tracks carry their description as JSON after the 10-character
                        // SIDELOADED prefix. A parse failure leaves the track out, and a missing
                        // label becomes the unknown-captions string.
                        if (formatId != null ? formatId.startsWith("SIDELOADED") : false) {
                           String json = format.id.substring(10);
                           try {
                              CaptionTrack parsed = com.jwplayer.a.c.a.h_2.c(new JSONObject(json));
                              if (parsed.label == null) {
                                 TrackOptionBuilder builder = new TrackOptionBuilder(parsed);
                                 builder.label = unknownLabel;
                                 parsed = new CaptionTrack(builder);
                              }
                              track = parsed;
                           } catch (JSONException parseException) {
                              parseException.printStackTrace();
                           }
                        } else {
                           String label = format.label;
                           String languageName = LanguageUtils.displayName(format.language, unknownLabel);
                           String displayLanguage = Locale.getDefault().getDisplayLanguage(Locale.ENGLISH);
                           // The label falls back to the language display name. When the id has a
                           // colon and its second colon-separated part contains the label, that
                           // part replaces it.
                           if (format.label == null) {
                              label = languageName;
                           }

                           String id = format.id;
                           if (id != null && id.contains(":")) {
                              String suffix = format.id.split(":")[1];
                              if (suffix.contains(label)) {
                                 label = suffix;
                              }
                           }

                           // With the autoselect flag (4), the track is marked selected only if
                           // its language name equals the device default language's English
                           // display name; otherwise the default flag (1) decides.
                           int selectionFlags = format.selectionFlags;
                           boolean selected = (selectionFlags & 4) != 0 ? displayLanguage.equals(languageName) : (selectionFlags & 1) != 0;
                           TrackOptionBuilder builder = new TrackOptionBuilder(2);
                           builder.selected = selected;
                           builder.kind = 1;
                           builder.id = format.id;
                           builder.label = label;
                           track = new CaptionTrack(builder);
                        }
                     }

                     // Tracks already in the list are skipped, so a repeated track is not added
                     // twice.
                     if (track != null && !captionTracks.contains(track)) {
                        Boolean isDefault = track.selected;
                        boolean defaultTrack = isDefault != null ? isDefault.booleanValue() : false;
                        boolean matchesLanguage = captionState.currentLanguage.equals(track.label);
                        if (format != null) {
                           String sampleMimeType = format.sampleMimeType;
                           if (sampleMimeType != null && !sampleMimeType.equals("application/cea-608")) {
                              format.sampleMimeType.equals("application/cea-708");
                           }
                        }

                        // An "off" entry is inserted before the first real track, so real tracks
                        // start at list index 1. sink.addItem maps each list index to the player's
                        // text-track index.
                        if (captionTracks.isEmpty()) {
                           TrackOptionBuilder offBuilder = new TrackOptionBuilder(2);
                           offBuilder.id = "off";
                           offBuilder.kind = 1;
                           offBuilder.label = offLabel;
                           offBuilder.selected = Boolean.FALSE;
                           captionTracks.add(new CaptionTrack(offBuilder));
                        }

                        captionTracks.add(track);
                        int listIndex = captionTracks.size() - 1;
                        captionState.sink.addItem(listIndex, trackIndex);
                        // With a remembered language other than off, the track whose label equals
                        // it is chosen; otherwise a track marked selected is chosen. A later match
                        // overwrites an earlier one.
                        if (hasLanguage && matchesLanguage || !hasLanguage && defaultTrack) {
                           captionState.currentIndex = listIndex;
                           captionState.selectedIndex = trackIndex;
                        }
                     }
                  }

                  // The list is published only when it holds the off entry plus at least one
                  // track, as a captionsList trigger carrying the tracks and the current index.
                  if (captionTracks.size() > 1) {
                     int currentIndex = captionState.currentIndex;
                     com.longtailvideo.jwplayer.f.c.a_2 components = captionState.componentHolder;
                     JSONObject object = new JSONObject();

                     try {
                        object.put("tracks", com.jwplayer.a.c.a.h_2.b(captionTracks));
                        object.put("track", currentIndex);
                     } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                     }

                     String call = StringUtils.concat("trigger('captionsList', ", object.toString(), ");");
                     components.a.a("playerInstance.".concat(call), true);
                  }

                  // The chosen text track is applied to group 2, and captions become visible
                  // unless selectedIndex is -1.
                  int selectedIndex = captionState.selectedIndex;
                  ResultHolder captionHolder = (ResultHolder) captionPlayer;
                  captionHolder.setSelection(2, selectedIndex);
                  if (captionState.selectedIndex != -1) {
                     captionHolder.visible = true;
                  }

                  selector.pending = true;
               }
            }

            // Event 1 is dispatched on every READY state with playWhenReady, after the one-time
            // setup above.
            dispatcherProvider.dispatchEvent(1, this.itemId);
         }

         // autoPlay only turns on here; a paused READY keeps the previous value.
         this.autoPlay = playWhenReady || this.autoPlay;
         return;
      }

      // Buffering is reported only while auto-play is on and the adapter is not paused.
      if (playbackState == 2 && this.autoPlay && !this.isPaused()) {
         dispatcherProvider.dispatchEvent(4, this.itemId);
         return;
      }

      // ENDED flushes a pending seeked message, resets the cue tracker and stops position polling.
      if (playbackState == 4) {
         this.sendSeekedEvent();
         dispatcherProvider.dispatchEvent(6, this.itemId);
         cueTracker.reset();
         tracker.handler.removeCallbacks(tracker.updateRunnable);
      }
   }

   /**
    * Returns 0 without a session. On-demand content gets the player's current position, and live
    * content gets seekBaseMs. Time-shifted streams with a positive seekBaseMs get
    * getBasePosition() + seekBaseMs: a session position of 5000 and a seekBaseMs of 300000 give
    * -5000 + 300000 = 295000.
    */
   @Override
   public final synchronized long getPosition() {
      MediaPlayback session = this.playbackSession;
      if (session == null) {
         return 0L;
      }
      double position = !this.isTimeShift && !this.isLive ? ((ResultHolder) session).player.getCurrentPosition() : this.seekBaseMs;
      return (long) (this.isTimeShift && this.seekBaseMs > 0L ? this.getBasePosition() + this.seekBaseMs : position);
   }

   /**
    * Converts a seek in seconds to milliseconds relative to getBasePosition. For time-shifted
    * streams, negative targets count back from |base| (base -5000 and -2 s give 3000), and
    * positive targets pass through. Otherwise negative targets are added to the base and positive
    * ones are capped at it: base 60000 and 90 s give 60000, and a live stream without time shift,
    * whose base is -1000, turns any positive target into -1000.
    */
   public final long seekPositionMs(float seconds) {
      long target = (long) (seconds * 1000.0F);
      long basePosition = this.getBasePosition();
      if (this.isTimeShift) {
         if (target < 0L) {
            return Math.abs(basePosition) + target;
         }
         return target;
      }
      if (target < 0L) {
         return basePosition + target;
      }
      return Math.min(target, basePosition);
   }

   /**
    * Dispatches event 3, subscribes to the controller, and asks it to load sourceUrl at
    * mediaIndexValue from startPositionMs with the current rate, the selected tracks and the
    * paused flag. reset removes the subscription again.
    */
   public final void startLoad(boolean restart) {
      String url = this.sourceUrl;
      int mediaIndex = this.mediaIndexValue;
      long startPosition = this.startPositionMs;
      String id = this.itemId;
      this.dispatchers.dispatchEvent(3, id);
      PlayerController controller = this.playerController;
      controller.listeners.add(this);
      controller.loadAndPlay(url, restart, startPosition, true, mediaIndex, this.sourceHandle, this.playbackRate, this.selectedTracks, this.isPaused());
   }

   /**
    * Returns the live flags and seekBaseMs to their unloaded values and stops the controller. When
    * a session exists, it detaches this adapter and the reporter from the session's forwarder and
    * clears the metadata sink before dropping the session.
    */
   public final void reset(boolean release) {
      this.isTimeShift = false;
      this.isLive = false;
      this.defaultPositionMs = 0L;
      this.seekBaseMs = -25000L;
      PlayerController controller = this.playerController;
      controller.stop(release);
      controller.listeners.remove(this);
      MediaPlayback session = this.playbackSession;
      if (session != null) {
         ((ResultHolder) session).forwarder.speedListeners.remove(this);
         ((ResultHolder) this.playbackSession).forwarder.playbackListeners.remove(this);
         ((ResultHolder) this.playbackSession).forwarder.cueListeners.remove(this);
         ExoEventForwarder forwarder = ((ResultHolder) this.playbackSession).forwarder;
         forwarder.playbackListeners.remove(this.sideloadListener);
         ((ResultHolder) this.playbackSession).forwarder.timelineListeners.remove(this);
         ((ResultHolder) this.playbackSession).forwarder.metadataSink = null;
         this.playbackSession = null;
      }
      // Set to null rather than "", so the next video size change always re-runs the audio group
      // filter.
      this.audioGroupId = null;
   }

   public final void resetToStart() {
      this.reset(true);
      PositionTracker tracker = this.positionTracker;
      tracker.handler.removeCallbacks(tracker.updateRunnable);
   }

   /**
    * Buffered percentage reported by the player, or 0 with no session.
    */
   public final int getBufferedPercent() {
      MediaPlayback session = this.playbackSession;
      return session != null ? ((ResultHolder) session).player.getBufferedPercentage() : 0;
   }

   /**
    * Ignored until attachPlayer has created a track selector; the index is applied to group 2.
    */
   @Override
   public final void setSubtitlesTrack(int index) {
      TrackSelectionManager selector = this.trackSelector;
      if (selector != null) {
         selector.selectTrack(2, index);
      }
   }

   /**
    * True only when a session reports at least one audio track and no video tracks.
    */
   public final boolean hasOnlyAudio() {
      MediaPlayback session = this.playbackSession;
      if (session != null) {
         ArrayList audioTracks = ((ResultHolder) session).getTracks(1);
         ArrayList videoTracks = ((ResultHolder) this.playbackSession).getTracks(0);
         if (!audioTracks.isEmpty() && videoTracks.isEmpty()) {
            return true;
         }
      }

      return false;
   }

   public final synchronized boolean isPaused() {
      return this.paused;
   }

   /**
    * The flag is cleared before sending, so each pending seek yields one seeked message. The
    * position is sent in seconds: 12345 ms goes out as 12.345.
    */
   public final void sendSeekedEvent() {
      if (this.seekPending) {
         this.seekPending = false;
         double position = this.getPosition() / 1000.0;
         String id = this.itemId;
         ((InjectionFactory) this.dispatchers.jsBridge).sendWithValue("'seeked'", StringUtils.concat("'", id, "'"), String.valueOf(position));
      }
   }

   /**
    * Without a session it does nothing, not even update muted. Muting stores the current volume
    * before zeroing it, so muting twice stores 0 and a later unmute restores 0.
    */
   public final void setMuted(boolean mute) {
      if (this.playbackSession != null) {
         this.muted = mute;
         if (mute) {
            this.savedVolume = ((ResultHolder) this.playbackSession).player.getVolume();
            ((ResultHolder) this.playbackSession).player.setVolume(0.0F);
         } else {
            ((ResultHolder) this.playbackSession).player.setVolume(this.savedVolume);
         }

      }
   }

   /**
    * Applies the rate only to the current player; without a session the call is dropped.
    */
   public final void setPlaybackRate(float rate) {
      if (this.playbackSession != null) {
         ResultHolder holder = (ResultHolder) this.playbackSession;
         PlaybackParameters parameters = new PlaybackParameters(rate);
         holder.player.setPlaybackParameters(parameters);
      }
   }

   /**
    * Makes the next startLoad begin at 0 instead of any earlier offset.
    */
   public final void resetToStartPosition() {
      this.reset(true);
      this.startPositionMs = 0L;
   }

   /**
    * For a non-empty timeline, reads window 0 to derive the seek range and the live and time-shift
    * flags, and sets seekBaseMs once per load. Duration and seek range are sent only while the
    * adapter is not paused.
    */
   @Override
   public final void onTimelineChanged(Timeline timeline, Object manifest) {
      if (!timeline.isEmpty()) {
         Timeline.Window window = new Timeline.Window();
         boolean timeShift = false;
         timeline.getWindow(0, window);
         this.defaultPositionMs = window.getDefaultPositionMs();
         // Window times are converted to whole seconds. A live window uses its default position in
         // place of the duration, so a 150000 ms default position gives 150 for both values.
         this.seekRange = new SeekRange((window.isLive ? window.getDefaultPositionMs() : window.getDurationMs()) / 1000L, window.getDefaultPositionMs() / 1000L);
         if (!this.isPaused()) {
            String id = this.itemId;
            double duration = this.seekRange.durationSec;
            this.dispatchers.updateDuration(id, 0L, duration);
         }

         boolean live;
         if (manifest instanceof HlsManifest) {
            live = !((HlsManifest) manifest).mediaPlaylist.hasEndTag;
         } else if (manifest instanceof DashManifest) {
            live = ((DashManifest) manifest).dynamic;
         } else {
            live = false;
         }

         this.isLive = live;
         // Time shift needs a live window whose default position is more than 120000 ms deep:
         // 150000 ms qualifies, 90000 ms does not.
         if (live && this.defaultPositionMs > 120000L) {
            timeShift = true;
         }

         this.isTimeShift = timeShift;
         // Because of the -25000 sentinel, seekBaseMs is taken from the first time-shifted
         // timeline only; reset restores the sentinel for the next load.
         if (timeShift && this.seekBaseMs == -25000L) {
            this.seekBaseMs = this.seekRange.positionSec * 1000L;
         }

         if (!this.seekRangeSent && !this.isPaused()) {
            PlaybackEvent event = new PlaybackEvent(this.captionsSource, this.seekRange);
            this.eventEmitter.emit(PlayerEventType.SEEK_RANGE, event);
         }
      }
   }

   /**
    * Clears prepared. If runnables were queued, it posts the one that ListUtils.pick(1, ...)
    * returns to the main handler, then empties the queue, so any others are discarded.
    */
   @Override
   public final void onResume() {
      this.prepared = false;
      ArrayList runnables = this.pendingRunnables;
      if (!runnables.isEmpty()) {
         Runnable runnable = (Runnable) ListUtils.pick(1, runnables);
         this.mainHandler.post(runnable);
         runnables.clear();
      }

   }

   /**
    * Builds a caption line for each cue. It then emits one CAPTION_TEXT event to the caption
    * emitter and a separate one to the subtitle emitter, both sourced from the current player
    * instance.
    */
   @Override
   public final void onLayoutCues(List cues) {
      ArrayList lines = new ArrayList<>();
      for (Cue cue : (List<Cue>) cues) {
         CharSequence text = cue.text;
         lines.add(new CaptionLine(27));
      }

      PlayerInstance player = this.captionsSource;
      SimpleEventAC captionEvent = new SimpleEventAC(player);
      EventEmitter emitter = this.captionEmitter;
      CaptionEvent type = CaptionEvent.CAPTION_TEXT;
      emitter.emit(type, captionEvent);
      PlayerInstance subtitlePlayer = this.captionsSource;
      SimpleEventAC subtitleEvent = new SimpleEventAC(subtitlePlayer);
      this.subtitleEmitter.emit(type, subtitleEvent);
   }
}
