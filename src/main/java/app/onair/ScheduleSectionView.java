/*
 * Plain LinearLayout holding a layout, a list and a title as late-set fields, each with a getter
 * that fails while unset and a setter that refuses null.
 */
package app.onair;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleSectionView extends LinearLayout {
    /**
     * The constructor assigns none of the three views, so each getter throws
     * UninitializedPropertyAccessException until its setter, or the public field, has been given a
     * value.
     */
    public LinearLayout layout;
    public RecyclerView recyclerView;
    public TextView title;

    /**
     * Only forwards the context to LinearLayout; no child views are created or added here.
     */
    public ScheduleSectionView(final Context context) {
        super(context);
    }

    public final LinearLayout getLayout() {
        final LinearLayout layout = this.layout;
        if (layout != null) {
            return layout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layout");
        throw null;
    }

    public final RecyclerView getRecyclerView() {
        final RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            return recyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }

    public final TextView getTitle() {
        final TextView title = this.title;
        if (title != null) {
            return title;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
    }

    /**
     * Each setter throws NullPointerException on null, so a field set through its setter never
     * returns to null that way.
     */
    public final void setLayout(final LinearLayout layout) {
        Intrinsics.checkNotNullParameter(layout, "<set-?>");
        this.layout = layout;
    }

    public final void setRecyclerView(final RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "<set-?>");
        this.recyclerView = recyclerView;
    }

    public final void setTitle(final TextView title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
