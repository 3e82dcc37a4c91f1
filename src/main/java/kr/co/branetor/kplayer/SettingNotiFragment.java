/*
 * Lets the user turn two kinds of push notification on and off with two switches:
 * normalNotiSwitch, read from "normal_push_setting" (default true), and notiSwitch, read from
 * "push_setting" (default false), which is passed on as the disaster flag. Every change first
 * needs a network; turning a switch on goes through a confirm dialog, while turning it off is
 * applied at once. Both paths end in regiNoti, which gets the state of both switches, and a false
 * return puts the switch back. RegiNotiTask holds a server flow: register the device for GCM and
 * with the push server when needed, send the chosen alarm flags, then set the switches from the
 * result.
 */
package kr.co.branetor.kplayer;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dialog.KAlertDialog;
import kr.co.branetor.kplayer.dialog.KProgressDialog;
import kr.co.branetor.kplayer.dialog.KToast;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.PushRegi;
import kr.co.branetor.kplayer.net.DataGetter;
import kr.co.branetor.kplayer.push.GCMPushPreferences;
import kr.co.branetor.kplayer.view.Switch;
import kr.co.branetor.pref.Setting;
import kr.co.branetor.util.Utils;

public class SettingNotiFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public static final String TAG = "setting_noti";
    Switch notiSwitch;
    Switch normalNotiSwitch;
    /**
     * Set back to null by RegiNotiTask when it finishes.
     */
    RegiNotiTask task;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.setting_noti, container, false);

        try {
            notiSwitch = (Switch) v.findViewById(R.id.notiSwitch);
            normalNotiSwitch = (Switch) v.findViewById(R.id.normalNotiSwitch);
            // Listeners are attached only after the stored states are set, so these first
            // setChecked calls do not run onCheckedChanged.
            boolean b = getSetting().getBoolean("normal_push_setting",true);
            normalNotiSwitch.setChecked(b);
            b = getSetting().getBoolean("push_setting",false);
            notiSwitch.setChecked(b);
            normalNotiSwitch.setOnCheckedChangeListener(this);
            notiSwitch.setOnCheckedChangeListener(this);
            v.findViewById(R.id.backButton).setOnClickListener(this);
        } catch (NotAttachedException e) {
        }

        return v;
    }

    @Override
    public void onCheckedChanged(final CompoundButton view, final boolean checked) {
        // Without a network nothing is saved; the network dialog is shown and the switch is turned
        // back to its former state.
        if (!MainApp.app.isCheckNetwork()) {
            try {
                MainApp.app.showDialogNetworkException(getBaseActivity());
                view.setChecked(checked ? false : true);
            } catch (NotAttachedException e) {
                e.printStackTrace();
            }
            return;
        }

        if (checked) {
            switch (view.getId()) {
                case R.id.normalNotiSwitch:
                    try {
                        KAlertDialog.Builder builder = new KAlertDialog.Builder(getBaseActivity()).setTitle(R.string.alert_title).setMessage(R.string.noti_ask_noti).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The listener is taken off while the switch is set back, so
                                // undoing the change does not open another dialog or call
                                // regiNoti.
                                view.setOnCheckedChangeListener(null);
                                view.setChecked(!checked);
                                view.setOnCheckedChangeListener(SettingNotiFragment.this);
                            }
                        }).setPositiveButton(R.string.comfirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // regiNoti takes (disaster, normal), so this switch's new state
                                // goes second and notiSwitch's current state goes first.
                                if (!regiNoti(notiSwitch.isChecked(), checked)) {
                                    view.setChecked(!checked);
                                }
                            }
                        });
                        builder.show(getFragmentManager(), TAG);
                    } catch (NotAttachedException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.notiSwitch:
                    try {
                        new KAlertDialog.Builder(getBaseActivity()).setTitle(R.string.alert_title).setMessage(R.string.noti_ask_weather).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                view.setOnCheckedChangeListener(null);
                                view.setChecked(!checked);
                                view.setOnCheckedChangeListener(SettingNotiFragment.this);
                            }
                        }).setPositiveButton(R.string.comfirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Here the new state is the disaster argument and normalNotiSwitch
                                // supplies the normal one.
                                if (!regiNoti(checked, normalNotiSwitch.isChecked())) {
                                    view.setChecked(!checked);
                                }
                            }
                        }).show(getFragmentManager(), TAG);
                    } catch (NotAttachedException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            // Turning a switch off needs no confirmation and is applied straight away with the
            // other switch's current state.
            switch (view.getId()) {
                case R.id.normalNotiSwitch:
                    if (!regiNoti(notiSwitch.isChecked(), checked)) {
                        view.setChecked(!checked);
                    }
                    break;
                case R.id.notiSwitch:
                    if (!regiNoti(checked, normalNotiSwitch.isChecked())) {
                        view.setChecked(!checked);
                    }
                    break;
            }
        }
    }

    /**
     * normal goes to GCMPushPreferences (kept there with the device's subscription), disaster is
     * kept as "push_setting". This returns false only when that fails, and callers then turn the
     * switch back.
     */
    private boolean regiNoti(boolean disaster, boolean normal) {
        // An exception from either step makes this return false, with only the stack trace
        // printed.
        try {
            GCMPushPreferences.requestDeviceEnabled(getBaseActivity().getApplicationContext(),normal);
            getSetting().input(Setting.PARAM_PUSH_SETTING, disaster);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                try {
                    getBaseActivity().onBackPressed();
                } catch (NotAttachedException e) {
                }
                break;
        }
    }

    class RegiNotiTask extends AsyncTask<Void, Void, HttpResultDTO<PushRegi>> {

        /**
         * normal, disaster and setting are read by this task but not assigned in it, so they have
         * to be filled in before execute().
         */
        boolean normal;
        boolean disaster;
        KProgressDialog progress;

        Setting setting;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // A progress dialog covers the whole request and is dismissed in onPostExecute.
                progress = KProgressDialog.show(getBaseActivity(), getString(R.string.alert_title), "설정중..", false, false, (SettingNotiFragment.this).getChildFragmentManager(), "");
            } catch (NotAttachedException e) {
            }
        }


        @Override
        protected HttpResultDTO<PushRegi> doInBackground(Void... params) {
            try {
                String lastVersion = getSetting().getString("last_local_sync", null);
                if (lastVersion != null && lastVersion.length() > 0) {
                }
                AppEnvironment ae = AppEnvironmentFactory.getDefaultEnvironment();
                DataGetter dg = getDataGetter();
                // A GCM registration id is obtained once and kept under "gcm_reg_id"; a failed
                // register call is only logged and the flow goes on.
                String regid = setting.getString("gcm_reg_id", null);
                if (regid == null || regid.length() == 0) {
                    String msg = "";
                    try {
                        GoogleCloudMessaging mGcm = GoogleCloudMessaging
                                .getInstance(MainApp.app);
                        regid = mGcm.register(ae.getGCMSenderId());
                        msg = "Device registered, registration id=" + regid;
                        setting.input("gcm_reg_id", regid);
                    } catch (Exception ex) {
                        msg = "Error :" + ex.getMessage();
                    }

                    BaseLog.d(msg);
                }
                String savedAppKey = setting.getString("push_app_key", null);
                String receivedAppKey = ae.getPushAppKey();
                // When the saved push app key differs from the environment's, the earlier
                // registration state is dropped so the device is registered again below.
                if (savedAppKey == null || !savedAppKey.equals(receivedAppKey)) {
                    setting.setPushRegistered(false);
                    setting.input("push_local_max", 0);
                    setting.input("push_setting", false);
                }

                // Registration with the push server runs only while the device is not marked
                // registered; a result other than 0 counts as failure, clears the saved app key
                // and returns result 1 without sending any alarm settings.
                if (regid != null && !setting.isPushRegistered()) {
                    String deviceId = regid;
                    String uniqueId = Utils.getCurrentMacAddress(MainApp.app);
                    String osType = "Android";
                    String osVersion = Build.VERSION.RELEASE + "";
                    String model = Build.MODEL;
                    String pushType = "gcm";
                    String clientLibVer = "1.1.0";
                    String country = "KR";

                    HttpResultDTO<PushRegi> pushResult = dg.registerPush(receivedAppKey, deviceId, uniqueId, osType, osVersion, model, pushType, clientLibVer, country);
                    if (pushResult.getResult() != 0) {
                        BaseLog.d("push regi fail");
                        setting.input("push_app_key", "");
                        setting.setPushRegistered(false);
                        return new HttpResultDTO<PushRegi>(1, "");
                    } else {
                        BaseLog.d("push regi success");
                        // On success the server's location count is saved, and the app key is
                        // stored so a later run with the same key skips this step.
                        setting.input("push_local_max", pushResult.getObject().getLocationCount());
                        setting.setPushRegistered(true);
                    }
                    setting.input("push_app_key", receivedAppKey);
                }
                String appKey = ae.getPushAppKey();
                String pushType = "gcm";
                String uniqueId = Utils.getCurrentMacAddress(getActivity().getApplicationContext());
                String noticeYN;
                // The server takes "y" or "n" flags: notice follows normal and weather follows
                // disaster, while news and disaster are always sent as "n".
                if (normal) {
                    noticeYN = "y";
                } else {
                    noticeYN = "n";
                }
                String newsYN = "n";
                String disasterYN = "n";
                String weatherYN;
                if (disaster) {
                    weatherYN = "y";
                } else {
                    weatherYN = "n";
                }

                String code = "L1000000";

                if (code != null && appKey != null && uniqueId != null) {
                    // The area code is sent only when disaster is on, otherwise an empty string;
                    // the server's result is returned as it is.
                    return getDataGetter().setPushAlarm(appKey, pushType, uniqueId, noticeYN, newsYN, disasterYN, weatherYN, disaster ? code : "");
                }
            } catch (Exception e) {
                BaseLog.e(e);
            }

            // Any exception, or a null app key or unique id, ends here with result 1, which
            // onPostExecute treats as failure.
            return new HttpResultDTO<PushRegi>(1, "");
        }

        @Override
        protected void onPostExecute(HttpResultDTO<PushRegi> result) {
            super.onPostExecute(result);
            // Listeners come off before the switches are set from the result, so these changes do
            // not run onCheckedChanged and start another confirm or save.
            normalNotiSwitch.setOnCheckedChangeListener(null);
            notiSwitch.setOnCheckedChangeListener(null);
            // Result 0 is success: the requested states are shown on the switches and saved under
            // "normal_push_setting" and "push_setting".
            if (result.getResult() == 0) {
                notiSwitch.setChecked(disaster);
                normalNotiSwitch.setChecked(normal);
                setting.input("normal_push_setting", normal);
                setting.input("push_setting", disaster);
                try {
                    KToast.makeText(getBaseActivity(), R.string.noti_set_success_text, Toast.LENGTH_SHORT).show();
                } catch (NotAttachedException e) {
                }

            } else {

                try {
                    new KAlertDialog.Builder(getBaseActivity()).setTitle(R.string.app_name)
                            .setMessage(R.string.noti_set_fail_text)
                            .setNeutralButton(android.R.string.ok, null)
                            .show(getChildFragmentManager(), "noti_set_success");
                } catch (NotAttachedException e) {
                }
                // On failure each switch is set to the opposite of the value that was requested.
                normalNotiSwitch.setChecked(!normal);
                notiSwitch.setChecked( !disaster );
            }
            normalNotiSwitch.setOnCheckedChangeListener(SettingNotiFragment.this);
            notiSwitch.setOnCheckedChangeListener(SettingNotiFragment.this);

            if (progress != null) {
                progress.dismiss();
            }
            // Clears the fragment's reference once the task is done.
            task = null;
        }
    }
}
