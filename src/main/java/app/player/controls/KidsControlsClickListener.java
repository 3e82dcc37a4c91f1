/*
 * Click handlers for the kids VOD controls (caption toggle, screen lock and ad skip), chosen by
 * kind. Each click logs a Crashlytics breadcrumb, then sets clickEvent to TRUE on the view model
 * that controls.getMViewModel() returns. It then changes state on the separate model passed in,
 * whose LiveData observers redraw the view. A missing Crashlytics component throws
 * NullPointerException before any state changes.
 */
package app.player.controls;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.cast.Player2;
import app.playback.PlaybackSession;
import com.jwplayer.pub.api.JWPlayer;

import cache.AnalyticsLogger;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.ui.kids.vod.KidsVodPlayerControlsViewModel;

public final class KidsControlsClickListener implements View.OnClickListener {
    // Selects which of the handlers below this instance runs.
    public final int kind;
    /**
     * Receives the toggled ccEnabled and lockEnabled values and the adSkipEnabled flag; clickEvent
     * instead goes through controls.getMViewModel().
     */
    public final KidsVodPlayerControlsViewModel model;
    public final KidsVodControlsView controls;

    public KidsControlsClickListener(KidsVodControlsView kidsVodControlsView, KidsVodPlayerControlsViewModel kidsVodPlayerControlsViewModel, int kind) {
        this.kind = kind;
        this.controls = kidsVodControlsView;
        this.model = kidsVodPlayerControlsViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics != null) {
                    crashlytics.log("btnSettingCc 버튼 클릭");
                    // LiveData.setValue must run on the main thread, which holds inside a click
                    // callback.
                    this.controls.getMViewModel().clickEvent.setValue(Boolean.TRUE);
                    KBSPlusApplication kBSPlusApplication = KBSPlusApplication.instance;
                    AnalyticsLogger.logEvent(null, "kids_btn_vodcc");
                    MutableLiveData<Boolean> mutableLiveData = this.model.ccEnabled;
                    // This toggle treats null as false: null or FALSE becomes TRUE and TRUE
                    // becomes FALSE, so the first click on an unset value turns captions on.
                    mutableLiveData.setValue(Boolean.valueOf(!Intrinsics.areEqual(mutableLiveData.getValue(), Boolean.TRUE)));
                    return;
                }
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            case 1:
                FirebaseCrashlytics crashlytics2 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics2 != null) {
                    crashlytics2.log("lockDisplay 버튼 클릭");
                    this.controls.getMViewModel().clickEvent.setValue(Boolean.TRUE);
                    KBSPlusApplication kBSPlusApplication2 = KBSPlusApplication.instance;
                    AnalyticsLogger.logEvent(null, "kids_btn_screenlock");
                    MutableLiveData<Boolean> mutableLiveData2 = this.model.lockEnabled;
                    // Same null-as-false toggle, applied to the lock state.
                    mutableLiveData2.setValue(Boolean.valueOf(!Intrinsics.areEqual(mutableLiveData2.getValue(), Boolean.TRUE)));
                    return;
                }
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            default:
                FirebaseCrashlytics crashlytics3 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics3 != null) {
                    crashlytics3.log("btnAdSkip 버튼 클릭");
                    this.controls.getMViewModel().clickEvent.setValue(Boolean.TRUE);
                    // The value 0 is View.VISIBLE, so the skip only runs while the skip button is
                    // shown. A click on a hidden button stops after the breadcrumb and clickEvent.
                    if (this.controls.getMAdSkip().getVisibility() == 0) {
                        // Without a cast player the ad is not skipped, but the views below are
                        // still reset.
                        Player2 player2 = PlaybackSession.castPlayer;
                        if (player2 != null) {
                            ((JWPlayer) player2).skipAd();
                        }
                        // Resets the counter text to 15 and shows it in place of the skip button.
                        // adSkipEnabled is set to TRUE only after the views have changed.
                        this.controls.getMAdCount().setText("15");
                        this.controls.getMAdCount().setVisibility(View.VISIBLE);
                        this.controls.getMAdSkip().setVisibility(View.GONE);
                        this.model.adSkipEnabled.setValue(Boolean.TRUE);
                        return;
                    }
                    return;
                }
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
    }
}
