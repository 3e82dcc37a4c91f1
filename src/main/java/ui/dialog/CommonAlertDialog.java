/*
 * Builds a title-less, non-cancelable alert dialog whose texts and visibility flags are observable
 * fields read by a data-binding layout. The constructor sets defaults, inflates the layout, hands
 * this dialog to the binding so the layout can read the fields, and sizes the window to a fraction
 * of the screen width. Callers change the observable fields afterwards, and the bound views
 * follow.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import bh.Supplier;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.DialogCommonAlertBinding;

public final class CommonAlertDialog extends Dialog {
    public final DialogCommonAlertBinding binding;
    public final ObservableField<String> cancelText;
    public final ObservableBoolean cancelVisible;
    public Supplier getNegativeCallback;
    public Supplier getPositiveCallback;
    public final ObservableField<String> confirmText;
    public final ObservableBoolean confirmVisible;
    public final ObservableField<String> message;
    public final ObservableBoolean messageVisible;
    public final ObservableField<String> title;

    public CommonAlertDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Defaults are the notice title, an empty and hidden message, and visible confirm and
        // cancel buttons.
        this.title = new ObservableField<>(context.getString(R.string.notice_1));
        this.message = new ObservableField<>("");
        this.confirmText = new ObservableField<>(context.getString(R.string.confirm));
        this.cancelText = new ObservableField<>(context.getString(R.string.cancel));
        this.confirmVisible = new ObservableBoolean(true);
        this.cancelVisible = new ObservableBoolean(true);
        this.messageVisible = new ObservableBoolean(false);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView
        // below.
        requestWindowFeature(1);
        Window window = getWindow();
        if (window != null) {
            com.google.ads.interactivemedia.v3.impl.data.a0_2.o(0, window);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.binding = (DialogCommonAlertBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_common_alert, null, false);
        Intrinsics.checkNotNull(this.binding);
        setContentView(this.binding.getRoot());
        Intrinsics.checkNotNull(this.binding);
        // Gives the layout's binding expressions access to the observable fields above.
        this.binding.setDialog(this);
        Window window2 = getWindow();
        WindowManager.LayoutParams attributes = window2 != null ? window2.getAttributes() : null;
        if (attributes != null) {
            attributes.copyFrom(attributes);
            // The width is the screen width divided by 1.3 and truncated, about 77% of it; for
            // example, a 1080-pixel-wide screen gives 830 pixels.
            attributes.width = (int) (((double) getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels) / 1.3d);
            Window window3 = getWindow();
            if (window3 != null) {
                window3.setAttributes(attributes);
            }
        }
    }
}
