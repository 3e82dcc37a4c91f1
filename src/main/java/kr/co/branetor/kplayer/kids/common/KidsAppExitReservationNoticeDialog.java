/*
 * A dialog with no title, a transparent window background, and no cancel on back press or outside
 * tap shows a data-bound notice with two actions. The constructor builds and sizes the whole view
 * at once. The binding receives this dialog, so the layout can reach onCancelClick and
 * onConfirmClick. Each of those runs its optional callback and then dismisses. Callers set the
 * callbacks through the setters, and either may stay null.
 */
package kr.co.branetor.kplayer.kids.common;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import function.Callback;

import android.graphics.drawable.ColorDrawable;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.DialogKidsmodeAppExitReservationNoticeBinding;
import kr.co.branetor.utility.ConvertUtils;

import types.Unit;

public final class KidsAppExitReservationNoticeDialog extends Dialog {

    private DialogKidsmodeAppExitReservationNoticeBinding binding;

    private Callback<Unit> onCancelClick;
    private Callback<Unit> onConfirmClick;

    public KidsAppExitReservationNoticeDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Must happen before setContentView below, because Android refuses window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (getWindow() != null) {
            Window window = getWindow();

            // Color 0 is fully transparent, so the default dialog background does not show around
            // the layout.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // With both off, the dialog closes only through the two click methods or an outside call
        // to dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The layout is inflated with a null parent, so the window sizing further down decides the
        // final dimensions.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_kidsmode_app_exit_reservation_notice, null, false, null);
        setContentView(binding.getRoot());
        binding.setDialog(this);

        // set Dialog width
        if (getWindow() != null) {
            //noinspection ConstantConditions
            Window window = this.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.copyFrom(window.getAttributes());
                // The screen width is divided by 1.3 and truncated, so 1080 px becomes 830 px.
                layoutParams.width = (int) (getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels / 1.3);
                if (getWindow() != null)
                    getWindow().setAttributes(layoutParams);
            }
        }


        // setLayout below replaces the width set just above, so the window ends up at the
        // converted 340 by 230 dp.
        int displayWidth = ConvertUtils.INSTANCE.fromDpToPixelAsInt(getContext(), 340f);
        int displayHeight = ConvertUtils.INSTANCE.fromDpToPixelAsInt(getContext(), 230f);

        if (getWindow() != null) {
            Window window = getWindow();

            //noinspection ConstantConditions
            window.setLayout( displayWidth, displayHeight);
        }
    }

    public final void onCancelClick() {
        // The callback runs before dismiss; with no callback set, the button only closes the
        // dialog.
        if (onCancelClick != null) onCancelClick.invoke();
        dismiss();
    }

    public final void onConfirmClick() {
        if (onConfirmClick != null) onConfirmClick.invoke();
        dismiss();
    }

    public final Callback<Unit> getOnCancelClick() {
        return onCancelClick;
    }

    public final Callback<Unit> getOnConfirmClick() {
        return onConfirmClick;
    }

    /**
     * A new callback applies from the next click on. Passing null turns the matching button into a
     * plain close.
     */
    public final void setOnCancelClick(Callback<Unit> onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    public final void setOnConfirmClick(Callback<Unit> onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
    }
}
