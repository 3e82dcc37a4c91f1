/*
 * Callback contract, extending EventListener, that takes one IndexEventC through onBanner.
 */
package listeners;

import app.event2.IndexEventC;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface BannerListener extends EventListener {
    void onBanner(IndexEventC bannerEvent);
}
