/*
 * Shows a short toast with the given message, using the custom layout below Android 11 and the
 * platform's plain text toast from Android 11 on.
 */
package kr.co.branetor.kplayer.presentation.widget.toast;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import kr.co.branetor.kplayer.databinding.ViewKtoastBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton whose only instance is INSTANCE; show is static so that Kotlin callers reach it as KToast.show.
 */
public final class KToast {
   public static final KToast INSTANCE;

   static {
      INSTANCE = new KToast();
   }

   private KToast() {
   }

   public static void show(Context context, String message) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(message, "message");
      // Inflated with no parent, because the system attaches a toast's view itself rather than
      // adding it to a layout.
      ViewKtoastBinding binding = ViewKtoastBinding.inflate(LayoutInflater.from(context), (ViewGroup)null, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), null, false)");
      binding.tvText.setText(message);
      // From API 30 on, custom toast views are deprecated, so the message goes to a plain text
      // toast there.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
      } else {
         // Below API 30 the inflated layout, already holding the message, becomes the toast's
         // view.
         Toast toast = new Toast(context);
         toast.setDuration(Toast.LENGTH_SHORT);
         toast.setView(binding.getRoot());
         toast.show();
      }

   }
}
