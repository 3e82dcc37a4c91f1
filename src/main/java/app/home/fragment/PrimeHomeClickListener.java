/*
 * Handles clicks on the prime home screen, with the action fixed at construction: action 0 opens
 * vodGeneralFragment through the fragment's navigation controller, and other values act on the
 * list.
 */
package app.home.fragment;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentPrimeHomeBinding;
import kr.co.branetor.kplayer.ui.normal.home.PrimeHomeFragment;

public final class PrimeHomeClickListener implements View.OnClickListener {
    public final int action;
    public final PrimeHomeFragment fragment;

    public PrimeHomeClickListener(PrimeHomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // findNavController throws IllegalStateException if the fragment has no
                // NavController.
                FragmentKt.findNavController(this.fragment).navigate(R.id.vodGeneralFragment);
                return;
            // Any action other than 0 scrolls the list to its top and hides the go-to-top button with
            // GONE.
            default:
                {
                    PrimeHomeFragment fragment = this.fragment;
                    ((FragmentPrimeHomeBinding) fragment.getMBinding()).primeContainerRecyclerView.scrollToPosition(0);
                    ((FragmentPrimeHomeBinding) fragment.getMBinding()).ivGoToTop.setVisibility(View.GONE);
                    return;
                }
        }
    }
}
