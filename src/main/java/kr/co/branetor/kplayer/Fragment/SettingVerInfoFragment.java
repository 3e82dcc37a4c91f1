/*
 * Shows the installed version next to the last version stored in settings, and enables the update
 * button only when the two differ. Clicks open the stored update URL, open the domain URL from the
 * environment's URL getter, open the open-source license screen, or go back. In non-release
 * logging builds, tapping the current version switches BaseLog's config and version URLs between
 * the production and development sets, shows a toast, and restarts the app.
 */
package kr.co.branetor.kplayer.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dialog.KToast;
import kr.co.branetor.kplayer.net.ApiUrlGetter;
import kr.co.branetor.kplayer.openSourceLicenseActivity;
import kr.co.branetor.util.Utils;

public class SettingVerInfoFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "setting_version";

    private View v;
    private LinearLayout updateBtn;
    private AppEnvironment ae;
    private ApiUrlGetter urlGetter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.setting_version2, container, false);
        init();
        return v;
    }

    /**
     * Everything runs inside one try block. An exception partway through is logged, and any later
     * views are left without text or listeners.
     */
    private void init() {

        try{
            ae = AppEnvironmentFactory.getDefaultEnvironment();

            urlGetter = ae.getUrlGetter();

            updateBtn = v.findViewById(R.id.version_update_btn);
            updateBtn.setOnClickListener(this);

            v.findViewById(R.id.version_back_button).setOnClickListener(this);
            v.findViewById(R.id.web_btn).setOnClickListener(this);
            v.findViewById(R.id.other_app_btn).setOnClickListener(this);

            String lastVer = "";
            String CurrentVer = Utils.getVersionName();
            // With no stored value the default "" differs from the current version, so the update
            // button stays enabled.
            lastVer = MainApp.app.getSetting().getString("last_version_code", "");

            TextView cur_version = v.findViewById(R.id.cur_version);
            cur_version.setText(CurrentVer);
            cur_version.setOnClickListener(this);

            TextView new_version = v.findViewById(R.id.new_version);
            new_version.setText(lastVer);

            // This is plain string equality, so any mismatch enables the button, including a
            // stored version that is older than the installed one.
            if (!CurrentVer.equals(lastVer)) { // 버전 업데이트 필요
                updateBtn.setEnabled(true);

            } else { // 업데이트 할 버전 없음.
                updateBtn.setEnabled(false);
                // The grey background is the only visual cue for the disabled state.
                updateBtn.setBackgroundColor(0xFFDDDEDF);
            }
        }catch(Exception e){
            BaseLog.e(e);
        }

    }

    @Override
    public void onClick(View v) {
        try{
            switch (v.getId()) {
                case R.id.version_update_btn: {

                    // An empty default is passed on unchanged. Any parse or launch failure is
                    // caught and logged inside startURL.
                    String verUpdateUrl = getSetting().getString("PARAM_COMMON_MANAGER_APP_UPDATE_URL", "");
                    startURL(verUpdateUrl);

                    break;
                }
                case R.id.version_back_button: {
                    this.getBaseActivity().onBackPressed();
                    break;
                }
                case R.id.web_btn: {
                    startURL(urlGetter.getKDomainUrl());
                    break;
                }
                case R.id.other_app_btn: {

                    Intent intent = new Intent(getBaseActivity(), openSourceLicenseActivity.class);
                    getBaseActivity().startActivity(intent);
                    break;
                }
                case R.id.cur_version: {
                    // If the current config URL contains the marker, both URLs switch to the
                    // production pair. Otherwise both switch to the development pair. The result
                    // is a toggle on each tap.
                    if(!BaseLog.LOG_FOR_RELEASE){
                        if(BaseLog.LOG_FOR_URL_M_CONFIG.contains("dmyk")){
                            BaseLog.LOG_FOR_URL_M_CONFIG = BaseLog.URL_M_CONFIG_PROD;
                            BaseLog.LOG_FOR_URL_M_VERSION = BaseLog.URL_M_VERSION_PROD;

                            KToast.makeText(getActivity(), "상용버전", Toast.LENGTH_SHORT).show();
                        }else{
                            BaseLog.LOG_FOR_URL_M_CONFIG = BaseLog.URL_M_CONFIG_DEV;
                            BaseLog.LOG_FOR_URL_M_VERSION = BaseLog.URL_M_VERSION_DEV;

                            KToast.makeText(getActivity(), "개발버전", Toast.LENGTH_SHORT).show();
                        }


                        // The app is restarted right after the switch, and only in non-release
                        // builds.
                        MainApp.app.getMainActivity().onAppRestart();
                    }

                    break;
                }
            }
        }catch(Exception e){
            BaseLog.e(e);
        }
    }

    /**
     * Opens the URI with an ACTION_VIEW intent. Failures are logged only, and nothing is shown to
     * the user.
     */
    public void startURL(String str){
        try{
            Uri uri = Uri.parse(str);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }catch(Exception e){
            BaseLog.e(e);
        }

    }
}
