/*
 * Handles clicks on the rows of the app settings screen, with one instance per row and kind
 * picking the row. Kinds 0, 4 and 6 only navigate. The other six flip the clicked view's selected
 * state and treat the result as the new setting. Each of those then passes the view to
 * announceToggleState, hands the new state to i on the matching view model value, persists it and
 * gives feedback. The event and contents rows give that feedback through a popup, and the rest
 * through a message.
 */
package app.ui.setting;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.fragment.FragmentKt;

import com.google.android.gms.internal.ads.tj1;

import cache.AnalyticsLogger;
import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewKtoastBinding;
import kr.co.branetor.kplayer.ui.normal.setting.SettingAppFragment;

public final class SettingAppClickListener implements View.OnClickListener {
    /**
     * 0 is app info, 1 breaking news, 2 event notification, 3 contents notification, 4 exit
     * reservation, 5 mobile data, 6 back to settings and 7 multitasking play. Any other value is
     * radio background play.
     */
    public final int kind;
    public final SettingAppFragment fragment;

    public SettingAppClickListener(SettingAppFragment settingAppFragment, int kind) {
        this.kind = kind;
        this.fragment = settingAppFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context;
        int kind = this.kind;
        SettingAppFragment settingAppFragment = this.fragment;
        switch (kind) {
            case 0:
                KBSPlusApplication instance = KBSPlusApplication.instance;
                // Records the analytics event and then navigates. findNavController throws
                // IllegalStateException if this fragment has no NavController, so the click must
                // arrive while the fragment is hosted in navigation.
                AnalyticsLogger.logEvent(null, "btn_appinfo");
                FragmentKt.findNavController(settingAppFragment).navigate(R.id.settingAppVersionInformationFragment);
                return;
            case 1:
                KBSPlusApplication instance2 = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "btn_set_breakingnews");
                // Flipping selected first is what makes every later isSelected() read the new
                // value. For example, a row showing off becomes selected, the view model and the
                // preference both receive true, and the enabled message is chosen. Moving this
                // line later would persist and announce the old state.
                view.setSelected(!view.isSelected());
                settingAppFragment.announceToggleState(view);
                settingAppFragment.getViewModel().newsNotification.getValue().i(view.isSelected());
                // Persists the new state under this preference key. Any code that reads the
                // setting back must use the same string.
                AnalyticsLogger.getPreferences().putBoolean("sp_setting_app_news_notification", view.isSelected());
                if (view.isSelected()) {
                    context = settingAppFragment.requireContext();
                    // tj1.r returns a ViewKtoastBinding, and its text view gets the message before
                    // the API check runs.
                    ViewKtoastBinding inflate = tj1.r(context, "requireContext(...)", context, null, false);
                    inflate.tvText.setText("뉴스특보 알림이 설정되었습니다.");
                    // On API 30 (R) and above, a plain Toast shows the same text. On older
                    // versions, the inflated binding and tj1.k(context, 0) are passed to tj1.u.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Toast.makeText(context, "뉴스특보 알림이 설정되었습니다.", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        tj1.u(inflate, tj1.k(context, 0));
                        return;
                    }
                }
                // Reached only when the click left the row unselected, meaning the setting was
                // just turned off. The disabled message follows the same API split.
                context = settingAppFragment.requireContext();
                ViewKtoastBinding inflate2 = tj1.r(context, "requireContext(...)", context, null, false);
                inflate2.tvText.setText("뉴스특보 알림 설정이 해제되었습니다.");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Toast.makeText(context, "뉴스특보 알림 설정이 해제되었습니다.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    tj1.u(inflate2, tj1.k(context, 0));
                    return;
                }
            case 2:
                // Same order as the breaking news row, but this row logs no analytics event.
                view.setSelected(!view.isSelected());
                settingAppFragment.announceToggleState(view);
                settingAppFragment.getViewModel().eventNotification.getValue().i(view.isSelected());
                KBSPlusApplication instance3 = KBSPlusApplication.instance;
                AnalyticsLogger.getPreferences().putBoolean("sp_setting_app_event_notification", view.isSelected());
                if (view.isSelected()) {
                    // The new state is passed to showEventPopup in place of a message, so the
                    // popup is told whether the setting was just enabled or disabled.
                    settingAppFragment.showEventPopup(true);
                    return;
                } else {
                    settingAppFragment.showEventPopup(false);
                    return;
                }
            case 3:
                view.setSelected(!view.isSelected());
                settingAppFragment.announceToggleState(view);
                settingAppFragment.getViewModel().contentsNotification.getValue().i(view.isSelected());
                KBSPlusApplication instance4 = KBSPlusApplication.instance;
                AnalyticsLogger.getPreferences().putBoolean("sp_setting_app_contents_notification", view.isSelected());
                if (view.isSelected()) {
                    // Like the event row, feedback goes through showPushAgreePopup with the new
                    // state.
                    settingAppFragment.showPushAgreePopup(true);
                    return;
                } else {
                    settingAppFragment.showPushAgreePopup(false);
                    return;
                }
            case 4:
                // Only navigates. No toggle state or preference is touched.
                FragmentKt.findNavController(settingAppFragment).navigate(R.id.settingAppExitReservationFragment);
                return;
            case 5:
                view.setSelected(!view.isSelected());
                settingAppFragment.announceToggleState(view);
                settingAppFragment.getViewModel().mobileDataUse.getValue().i(view.isSelected());
                KBSPlusApplication instance5 = KBSPlusApplication.instance;
                // Unlike the other toggles, this row persists through setMobileDataUse rather than
                // through putBoolean with a key.
                AnalyticsLogger.getPreferences().setMobileDataUse(view.isSelected());
                if (view.isSelected()) {
                    context = settingAppFragment.requireContext();
                    ViewKtoastBinding inflate3 = tj1.r(context, "requireContext(...)", context, null, false);
                    inflate3.tvText.setText("모바일 데이터 사용이 설정되었습니다.");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Toast.makeText(context, "모바일 데이터 사용이 설정되었습니다.", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        tj1.u(inflate3, tj1.k(context, 0));
                        return;
                    }
                }
                context = settingAppFragment.requireContext();
                ViewKtoastBinding inflate4 = tj1.r(context, "requireContext(...)", context, null, false);
                inflate4.tvText.setText("모바일 데이터 사용 설정이 해제되었습니다.");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Toast.makeText(context, "모바일 데이터 사용 설정이 해제되었습니다.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    tj1.u(inflate4, tj1.k(context, 0));
                    return;
                }
            case 6:
                // Navigates to the settingFragment destination without changing any setting.
                FragmentKt.findNavController(settingAppFragment).navigate(R.id.settingFragment);
                return;
            case 7:
                view.setSelected(!view.isSelected());
                settingAppFragment.announceToggleState(view);
                // Same flow as the mobile data row, but persisted with putBoolean. Its messages
                // follow the same R split.
                settingAppFragment.getViewModel().pipPlay.getValue().i(view.isSelected());
                KBSPlusApplication instance6 = KBSPlusApplication.instance;
                AnalyticsLogger.getPreferences().putBoolean("sp_setting_app_pip", view.isSelected());
                if (view.isSelected()) {
                    context = settingAppFragment.requireContext();
                    ViewKtoastBinding inflate5 = tj1.r(context, "requireContext(...)", context, null, false);
                    inflate5.tvText.setText("멀티태스킹 재생 사용이 설정되었습니다.");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Toast.makeText(context, "멀티태스킹 재생 사용이 설정되었습니다.", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        tj1.u(inflate5, tj1.k(context, 0));
                        return;
                    }
                }
                context = settingAppFragment.requireContext();
                ViewKtoastBinding inflate6 = tj1.r(context, "requireContext(...)", context, null, false);
                inflate6.tvText.setText("멀티태스킹 사용 설정이 해제되었습니다.");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Toast.makeText(context, "멀티태스킹 사용 설정이 해제되었습니다.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    tj1.u(inflate6, tj1.k(context, 0));
                    return;
                }
            default:
                // Any kind not listed above lands here, so an unexpected kind acts as the radio
                // background play toggle.
                view.setSelected(!view.isSelected());
                settingAppFragment.announceToggleState(view);
                settingAppFragment.getViewModel().radioBackgroundPlay.getValue().i(view.isSelected());
                KBSPlusApplication instance7 = KBSPlusApplication.instance;
                AnalyticsLogger.getPreferences().putBoolean("sp_setting_app_radio_background_play", view.isSelected());
                if (view.isSelected()) {
                    context = settingAppFragment.requireContext();
                    ViewKtoastBinding inflate7 = tj1.r(context, "requireContext(...)", context, null, false);
                    inflate7.tvText.setText("라디오 백그라운드 재생 사용이 설정되었습니다.");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Toast.makeText(context, "라디오 백그라운드 재생 사용이 설정되었습니다.", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        tj1.u(inflate7, tj1.k(context, 0));
                        return;
                    }
                }
                context = settingAppFragment.requireContext();
                ViewKtoastBinding inflate8 = tj1.r(context, "requireContext(...)", context, null, false);
                inflate8.tvText.setText("라디오 백그라운드 사용 설정이 해제되었습니다.");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Toast.makeText(context, "라디오 백그라운드 사용 설정이 해제되었습니다.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    tj1.u(inflate8, tj1.k(context, 0));
                    return;
                }
        }
    }
}
