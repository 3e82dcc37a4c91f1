/*
 * A Dialog shell that carries a binding and two Kotlin callbacks, confirmListener and
 * reservationCallback, for callers to set; the constructor leaves all three null.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kr.co.branetor.kplayer.databinding.DialogKidsmodeAppExitReservationNoticeBinding;

public final class KidsExitReservationDialog extends Dialog {
    public DialogKidsmodeAppExitReservationNoticeBinding binding;
    public Function0<Unit> confirmListener;
    public Function0<Unit> reservationCallback;

    public KidsExitReservationDialog(Context context) {
        super(context);
    }
}
