/*
 * Shows a non-cancelable age-restriction dialog whose layout depends on a login-state string
 * passed in at construction. The string travels through the fragment arguments, is read back in
 * onCreate, and drives setText once onCreateView has inflated the binding. setListener then wires
 * the cancel, confirm and login buttons. Each button reports a fixed option string to the listener
 * registered with setOnListener and then dismisses the dialog. The binding lives only between
 * onCreateView and onDestroyView, so every view access first checks mBinding for null.
 */
package kr.co.branetor.kplayer.presentation.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.DialogVodAgeLimitBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AgeLimitDialog extends DialogFragment {

    /**
     * Set by the two-argument constructor; the no-argument constructor, which the system uses on
     * re-creation, leaves it null.
     */
    private final Context mContext;

    /**
     * Filled in onCreate from the arguments, so it survives re-creation. It is null when the
     * arguments lack the key, and then setText matches no branch.
     */
    private String logined;
    /**
     * Non-null only from onCreateView until onDestroyView; holding it longer would keep the
     * destroyed view tree reachable.
     */
    private DialogVodAgeLimitBinding mBinding;

    /**
     * Held only in this field, not in the arguments, so a re-created dialog has no listener until
     * setOnListener is called again. With no listener set, the buttons only dismiss.
     */
    private AgeLimitDialog.SortOptionClickListener mSortOptionListener;

    /**
     * The system re-creates the dialog through this one (rotation, process restore); onCreate
     * reads logined back from the arguments.
     */
    public AgeLimitDialog() {
        mContext = null;
    }

    /**
     * logined is compared exactly against "logined", "need login" and "simpleNeedLogin". Any other
     * value leaves the layout's default visibility and text untouched.
     */
    public AgeLimitDialog(Context context, String logined) {
        // Kotlin's null checks throw at once for a null context or logined, before anything is
        // stored.
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(logined, "logined");
        mContext = context;
        // setArguments must run before the fragment is attached, which holds here because the
        // instance is still being constructed.
        Bundle args = new Bundle();
        args.putString("logined", logined);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: arguments must exist. The two-argument constructor sets them and the
        // framework restores them on re-creation; otherwise requireArguments throws
        // IllegalStateException.
        logined = requireArguments().getString("logined");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to container: the DialogFragment places the returned root in its own
        // dialog.
        mBinding = DialogVodAgeLimitBinding.inflate(inflater, container, false);
        // A transparent window background removes the default dialog frame, so only the inflated
        // layout is drawn.
        Dialog dialog = AgeLimitDialog.this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        // Back press and outside touches no longer close the dialog; only the three button
        // handlers close it, each by calling dismiss.
        AgeLimitDialog.this.setCancelable(false);
        // setText and setListener both read mBinding, so they must run after the inflate above.
        AgeLimitDialog.this.setText();
        AgeLimitDialog.this.setListener();
        DialogVodAgeLimitBinding binding = AgeLimitDialog.this.getBinding();
        // mBinding was just assigned, so the null branch is not reached on this path.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the views; getBinding returns null from here until the
        // view is created again.
        mBinding = null;
    }

    /**
     * Example: "need login" shows the login row, hides the confirm button and sets vod_age_limit.
     * "logined" and "simpleNeedLogin" both do the opposite and set vod_age_limit_alert.
     */
    private void setText() {
        String key = "logined";
        TextView ageLimitText = null;

        // Calling equals on the constant keeps a null logined from throwing; a null value simply
        // fails every match.
        if (key.equals(logined)) {
            DialogVodAgeLimitBinding binding = AgeLimitDialog.this.mBinding;
            View requireLoginLayout = null;
            if (binding != null) {
                requireLoginLayout = binding.llVodAgeLimitRequireLogin;
            }

            if (requireLoginLayout != null) {
                requireLoginLayout.setVisibility(View.GONE);
            }

            binding = mBinding;
            View confirmButton = null;
            if (binding != null) {
                confirmButton = binding.tvVodAgeLimitConfirm;
            }

            if (confirmButton != null) {
                confirmButton.setVisibility(View.VISIBLE);
            }

            binding = mBinding;
            if (binding != null) {
                ageLimitText = binding.tvAgeLimitText;
            }
            if (ageLimitText != null) {
                ageLimitText.setText((this.getString(R.string.vod_age_limit_alert)));
            }
        } else {
            key = "need login";
            if (key.equals(logined)) {
                DialogVodAgeLimitBinding binding = AgeLimitDialog.this.mBinding;
                View requireLoginLayout = null;
                if (binding != null) {
                    requireLoginLayout = binding.llVodAgeLimitRequireLogin;
                }
                if (requireLoginLayout != null) {
                    requireLoginLayout.setVisibility(View.VISIBLE);
                }

                binding = mBinding;
                View confirmButton = null;
                if (binding != null) {
                    confirmButton = binding.tvVodAgeLimitConfirm;
                }
                if (confirmButton != null) {
                    confirmButton.setVisibility(View.GONE);
                }

                binding = mBinding;
                if (binding != null) {
                    ageLimitText = binding.tvAgeLimitText;
                }
                if (ageLimitText != null) {
                    ageLimitText.setText((this.getString(R.string.vod_age_limit)));
                }
            } else {
                // Gives the same visible result as the "logined" branch for a different caller
                // value.
                key = "simpleNeedLogin";
                if (key.equals(logined)) {
                    DialogVodAgeLimitBinding binding = mBinding;
                    View requireLoginLayout = null;
                    if (binding != null) {
                        requireLoginLayout = binding.llVodAgeLimitRequireLogin;
                    }
                    if (requireLoginLayout != null) {
                        requireLoginLayout.setVisibility(View.GONE);
                    }

                    binding = mBinding;
                    View confirmButton = null;
                    if (binding != null) {
                        confirmButton = binding.tvVodAgeLimitConfirm;
                    }
                    if (confirmButton != null) {
                        confirmButton.setVisibility(View.VISIBLE);
                    }

                    binding = mBinding;
                    if (binding != null) {
                        ageLimitText = binding.tvAgeLimitText;
                    }
                    if (ageLimitText != null) {
                        ageLimitText.setText((this.getString(R.string.vod_age_limit_alert)));
                    }
                }
            }
        }
    }

    /**
     * Each handler passes this dialog to a static helper that notifies the listener and then
     * dismisses.
     */
    private void setListener() {
        DialogVodAgeLimitBinding binding = mBinding;
        View button = null;
        if (binding != null) {
            button = binding.tvVodAgeLimitCancel;
        }

        if (button != null) {
            button.setOnClickListener(view -> performCancelClick(this, view));
        }

        binding = mBinding;
        button = null;
        if (binding != null) {
            button = binding.tvVodAgeLimitConfirm;
        }

        if (button != null) {
            button.setOnClickListener(view -> performConfirmClick(this, view));
        }

        binding = mBinding;
        button = null;
        if (binding != null) {
            button = binding.tvVodAgeLimitLogin;
        }

        if (button != null) {
            button.setOnClickListener(view -> performLoginClick(this, view));
        }

    }

    /**
     * The listener runs first, while the dialog is still shown, and dismiss follows. The view
     * argument is ignored.
     */
    private static final void performCancelClick(AgeLimitDialog dialog, View view) {
        SortOptionClickListener listener = dialog.mSortOptionListener;
        if (listener != null) {
            listener.onClickOption("cancel");
        }

        dialog.dismiss();
    }

    /**
     * Same order as performCancelClick, reporting "confirm".
     */
    private static final void performConfirmClick(AgeLimitDialog dialog, View view) {
        SortOptionClickListener listener = dialog.mSortOptionListener;
        if (listener != null) {
            listener.onClickOption("confirm");
        }

        dialog.dismiss();
    }

    /**
     * Same order as performCancelClick, reporting "login".
     */
    private static final void performLoginClick(AgeLimitDialog dialog, View view) {
        SortOptionClickListener listener = dialog.mSortOptionListener;
        if (listener != null) {
            listener.onClickOption("login");
        }

        dialog.dismiss();
    }

    /**
     * Replaces any earlier listener; a null argument throws instead of clearing it.
     */
    public final void setOnListener(SortOptionClickListener sortClickListener) {
        Intrinsics.checkNotNullParameter(sortClickListener, "sortClickListener");
        mSortOptionListener = sortClickListener;
    }

    /**
     * Returns null outside the span from onCreateView to onDestroyView.
     */
    private final DialogVodAgeLimitBinding getBinding() {
        return mBinding;
    }

    /**
     * Receives "cancel", "confirm" or "login", one call per click, before the dialog closes.
     */
    public interface SortOptionClickListener {
        void onClickOption(String option);
    }
}
