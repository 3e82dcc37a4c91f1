/*
 * Deprecated activity that only shows the my_k_activity layout after the base activity finishes
 * its own setup.
 */
package kr.co.branetor.kplayer;

import android.os.Bundle;

@Deprecated
public class MyKActivity extends BaseActivity{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_k_activity);
	}
}
