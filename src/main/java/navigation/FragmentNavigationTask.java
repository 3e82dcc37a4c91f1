/*
 * Packages a fragment transaction, a fragment, a navigator and a tag so that a call to a static
 * KFragmentNavigator method can run later as a Runnable. Kind 0 calls
 * setPrimaryNavigationAndHandleUiAlt, and any other kind calls setPrimaryNavigationAndHandleUi.
 * Both receive the same four stored values.
 */
package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kr.co.branetor.kplayer.common.navigation.KFragmentNavigator;

public final class FragmentNavigationTask implements Runnable {
    public final int kind;
    public final FragmentTransaction transaction;
    public final Fragment fragment;
    public final KFragmentNavigator navigator;
    /**
     * Passed unchanged to whichever navigator method runs. Nothing here checks it for null.
     */
    public final String tag;

    public FragmentNavigationTask(FragmentTransaction fragmentTransaction, Fragment fragment, KFragmentNavigator kFragmentNavigator, String str, int i) {
        this.kind = i;
        this.transaction = fragmentTransaction;
        this.fragment = fragment;
        this.navigator = kFragmentNavigator;
        this.tag = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                KFragmentNavigator kFragmentNavigator = this.navigator;
                String str = this.tag;
                KFragmentNavigator.setPrimaryNavigationAndHandleUiAlt(this.transaction, this.fragment, kFragmentNavigator, str);
                return;
            default:
                KFragmentNavigator kFragmentNavigator2 = this.navigator;
                String str2 = this.tag;
                KFragmentNavigator.setPrimaryNavigationAndHandleUi(this.transaction, this.fragment, kFragmentNavigator2, str2);
                return;
        }
    }
}
