/*
 * Tracks which playlist items have played and, once playback reaches the last playlist item, shows
 * a related feed that is requested at most once per playlist. onProfile records each item, hands
 * the following item to the RelatedListener list, and starts loadFeedUrl on the first call that
 * finds a usable URL. RelatedFeedLoader later passes the parsed items to onItemsLoaded. The
 * request and the end of the playlist can happen in either order, so feedLoaded, feedArrived and
 * playlistDone decide whether showPlaylist runs from onProfile or from onItemsLoaded. The report
 * methods send analytics through the HostBridge target of the analytics handler, reusing the
 * reason, mode and feedShownId stored on this object.
 */
package app.related;

import android.content.Context;

import app.controls.NextUpOverlay;
import app.event2.NamedCodeEvent;
import app.event2.NamedCodeSubEvent;
import app.event2.PlaylistUpdate;
import app.event2.PositionSourceEvent;
import app.player.assembly.PlayerAssembly;
import app.vod.adapter.HostBridge;
import app.vod.adapter.LoaderCallbacks;

import cast.CallbackAdapter;

import com.google.android.gms.internal.ads.g9_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.jwplayer.playlist.json.s_2;

import events.EventSource;
import events.ListenerDispatcher;

import events2.PlaybackEvent;
import events2.PlaylistEvent;

import app.ads3.AdUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import listeners.MetadataListener;
import listeners.ProfileListener;
import listeners.QualityListener;

import net.ErrorListener;
import net.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import player.config.AdSettings;
import player.jsevents.JsErrorEventBridge;

import app.bridge.MultiHandler;

import requests.FeedRequest;

// related feed: records shown items, hands the next item to its listeners and reports feed analytics
public final class RelatedFeed implements MetadataListener, ProfileListener, QualityListener {

    public final Context context;
    public final ArrayList listeners;
    public final EventSource feedMode;
    public final ListenerDispatcher feedEvents;
    public final MultiHandler analytics;
    public final LoaderCallbacks loaderCallbacks;

    /**
     * Current playlist, replaced by onPlaylistUpdate; onProfile indexes it by the event position.
     */
    public List playlist;
    /**
     * Related items waiting to be shown; after filterShown it holds only unshown items, unless
     * every item had already been shown.
     */
    public List items;
    public PlaylistItem currentItem;
    public AdSettings relatedConfig;
    public JSONObject feedData;
    public String feedId;
    public String feedUrl;
    public String feedShownId;
    /**
     * Set by reportFeedShown and read back by reportFeedClick, so a click is reported with the
     * reason of the last impression.
     */
    public String reason;
    /**
     * Is "playlist" while playback steps through the playlist and "discovery" once showPlaylist
     * shows related items; it is sent in the click and shown reports.
     */
    public String mode;
    public boolean autoplay;
    /**
     * Media ids of items already played, or the file of an item that has no media id; filterShown
     * drops items found here.
     */
    public final HashSet shownMediaIds;

    /**
     * Set when playback reaches the last playlist item before the feed items have arrived;
     * onItemsLoaded then shows the items at once.
     */
    public boolean playlistDone;
    /**
     * Set as soon as a request is queued, which stops onProfile from requesting the feed again.
     */
    public boolean feedLoaded;
    /**
     * Set when parsed items reach onItemsLoaded; together with feedLoaded it lets onProfile show
     * the feed at once.
     */
    private boolean feedArrived;

    public RelatedFeed(Context context, EventSource eventSource, ListenerDispatcher dispatcher, JsErrorEventBridge errorBridge, MultiHandler analytics) {
        this.shownMediaIds = new HashSet();
        // Stays empty until reportFeedShown creates an impression id.
        this.feedShownId = "";
        this.items = new ArrayList();
        this.playlistDone = false;
        this.feedLoaded = false;
        this.context = context;
        this.feedMode = eventSource;
        this.feedEvents = dispatcher;
        this.analytics = analytics;
        this.listeners = new ArrayList();
        this.mode = "playlist";
        LoaderCallbacks callbacks = new LoaderCallbacks(27);
        // RelatedFeedLoader casts owner back to RelatedFeed to deliver items, and casts
        // errorHandler to JsErrorEventBridge to report warnings.
        callbacks.owner = this;
        callbacks.errorHandler = errorBridge;
        this.loaderCallbacks = callbacks;
    }

    // a new playlist resets the related feed state
    @Override
    public final void onPlaylistUpdate(PlaylistUpdate update) {
        this.playlist = update.items;
        // Cleared so that items from the previous playlist no longer filter the new related list,
        // and so the next onProfile may request a feed again.
        this.shownMediaIds.clear();
        this.items.clear();
        this.feedLoaded = false;
        this.feedArrived = false;
        this.playlistDone = false;
    }

    // on click
    public final void reportFeedClick(String ui, int page, List shownItems, PlaylistItem target, boolean viewable) {
        // Reason, mode and feedShownId are the values stored by the last reportFeedShown, so the
        // click is tied to that impression.
        String reason = this.reason;
        String mode = this.mode;
        JSONObject feedData = this.feedData;
        String feedId = this.feedId;
        String feedShownId = this.feedShownId;
        MultiHandler multiHandler = this.analytics;
        multiHandler.getClass();
        JSONObject jsonObject = new JSONObject();

        s_2 parser = AdUtils.createDefaultStrategy();

        try {
            jsonObject.put("mode", mode);
            jsonObject.put("feedData", feedData);
            jsonObject.put("feedShownId", feedShownId);
            jsonObject.put("itemsShown", parser.d(shownItems));
            jsonObject.put("page", page);
            jsonObject.put("reason", reason);
            jsonObject.put("ui", ui);
            jsonObject.put("viewable", viewable);
            jsonObject.put("target", parser.c(target));
            // indexOf counts from zero, so the reported index counts from one: the third shown
            // item gives 3, and a target missing from shownItems gives 0.
            jsonObject.put("index", shownItems.indexOf(target) + 1);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        ((HostBridge)multiHandler.target).triggerRelatedPlugin("feedClick", multiHandler.buildPlayJson(jsonObject, feedId));
    }

    public final void reportFeedShown(String reason, String ui, int page, List shownItems, boolean viewable, int autoTimer) {
        this.reason = reason;
        String shownId = UUID.randomUUID().toString();
        // A UUID string has 32 hex digits and four dashes. Removing the dashes and keeping the
        // first 12 characters gives a 12-digit id, which later click reports reuse.
        shownId = shownId.replaceAll("-", "").substring(0, 12);
        this.feedShownId = shownId;
        String currentReason = this.reason;
        String mode = this.mode;
        JSONObject feedData = this.feedData;
        String feedId = this.feedId;
        MultiHandler analytics = this.analytics;
        analytics.getClass();
        JSONObject json = new JSONObject();
        s_2 parser = AdUtils.createDefaultStrategy();

        try {
            json.put("mode", mode);
            json.put("feedData", feedData);
            json.put("feedShownId", shownId);
            json.put("itemsShown", parser.d(shownItems));
            json.put("page", page);
            json.put("reason", currentReason);
            json.put("autoTimer", autoTimer);
            json.put("ui", ui);
            json.put("viewable", viewable);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        HostBridge target = (HostBridge)analytics.target;
        String payload = MultiHandler.buildPlayJson(json, feedId);
        target.triggerRelatedPlugin("feedShown", payload);
    }

    public final void reportVisibility(String method, boolean visible) {
        AdSettings relatedConfig = this.relatedConfig;
        boolean autoplayEnabled = false;
        if(relatedConfig != null) {
            // autoplay is reported true only when a related config exists and its autoplayMode is
            // exactly "autoplay"; a null mode counts as "none".
            String relatedType = relatedConfig.autoplayMode;
            if(relatedType == null) {
                relatedType = "none";
            }
            autoplayEnabled = relatedType.equals("autoplay");
        }

        if(!visible) {
            // Hiding the feed clears the impression id, so clicks reported afterwards carry an
            // empty feedShownId.
            feedShownId = "";
        }

        List items = this.items;
        JSONObject feedData = this.feedData;
        String feedId = this.feedId;
        MultiHandler analytics = this.analytics;
        analytics.getClass();
        JSONObject object = new JSONObject();

        try {
            object.put("visible", visible);
            object.put("method", method);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        // The feed id, items, autoplay flag and feed data are attached only on open; a close
        // report holds just visible and method.
        if(visible) {
            s_2 parser = AdUtils.createDefaultStrategy();
            try {
                object.put("feed", feedId);
                object.put("items", parser.d(items));
                object.put("autoplay", autoplayEnabled);
                object.put("feedData", feedData);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }

        // From here the local feedId holds the built payload, not the id; the field is not
        // changed.
        feedId = MultiHandler.buildPlayJson(object, feedId);
        HostBridge target = (HostBridge) analytics.target;
        // open when visible, close otherwise
        method = visible ? "open" : "close";
        target.triggerRelatedPlugin(method, feedId);
    }

    // shows the related items that were not shown yet
    public final void showPlaylist(List newItems) {
        // filterShown may return the whole input and clear the shown ids when every item has
        // already been shown.
        List filteredItems = this.filterShown(newItems);
        this.items = filteredItems;
        if(filteredItems != null && filteredItems.size() > 0) {
            currentItem = (PlaylistItem) this.items.get(0);
            // Switching to discovery changes the mode sent in later click and shown reports.
            this.mode = "discovery";
            HostBridge nextItem = new HostBridge(currentItem);

            List items = this.items;
            CallbackAdapter adapter = new CallbackAdapter(0);
            adapter.wrappedObject = items;
            JSONObject feedData = this.feedData;
            JSONObject json = new JSONObject();
            s_2 jsonParser = AdUtils.createDefaultStrategy();
            try {
                json.put("playlist", jsonParser.d(items));
                json.put("feedData", feedData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HostBridge target = (HostBridge) this.analytics.target;
            // The playlist report is built with a null feed id, unlike the open, close, shown and
            // click reports.
            String buildPlayJson = MultiHandler.buildPlayJson(json, null);
            target.triggerRelatedPlugin("playlist", buildPlayJson);

            Iterator feedListeners = this.listeners.iterator();
            while(feedListeners.hasNext()) {
                RelatedListener listener = (RelatedListener)feedListeners.next();
                // Each listener receives the whole list first, then the first item as the next one
                // to play.
                listener.onFeedItems(adapter);
                listener.onFeedItem(nextItem);
            }
        } else {
            ((JsErrorEventBridge) this.loaderCallbacks.errorHandler).reportWarning(302602, "Error code: 302602 Related playlist returned is empty");
        }

    }

    // requests the feed at the given URL, as XML if its extension says so and as JSON otherwise
    public final void loadFeedUrl(String feedUrl) {
        // feedId becomes the URL itself. feedLoaded is set before the request is queued, so later
        // onProfile calls for this playlist do not request again.
        this.feedId = feedUrl;
        this.feedLoaded = true;

        if(PlayerAssembly.loader == null) {
            // The loader is created once from the context and then shared through a static field.
            PlayerAssembly.loader = f4_2.w(this.context);
        }

        g9_2 loader = PlayerAssembly.loader;
        // Only the text from the last dot onward is checked. For a URL ending in feed.xml?x=1 that
        // text is .xml?x=1, which contains .xml, so the XML branch is taken. A URL without any dot
        // takes the JSON branch.
        String substring = feedUrl.contains(".") ? feedUrl.substring(feedUrl.lastIndexOf(".")) : null;
        LoaderCallbacks loaderCallbacks = this.loaderCallbacks;
        FeedRequest request;
        if (feedUrl.contains(".") && substring.contains(".xml")) {
            loaderCallbacks.getClass();
            // Types 2 and 3 select the XML response handling and its error handling in
            // RelatedFeedLoader.
            request = new FeedRequest(feedUrl, (ResponseListener) new RelatedFeedLoader(loaderCallbacks, loader, 2), (ErrorListener) new RelatedFeedLoader(loaderCallbacks, loader, 3));
            request.shouldCache = true;
            loader.a(request);
        } else {
            loaderCallbacks.getClass();
            // Types 0 and 1 select the JSON response handling and its error handling.
            request = new FeedRequest(feedUrl, new RelatedFeedLoader(loaderCallbacks, loader, 0), new RelatedFeedLoader(loaderCallbacks, loader, 1));
            request.shouldCache = true;
            loader.a(request);
        }

        loader.c();
    }

    // called once items have been retrieved from the feed
    public final void onItemsLoaded(List newItems) {
        this.feedArrived = true;
        // playlistDone means onProfile reached the last playlist item before the feed arrived, so
        // the items are shown now instead of being stored.
        if (this.playlistDone) {
            this.showPlaylist(newItems);
            return;
        }
        // replace the stored items with the new ones, then drop those that were already shown
        List items = this.items;
        if (items != null) {
            items.clear();
        }
        this.items.addAll(newItems);
        // The filter is applied to newItems, and its result replaces the stored list.
        List filteredItems = this.filterShown(newItems);
        this.items = filteredItems;
        Iterator listenerIterator = this.listeners.iterator();
        while(listenerIterator.hasNext()) {
            RelatedListener listener = (RelatedListener)listenerIterator.next();
            // Only NextUpOverlay listeners receive the updated list here; other listeners get
            // related items only through showPlaylist.
            if(listener instanceof NextUpOverlay) {
                ((NextUpOverlay)listener).itemsLive.update(filteredItems);
            }
        }
    }

    // gets items that havent already been shown
    public final List filterShown(List newItems) {
        // When the input is null or nothing has been shown yet, the input is returned as it is.
        if (newItems != null && !this.shownMediaIds.isEmpty()) {
            ArrayList<PlaylistItem> filteredItems = new ArrayList<>();

            for(PlaylistItem adMeta : (List<PlaylistItem>)newItems) {
                String mediaId = adMeta.mediaId;
                // if its not been shown before, add it
                if((mediaId == null || !this.shownMediaIds.contains(mediaId)) && (adMeta.mediaId != null || !this.shownMediaIds.contains(adMeta.file))) {
                    filteredItems.add(adMeta);
                }
            }
            // if there's none left that's not been shown, empty the shown media ids and return the whole set
            if (filteredItems.isEmpty()) {
                // Example: with shown set {a} and a single item with id a, nothing is left, so the
                // set is cleared and that item is returned, and the related list starts over.
                this.shownMediaIds.clear();
                return newItems;
            }
            return filteredItems;
        }
        return newItems;
    }

    // stops listening to error and playlist events
    @Override
    public final void onMetadata(NamedCodeEvent event) {
        this.feedMode.removeListener(PlaybackEvent.ERROR, this);
        this.feedEvents.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
        this.feedEvents.removeListener(PlaylistEvent.PLAYLIST, this);
    }

    // records the item as shown, moves on to the next item and loads the related feed if needed
    @Override
    public final void onProfile(PositionSourceEvent event) {
        PlaylistItem currentItem = event.source;
        String oldMediaId = currentItem.mediaId;
        // An item without a media id is recorded by its file, matching the fallback check in
        // filterShown.
        if (oldMediaId != null) {
            this.shownMediaIds.add(oldMediaId);
        } else {
            this.shownMediaIds.add(currentItem.file);
        }

        String feedUrl = event.source.relatedFeedUrl;
        // When there is neither an item feed URL nor a related config, the method returns before
        // it advances the listeners or loads a feed.
        if (feedUrl == null && this.relatedConfig == null) {
            return;
        } else {
            if (feedUrl == null) {
                feedUrl = this.relatedConfig.feedUrl;
            }

            // The MEDIAID placeholder is filled with the media id of the item just recorded, so a
            // URL ending in /MEDIAID becomes /abc for item abc. Without a media id the placeholder
            // stays.
            if (feedUrl != null && feedUrl.contains("MEDIAID") && oldMediaId != null) {
                feedUrl = feedUrl.replace("MEDIAID", oldMediaId);
            }

            // at the end of the playlist show the related items, otherwise hand the next playlist item to the listeners
            List playlist2 = this.playlist;
            int position = event.position;
            // On the last playlist item, related items show at once only if the feed was both
            // requested and received; otherwise playlistDone makes onItemsLoaded show them when
            // they arrive.
            if (position == playlist2.size() - 1) {
                if (feedLoaded && feedArrived) {
                    this.showPlaylist(items);
                } else {
                    playlistDone = true;
                }
            } else {
                try {
                    // Any exception, whether from get on a position past the end or from a
                    // listener, is swallowed. In that case currentItem may keep its old value, or
                    // only some listeners may be notified.
                    this.currentItem = (PlaylistItem) playlist2.get(position + 1);
                    mode = "playlist";
                    HostBridge nextItem = new HostBridge(this.currentItem);
                    Iterator feedListeners = this.listeners.iterator();
                    while (feedListeners.hasNext()) {
                        RelatedListener listener = (RelatedListener) feedListeners.next();
                        listener.onFeedItem(nextItem);
                    }
                } catch (Exception ex) {
                    // ignored
                }
            }
        }

        // Runs on each call until a request has started. The item or config URL is used before the
        // feedUrl field, and a URL starting with // gets https: prepended. If no URL is usable, a
        // WARNING with code -1 is sent, and the next call tries again.
        if (!feedLoaded) {
            if (feedUrl != null && !feedUrl.isEmpty()) {
                if (feedUrl.startsWith("//")) {
                    feedUrl = "https:".concat(feedUrl);
                }

                loadFeedUrl(feedUrl);
            } else {
                String feedUrl2 = this.feedUrl;
                if (feedUrl2 != null && !feedUrl2.isEmpty()) {
                    feedUrl2 = this.feedUrl;
                    if (feedUrl2.startsWith("//")) {
                        feedUrl2 = "https:".concat(feedUrl2);
                    }

                    loadFeedUrl(feedUrl2);
                } else {
                    JsErrorEventBridge eventBridge = (JsErrorEventBridge) this.loaderCallbacks.errorHandler;
                    eventBridge.getClass();
                    NamedCodeSubEvent warning = new NamedCodeSubEvent(-1, "Related file URI unavailable", null);
                    eventBridge.handleEvent(PlaybackEvent.WARNING, warning);
                }
            }
        }
    }
}
