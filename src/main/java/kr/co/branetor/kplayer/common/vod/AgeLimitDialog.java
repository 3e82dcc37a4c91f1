/*
 * Shows a non-cancelable age-restriction dialog whose content depends on a mode string. The mode
 * is passed at construction and kept in the fragment arguments, so it survives re-creation.
 * onCreate reads the mode back, and onCreateView inflates the layout, clears the window
 * background, applies the mode through setText and wires three buttons through setListener. Each
 * button reports "cancel", "confirm" or "login" to the listener registered with setOnListener and
 * then dismisses the dialog. The binding exists only between onCreateView and onDestroyView.
 */
package kr.co.branetor.kplayer.common.vod;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import android.graphics.drawable.ColorDrawable;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.DialogVodAgeLimitBinding;

public final class AgeLimitDialog extends DialogFragment {

    /**
     * Callback for button taps; option is one of the literals "cancel", "confirm" or "login" sent
     * by setListener.
     */
    public interface SortOptionClickListener {
        void onClickOption(@NonNull String option);
    }

    private final Context mContext;
    private DialogVodAgeLimitBinding mBinding;
    /**
     * Set only through setOnListener and not kept in the arguments, so a dialog re-created by the
     * system starts with no listener and its buttons then only dismiss.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private SortOptionClickListener mSortOptionListener;
    /**
     * Mode string read from the arguments in onCreate; setText compares it against three exact
     * literals.
     */
    private String logined;

    /**
     * The system re-creates the dialog through this one (rotation, process restore); onCreate
     * reads logined back from the arguments.
     */
    public AgeLimitDialog() {
        this.mContext = null;
    }

    /**
     * Stores the mode in the arguments bundle rather than only in a field, because the framework
     * restores arguments when it rebuilds the fragment through the no-arg constructor.
     */
    public AgeLimitDialog(@NonNull Context context, @NonNull String logined) {
        this.mContext = context;
        Bundle args = new Bundle();
        args.putString("logined", logined);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if no bundle was set; a bundle without the
        // key yields null, which matches no mode in setText.
        logined = requireArguments().getString("logined");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogVodAgeLimitBinding.inflate(inflater, container, false);

        // DialogFragment creates the dialog before the view, so getDialog is available here; a
        // color of 0 is fully transparent, so the default window frame does not draw behind the
        // layout.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // Back presses and outside touches no longer dismiss, so the three buttons are the only
        // way out and each one reports a choice first.
        setCancelable(false);
        // Must run after inflation, since setText writes to the bound views.
        setText();
        setListener();

        return getBinding() != null ? getBinding().getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views; getBinding then returns null, and
        // every access in this class is guarded for that.
        mBinding = null;
    }

    public final void setOnListener(@NonNull SortOptionClickListener sortClickListener) {
        mSortOptionListener = sortClickListener;
    }

    /**
     * Maps the mode to the layout: "logined" and "simpleNeedLogin" both hide the login row, show
     * the confirm button and use vod_age_limit_alert, while "need login" shows the login row,
     * hides confirm and uses vod_age_limit. Any other value, including null, leaves the layout as
     * inflated.
     */
    private void setText() {
        if("logined".equals(logined)){
            if(getBinding() != null) {
                if (getBinding().llVodAgeLimitRequireLogin != null) {
                    getBinding().llVodAgeLimitRequireLogin.setVisibility(View.GONE);
                }
            }
            if(getBinding() != null) {
                if (getBinding().tvVodAgeLimitConfirm != null) {
                    getBinding().tvVodAgeLimitConfirm.setVisibility(View.VISIBLE);
                }
            }
            if(getBinding() != null) {
                if (getBinding().tvAgeLimitText != null) {
                    getBinding().tvAgeLimitText.setText(getString(R.string.vod_age_limit_alert));
                }
            }
        }else if ("need login".equals(logined)){
            if(getBinding() != null) {
                if (getBinding().llVodAgeLimitRequireLogin != null) {
                    getBinding().llVodAgeLimitRequireLogin.setVisibility(View.VISIBLE);
                }
            }
            if(getBinding() != null) {
                if (getBinding().tvVodAgeLimitConfirm != null) {
                    getBinding().tvVodAgeLimitConfirm.setVisibility(View.GONE);
                }
            }
            if(getBinding() != null) {
                if (getBinding().tvAgeLimitText != null) {
                    getBinding().tvAgeLimitText.setText(getString(R.string.vod_age_limit));
                }
            }
        }else if("simpleNeedLogin".equals(logined)){
            if(getBinding() != null) {
                if (getBinding().llVodAgeLimitRequireLogin != null) {
                    getBinding().llVodAgeLimitRequireLogin.setVisibility(View.GONE);
                }
            }
            if(getBinding() != null) {
                if (getBinding().tvVodAgeLimitConfirm != null) {
                    getBinding().tvVodAgeLimitConfirm.setVisibility(View.VISIBLE);
                }
            }
            if(getBinding() != null) {
                if (getBinding().tvAgeLimitText != null) {
                    getBinding().tvAgeLimitText.setText(getString(R.string.vod_age_limit_alert));
                }
            }
        }
    }

    /**
     * Each handler notifies the listener before calling dismiss, so the callback runs while the
     * dialog is still attached; a null listener is skipped and the dialog still closes.
     */
    private void setListener() {
        if(getBinding() != null) {
            if (getBinding().tvVodAgeLimitCancel != null) {
                getBinding().tvVodAgeLimitCancel.setOnClickListener(v -> {
                    if (mSortOptionListener != null) {
                        mSortOptionListener.onClickOption("cancel");
                    }
                    dismiss();
                });
            }
        }
        if(getBinding() != null) {
            if (getBinding().tvVodAgeLimitConfirm != null) {
                getBinding().tvVodAgeLimitConfirm.setOnClickListener(v -> {
                    if (mSortOptionListener != null) {
                        mSortOptionListener.onClickOption("confirm");
                    }
                    dismiss();
                });
            }
        }
        if(getBinding() != null) {
            if (getBinding().tvVodAgeLimitLogin != null) {
                getBinding().tvVodAgeLimitLogin.setOnClickListener(v -> {
                    if (mSortOptionListener != null) {
                        mSortOptionListener.onClickOption("login");
                    }
                    dismiss();
                });
            }
        }
    }

    private DialogVodAgeLimitBinding getBinding() {
        return mBinding;
    }
}
