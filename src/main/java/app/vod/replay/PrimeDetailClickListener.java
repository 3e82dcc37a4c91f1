package app.vod.replay;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.ui.base.BaseFragment;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentPrimeDetailBinding;
import kr.co.branetor.kplayer.ui.normal.vod.PrimeDetailFragment;

public final class PrimeDetailClickListener implements View.OnClickListener {
	
	public final PrimeDetailFragment fragment;
	// Selects which button this listener handles.
	public final int action;

	public PrimeDetailClickListener(PrimeDetailFragment primeDetailFragment, int i) {
		this.action = i;
		this.fragment = primeDetailFragment;
	}

	@Override
	public final void onClick(View view) {
		int i = this.action;
		PrimeDetailFragment primeDetailFragment = this.fragment;
		// Action 0 navigates to primeHomeFragment. Any other value calls b0(0) on the list and
		// then hides the go-to-top button.
		switch (i) {
			case 0:
				// A null lookup result throws NullPointerException, so navigation never runs.
				com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
				if (crashlytics == null) {
					throw new NullPointerException("FirebaseCrashlytics component is not present.");
				}
				crashlytics.log("buttonBack 버튼 클릭");
				FragmentKt.findNavController(primeDetailFragment).navigate(R.id.primeHomeFragment);
				return;
			default:
				BaseFragment boundFragment = primeDetailFragment;
				((FragmentPrimeDetailBinding) boundFragment.getBinding2()).primeTotalRecyclerView.b0(0);
				((FragmentPrimeDetailBinding) boundFragment.getBinding2()).ivGoToTop.setVisibility(View.GONE);
				return;
		}
	}
}
