/*
 * Dispatches clicks on the kids home screen by kind: kinds 0 and 1 call d0 on the home list with 0
 * and 10, kind 2 opens the settings dialog, and any other kind shows the kids-mode exit dialog.
 * Before acting, kind 2 and the default branch leave a Crashlytics breadcrumb and log an analytics
 * event, so both records exist even if the following step throws.
 */
package app.kids.setting;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.google.firebase.FirebaseApp;
import cache.AnalyticsLogger;
import ui.dialog.KidsModeExitDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentHomeKidsBinding;
import kr.co.branetor.kplayer.ui.kids.home.KidsModeHomeFragment;

public final class KidsHomeClickListener implements View.OnClickListener {

    // Selects which view of the kids home screen this listener handles.
    public final int kind;
    public final KidsModeHomeFragment fragment;

    public KidsHomeClickListener(KidsModeHomeFragment kidsModeHomeFragment, int kind) {
        this.kind = kind;
        this.fragment = kidsModeHomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        KidsModeHomeFragment kidsModeHomeFragment = this.fragment;
        switch (kind) {
            case 0:
                ((FragmentHomeKidsBinding) kidsModeHomeFragment.getBinding2()).rvKidsHomeList.d0(0);
                return;
            case 1:
                ((FragmentHomeKidsBinding) kidsModeHomeFragment.getBinding2()).rvKidsHomeList.d0(10);
                return;
            case 2: {
                // The component is fetched from the default FirebaseApp; a missing component
                // throws at once rather than failing later inside log.
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("llTopBtnSetting 버튼 클릭");
                AnalyticsLogger.logEvent(null, "kids_btn_setting");
                // findNavController throws IllegalStateException if the fragment has no
                // NavController, so this click needs the fragment to be hosted in a navigation
                // graph.
                FragmentKt.findNavController(kidsModeHomeFragment).navigate(R.id.kidsSettingAppDialogFragment);
                return;
            }
            default: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("llTopBtnExit 버튼 클릭");
                AnalyticsLogger.logEvent(null, "kids_btn_exit");
                // A new dialog instance is created on each click and attached to this fragment's
                // child fragment manager, which ties its lifetime to the home fragment.
                new KidsModeExitDialog().show(kidsModeHomeFragment.getChildFragmentManager(), kidsModeHomeFragment.getTag());
                return;
            }
        }
    }
}
