/*
 * Reads isShowAD through the observable delegate in PlaybackFlags.showAdObserver, passing the
 * Kotlin property reference from properties; index 0 must stay the isShowAD reference for that
 * lookup.
 */
package app.player4;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class AdSettings {

    public static final KProperty[] properties;

    public final boolean isShowAD() {
        return (Boolean) PlaybackFlags.showAdObserver.getValue(this, properties[0]);
    }

    static {
        PropertyReference1Impl showAdProperty = new PropertyReference1Impl(AdSettings.class, "isShowAD", "isShowAD()Z", 0);
        properties = new KProperty[]{showAdProperty, new PropertyReference1Impl(AdSettings.class, "isTransitioned", "isTransitioned()Z", 0)};
    }
}
