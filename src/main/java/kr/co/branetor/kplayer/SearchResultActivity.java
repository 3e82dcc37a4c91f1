/*
 * Activity that runs only the base class creation and adds nothing of its own.
 */
package kr.co.branetor.kplayer;

import android.os.Bundle;

public class SearchResultActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
