/*
 * Click handler for a playlist row or a next-up card. It plays the clicked position through the
 * adapter's NextUpOverlay: as a related item when the adapter has a current item, otherwise as a
 * playlist item. The adapter flags are read at click time, not when the listener was made.
 */
package app.ui.lists;

import android.view.View;

import app.controls.NextUpOverlay;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final PlaylistAdapter adapter;
    public final int position;

    public ItemClickListener(PlaylistAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0, used for the next-up card, passes the position unchanged. Other modes add one
        // when a leading item is hidden, so position 2 plays related item 3.
        switch (this.mode) {
            case 0:
                NextUpOverlay viewModel = this.adapter.viewModel;
                int index = this.position;
                boolean hasCurrent = this.adapter.hasCurrent;
                if (hasCurrent) {
                    viewModel.playRelatedItem(index);
                } else {
                    viewModel.playPlaylistItem(index);
                }
                return;
            default:
                NextUpOverlay viewModel2 = this.adapter.viewModel;
                int index2 = this.position;
                boolean hasCurrent2 = this.adapter.hasCurrent;
                if (hasCurrent2) {
                    // Skip the leading item that is not shown in the list
                    viewModel2.playRelatedItem(this.adapter.hasLeadingItem ? index2 + 1 : index2);
                } else {
                    viewModel2.playPlaylistItem(index2);
                }
                return;
        }
    }
}
