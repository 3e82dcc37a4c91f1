/*
 * Confirms the stored JavaScript dialog result when its dialog button is clicked; the which
 * argument is ignored.
 */
package com.tnkfactory.ad.pub;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsConfirmDialogClickListener implements DialogInterface.OnClickListener {

    public final JsResult result;

    public JsConfirmDialogClickListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.result.confirm();
    }
}
