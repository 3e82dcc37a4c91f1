/*
 * Settings screen for simple mode and the quick menu, where each switch stores its value and then
 * acts on it. Turning simple mode on puts the main activity into accessibility mode, plays the
 * default channel and closes this screen. Turning the quick menu on runs a background task that
 * fetches and saves the launcher items and then starts the floating launcher service; turning it
 * off stops that service. The update button registers this fragment as the save listener, so the
 * outcome of the refresh comes back as a toast.
 */
package kr.co.branetor.kplayer;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import java.util.List;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dialog.KProgressDialog;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.IClientInitInfo;
import kr.co.branetor.kplayer.dto.LauncherItemList;
import kr.co.branetor.kplayer.launcher.FloatingLauncherService;
import kr.co.branetor.kplayer.launcher.LauncherParam;
import kr.co.branetor.kplayer.net.DataGetter;
import kr.co.branetor.kplayer.view.Switch;

public class SettingSimpleModeFragment extends BaseFragment implements
        CompoundButton.OnCheckedChangeListener, View.OnClickListener, LauncherParam.LauncherSaveListener{

    /**
     * Kept as a field so onResume can set it again from the stored launcher setting.
     */
    Switch mQuickMenuSwitch;
    /**
     * At most one task is held; enabling the quick menu again cancels the previous one before
     * starting a new one.
     */
    private LauncherTask launcherTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.setting_simple_mode, container, false);
        // Any failure while binding views is only logged, and the inflated view is still returned,
        // possibly with some listeners unset.
        try {
            v.findViewById(R.id.backButton).setOnClickListener(this);
            v.findViewById(R.id.quick_menu_update).setOnClickListener(this);
            v.findViewById(R.id.closeButton).setOnClickListener(this);
            Switch simpleModeSwitch = (Switch) v.findViewById(R.id.simple_on_off_switch);
            // The stored state is applied before the listener is attached, so this initial
            // setChecked does not run onCheckedChanged; the value defaults to off when it was
            // never saved.
            simpleModeSwitch.setChecked(getSetting().getBoolean("accessibility", false));
            simpleModeSwitch.setOnCheckedChangeListener(this);
            mQuickMenuSwitch = (Switch) v.findViewById(R.id.quick_menu_on_off_switch);
            mQuickMenuSwitch.setOnCheckedChangeListener(this);
        } catch (Exception e) {
            BaseLog.e(e);
        }
        return v;
    }

    @Override
    public void onResume() {
        if(mQuickMenuSwitch != null) {
            // The listener is detached while the stored value is applied, so this programmatic
            // change does not start the launcher task or stop the service; it is attached again
            // right after.
            mQuickMenuSwitch.setOnCheckedChangeListener(null);
            mQuickMenuSwitch.setChecked(MainApp.app.getSetting().getLauncherUse());
            mQuickMenuSwitch.setOnCheckedChangeListener(this);
        }
        super.onResume();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.simple_on_off_switch:
                try {
                    // The preference is written for both states, but only switching on changes the
                    // mode and leaves the screen.
                    getSetting().input("accessibility", isChecked);
                    if(isChecked) {
                        MainApp.mainActivity.setAccessibiltyMode(true);
                        MainApp.mainActivity.defaultChannelPlay(null);
                        getBaseActivity().onBackPressed();
                    }
                } catch (NotAttachedException e) {
                    BaseLog.e(e);
                }
                break;
            case R.id.quick_menu_on_off_switch:
                //퀵메뉴 설정 on/off 처리
                MainApp.app.getSetting().setLauncherUse(isChecked);
                // The launcher setting is saved before acting, so it matches the switch even if
                // the fetch below fails.
                if(isChecked) {
                    if(launcherTask != null){
                        // A task cancelled with cancel(true) gets onCancelled instead of
                        // onPostExecute, so only the newest task goes on to start the service.
                        launcherTask.cancel(true);
                        launcherTask = null;
                    }
                    launcherTask = new LauncherTask();
                    launcherTask.execute();
                }
                else
                    FloatingLauncherService.stopLauncher(getActivity(), FloatingLauncherService.class);
                break;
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
                case R.id.quick_menu_update:
                    //퀵메뉴 update
                    LauncherParam.setLauncherSaveListener(this);
                    LauncherParam.upDateLauncherItem();
                    break;
            }
        } catch (NotAttachedException e) {
            BaseLog.e(e);
        }
    }

    @Override
    public void resultLauncherSave(boolean isSaveItems) {
        if(isSaveItems){
            Toast.makeText(getActivity(),getString(R.string.quick_menu_update_success_info), Toast.LENGTH_SHORT).show();
        }else
            Toast.makeText(getActivity(),getString(R.string.quick_menu_update_fail_info), Toast.LENGTH_SHORT).show();
    }

    /**
     * An inner, non-static class, so it can use the fragment's activity, strings and child
     * fragment manager.
     */
    class LauncherTask extends AsyncTask<Void, Void, Boolean> {

        private KProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is added through the child fragment manager under the tag
            // "progressDialog" and is dismissed in onPostExecute.
            progressDialog = KProgressDialog.show(getActivity(), getString(R.string.app_name),
                    getString(R.string.progress_case_loading),
                    false, false, getChildFragmentManager(), "progressDialog");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                DataGetter dg = MainApp.app.getDataGetter();
                kr.co.branetor.kplayer.define.AppEnvironment ae = AppEnvironmentFactory.getDefaultEnvironment();
                // Looks up the "launcher_app_list" entry among the API URLs and stores its URL
                // under "launcher_url" before the launcher items are requested.
                IClientInitInfo.ApiUrl api = (IClientInitInfo.ApiUrl) ae.getUrlGetter().getKApi().get("launcher_app_list");
                String launcherUrl = api.getUrl();
                MainApp.app.getSetting().input("launcher_url", launcherUrl);
                HttpResultDTO<LauncherItemList> launcherResult = dg.getLauncherItemInfo();
                // A null result or empty payload skips saving but still returns true; only an
                // exception makes the task report false.
                if (launcherResult != null && launcherResult.getObject() != null) {
                    LauncherItemList launcherList = launcherResult.getObject();
                    if (launcherList != null && launcherList.getLauncherItem() != null)
                        LauncherParam.saveItems((List) launcherList.getLauncherItem());
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The service is started with action "ACTION_ALARM_START" whether the fetch succeeded
            // or not.
            if(progressDialog != null)
                progressDialog.dismiss();
            getActivity().startService(new Intent(getActivity(), FloatingLauncherService.class)
                    .setAction("ACTION_ALARM_START"));
        }
    }
}
