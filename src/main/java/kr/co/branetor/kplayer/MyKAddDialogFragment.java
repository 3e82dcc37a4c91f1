/*
 * Frameless dialog with three add choices (favorite, subscription, playlist) plus cancel. Each
 * choice calls the matching OnAddListener method if a listener has been set, then dismisses the
 * dialog. onCreate sets the frame style, onCreateDialog replaces the window background, and
 * onCreateView inflates the buttons with a float-in animation.
 */
package kr.co.branetor.kplayer;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

public class MyKAddDialogFragment extends DialogFragment implements
		View.OnClickListener {

	/**
	 * Kept from onCreateDialog so the window background can be changed on the dialog that was just
	 * created.
	 */
	private Dialog mDialog;

	public interface OnAddListener {
		void onAddFavorite();

		void onAddSubscri();

		void onAddPlaylist();
	}

	/**
	 * May be null; every choice still dismisses the dialog, so with no listener a choice only
	 * closes it.
	 */
	OnAddListener listener;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog d = super.onCreateDialog(savedInstanceState);
		this.mDialog = d;
		// Replaces the window's background once the superclass has built the dialog, giving the
		// drawable without padding.
		mDialog.getWindow().setBackgroundDrawableResource(
				R.drawable.dialog_background_no_padding);
		return d;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style has to be set here, before onCreateDialog runs, for STYLE_NO_FRAME to apply to
		// the dialog being built.
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.my_k_add_dialog, container, false);

		v.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.float_in));
		v.findViewById(R.id.myKAddFavorite).setOnClickListener(this);
		v.findViewById(R.id.myKAddSubscri).setOnClickListener(this);
		v.findViewById(R.id.myKAddPlayList).setOnClickListener(this);
		v.findViewById(R.id.myKAddCancel).setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myKAddFavorite:
			addFavorite();
			break;

		case R.id.myKAddSubscri:
			addSubscri();
			break;

		case R.id.myKAddPlayList:
			addPlaylist();
			break;

		case R.id.myKAddCancel:
			dismiss();
			break;

		}

	}

	public void setOnAddListener(OnAddListener l) {
		listener = l;
	}

	/**
	 * The listener is notified before dismissal, while the dialog is still attached.
	 */
	private void addPlaylist() {
		if (listener != null) {
			listener.onAddPlaylist();
		}
		dismiss();
	}

	private void addSubscri() {
		if (listener != null) {
			listener.onAddSubscri();
		}
		dismiss();
	}

	private void addFavorite() {
		if (listener != null) {
			listener.onAddFavorite();
		}
		dismiss();
	}
}
