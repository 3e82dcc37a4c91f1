/*
 * Shows a full-screen dialog that cannot be cancelled and hands its key events to the owning
 * Activity, so keys keep reaching the Activity while the dialog covers it.
 */
package app.fullscreen2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * A full-screen dialog that forwards key events to the Activity.
 */
public final class FullscreenKeyDialog extends Dialog implements DialogInterface.OnKeyListener {
    public final Activity activity;

    public FullscreenKeyDialog(Activity activity, Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.activity = activity;
        setCancelable(false);
        setOnKeyListener(this);
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The Activity's return value becomes the dialog's result, so a key the Activity handles
        // counts as consumed here.
        return this.activity.dispatchKeyEvent(event);
    }
}
