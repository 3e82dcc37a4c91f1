package app.home.fragment;

import android.content.Context;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;
import kr.co.branetor.kplayer.ui.normal.home.HomeFragment;

/**
 * Work posted for the home fragment. Kind 0 updates carousel auto scroll and any other kind
 * reloads the current screen.
 */
public final class HomeTask implements Runnable {
    public final int kind;
    public final HomeFragment fragment;

    public HomeTask(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    HomeFragment homeFragment = this.fragment;
                    // Runs only inside NormalMainActivity. requireContext throws if the fragment
                    // is not attached.
                    if (homeFragment.getActivity() instanceof NormalMainActivity) {
                        KBSPlusUtil util = KBSPlusUtil.INSTANCE;
                        Context context = homeFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        // With TalkBack on, the carousel is stopped so pages do not change under
                        // the screen reader. Otherwise it restarts only if it was not paused.
                        if (util.isTalkBackOn(context)) {
                            homeFragment.stopAutoScroll(true);
                        } else if (!homeFragment.isAutoScrollPaused) {
                            homeFragment.startAutoScroll();
                        }
                    }
                    return;
                }
            default:
                {
                    // Reload the current destination by popping it and navigating to it again.
                    HomeFragment homeFragment = this.fragment;
                    NavDestination currentDestination = FragmentKt.findNavController(homeFragment).getCurrentDestination();
                    // Popping inclusively first keeps a second copy of the destination off the
                    // back stack. With no current destination nothing is reloaded.
                    if (currentDestination != null) {
                        int id = currentDestination.getId();
                        FragmentKt.findNavController(homeFragment).popBackStack(id, true);
                        FragmentKt.findNavController(homeFragment).navigate(id);
                    }
                    return;
                }
        }
    }
}
