/*
 * Handles clicks on the app version information screen, with one listener class serving several
 * views. The action code passed at construction picks what onClick does. Code 0 navigates to the
 * app settings destination. Code 1 opens a bundled HTML asset inside BrilaTroActivity through its
 * "url" extra. Any other code announces an update description for accessibility, logs an analytics
 * event and opens the store listing with a market: URI.
 */
package app.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import common.AppHelpers;
import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.ui.intro.brilatro.BrilaTroActivity;
import kr.co.branetor.kplayer.ui.normal.setting.SettingAppVersionInformationFragment;
import app.playback.PlaybackSession;

public final class SettingAppVersionClickListener implements View.OnClickListener {
    public final SettingAppVersionInformationFragment fragment;
    /**
     * Fixed per view when the listener is created; only 0 and 1 have their own branches, and every
     * other value falls into the update branch.
     */
    public final int action;

    public SettingAppVersionClickListener(SettingAppVersionInformationFragment fragment, int id) {
        this.action = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingAppVersionInformationFragment fragment = this.fragment;
        switch (action) {
            case 0:
                FragmentKt.findNavController(fragment).navigate(R.id.settingAppFragment);
                break;
            case 1:
                Intent intent = new Intent(fragment.requireContext(), BrilaTroActivity.class);
                intent.putExtra("url", "file:///android_asset/osl.html");
                fragment.requireContext().startActivity(intent);
                break;
            default:
                KBSPlusUtil util = KBSPlusUtil.INSTANCE;
                String description = fragment.getString(R.string.content_description_setting_app_version_information_update);
                // The accessibility announcement is made on the clicked view before the event is
                // logged and the store activity starts.
                util.viewAnnounceForAccessibility(view, description);
                KBSPlusApplication application = KBSPlusApplication.instance;
                AppHelpers.logEvent(null, "btn_appupdate");
                // Static flag set immediately before the store intent is started.
                PlaybackSession.isLive = true;
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=kr.co.branetor.kplayer")));
        }
    }
}
