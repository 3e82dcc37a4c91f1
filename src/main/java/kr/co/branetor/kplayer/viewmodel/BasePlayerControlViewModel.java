/*
 * A base view model that is itself the listener for JW Player playback, advertising, fullscreen,
 * ready and metadata events, and that also sets out how the player controls are shown and hidden.
 * Subclasses supply all event handling and the visibility state: getIsControllerUiVisible exposes
 * that state for reading, and setControllerUiVisible and toggleControllerUiVisible change it. Only
 * timed and external metadata have code here; both listener callbacks hand the event to an onMeta
 * overload, so subclasses handle every kind of metadata under one method name.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdMetaEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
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

import kr.co.branetor.kplayer.presentation.base.BaseViewModel;

/**
 * Implementing each listener interface lets one instance be registered with the player for every
 * one of these event types.
 */
public abstract class BasePlayerControlViewModel extends BaseViewModel implements VideoPlayerEvents.OnFirstFrameListener,
      VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnCompleteListener,
      VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnTimeListener, AdvertisingEvents.OnAdTimeListener,
      AdvertisingEvents.OnAdMetaListener, AdvertisingEvents.OnAdBreakStartListener, AdvertisingEvents.OnAdBreakEndListener,
      VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnReadyListener, VideoPlayerEvents.OnMetaListener,
      VideoPlayerEvents.OnInPlaylistTimedMetadataListener, VideoPlayerEvents.OnExternalMetadataListener {
   /**
    * Returned as LiveData, so observers can only read it; changes go through
    * setControllerUiVisible or toggleControllerUiVisible.
    */
   public abstract LiveData<Boolean> getIsControllerUiVisible();

   @Override
   public abstract void onAdBreakEnd(AdBreakEndEvent event);

   @Override
   public abstract void onAdBreakStart(AdBreakStartEvent event);

   @Override
   public abstract void onAdMeta(AdMetaEvent event);

   @Override
   public abstract void onAdTime(AdTimeEvent event);

   @Override
   public abstract void onComplete(CompleteEvent event);

   @Override
   public abstract void onFirstFrame(FirstFrameEvent event);

   @Override
   public abstract void onFullscreen(FullscreenEvent event);

   @Override
   public abstract void onMeta(MetaEvent event);

   /**
    * onMeta is overloaded by event type; the player's timed and external metadata callbacks
    * forward to it.
    */
   public abstract void onMeta(InPlaylistTimedMetadataEvent event);

   public abstract void onMeta(ExternalMetadataEvent event);

   @Override
   public void onInPlaylistTimedMetadata(InPlaylistTimedMetadataEvent event) {
      // The overload is chosen by the static type of event, so this reaches
      // onMeta(InPlaylistTimedMetadataEvent), not onMeta(MetaEvent).
      onMeta(event);
   }

   @Override
   public void onExternalMetadata(ExternalMetadataEvent event) {
      // Resolves to onMeta(ExternalMetadataEvent) the same way.
      onMeta(event);
   }

   @Override
   public abstract void onPause(PauseEvent event);

   @Override
   public abstract void onPlay(PlayEvent event);

   @Override
   public abstract void onReady(ReadyEvent event);

   @Override
   public abstract void onSeek(SeekEvent event);

   @Override
   public abstract void onTime(TimeEvent event);

   public abstract void setControllerUiVisible(boolean visible);

   /**
    * Flips the current visibility, so its result depends on the state left by earlier calls.
    */
   public abstract void toggleControllerUiVisible();
}
