/*
 * Callback contract, extending EventListener, that takes one PositionEventB through onThumbnail.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.PositionEventB;

public interface ThumbnailListener extends EventListener {
    void onThumbnail(PositionEventB integerBundle);
}
