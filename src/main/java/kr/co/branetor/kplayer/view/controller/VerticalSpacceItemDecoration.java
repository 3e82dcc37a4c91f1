/*
 * Adds a fixed gap below every RecyclerView item except the last, so spacing appears only between
 * items.
 */
package kr.co.branetor.kplayer.view.controller;

import android.graphics.Rect;
import android.view.View;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpacceItemDecoration extends RecyclerView.ItemDecoration {

    private final int verticalSpaceHeight;

    public VerticalSpacceItemDecoration(int verticalSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With 5 items, positions 0 to 3 get the bottom gap and position 4 gets none.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = verticalSpaceHeight;
        }
    }
}
