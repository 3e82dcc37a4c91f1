/*
 * WebChromeClient that shows JavaScript alert and confirm calls as native dialogs with button
 * texts from AdConfig, and swallows console messages. When a dialog cannot be built or shown, it
 * falls back to a Toast and confirms the JsResult so the page is not left waiting.
 */
package com.tnkfactory.ad.pub;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

public final class WebChromeDialogClient extends WebChromeClient {

    /**
     * Returning true marks every console message as handled, so WebView does not log it.
     */
    @Override
    public final boolean onConsoleMessage(ConsoleMessage cm) {
        return true;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {

        Context context = view.getContext();
        JsConfirmClickListener jsConfirmClickListener = new JsConfirmClickListener(result);

        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar));
            alertDialog.setTitle(null);
            alertDialog.setMessage(message);
            alertDialog.setPositiveButton(AdConfig.getInstance().positiveText, jsConfirmClickListener);
            // Not cancelable, so the button is the only way to dismiss the dialog and finish the
            // JsResult.
            alertDialog.setCancelable(false);
            alertDialog.show();
            // Returning true tells WebView that this client will finish the JsResult itself.
            return true;
        } catch (Throwable t) {
            // Fallback for any Throwable, for example a context that cannot host a dialog: the
            // message is shown as a Toast and the alert is confirmed at once.
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            jsConfirmClickListener.result.confirm();
            return true;
        }

    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {

        Context context = view.getContext();
        JsConfirmDialogClickListener jsConfirmDialogClickListener = new JsConfirmDialogClickListener(result);
        JsCancelListener jsCancelListener = new JsCancelListener(result);
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar));
            alertDialog.setTitle(null);
            alertDialog.setMessage(message);
            String postiveText = AdConfig.getInstance().positiveText;
            String negativeText = AdConfig.getInstance().negativeText;
            alertDialog.setPositiveButton(postiveText, jsConfirmDialogClickListener);
            alertDialog.setNegativeButton(negativeText, jsCancelListener);
            // With back and outside taps disabled, the result is cancelled only through the
            // negative button's JsCancelListener.
            alertDialog.setCancelable(false);
            alertDialog.show();
            return true;
        } catch (Throwable t) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            // In the fallback the confirm counts as accepted, so the page's confirm() returns true
            // without the user answering.
            jsConfirmDialogClickListener.result.confirm();
            return true;
        }


    }
}
