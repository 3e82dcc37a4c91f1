/*
 * A plain Dialog that holds a binding and three callback fields for callers to fill; the
 * constructor sets none of them, so each starts as null.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;

import c3.NoArgAction;
import c3.NoArgHandler;
import kr.co.branetor.kplayer.databinding.DialogHomeNoticeBinding;

public final class HomeNoticeDialog extends Dialog {
    public DialogHomeNoticeBinding binding;
    public NoArgHandler closeListener;
    public NoArgAction negativeListener;
    public NoArgAction positiveListener;

    public HomeNoticeDialog(Context context) {
        super(context);
    }
}
