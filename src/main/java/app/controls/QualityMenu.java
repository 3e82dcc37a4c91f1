/*
 * Backs the video quality menu. Level events replace the list of VideoQuality entries, mark the
 * selected one and set the control's label, and the menu is visible only with at least two
 * entries. When a new level list arrives while an entry is selected, onPosition looks for the same
 * quality by label, resolution token, bitrate token and finally numeric bitrate. It asks the
 * PlayerCommands to switch track when the match has a different track index. controller,
 * levelEvents, playlistEvents, qualityModel and qualityLabel are not set by the constructor and
 * must be assigned before attach.
 */
package app.controls;

import androidx.lifecycle.MutableLiveData;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.branetor.kplayer.R;

import app.context.ContextHolder;
import app.event2.ConfigIndexEvent;
import app.event2.ItemsEvent;
import app.events.LevelIndexEvent;
import app.event2.PositionSourceEvent;
import app.player.PlayerCommands;
import app.track.VideoQuality;
import app.ui.ControlType;
import events.ListenerDispatcher;
import events2.LevelsEvent;
import events2.PlaylistEvent;
import listeners.LevelsChangedListener;
import listeners.LevelsListener;
import listeners.ProfileListener;
import listeners.VisualQualityListener;
import player.config.PlaybackConfig;
import player.ui.controls.ControlsVisibility;

final public class QualityMenu extends ItemListPresenter implements LevelsListener, LevelsChangedListener, ProfileListener, VisualQualityListener {
    /**
     * Finds a resolution token such as 720p or 1080P, ignoring case; only the first token in a
     * label is compared.
     */
    public static final Pattern RESOLUTION_PATTERN = Pattern.compile("([0-9]+p)", Pattern.CASE_INSENSITIVE);
    /**
     * Finds a bitrate token such as 800 kbps or 800kbps. Tokens compare ignoring case but keep
     * spacing, so 800 kbps and 800kbps do not match.
     */
    public static final Pattern BITRATE_PATTERN = Pattern.compile("([0-9]+ ?kbps)", Pattern.CASE_INSENSITIVE);

    public ContextHolder controller;
    public ListenerDispatcher levelEvents;
    public ListenerDispatcher playlistEvents;
    public PlayerCommands qualityModel;
    public MutableLiveData qualityLabel;

    public String autoLabel;

    public QualityMenu(ListenerDispatcher eventBus, ControlType playlistSource, ControlsVisibility model) {
        super(eventBus, playlistSource, model);
    }

    @Override
    public final void onProfile(PositionSourceEvent event) {
        // Clearing the items makes hasMultipleLevels false until onPosition publishes a new list.
        itemsLive.i(null);
        visibleLive.i(false);
    }

    @Override
    public final void onBanner(LevelIndexEvent event) {
        if (itemsLive.getValue() != null) {
            List items = (List) itemsLive.getValue();
            int index = event.index;

            // An index outside the current list leaves the previous selection in place.
            if (index >= 0 && index < items.size()) {
                VideoQuality selected = (VideoQuality) ((List) itemsLive.getValue()).get(index);
                selectedItemLive.i(selected);
            }
        }

        visibleLive.i(hasMultipleLevels());
    }

    @Override
    public final void onTimeline(ConfigIndexEvent event) {
        int count = event.count;

        VideoQuality quality = event.config;
        int visualIndex = event.index;
        // Example: with a count of 1 or 2 and index 1, a quality labelled 720p gives autoLabel
        // followed by " - 720p"; any other case shows autoLabel alone.
        boolean showAutoLabel = count == 2 || count == 1;

        String label;

        if (visualIndex == 1 && showAutoLabel) {
            label = new StringBuilder().append(autoLabel).append(" - ").append(quality.buildLabel()).toString();
        } else {
            label = autoLabel;
        }

        qualityLabel.i(label);
        visibleLive.i(hasMultipleLevels());
    }

    @Override
    public final void onPosition(ItemsEvent event) {
        // trackIndex starts as the event count and ends up used as a position in the new list;
        // with no current selection it is used unchanged.
        int trackIndex = event.count;
        List list = event.items;

        if (selectedItemLive.getValue() != null) {
            VideoQuality item = (VideoQuality) selectedItemLive.getValue();
            trackIndex = event.count;

            search:
            {
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    VideoQuality quality = (VideoQuality) iterator.next();
                    String qualityLabel = quality.buildLabel();
                    trackIndex = quality.trackIndex;
                    String sourceLabel = item.buildLabel();
                    // An entry matches at once when its label equals the selected label; otherwise
                    // resolution tokens and then bitrate tokens are compared.
                    if (!qualityLabel.equals(sourceLabel)) {
                        String prefResolution = "";
                        Matcher matcher = RESOLUTION_PATTERN.matcher(qualityLabel);
                        if (matcher.find()) {
                            prefResolution = matcher.group(1);
                        }

                        String resolution = "";
                        matcher = RESOLUTION_PATTERN.matcher(sourceLabel);
                        if (matcher.find()) {
                            resolution = matcher.group(1);
                        }

                        // A resolution token missing from either label, or differing between them,
                        // moves the comparison to bitrate tokens.
                        if (prefResolution.isEmpty() || resolution.isEmpty() || !prefResolution.equalsIgnoreCase(resolution)) {
                            prefResolution = "";
                            matcher = BITRATE_PATTERN.matcher(qualityLabel);
                            if (matcher.find()) {
                                prefResolution = matcher.group(1);
                            }

                            resolution = "";
                            matcher = BITRATE_PATTERN.matcher(sourceLabel);
                            if (matcher.find()) {
                                resolution = matcher.group(1);
                            }

                            if (prefResolution.isEmpty() || resolution.isEmpty() || !prefResolution.equalsIgnoreCase(resolution)) {
                                // Neither token pair matches, so the next entry is tried.
                                continue;
                            }
                        }
                    }

                    // The first match ends the search, and a switch is requested only if the match
                    // has another track index than the selected entry.
                    if (item.trackIndex != trackIndex) {
                        qualityModel.setValue(trackIndex);
                    }
                    break search;
                }

                // Second pass, reached only when no label matched: the first entry whose bitrate
                // equals the selected one is taken.
                Iterator bitrateIterator = list.iterator();

                while (true) {
                    int bitrate;
                    do {
                        if (!bitrateIterator.hasNext()) {
                            // No match in either pass restores trackIndex to the event count.
                            trackIndex = event.count;
                            break search;
                        }

                        VideoQuality quality = (VideoQuality) bitrateIterator.next();
                        bitrate = quality.bitrate;
                        trackIndex = quality.trackIndex;
                    } while (bitrate != item.bitrate);

                    if (item.trackIndex != trackIndex) {
                        qualityModel.setValue(trackIndex);
                    }
                    break;
                }
            }
        }

        // An out-of-range trackIndex, such as -1, leaves the previous selection as it was.
        if (trackIndex >= 0 && trackIndex < list.size()) {
            VideoQuality quality = (VideoQuality) list.get(trackIndex);
            selectedItemLive.i(quality);
        }

        itemsLive.i(list);
        visibleLive.i(hasMultipleLevels());
    }

    public final boolean hasMultipleLevels() {
        // A null list or one with a single entry gives false, so the menu stays hidden.
        return itemsLive.getValue() != null && ((List) itemsLive.getValue()).size() > 1;
    }

    @Override
    public final void attach(PlaybackConfig config) {
        super.attach(config);
        // The label starts as autoLabel on each attach and the menu stays hidden until levels
        // arrive.
        autoLabel = controller.context.getString(R.string.jwplayer_auto);
        levelEvents.register(LevelsEvent.LEVELS, this);
        levelEvents.register(LevelsEvent.LEVELS_CHANGED, this);
        levelEvents.register(LevelsEvent.VISUAL_QUALITY, this);
        playlistEvents.register(PlaylistEvent.PLAYLIST_ITEM, this);
        qualityLabel.i(autoLabel);
        visibleLive.i(false);
    }

    @Override
    public final void detach() {
        super.detach();
        levelEvents.unregister(LevelsEvent.LEVELS, this);
        levelEvents.unregister(LevelsEvent.LEVELS_CHANGED, this);
        levelEvents.unregister(LevelsEvent.VISUAL_QUALITY, this);
        playlistEvents.unregister(PlaylistEvent.PLAYLIST_ITEM, this);
        // Clearing the selection means the first level list after a new attach takes the event
        // count instead of being matched against a stale entry.
        itemsLive.i(null);
        selectedItemLive.i(null);
    }

    @Override
    public final void release() {
        super.release();
        // Must follow detach, which still needs levelEvents and playlistEvents to unregister.
        levelEvents = null;
        playlistEvents = null;
        controller = null;
        qualityModel = null;
    }

    @Override
    public final MutableLiveData getVisible() {
        return visibleLive;
    }
}
