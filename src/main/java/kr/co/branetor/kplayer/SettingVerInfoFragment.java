/*
 * Version screen that shows the installed version name next to the value stored under
 * "last_version_code" and enables the update button only when the two strings differ. The update,
 * web and other-app buttons each open a URL from the environment's ApiUrlGetter in whatever app
 * handles ACTION_VIEW, and the back and close buttons pop the screen.
 */
package kr.co.branetor.kplayer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.net.ApiUrlGetter;
import kr.co.branetor.util.Utils;

public class SettingVerInfoFragment extends BaseFragment implements View.OnClickListener {
    
    
    public final static String TAG = "setting_version";
    /**
     * Both are filled in init and read later by onClick to get the URLs to open.
     */
    private AppEnvironment ae;
    private ApiUrlGetter urlGetter;
    /**
     * The inflated root is kept so init can look up its child views.
     */
    private View v;
    private Button updateBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.setting_version, container, false);
        init();
        return v;
    }

    private void init() {
        try {
            ae = AppEnvironmentFactory.getDefaultEnvironment();
            urlGetter = ae.getUrlGetter();
            updateBtn = (Button) v.findViewById(R.id.version_update_btn);
            updateBtn.setOnClickListener(this);
            v.findViewById(R.id.backButton).setOnClickListener(this);
            v.findViewById(R.id.closeButton).setOnClickListener(this);
            v.findViewById(R.id.web_btn).setOnClickListener(this);
            v.findViewById(R.id.other_app_btn).setOnClickListener(this);

            String curVer = Utils.getVersionName(getBaseActivity());
            // An empty default is used when nothing was stored, so, for example, installed "1.2.0"
            // against a missing value counts as different and the button stays enabled.
            String newVer = MainApp.app.getSetting().getString("last_version_code", "");
            TextView curVerText = (TextView) v.findViewById(R.id.cur_version);
            curVerText.setText(getString(R.string.setting_now_version) + curVer);
            TextView newVerText = (TextView) v.findViewById(R.id.new_version);
            newVerText.setText(getString(R.string.setting_recent_version) + newVer);
            // Plain string equality, not a version comparison: "1.2.0" against a stored "1.2.0"
            // disables the button, while "1.10" against "1.1" leaves it enabled.
            updateBtn.setEnabled(!curVer.equals(newVer));
        } catch (Exception e) {
            // Any exception stops setup where it happened and is logged; the view is still
            // returned.
            BaseLog.e(e);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.backButton:
                case R.id.closeButton:
                    getBaseActivity().onBackPressed();
                    break;
                case R.id.version_update_btn:
                    startURL(urlGetter.getUpdateUrl());
                    break;
                case R.id.web_btn:
                    startURL(urlGetter.getKDomainUrl());
                    break;
                case R.id.other_app_btn:
                    startURL(urlGetter.getAnotherAppUrl());
                    break;
            }
        } catch (Exception e) {
            BaseLog.e(e);
        }
    }

    /**
     * The URL is parsed and sent as an ACTION_VIEW intent; any exception while parsing or starting
     * the activity, such as no app handling the URI, is logged rather than thrown.
     */
    public void startURL(String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            BaseLog.e(e);
        }
    }

}
