/*
 * Two-page adapter. c builds a new fragment for each requested position, using the title,
 * description, expanded and background values set on the adapter.
 */
package app.vod.replay;

import androidx.fragment.app.FragmentManager;

import app.playback.PlaybackSession;
import app.ui.base.BaseFragment;

public final class VodPagerAdapter extends w2.d_2 {
	
	public String background;
	public String description;
	public boolean expanded;
	public String title;

	public VodPagerAdapter(FragmentManager fragmentManager, androidx.lifecycle.t_2 lifecycle) {
		super(fragmentManager, lifecycle);
	}

	// Page 0 is the replay list, any other page the highlights.
	@Override
	public final BaseFragment c(int i) {
		String description = this.description;
		// For page 0, a null title is passed to the list fragment's programId as an empty string.
		if (i == 0) {
			VodReplayListFragment vodReplayListFragment = new VodReplayListFragment();
			String title = this.title;
			if (title == null) {
				title = "";
			}
			vodReplayListFragment.programId = title;
			vodReplayListFragment.expanded = this.expanded;
			return vodReplayListFragment;
		}
		boolean enabled = PlaybackSession.isEnabled;
		String background = this.background;
		if (background == null) {
			background = "";
		}
		// Building any page other than 0 writes background to the global PlaybackSession.lastUrl,
		// with null turned into "", each time such a page is built.
		PlaybackSession.lastUrl = background;
		HighlightFragment highlightFragment = new HighlightFragment();
		highlightFragment.description = description == null || description.length() == 0 ? "" : description;
		return highlightFragment;
	}

	@Override
	public final int getItemCount() {
		// Fixed at two pages, which matches the two branches of c.
		return 2;
	}
}
