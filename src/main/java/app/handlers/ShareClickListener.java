/*
 * On a click, builds a plain-text ACTION_SEND intent carrying the stored text, wraps it in a
 * "Share via" chooser, and starts it from the debug dialog's context through
 * AdUtils.startActivitySafely.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import adsinternal.AdsServices;

public final class ShareClickListener implements DialogInterface.OnClickListener {

    public final DebugMenuDialog dialog;
    public final String text;

    public ShareClickListener(DebugMenuDialog parentDialog, String text) {
        this.dialog = parentDialog;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DebugMenuDialog dialog2 = this.dialog;
        // getClass() here throws NullPointerException if the dialog is null.
        dialog2.getClass();
        AdUtils utils = AdsServices.INSTANCE.utils;
        Intent intent = new Intent(Intent.ACTION_SEND).setType(
                "text/plain"
        ).putExtra(
                Intent.EXTRA_TEXT,
                this.text
        );
        Intent share = Intent.createChooser(intent, "Share via");
        AdUtils.startActivitySafely(dialog2.context, share);
    }
}
