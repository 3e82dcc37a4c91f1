/*
 * Builds a reusable alert dialog whose title, message, button labels and visibility flags live in
 * observable fields. The binding receives the dialog through setDialog(this). The constructor
 * fills in defaults and then runs initView, which sets up the window, inflates the binding and
 * sizes the dialog. Callers change the observables through the getters and register callbacks with
 * setOnConfirmClick or setOnCancelClick. onConfirmClick and onCancelClick run the stored callback,
 * if there is one, and then dismiss.
 */
package kr.co.branetor.kplayer.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.ColorDrawable;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.DialogCommonAlertBinding;

import kotlin.Unit;

public final class CommonAlertDialog extends Dialog {

	private DialogCommonAlertBinding _binding;

	private final ObservableField<String> titleText;

	private final ObservableField<String> contentText;

	private final ObservableField<String> confirmText;

	private final ObservableField<String> cancelText;

	private final ObservableBoolean titleTextVisible;

	private final ObservableBoolean confirmBtnVisible;

	private final ObservableBoolean cancelBtnVisible;

	/**
	 * Both callbacks are optional; when one is null, the matching click method only dismisses the
	 * dialog.
	 */
	private Function0<Unit> onCancelClick;

	private Function0<Unit> onConfirmClick;
	/**
	 * By default the title is R.string.web_notice, the message is empty, and the title and confirm
	 * button are visible while the cancel button starts hidden. initView runs last so every field
	 * already holds a value when the binding receives this dialog.
	 */
	public CommonAlertDialog(final Context context) {
        super(context);
		Intrinsics.checkNotNullParameter(context,"context");
		this.titleText = new ObservableField<>(context.getString(R.string.web_notice));
		this.contentText = new ObservableField<>("");
		this.confirmText = new ObservableField<>(context.getString(R.string.web_confirm));
		this.cancelText = new ObservableField<>(context.getString(R.string.web_cancel));
		this.titleTextVisible = new ObservableBoolean(true);
		this.confirmBtnVisible = new ObservableBoolean(true);
		this.cancelBtnVisible = new ObservableBoolean(false);
        initView();
    }

	private final void initView() {
		// Android requires window features to be requested before any content is set, so this call
		// must stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window =getWindow();
		if (window != null) {
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		// Back presses and touches outside the window don't close the dialog; it closes through
		// the click methods or an explicit dismiss.
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		// The result is stored in _binding and read only through getBinding, which throws while it
		// is still null.
		this._binding = (DialogCommonAlertBinding) DataBindingUtil.b(LayoutInflater.from(getContext()), R.layout.dialog_common_alert, null, false, null);
		setContentView(getBinding().getRoot());
		// Gives the binding this dialog as its variable, so the observable fields and click
		// methods are reached through it.
		getBinding().setDialog(this);

		Window window2 = getWindow();
        if (window2 != null) {
        WindowManager.LayoutParams layoutParams = window2.getAttributes();
            if (layoutParams != null) {
                layoutParams.copyFrom(layoutParams);
	            int deviceWidth = getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels;
	            // The width is the screen width divided by 1.3 and truncated: a display 1080
	            // pixels wide gives (int)(1080 / 1.3) = 830 pixels, about 77 percent of the
	            // screen.
	            layoutParams.width = (int) (deviceWidth / 1.3);
				Window window3 = getWindow();
				if (window3 != null)
                window3.setAttributes(layoutParams);
            }
        }
	}

	/**
	 * The callback runs first, and dismiss follows whether or not a callback was set.
	 */
	public final void onCancelClick() {
		Function0<Unit> function0 = this.onCancelClick;
		if (function0 != null) {
			function0.invoke();
		}
		dismiss();
	}

	public final void onConfirmClick() {
		Function0<Unit> function0 = this.onConfirmClick;
		if (function0 != null) {
			function0.invoke();
		}
		dismiss();
	}

	/**
	 * Throws a NullPointerException if called before initView has assigned _binding.
	 */
	private final DialogCommonAlertBinding getBinding() {
		DialogCommonAlertBinding dialogCommonAlertBinding = this._binding;
		Intrinsics.checkNotNull(dialogCommonAlertBinding);
		return dialogCommonAlertBinding;
	}


	public final ObservableBoolean getCancelBtnVisible() {
		return this.cancelBtnVisible;
	}

	public final ObservableField<String> getCancelText() {
		return this.cancelText;
	}

	public final ObservableBoolean getConfirmBtnVisible() {
		return this.confirmBtnVisible;
	}

	public final ObservableField<String> getConfirmText() {
		return this.confirmText;
	}

	public final ObservableField<String> getContentText() {
		return this.contentText;
	}

	public final Function0<Unit> getOnCancelClick() {
		return this.onCancelClick;
	}

	public final Function0<Unit> getOnConfirmClick() {
		return this.onConfirmClick;
	}


	public final ObservableField<String> getTitleText() {
		return this.titleText;
	}

	public final ObservableBoolean getTitleTextVisible() {
		return this.titleTextVisible;
	}

	public final void setOnCancelClick(final Function0<Unit> function0) {
		this.onCancelClick = function0;
	}

	public final void setOnConfirmClick(final Function0<Unit> function0) {
		this.onConfirmClick = function0;
	}

}
