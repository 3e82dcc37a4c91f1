package app.metadata;

import playback.model.ValueSource;

import app.event2.NamedCodeEvent;
import app.event2.PositionEventB;
import app.event2.SimpleEventS;

import events.EventSource;
import events.ListenerDispatcher;

import events2.BufferEvent;
import events2.MetadataEvent;
import events2.PlaybackEvent;
import events2.SetupEvent;

import java.util.ArrayList;

import listeners.MetadataListener;
import listeners.ThumbnailListener;

import player.event.PlayerEventHandler;
import player.event.TrackEvent;

import com.jwplayer.pub.api.JWPlayer;

/**
 * Tracks metadata cues and dispatches them when the reported position moves
 * over them.
 */
public final class MetadataCueTracker implements PlayerEventHandler, ThumbnailListener, MetadataListener {

    /**
     * Position computed from the last buffer update. Needed to determine
     * forward/backward motion.
     */
    public double lastPosition = -1;
    /**
     * Cues held back while dispatching is inactive.
     */
    public ArrayList pendingCues;
    /**
     * Whether cues are dispatched right away instead of being held back.
     */
    public boolean active = false;
    public ArrayList cues;
    public final EventSource eventBus;
    public final EventSource globalEventBus;

    public MetadataCueTracker(EventSource eventSource, EventSource globalBus, ListenerDispatcher bufferBus, ListenerDispatcher setupBus, EventSource playbackBus) {
        this.eventBus = eventSource;
        this.globalEventBus = globalBus;
        reset();
        bufferBus.addListener(BufferEvent.BUFFER_CHANGE, this);
        setupBus.addListener(SetupEvent.SETUP, this);
        playbackBus.addListener(PlaybackEvent.ERROR, this);
    }

    @Override
    public final void onThumbnail(PositionEventB event) {
        // The index field is scaled as a percentage of lon: index 25 with lon 120 gives 30.0.
        double currentPosition = (event.index / 100.0d) * event.lon;
        double previousPosition = lastPosition;
        // Right after reset, lastPosition is -1, so any position of 0 or more counts as forward
        // and the range includes cues at 0. An unchanged position dispatches nothing.
        boolean forward = currentPosition > previousPosition;
        boolean backward = currentPosition < previousPosition;
        if (forward) {
            dispatchCuesInRange(previousPosition, currentPosition);
        } else if (backward) {
            // Moving backward scans from event.lat, not from the last position.
            dispatchCuesInRange(event.lat, currentPosition);
        }
        lastPosition = currentPosition;
    }

    /**
     * Resets the tracker and takes the player from the event.
     */
    @Override
    public final void dispatch(TrackEvent event) {
        reset();
        player = event.getPlayer();
    }

    public JWPlayer player;

    @Override
    public final void onMetadata(NamedCodeEvent event) {
        reset();
    }

    /**
     * Clears all cues and resets the position state.
     */
    public final void reset() {
        // Fresh lists instead of clear(), so any reference to the old lists keeps its contents.
        this.cues = new ArrayList();
        this.pendingCues = new ArrayList();
        this.active = false;
        this.lastPosition = -1;
    }

    /**
     * Dispatches a metadata cue event, or holds the cue back while inactive.
     */
    public final void dispatchCue(ValueSource cue) {
        // While inactive, cues are queued in pendingCues instead of being sent.
        if (!active) {
            pendingCues.add(cue);
            return;
        }
        SimpleEventS simpleEvent = new SimpleEventS(player);
        MetadataEvent type = MetadataEvent.METADATA_CUE_PARSED;
        // The same event instance goes to the local bus first, then to the global bus.
        eventBus.onEvent(type, simpleEvent);
        globalEventBus.onEvent(type, simpleEvent);
    }

    /**
     * Dispatches the cues whose position lies between the two given positions.
     */
    public final void dispatchCuesInRange(double lastPosition, double currentPosition) {
        // Cues stay in the list after dispatch, so passing over them again dispatches them again.
        for (int i = 0; i < this.cues.size(); i++) {
            ValueSource cue = (ValueSource) this.cues.get(i);
            // The lower end is exclusive and the upper end inclusive. A cue exactly on a boundary
            // falls into one forward range only, for example at 20 in (10, 20] and not (20, 30].
            if (lastPosition < cue.getValue() && cue.getValue() <= currentPosition) {
                dispatchCue(cue);
            }
        }
    }
}
