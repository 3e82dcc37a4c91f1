/*
 * Drives a quality submenu view from observed values, with the mode fixed at construction choosing
 * the branch. Visibility uses the same flag pairing as the other submenu observers. The list and
 * selection modes both finish by installing a fresh SubmenuCheckedListener in mode 3, which routes
 * the user's choices to QualitySubmenuView.e.
 */
package app.player.ui;

import androidx.lifecycle.Observer;

import app.track.VideoQuality;

import com.jwplayer.ui.views.QualitySubmenuView;

import java.util.List;
import android.view.View;

/**
 * Observer that updates a QualitySubmenuView; mode selects the value it handles.
 */
public final class QualitySubmenuObserver implements Observer {
    public final int mode;
    public final QualitySubmenuView view;

    public QualitySubmenuObserver(QualitySubmenuView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override public final void onChanged(Object arg) {
        switch (mode) {
            case 0: {
                // Only FALSE hides, so null counts as shown, while menuVisible must be exactly
                // TRUE.
                boolean visible = !Boolean.FALSE.equals(arg);
                boolean allow = Boolean.TRUE.equals(view.d.menuVisible.getValue());
                view.setVisibility(visible && allow? View.VISIBLE : View.GONE);
            }
            break;
            case 1: {
                boolean visible = Boolean.TRUE.equals(arg);
                boolean allow = !Boolean.FALSE.equals(view.d.layerVisible.getValue());
                view.setVisibility(visible && allow? View.VISIBLE : View.GONE);
            }
            break;
            case 2:
                List<VideoQuality> qualities = (List<VideoQuality>) arg;
                if (qualities == null) {
                    view.d();
                } else {
                    view.b(qualities, (VideoQuality) view.d.selectedItem.getValue());
                    // Mode 3 is not one of the listener's numbered cases, so it reaches the
                    // default branch, which hands the checked id to QualitySubmenuView.e.
                    view.setOnCheckedChangeListener(new SubmenuCheckedListener(view, 3));
                }
            break;
            default: {
                // Removing the listener before check or clearCheck stops the change made in code
                // from being reported as a user pick; a new listener is installed afterward.
                view.setOnCheckedChangeListener(null);
                VideoQuality current = (VideoQuality) arg;

                Integer id;
                // A null quality, or one that view.c has no button id for, clears the check.
                if (current == null || (id = (Integer) view.c.get(current)) == null) {
                    view.clearCheck();  // clear any current selection
                } else {
                    view.check(id);
                }
                view.setOnCheckedChangeListener(new SubmenuCheckedListener(view, 3));
            }
        }
    }
}
