/*
 * Shows the given image whenever the nested scroll view is away from its top edge and hides it at
 * the top; the three kind branches do the same thing.
 */
package app.bridge;

import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import android.view.View;


public final class ScrollVisibilityListener implements NestedScrollView.OnScrollChangeListener {
    public final int kind;
    public final ImageView imageView;

    public ScrollVisibilityListener(ImageView imageView, int kind) {
        this.kind = kind;
        this.imageView = imageView;
    }

    @Override
    public final void onScrollChange(NestedScrollView scrollView, int x, int o, int oldX, int oldY) {
        switch (kind) {
            case 0:
                if (o == 0) {
                    imageView.setVisibility(View.GONE);
                } else imageView.setVisibility(View.VISIBLE);
                return;
            case 1:
                if (o == 0) {
                    imageView.setVisibility(View.GONE);
                } else imageView.setVisibility(View.VISIBLE);
                return;
            default:
                if (o == 0) {
                    imageView.setVisibility(View.GONE);
                } else imageView.setVisibility(View.VISIBLE);
                return;
        }
    }

}
