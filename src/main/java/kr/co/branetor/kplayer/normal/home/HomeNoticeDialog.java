/*
 * Shows a popup with an image loaded from a URL and three actions: close, open the notice, and do
 * not show today. The constructor builds the whole view, so the dialog is ready to show as soon as
 * it exists. Each of the three public click methods runs its optional callback and then dismisses.
 * Callbacks have an effect only if they are set before the matching method runs.
 */
package kr.co.branetor.kplayer.normal.home;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import android.graphics.drawable.ColorDrawable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.DialogHomeNoticeBinding;

import kotlin.Unit;

public final class HomeNoticeDialog extends Dialog {
    /**
     * Assigned in initView during construction; getMBinding throws from its null check if called
     * before that.
     */
    private DialogHomeNoticeBinding _binding;
    /**
     * Each of the three callbacks may be null, in which case its click method only dismisses the
     * dialog.
     */
    private Function0<Unit> onCloseClick;
    private Function0<Unit> onNoticeClick;
    private Function0<Unit> onTodayNoShowClick;

    public HomeNoticeDialog(Context context, String imgUrl) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        initView(imgUrl);
    }

    private final void initView(String imgUrl) {
        requestWindowFeature(1);
        Window window = getWindow();
        if (window != null) {
            // Color 0 has zero alpha, so the window background is transparent and only the
            // layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Back presses and taps outside the dialog do not close it; it closes through the click
        // methods or an explicit dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Inflates without a parent; setContentView on the next line attaches the root view.
        this._binding = (DialogHomeNoticeBinding) androidx.databinding.g_2.b(LayoutInflater.from(getContext()), R.layout.dialog_home_notice, null, false, null);
        setContentView(getMBinding().getRoot());
        // Hands this dialog to the binding so the layout can reach its public methods.
        getMBinding().setDialog(this);
        // The image loads asynchronously, so the dialog can appear before the image does.
        Glide.with(getMBinding().getRoot().getContext()).load(imgUrl).into(getMBinding().ivHomeNotice);
        Window window2 = getWindow();
        if (window2 != null) {
            WindowManager.LayoutParams attributes = window2.getAttributes();
            if (attributes != null) {
                attributes.copyFrom(attributes);
                // Width and height are the screen size divided by 1.3, truncated. For example, a
                // 1080x2340 pixel screen gives a 830x1800 pixel dialog.
                attributes.width = (int) (getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels / 1.3d);
                attributes.height = (int) (getContext().getApplicationContext().getResources().getDisplayMetrics().heightPixels / 1.3d);
                Window window3 = getWindow();
                if (window3 != null) {
                    // The size change takes effect only once the changed attributes are set back
                    // on the window.
                    window3.setAttributes(attributes);
                }
            }
        }
    }

    private final DialogHomeNoticeBinding getMBinding() {
        DialogHomeNoticeBinding dialogHomeNoticeBinding = this._binding;
        Intrinsics.checkNotNull(dialogHomeNoticeBinding);
        return dialogHomeNoticeBinding;
    }

    public final Function0<Unit> getOnCloseClick() {
        return this.onCloseClick;
    }

    public final Function0<Unit> getOnNoticeClick() {
        return this.onNoticeClick;
    }

    public final Function0<Unit> getOnTodayNoShowClick() {
        return this.onTodayNoShowClick;
    }

    /**
     * The callback runs before dismiss, so it still sees the dialog as showing.
     */
    public final void onCloseClick() {
        Function0<Unit> function0 = this.onCloseClick;
        if (function0 != null) {
            function0.invoke();
        }
        dismiss();
    }

    public final void onNoticeClick() {
        Function0<Unit> function0 = this.onNoticeClick;
        if (function0 != null) {
            function0.invoke();
        }
        dismiss();
    }

    public final void onTodayNoShowClick() {
        Function0<Unit> function0 = this.onTodayNoShowClick;
        if (function0 != null) {
            function0.invoke();
        }
        dismiss();
    }

    /**
     * Passing null removes the callback, so closing then only dismisses the dialog.
     */
    public final void setOnCloseClick(Function0<Unit> function0) {
        this.onCloseClick = function0;
    }

    public final void setOnNoticeClick(Function0<Unit> function0) {
        this.onNoticeClick = function0;
    }

    public final void setOnTodayNoShowClick(Function0<Unit> function0) {
        this.onTodayNoShowClick = function0;
    }
}
