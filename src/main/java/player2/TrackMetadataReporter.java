/*
 * Listens for track changes and reports the selected rendition of track groups 0 and 1 to page
 * script as 'metadata' events. Each report starts from the last published metadata and takes
 * fields from the chosen Format. The report is then cached, turned into JSON and passed to the
 * script evaluator with the provider id. Error, state and video size callbacks do nothing.
 */
package player2;

import app.metadata.CueListenerRegistry;
import app.metadata.MetadataCueTracker;

import dispatch.DispatcherProvider;

import player.jsevents.JsSimpleEventBridge;

import listeners.ErrorListener;
import listeners.StateListener;

import playback.model.MediaInfo2;
import playback.model.MetadataInfo;

import script.ScriptEvaluator;

import strings.ToStringHelper;

import com.jwplayer.pub.api.JWPlayer;

import app.player2.ResultHolder;
import tracks.TrackSource;

import util.MetadataUtil;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;

public final class TrackMetadataReporter implements ErrorListener, StateListener {
    public final CueListenerRegistry dataSource;
    public final TrackSource groups;
    public final DispatcherProvider jsBridge;
    /**
     * The most recently published metadata, which is the base for the next report; null until the
     * first report.
     */
    public MetadataInfo lastMetadata;
    public final MetadataCueTracker config;
    public final String providerId;
    public final JWPlayer clock;
    public final JsSimpleEventBridge tracker;

    public TrackMetadataReporter(TrackSource trackGroups, DispatcherProvider jsBridge, JsSimpleEventBridge tracker, CueListenerRegistry dataSource, String providerId, JWPlayer clock, MetadataCueTracker config) {
        this.groups = trackGroups;
        this.jsBridge = jsBridge;
        this.tracker = tracker;
        this.providerId = providerId;
        this.dataSource = dataSource;
        this.clock = clock;
        this.config = config;
    }

    /**
     * The new metadata is cached before it is turned into JSON, so later reports start from it
     * even if serializing or evaluation throws.
     */
    public final void publishMetadata(MediaInfo2 media) {
        MetadataInfo info = new MetadataInfo(media);
        this.lastMetadata = info;
        String json = MetadataUtil.toJson(info).toString();
        ((ScriptEvaluator) this.jsBridge.factory).evaluateScript("'metadata'", ToStringHelper.join("'", this.providerId, "'"), json);
    }

    /**
     * This listener ignores errors.
     */
    @Override
    public final void onPlayerError(Exception error) {
    }

    /**
     * Playback state changes are ignored as well.
     */
    @Override
    public final void onPlayerStateChanged(int playbackState, boolean isPlaying) {
    }

    @Override
    public final void onTracksChanged() {
        Format rendition;
        MediaInfo2 data;
        // The track source must be a ResultHolder; any other implementation throws
        // ClassCastException here.
        ResultHolder result = (ResultHolder) this.groups;
        ArrayList<Format> videoTracks = result.getTracks(0);
        int index = result.getSelectedIndex(0);
        // Reported only when there is more than one track to choose from and one is selected, so a
        // single-rendition stream sends nothing.
        if (videoTracks.size() > 1 && index >= 0) {
            rendition = videoTracks.get(index);
            MetadataInfo info = this.lastMetadata;
            if (info == null) {
                data = new MediaInfo2();
            } else {
                data = new MediaInfo2(info);
            }
            data.sequence = rendition.bitrate;
            data.durationSeconds = rendition.frameRate;
            data.startTime = rendition.height;
            data.endTime = rendition.width;
            data.title = rendition.id;
            data.contentUrl = rendition.sampleMimeType;
            publishMetadata(data);
        }
        ArrayList<Format> audioTracks = result.getTracks(1);
        // Audio is reported only when more than one audio track exists and one is selected.
        int audioIndex = result.getSelectedIndex(1);
        if (audioTracks.size() > 1 && audioIndex >= 0) {
            Format rendition2 = audioTracks.get(audioIndex);
            // Starts from lastMetadata, which the report above may just have replaced, so this
            // event can carry the earlier group's fields too.
            MediaInfo2 data2 = this.lastMetadata == null ? new MediaInfo2() : new MediaInfo2(this.lastMetadata);
            data2.height = rendition2.channelCount;
            data2.width = rendition2.sampleRate;
            data2.position = rendition2.bitrate;
            data2.language = rendition2.language;
            data2.label = rendition2.sampleMimeType;
            publishMetadata(data2);
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }
}
