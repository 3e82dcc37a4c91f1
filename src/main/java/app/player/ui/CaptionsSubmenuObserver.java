/*
 * Drives a captions submenu view from observed values, with the mode fixed at construction
 * choosing the branch. The two visibility modes pair the incoming flag with the other flag in
 * view.d. The list mode rebuilds the buttons and then attaches view.f, and the default mode checks
 * the button for the current track.
 */
package app.player.ui;

import androidx.lifecycle.Observer;

import app.captions.CaptionTrack;

import com.jwplayer.ui.views.CaptionsSubmenuView;

import java.util.List;
import android.view.View;

/**
 * Observer that updates a CaptionsSubmenuView; mode selects the value it handles.
 */
public final class CaptionsSubmenuObserver implements Observer {
    public final int mode;
    public final CaptionsSubmenuView view;

    public CaptionsSubmenuObserver(CaptionsSubmenuView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override public final void onChanged(Object arg) {
        switch (mode) {
            case 0: {
                // Only FALSE hides, so null counts as shown, while menuVisible must be exactly
                // TRUE for the view to appear.
                boolean initiallyVisible = !Boolean.FALSE.equals(arg);
                boolean allow = Boolean.TRUE.equals(view.d.menuVisible.getValue());
                view.setVisibility(initiallyVisible && allow? View.VISIBLE : View.GONE);
            }
            break;
            case 1: {
                // The incoming value must be TRUE here, and a null layerVisible still allows
                // showing.
                boolean visible = Boolean.TRUE.equals(arg);
                boolean allow = !Boolean.FALSE.equals(view.d.layerVisible.getValue());
                view.setVisibility(visible && allow? View.VISIBLE : View.GONE);
            }
            break;
            case 2: {
                List<CaptionTrack> tracks = (List<CaptionTrack>) arg;
                // A null list resets through view.d(); otherwise the buttons are rebuilt around
                // the current selection before the listener is set.
                if (tracks == null) {
                    view.d();
                } else {
                    view.b(tracks, (CaptionTrack) view.d.selectedItem.getValue());
                    view.setOnCheckedChangeListener(view.f);
                }
            }
                break;
            default: {
                CaptionTrack current = (CaptionTrack) arg;
                Integer id;
                if (current != null && (id = (Integer) view.c.get(current)) != null) {
                    // The listener is detached only around check, so selecting in code is not
                    // reported as a pick; clearCheck in the else branch runs with the listener
                    // still attached.
                    view.setOnCheckedChangeListener(null);
                    view.check(id);
                    view.setOnCheckedChangeListener(view.f);
                } else {
                    view.clearCheck();
                }
            }
        }
    }
}
