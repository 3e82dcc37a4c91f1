/*
 * Click handlers for player and cast-related buttons, with one handler per instance selected by
 * kind. Several cases act on the static PlaybackSession.castPlayer, cast to JWPlayer, and do
 * nothing when it is null. Others only record the analytics event btn_cast, and some first write a
 * Crashlytics breadcrumb. The instance holds no state beyond kind, so any number of listeners can
 * share the same player.
 */
package app.player.controls;

import android.view.View;

import app.cast.Player2;
import app.playback.PlaybackSession;
import com.jwplayer.pub.api.JWPlayer;

import cache.AnalyticsLogger;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.ui.normal.cast.VodCastingCallbackScreen;

public final class CastClickListener implements View.OnClickListener {
    // Selects which of the handlers below this instance runs.
    public final int kind;

    public CastClickListener(int kind) {
        this.kind = kind;
    }

    private final void handleView(View view) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 12 have cases; 13 or any other value reaches default.
        switch (this.kind) {
            case 0:
                // castPlayer is read on each click, so a listener created before the player is set
                // still acts once the player exists.
                Player2 player2 = PlaybackSession.castPlayer;
                if (player2 != null) {
                    ((JWPlayer) player2).skipAd();
                    return;
                }
                return;
            case 1:
                Player2 player22 = PlaybackSession.castPlayer;
                if (player22 != null) {
                    ((JWPlayer) player22).adScriptBridge.close();
                    return;
                }
                return;
            case 2:
                // Crashlytics is looked up through the default FirebaseApp. getInstance throws
                // IllegalStateException if Firebase is not initialized, and a missing component
                // leads to the explicit NullPointerException below.
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics != null) {
                    crashlytics.log("btnGooglecast 버튼 클릭");
                    KBSPlusApplication kBSPlusApplication = KBSPlusApplication.instance;
                    AnalyticsLogger.logEvent(null, "btn_cast");
                    return;
                }
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            case 3:
                Player2 player23 = PlaybackSession.castPlayer;
                if (player23 != null) {
                    JWPlayer playerController = (JWPlayer) player23;
                    // The rate steps by 10.0 on each click, so 100.0 becomes 110.0. No upper bound
                    // is checked before calling setPlaybackRate.
                    playerController.setPlaybackRate(playerController.state.playbackRate + 10.0d);
                    return;
                }
                return;
            case 4:
                Player2 player24 = PlaybackSession.castPlayer;
                if (player24 != null) {
                    JWPlayer playerController2 = (JWPlayer) player24;
                    // Mirrors case 3 in the other direction: 110.0 becomes 100.0, with no lower
                    // bound checked before the call.
                    playerController2.setPlaybackRate(playerController2.state.playbackRate - 10.0d);
                    return;
                }
                return;
            case 5:
                int i = VodCastingCallbackScreen.INITIAL_VALUE;
                KBSPlusApplication kBSPlusApplication2 = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "btn_cast");
                return;
            case 6:
                KBSPlusApplication kBSPlusApplication3 = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "btn_cast");
                return;
            case 7:
                KBSPlusApplication kBSPlusApplication4 = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "btn_cast");
                return;
            case 8:
                KBSPlusApplication kBSPlusApplication5 = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "btn_cast");
                return;
            // Kind 9 ignores the click.
            case 9:
                return;
            case 10:
                KBSPlusApplication kBSPlusApplication6 = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "btn_cast");
                return;
            case 11:
                KBSPlusApplication kBSPlusApplication7 = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "btn_cast");
                return;
            case 12:
                FirebaseCrashlytics crashlytics2 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics2 != null) {
                    crashlytics2.log("landscapeChangePortrait 버튼 클릭");
                    Player2 player25 = PlaybackSession.castPlayer;
                    if (player25 != null) {
                        ((JWPlayer) player25).setFullscreen(false, false);
                        return;
                    }
                    return;
                }
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            default:
                // Same action as case 12 but with its own breadcrumb text, so the logs can tell
                // the two buttons apart.
                FirebaseCrashlytics crashlytics3 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics3 != null) {
                    crashlytics3.log("landscapeChangePortrait2 버튼 클릭");
                    Player2 player26 = PlaybackSession.castPlayer;
                    if (player26 != null) {
                        ((JWPlayer) player26).setFullscreen(false, false);
                        return;
                    }
                    return;
                }
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
    }
}
