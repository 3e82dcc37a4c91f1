/*
 * Forwards ExoPlayer callbacks to the listener lists it owns, so several consumers can share one
 * player registration. The constructor attaches this forwarder and the given state listener to the
 * player. Cues go to the cue listeners, and errors, state changes, first-frame and video-size
 * events go to the playback listeners. Timeline changes are passed on with the player's current
 * manifest. Speed changes are applied to each speed listener as an ExoPlayerAdapter. Metadata is
 * split into ID3 frames and event messages before reaching the metadata sink. The lists are
 * copy-on-write, so a dispatch loop walks a snapshot and is not disturbed by listeners added or
 * removed meanwhile.
 */
package app.player2;

import app.event2.ConfigEvent;
import app.handlers.InjectionFactory;
import app.metadata.MetadataCueTracker;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.video.VideoSize;
import dispatch.DispatcherProvider;
import player2.ExoPlayerAdapter;
import player2.TrackMetadataReporter;
import events2.MetadataEvent;
import playback.model.MediaInfo2;
import playback.model.MetadataInfo;
import playback.model.SentinelValue;
import playerlisteners.CueListener;
import playerlisteners.MetadataSink;
import playerlisteners.PlaybackListener;
import playerlisteners.SpeedListener;
import playerlisteners.TimelineListener;
import support.Helpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ExoEventForwarder implements Player.Listener {
   public final ExoPlayer player;
   public final CopyOnWriteArrayList playbackListeners;
   public final CopyOnWriteArrayList speedListeners;
   public final CopyOnWriteArrayList cueListeners;
   public final CopyOnWriteArrayList timelineListeners;
   public MetadataSink metadataSink;

   /**
    * Both this forwarder and the state listener receive player callbacks directly. The listener is
    * not stored here, and nothing in this class removes either registration.
    */
   public ExoEventForwarder(ExoPlayer exoPlayer, PlayerStateListener listener) {
      this.playbackListeners = new CopyOnWriteArrayList();
      this.speedListeners = new CopyOnWriteArrayList();
      this.cueListeners = new CopyOnWriteArrayList();
      this.timelineListeners = new CopyOnWriteArrayList();
      this.player = exoPlayer;
      exoPlayer.addListener(this);
      exoPlayer.addListener(listener);
   }

   @Override
   public final void onCues(List list) {
      Iterator iterator = this.cueListeners.iterator();

      while(iterator.hasNext()) {
         ((CueListener)iterator.next()).onCues(list);
      }

   }

   @Override
   public final void onLoadingChanged(boolean isLoading) {
   }

   @Override
   public final void onMetadata(Metadata metadata) {
      MetadataSink sink = this.metadataSink;
      if(sink != null) {
         // The sink must be a TrackMetadataReporter, because its config, data source, clock and
         // tracker are read directly. Any other MetadataSink implementation fails the cast.
         TrackMetadataReporter reporter = (TrackMetadataReporter)sink;
         MetadataCueTracker cueTracker = reporter.config;
         // Null or empty metadata is dropped without publishing anything.
         if(metadata != null && metadata.length() != 0) {
            ArrayList id3Frames = new ArrayList();
            ArrayList eventMessages = new ArrayList();

            // Entries that are neither ID3 frames nor event messages are discarded.
            for(int index = 0; index < metadata.length(); ++index) {
               Metadata.Entry entry = metadata.get(index);
               if(entry instanceof Id3Frame) {
                  id3Frames.add((Id3Frame)entry);
               } else if(entry instanceof EventMessage) {
                  eventMessages.add((EventMessage)entry);
               }
            }

            // Event messages only publish sentinel 0 on the cue tracker; their contents are not
            // forwarded from here.
            if(eventMessages.size() > 0) {
               cueTracker.publish(new SentinelValue(0));
               Iterator entries = reporter.dataSource.entries.iterator();
               if(entries.hasNext()) {
                  throw Helpers.unexpectedElement(entries);
               }
            }

            // Example: metadata with two ID3 frames and one event message publishes sentinel 0,
            // then sentinel 1, then one META event whose items are the two frames.
            if(id3Frames.size() > 0) {
               cueTracker.publish(new SentinelValue(1));
               MediaInfo2 info = new MediaInfo2();
               info.items = id3Frames;
               ConfigEvent event = new ConfigEvent(reporter.clock, new MetadataInfo(info));
               reporter.tracker.dispatch(MetadataEvent.META, event);
            }
         }
      }

   }

   @Override
   public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
      Iterator iterator = this.speedListeners.iterator();

      while(iterator.hasNext()) {
         SpeedListener listener = (SpeedListener)iterator.next();
         // Every registered speed listener must be an ExoPlayerAdapter, otherwise the cast throws.
         ExoPlayerAdapter adapter = (ExoPlayerAdapter)listener;
         // Holding the adapter's lock keeps the stored rate and the rate sent in the event
         // consistent for that adapter.
         synchronized(adapter) {
            // Null parameters are treated as normal speed 1.0.
            if(parameters == null) {
               adapter.setPlaybackRate(1.0F);
            } else {
               // The speed is stored on the adapter and sent as text. For example, 1.5 becomes
               // "1.5", and the event name and player id are wrapped in single quotes for the
               // script side.
               float rate = adapter.playbackRate = parameters.speed;
               DispatcherProvider provider = adapter.dispatcherProvider;
               String playerId = adapter.playerId;
               ((InjectionFactory)provider.injectionFactory).sendEvent("'playbackRateChanged'", "'" + playerId + "'", String.valueOf(rate));
            }
         }
      }

   }

   @Override
   public final void onPlayerError(PlaybackException error) {
      Iterator iterator = this.playbackListeners.iterator();

      while(iterator.hasNext()) {
         ((PlaybackListener)iterator.next()).onPlayerError(error);
      }

   }

   @Override
   public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      Iterator iterator = this.playbackListeners.iterator();

      // The listener receives its arguments in the opposite order from this callback: state first,
      // then playWhenReady.
      while(iterator.hasNext()) {
         ((PlaybackListener)iterator.next()).onPlayerStateChanged(playbackState, playWhenReady);
      }

   }

   @Override
   public final void onPositionDiscontinuity(int reason) {
   }

   @Override
   public final void onRenderedFirstFrame() {
      Iterator iterator = this.playbackListeners.iterator();

      while(iterator.hasNext()) {
         ((PlaybackListener)iterator.next()).onRenderedFirstFrame();
      }

   }

   @Override
   public final void onRepeatModeChanged(int repeatMode) {
   }

   @Override
   public final void onSeekProcessed() {
   }

   @Override
   public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
   }

   @Override
   public final void onTimelineChanged(Timeline timeline, int reason) {
      Iterator iterator = this.timelineListeners.iterator();

      while(iterator.hasNext()) {
         TimelineListener listener = (TimelineListener)iterator.next();
         // The manifest is read again for each listener, so each one gets whatever the player
         // reports at that moment.
         listener.onTimelineChanged(timeline, this.player.getCurrentManifest());
      }

   }

   @Override
   public final void onTracksChanged(Tracks tracks) {
   }

   @Override
   public final void onVideoSizeChanged(VideoSize videoSize) {
      Iterator iterator = this.playbackListeners.iterator();

      while(iterator.hasNext()) {
         ((PlaybackListener)iterator.next()).onVideoSizeChanged(videoSize);
      }

   }
}
