/*
 * Shows a short toast through one shared INSTANCE. It always inflates the ViewKtoastBinding layout
 * and sets its text. The custom layout is only displayed below Android 11. From Android 11 on, a
 * plain system toast with the same message appears instead.
 */
package kr.co.branetor.kplayer.normal;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.databinding.ViewKtoastBinding;

public final class KToast {
    public static final KToast INSTANCE = new KToast();

    private KToast() {}

    public final void show(Context context,
                           String message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");

        // Create ktoast view
        ViewKtoastBinding binding = ViewKtoastBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), null, false)");

        // Set text
        binding.tvText.setText(message);

        // Show ktoast
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Using Toast.makeText()
            Toast.makeText(context,
                    message,
                    Toast.LENGTH_SHORT).show();
        } else {
            // Using Toast()
            Toast toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(binding.getRoot());
            toast.show();
        }
    }
}
