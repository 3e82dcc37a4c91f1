package kr.co.branetor.sliding;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A side menu that slides over the content: showMenu / showContent / toggle, and whether the
 * user may slide it at all. The menu view is set by the screen that has one.
 */
public class SlidingMenu extends FrameLayout {
	private View menu;
	private boolean menuShowing;
	private boolean slidingEnabled = true;

	public SlidingMenu(Context context) {
		super(context);
	}

	public void setMenu(View menu) {
		if (this.menu != null) {
			removeView(this.menu);
		}
		this.menu = menu;
		if (menu != null) {
			addView(menu);
			menu.setVisibility(menuShowing ? VISIBLE : GONE);
		}
	}

	public void showMenu() {
		menuShowing = true;
		if (menu != null) {
			menu.setVisibility(VISIBLE);
		}
	}

	public void showContent() {
		menuShowing = false;
		if (menu != null) {
			menu.setVisibility(GONE);
		}
	}

	public void toggle() {
		if (menuShowing) {
			showContent();
		} else {
			showMenu();
		}
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	public boolean isSlidingEnabled() {
		return slidingEnabled;
	}
}
