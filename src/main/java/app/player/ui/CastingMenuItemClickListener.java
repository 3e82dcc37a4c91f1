/*
 * Reacts to a tap on a device row in CastingMenuView by taking the device at the tapped position
 * from the list held by the view's u, then updating the presenter r.
 */
package app.player.ui;

import android.view.View;
import android.widget.AdapterView;

import com.jwplayer.ui.views.CastingMenuView;

import app.cast.CastingDevice;
import app.controls.CastPresenter;

public final class CastingMenuItemClickListener implements AdapterView.OnItemClickListener {
    public final CastingMenuView menu;

    public CastingMenuItemClickListener(CastingMenuView menu) {
        this.menu = menu;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        CastingMenuView menuView = this.menu;
        // position indexes the list that CastingMenuObserver last placed in the adapter, so it has
        // to lie within that list's size.
        CastingDevice castingDevice = (CastingDevice) menuView.u.devices.get(position);
        CastPresenter castPresenter = menuView.r;
        // Nothing happens when the presenter lacks a router or a cast context; otherwise the
        // device is flagged selected and the presenter is set inactive.
        if (castPresenter.mediaRouter != null && castPresenter.castContext != null) {
            castPresenter.routeSelector.getClass();
            castPresenter.mediaRouter.getClass();
            castingDevice.setSelected(true);
            castPresenter.setActive(Boolean.FALSE);
        }
    }
}
