/*
 * Names the four cast session states, STARTED, STARTING, CONNECTED and DISCONNECTED, exposed
 * through getEntries in declaration order.
 */
package kr.co.branetor.kplayer.data.newModel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CastSessionState {
    STARTED,
    STARTING,
    CONNECTED,
    DISCONNECTED;

    private static final EnumEntries<CastSessionState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CastSessionState> getEntries() {
        return $ENTRIES;
    }
}
