/*
 * Click handler for the sport screen: kind 0 logs a "btn_prime" analytics event and navigates to
 * the prime home destination, and any other kind calls b0(0) on the sport list.
 */
package app.bridge;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.ui.base.BaseFragment;
import cache.AnalyticsLogger;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentSportBinding;

public final class SportClickListener implements View.OnClickListener {
    public final int kind;
    public final SportFragment fragment;

    public SportClickListener(SportFragment sportFragment, int kind) {
        this.kind = kind;
        this.fragment = sportFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // The fragment is used through its BaseFragment type, which supplies getBinding.
        // findNavController throws IllegalStateException if the fragment is not hosted in a
        // navigation host.
        BaseFragment baseFragment = this.fragment;
        switch (kind) {
            case 0: {
                KBSPlusApplication kBSPlusApplication = KBSPlusApplication.instance;
                // The event is logged before navigating, so it is recorded even if navigate fails.
                AnalyticsLogger.logEvent(null, "btn_prime");
                FragmentKt.findNavController(baseFragment).navigate(R.id.primeHomeFragment);
                return;
            }
            default:
                ((FragmentSportBinding) baseFragment.getBinding()).rvSport.b0(0);
                return;
        }
    }
}
