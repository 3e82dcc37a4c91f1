/*
 * Shows a non-cancelable age-limit notice whose layout depends on a login state string carried in
 * the fragment arguments. The two-argument constructor writes the state to the arguments, onCreate
 * reads it back, and onCreateView uses it to choose which views are visible and which message
 * appears. Each of the three buttons gets an AgeLimitClickListener, which reports a choice to the
 * listener field and dismisses the dialog, so callers set listener before showing it. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.DialogVodAgeLimitBinding;

public final class AgeLimitDialogFragment extends DialogFragment {
    /**
     * Non-null only while the view exists; every access below checks for null because
     * onDestroyView clears it.
     */
    public DialogVodAgeLimitBinding binding;
    /**
     * One of "logined", "need login" or "simpleNeedLogin" selects a layout; any other value, null
     * included, leaves the inflated layout unchanged apart from the click listeners.
     */
    public String loginState;
    /**
     * Receives "cancel", "confirm" or "login" from the button listeners; it is a plain field, not
     * part of the arguments, so a re-created dialog has none until a caller sets it again.
     */
    public OptionListener listener;

    /**
     * The system re-creates the dialog through this one (rotation, process restore); onCreate
     * reads loginState back from the arguments.
     */
    public AgeLimitDialogFragment() {
    }

    public AgeLimitDialogFragment(Context context, String loginState) {
        Bundle args = new Bundle();
        args.putString("loginState", loginState);
        setArguments(args);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment has no arguments, so a
        // fresh instance must come from the two-argument constructor.
        this.loginState = requireArguments().getString("loginState");
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        TextView textView;
        View view;
        View view2;
        TextView textView3;
        View view3;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = DialogVodAgeLimitBinding.inflate(inflater, container, false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets only the inflated layout's own shapes show.
                window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
        }
        // Back presses and outside touches do not close the dialog, so the user leaves through one
        // of the buttons.
        setCancelable(false);
        String state = this.loginState;
        // For "logined": hide the login-request block, show the confirm button, and use the alert
        // text.
        if ("logined".equals(state)) {
            DialogVodAgeLimitBinding dialogVodAgeLimitBinding = this.binding;
            if (!(dialogVodAgeLimitBinding == null || (view3 = dialogVodAgeLimitBinding.llVodAgeLimitRequireLogin) == null)) {
                view3.setVisibility(View.GONE);
            }
            DialogVodAgeLimitBinding dialogVodAgeLimitBinding2 = this.binding;
            if (!(dialogVodAgeLimitBinding2 == null || (view2 = dialogVodAgeLimitBinding2.tvVodAgeLimitConfirm) == null)) {
                view2.setVisibility(View.VISIBLE);
            }
            DialogVodAgeLimitBinding dialogVodAgeLimitBinding3 = this.binding;
            if (!(dialogVodAgeLimitBinding3 == null || (textView3 = dialogVodAgeLimitBinding3.tvAgeLimitText) == null)) {
                textView3.setText(getString(R.string.vod_age_limit_alert));
            }
        } else if ("need login".equals(state)) {
            DialogVodAgeLimitBinding dialogVodAgeLimitBinding4 = this.binding;
            if (!(dialogVodAgeLimitBinding4 == null || (view = dialogVodAgeLimitBinding4.llVodAgeLimitRequireLogin) == null)) {
                view.setVisibility(View.VISIBLE);
            }
            DialogVodAgeLimitBinding dialogVodAgeLimitBinding5 = this.binding;
            if (!(dialogVodAgeLimitBinding5 == null || (view2 = dialogVodAgeLimitBinding5.tvVodAgeLimitConfirm) == null)) {
                view2.setVisibility(View.GONE);
            }
            DialogVodAgeLimitBinding dialogVodAgeLimitBinding6 = this.binding;
            if (!(dialogVodAgeLimitBinding6 == null || (textView = dialogVodAgeLimitBinding6.tvAgeLimitText) == null)) {
                textView.setText(getString(R.string.vod_age_limit));
            }
        } else if ("simpleNeedLogin".equals(state)) {
            DialogVodAgeLimitBinding dialogVodAgeLimitBinding7 = this.binding;
            if (!(dialogVodAgeLimitBinding7 == null || (view2 = dialogVodAgeLimitBinding7.llVodAgeLimitRequireLogin) == null)) {
                view2.setVisibility(View.GONE);
            }
            DialogVodAgeLimitBinding dialogVodAgeLimitBinding8 = this.binding;
            if (!(dialogVodAgeLimitBinding8 == null || (view = dialogVodAgeLimitBinding8.tvVodAgeLimitConfirm) == null)) {
                view.setVisibility(View.VISIBLE);
            }
            DialogVodAgeLimitBinding dialogVodAgeLimitBinding9 = this.binding;
            if (!(dialogVodAgeLimitBinding9 == null || (textView = dialogVodAgeLimitBinding9.tvAgeLimitText) == null)) {
                textView.setText(getString(R.string.vod_age_limit_alert));
            }
        }
        // Listeners are attached even to buttons hidden above; codes 0, 1 and 2 map to cancel,
        // confirm and login in AgeLimitClickListener.
        DialogVodAgeLimitBinding dialogVodAgeLimitBinding10 = this.binding;
        if (!(dialogVodAgeLimitBinding10 == null || (view = dialogVodAgeLimitBinding10.tvVodAgeLimitCancel) == null)) {
            view.setOnClickListener(new AgeLimitClickListener(this, 0));
        }
        DialogVodAgeLimitBinding dialogVodAgeLimitBinding11 = this.binding;
        if (!(dialogVodAgeLimitBinding11 == null || (view = dialogVodAgeLimitBinding11.tvVodAgeLimitConfirm) == null)) {
            view.setOnClickListener(new AgeLimitClickListener(this, 1));
        }
        DialogVodAgeLimitBinding dialogVodAgeLimitBinding12 = this.binding;
        if (!(dialogVodAgeLimitBinding12 == null || (view = dialogVodAgeLimitBinding12.tvVodAgeLimitLogin) == null)) {
            view.setOnClickListener(new AgeLimitClickListener(this, 2));
        }
        DialogVodAgeLimitBinding dialogVodAgeLimitBinding13 = this.binding;
        if (dialogVodAgeLimitBinding13 == null || (root = dialogVodAgeLimitBinding13.getRoot()) == null) {
            return null;
        }
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; a new one is inflated if
        // onCreateView runs again.
        this.binding = null;
    }
}
