package kr.co.branetor.kplayer.view.controller;

/** A progress control of the media controller (seek bar, volume, brightness) seen as a view. */
public interface IProgressBar {
	int getId();

	int getMax();

	void setMax(int max);

	void setProgress(int progress);

	int getVisibility();

	void setVisibility(int visibility);

	boolean isPressed();

	void setEnabled(boolean enabled);

	void setOnProgressChangeListener(OnProgressChangeListener listener);

	OnProgressChangeListener getOnPorgressChangeListener();

	/** Told when the user moves the control. */
	interface OnProgressChangeListener {
		void onProgressChanged(IProgressBar progressBar, int progress);
	}
}
