/*
 * Keeps the caption track list, the selected caption and visibility for the captions control, and
 * updates them from caption and playlist events. onSeek rebuilds the list from an event and picks
 * the current entry, onCompanion only moves the selection, and onProfile and detach clear the
 * state. Visibility is held in the inherited visibleLive and is true only when more than one kept
 * track exists.
 */
package app.controls;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.event2.IndexEvent2;
import app.event2.ListIndexEvent;
import app.event2.PositionSourceEvent;

import captions.CaptionTrack;
import events.ListenerDispatcher;
import events2.CaptionEvent;
import events2.PlaylistEvent;
import listeners.CompanionListener;
import listeners.ProfileListener;
import listeners.SeekListener;
import player.config.PlaybackConfig;
import player.control.SubtitleController;
import player.ui.controls.ControlsVisibility;
import types.ControlType;

public final class CaptionsViewModel extends ItemListPresenter implements CompanionListener, SeekListener, ProfileListener {
   public SubtitleController captionsController;
   public ListenerDispatcher captionEvents;
   public ListenerDispatcher playerEvents;

   public CaptionsViewModel(ListenerDispatcher eventBus, ControlType controlType, ControlsVisibility controlsVisibility) {
      super(eventBus, controlType, controlsVisibility);
   }

   @Override
   public final MutableLiveData getVisible() {
      return this.visibleLive;
   }

   @Override
   public final void onSeek(ListIndexEvent event) {
      ArrayList tracks = new ArrayList();
      Iterator iterator = event.items.iterator();

      // Only tracks of type 1 are offered
      while(iterator.hasNext()) {
         CaptionTrack track = (CaptionTrack)iterator.next();
         if (track.getType() == 1) {
            tracks.add(track);
         }
      }

      this.itemsLive.i(tracks);
      // Visibility and selection both come from the filtered list, so event.count indexes into
      // that list and not into event.items. For example, types 1, 2, 1 with count 1 keep two
      // tracks, show the control and select the third original track.
      this.visibleLive.i(tracks.size() > 1);
      int index = event.count;
      if (tracks.size() > 0 && index >= 0 && index < tracks.size()) {
         this.selectedItemLive.i((CaptionTrack)tracks.get(index));
      } else {
         this.selectedItemLive.i((Object)null);
      }

   }

   @Override
   public final void onCompanion(IndexEvent2 event) {
      int index = event.index;
      List tracks = (List)this.itemsLive.d();
      // An index outside the list leaves the previous selection in place instead of clearing it.
      if (tracks != null && index >= 0 && index < tracks.size()) {
         CaptionTrack track = (CaptionTrack)((List)this.itemsLive.d()).get(index);
         this.selectedItemLive.i(track);
      }

   }

   @Override
   public final void onProfile(PositionSourceEvent event) {
      this.itemsLive.i((Object)null);
      this.selectedItemLive.i((Object)null);
      this.visibleLive.i(false);
   }

   @Override
   public final void attach(PlaybackConfig config) {
      super.attach(config);
      // detach removes each of these three registrations again.
      this.captionEvents.addListener(CaptionEvent.CAPTIONS_CHANGED, this);
      this.captionEvents.addListener(CaptionEvent.CAPTIONS_LIST, this);
      this.playerEvents.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
      this.visibleLive.i(false);
   }

   @Override
   public final void detach() {
      super.detach();
      this.playerEvents.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
      this.captionEvents.removeListener(CaptionEvent.CAPTIONS_CHANGED, this);
      this.captionEvents.removeListener(CaptionEvent.CAPTIONS_LIST, this);
      // Unlike onProfile, detach leaves visibleLive as it is and clears only the list and the
      // selection.
      this.itemsLive.i((Object)null);
      this.selectedItemLive.i((Object)null);
   }

   @Override
   public final void release() {
      super.release();
      this.playerEvents = null;
      this.captionEvents = null;
      this.captionsController = null;
   }
}
