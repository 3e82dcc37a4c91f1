/*
 * Shows a non-cancelable notice dialog that loads an image from a URL with Glide and offers close,
 * notice and do-not-show-today actions. The constructor runs initView, which configures the
 * window, inflates the data-binding layout, hands the layout this dialog and sizes the window
 * relative to the screen. Each public click method invokes its optional Kotlin callback and then
 * dismisses. Callers set the callbacks through the setters before the user can click.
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


import com.bumptech.glide.Glide;

import kotlin.Unit;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.DialogHomeNoticeBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class HomeNoticeDialog extends Dialog {
    private Function0<Unit> onCloseClick;
    private Function0<Unit> onNoticeClick;
    private Function0<Unit> onTodayNoShowClick;
    /**
     * Assigned once in initView during construction; getMBinding reads it through a non-null
     * check.
     */
    private DialogHomeNoticeBinding _binding;

    private final void initView(String imgUrl) {
        // Must come before setContentView below, because Android rejects window feature requests
        // after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Together with the next line, this leaves back press and outside touches without effect,
        // so only the three click methods close the dialog.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this._binding = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.dialog_home_notice, null, false, null);
        this.setContentView(this.getMBinding().getRoot());
        // Passes this dialog to the layout's binding variable, giving layout expressions access to
        // it.
        this.getMBinding().setDialog(this);
        // Glide loads asynchronously, tied to the root view's context, so the image may appear
        // after the dialog is shown.
        Glide.with(this.getMBinding().getRoot().getContext()).load(imgUrl).into(this.getMBinding().ivHomeNotice);
        Window window1 = this.getWindow();
        if (window1 != null) {
            WindowManager.LayoutParams layoutParams = window1.getAttributes();
            if (layoutParams != null) {
                layoutParams.copyFrom(layoutParams);
                // Window size is the screen size divided by 1.3 and truncated. On a 1080 by 2340
                // pixel display that gives 830 by 1800.
                layoutParams.width = (int) (this.getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels / 1.3);
                layoutParams.height = (int) (this.getContext().getApplicationContext().getResources().getDisplayMetrics().heightPixels / 1.3);
                window1 = this.getWindow();
                if (window1 != null) {
                    window1.setAttributes(layoutParams);
                }
            }

        }
    }

    /**
     * The callback runs first, then dismiss; with no callback set, the click only closes the
     * dialog.
     */
    public final void onCloseClick() {
        Function0<Unit> callback = this.onCloseClick;
        if (callback != null) {
            callback.invoke();
        }

        this.dismiss();
    }

    public final void onNoticeClick() {
        Function0<Unit> callback = this.onNoticeClick;
        if (callback != null) {
            callback.invoke();
        }

        this.dismiss();
    }

    public final void onTodayNoShowClick() {
        Function0<Unit> callback = this.onTodayNoShowClick;
        if (callback != null) {
            callback.invoke();
        }

        this.dismiss();
    }

    /**
     * Throws NullPointerException if _binding is null. initView sets it in the constructor, so
     * later calls find it set.
     */
    private final DialogHomeNoticeBinding getMBinding() {
        DialogHomeNoticeBinding binding = this._binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    public final Function0<Unit> getOnCloseClick() {
        return this.onCloseClick;
    }

    /**
     * Accepts null, which turns the matching click into a plain dismiss.
     */
    public final void setOnCloseClick(Function0<Unit> onCloseClick) {
        this.onCloseClick = onCloseClick;
    }

    public final Function0<Unit> getOnNoticeClick() {
        return this.onNoticeClick;
    }

    public final void setOnNoticeClick(Function0<Unit> onNoticeClick) {
        this.onNoticeClick = onNoticeClick;
    }

    public final Function0<Unit> getOnTodayNoShowClick() {
        return this.onTodayNoShowClick;
    }

    public final void setOnTodayNoShowClick(Function0<Unit> onTodayNoShowClick) {
        this.onTodayNoShowClick = onTodayNoShowClick;
    }

    /**
     * initView runs inside the constructor, so the dialog, including its image request, is fully
     * built before the constructor returns.
     */
    public HomeNoticeDialog(Context context, String imgUrl) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        this.initView(imgUrl);
    }
}
