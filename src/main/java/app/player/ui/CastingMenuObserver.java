/*
 * Keeps CastingMenuView in step with observed live values, with one class serving three observers
 * picked by mode. Modes 0 and 1 each combine the observed Boolean with the other visibility flag
 * read from the presenter r, and the menu shows only while both are true. Any other mode replaces
 * the device adapter's list and refreshes the rows.
 */
package app.player.ui;

import androidx.lifecycle.Observer;

import app.ui.lists.DeviceAdapter;

import com.jwplayer.ui.views.CastingMenuView;

import java.util.ArrayList;
import java.util.List;
import android.view.View;

public final class CastingMenuObserver implements Observer {
    public final int mode;
    public final CastingMenuView view;

    public CastingMenuObserver(CastingMenuView castingMenuView, int mode) {
        this.mode = mode;
        this.view = castingMenuView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List arrayList;
        boolean z = false;
        int i = 8;
        boolean z2 = true;
        switch (this.mode) {
            case 0:
                CastingMenuView menuView = this.view;
                // A missing primaryVisible counts as false, while a null observed value counts as
                // true. For example, (null, true) shows the menu and (true, null) hides it.
                Boolean primaryVisible = (Boolean) menuView.r.primaryVisible.getValue();
                if (primaryVisible != null) {
                    z = primaryVisible.booleanValue();
                }
                Boolean visible = (Boolean) obj;
                if (visible != null) {
                    z2 = visible.booleanValue();
                }
                if (z2) {
                    if (z) {
                        i = 0;
                    }
                    menuView.setVisibility(i);
                    return;
                }
                menuView.setVisibility(View.GONE);
                return;
            case 1:
                CastingMenuView menuView2 = this.view;
                // Here the defaults are reversed: a null observed value hides the menu, and a
                // missing secondaryVisible does not block it.
                Boolean bool = (Boolean) obj;
                if (bool != null) {
                    z = bool.booleanValue();
                }
                Boolean secondaryVisible = (Boolean) menuView2.r.secondaryVisible.getValue();
                if (secondaryVisible != null) {
                    z2 = secondaryVisible.booleanValue();
                }
                if (z2 && z) {
                    i = 0;
                }
                menuView2.setVisibility(i);
                return;
            default:
                CastingMenuView menuView3 = this.view;
                List list = (List) obj;
                DeviceAdapter deviceAdapter = menuView3.u;
                // A null list becomes an empty one, so the adapter never gets null from here. A
                // non-null list is stored as the same object, not copied.
                if (list == null) {
                    arrayList = new ArrayList();
                } else {
                    arrayList = list;
                }
                deviceAdapter.devices = arrayList;
                deviceAdapter.notifyDataSetChanged();
                return;
        }
    }
}
