/*
 * Logs an analytics event when the tab labelled "VOD" or the second fixed label is selected. Other
 * labels, a null event and unselecting log nothing.
 */
package app.bridge;

import cache.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.KBSPlusApplication;
import tabs.TabEvent;
import tabs.TabListener;

public final class TabSelectionListener implements TabListener {
    @Override // tabs.TabListener
    public void onTabSelected(TabEvent tabEvent) {
        // Both checks compare the label exactly, so a renamed tab stops logging its event.
        if (Intrinsics.areEqual(tabEvent != null ? tabEvent.label : null, "VOD")) {
            KBSPlusApplication kBSPlusApplication = KBSPlusApplication.instance;
            AnalyticsLogger.logEvent(null, "btn_tab_vod");
        }
        if (Intrinsics.areEqual(tabEvent != null ? tabEvent.label : null, "TV클립")) {
            KBSPlusApplication kBSPlusApplication2 = KBSPlusApplication.instance;
            AnalyticsLogger.logEvent(null, "brn_tab_clip");
        }
    }

    @Override // tabs.TabListener
    public void onTabUnselected(TabEvent tabEvent) {
    }
}
