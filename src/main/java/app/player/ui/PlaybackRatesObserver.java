/*
 * Drives a PlaybackRatesSubmenuView from observed values. Cases 0 and 1 set visibility from
 * uiLayerVisible and visible, case 2 handles a new rate list, and the default case checks the
 * button for the observed rate. Values not carried by the change are read from e, so each case
 * combines the new value with the other current ones.
 */
package app.player.ui;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.PlaybackRatesSubmenuView;

import java.util.List;
import android.view.View;

public final class PlaybackRatesObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int type;
    public final PlaybackRatesSubmenuView submenuView;

    public PlaybackRatesObserver(PlaybackRatesSubmenuView submenuView, int type) {
        this.type = type;
        this.submenuView = submenuView;
    }

    @Override
    public final void onChanged(Object value) {
        int type = this.type;
        PlaybackRatesSubmenuView view = this.submenuView;
        switch(type) {
            case 0: {
                Boolean uiLayerVisible = (Boolean) value;
                Boolean visibleValue = (Boolean) view.e.visible.d();
                boolean visible = visibleValue != null ? visibleValue.booleanValue() : false;
                // This uses the same rule as NextUpObserver: null uiLayerVisible counts as true,
                // null visible counts as false, and the view shows only when both hold.
                if (uiLayerVisible != null ? uiLayerVisible.booleanValue() : true) {
                    view.setVisibility(visible ? View.VISIBLE : View.GONE);
                } else {
                    view.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                Boolean visibleValue = (Boolean) value;
                boolean visible = visibleValue != null ? visibleValue.booleanValue() : false;
                Boolean uiLayerVisible = (Boolean) view.e.uiLayerVisible.d();
                view.setVisibility((uiLayerVisible != null ? uiLayerVisible.booleanValue() : true) && visible ? View.VISIBLE : View.GONE);
                break;
            }
            case 2: {
                List rates = (List)value;
                // A null list goes to d(). Otherwise b receives the list along with the value of
                // currentPlaybackRate.
                if (rates == null) {
                    view.d();
                } else {
                    view.b(rates, (String)view.e.currentPlaybackRate.d());
                }
                break;
            }
            default: {
                String rate = (String)value;
                // The listener is detached before check or clearCheck and reattached from g
                // afterward, so this programmatic selection does not reach it.
                view.setOnCheckedChangeListener(null);
                Integer buttonId = (Integer)view.c.get(rate);
                // A null rate, or a rate with no button ID in c, clears the selection, leaving no
                // button checked.
                if (rate != null && buttonId != null) {
                    view.check(buttonId);
                } else {
                    view.clearCheck();
                }

                view.setOnCheckedChangeListener(view.g);
            }
        }

    }
}
