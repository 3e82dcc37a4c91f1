/*
 * Keeps the known video quality levels and audio tracks, along with the chosen quality (slot 0)
 * and audio (slot 1) of selectedIndices. It turns selection requests into setTrack calls on the
 * player control, which must be a ViewModelComponent. selectTrack handles type 0 for quality, 1
 * for audio and 2 for captions, where it updates the shared caption state and triggers
 * captionsChanged in the script player. updateAudioTracks matches the playing audio format against
 * a new track list and waits briefly while that format is unknown. It then rebuilds the audio
 * track list and sends it with the selected index through the bridge's injection factory.
 */
package app.player2;

import android.os.Handler;

import androidx.collection.m_2;

import app.fullscreen.TaskRunner;
import app.handlers.InjectionFactory;
import app.track.VideoQuality;
import audio.AudioTrackInfo;
import cache.AnalyticsLogger;
import captions.CaptionTrack;
import kbs.ad.config.AdConfigCodec;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Util;
import contexts.ContextHolder;
import dispatch.DispatcherProvider;
import kr.co.branetor.kplayer.R;
import language.LanguageLabels;
import sparse.KeySearch;
import subtitles.CaptionState;
import support.Helpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class TrackSelectionManager {
   public final DispatcherProvider bridge;
   public final String autoLabel;
   public final String unknownLabel;
   public boolean pending = false;
   public final LinkedList qualityLevels = new LinkedList();
   public final LinkedList audioTracks = new LinkedList();
   /**
    * Both slots start at -1 until a quality or audio selection has been made.
    */
   public final int[] selectedIndices = new int[]{-1, -1};
   public final String playerId;
   public final AnalyticsLogger qualityJsonHelper;
   public final AdConfigCodec audioJsonHelper;
   public final Handler handler;
   /**
    * updateAudioTracks defers its work only while this count is below 2.
    */
   public int retryCount = 0;
   public final CaptionState captionState;
   public PlayerControl playerControl;

   public TrackSelectionManager(PlayerControl playerControl, DispatcherProvider bridge, String playerId, CaptionState captionState, ContextHolder contextHolder, Handler MainHandler) {
      this.qualityJsonHelper = new AnalyticsLogger(22);
      this.audioJsonHelper = new AdConfigCodec(19);
      this.captionState = captionState;
      this.playerControl = playerControl;
      this.bridge = bridge;
      this.playerId = playerId;
      this.autoLabel = contextHolder.context.getString(R.string.jwplayer_auto);
      this.unknownLabel = contextHolder.context.getString(R.string.jwplayer_unknown_audiotrack);
      this.handler = MainHandler;
   }

   /**
    * Returns the first level with the same width and height whose bitrate equals the format's
    * average bitrate, or its peak bitrate when the average is not positive. If no level matches,
    * it returns null. Example: a 1280x720 format with average -1 and peak 3000000 matches a
    * 1280x720 level with bitrate 3000000.
    */
   public final VideoQuality findQualityLevel(Format format) {
      Iterator iterator = this.qualityLevels.iterator();

      while(iterator.hasNext()) {
         VideoQuality quality = (VideoQuality)iterator.next();
         if(quality.width == format.width && quality.height == format.height) {
            int bitrate = quality.bitrate;
            int averageBitrate = format.averageBitrate;
            // Without an average bitrate the peak bitrate identifies the level
            if(averageBitrate <= 0) {
               averageBitrate = format.peakBitrate;
            }

            if(bitrate == averageBitrate) {
               return quality;
            }
         }
      }

      return null;
   }

   public final void selectTrack(int type, int index) {
      int[] selectedIndices = this.selectedIndices;
      LinkedList qualityLevels = this.qualityLevels;
      // The quality branch runs only for type 0 with an index below the list size. For type 0, an
      // index at or past the end matches no branch below and does nothing. A negative quality
      // index reaches the get call below.
      if(type != 0 || qualityLevels.size() <= index) {
         if(type == 1) {
            ((ViewModelComponent)this.playerControl).setTrack(1, index);
            // The audio index is stored without a range check.
            selectedIndices[1] = index;
         } else {
            if(type == 2) {
               CaptionState state = this.captionState;
               ArrayList tracks = state.tracks;
               PlayerControl control = state.control;
               // Caption indices outside the track list are ignored, and no event is sent.
               if(index >= 0 && index < tracks.size()) {
                  state.selectedIndex = index;
                  // Caption index 0 means captions off, which is sent to the player as track -1.
                  if(index == 0) {
                     ViewModelComponent component = (ViewModelComponent)control;
                     component.captionsEnabled = false;
                     state.label = state.contextHolder.context.getString(R.string.jwplayer_off);
                     component.setTrack(2, -1);
                  } else {
                     // Look up the track id for this index, -1 when absent or deleted
                     m_2 trackIds = state.selectedIndexMap;
                     Object trackId = -1;
                     int[] keys = trackIds.c;
                     int position = KeySearch.binarySearch(trackIds.e, index, keys);
                     if(position >= 0) {
                        Object value = trackIds.d[position];
                        if(value != androidx.collection.j_2.b) {
                           trackId = value;
                        }
                     }

                     // Stored map values must be Integers for this cast to succeed.
                     state.selectedTrackId = (Integer)trackId;
                     state.label = ((CaptionTrack)tracks.get(index)).label;
                     int selectedTrackId = state.selectedTrackId;
                     ViewModelComponent component = (ViewModelComponent)control;
                     component.setTrack(2, selectedTrackId);
                     component.captionsEnabled = true;
                  }

                  // The event carries the caption list index, not the track id. For example, index
                  // 2 runs playerInstance.trigger('captionsChanged', {"track":2});.
                  int selectedIndex = state.selectedIndex;
                  com.longtailvideo.jwplayer.f.c.a_2 notifier = state.component;
                  JSONObject json = new JSONObject();

                  try {
                     json.put("track", selectedIndex);
                  } catch (JSONException exception) {
                     exception.printStackTrace();
                  }

                  String script = Helpers.concat("trigger('captionsChanged', ", json.toString(), ");");
                  notifier.a.execute("playerInstance.".concat(script), true);
               }
            }

         }
      } else {
         // The player is given the level's group index, and slot 0 stores that group index. The
         // qualityChanged event sends the list index instead.
         VideoQuality quality = (VideoQuality)qualityLevels.get(index);
         int groupIndex = quality.groupIndex;
         ((ViewModelComponent)this.playerControl).setTrack(0, groupIndex);
         selectedIndices[0] = groupIndex;
         JSONArray levels = AnalyticsLogger.toJsonArray(qualityLevels);
         DispatcherProvider bridge = this.bridge;
         String playerId = this.playerId;
         ((InjectionFactory)bridge.injectionFactory).sendListEvent("'qualityChanged'", Helpers.concat("'", playerId, "'"), levels.toString(), String.valueOf(index));
         // A level whose group index is -1 is announced to the script side but not passed to
         // reportQualityChange.
         if(groupIndex != -1) {
            bridge.reportQualityChange(playerId, false, quality, "API");
         }

      }
   }

   /**
    * The current audio format matches a list entry only when all eight compared fields are equal.
    * Ids, labels, codecs, MIME types and languages are compared null-safely.
    */
   public final void updateAudioTracks(ArrayList trackList) {
      Format audioFormat = ((ViewModelComponent)this.playerControl).player.getAudioFormat();
      int selected;

      found: {
         if(audioFormat != null) {
            for(selected = 0; selected < trackList.size(); ++selected) {
               Format format = (Format)trackList.get(selected);
               if(format.averageBitrate == audioFormat.averageBitrate
                     && format.peakBitrate == audioFormat.peakBitrate
                     && format.sampleRate == audioFormat.sampleRate
                     && Util.areEqual(format.id, audioFormat.id)
                     && Util.areEqual(format.label, audioFormat.label)
                     && Util.areEqual(format.codecs, audioFormat.codecs)
                     && Util.areEqual(format.sampleMimeType, audioFormat.sampleMimeType)
                     && Util.areEqual(format.language, audioFormat.language)) {
                  break found;
               }
            }
         }

         // No matching track: fall back to the first one
         selected = 0;
      }

      // While the player has no audio format yet, the same list is rescheduled after 200 ms and
      // nothing is updated. Once retryCount reaches 2, the method goes ahead with track 0.
      if(((ViewModelComponent)this.playerControl).player.getAudioFormat() == null && this.retryCount < 2) {
         // The audio format is not known yet, try again shortly
         TaskRunner task = new TaskRunner(this, 6, trackList);
         this.handler.postDelayed(task, 200L);
         return;
      }

      ((ViewModelComponent)this.playerControl).audioIndex = selected;
      int[] selectedIndices = this.selectedIndices;
      selectedIndices[1] = selected;
      LinkedList audioTracks = this.audioTracks;
      // The list is rebuilt from scratch on each call, so entries from an earlier list do not
      // remain.
      audioTracks.clear();

      for(int index = 0; index < trackList.size(); ++index) {
         Format format = (Format)trackList.get(index);
         String label = format.label;
         // The label falls back in order: the format label, then a label derived from the
         // language, then the format id, then the localized unknown-track text.
         if(label == null) {
            String language = format.language;
            String fallback = this.unknownLabel;
            if(language != null) {
               label = LanguageLabels.toLabel(language, fallback);
            } else {
               label = format.id;
               if(label == null) {
                  label = fallback;
               }
            }
         }

         // Every format must have a sample MIME type. Its "audio/" prefix is removed, so
         // "audio/mp4a-latm" becomes "mp4a-latm". Only the entry at the selected index is flagged
         // as selected.
         audioTracks.add(new AudioTrackInfo(label, format.language, format.sampleMimeType.replace("audio/", ""), index == selected, true));
      }

      JSONArray tracksJson = new JSONArray();
      Iterator iterator = audioTracks.iterator();

      while(iterator.hasNext()) {
         tracksJson.put(AdConfigCodec.toJson((AudioTrackInfo)iterator.next()));
      }

      int selectedIndex = selectedIndices[1];
      ((InjectionFactory)this.bridge.injectionFactory).sendListEvent("'audioTracks'", Helpers.concat("'", this.playerId, "'"), tracksJson.toString(), String.valueOf(selectedIndex));
   }

}
