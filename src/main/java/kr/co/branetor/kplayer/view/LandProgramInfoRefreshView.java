package kr.co.branetor.kplayer.view;

import android.content.Context;

/** The refresh view at the head of the landscape programme info list. */
public class LandProgramInfoRefreshView extends DefaultRefreshView {
	public LandProgramInfoRefreshView(Context context) {
		super(context);
	}
}
