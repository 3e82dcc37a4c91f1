/*
 * Receives the outcome of a related feed request queued by RelatedFeed.loadFeedUrl. responseType
 * picks the role: 0 handles a JSON response, 2 an XML response, and 1 and 3 the errors of those
 * requests. Parsed items go to RelatedFeed.onItemsLoaded through the owner stored in
 * LoaderCallbacks. Parsing and empty-response problems become warnings with their own codes on the
 * error bridge.
 */
package app.related;

import app.vod.adapter.LoaderCallbacks;

import com.google.android.gms.internal.ads.g9_2;
import com.jwplayer.playlist.json.s_2;

import app.ads3.AdUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import net.ErrorListener;
import net.RequestError;
import net.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import player.jsevents.JsErrorEventBridge;

/**
 *
 * Handles the response or the error of a related feed request.
 * Response type 0 parses a JSON feed, any other type an XML feed.
 *
 */
public final class RelatedFeedLoader implements ResponseListener, ErrorListener {

    // house the callbacks so that this class has access to them
    public final LoaderCallbacks callbacks;
    /**
     * The loader the request was queued on; its d method is called after every response and every
     * error.
     */
    public final g9_2 task;
    /**
     * Set by loadFeedUrl: 0 and 1 for JSON feeds, 2 and 3 for XML feeds, with the odd values used
     * as error listeners.
     */
    public final int responseType;

    /* loads the feed, including XML-type feeds */
    public RelatedFeedLoader(LoaderCallbacks callbacks, g9_2 task, int responseType) {
        this.responseType = responseType;
        this.callbacks = callbacks;
        this.task = task;
    }

    /*
     * When the data is returned, parse it accordingly.
     */
    @Override
    public void onResponse(Object obj) {

        switch(this.responseType) {
            case 0: {
                JSONObject jsonObject = (JSONObject) obj;
                LoaderCallbacks callbacks = this.callbacks;

                // now turn the JSON Object we got back into a new playlist
                RelatedFeed feed = (RelatedFeed) callbacks.owner;
                // A null JSON body delivers no items and sets no feed data, but task.d still runs
                // below.
                if (jsonObject != null) {
                    // The whole response is kept as feedData before parsing, so it stays set even
                    // when the playlist key is missing.
                    feed.feedData = jsonObject;

                    s_2 jsonParser = AdUtils.createDefaultStrategy();
                    try {
                        // A missing or non-array playlist key throws JSONException, which turns
                        // into warning 302611 instead of items.
                        feed.onItemsLoaded(jsonParser.a(jsonObject.getJSONArray("playlist")));
                    } catch (JSONException e) {
                        ((JsErrorEventBridge) callbacks.errorHandler).reportWarning(302611, "Error code: 302611 Related Feed JSON Parsing Error");
                    }
                }

                this.task.d();
                break;
            }
            default: {
                String response = (String) obj;
                LoaderCallbacks callbacks = this.callbacks;
                JsErrorEventBridge jsErrorEventBridge = (JsErrorEventBridge) callbacks.errorHandler;
                RelatedFeed feed = (RelatedFeed) callbacks.owner;

                try {
                    // A null or empty body produces warning 302602, the same code showPlaylist
                    // uses for an empty list.
                    if (response != null && !response.isEmpty()) {
                        XMLReader xmlReader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
                        // external entities of the downloaded feed are never resolved
                        xmlReader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                        RssFeedHandler feedHandler = new RssFeedHandler();
                        xmlReader.setContentHandler(feedHandler);
                        InputSource source = new InputSource(new StringReader(response));
                        source.setEncoding("UTF-8");
                        xmlReader.parse(source);
                        ArrayList feedItems = feedHandler.feedItems;

                        s_2 jsonParser = AdUtils.createDefaultStrategy();
                        try {
                            JSONObject item = new JSONObject();
                            // For XML feeds, feedData is a new object that wraps the parsed items
                            // under feed_data, not the raw response.
                            item.put("feed_data", jsonParser.d(feedItems));
                            feed.feedData = item;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        feed.onItemsLoaded(feedItems);
                    } else {
                        jsErrorEventBridge.reportWarning(302602, "Error code: 302602 Related playlist returned is empty");
                    }
                } catch (ParserConfigurationException | SAXException | IOException e) {
                    // Parser setup, SAX or read failures produce warning 302601, and no items are
                    // delivered.
                    jsErrorEventBridge.reportWarning(302601, "Error code: 302601 Related Feed XML Parsing Error");
                }

                this.task.d();
                break;
            }
        }
    }

    /*
     * If there's indeed a failure, report accordingly.
     */
    @Override
    public void onErrorResponse(RequestError error) {

        switch(this.responseType) {
            case 1:
                // Both error types are handled the same way: the error goes to callbacks.onError
                // and then task.d is called.
                this.callbacks.onError(error);
                this.task.d();
                break;
            default:
                this.callbacks.onError(error);
                this.task.d();
                break;
        }
    }
}
