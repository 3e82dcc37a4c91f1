package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.view.View;

/** A view group seen through an interface (the media controllers). */
public interface IViewGroup {
	Context getContext();

	int getWidth();

	int getHeight();

	int getVisibility();

	void setVisibility(int visibility);

	<T extends View> T findViewById(int id);

	void addView(View child);

	void removeView(View view);

	boolean post(Runnable action);
}
