package kr.co.branetor.kplayer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import kr.co.branetor.comm.BaseLog;

/**
 * The settings detail screen the menus open: it shows the fragment whose class comes in the
 * "details" extra (the sleep timer, the version page...), and closes with the back key.
 */
public class SettingActivity extends BaseActivity {
	public static final String EXTRA_DETAILS = "details";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout content = new FrameLayout(this);
		content.setId(R.id.contentLayout);
		setContentView(content);
		if (savedInstanceState != null) {
			return;
		}
		Class<?> details = (Class<?>) getIntent().getSerializableExtra(EXTRA_DETAILS);
		if (details == null || !Fragment.class.isAssignableFrom(details)) {
			finish();
			return;
		}
		try {
			Fragment fragment = (Fragment) details.newInstance();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, fragment, details.getSimpleName()).commit();
		} catch (Exception e) {
			BaseLog.e(e);
			finish();
		}
	}
}
