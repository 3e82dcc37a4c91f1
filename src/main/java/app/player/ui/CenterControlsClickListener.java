/*
 * Dispatches taps on the center playback controls, with a mode picking the action for each
 * instance. Actions go to the view model r of the CenterControlsView. Seeking, pause and resume go
 * through its playback controller, playlist moves through its playlist selector, and mute through
 * its mute state. Cast goes either to the disconnect dialog or to the casting menu. Mode 7 is the
 * one CenterControlsObserver attaches when a cast connects.
 */
package app.player.ui;

import android.view.View;

import com.jwplayer.ui.views.CenterControlsView;

import java.util.Locale;

import app.controls.ControlsPresenter;
import app.controls.PlaybackControlsViewModel;
import app.model.ControlType;

import player.control.PlaybackController;
import player.ui.controls.ControlsFactory;
import player.ui.controls.SettingsMenuOpener;

import player3.CastConnectionState;

public final class CenterControlsClickListener implements View.OnClickListener {
    public final int mode;
    public final CenterControlsView view;

    public CenterControlsClickListener(CenterControlsView centerControlsView, int mode) {
        this.mode = mode;
        this.view = centerControlsView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((PlaybackController) this.view.r.playbackController).rewind();
                return;
            case 1:
                ((PlaybackController) this.view.r.playbackController).fastForward();
                return;
            case 2:
                PlaybackControlsViewModel playbackControlsViewModel3 = this.view.r;
                int nextIndex = playbackControlsViewModel3.currentIndex;
                // Moving forward stops at the last item. With playlistSize 3 and currentIndex 2,
                // the test 2 < 2 fails and nothing is selected.
                if (nextIndex < playbackControlsViewModel3.playlistSize - 1) {
                    playbackControlsViewModel3.playlistSelector.selectItem(nextIndex + 1);
                }
                return;
            case 3:
                PlaybackControlsViewModel playbackControlsViewModel5 = this.view.r;
                int previousIndex = playbackControlsViewModel5.currentIndex;
                // Moving back stops at index 0. These are the same bounds CenterControlsObserver
                // mode 13 uses to disable its two playlist buttons.
                if (previousIndex > 0) {
                    playbackControlsViewModel5.playlistSelector.selectItem(previousIndex - 1);
                }
                return;
            case 4:
                // Always unmutes, unlike mode 6, which toggles.
                this.view.r.muteState.setValue(Boolean.FALSE);
                return;
            case 5:
                CenterControlsView centerControlsView5 = this.view;
                // When already connected, the tap offers to disconnect. In any other state it
                // opens the casting menu by posting a SettingsMenuOpener to the factory's handler,
                // so the menu opens after this click returns.
                if (centerControlsView5.R == CastConnectionState.CONNECTED) {
                    new CastDisconnectDialog(centerControlsView5.getContext(), centerControlsView5.r).show();
                    return;
                }
                ControlsFactory controlsFactory = (ControlsFactory) centerControlsView5.r.controlsHolder.factory;
                ControlsPresenter controlsPresenter = (ControlsPresenter) controlsFactory.controllersByElement.get(ControlType.CASTING_MENU);
                controlsFactory.handler.post(new SettingsMenuOpener(controlsPresenter, 0));
                return;
            case 6:
                PlaybackControlsViewModel playbackControlsViewModel8 = this.view.r;
                // Toggles by writing the opposite of muted into muteState. muted has to hold a
                // value, because unboxing null would throw.
                playbackControlsViewModel8.muteState.setValue(Boolean.valueOf(!((Boolean) playbackControlsViewModel8.muted.getValue()).booleanValue()));
                return;
            case 7:
                CenterControlsView centerControlsView6 = this.view;
                centerControlsView6.getClass();
                new CastDisconnectDialog(centerControlsView6.getContext(), centerControlsView6.r).show();
                return;
            case 8:
                this.view.r.getClass();
                return;
            case 9:
                PlaybackControlsViewModel playbackControlsViewModel10 = this.view.r;
                ((PlaybackController) playbackControlsViewModel10.playbackController).resume();
                // Mode 9 and the default mode do the same thing: resume playback, then reset the
                // view model.
                playbackControlsViewModel10.reset();
                return;
            case 10:
                ((PlaybackController) this.view.r.playbackController).playerApi.evaluate("playerInstance.pause({'reason':'" + "interaction".toLowerCase(Locale.US) + "'});", true);
                return;
            default:
                PlaybackControlsViewModel playbackControlsViewModel12 = this.view.r;
                ((PlaybackController) playbackControlsViewModel12.playbackController).resume();
                playbackControlsViewModel12.reset();
                return;
        }
    }
}
