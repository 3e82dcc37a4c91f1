/*
 * Shows a non-cancelable dialog fragment with confirm and cancel text views, and reports the
 * choice to a SortOptionClickListener as the string "confirm" or "cancel". onCreateView inflates
 * the binding, makes the window background transparent and attaches click listeners through
 * setListener. onDestroyView drops the binding. The static onConfirmClicked and onCancelClicked
 * take the dialog explicitly, notify the listener registered through setOnListener if there is
 * one, and dismiss.
 */
package kr.co.branetor.kplayer.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.ColorDrawable;

import hc.AgeLimitCancelClickListener;
import hc.AgeLimitConfirmClickListener;

import kr.co.branetor.kplayer.databinding.DialogVodDataAlertBinding;

public final class MobileDataAlertDialog extends DialogFragment {

	private final Context mContext;

	private DialogVodDataAlertBinding mBinding;
	/**
	 * Stays null until setOnListener is called; until then a click only dismisses the dialog.
	 */
	private SortOptionClickListener mSortOptionListener;

	public MobileDataAlertDialog() {
		super();
		this.mContext = null;
	}

	public MobileDataAlertDialog(final Context context) {
		super();
		Intrinsics.checkNotNullParameter(context,"mContext");
		this.mContext = context;
	}

	/**
	 * Each view is checked for null and skipped if absent, so this must run after onCreateView has
	 * assigned mBinding or it does nothing.
	 */
	private final void setListener() {
		final DialogVodDataAlertBinding dialogVodDataAlertBinding = this.mBinding;
		if (dialogVodDataAlertBinding != null) {
			final View textView = dialogVodDataAlertBinding.tvVodDataCancel;
			if (textView != null) {
				textView.setOnClickListener(new AgeLimitCancelClickListener(this, 4));
			}
		}

		DialogVodDataAlertBinding dialogVodDataAlertBinding2 = this.mBinding;
		if (dialogVodDataAlertBinding2 != null) {
			final View textView2 = dialogVodDataAlertBinding2.tvVodDataConfirm;
			if (textView2 != null) {
				textView2.setOnClickListener(new AgeLimitConfirmClickListener(this, 3));
			}
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater,"inflater");

		this.mBinding = DialogVodDataAlertBinding.inflate(inflater, container, false);

		final Dialog dialog = getDialog();
		if (dialog != null) {
			final Window window = dialog.getWindow();
			if (window != null) {
				window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
		}

		// With cancelable set to false, back and outside touches can't close the dialog; it needs
		// a button click or an explicit dismiss.
		setCancelable(false);
		this.setListener();
		DialogVodDataAlertBinding dialogVodDataAlertBinding3 = this.getBinding();

		return dialogVodDataAlertBinding3 != null ? dialogVodDataAlertBinding3.getRoot() : null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the binding here drops references to the destroyed views; the next onCreateView
		// inflates a fresh binding.
		this.mBinding = null;
	}

	public final void setOnListener(final SortOptionClickListener sortClickListener) {
		Intrinsics.checkNotNullParameter(sortClickListener,"sortClickListener");
		this.mSortOptionListener = sortClickListener;
	}

	private final DialogVodDataAlertBinding getBinding() {
		return this.mBinding;
	}

	public interface SortOptionClickListener {
		void onClickOption(String value);
	}

	/**
	 * Dismisses first and then reports "cancel", the reverse of the order in onConfirmClicked.
	 */
	public static void onCancelClicked(MobileDataAlertDialog dialog, View view) {
		Intrinsics.checkNotNullParameter(dialog,"this$0");
		dialog.dismiss();

		final SortOptionClickListener mSortOptionListener = dialog.mSortOptionListener;
		if (mSortOptionListener != null && mSortOptionListener != null) {
			mSortOptionListener.onClickOption("cancel");
		}
	}

	/**
	 * Reports "confirm" before dismiss is called.
	 */
	public static void onConfirmClicked(MobileDataAlertDialog dialog, View view) {
		Intrinsics.checkNotNullParameter(dialog,"this$0");
		final SortOptionClickListener mSortOptionListener = dialog.mSortOptionListener;
		if (mSortOptionListener != null && mSortOptionListener != null) {
			mSortOptionListener.onClickOption("confirm");
		}
		dialog.dismiss();
	}
}
