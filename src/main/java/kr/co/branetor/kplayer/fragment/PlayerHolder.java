package kr.co.branetor.kplayer.fragment;

import android.view.View;

/**
 * A content fragment that holds the player: its player area (for laying pages out under it) and
 * the volume keys while it plays.
 */
public abstract class PlayerHolder extends kr.co.branetor.kplayer.BaseFragment {
	/** Set while the member join page opened from the player is up. */
	public static boolean joinPageOpened;

	/** The player holder on screen now, if any. */
	public static PlayerHolder instance;

	/** The player area. */
	public View playerLayout;

	@Override
	public void onResume() {
		super.onResume();
		instance = this;
	}

	@Override
	public void onPause() {
		if (instance == this) {
			instance = null;
		}
		super.onPause();
	}

	/** Reloads what the player shows (after the member signed in, for example). */
	public abstract void refresh();

	public abstract void volumeUp();

	public abstract void volumeDown();
}
