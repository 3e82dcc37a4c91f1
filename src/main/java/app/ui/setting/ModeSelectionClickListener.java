/*
 * Handles a click in the app-mode selection screen, where the mode code fixed at construction
 * decides what happens. Code 0 dismisses the fragment, and codes 1 to 3 pass the stored preference
 * value of General, Kids or Simple to applyModeSelection. Any other code confirms the fragment's
 * selectedMode. If that mode already matches the saved app mode, a one-button notice is shown.
 * Otherwise any cast session is ended, the new mode is saved and logged, and a NormalMainActivity
 * host starts the matching main activity and finishes itself.
 */
package app.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.cast.framework.CastContext;

import cache.AnalyticsLogger;
import cast.CastSessionManager;
import common.ActionCallback;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.data.newModel.ModeSelection;
import kr.co.branetor.kplayer.ui.kids.KidsMainActivity;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;
import kr.co.branetor.kplayer.ui.normal.setting.SettingModeSelectionFragment;
import kr.co.branetor.kplayer.ui.simple.SimpleMainActivity;
import ui.dialog.CommonAlertDialog;

public final class ModeSelectionClickListener implements View.OnClickListener {
    /**
     * Action code: 0 dismisses, 1 to 3 choose General, Kids and Simple, and every other value
     * confirms the fragment's current selectedMode.
     */
    public final int mode;
    public final SettingModeSelectionFragment fragment;

    public ModeSelectionClickListener(SettingModeSelectionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SettingModeSelectionFragment fragment = this.fragment;
        if (mode == 0) {
            fragment.dismiss();
        } else if (mode == 1) {
            // The mode is passed as its preference value from getSp, the same form the confirm
            // branch compares against getAppMode.
            fragment.applyModeSelection(ModeSelection.GENERAL.getSp());
        } else if (mode == 2) {
            fragment.applyModeSelection(ModeSelection.KIDS.getSp());
        } else if (mode == 3) {
            fragment.applyModeSelection(ModeSelection.SIMPLE.getSp());
        } else {
            // The chosen mode is already active: only show a notice.
            if (AnalyticsLogger.getPreferences().getAppMode().equals(fragment.selectedMode.getSp())) {
                Context context = fragment.requireContext();
                CommonAlertDialog dialog = new CommonAlertDialog(context);
                String title = fragment.getString(R.string.notice_1);
                dialog.title.set(title);
                String message = fragment.getString(R.string.setting_app_mode_selection_dialog_content);
                dialog.message.set(message);
                String confirmText = fragment.getString(R.string.confirm);
                dialog.confirmText.set(confirmText);
                // Hiding the cancel button leaves confirm as the only way to close the notice.
                dialog.cancelVisible.set(false);
                dialog.confirmListener = new ActionCallback(12);
                dialog.show();
            } else {
                // getActivity can be null or another activity type; in both cases normal stays
                // null and the cast step is skipped.
                FragmentActivity activity = fragment.getActivity();
                NormalMainActivity mainActivity = null;
                NormalMainActivity normal;
                if (activity instanceof NormalMainActivity) {
                    normal = (NormalMainActivity) activity;
                } else {
                    normal = null;
                }
                // End any running cast session before switching modes.
                if (normal != null) {
                    CastContext castContext = normal.castContext;
                    if (castContext != null) {
                        // Each level is null-checked, so a missing cast context or session manager
                        // skips ending the session instead of failing.
                        CastSessionManager sessionManager = castContext.b();
                        if (sessionManager != null) {
                            sessionManager.endCurrentSession(true);
                        }
                    }
                }
                // Every case writes the preference and logs its event before looking at the host,
                // so the saved mode changes even when nothing is launched.
                switch (fragment.selectedMode) {
                    case GENERAL: {
                        AnalyticsLogger.getPreferences().setAppMode(ModeSelection.GENERAL.getSp());
                        AnalyticsLogger.logEvent(null, "btn_select_general");
                        // The host is fetched again; only a NormalMainActivity starts the target
                        // screen, and any other host leaves the mode saved with no screen change.
                        FragmentActivity current = fragment.getActivity();
                        if (current instanceof NormalMainActivity) {
                            mainActivity = (NormalMainActivity) current;
                        }
                        if (mainActivity != null) {
                            mainActivity.startActivity(new Intent(mainActivity, NormalMainActivity.class));
                            // Finishing the old activity removes it from the back stack, so Back
                            // does not return to the previous mode's screen.
                            mainActivity.finish();
                        }
                        break;
                    }
                    case KIDS: {
                        AnalyticsLogger.getPreferences().setAppMode(ModeSelection.KIDS.getSp());
                        AnalyticsLogger.logEvent(null, "btn_select_kids");
                        FragmentActivity current = fragment.getActivity();
                        if (current instanceof NormalMainActivity) {
                            mainActivity = (NormalMainActivity) current;
                        }
                        if (mainActivity != null) {
                            mainActivity.startActivity(new Intent(mainActivity, KidsMainActivity.class));
                            mainActivity.finish();
                        }
                        break;
                    }
                    case SIMPLE: {
                        AnalyticsLogger.getPreferences().setAppMode(ModeSelection.SIMPLE.getSp());
                        AnalyticsLogger.logEvent(null, "btn_select_easy");
                        FragmentActivity current = fragment.getActivity();
                        if (current instanceof NormalMainActivity) {
                            mainActivity = (NormalMainActivity) current;
                        }
                        if (mainActivity != null) {
                            mainActivity.startActivity(new Intent(mainActivity, SimpleMainActivity.class));
                            mainActivity.finish();
                        }
                        break;
                    }
                    // Any other selectedMode value saves, logs and launches nothing.
                    default:
                        break;
                }
            }
        }
    }
}
