/*
 * Handles clicks on a NextUpView by acting on its NextUpPresenter g. Type 0 sets the presenter
 * inactive, locks it and marks nextUpEvents as dismissed. Any other type plays the item at
 * currentIndex. The presenter is read from the view at each click, so the one current at click
 * time is used.
 */
package app.player.ui;

import android.view.View;

import app.controls.NextUpPresenter;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import com.jwplayer.ui.views.NextUpView;

public final class NextUpClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int type;
    public final NextUpView nextUpView;

    public NextUpClickListener(NextUpView nextUpView, int type) {
        this.type = type;
        this.nextUpView = nextUpView;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        NextUpPresenter presenter = this.nextUpView.g;
        switch (type) {
            case 0:
                presenter.setActive(false);
                presenter.isLocked = true;
                presenter.nextUpEvents.dismissed = true;
                break;
            default:
                // The playlist path needs usePlaylist and a non-empty upNextItems. Otherwise the
                // item comes from items and selection goes through tracker. In both paths
                // currentIndex must lie within the chosen list, and trackClick is recorded before
                // the item is handed on.
                if (presenter.usePlaylist && presenter.upNextItems.size() > 0) {
                    PlaylistItem item = (PlaylistItem)presenter.upNextItems.get(presenter.currentIndex);
                    presenter.nextUpEvents.trackClick("nextup", presenter.currentIndex, presenter.getVisibleItems(), item, presenter.isMuted);
                    presenter.playerControl.playItem(item, presenter.currentIndex, presenter.remainingTime);
                } else {
                    presenter.nextUpEvents.trackClick("nextup", presenter.currentIndex, presenter.getVisibleItems(), (PlaylistItem)presenter.items.get(presenter.currentIndex), presenter.isMuted);
                    presenter.tracker.selectItem(presenter.currentIndex);
                }

                presenter.setActive(false);
        }

    }
}
