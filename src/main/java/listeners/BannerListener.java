package listeners;

import app.event2.IndexEventC;
import app.event2.PlayerEventListener;

/**
 * Its only callback takes an IndexEventC.
 */
public interface BannerListener extends PlayerEventListener {
    void onBanner(IndexEventC bannerEvent);
}
