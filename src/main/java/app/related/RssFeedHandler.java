package app.related;

import app.handlers.TrackOptionBuilder;

import java.util.ArrayList;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import media.AdMetaBuilder;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import tracks.CaptionTrack;

// SAX handler that collects the items of an XML related feed
public final class RssFeedHandler extends DefaultHandler {
    public ArrayList feedItems = null;
    public ArrayList itemTracks = null;
    public AdMetaBuilder currentFeedItem;
    public String textBuffer = "";
    public boolean readingTag = false;

    @Override
    public final void characters(char[] ch, int start, int length) {
        if(this.readingTag) {
            // SAX may deliver one element's text in several chunks, so chunks are appended rather
            // than assigned.
            this.textBuffer = this.textBuffer + new String(ch, start, length);
        }
    }

    @Override
    public final void endElement(String uri, String localName, String name) {
        // Text arriving after this end tag and before the next start tag is ignored.
        this.readingTag = false;
        // if its a title, description, image or guid, just set the buffer to it's parent object
        Object currentFeedItem = this.currentFeedItem;
        // Text fields seen before the first item have no builder and are dropped.
        if(currentFeedItem != null) {
            if (localName.equalsIgnoreCase("title")) {
                this.currentFeedItem.title = this.textBuffer;
            } else if (localName.equalsIgnoreCase("description")) {
                this.currentFeedItem.description = this.textBuffer;
            } else if (localName.equalsIgnoreCase("image")) {
                this.currentFeedItem.image = this.textBuffer;
            } else if (localName.equalsIgnoreCase("guid")) {
                this.currentFeedItem.guid = this.textBuffer;
            } else if (localName.equalsIgnoreCase("item")) {
                // the item ends: attach the collected tracks to the current feed item
                if (this.itemTracks != null) {
                    AdMetaBuilder feedItem = this.currentFeedItem;
                    feedItem.tracks = this.itemTracks;
                }
                // add current feed item to feed items list
                ArrayList list = this.feedItems;
                AdMetaBuilder feedItem2 = this.currentFeedItem;
                feedItem2.getClass();
                // One PlaylistItem is added per closing item tag; feedItems exists because a start tag
                // always came first.
                list.add(new PlaylistItem(feedItem2));
            }
        }
    }

    // initializer for an individual parent tag
    @Override
    public final void startElement(String uri, String localName, String name, Attributes attributes) {
        this.readingTag = true;
        // The buffer restarts at every start tag, so a parent keeps only the text after its last
        // child began.
        this.textBuffer = "";

        // if the feeditems list isn't instantiated, do so
        if(this.feedItems == null) {
            this.feedItems = new ArrayList();
        }

        // if its the beginning of an item, create a new one every time
        if (name.equalsIgnoreCase("item")) {
            // item is matched on the qualified name, all other tags on the local name.
            this.currentFeedItem = new AdMetaBuilder();

            // collects the tracks of this item until it ends
            this.itemTracks = new ArrayList();
        } else if (localName.equalsIgnoreCase("source")) {
            // source, content and thumbnail write to currentFeedItem directly, so they expect an
            // item to have started.
            this.currentFeedItem.file = attributes.getValue("file");
        } else if (localName.equalsIgnoreCase("track")) {
            TrackOptionBuilder builder = new TrackOptionBuilder(2);
            builder.url = attributes.getValue("file");
            CaptionTrack track = new CaptionTrack(builder);
            // add the track to the tracks of the current item
            ArrayList arrayList = this.itemTracks;
            // Tracks before the first item have no list and are dropped.
            if(arrayList != null) {
                arrayList.add(track);
            }
        } else if (localName.equalsIgnoreCase("content")) {
            // if it is a content element, use its url as the file path
            this.currentFeedItem.file = attributes.getValue("url");
        } else {
            if (localName.equalsIgnoreCase("thumbnail")) {
                this.currentFeedItem.image = attributes.getValue("url");
            }
        }
    }
}
