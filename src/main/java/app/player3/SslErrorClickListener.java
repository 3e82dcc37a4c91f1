/*
 * Answers a WebView SSL error prompt when a dialog button is pressed. The tag decides whether the
 * page load continues or is aborted.
 */
package app.player3;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorClickListener implements DialogInterface.OnClickListener {
    // 0 proceeds despite the SSL error, any other value cancels the load
    public final int classId;
    public final SslErrorHandler handler;

    public SslErrorClickListener(SslErrorHandler sslErrorHandler, int classId) {
        this.classId = classId;
        this.handler = sslErrorHandler;
    }

    /**
     * Whichever branch runs, the handler decision is made first and the dialog is then closed. The
     * pressed button index is not consulted.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.classId) {
            case 0:
                this.handler.proceed();
                dialogInterface.cancel();
                break;
            default:
                this.handler.cancel();
                dialogInterface.cancel();
                break;
        }
    }
}
