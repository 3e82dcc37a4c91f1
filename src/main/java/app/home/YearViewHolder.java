/*
 * Holds one year selection row, caching its year text view by id and keeping the MultiTypeAdapter
 * that created it.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public final class YearViewHolder extends RecyclerView.ViewHolder {
   public final MultiTypeAdapter adapter;
   public final TextView yearText;

   public YearViewHolder(MultiTypeAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      View yearView = itemView.findViewById(R.id.tv_select_year);
      this.yearText = (TextView) yearView;
   }
}
