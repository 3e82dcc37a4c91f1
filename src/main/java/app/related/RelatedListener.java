/*
 * Receives the next item to play and the shown list of related items.
 */
package app.related;

import app.vod.adapter.HostBridge;

import cast.CallbackAdapter;

public interface RelatedListener {
    void onFeedItem(HostBridge item);
    void onFeedItems(CallbackAdapter items);
}
