/*
 * Shows an alert built from the dialog_common_mobile_data_alert binding layout, with no title bar
 * and no way for the user to cancel it. Its title, message, button labels and button visibility
 * are observable fields that callers change after construction. The constructor loads the default
 * notice, confirm and cancel strings, then initView inflates the layout, binds this dialog into it
 * and sets the window width. Each click method runs its optional callback and then dismisses the
 * dialog.
 */
package kr.co.branetor.kplayer.common;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.DialogCommonMobileDataAlertBinding;

import android.graphics.drawable.ColorDrawable;

public final class CommonMobileDataAlertDialog extends Dialog {
    public CommonMobileDataAlertDialog(@NonNull Context context) {
        super(context);
        // These fields get their values before initView runs, so the binding never sees them
        // unset.
        titleText = new ObservableField<>(context.getString(R.string.web_notice));
        confirmText = new ObservableField<>(context.getString(R.string.web_confirm));
        cancelText = new ObservableField<>(context.getString(R.string.web_cancel));
        initView();
    }

    private DialogCommonMobileDataAlertBinding _binding;

    private final ObservableField<String> titleText;

    private final ObservableField<String> contentText = new ObservableField<>("");

    private final ObservableField<String> confirmText;

    private final ObservableField<String> cancelText;

    private final ObservableBoolean titleTextVisible = new ObservableBoolean(true);

    private final ObservableBoolean confirmBtnVisible = new ObservableBoolean(true);

    /**
     * The cancel button starts hidden; a caller must set this to true to offer two choices, and
     * bound views follow the change.
     */
    private final ObservableBoolean cancelBtnVisible = new ObservableBoolean(false);

    @Nullable
    private Function0<Unit> onConfirmClick;

    /**
     * May stay null, in which case cancelling only dismisses the dialog.
     */
    @Nullable
    private Function0<Unit> onCancelClick;

    private void initView() {
        // Window features must be requested before content is set, so this line has to stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();
        if (window != null) {
            // A zero color is fully transparent and lets the layout draw its own background.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // The back key and outside touches are both ignored, so closing depends on the click
        // methods or a direct dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        _binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_common_mobile_data_alert, null, false, null);
        setContentView(getBinding().getRoot());

        // Binds this dialog as the layout's variable so its expressions can read the observable
        // fields and call the click handlers.
        getBinding().setDialog(this);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams dialogLayoutParams = dialogWindow.getAttributes();
            if (dialogLayoutParams != null) {
                dialogLayoutParams.copyFrom(dialogLayoutParams);
                // The width is the display width over 1.3, truncated by the int cast: 720 pixels
                // gives 553.8, so 553.
                int dialogWidth = (int) ((double) getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels / 1.3);
                dialogLayoutParams.width = dialogWidth;

                Window window2 = getWindow();
                if (window2 != null) {
                    // The width applies only after the attributes are written back to the window.
                    window2.setAttributes(dialogLayoutParams);
                }
            }
        }
    }

    public final void onCancelClick() {
        Function0<Unit> function0 = onCancelClick;
        if (function0 != null) function0.invoke();
        dismiss();
    }

    /**
     * The callback runs first, while the dialog is still showing; an exception from it skips the
     * dismiss.
     */
    public final void onConfirmClick() {
        Function0<Unit> function0 = onConfirmClick;
        if (function0 != null) function0.invoke();
        dismiss();
    }

    private DialogCommonMobileDataAlertBinding getBinding() {
        // Fails with NullPointerException if used before initView sets the binding, which happens
        // during construction.
        return Objects.requireNonNull(_binding);
    }

    public final ObservableBoolean getCancelBtnVisible() {
        return cancelBtnVisible;
    }

    public final ObservableField<String> getCancelText() {
        return cancelText;
    }

    public final ObservableBoolean getConfirmBtnVisible() {
        return confirmBtnVisible;
    }

    public final ObservableField<String> getConfirmText() {
        return confirmText;
    }

    public final ObservableField<String> getContentText() {
        return contentText;
    }

    public final Function0<Unit> getOnCancelClick() {
        return onCancelClick;
    }

    public final Function0<Unit> getOnConfirmClick() {
        return onConfirmClick;
    }

    public final ObservableField<String> getTitleText() {
        return titleText;
    }

    public final ObservableBoolean getTitleTextVisible() {
        return titleTextVisible;
    }

    public final void setOnCancelClick(Function0<Unit> function0) {
        onCancelClick = function0;
    }

    public final void setOnConfirmClick(Function0<Unit> function0) {
        onConfirmClick = function0;
    }
}
