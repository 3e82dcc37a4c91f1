/*
 * Kotlin one-argument callbacks that reflect setting values on the app settings screen, with kind
 * choosing the row. The Boolean kinds swap the row's toggle image between the fragment's
 * toggleOnIcon and toggleOffIcon, loaded through AdUtils.getDrawable. Kind 1 instead takes a
 * version string and compares it with the fragment's versionName, then styles the version row's
 * warning label as either an update notice or a current-version notice. Every path returns
 * Unit.INSTANCE.
 */
package app.ui.setting;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.ads3.AdUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentSettingAppBinding;
import kr.co.branetor.kplayer.ui.normal.setting.SettingAppFragment;

public final class SettingAppToggleStateListener implements Function1 {
    /**
     * 0 is contents notification, 1 the version check, 2 event notification, 3 mobile data, 4
     * multitasking play and 5 radio background play. Any other value drives the breaking news
     * toggle.
     */
    public final int kind;
    public final SettingAppFragment fragment;

    public SettingAppToggleStateListener(SettingAppFragment settingAppFragment, int kind) {
        this.kind = kind;
        this.fragment = settingAppFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Unboxing means the argument must be a non-null Boolean. Null throws
                // NullPointerException, and any other type throws ClassCastException.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                SettingAppFragment settingAppFragment = this.fragment;
                // true shows the on icon and returns early, while false falls through to the off
                // icon. The image therefore follows the most recent value delivered.
                if (booleanValue) {
                    ((FragmentSettingAppBinding) settingAppFragment.getBinding2()).llSettingAppContentsNotification.getToggle().setImageDrawable(AdUtils.getDrawable(settingAppFragment.requireContext(), settingAppFragment.toggleOnIcon));
                    return Unit.INSTANCE;
                }
                ((FragmentSettingAppBinding) settingAppFragment.getBinding2()).llSettingAppContentsNotification.getToggle().setImageDrawable(AdUtils.getDrawable(settingAppFragment.requireContext(), settingAppFragment.toggleOffIcon));
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                // If either the delivered string or the fragment's versionName is null, the label
                // is left as it was.
                if (str != null) {
                    SettingAppFragment settingAppFragment2 = this.fragment;
                    String versionName = settingAppFragment2.versionName;
                    if (versionName != null) {
                        // The comparison is exact string equality, not an ordering. Any difference
                        // takes the update branch with red text and the red alert icon, for
                        // example 1.2.0 against 1.10.0, or a trailing space.
                        if (!versionName.equals(str)) {
                            TextView warning = ((FragmentSettingAppBinding) settingAppFragment2.getBinding2()).llAppVersionInformation.getWarning();
                            warning.setText("버전 업데이트 필요");
                            warning.setTextColor(settingAppFragment2.requireContext().getColor(R.color.color_ed4d4d));
                            // The icon is set as the left compound drawable. The three nulls clear
                            // the top, right and bottom slots.
                            warning.setCompoundDrawablesWithIntrinsicBounds(AdUtils.getDrawable(settingAppFragment2.requireContext(), R.drawable.icon_alert_red), (Drawable) null, (Drawable) null, (Drawable) null);
                            warning.setVisibility(View.VISIBLE);
                            warning.setGravity(Gravity.CENTER);
                        } else {
                            // Equal strings get the gray current-version text and the gray alert
                            // icon, laid out the same way as the update notice.
                            TextView warning2 = ((FragmentSettingAppBinding) settingAppFragment2.getBinding2()).llAppVersionInformation.getWarning();
                            warning2.setText("최신버전입니다.");
                            warning2.setTextColor(settingAppFragment2.requireContext().getColor(R.color.color_979797));
                            warning2.setCompoundDrawablesWithIntrinsicBounds(AdUtils.getDrawable(settingAppFragment2.requireContext(), R.drawable.icon_alert_gray), (Drawable) null, (Drawable) null, (Drawable) null);
                            warning2.setVisibility(View.VISIBLE);
                            warning2.setGravity(Gravity.CENTER);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                SettingAppFragment settingAppFragment3 = this.fragment;
                // Same on/off pattern as kind 0, applied to the event notification row.
                if (booleanValue2) {
                    ((FragmentSettingAppBinding) settingAppFragment3.getBinding2()).llSettingAppEventNotification.getToggle().setImageDrawable(AdUtils.getDrawable(settingAppFragment3.requireContext(), settingAppFragment3.toggleOnIcon));
                    return Unit.INSTANCE;
                }
                ((FragmentSettingAppBinding) settingAppFragment3.getBinding2()).llSettingAppEventNotification.getToggle().setImageDrawable(AdUtils.getDrawable(settingAppFragment3.requireContext(), settingAppFragment3.toggleOffIcon));
                return Unit.INSTANCE;
            case 3:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                SettingAppFragment settingAppFragment4 = this.fragment;
                // Same pattern, applied to the mobile data row.
                if (booleanValue3) {
                    ((FragmentSettingAppBinding) settingAppFragment4.getBinding2()).llSettingAppMobileDataUse.getToggle().setImageDrawable(AdUtils.getDrawable(settingAppFragment4.requireContext(), settingAppFragment4.toggleOnIcon));
                    return Unit.INSTANCE;
                }
                ((FragmentSettingAppBinding) settingAppFragment4.getBinding2()).llSettingAppMobileDataUse.getToggle().setImageDrawable(AdUtils.getDrawable(settingAppFragment4.requireContext(), settingAppFragment4.toggleOffIcon));
                return Unit.INSTANCE;
            case 4:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                SettingAppFragment settingAppFragment5 = this.fragment;
                // Same pattern, applied to the multitasking play row.
                if (booleanValue4) {
                    ((FragmentSettingAppBinding) settingAppFragment5.getBinding2()).llSettingAppPipPlay.getToggle().setImageDrawable(AdUtils.getDrawable(settingAppFragment5.requireContext(), settingAppFragment5.toggleOnIcon));
                    return Unit.INSTANCE;
                }
                ((FragmentSettingAppBinding) settingAppFragment5.getBinding2()).llSettingAppPipPlay.getToggle().setImageDrawable(AdUtils.getDrawable(settingAppFragment5.requireContext(), settingAppFragment5.toggleOffIcon));
                return Unit.INSTANCE;
            case 5:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                SettingAppFragment settingAppFragment6 = this.fragment;
                // Same pattern, applied to the radio background play row.
                if (booleanValue5) {
                    ((FragmentSettingAppBinding) settingAppFragment6.getBinding2()).llSettingAppRadioBackgroundPlay.getToggle().setImageDrawable(AdUtils.getDrawable(settingAppFragment6.requireContext(), settingAppFragment6.toggleOnIcon));
                    return Unit.INSTANCE;
                }
                ((FragmentSettingAppBinding) settingAppFragment6.getBinding2()).llSettingAppRadioBackgroundPlay.getToggle().setImageDrawable(AdUtils.getDrawable(settingAppFragment6.requireContext(), settingAppFragment6.toggleOffIcon));
                return Unit.INSTANCE;
            default:
                // Default branch, so any kind outside 0 to 5 updates the breaking news row.
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                SettingAppFragment settingAppFragment7 = this.fragment;
                if (booleanValue6) {
                    ((FragmentSettingAppBinding) settingAppFragment7.getBinding2()).llSettingAppNewsNotification.getToggle().setImageDrawable(AdUtils.getDrawable(settingAppFragment7.requireContext(), settingAppFragment7.toggleOnIcon));
                    return Unit.INSTANCE;
                }
                ((FragmentSettingAppBinding) settingAppFragment7.getBinding2()).llSettingAppNewsNotification.getToggle().setImageDrawable(AdUtils.getDrawable(settingAppFragment7.requireContext(), settingAppFragment7.toggleOffIcon));
                return Unit.INSTANCE;
        }
    }
}
