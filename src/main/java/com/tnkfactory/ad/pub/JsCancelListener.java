/*
 * Dialog button listener that cancels the pending JsResult, so the page's JavaScript confirm()
 * returns false.
 */
package com.tnkfactory.ad.pub;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsCancelListener implements DialogInterface.OnClickListener {

    public final JsResult result;

    public JsCancelListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        result.cancel();
    }
}
