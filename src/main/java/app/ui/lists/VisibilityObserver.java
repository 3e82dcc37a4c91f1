/*
 * LiveData observer that shows or hides the next-up countdown on one card. On true, it passes the
 * overlay's duration and countdown seconds, read at the moment of the change; on false, it hides
 * the countdown.
 */
package app.ui.lists;

import androidx.lifecycle.Observer;

import app.controls.NextUpOverlay;

import app.player.ui.NextUpCardView;

public final class VisibilityObserver implements Observer {
    public final PlaylistAdapter adapter;
    public final NextUpCardView view;

    public VisibilityObserver(PlaylistAdapter playlistAdapter, NextUpCardView view) {
        this.adapter = playlistAdapter;
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        // Unboxing makes a null value throw NullPointerException.
        boolean visible = (Boolean) obj;
        NextUpOverlay viewModel = this.adapter.viewModel;
        NextUpCardView view = this.view;
        if (visible) {
            view.showNextUp(viewModel.duration, viewModel.countdownSeconds);
        } else {
            view.hideNextUp();
        }
    }
}
