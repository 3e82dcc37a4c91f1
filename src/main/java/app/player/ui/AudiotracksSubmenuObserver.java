/*
 * Keeps an audio-track submenu view in step with observed values, and the mode fixed at
 * construction picks the branch. The two visibility modes combine the incoming flag with the other
 * flag held in view.d. The list mode rebuilds or resets the buttons, and the default mode moves
 * the check to the selected track.
 */
package app.player.ui;

import androidx.lifecycle.Observer;

import app.audio.AudioTrackInfo;

import com.jwplayer.ui.views.AudiotracksSubmenuView;

import java.util.List;
import android.view.View;

/**
 * Observer that updates an AudiotracksSubmenuView; mode selects the value it handles.
 */
public final class AudiotracksSubmenuObserver implements Observer {
    public final int mode;
    public final AudiotracksSubmenuView view;

    public AudiotracksSubmenuObserver(AudiotracksSubmenuView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override public final void onChanged(Object arg) {
        switch (mode) {
            case 0: {
                // Only an explicit FALSE hides here, so null counts as shown, while the menu flag
                // must be exactly TRUE; a null menuVisible hides the view.
                boolean visible = !Boolean.FALSE.equals(arg);
                boolean allow = Boolean.TRUE.equals(view.d.menuVisible.getValue());
                view.setVisibility(visible && allow? View.VISIBLE : View.GONE);
            }
            break;
            case 1: {
                // This mirrors mode 0: the incoming value must be TRUE, while a null layerVisible
                // still allows showing.
                boolean visible = Boolean.TRUE.equals(arg);
                boolean allow = !Boolean.FALSE.equals(view.d.layerVisible.getValue());
                view.setVisibility(visible && allow? View.VISIBLE : View.GONE);
            }
            break;
            case 2:
                List<AudioTrackInfo> tracks = (List<AudioTrackInfo>) arg;
                // A null list resets the buttons through view.d(); otherwise they are rebuilt
                // around the track currently selected in the view model.
                if (tracks == null) {
                    view.d();
                } else {
                    view.b(tracks, (AudioTrackInfo) view.d.selectedItem.getValue());
                }
            break;
            default: {
                // Detaching view.f first keeps check and clearCheck from reaching the selection
                // listener, which would treat this update as a user choice and send it to the
                // player; it is reattached at the end.
                view.setOnCheckedChangeListener(null);
                AudioTrackInfo current = (AudioTrackInfo) arg;
                Integer id;
                // view.c maps a track to its button id; a null track, or one with no button,
                // clears the check.
                if (current != null && (id = (Integer) view.c.get(current)) != null) {
                    view.check(id);
                } else {
                    view.clearCheck();
                }
                view.setOnCheckedChangeListener(view.f);
            }
        }
    }
}
