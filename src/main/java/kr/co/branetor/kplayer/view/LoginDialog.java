/*
 * Presents a login form as a frameless dialog fragment that takes the saved id and auto-login
 * choice from the host activity's LoginManager, checks the fields, and calls loginAsync with this
 * fragment as the callback. onCreateDialog runs before onCreateView, so mDialog is already set
 * when init attaches the outside-touch listener to the window's decor view. While a login is in
 * flight the dialog is made non-cancelable and that listener is removed. onLoginFailed restores
 * both, while onLoginSuccess dismisses the dialog. Callers learn the outcome through
 * OnLoginFinishListener.
 */
package kr.co.branetor.kplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.branetor.kplayer.BaseActivity;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.dialog.KProgressDialog;
import kr.co.branetor.kplayer.dto.UserInfo;
import kr.co.branetor.util.Utils;

public class LoginDialog extends DialogFragment implements View.OnClickListener, LoginManager.OnLoginListener,
        TextView.OnEditorActionListener {

    public static final String TAG = "login_dialog";
    private Switch autoLoginToggle;
    private EditText idEdit;
    private EditText pwEdit;
    private View rootView;
    private KProgressDialog progress;
    private Dialog mDialog;
    private View.OnTouchListener mOnTouchListener;
    private OnLoginFinishListener mOnLoginFinishListener;
    private LoginManager mLoginManager;

    public static LoginDialog newInstance(LoginManager loginManager) {
        LoginDialog loginDialog = new LoginDialog();
        return loginDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base dialog is kept in mDialog because init, startLogin and onLoginFailed later
        // reach its window to swap the decor view's touch listener.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        mDialog = dialog;
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // Dims whatever is behind the window at half strength on the 0 to 1 dim scale.
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlp.dimAmount = .5f;
        window.setAttributes(wlp);
        window.setWindowAnimations(R.anim.fade_in);
        window.setBackgroundDrawableResource(R.drawable.dialog_background);
        return dialog;
    }

    private BaseActivity getBaseActivity() {
        // Yields null when the host is not a BaseActivity; init and startLogin call methods on the
        // result, so they rely on the host being one.
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with theme 0 drops the default dialog frame, leaving the look to the
        // window background set in onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.popup_login, container, false);
        init();
        return rootView;
    }

    private void init() {
        mLoginManager = getBaseActivity().getLoginManager();
        rootView.findViewById(R.id.dialog_layout).setOnClickListener(this);
        rootView.findViewById(R.id.login_btn).setOnClickListener(this);

        idEdit = (EditText) rootView.findViewById(R.id.id_edit);
        // Asks the keyboard to start in English input mode; keyboards that don't recognize this
        // private option ignore it.
        idEdit.setPrivateImeOptions("defaultInputmode=english;");
        idEdit.setText(mLoginManager.getUserId());
        pwEdit = (EditText) rootView.findViewById(R.id.pw_edit);
        // Only the password field handles editor actions, so pressing Done there submits through
        // onEditorAction.
        pwEdit.setOnEditorActionListener(this);
        autoLoginToggle = (Switch) rootView.findViewById(R.id.auto_login_toggle);
        autoLoginToggle.setChecked(mLoginManager.isAutoLogin());

        // Dismiss when touching outside the dialog layout
        mOnTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // checkInContainer is true only for an ACTION_DOWN outside dialog_layout;
                // returning false lets the touch continue to normal handling either way.
                if (checkInContainer(event)) {
                    dismiss();
                }
                return false;
            }
        };

        // Put on the decor view so touches anywhere in the dialog's full window, including the
        // dimmed margin, can reach it.
        Window window = mDialog.getWindow();
        View v = window.getDecorView();
        v.setOnTouchListener(mOnTouchListener);
        idEdit.requestFocus();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void startLogin() {
        String id = idEdit.getText().toString();
        String pw = pwEdit.getText().toString();
        // An empty id or password stops here with a fail dialog that reuses the matching hint
        // text, and no request is sent.
        if (id == null || id.equals("")) {
            getBaseActivity().showFailDialog(getString(R.string.login_id_hint), "login_dialog");
        } else if (pw == null || pw.equals("")) {
            getBaseActivity().showFailDialog(getString(R.string.login_pw_hint), "login_dialog");
        } else {
            if (progress != null) progress.dismiss();
            progress = KProgressDialog.show(getBaseActivity(), getResources().getString(R.string.login_title), getString(R.string.logining), getFragmentManager(), "login_dialog");
            // Non-cancelable, together with the removed touch listener below, keeps back presses
            // and outside taps from closing the dialog during the async login.
            setCancelable(false);
            String appVersion = Utils.getVersionName(getBaseActivity());
            String appId = getBaseActivity().getPackageName();
            // Sends the switch state, credentials, the app's version name and package name, with
            // this fragment receiving the OnLoginListener callbacks below.
            mLoginManager.loginAsync(autoLoginToggle.isChecked(), id, pw, appVersion, appId, this);
            Window window = mDialog.getWindow();
            View v = window.getDecorView();
            v.setOnTouchListener(null);
        }
    }

    private boolean checkInContainer(MotionEvent ev) {
        // Only the initial down is tested, so moves and ups always give false. For example, a down
        // at (10, 10) against a layout rectangle of (40, 100)-(680, 900) gives true.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            float x = ev.getX();
            float y = ev.getY();
            Rect r = new Rect();
            // getView() is null before onCreateView or after the view is destroyed, and then
            // nothing counts as outside.
            if (getView() != null) {
                getView().findViewById(R.id.dialog_layout).getGlobalVisibleRect(r);
                if (!r.contains((int) x, (int) y)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // dialog_layout also has this listener, which makes it clickable and consumes touches
        // inside the panel; only login_btn has a case here.
        switch (v.getId()) {
            case R.id.login_btn:
                startLogin();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onBeforeLogin() {
        // Hides the keyboard for both fields; HIDE_NOT_ALWAYS leaves it open if the user had
        // explicitly forced it shown.
        InputMethodManager inputManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(idEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        inputManager.hideSoftInputFromWindow(pwEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        // The login dialog closes before the progress popup, then a short toast shows and the
        // finish listener, if set, is told.
        dismiss();
        if (progress != null) progress.dismiss();
        Toast.makeText(getBaseActivity(), getString(R.string.login_success), Toast.LENGTH_SHORT).show();
        if (mOnLoginFinishListener != null) mOnLoginFinishListener.onSuccess();
    }

    @Override
    public void onLoginFailed(int resultCode, String resultMsg) {
        if (progress != null){
            progress.dismiss();
        }
        // Restores cancelability and the outside-touch listener removed in startLogin, so the user
        // can retry or leave.
        setCancelable(true);
        Window window = mDialog.getWindow();
        View v = window.getDecorView();
        v.setOnTouchListener(mOnTouchListener);
        // Result code 202 shows login_fail_0 and every other code shows login_fail_1; resultMsg is
        // not displayed.
        switch (resultCode) {
            case 202:
                getBaseActivity().showFailDialog(getString(R.string.login_fail_0), "loginFail");
                break;
            default:
                getBaseActivity().showFailDialog(getString(R.string.login_fail_1), "loginFail");
                break;
        }
        if (mOnLoginFinishListener != null) mOnLoginFinishListener.onFail();
    }

    public void setOnLoginFinishListener(OnLoginFinishListener listener) {
        mOnLoginFinishListener = listener;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Submits on the Done action, or on an Enter key-down from a hardware keyboard where event
        // is non-null. Returning false lets the editor also apply its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN))
            startLogin();
        return false;
    }

    public interface OnLoginFinishListener {

        void onSuccess();

        void onFail();
    }
}
