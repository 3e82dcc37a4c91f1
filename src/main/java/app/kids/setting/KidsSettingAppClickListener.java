/*
 * Dispatches clicks in the kids settings dialog by kind: 0 toggles mobile-data use, 1 opens the
 * exit-reservation dialog, 2 the notice screen, 3 the FAQ screen, and any other kind closes the
 * dialog. Every branch first leaves a Crashlytics breadcrumb, and only kind 1 also logs an
 * analytics event. Kinds 1 to 3 navigate by action ids defined on the settings dialog. navigate
 * throws IllegalArgumentException when the current destination has no such action, so these
 * branches need the settings dialog to be the current destination.
 */
package app.kids.setting;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.google.firebase.FirebaseApp;
import cache.AnalyticsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.ui.kids.home.KidsSettingAppDialogFragment;
import kr.co.branetor.kplayer.ui.kids.home.KidsSettingAppFragmentViewModel;

public final class KidsSettingAppClickListener implements View.OnClickListener {

    // Selects which view of the settings dialog this listener handles.
    public final int kind;
    public final KidsSettingAppDialogFragment fragment;

    public KidsSettingAppClickListener(KidsSettingAppDialogFragment kidsSettingAppDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = kidsSettingAppDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        KidsSettingAppDialogFragment kidsSettingAppDialogFragment = this.fragment;
        switch (kind) {
            case 0: {
                // The lookup throws when the Crashlytics component is not registered, so a missing
                // Firebase setup fails the click before any state changes.
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("ibMobileDataUseSetting 버튼 클릭");
                // The view's selected state is the source of the new value: it is flipped first,
                // and both writes below read it back from the view, so they always agree.
                view.setSelected(!view.isSelected());
                ((KidsSettingAppFragmentViewModel) kidsSettingAppDialogFragment.viewModel.getValue()).mobileDataSetting.i(view.isSelected());
                // The same value also goes to the settings object returned by
                // AnalyticsLogger.getSettings(), after the view model receives it.
                AnalyticsLogger.getSettings().setMobileDataUse(view.isSelected());
                return;
            }
            case 1: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("clAppExitReservation 버튼 클릭");
                // The analytics event is logged before navigating, so it is recorded even if
                // navigate throws.
                AnalyticsLogger.logEvent(null, "kids_btn_endreservation");
                FragmentKt.findNavController(kidsSettingAppDialogFragment).navigate(R.id.action_kidsSettingAppDialogFragment_to_kidsSettingAppExitReservationDialogFragment);
                return;
            }
            case 2: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("clNotice 버튼 클릭");
                // Notice and FAQ clicks log only the breadcrumb, with no analytics event.
                FragmentKt.findNavController(kidsSettingAppDialogFragment).navigate(R.id.action_kidsSettingAppDialogFragment_to_kidsSettingNoticeFragment);
                return;
            }
            case 3: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("clFaq 버튼 클릭");
                FragmentKt.findNavController(kidsSettingAppDialogFragment).navigate(R.id.action_kidsSettingAppDialogFragment_to_kidsSettingFaqFragment);
                return;
            }
            default: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("ivClose 버튼 클릭");
                // The close branch dismisses the dialog directly rather than navigating through an
                // action.
                kidsSettingAppDialogFragment.dismiss();
                return;
            }
        }
    }
}
