/*
 * Acts on a boolean result for the home fragment: only when it is true and the fragment still has
 * an activity does it post a HomeTask of kind 1 to the UI thread, which reloads the current
 * navigation destination.
 */
package app.home.fragment;

import android.app.Activity;

import app.playback.BooleanCallback;
import kr.co.branetor.kplayer.ui.normal.home.HomeFragment;

public final class HomeActivityListener implements BooleanCallback {
    public final HomeFragment fragment;

    public HomeActivityListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            HomeFragment homeFragment = this.fragment;
            Activity activity = homeFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new HomeTask(homeFragment, 1));
            }
        }
    }
}
