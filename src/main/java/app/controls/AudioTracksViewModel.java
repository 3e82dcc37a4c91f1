/*
 * Keeps the list of audio tracks, the selected track and a multiple-tracks flag for the audio
 * track control, and updates them from player and playlist events. attach registers this object on
 * playerEvents and playlistEvents, and the handlers fill itemsLive and selectedItemLive. onProfile
 * resets all three values, and detach undoes the registrations. getVisible hands out the
 * multiple-tracks flag, so visibility follows it. Both dispatcher fields must be assigned before
 * attach or detach runs.
 */
package app.controls;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.event2.IndexEventD;
import app.event2.ItemsEventB;
import app.event2.PositionSourceEvent;

import audio.AudioTrackInfo;
import events.ListenerDispatcher;
import events2.AudioEvent;
import events2.PlaylistEvent;
import listeners.LayoutListener;
import listeners.ProfileListener;
import listeners.TextListener;
import player.config.PlaybackConfig;
import player.control.SessionHolder;
import player.ui.controls.ControlsVisibility;
import types.ControlType;

public final class AudioTracksViewModel extends ItemListPresenter implements LayoutListener, TextListener, ProfileListener {
   public ListenerDispatcher playlistEvents;
   public ListenerDispatcher playerEvents;
   public MutableLiveData multipleTracks;
   public SessionHolder playerController;

   public AudioTracksViewModel(final ListenerDispatcher eventBus, final ControlType controlType, final ControlsVisibility controlsVisibility) {
      super(eventBus, controlType, controlsVisibility);
   }

   @Override
   public final void detach() {
      super.detach();
      // Removes the same three registrations that attach adds; the list and the selection are left
      // as they are.
      this.playerEvents.removeListener(AudioEvent.AUDIO_TRACK_CHANGED, this);
      this.playerEvents.removeListener(AudioEvent.AUDIO_TRACKS, this);
      this.playlistEvents.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
   }

   @Override
   public final MutableLiveData getVisible() {
      return this.multipleTracks;
   }

   @Override
   public final void onLayout(final IndexEventD event) {
      boolean none = false;
      final int index = event.index;
      // A negative index or one past the end gives no track rather than an exception; for example,
      // index 5 on a three-entry list clears the selection and sets the flag to false.
      final List tracks = (List)this.itemsLive.d();
      AudioTrackInfo track;
      if (tracks != null && index < tracks.size() && index >= 0) {
         track = (AudioTrackInfo)tracks.get(index);
      } else {
         track = null;
      }

      MutableLiveData target = this.multipleTracks;
      boolean multiple = none;
      // The flag is true only when the index found a track and the list holds more than one entry;
      // a single track gives false.
      if (track != null) {
         multiple = none;
         if (this.itemsLive.d() != null) {
            if (((List)this.itemsLive.d()).size() > 1) {
               multiple = true;
            } else {
               multiple = false;
            }
         }
      }

      target.i(multiple);
      this.selectedItemLive.i(track);
   }

   @Override
   public final void onProfile(final PositionSourceEvent event) {
      // Clears the list, the selection and the flag together, so the control keeps no stale track.
      this.itemsLive.i((Object)null);
      this.selectedItemLive.i((Object)null);
      this.multipleTracks.i(false);
   }

   @Override
   public final void onText(final ItemsEventB event) {
      final List items = event.items;
      // The new list is stored before the selection is chosen, and the flag below is derived from
      // it. For example, three tracks with count 1 select the second track and set the flag to
      // true.
      this.itemsLive.i(items);
      // An empty list or an out-of-range index clears the selection; otherwise the entry at
      // event.count becomes selected.
      if (event.count >= 0 && event.count < event.items.size()) {
         this.selectedItemLive.i((AudioTrackInfo)event.items.get(event.count));
      } else {
         this.selectedItemLive.i((Object)null);
      }

      boolean multiple;
      MutableLiveData target;
      // Two or more entries give true; one entry, an empty list or no list gives false.
      if (this.itemsLive.d() != null && ((List)this.itemsLive.d()).size() > 1) {
         multiple = true;
         target = this.multipleTracks;
      } else {
         multiple = false;
         target = this.multipleTracks;
      }

      target.i(multiple);
   }

   @Override
   public final void attach(final PlaybackConfig config) {
      super.attach(config);
      this.playerEvents.addListener(AudioEvent.AUDIO_TRACKS, this);
      this.playerEvents.addListener(AudioEvent.AUDIO_TRACK_CHANGED, this);
      this.playlistEvents.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
      // The flag starts as false until a track list arrives.
      this.multipleTracks.i(false);
   }

   @Override
   public final void release() {
      super.release();
      this.playlistEvents = null;
      this.playerEvents = null;
      this.playerController = null;
   }
}
