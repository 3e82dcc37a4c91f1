/*
 * Shows a fixed-size, non-cancelable notice with cancel and confirm actions, all set up from the
 * constructor through initView. initView configures the window, inflates the data-binding layout
 * and hands the layout this dialog. It then sizes the window twice: first to the screen width over
 * 1.3, then to 340 by 230 dp, which replaces the first width. onCancelClick and onConfirmClick
 * each run their optional callback and dismiss.
 */
package kr.co.branetor.kplayer.presentation.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;


import kotlin.Unit;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.DialogKidsmodeAppExitReservationNoticeBinding;
import kr.co.branetor.utility.ConvertUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class KidsAppExitReservationNoticeDialog extends Dialog {
    /**
     * Assigned in initView during construction and read only through getBinding.
     */
    private DialogKidsmodeAppExitReservationNoticeBinding _binding;
    private Function0<Unit> onCancelClick;
    private Function0<Unit> onConfirmClick;

    private final void initView() {
        // Has to come before setContentView, because a feature request after content is added is
        // rejected.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Back press and outside touches do nothing; only the two click methods close the dialog.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this._binding = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.dialog_kidsmode_app_exit_reservation_notice, null, false, null);
        this.setContentView(this.getBinding().getRoot());
        // Passes this dialog to the layout's binding variable, giving layout expressions access to
        // it.
        this.getBinding().setDialog(this);
        Window window1 = this.getWindow();
        if (window1 != null) {
            WindowManager.LayoutParams layoutParams = window1.getAttributes();
            if (layoutParams != null) {
                layoutParams.copyFrom(layoutParams);
                // Width becomes the screen width over 1.3, e.g. 1080 px gives 830, but setLayout
                // below overrides it.
                layoutParams.width = (int) (this.getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels / 1.3);
                window1 = this.getWindow();
                if (window1 != null) {
                    window1.setAttributes(layoutParams);
                }
            }
        }
        ConvertUtils utils = ConvertUtils.INSTANCE;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // ConvertUtils turns 340 and 230 dp into device pixels, so the final size follows screen
        // density rather than resolution.
        int width = utils.fromDpToPixelAsInt(context, 340F);

        context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        int height = utils.fromDpToPixelAsInt(context, 230.0F);

        Window window2 = this.getWindow();
        if (window2 != null) {
            // Applied last, so these sizes win over the attributes set above.
            window2.setLayout(width, height);
        }
    }

    /**
     * Callback before dismiss; a null callback leaves only the dismiss.
     */
    public final void onCancelClick() {
        Function0<Unit> callback = this.onCancelClick;
        if (callback != null) {
            callback.invoke();
        }

        this.dismiss();
    }

    public final void onConfirmClick() {
        Function0<Unit> callback = this.onConfirmClick;
        if (callback != null) {
            callback.invoke();
        }

        this.dismiss();
    }

    /**
     * Throws NullPointerException if read before initView assigns _binding; after construction it
     * is always set.
     */
    private final DialogKidsmodeAppExitReservationNoticeBinding getBinding() {
        DialogKidsmodeAppExitReservationNoticeBinding binding = this._binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    public final Function0<Unit> getOnCancelClick() {
        return this.onCancelClick;
    }

    public final void setOnCancelClick(Function0<Unit> onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    public final Function0<Unit> getOnConfirmClick() {
        return this.onConfirmClick;
    }

    public final void setOnConfirmClick(Function0<Unit> onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
    }

    /**
     * The whole view is built here, so callbacks can be set right after construction and before
     * show.
     */
    public KidsAppExitReservationNoticeDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.initView();
    }
}
