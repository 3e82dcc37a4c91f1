package events2;

import player.ads.AdPlayerController;

/**
 * The names "open" and "close" also belong to PlayerStateEvent, and every constant here reports
 * AdPlayerController.class.
 */
public enum AdViewEvent implements PlayerEvent {
    OPEN("open"),
    CLOSE("close");

    public final String name;

    AdViewEvent(String str) {
        this.name = str;
    }

    @Override
    public final Class getEventClass() {
        return AdPlayerController.class;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
