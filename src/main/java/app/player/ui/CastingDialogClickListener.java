/*
 * Handles the two buttons of CastDisconnectDialog by mode. Mode 0 ends the cast session and
 * dismisses the dialog; any other mode cancels it.
 */
package app.player.ui;

import android.view.View;

import androidx.mediarouter.media.MediaRouter;

import app.controls.CastPresenter;
import app.model.ControlType;

import player.ui.controls.ControlsFactory;

import player3.CastConnectionState;

public final class CastingDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final CastDisconnectDialog dialog;

    public CastingDialogClickListener(CastDisconnectDialog castDisconnectDialog, int mode) {
        this.mode = mode;
        this.dialog = castDisconnectDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CastDisconnectDialog dialog = this.dialog;
                // The cast presenter is looked up in the factory's map under CASTING_MENU. It may
                // be absent, and then no cast state changes but the dialog still closes.
                CastPresenter castPresenter = (CastPresenter) ((ControlsFactory) dialog.viewModel.controlsHolder.factory)
                        .controllersByElement.get(ControlType.CASTING_MENU);
                // Status, selected device and active flag are reset, in this order, only when the
                // presenter has both a media router and a cast context.
                if (castPresenter != null && castPresenter.mediaRouter != null && castPresenter.castContext != null) {
                    MediaRouter.k(1);
                    castPresenter.castStatus.setValue(CastConnectionState.DISCONNECTED);
                    castPresenter.selectedDevice.setValue(null);
                    castPresenter.setActive(Boolean.FALSE);
                }
                dialog.dismiss();
                return;
            default:
                // Unlike dismiss, cancel also notifies any cancel listener set on the dialog
                // before closing it.
                this.dialog.cancel();
                return;
        }
    }
}
