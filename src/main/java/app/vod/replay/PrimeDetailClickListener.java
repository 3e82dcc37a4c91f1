/*
 * Handles clicks on two buttons of the prime detail screen, and the action code given at
 * construction picks the branch. Both branches act on the PrimeDetailFragment held by the
 * listener. One branch logs a Crashlytics breadcrumb and then navigates through the fragment's
 * NavController. The other branch works only on the fragment's view binding.
 */
package app.vod.replay;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentPrimeDetailBinding;
import kr.co.branetor.kplayer.ui.normal.vod.PrimeDetailFragment;

public final class PrimeDetailClickListener implements View.OnClickListener {
	
	/**
	 * Fragment whose NavController and view binding each click acts on.
	 */
	public final PrimeDetailFragment fragment;
	// Selects which button this listener handles.
	public final int action;

	public PrimeDetailClickListener(PrimeDetailFragment primeDetailFragment, int action) {
		this.action = action;
		this.fragment = primeDetailFragment;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		PrimeDetailFragment primeDetailFragment = this.fragment;
		// Action 0 navigates to primeHomeFragment. Any other value scrolls the list to its top and
		// then hides the go-to-top button.
		switch (action) {
			case 0:
				// Crashlytics is looked up as a component of the default FirebaseApp. If it is
				// absent, the click throws NullPointerException before any navigation, so Firebase
				// has to be set up before this button can work.
				FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
				if (crashlytics == null) {
					throw new NullPointerException("FirebaseCrashlytics component is not present.");
				}
				crashlytics.log("buttonBack 버튼 클릭");
				FragmentKt.findNavController(primeDetailFragment).navigate(R.id.primeHomeFragment);
				return;
			default:
				PrimeDetailFragment boundFragment = primeDetailFragment;
				((FragmentPrimeDetailBinding) boundFragment.getMBinding()).primeTotalRecyclerView.scrollToPosition(0);
				((FragmentPrimeDetailBinding) boundFragment.getMBinding()).ivGoToTop.setVisibility(View.GONE);
				return;
		}
	}
}
