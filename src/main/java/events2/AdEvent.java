/*
 * Enumerates ad-related player events, including the two before-events, and pairs each string name
 * with the class getEventClass returns. Callers can therefore read both values through
 * PlayerEvent. Both values come only from the constructor arguments.
 */
package events2;

import listeners.AdListener2;
import listeners.BitrateListener;
import listeners.ClickListener;
import listeners.ContentListener;
import listeners.CueListener;
import listeners.ErrorDetailListener;
import listeners.FormatListener;
import listeners.PauseListener;
import listeners.PlayerEventListener;
import listeners.PrepareListener;
import listeners.ProgressListener;
import listeners.RenderListener;
import listeners.ReloadListener;
import listeners.ReplayListener;
import listeners.RetryListener;
import listeners.StartListener;
import listeners.StateListener;
import listeners.SubtitleListener;
import listeners.ViewabilityListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;

public enum AdEvent implements PlayerEvent {
    AD_BREAK_START("adBreakStart", PlayerEventListener.class),
    AD_BREAK_END("adBreakEnd", AdListener2.class),
    AD_BREAK_IGNORED("adBreakIgnored", ContentListener.class),
    AD_CLICK("adClick", ProgressListener.class),
    AD_COMPANIONS("adCompanions", PauseListener.class),
    AD_COMPLETE("adComplete", ReloadListener.class),
    AD_ERROR("adError", StateListener.class),
    AD_WARNING("adWarning", ReplayListener.class),
    AD_IMPRESSION("adImpression", ViewabilityListener.class),
    AD_META("adMeta", SubtitleListener.class),
    AD_PAUSE("adPause", ErrorDetailListener.class),
    AD_PLAY("adPlay", ClickListener.class),
    AD_REQUEST("adRequest", CueListener.class),
    AD_SCHEDULE("adSchedule", PrepareListener.class),
    AD_SKIPPED("adSkipped", FormatListener.class),
    AD_STARTED("adStarted", RenderListener.class),
    AD_TIME("adTime", BitrateListener.class),
    BEFORE_PLAY("beforePlay", StartListener.class),
    BEFORE_COMPLETE("beforeComplete", RetryListener.class),
    AD_VIEWABLE_IMPRESSION("adViewableImpression", AdvertisingEvents.OnAdViewableImpressionListener.class);

    /**
     * Camel-case name such as adBreakStart; getName returns this, while the built-in name() still
     * returns the constant name AD_BREAK_START.
     */
    public final String name;
    /**
     * Class returned by getEventClass; AD_VIEWABLE_IMPRESSION is the one constant using a library
     * listener interface instead of one from the listeners package.
     */
    public final Class eventClass;

    private AdEvent(String s, Class cls) {
        this.name = s;
        this.eventClass = cls;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class getEventClass() {
        return this.eventClass;
    }
}
