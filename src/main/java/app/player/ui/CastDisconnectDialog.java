/*
 * Shows a dialog that asks whether to stop casting and names the device now playing. onCreate
 * inflates the layout and gives the disconnect and cancel buttons a CastingDialogClickListener in
 * modes 0 and 1. It then fills the caption from the view model's device name. The listener reads
 * viewModel back from this dialog, so the field has to stay set while the buttons can be clicked.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import app.controls.PlaybackControlsViewModel;

import kr.co.branetor.kplayer.R;

public final class CastDisconnectDialog extends Dialog {
    public PlaybackControlsViewModel viewModel;

    public CastDisconnectDialog(Context context, PlaybackControlsViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.components_cast_disconnect_dialog);
        findViewById(R.id.cast_dialog_disconnect_tv).setOnClickListener(new CastingDialogClickListener(this, 0));
        findViewById(R.id.cast_dialog_cancel_tv).setOnClickListener(new CastingDialogClickListener(this, 1));
        TextView textView = (TextView) findViewById(R.id.cast_dialog_playing_on_tv);
        String string = getContext().getResources().getString(R.string.jwplayer_cast_default_device_name);
        String string2 = getContext().getResources().getString(R.string.jwplayer_cast_playing_on);
        // The default device name is kept only when the view model's device name is null; any
        // non-null name replaces it before it is formatted into the playing-on template.
        String str = (String) this.viewModel.controlsHolder.getDeviceName().getValue();
        if (str != null) {
            string = str;
        }
        textView.setText(String.format(string2, string));
        Window window = getWindow();
        if (window != null) {
            // A color of 0 is fully transparent, so only the inflated layout draws the dialog's
            // background.
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        }
    }

    @Override // android.app.Dialog, android.view.Window.Callback
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the field once detached keeps the closed dialog from holding the view model.
        this.viewModel = null;
    }
}
