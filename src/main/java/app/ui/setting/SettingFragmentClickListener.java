/*
 * Dispatches clicks on the main settings screen through one listener class whose action code,
 * fixed at construction, picks the branch. Each branch first writes a breadcrumb to Firebase
 * Crashlytics, and most then log an analytics event through AppHelpers. The branch then navigates
 * with the fragment's NavController, opens a dialog, or starts an activity. Logout and withdrawal
 * do not act directly: they show a CommonAlertDialog whose positive callback is a
 * SettingFragmentTask with a matching code, so the real work runs only after the user confirms.
 */
package app.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import callback.DismissCallback;
import common.AppHelpers;
import ui.dialog.CommonAlertDialog;
import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.Constants;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.ui.intro.brilatro.BrilaTroActivity;
import kr.co.branetor.kplayer.ui.normal.setting.SettingFragment;
import kr.co.branetor.kplayer.ui.normal.setting.SettingModeSelectionFragment;
import app.playback.PlaybackSession;

public final class SettingFragmentClickListener implements View.OnClickListener {
    public final SettingFragment fragment;
    /**
     * Codes 0 to 9 each have their own branch; any other value runs the event-page branch.
     */
    public final int action;

    public SettingFragmentClickListener(SettingFragment fragment, int id) {
        this.action = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // Crashlytics is resolved from the default FirebaseApp. The explicit null check
                // turns a missing component into a NullPointerException with a readable message,
                // and the same lookup is repeated at the top of every branch.
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                // The breadcrumb text names the tapped view followed by the Korean for "button
                // click", leaving a trail of taps in crash reports.
                crashlytics.log("tvLogout 버튼 클릭");
                KBSPlusApplication application = KBSPlusApplication.instance;
                AppHelpers.logEvent(null, "user_logout");
                Context context = fragment.requireContext();
                // The dialog's title, message, button texts and message visibility are all set
                // before show(), so they are in place when the dialog appears.
                CommonAlertDialog dialog = new CommonAlertDialog(context);
                dialog.title.set(dialog.getContext().getString(R.string.logout));
                dialog.message.set(dialog.getContext().getString(R.string.setting_logout_dialog_content));
                dialog.confirmText.set(dialog.getContext().getString(R.string.yes_1));
                dialog.messageVisible.set(true);
                dialog.cancelText.set(dialog.getContext().getString(R.string.no));
                // Confirming runs SettingFragmentTask code 1, which logs out through the SSO
                // manager and requests a relayout; declining is handled by a DismissCallback.
                dialog.positiveCallback = new SettingFragmentTask(fragment, 1);
                dialog.negativeCallback = new DismissCallback(12);
                dialog.show();
                break;
            }
            case 1: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("ivSettingBack 버튼 클릭");
                // The back icon navigates to the home destination rather than popping the back
                // stack.
                FragmentKt.findNavController(fragment).navigate(R.id.homeFragment);
                break;
            }
            case 2: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("ivLogin 버튼 클릭");
                // Login is delegated to the fragment; the like branch below reuses the same call
                // when the token is not valid.
                fragment.launchLoginWebView();
                break;
            }
            case 3: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("tvWithdrawal 버튼 클릭");
                KBSPlusApplication application = KBSPlusApplication.instance;
                AppHelpers.logEvent(null, "user_withdrawal");
                // A missing preference reads as empty, and the null guard also maps null to empty.
                // So only a stored "0" selects the first dialog, while empty or any other value
                // selects the SNS variant.
                String userFlag = AppHelpers.getPreferences().sharedPreferences.getString("sp_user_flag", "");
                if ((userFlag != null ? userFlag : "").equals("0")) {
                    Context context = fragment.requireContext();
                    CommonAlertDialog dialog = new CommonAlertDialog(context);
                    dialog.title.set(dialog.getContext().getString(R.string.withdrawal_1));
                    dialog.message.set(dialog.getContext().getString(R.string.setting_withdrawal_dialog_content_kbs_member));
                    dialog.confirmText.set(dialog.getContext().getString(R.string.yes_1));
                    dialog.messageVisible.set(true);
                    dialog.cancelText.set(dialog.getContext().getString(R.string.no));
                    // SettingFragmentTask code 0 launches a token request, but only when a
                    // non-empty, valid token exists.
                    dialog.positiveCallback = new SettingFragmentTask(fragment, 0);
                    dialog.negativeCallback = new DismissCallback(12);
                    dialog.show();
                } else {
                    Context context = fragment.requireContext();
                    CommonAlertDialog dialog = new CommonAlertDialog(context);
                    dialog.title.set(dialog.getContext().getString(R.string.withdrawal_1));
                    dialog.message.set(dialog.getContext().getString(R.string.setting_withdrawal_dialog_content_sns_member));
                    dialog.confirmText.set(dialog.getContext().getString(R.string.yes_1));
                    dialog.messageVisible.set(true);
                    dialog.cancelText.set(dialog.getContext().getString(R.string.no));
                    // SettingFragmentTask code 2 instead sends the stored user id and token
                    // through CredentialTask.
                    dialog.positiveCallback = new SettingFragmentTask(fragment, 2);
                    dialog.negativeCallback = new DismissCallback(12);
                    dialog.show();
                }
                break;
            }
            case 4: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("ivSetting 버튼 클릭");
                KBSPlusApplication application = KBSPlusApplication.instance;
                AppHelpers.logEvent(null, "btn_setting");
                // Uses the same destination and analytics event as case 7, so the two views differ
                // only in their breadcrumb text.
                FragmentKt.findNavController(fragment).navigate(R.id.settingAppFragment);
                break;
            }
            case 5: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("llLike 버튼 클릭");
                KBSPlusApplication application = KBSPlusApplication.instance;
                AppHelpers.logEvent(null, "list_like");
                // Without a valid token, the like list is not opened and the login web view is
                // launched instead.
                if (!KBSPlusUtil.INSTANCE.isUserTokenValidCondition()) {
                    fragment.launchLoginWebView();
                } else {
                    FragmentKt.findNavController(fragment).navigate(R.id.settingLikeFragment);
                }
                break;
            }
            case 6: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("llModeChange 버튼 클릭");
                KBSPlusApplication application = KBSPlusApplication.instance;
                AppHelpers.logEvent(null, "btn_modeselection");
                // Shown through the fragment's child fragment manager under the tag
                // settingModeSelectionFragment, so the dialog belongs to this fragment rather than
                // to the activity.
                new SettingModeSelectionFragment().show(fragment.getChildFragmentManager(), "settingModeSelectionFragment");
                break;
            }
            case 7: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("llAppSetting 버튼 클릭");
                KBSPlusApplication application = KBSPlusApplication.instance;
                AppHelpers.logEvent(null, "btn_setting");
                FragmentKt.findNavController(fragment).navigate(R.id.settingAppFragment);
                break;
            }
            case 8: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("llNotice 버튼 클릭");
                KBSPlusApplication application = KBSPlusApplication.instance;
                AppHelpers.logEvent(null, "list_notice");
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, BrilaTroActivity.class);
                // The notice board address comes from Constants.Board instead of a literal, and it
                // opens inside BrilaTroActivity through the same "url" extra used elsewhere.
                intent.putExtra("url", Constants.Board.INSTANCE.getBASE_URL_BOARD());
                fragment.requireContext().startActivity(intent);
                break;
            }
            case 9: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("llCustomerServiceCenter 버튼 클릭");
                KBSPlusApplication application = KBSPlusApplication.instance;
                AppHelpers.logEvent(null, "list_customer");
                // The customer service destination is handled by
                // SettingCustomerServiceClickListener.
                FragmentKt.findNavController(fragment).navigate(R.id.settingCustomerServiceCenterFragment);
                break;
            }
            default: {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("llEvent 버튼 클릭");
                KBSPlusApplication application = KBSPlusApplication.instance;
                AppHelpers.logEvent(null, "list_event");
                // Static flag set before the external browser intent, as the update branch and the
                // membership-drop callback also do.
                PlaybackSession.isLive = true;
                Uri uri = Uri.parse("https://event.broadcaster.example/m/");
                fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
            }
        }
    }
}
