/*
 * Handles clicks on VOD control buttons, with the branch choosing the action. Each branch logs an
 * analytics event. Branches 0 and 1 and the default flip the clicked view's selected state and
 * push it into a view model value, while branch 2 inverts showMuteButton. Branches 0 and 1 first
 * write a Crashlytics breadcrumb.
 */
package app.player.controls;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import cache.AnalyticsLogger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.ui.normal.cast.VodCastingCallbackScreen;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerControlsViewModel;

public final class VodControlClickListener implements View.OnClickListener {

    /**
     * Holds the values that mirror the toggles. The view's selected state is the source, so view
     * and value are equal after each click.
     */
    public final VodPlayerControlsViewModel viewModel;
    public final int branch;

    public VodControlClickListener(VodPlayerControlsViewModel vodPlayerControlsViewModel, int branch) {
        this.branch = branch;
        this.viewModel = vodPlayerControlsViewModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                // Crashlytics is looked up on every click. If the component is missing this throws
                // before the view or the view model changes.
                FirebaseCrashlytics firebaseCrashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (firebaseCrashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                firebaseCrashlytics.log("toggleClosedCaption 버튼 클릭");
                KBSPlusApplication kBSPlusApplication = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "btn_vodcc");
                // The selection is flipped first and then read back, so the stored value is the
                // new state: a deselected button becomes selected and true is set.
                view.setSelected(!view.isSelected());
                this.viewModel.showCastButton.setValue(view.isSelected());
                return;
            case 1:
                FirebaseCrashlytics firebaseCrashlytics2 = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (firebaseCrashlytics2 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                firebaseCrashlytics2.log("btnDvs 버튼 클릭");
                KBSPlusApplication kBSPlusApplication2 = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "btn_vodDescriptive");
                view.setSelected(!view.isSelected());
                // Same flip-then-store order as branch 0, but the state goes to
                // showControlsOverlay.
                this.viewModel.showControlsOverlay.setValue(view.isSelected());
                return;
            case 2:
                KBSPlusApplication kBSPlusApplication3 = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "btn_screenlock");
                MutableLiveData mutableLiveValue = this.viewModel.showMuteButton;
                // A null value counts as not TRUE, so the first click sets true and later clicks
                // alternate.
                mutableLiveValue.setValue(!Intrinsics.areEqual(mutableLiveValue.getValue(), Boolean.TRUE));
                return;
            // Same as branch 0 without the Crashlytics log.
            default:
                int i = VodCastingCallbackScreen.INITIAL_VALUE;
                KBSPlusApplication kBSPlusApplication4 = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "btn_vodcc");
                view.setSelected(!view.isSelected());
                this.viewModel.showCastButton.setValue(view.isSelected());
                return;
        }
    }
}
