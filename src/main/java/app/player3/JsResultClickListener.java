/*
 * Answers a pending JavaScript dialog from a WebView when one of the dialog's buttons is pressed.
 * The stored tag decides whether the result is confirmed or cancelled.
 */
package app.player3;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    // 0 and 1 confirm the JavaScript dialog, any other value cancels it
    public final int classId;
    public final JsResult result;

    public JsResultClickListener(JsResult jsResult, int classId) {
        this.classId = classId;
        this.result = jsResult;
    }

    /**
     * The button index is ignored; only the tag decides the outcome. Once this runs, the page's
     * script can continue.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.classId) {
            case 0:
                this.result.confirm();
                break;
            case 1:
                this.result.confirm();
                break;
            default:
                this.result.cancel();
                break;
        }
    }
}
