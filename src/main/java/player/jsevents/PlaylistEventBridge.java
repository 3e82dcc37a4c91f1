/*
 * Fills in missing track indexes on level lists before listeners see them. For each VideoQuality
 * with trackIndex -1, it searches the manager's qualityLevels for the first level with an equal
 * bitrate. The entry is then replaced in the same list by a copy carrying that level's index. When
 * no manager is set, or the data is not an ItemsEvent, the data passes through unchanged.
 */
package player.jsevents;

import android.os.Handler;

import app.event2.ItemsEvent;

import app.fullscreen.EventCallback;

import app.player2.TrackSelectionManager;

import app.track.TrackBuilder;
import app.track.VideoQuality;

import events2.LevelsEvent;

import web.ScriptHost;

import com.jwplayer.pub.api.events.Event;

import java.util.LinkedList;
import java.util.List;

public final class PlaylistEventBridge extends JsEventBridge {

    /**
     * May stay null; then no indexes are resolved.
     */
    public TrackSelectionManager playlist;

    public PlaylistEventBridge(Handler jsHandler, Handler handler, ScriptHost whenReady, String jsObjectName,
                               Class events, Event eventSink, EventCallback[] listeners) {
        super(jsHandler, handler, whenReady, jsObjectName, events, eventSink, listeners);
    }

    @Override
    public final void notifyListeners(Enum event, Event data) {
        List videoQualities;
        // The cast throws if the bridge was built for an enum type other than LevelsEvent.
        event = (LevelsEvent) event;
        if ((data instanceof ItemsEvent) && this.playlist != null) {
            ItemsEvent videoQualitiesEvent = (ItemsEvent) data;
            videoQualities = videoQualitiesEvent.items;
            for (int i = 0; i < videoQualities.size(); i++) {
                VideoQuality videoQuality = (VideoQuality) videoQualities.get(i);
                int trackIndex = videoQuality.trackIndex;
                if (trackIndex == -1) {
                    // Resolve the missing track index by matching the bitrate against known quality levels
                    TrackSelectionManager playlist = this.playlist;
                    int bitrate = videoQuality.bitrate;
                    LinkedList levels = playlist.qualityLevels;
                    // Example: for an entry at bitrate 800000 with levels (1200000, index 0) and
                    // (800000, index 1), the result is index 1. With no equal bitrate the index
                    // stays -1.
                    int foundIndex = -1;
                    for (int j = 0; j < levels.size(); j++) {
                        VideoQuality level = (VideoQuality) levels.get(j);
                        if (level.bitrate == bitrate) {
                            foundIndex = level.trackIndex;
                            break;
                        }
                    }
                    // The replacement is built from the original entry, with only trackIndex
                    // overridden.
                    TrackBuilder TrackBuilder = new TrackBuilder(videoQuality);
                    TrackBuilder.trackIndex = foundIndex;
                    // The event's own list is changed in place, so it must accept set, and every
                    // listener sees the resolved entries.
                    videoQualities.set(i, new VideoQuality(TrackBuilder));
                }
            }
        }
        super.notifyListeners(event, data);
    }
}
