package kr.co.branetor.kplayer.fragment;

import android.view.View;

/**
 * A content fragment that holds the player: its player area (for laying pages out under it) and
 * the volume keys while it plays.
 */
public abstract class PlayerHolder extends kr.co.branetor.kplayer.BaseFragment {
	/** Set while the member join page opened from the player is up. */
	public static boolean joinPageOpened;

	/** The player area. */
	public View playerLayout;

	public abstract void volumeUp();

	public abstract void volumeDown();
}
