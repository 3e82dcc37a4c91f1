package kr.co.branetor.kplayer;

import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * A notice on its own screen (phones), opened from the notice list with the message's "id"
 * extra; it hosts the notice detail view.
 */
public class NoticeDetailActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout content = new FrameLayout(this);
		content.setId(R.id.detailLayout);
		setContentView(content);
		if (savedInstanceState == null) {
			NoticeDetailFragment detail = new NoticeDetailFragment();
			detail.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.detailLayout, detail, "detailFragment").commit();
		}
	}
}
