/*
 * Window-insets listener that re-pads a view from fixed base values plus the current system bar
 * insets each time insets are dispatched.
 */
package app.ui.base;

import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final boolean applyToBottom;
    public final int baseLeft;
    public final boolean applyToTop;
    public final int baseTop;
    public final int baseRight;

    public InsetsPaddingListener(int left, int top, int right, boolean applyToBottom, boolean applyToTop) {
        this.applyToBottom = applyToBottom;
        this.baseLeft = left;
        this.applyToTop = applyToTop;
        this.baseTop = top;
        this.baseRight = right;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(view, "view");
        WindowInsetsCompat impl = windowInsets;
        Insets imeInsetsCompat = impl.getInsets(WindowInsetsCompat.Type.ime());
        Intrinsics.checkNotNullExpressionValue(imeInsetsCompat, "getInsets(...)");
        Insets paddingStatusBar = impl.getInsets(WindowInsetsCompat.Type.statusBars());
        Intrinsics.checkNotNullExpressionValue(paddingStatusBar, "getInsets(...)");
        Insets paddingSystemBar = impl.getInsets(WindowInsetsCompat.Type.navigationBars());
        Intrinsics.checkNotNullExpressionValue(paddingSystemBar, "getInsets(...)");
        // Takes the larger of the keyboard and navigation bar insets: an open keyboard of 800 px
        // against a 48 px bar pads by 800, and a closed one pads by 48.
        int imeBottomPadding = Math.max(imeInsetsCompat.bottom, paddingSystemBar.bottom);
        // Bottom padding is zero below API 30 or when it was not requested, and no base value is
        // ever added to it.
        int bottomPadding = (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !this.applyToBottom) ? 0 : imeBottomPadding;
        // Padding is rebuilt from the stored base values on each call rather than added to the
        // current padding, so repeated dispatches do not pile up.
        view.setPadding(
                this.baseLeft + paddingSystemBar.left,
                this.baseTop + (this.applyToTop ? paddingStatusBar.top : 0),
                this.baseRight + paddingSystemBar.right,
                bottomPadding
        );
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets;
    }
}
