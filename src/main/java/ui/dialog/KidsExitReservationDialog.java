package ui.dialog;

import android.app.Dialog;
import android.content.Context;

import a3.VoidFunction;
import c3.NoArgAction;
import kr.co.branetor.kplayer.databinding.DialogKidsmodeAppExitReservationNoticeBinding;

/**
 * Holds a binding, a confirm listener and a reservation callback. This class sets none of them.
 */
public final class KidsExitReservationDialog extends Dialog {
    public DialogKidsmodeAppExitReservationNoticeBinding binding;
    public NoArgAction confirmListener;
    public VoidFunction reservationCallback;

    public KidsExitReservationDialog(Context context) {
        super(context);
    }
}
