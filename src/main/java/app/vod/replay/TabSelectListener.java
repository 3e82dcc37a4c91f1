/*
 * A tab listener whose mode picks what a selected tab drives. Mode 0 logs a Crashlytics breadcrumb
 * and, only in portrait, passes the tab position to the fragment's callback screen. Mode 1 moves a
 * ViewPager to the tab, and other modes pass the position to a ViewPager2. Unselect events do
 * nothing in any mode.
 */
package app.vod.replay;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.FirebaseApp;
import tabs.TabEvent;
import tabs.TabListener;

public final class TabSelectListener implements TabListener {
    public final int mode;
    /**
     * Typed as Object because its real type depends on mode: a VodPlayerFragment for mode 0, a
     * ViewPager for mode 1, a ViewPager2 otherwise. A mismatch throws ClassCastException in
     * onTabSelected.
     */
    public final Object target;

    public TabSelectListener(Object vodPlayerFragment, int mode) {
        this.mode = mode;
        this.target = vodPlayerFragment;
    }

    @Override
    public final void onTabSelected(TabEvent tabEvent) {
        switch (this.mode) {
            case 0:
                int i;
                VodPlayerFragment vodPlayerFragment = (VodPlayerFragment) this.target;
                FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent.log("onTabSelected 버튼 클릭");
                // An orientation of 1 is Configuration.ORIENTATION_PORTRAIT. In landscape the
                // selection is logged but not forwarded.
                boolean isPortrait = vodPlayerFragment.getResources().getConfiguration().orientation == 1;
                if (isPortrait) {
                    // A null event selects position 0 here, while modes 1 and above read
                    // tabEvent.position directly and so need a non-null event.
                    if (tabEvent != null) {
                        i = tabEvent.position;
                    } else {
                        i = 0;
                    }
                    vodPlayerFragment.getCallbackScreen().setMTlVodSelectPositionNumber(i);
                }
                return;
            case 1:
                ((ViewPager) this.target).setCurrentItem(tabEvent.position);
                return;
            default:
                ((ViewPager2) this.target).b(tabEvent.position, true);
                return;
        }
    }

    @Override
    public final void onTabUnselected(TabEvent tabEvent) {
        switch (this.mode) {
            case 2:
            default:
                return;
        }
    }

    private final void onTabReselected(TabEvent tabEvent) {
        switch (this.mode) {
            default:
                return;
        }
    }

    private final void onTabEventIgnored(TabEvent tabEvent) {
    }

    private final void onTabEventSkipped(TabEvent tabEvent) {
    }
}
