/*
 * Shows either a login form or a logged-in panel, based on the login manager's state, and swaps
 * between them each time changedLoginState runs. onCreateView inflates the layout, initView looks
 * up the views, and init fetches the input method service and the login manager before the first
 * state refresh, because changedLoginState uses both. The login button or the keyboard's
 * done/enter action checks the id and password fields: an empty field gets an alert, and otherwise
 * a progress dialog opens. The login listener callbacks close that dialog, then either refresh the
 * panel with a toast or show a failure dialog chosen by the result code.
 */
package kr.co.branetor.kplayer;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.dialog.KAlertDialog;
import kr.co.branetor.kplayer.dialog.KProgressDialog;
import kr.co.branetor.kplayer.dto.UserInfo;
import kr.co.branetor.kplayer.view.LoginManager;
import kr.co.branetor.util.Utils;

public class LoginFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LoginManager.OnLoginListener, TextView.OnEditorActionListener {
    public static final String TAG = "login";
    /**
     * Source of the login state, the stored user id, the SSO flags and auto-login; every refresh
     * and callback reads it.
     */
    private LoginManager mLoginManager;
    /**
     * Opened by login() and dismissed by both login callbacks; it stays null until the first
     * attempt that passes validation, so the callbacks check for null.
     */
    private KProgressDialog progress;
    private EditText idEdit;
    private EditText pwEdit;

    private InputMethodManager inputManager;
    /**
     * Root of the inflated layout, kept so later methods can find the state-specific views and
     * buttons.
     */
    private View v;
    /**
     * Shown while logged in; logoutLayout is its opposite, and changedLoginState keeps exactly one
     * of the two visible.
     */
    private View loginLayout;
    private View logoutLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.setting_login, container, false);
        initView();
        init();
        return v;
    }

    private void initView() {
        loginLayout = v.findViewById(R.id.login_state_layout);
        logoutLayout = v.findViewById(R.id.logout_state_layout);
        idEdit = (EditText) v.findViewById(R.id.id_edit);
        pwEdit = (EditText) v.findViewById(R.id.pw_edit);
        // Lets the keyboard's done/enter action on the password field start a login through
        // onEditorAction.
        pwEdit.setOnEditorActionListener(this);
    }

    private void init() {
        try {
            inputManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mLoginManager = getLoginManager();
        } catch (NotAttachedException e) {

        }
        changedLoginState();
    }

    /**
     * Resets both fields, puts the stored user id back into the id field, and hides the keyboard.
     * It then shows the layout that matches the current state and wires a click listener only to
     * that state's button.
     */
    public void changedLoginState() {
        // Clearing both fields first keeps a typed password from surviving a state change; the id
        // field is then refilled from the manager.
        idEdit.setText("");
        pwEdit.setText("");

        idEdit.setText(mLoginManager.getUserId());

        inputManager.hideSoftInputFromWindow(idEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        inputManager.hideSoftInputFromWindow(pwEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // The icon and name are only filled in while logged in, because those views belong to the
        // logged-in layout.
        if (mLoginManager.isLogin()) {
            loginLayout.setVisibility(View.VISIBLE);
            logoutLayout.setVisibility(View.GONE);
            setLoginIcon((ImageView) v.findViewById(R.id.login_icon));
            v.findViewById(R.id.logout_btn).setOnClickListener(this);
        } else {
            loginLayout.setVisibility(View.GONE);
            logoutLayout.setVisibility(View.VISIBLE);
            v.findViewById(R.id.login_btn).setOnClickListener(this);
        }
    }

    /**
     * Maps the SSO SNS flag string to an icon: "1" facebook, "2" twitter, "3" naver, "4" kakao,
     * and anything else, including "0", the kbs icon. A null flag returns early and leaves the
     * icon and the name text unchanged.
     */
    private void setLoginIcon(ImageView iconView) {
        if (mLoginManager.getSSOSNSFlag() == null)
            return;
        int sFlag = Integer.valueOf(mLoginManager.getSSOSNSFlag());

        int iconId = -1;
        switch (sFlag) {
            case 1:
                iconId = R.drawable.facebook_60;
                break;
            case 2:
                iconId = R.drawable.twitter_60;
                break;
            case 3:
                iconId = R.drawable.naver_60;
                break;
            case 4:
                iconId = R.drawable.kakao_60;
                break;
            default:
                iconId = R.drawable.kbs_60;
                break;
        }

        if (iconId != -1)
            iconView.setImageResource(iconId);

        // Flag 0 shows the SSO user id. Any other flag shows the name saved under "kbs_login_name"
        // with an empty default: for flag "3" with no saved name, the label reads just " 님 ".
        if (sFlag == 0) {
            ((TextView) v.findViewById(R.id.user_id)).setText(mLoginManager.getSSOUserID() + " 님 ");
        } else {
            String name = MainApp.app.getSetting().getString("kbs_login_name", "");
            ((TextView) v.findViewById(R.id.user_id)).setText(name + " 님 ");
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the back, login and logout buttons; any exception thrown by these actions is
        // logged rather than propagated.
        try {
            switch (v.getId()) {
                case R.id.backButton:
                    try {
                        getBaseActivity().onBackPressed();
                    } catch (NotAttachedException e) {
                    }
                    break;
                case R.id.login_btn:
                    login();
                    break;

                case R.id.logout_btn:
                    // The user is logged out first, then the screen is left through back
                    // navigation instead of redrawing the login form here.
                    mLoginManager.logout(false);
                    try {
                        getBaseActivity().onBackPressed();
                    } catch (NotAttachedException e) {
                    }
                    break;

            }

        } catch (Exception e) {
            BaseLog.e(e);
        }

    }

    /**
     * Reads both fields and checks the id before the password. When both are empty, only the id
     * alert appears, and each empty case returns before the progress dialog opens.
     */
    public void login() {
        String id = idEdit.getText().toString();
        String pw = pwEdit.getText().toString();

        try {
            if (id == null || id.equals("")) {
                try {
                    new KAlertDialog.Builder(getBaseActivity()).setTitle(R.string.alert_title).setMessage(R.string.login_id_hint)
                            .setNegativeButton(R.string.ok, null).show(getFragmentManager(), TAG);
                } catch (NotAttachedException e) {
                    BaseLog.e(e);
                }
                return;
            }

            if (pw == null || pw.equals("")) {
                try {
                    new KAlertDialog.Builder(getBaseActivity()).setTitle(R.string.alert_title).setMessage(R.string.login_pw_hint)
                            .setNegativeButton(R.string.ok, null).show(getFragmentManager(), TAG);
                } catch (NotAttachedException e) {
                    BaseLog.e(e);
                }
                return;
            }

            // Focus leaves the password field before the progress dialog covers the screen.
            pwEdit.clearFocus();
            progress = KProgressDialog.show(getBaseActivity(), getString(R.string.login_title), getString(R.string.logining),
                    getFragmentManager(), TAG);

            String appVersion = Utils.getVersionName(getBaseActivity());

            String appPackageName = getBaseActivity().getPackageName();


        } catch (NotAttachedException e) {
            BaseLog.e(e);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mLoginManager.setAutoLogin(isChecked);
    }

    @Override
    public void onBeforeLogin() {

    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        // The password is cleared on both success and failure, so a retry always starts with an
        // empty password field.
        pwEdit.setText("");
        try {
            if (progress != null) {
                progress.dismiss();
            }
            // Redraws the panel, which now shows the logged-in layout with its icon and name,
            // before the success toast appears.
            changedLoginState();
            Toast.makeText(getBaseActivity(), getResources().getString(R.string.login_success), Toast.LENGTH_SHORT).show();
        } catch (NotAttachedException e) {
            BaseLog.e(e);
        }
    }

    @Override
    public void onLoginFailed(int resultCode, String resultMsg) {
        pwEdit.setText("");
        if (progress != null) {
            progress.dismiss();
        }
        try {
            // Result code 202 gets the login_fail_0 message and every other code gets
            // login_fail_1; both dialogs use the "loginFail" tag.
            switch (resultCode) {
                case 202:
                    getBaseActivity().showFailDialog(getResources().getString(R.string.login_fail_0), "loginFail");
                    break;

                default:
                    getBaseActivity().showFailDialog(getResources().getString(R.string.login_fail_1), "loginFail");
                    break;

            }
        } catch (NotAttachedException e) {
            BaseLog.e(e);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Fires on the IME done action or on an event whose key is ENTER. The null check comes
        // first because IME actions can arrive without a key event. Returning false leaves the
        // event to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            login();
        }
        return false;
    }
}
