/*
 * Plain RecyclerView holder; PlaylistAdapter wraps all three of its row kinds in it.
 */
package app.ui.lists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View view) {
        super(view);
    }
}
