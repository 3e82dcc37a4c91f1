/*
 * Handles a tap on a channel entry in the quality dialog. It copies the entry's media type onto
 * the player's current on-air item, replays that item and closes the dialog. The dialog's listener
 * holder gives access to the player fragment, and that fragment's view model supplies the current
 * item. Both switch branches do identical work, so the type value does not change the outcome.
 */
package ui.dialog;

import android.view.View;

import app.onair.OnairFragmentHolder;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;

public final class ChannelItemClickListener implements View.OnClickListener {
    public final int type;
    public final ChannelQualityDialog dialog;
    public final OnairItem.ChannelItem item;

    public ChannelItemClickListener(ChannelQualityDialog channelQualityDialog, OnairItem.ChannelItem channelItem, int type) {
        this.type = type;
        this.dialog = channelQualityDialog;
        this.item = channelItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ChannelQualityDialog qualityDialog = this.dialog;
                OnairFragmentHolder listener = qualityDialog.listener;
                if (listener != null) {
                    String mediaType = this.item.getMediaType();
                    // Throws a NullPointerException when the entry has no media type, so the item
                    // is never replayed with a null type. This check runs only when a listener is
                    // set.
                    Intrinsics.checkNotNull(mediaType);
                    OnairPlayerFragment fragment = listener.fragment;
                    OnairItem onairItem = (OnairItem) fragment.getViewModel().getCurrentItem().getValue();
                    // With no current item, nothing is replayed, but the dialog still closes
                    // below.
                    if (onairItem != null) {
                        onairItem.setMedia_type(mediaType);
                        fragment.playItem(onairItem);
                    }
                }
                // Dismissal happens whether or not a listener or a current item existed.
                qualityDialog.dismiss();
                return;
            }
            default: {
                ChannelQualityDialog qualityDialog = this.dialog;
                OnairFragmentHolder listener = qualityDialog.listener;
                if (listener != null) {
                    String mediaType = this.item.getMediaType();
                    Intrinsics.checkNotNull(mediaType);
                    OnairPlayerFragment fragment = listener.fragment;
                    OnairItem onairItem = (OnairItem) fragment.getViewModel().getCurrentItem().getValue();
                    if (onairItem != null) {
                        onairItem.setMedia_type(mediaType);
                        fragment.playItem(onairItem);
                    }
                }
                qualityDialog.dismiss();
                return;
            }
        }
    }
}
