/*
 * Handles bottom navigation selections for NormalMainActivity and logs each one to Crashlytics
 * first. For the home, VOD and search items, it sets the selected item as the start destination of
 * the controller's graph, installs navGraph again, shows the bottom bar, and then lets
 * NavigationUI navigate. The on-air item hides the bar and opens the player without touching the
 * graph. Reselecting home while HomeFragment is the first child only scrolls it to the top. The
 * returned boolean tells the bar whether to show the item as selected: false keeps the earlier
 * highlight.
 */
package app.ads2;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentHomeBinding;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;
import kr.co.branetor.kplayer.presentation.fragment.home.HomeFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.google.android.material.navigation.NavigationBarView;

import kotlin.collections.CollectionsKt;

public final class NavigationItemListener implements NavigationBarView.OnItemSelectedListener {
    /**
     * Used only on the home path, to look at the host's child fragments.
     */
    public final NavHostFragment navHostFragment;
    public final NavController navController;
    /**
     * Installed again after the start destination changes; setGraph rebuilds the back stack from
     * that start destination, so each tab switch begins a fresh stack.
     */
    public final NavGraph navGraph;
    public final NormalMainActivity activity;

    public NavigationItemListener(NavHostFragment navHostFragment, NavController navController, NavGraph navGraph, NormalMainActivity activity) {
        this.navHostFragment = navHostFragment;
        this.navController = navController;
        this.navGraph = navGraph;
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        NormalMainActivity instance = NormalMainActivity.instance;
        String msgText = "bottomMenu.setOnItemSelectedListener 리스너 감지 : " + item.getItemId();
        Intrinsics.checkNotNullParameter(msgText, "msg");
        // Throws NullPointerException if the Crashlytics component is missing, so every selection
        // needs Firebase with Crashlytics set up.
        FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlyticsComponent == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlyticsComponent.log(msgText);

        if (item.getItemId() == R.id.homeFragment) {
            // Only the first child fragment is checked; for an empty list firstOrNull returns
            // null, the instanceof test fails, and normal navigation follows.
            List<Fragment> fragments = this.navHostFragment.getChildFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
            Fragment fragment = (Fragment) CollectionsKt.firstOrNull(fragments);
            // Home already shown: scroll it back to the top instead of navigating
            if (fragment instanceof HomeFragment) {
                ((HomeFragment) fragment).getBinding2().scrollView.scrollTo(0, 0);
                // Returning false means the bar does not treat this as a new selection, so no
                // navigation happens.
                return false;
            }
            // For example, with home as the start, tapping home from another tab makes
            // homeFragment the start again, then setGraph reinstalls navGraph.
            this.navController.getGraph().setStartDestination(item.getItemId());
            this.navController.setGraph(this.navGraph, null);
            this.activity.showBottomNavigation();
            try {
                // NavigationUI is called only when the current destination has a parent graph. A
                // NullPointerException from these calls is caught, and the method falls through to
                // return false.
                NavDestination currentDestination = this.navController.getCurrentDestination();
                if ((currentDestination == null ? null : currentDestination.getParent()) != null) {
                    NavigationUI.onNavDestinationSelected(item, this.navController);
                    // True makes the bar show this item as selected.
                    return true;
                }
            } catch (NullPointerException ignored) {
            }
            return false;
        } else if (item.getItemId() == R.id.onairFragment) {
            this.activity.hideBottomNavigation();
            // The graph and back stack are left as they are on this path, and the player fragment
            // is opened on top.
            this.activity.navigateOnairPlayerFragment("");
            // False keeps the bar highlighting the tab that was active before on-air was tapped.
            return false;
        } else if (item.getItemId() == R.id.vodGeneralFragment) {
            // Same steps as the home path but with no reselect check, so tapping VOD again
            // rebuilds the graph each time.
            this.navController.getGraph().setStartDestination(item.getItemId());
            this.navController.setGraph(this.navGraph, null);
            this.activity.showBottomNavigation();
            try {
                NavDestination currentDestination = this.navController.getCurrentDestination();
                if ((currentDestination == null ? null : currentDestination.getParent()) != null) {
                    NavigationUI.onNavDestinationSelected(item, this.navController);
                    return true;
                }
            } catch (NullPointerException ignored) {
            }
            return false;
        } else if (item.getItemId() != R.id.searchFragment) {
            // Item ids not handled here are logged and rejected with no navigation.
            return false;
        } else {
            // Same rebuild-and-navigate sequence as the VOD path, with searchFragment as the new
            // start destination.
            this.navController.getGraph().setStartDestination(item.getItemId());
            this.navController.setGraph(this.navGraph, null);
            this.activity.showBottomNavigation();
            try {
                NavDestination currentDestination = this.navController.getCurrentDestination();
                if ((currentDestination == null ? null : currentDestination.getParent()) != null) {
                    NavigationUI.onNavDestinationSelected(item, this.navController);
                    return true;
                }
            } catch (NullPointerException ignored) {
            }
            return false;
        }
    }
}
