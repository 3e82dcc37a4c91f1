/*
 * Shows a settings screen of toggle switches and menu rows. Each switch's state is loaded from the
 * shared settings store when the view is built and written back when the switch is tapped. Every
 * tap goes through one onClick switch. Local toggles (simple mode, mobile data, background TV and
 * radio, picture-in-picture) change the field, the switch image and the stored setting right away;
 * simple mode waits for a confirmation dialog first. The two push toggles instead hand the change
 * to a background task that calls the server, and only that task updates the switch image and the
 * stored value. These tasks are static nested classes that hold the fragment weakly and share the
 * static on/off drawables and push flags with it.
 */
package kr.co.branetor.kplayer.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.SettingActivity;
import kr.co.branetor.kplayer.WebViewActivity;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dialog.KAlertDialog2;
import kr.co.branetor.kplayer.dialog.KProgressDialog;
import kr.co.branetor.kplayer.dto.MainMenuV3;
import kr.co.branetor.util.Utils;

/**
 * A single fragment acts as the click listener for every row and switch, so onClick tells them
 * apart by view id.
 */
public class FullMenuSettingFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Tag that getInstance uses to look up an existing instance in the fragment manager.
     */
    public static final String TAG = "FULL_MENU_SETTING";

    ScrollView mScrollLayout;
    ImageView mBtnBack;
    LinearLayout mLogout;
    /**
     * Set when a menu row launches another screen and cleared only by a 2845 result in
     * onActivityResult. While it is true, taps on the info, terms, privacy, version and shutdown
     * rows do nothing, so only one of those screens can be open at a time.
     */
    boolean isPopup = false;

    private ImageView mSwitchSimple;
    private ImageView mSwitchLte3g;
    private ImageView mSwitchTVBackground;
    private ImageView mSwitchRadioBackground;
    private ImageView mSwitchPip;
    private ImageView mSwitchContents;
    private ImageView mSwitchEvent;

    /**
     * In-memory copies of the boolean settings. Each one is flipped together with its switch image
     * and then written to settings under its key.
     */
    private boolean mbSimple = false;
    private boolean mbLte3g;
    private boolean mbTV = false;
    private boolean mbRadio;
    private boolean mbPip;
    /**
     * Push flags stored as the strings "on" or "off". They are static, so the static task classes
     * can write them directly, for example to revert a failed change. Their values are shared by
     * every instance of this fragment.
     */
    private static String mbEvent;
    private static String mbContents;
    private LinearLayout mContainerPIP;

    /**
     * Toggle images loaded in initLayout. They are static so the nested task classes can draw the
     * push switches without going through the fragment.
     */
    static Drawable on = null;
    static Drawable off = null;


    /**
     * Returns the fragment already registered under TAG in the given manager, or a new one with no
     * arguments when none is found.
     */
    public static FullMenuSettingFragment getInstance(FragmentManager fragmentManager) {
        FullMenuSettingFragment fragment = (FullMenuSettingFragment) fragmentManager.findFragmentByTag(TAG);
        return fragment == null ? new FullMenuSettingFragment() : fragment;
    }

    /**
     * Inflates the settings layout and builds all switch state before the view is returned, so
     * every switch is drawn from the stored settings when it first appears.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fullmenu_setting, container, false);
        initLayout(view);
        return view;

    }

    /**
     * Reads every stored setting, draws each switch from it, shows or hides the optional rows, and
     * attaches this fragment as the click listener. It must run before onResume, which uses
     * mSwitchPip.
     */
    private void initLayout(View view) {

        // The default for a missing key is the second argument: simple mode, mobile data and
        // background TV default to off, while radio background and PiP default to on. Push
        // contents defaults to "off" and push events to "on". If the fragment is not attached, the
        // exception is logged and the fields keep whatever values they already had.
        try {
            mbSimple = getSetting().getBoolean("accessibility", false);
            mbLte3g = getSetting().getBoolean("3g_view", false);
            mbTV = getSetting().getBoolean("bg_tv_play", false);
            mbRadio = getSetting().getBoolean("bg_play", true);
            mbPip = getSetting().getBoolean("param_pip", true);
            mbContents = getSetting().getString("onesignal_push_contents_onoff", "off");
            mbEvent = getSetting().getString("onesignal_push_event_onoff", "on");
        } catch (BaseFragment.NotAttachedException nae) {
            BaseLog.e(nae);
        }

        // These are stored in the static fields so that PersonalPushDeviceToggleTask can reuse
        // them later when it redraws the push switches.
        on = getResources().getDrawable(R.drawable.btn_toggle_on);
        off = getResources().getDrawable(R.drawable.btn_toggle_off);

        // The logout row is made visible and clickable only for a logged-in user. Otherwise
        // mLogout stays null, which is why the request-code-100 handler checks it for null.
        if (MainApp.app.getLoginManager().isLogin()) {
            mLogout = view.findViewById(R.id.logoutLayout);
            mLogout.setVisibility(View.VISIBLE);
            mLogout.setOnClickListener(this);
        }

        // The "notice" argument marks the new-info row as visible or invisible. INVISIBLE keeps
        // the row's space in the layout. Without arguments, the row keeps its layout default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getBoolean("notice")) {
                view.findViewById(R.id.infoNewLayout).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.infoNewLayout).setVisibility(View.INVISIBLE);
            }
        }

        mBtnBack = view.findViewById(R.id.backButton);

        // For every switch, the content description names the action a tap would perform rather
        // than the current state. An "on" switch is described with the switch-off string and an
        // "off" switch with the switch-on string.
        mSwitchSimple = view.findViewById(R.id.simpleSwitchButton);
        if (mbSimple) {
            mSwitchSimple.setBackground(on);
            mSwitchSimple.setContentDescription(getContext().getString(R.string.fullmenu_switch_off));
        } else {
            mSwitchSimple.setBackground(off);
            mSwitchSimple.setContentDescription(getContext().getString(R.string.fullmenu_switch_on));
        }


        mSwitchLte3g = view.findViewById(R.id.lte3gSwitchButton);
        if (mbLte3g) {
            mSwitchLte3g.setBackground(on);
            mSwitchLte3g.setContentDescription(getContext().getString(R.string.fullmenu_switch_off));
        } else {
            mSwitchLte3g.setBackground(off);
            mSwitchLte3g.setContentDescription(getContext().getString(R.string.fullmenu_switch_on));
        }


        mSwitchTVBackground = view.findViewById(R.id.backgroundTVSwitchButton);
        if (mbTV) {
            mSwitchTVBackground.setBackground(on);
            mSwitchTVBackground.setContentDescription(getContext().getString(R.string.fullmenu_switch_off));

        } else {
            mSwitchTVBackground.setBackground(off);
            mSwitchTVBackground.setContentDescription(getContext().getString(R.string.fullmenu_switch_on));

        }


        mSwitchRadioBackground = view.findViewById(R.id.backgroundSwitchButton);
        if (mbRadio) {
            mSwitchRadioBackground.setBackground(on);
            mSwitchRadioBackground.setContentDescription(getContext().getString(R.string.fullmenu_switch_off));

        } else {
            mSwitchRadioBackground.setBackground(off);
            mSwitchRadioBackground.setContentDescription(getContext().getString(R.string.fullmenu_switch_on));

        }

        // The PiP row is removed from the layout (GONE) on devices where Utils.supportsPiPMode()
        // is false. Its switch is still created and wired below.
        mContainerPIP = view.findViewById(R.id.containerPIP);
        if (Utils.supportsPiPMode()) {
            mContainerPIP.setVisibility(View.VISIBLE);

        } else {
            mContainerPIP.setVisibility(View.GONE);
        }

        mSwitchPip = view.findViewById(R.id.pipSwitchButton);
        if (mbPip) {
            mSwitchPip.setBackground(on);
            mSwitchPip.setContentDescription(getContext().getString(R.string.fullmenu_switch_off));

        } else {
            mSwitchPip.setBackground(off);
            mSwitchPip.setContentDescription(getContext().getString(R.string.fullmenu_switch_on));

        }

        mSwitchContents = view.findViewById(R.id.contentsSwitchButton);
        // Only the exact string "on" draws the switch as on; any other stored value draws it as
        // off.
        if (mbContents.equals("on")) {
            mSwitchContents.setBackground(on);
            mSwitchContents.setContentDescription(getContext().getString(R.string.fullmenu_switch_off));

        } else {
            mSwitchContents.setBackground(off);
            mSwitchContents.setContentDescription(getContext().getString(R.string.fullmenu_switch_on));

        }

        mSwitchEvent = view.findViewById(R.id.eventSwitchButton);
        if (mbEvent.equals("on")) {
            mSwitchEvent.setBackground(on);
            mSwitchEvent.setContentDescription(getContext().getString(R.string.fullmenu_switch_off));

        } else {
            mSwitchEvent.setBackground(off);
            mSwitchEvent.setContentDescription(getContext().getString(R.string.fullmenu_switch_on));

        }


        mScrollLayout = view.findViewById(R.id.scrollView);

        // Rows and switches share this fragment as listener, and onClick routes each tap by view
        // id.
        view.findViewById(R.id.infoLayout).setOnClickListener(this);
        view.findViewById(R.id.termsLayout).setOnClickListener(this);
        view.findViewById(R.id.privacyLayout).setOnClickListener(this);
        view.findViewById(R.id.versionLayout).setOnClickListener(this);
        view.findViewById(R.id.shutdownLayout).setOnClickListener(this);
        view.findViewById(R.id.infoNewLayout).setOnClickListener(this);


        mBtnBack.setOnClickListener(this);
        mSwitchSimple.setOnClickListener(this);
        mSwitchLte3g.setOnClickListener(this);
        mSwitchTVBackground.setOnClickListener(this);
        mSwitchRadioBackground.setOnClickListener(this);
        mSwitchPip.setOnClickListener(this);
        mSwitchContents.setOnClickListener(this);
        mSwitchEvent.setOnClickListener(this);

        // If the device supports PiP but Utils.opsPipMode() is false, the stored PiP setting is
        // forced to false. The switch above was already drawn from the old value, and onResume,
        // which runs after the view is created, re-reads param_pip and redraws the switch to
        // match.
        if (Utils.supportsPiPMode() && !Utils.opsPipMode()) {
            try {
                getSetting().input("param_pip", false);
            } catch (NotAttachedException nae) {
                nae.printStackTrace();
            }
        }

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Re-reads the PiP setting every time the screen returns to the foreground. This picks up the
     * value forced off in initLayout and any change made after the user came back from the system
     * app settings opened by the PiP dialog.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            mbPip = getSetting().getBoolean("param_pip", true);
        } catch (NotAttachedException nae) {
            nae.printStackTrace();
        }

        if (mbPip) {
            mSwitchPip.setBackground(on);
            mSwitchPip.setContentDescription(getContext().getString(R.string.fullmenu_switch_off));
        } else {
            mSwitchPip.setBackground(off);
            mSwitchPip.setContentDescription(getContext().getString(R.string.fullmenu_switch_on));
        }
    }

    /**
     * Handles every tap. Any exception from a branch is caught at the bottom and only logged, so a
     * failing tap leaves the screen as it was when the exception was thrown.
     */
    @Override
    public void onClick(View view) {

        // These locals hide the static on/off fields inside this method, including the dialog
        // listeners created below. The background tasks still use the static copies.
        Drawable on = getResources().getDrawable(R.drawable.btn_toggle_on);
        Drawable off = getResources().getDrawable(R.drawable.btn_toggle_off);
        // The push id and the stored login token are read on every tap, even though only the two
        // push switches use them. The token defaults to an empty string when it is not stored.
        String oneSignalPushId = MainApp.app.getMainActivity().getPushId();
        String kbsID = MainApp.app.getSetting().getString("kbs_login_token", "");

        try {
            switch (view.getId()) {
                case R.id.backButton:
                    getBaseActivity().onBackPressed();
                    break;
                case R.id.simpleSwitchButton:

                    // Simple mode can only be turned on from here. The confirm button sets the
                    // flag to true and shows the main player fragment, and cancel just closes the
                    // dialog. The dialog cannot be dismissed by tapping outside it.
                    new KAlertDialog2.Builder(getActivity())
                            .setMessage("On Air 간편모드로 전환하시겠습니까?")
                            .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // The field and the image are updated before saving, so the
                                    // catch block can undo both if getSetting() fails because the
                                    // fragment is no longer attached.
                                    mbSimple = true;
                                    mSwitchSimple.setBackground(on);
                                    mSwitchSimple.setContentDescription(getContext().getString(R.string.fullmenu_switch_off));
                                    try {
                                        getSetting().input("accessibility", mbSimple);

                                        // The player screen is shown only after the setting is
                                        // stored; a failure in input() skips it.
                                        MainApp.app.getMainActivity().showMainPlayerFragment(new Bundle());
                                    } catch (NotAttachedException nae) {
                                        BaseLog.e(nae);
                                        // Reverts the switch to off when saving failed, so the
                                        // switch matches the unchanged stored setting.
                                        if (mbSimple) {
                                            mbSimple = false;
                                            mSwitchSimple.setBackground(off);
                                            mSwitchSimple.setContentDescription(getContext().getString(R.string.fullmenu_switch_on));
                                        }
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            }).setCancelable(false).create().show();
                    break;
                case R.id.lte3gSwitchButton:
                    // Mobile data can be toggled only when a mobile or WiMAX network is available.
                    // If no network information can be read at all, only a message is shown.
                    String msg = "";
                    try {

                        ConnectivityManager connectivityManager = (ConnectivityManager) getBaseActivity().
                                getSystemService(Context.CONNECTIVITY_SERVICE);
                        if (connectivityManager != null) {
                            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
                            boolean isOnAllowed = false;
                            NetworkInfo[] infos = networkInfos;
                            int length = networkInfos.length;

                            // mobile data is usable when a mobile (0) or WiMAX (6) network is available
                            for (int i = 0; i < length; ++i) {
                                NetworkInfo networkInfo = infos[i];
                                int type = networkInfo.getType();
                                if (type == 6 || type == 0) {
                                    if (networkInfo.isAvailable()) {
                                        isOnAllowed = true;
                                        break;
                                    }
                                }
                            }

                            // With no usable mobile network, an alert is shown and the method
                            // returns without touching the flag, the image or the stored setting.
                            if (!isOnAllowed) {
                                new KAlertDialog2.Builder(getBaseActivity()).
                                        setTitle(R.string.data_3g_title)
                                        .setMessage(R.string.data_alert)
                                        .setPositiveButton(R.string.comfirm, null)
                                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                                return;
                            }

                            // Flips the flag and image. For example, a stored true becomes false
                            // with the off image and the switch-on description.
                            if (mbLte3g) {
                                mbLte3g = false;
                                mSwitchLte3g.setBackground(off);
                                mSwitchLte3g.setContentDescription(getContext().getString(R.string.fullmenu_switch_on));
                            } else {
                                mbLte3g = true;
                                mSwitchLte3g.setBackground(on);
                                mSwitchLte3g.setContentDescription(getContext().getString(R.string.fullmenu_switch_off));
                            }

                            // The new value is stored before anything else reacts to it. If
                            // getSetting() throws because the fragment is detached, the catch
                            // below skips the broadcast and the confirmation dialog, but the flag
                            // and image have already been flipped.
                            getSetting().input("3g_view", mbLte3g);
                            // Turning mobile data off while the device is not on Wi-Fi sends the
                            // PLAYER_CLOSE broadcast, because playback can no longer continue over
                            // mobile data. On Wi-Fi, playback is left alone.
                            if (!mbLte3g) {
                                if (!getBaseActivity().isWifi()) {
                                    sendStopPlayerBroadcast("kr.co.branetor.kplayer.PLAYER_CLOSE");
                                }
                            }

                            if (mbLte3g) {
                                msg = getString(R.string.setting_mobile_data_on);
                            } else {
                                msg = getString(R.string.setting_mobile_data_off);
                            }

                            new KAlertDialog2.Builder(getBaseActivity()).
                                    setMessage(msg)
                                    .setPositiveButton(R.string.comfirm, null)
                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            dialog.dismiss();

                                        }
                                    }).show();

                        } else {
                            new KAlertDialog2.Builder(getBaseActivity())
                                    .setMessage("네트워크 연결 정보를 가져올 수 없습니다.")
                                    .setPositiveButton(R.string.comfirm, null)
                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            dialog.dismiss();

                                        }
                                    }).show();
                        }
                    } catch (NotAttachedException nae) {
                        BaseLog.e(nae);
                    }
                    break;
                // Background TV playback toggle. The flag and image are flipped first, then saved,
                // and on a save failure both are flipped back and an error message replaces the
                // confirmation.
                case R.id.backgroundTVSwitchButton:
                    if (mbTV) {
                        mbTV = false;
                        mSwitchTVBackground.setBackground(off);
                        mSwitchTVBackground.setContentDescription(getContext().getString(R.string.fullmenu_switch_on));
                    } else {
                        mbTV = true;
                        mSwitchTVBackground.setBackground(on);
                        mSwitchTVBackground.setContentDescription(getContext().getString(R.string.fullmenu_switch_off));
                    }
                    String msg2 = mbTV ? "백그라운드 재생 설정이 On 되었습니다." : "백그라운드 재생 설정이 Off 되었습니다.";
                    try {
                        getSetting().input("bg_tv_play", mbTV);
                    } catch (NotAttachedException e) {

                        BaseLog.e(e);
                        // Undoes the flip so the flag and image match the stored value, which was
                        // never changed.
                        if (mbTV) {
                            mbTV = false;
                            mSwitchTVBackground.setBackground(off);
                            mSwitchTVBackground.setContentDescription(getContext().getString(R.string.fullmenu_switch_on));
                        } else {
                            mbTV = true;
                            mSwitchTVBackground.setBackground(on);
                            mSwitchTVBackground.setContentDescription(getContext().getString(R.string.fullmenu_switch_off));
                        }
                        msg2 = "백그라운드 재생 설정 도중 오류가 발생하였습니다.";
                    }
                    // This check runs after any rollback, so whenever the resulting flag is false
                    // the PLAYER_STOP_TV broadcast is sent. That includes a failed attempt to turn
                    // the setting on.
                    if (!mbTV) {
                        sendStopPlayerBroadcast("kr.co.branetor.kplayer.PLAYER_STOP_TV");
                    }

                    new KAlertDialog2.Builder(getBaseActivity()).
                            setMessage(msg2)
                            .setPositiveButton(R.string.comfirm, null)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    dialog.dismiss();

                                }
                            }).show();
                    break;
                // Background radio playback toggle. It follows the same flip, save, rollback and
                // message sequence as the TV switch, but uses the bg_play key.
                case R.id.backgroundSwitchButton:
                    if (mbRadio) {
                        mbRadio = false;
                        mSwitchRadioBackground.setBackground(off);
                        mSwitchRadioBackground.setContentDescription(getContext().getString(R.string.fullmenu_switch_on));
                    } else {
                        mbRadio = true;
                        mSwitchRadioBackground.setBackground(on);
                        mSwitchRadioBackground.setContentDescription(getContext().getString(R.string.fullmenu_switch_off));
                    }
                    String msg3 = mbRadio ? "백그라운드 재생 설정이 On 되었습니다." : "백그라운드 재생 설정이 Off 되었습니다.";
                    try {
                        getSetting().input("bg_play", mbRadio);
                    } catch (NotAttachedException e) {

                        BaseLog.e(e);
                        if (mbRadio) {
                            mbRadio = false;
                            mSwitchRadioBackground.setBackground(off);
                            mSwitchRadioBackground.setContentDescription(getContext().getString(R.string.fullmenu_switch_on));
                        } else {
                            mbRadio = true;
                            mSwitchRadioBackground.setBackground(on);
                            mSwitchRadioBackground.setContentDescription(getContext().getString(R.string.fullmenu_switch_off));
                        }
                        msg3 = "백그라운드 재생 설정 도중 오류가 발생하였습니다.";
                    }
                    // As with TV, the stop broadcast depends on the flag after any rollback, so a
                    // false result always sends PLAYER_STOP_RADIO.
                    if (!mbRadio) {
                        sendStopPlayerBroadcast("kr.co.branetor.kplayer.PLAYER_STOP_RADIO");
                    }

                    new KAlertDialog2.Builder(getBaseActivity()).
                            setMessage(msg3)
                            .setPositiveButton(R.string.comfirm, null)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    dialog.dismiss();

                                }
                            }).show();


                    break;
                case R.id.pipSwitchButton:

                    // When PiP is not allowed (Utils.opsPipMode() is false), the switch is not
                    // toggled. Instead a dialog offers to open this app's system details screen,
                    // and onResume redraws the switch from settings when the user returns.
                    if (!Utils.opsPipMode()) {

                        new KAlertDialog2.Builder(getActivity())
                                .setMessage(getResources().getString(R.string.fullmenu_pip_checkop))
                                .setPositiveButton("이동", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.parse("package:" + getContext().getPackageName()));
                                        // The details screen is started from the activity with
                                        // request code 8000. onActivityResult here has no case for
                                        // that code, so only onResume reacts to the return.
                                        getActivity().startActivityForResult(intent, 8000);

                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setCancelable(false).create().show();

                    } else {

                        // PiP is allowed, so the switch is toggled locally with the same flip,
                        // save and rollback sequence as the background switches, without any
                        // broadcast.
                        if (mbPip) {
                            mbPip = false;
                            mSwitchPip.setBackground(off);
                            mSwitchPip.setContentDescription(getContext().getString(R.string.fullmenu_switch_on));
                        } else {
                            mbPip = true;
                            mSwitchPip.setBackground(on);
                            mSwitchPip.setContentDescription(getContext().getString(R.string.fullmenu_switch_off));
                        }
                        String msg4 = mbPip ? "멀티태스킹 설정이 On 되었습니다." : "멀티태스킹 설정이 Off 되었습니다.";
                        try {
                            getSetting().input("param_pip", mbPip);
                        } catch (NotAttachedException e) {

                            BaseLog.e(e);
                            if (mbPip) {
                                mbPip = false;
                                mSwitchPip.setBackground(off);
                                mSwitchPip.setContentDescription(getContext().getString(R.string.fullmenu_switch_on));
                            } else {
                                mbPip = true;
                                mSwitchPip.setBackground(on);
                                mSwitchPip.setContentDescription(getContext().getString(R.string.fullmenu_switch_off));
                            }
                            msg4 = "멀티태스킹 설정 도중 오류가 발생하였습니다.";

                        }

                        new KAlertDialog2.Builder(getBaseActivity()).
                                setMessage(msg4)
                                .setPositiveButton(R.string.comfirm, null)
                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        dialog.dismiss();

                                    }
                                }).show();
                    }

                    break;
                case R.id.contentsSwitchButton:

                    // Push toggles need the server, so without a network connection a dialog is
                    // shown and nothing changes.
                    if (!MainApp.app.isCheckNetwork()) {
                        try {
                            MainApp.app.showDialogNetworkException(getBaseActivity());
                        } catch (NotAttachedException ne) {
                            ne.printStackTrace();
                        }
                        return;
                    }

                    // If the system has notifications blocked for this app, the user is sent to
                    // the notification settings instead. The flag is not flipped, so the switch
                    // keeps its current state.
                    if (!NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {

                        new KAlertDialog2.Builder(getActivity())
                                .setMessage("알림을 받으시려면, [안드로이드폰>설정>애플리케이션] 에서 “my K”앱의 알림을 켜주시기 바랍니다.")
                                .setPositiveButton("이동", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        Intent intent = new Intent();

                                        // Picks the settings screen for the running Android
                                        // version. From Lollipop onward it is the app notification
                                        // screen: newer versions take the standard package extra,
                                        // while the Lollipop-to-N_MR1 branch passes app_package
                                        // and app_uid instead. On KitKat it is the app details
                                        // page.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);//Open for oreo
                                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                                        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);//Open for above N_MR1
                                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);//Open for 21 <> 25
                                            intent.putExtra("app_package", getActivity().getPackageName());
                                            intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);

                                        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);//Open for KITKAT
                                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                                        }

                                        // Request code 6000 has no case in onActivityResult here.
                                        // The switch is only changed by a later tap.
                                        getActivity().startActivityForResult(intent, 6000);

                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                }).setCancelable(false).create().show();
                        return;
                    }

                    // Only the static flag is flipped here. The image and the stored setting
                    // change only when PersonalPushDeviceToggleTask reports success, or are
                    // reverted by it on failure.
                    if (view.getId() == R.id.contentsSwitchButton) {
                        if (mbContents.equals("on")) {
                            mbContents = "off";
                        } else {
                            mbContents = "on";
                        }

                        // If a push id is already available, the toggle request is sent straight
                        // away. Otherwise PersonalPushDeviceTask first registers the device, and
                        // on success it starts the same toggle task with the same arguments.
                        if (MainApp.app.getMainActivity().checkPushIdAvailable()) {
                            PersonalPushDeviceToggleTask task = new PersonalPushDeviceToggleTask(this);
                            // The argument order is login token, push id, event flag, contents
                            // flag, type. For the contents switch, the event flag is read from the
                            // stored setting and the contents flag is the newly flipped value, for
                            // example token, id, "on", "on", "content" when turning contents on.
                            task.execute(kbsID, oneSignalPushId,
                                    MainApp.app.getSetting().getString("onesignal_push_event_onoff", "on"), mbContents, "content");
                        } else {
                            PersonalPushDeviceTask task2 = new PersonalPushDeviceTask(this);
                            task2.execute(kbsID, oneSignalPushId,
                                    MainApp.app.getSetting().getString("onesignal_push_event_onoff", "on"), mbContents, "content");
                        }
                    }
                    break;

                case R.id.eventSwitchButton:

                    // Same network and notification checks as the contents switch. The request
                    // differs only in which flag is flipped and the type string "event".
                    if (!MainApp.app.isCheckNetwork()) {
                        try {
                            MainApp.app.showDialogNetworkException(getBaseActivity());
                        } catch (NotAttachedException ne) {
                            ne.printStackTrace();
                        }
                        return;
                    }

                    if (!NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {

                        new KAlertDialog2.Builder(getActivity())
                                .setMessage("알림을 받으시려면, [안드로이드폰>설정>애플리케이션] 에서 “my K”앱의 알림을 켜주시기 바랍니다.")
                                .setPositiveButton("이동", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        Intent intent = new Intent();

                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);//Open for oreo
                                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                                        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);//Open for above N_MR1
                                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);//Open for 21 <> 25
                                            intent.putExtra("app_package", getActivity().getPackageName());
                                            intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);

                                        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);//Open for KITKAT
                                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                                        }

                                        getActivity().startActivityForResult(intent, 6000);

                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                }).setCancelable(false).create().show();
                        return;
                    }

                    if (view.getId() == R.id.eventSwitchButton) {
                        if (mbEvent.equals("on")) {
                            mbEvent = "off";
                        } else {
                            mbEvent = "on";
                        }

                        if (MainApp.app.getMainActivity().checkPushIdAvailable()) {
                            PersonalPushDeviceToggleTask task = new PersonalPushDeviceToggleTask(this);
                            // Here the event flag is the newly flipped value and the contents flag
                            // comes from the stored setting. For example, turning events off sends
                            // token, id, "off", the stored contents value, "event".
                            task.execute(kbsID, oneSignalPushId, mbEvent,
                                    MainApp.app.getSetting().getString("onesignal_push_contents_onoff", "off"), "event");
                        } else {
                            PersonalPushDeviceTask task2 = new PersonalPushDeviceTask(this);
                            task2.execute(kbsID, oneSignalPushId, mbEvent,
                                    MainApp.app.getSetting().getString("onesignal_push_contents_onoff", "off"), "event");
                        }
                    }

                    break;
                case R.id.infoLayout:

                    if (!MainApp.app.isCheckNetwork()) {
                        MainApp.app.showDialogNetworkException();
                        return;
                    }
                    // The row opens only when no other menu screen is pending and a matching
                    // enabled menu entry exists. If getSettingMenuInfo returns null, isPopup stays
                    // false and nothing opens.
                    if (!isPopup) {
                        Intent menuIntent = getSettingMenuInfo("lnb_notification");
                        if (menuIntent != null) {
                            isPopup = true;
                            // These web screens are started from the host activity, not the
                            // fragment, with request code 2845. isPopup is cleared only if that
                            // result reaches this fragment's onActivityResult.
                            getActivity().startActivityForResult(menuIntent, 2845);
                        }
                    }
                    break;
                case R.id.termsLayout:

                    if (!MainApp.app.isCheckNetwork()) {
                        MainApp.app.showDialogNetworkException();
                        return;
                    }
                    if (!isPopup) {
                        Intent menuIntent = getSettingMenuInfo("lnb_terms_and_conditions");
                        if (menuIntent != null) {
                            isPopup = true;
                            getActivity().startActivityForResult(menuIntent, 2845);
                        }
                    }
                    break;
                case R.id.privacyLayout:

                    if (!MainApp.app.isCheckNetwork()) {
                        MainApp.app.showDialogNetworkException();
                        return;
                    }
                    if (!isPopup) {
                        Intent menuIntent = getSettingMenuInfo("lnb_personal_policy");
                        if (menuIntent != null) {
                            isPopup = true;
                            getActivity().startActivityForResult(menuIntent, 2845);
                        }
                    }
                    break;
                case R.id.versionLayout:

                    // The version and shutdown rows open SettingActivity with the screen class in
                    // the "details" extra. No network check is made for them.
                    if (!isPopup) {
                        isPopup = true;
                        Intent intent = new Intent();
                        intent.setClass(getBaseActivity(), SettingActivity.class);
                        intent.putExtra("details", kr.co.branetor.kplayer.SettingVerInfoFragment.class);
                        // Started from the fragment itself, so the 2845 result comes back to
                        // onActivityResult here and clears isPopup.
                        startActivityForResult(intent, 2845);
                    }
                    break;
                case R.id.shutdownLayout:

                    if (!isPopup) {
                        isPopup = true;
                        Intent intent = new Intent();
                        intent.setClass(getBaseActivity(), SettingActivity.class);
                        intent.putExtra("details", SettingShutdownFragment.class);
                        startActivityForResult(intent, 2845);
                    }
                    break;
                case R.id.logoutLayout:

                    // The logout row is wired only when the user is logged in at view creation,
                    // and this check repeats it at tap time before asking the main activity to log
                    // out.
                    if (MainApp.app.getLoginManager().isLogin()) {
                        MainApp.app.getMainActivity().logoutUser(false);
                    }
                    break;
                default:
            }

        } catch (Exception exception) {
            BaseLog.e(exception);
        }
    }

    /**
     * Sends an implicit broadcast with the given action through the host activity. It throws
     * NotAttachedException when the fragment has no activity, which callers handle in their own
     * catch blocks.
     */
    private void sendStopPlayerBroadcast(String action) throws NotAttachedException {
        Intent intent = new Intent(action);
        getBaseActivity().sendBroadcast(intent);
    }

    /**
     * Builds the intent that opens the web page for a setting menu, using the menu list from the
     * default AppEnvironment. It returns null when no enabled entry's code contains settingMenu,
     * or when the environment is missing.
     */
    private Intent getSettingMenuInfo(String settingMenu) {

        AppEnvironment appEnvironment = AppEnvironmentFactory.getDefaultEnvironment();
        Intent notice = null;
        if (appEnvironment != null) {
            List<MainMenuV3> settingMenuList = appEnvironment.getSettingMenuControl();

            if (settingMenuList != null) {
                // the last matching menu wins
                for (MainMenuV3 menuInfo : settingMenuList) {

                    // The match is a substring check, so a code that contains settingMenu
                    // anywhere, for example with a prefix or suffix, still counts. Disabled
                    // entries are skipped even if they match.
                    if (menuInfo.getUse() && menuInfo.getCode().contains(settingMenu)) {

                        // WebViewActivity receives mode 1, the menu name as title, and the final
                        // URL.
                        notice = new Intent(getActivity(), WebViewActivity.class);
                        notice.putExtra("mode", 1);
                        notice.putExtra("title", menuInfo.getName());
                        String url = menuInfo.getUrl();
                        // For menus flagged for user info, the encoded user data is appended as a
                        // "userinfo" query parameter.
                        if (menuInfo.getUserInfo()) {
                            // The separator depends on whether the URL already has a query:
                            // "notice" becomes "notice?userinfo=…", while "notice?id=3" becomes
                            // "notice?id=3&userinfo=…". Uri.encode escapes the JSON so it fits in
                            // one parameter.
                            url += (url.contains("?") ? "&" : "?") + "userinfo=" + Uri.encode(MainApp.app.getMainActivity().getUserInfoJson().toString());
                        }
                        notice.putExtra("url", url);
                    }
                }
            }

        } else {
            // Without an environment, the main activity is sent back and null is returned, so the
            // calling row does not open anything.
            MainApp.app.getMainActivity().onBackPressed();
        }

        return notice;
    }

    /**
     * Handles results that reach this fragment. Code 100 reflects a logout attempt and 2845
     * releases the menu guard. super is called afterwards in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 100:
                // Success is judged by the login state at the moment the result arrives, not by
                // resultCode. Still logged in counts as a failed logout and shows an error dialog.
                if (!MainApp.app.getLoginManager().isLogin()) {
                    // Posted to the scroll view so the row is hidden and the list scrolled to the
                    // top on the UI thread after the current pass. Removing the listener keeps the
                    // hidden row from triggering another logout.
                    mScrollLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mLogout != null) {
                                if (mLogout.getVisibility() == View.VISIBLE) {
                                    mLogout.setVisibility(View.GONE);
                                    mLogout.setOnClickListener(null);
                                }
                            }
                            mScrollLayout.scrollTo(0, 0);
                        }
                    });
                } else {
                    new KAlertDialog2.Builder(getActivity())
                            .setMessage("로그아웃에 실패하였습니다.")
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).show();

                }
                break;
            // Any 2845 result, whatever its resultCode, re-enables the menu rows.
            case 2845:
                isPopup = false;
                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Sends a push on/off change for the event or contents channel to the server and then updates
     * the matching switch and stored setting. On failure, it stores the opposite of the requested
     * value and redraws the switch to match. The arguments are token, push id, event, contents and
     * type, in that order.
     */
    private static class PersonalPushDeviceToggleTask extends AsyncTask<String, Void, Integer> {
        private KProgressDialog pDialog;
        String event;
        String contents;
        String type;
        /**
         * A weak reference lets a pending task avoid keeping a closed fragment alive. Every
         * callback fetches it again and stops when it is gone or being removed.
         */
        private WeakReference<FullMenuSettingFragment> contextWeakReference;

        private PersonalPushDeviceToggleTask(FullMenuSettingFragment context) {
            this.contextWeakReference = new WeakReference(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // If the fragment is gone or being removed, onCancelled is called directly. That only
            // dismisses a progress dialog and does not stop the task, so the later callbacks
            // repeat the same check.
            FullMenuSettingFragment context = contextWeakReference.get();
            if (context == null || context.isRemoving()) {
                this.onCancelled();
                return;
            }
            // A modal progress dialog stays up while the request runs and is dismissed in
            // onPostExecute or onCancelled.
            pDialog = KProgressDialog.show(context.getActivity(), "", "", false, false, null, null);

        }

        @Override
        protected Integer doInBackground(String... params) {

            // The result is 0 only when the server call returns 0. Any other return value, an
            // exception, or a missing fragment gives 1, which onPostExecute treats as failure.
            FullMenuSettingFragment context = contextWeakReference.get();
            if (context == null || context.isRemoving()) {
                this.onCancelled();
                return 1;
            }
            try {
                // The flags and type are kept in fields so onPostExecute on the UI thread knows
                // which switch to update and which way.
                event = params[2];
                contents = params[3];
                type = params[4];
                // The call takes token, event, contents and then push id, which is a different
                // order from the task arguments (token, push id, event, contents). That is why
                // indexes 0, 2, 3, 1 are passed.
                int ret = MainApp.app.getDataGetter().setPersonalPushDeviceToggle(params[0], params[2], params[3], params[1]);
                if (ret == 0) {
                    return ret;
                }

            } catch (Exception exception) {
                BaseLog.e(exception);
                return 1;
            }

            return 1;
        }

        /**
         * Runs on the UI thread. It dismisses the progress dialog, applies or reverts the change
         * depending on result, and shows one dialog describing the outcome.
         */
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            FullMenuSettingFragment context = contextWeakReference.get();
            if (context == null || context.isRemoving()) {
                this.onCancelled();
                return;
            }

            if (pDialog != null) {
                pDialog.dismiss();
                pDialog = null;
            }

            long now = System.currentTimeMillis();

            Date date = new Date(now);

            // The agreement message ends with the current date formatted as four-digit year, month
            // and day separated by dots, using Korean locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);

            String message3 = "", message4 = "";

            // On success, only the channel named by type is updated. The other flag was sent only
            // so the server receives both values.
            if (result == 0) {

                if (type.equals("event")) {
                    if (event.equals("on")) {
                        context.mSwitchEvent.setBackground(on);
                        context.mSwitchEvent.setContentDescription(context.getContext().getString(R.string.fullmenu_switch_off));

                        // The stored value is written only on success, so the switch image and
                        // settings change together after the server accepted the change.
                        MainApp.app.getSetting().input("onesignal_push_event_onoff", "on");
                        message3 = "이벤트 알림(PUSH) 수신에 동의하였습니다.(" + simpleDateFormat.format(date) + ")";
                    } else {
                        context.mSwitchEvent.setBackground(off);
                        context.mSwitchEvent.setContentDescription(context.getContext().getString(R.string.fullmenu_switch_on));

                        MainApp.app.getSetting().input("onesignal_push_event_onoff", "off");
                        message3 = "이벤트 알림(PUSH) 수신에 미동의하였습니다.(" + simpleDateFormat.format(date) + ")";
                    }
                    message4 = "이벤트 알림(PUSH) 수신 여부는\n전체메뉴>설정>알림 설정에서 변경가능";

                } else {
                    if (contents.equals("on")) {
                        context.mSwitchContents.setBackground(on);
                        context.mSwitchContents.setContentDescription(context.getContext().getString(R.string.fullmenu_switch_off));

                        MainApp.app.getSetting().input("onesignal_push_contents_onoff", "on");
                        message3 = "콘텐츠 알림(PUSH) 수신에 동의하였습니다.(" + simpleDateFormat.format(date) + ")";
                    } else {
                        context.mSwitchContents.setBackground(off);
                        context.mSwitchContents.setContentDescription(context.getContext().getString(R.string.fullmenu_switch_on));

                        MainApp.app.getSetting().input("onesignal_push_contents_onoff", "off");
                        message3 = "콘텐츠 알림(PUSH) 수신에 미동의하였습니다.(" + simpleDateFormat.format(date) + ")";
                    }
                    message4 = "콘텐츠 알림(PUSH) 수신 여부는\n전체메뉴>설정>알림 설정에서 변경가능";
                }

            } else {
                // On failure, the requested value is reversed in the static flag, the switch and
                // the settings. For example, an event request of "on" leaves mbEvent, the image
                // and the stored key all at "off".
                message3 = "알림 설정 도중 오류가 발생하였습니다.";

                if ("event".equals(type)) {
                    if (event.equals("on")) {
                        mbEvent = "off";
                        context.mSwitchEvent.setBackground(off);
                        context.mSwitchEvent.setContentDescription(context.getContext().getString(R.string.fullmenu_switch_on));

                        MainApp.app.getSetting().input("onesignal_push_event_onoff", "off");

                    } else {
                        mbEvent = "on";
                        context.mSwitchEvent.setBackground(on);
                        context.mSwitchEvent.setContentDescription(context.getContext().getString(R.string.fullmenu_switch_off));

                        MainApp.app.getSetting().input("onesignal_push_event_onoff", "on");

                    }
                } else {
                    if (contents.equals("on")) {
                        mbContents = "off";
                        context.mSwitchContents.setBackground(off);
                        context.mSwitchContents.setContentDescription(context.getContext().getString(R.string.fullmenu_switch_on));

                        MainApp.app.getSetting().input("onesignal_push_contents_onoff", "off");

                    } else {
                        mbContents = "on";
                        context.mSwitchContents.setBackground(on);
                        context.mSwitchContents.setContentDescription(context.getContext().getString(R.string.fullmenu_switch_off));

                        MainApp.app.getSetting().input("onesignal_push_contents_onoff", "on");

                    }
                }
            }

            // message4 is set only on success, so a successful change shows the date message with
            // a sub-message, and a failure shows only the error line.
            if (!Utils.isObjectEmpty(message4)) {
                new KAlertDialog2.Builder(context.getActivity()).
                        setMessage(message3)
                        .setSubMessage(message4)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                            }
                        }).show();
            } else {
                new KAlertDialog2.Builder(context.getActivity()).
                        setMessage(message3)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        }

        /**
         * Dismisses the progress dialog if it is showing. The guard paths above call this
         * directly, which ends the dialog but does not stop the task.
         */
        @Override
        protected void onCancelled() {
            if (pDialog != null) {
                pDialog.dismiss();
                pDialog = null;
            }
            super.onCancelled();
        }
    }

    /**
     * Registers the device's push id with the login token on the server. On success it records the
     * push id on the main activity and then starts PersonalPushDeviceToggleTask with the same five
     * arguments, so the toggle is sent only after registration succeeds.
     */
    private static class PersonalPushDeviceTask extends AsyncTask<String, Void, Integer> {

        private WeakReference<FullMenuSettingFragment> contextWeakReference;
        String token;
        String oneSignal;
        String event;
        String contents;
        String type;

        /**
         * Holds the fragment weakly for the same reason as the toggle task, and checks it again in
         * each callback.
         */
        private PersonalPushDeviceTask(FullMenuSettingFragment context) {
            this.contextWeakReference = new WeakReference(context);
        }

        /**
         * Shows no progress dialog of its own; the chained toggle task shows one while it runs.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            FullMenuSettingFragment context = contextWeakReference.get();
            if (context == null || context.isRemoving()) {
                this.onCancelled();
                return;
            }
        }

        @Override
        protected Integer doInBackground(String... params) {

            FullMenuSettingFragment context = contextWeakReference.get();
            if (context == null || context.isRemoving()) {
                this.onCancelled();
                return null;
            }
            // All five arguments are kept so they can be passed unchanged to the toggle task after
            // registration.
            token = params[0];
            oneSignal = params[1];
            event = params[2];
            contents = params[3];
            type = params[4];

            try {
                // Only token and push id are sent here. A return of 0 counts as success, and
                // anything else, including an exception, gives 1.
                int ret = MainApp.app.getDataGetter().setPersonalPushDevice(token, oneSignal);
                if (ret == 0) {
                    return ret;
                }

            } catch (Exception exception) {
                BaseLog.e(exception);
                return 1;
            }

            return 1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            FullMenuSettingFragment context = contextWeakReference.get();
            if (context == null || context.isRemoving()) {
                this.onCancelled();
                return;
            }

            if (result == 0) {
                // The push id is recorded before the toggle task starts, so checkPushIdAvailable
                // can pass on the next tap and the next change can skip registration.
                MainApp.app.getMainActivity().setPushId(oneSignal);
                PersonalPushDeviceToggleTask task = new PersonalPushDeviceToggleTask(context);
                task.execute(token, oneSignal, event, contents, type);
            } else {
                // On registration failure, an error dialog is shown and no toggle request is sent,
                // so the switch image and stored setting stay as they were.
                new KAlertDialog2.Builder(context.getActivity())
                        .setMessage("알림 설정 도중 오류가 발생하였습니다.")
                        .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        }).setCancelable(false).create().show();

            }
        }

        /**
         * Only calls through to AsyncTask; this task has no dialog to dismiss.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

}
