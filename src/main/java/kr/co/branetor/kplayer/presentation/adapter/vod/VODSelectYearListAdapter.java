/*
 * Shows year strings in a picker list: the selected year is drawn bold and white, and the others
 * regular and gray. Taps are reported by position. setData appends years and redraws.
 * setSelectedYear chooses the highlighted entry, and setMItemClick sets the listener that each
 * bind attaches to its row.
 */
package kr.co.branetor.kplayer.presentation.adapter.vod;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kr.co.branetor.kplayer.R;

public final class VODSelectYearListAdapter extends RecyclerView.Adapter<VODSelectYearListAdapter.ViewHolder> {

    public interface ItemClick {
        void onItemClick(int position);
    }

    private final Context context;
    private ItemClick mItemClick;
    private List<String> mYearList;
    private String mSelectedYear;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView year;

        public ViewHolder(View view) {
            super(view);
            View yearView = this.itemView.findViewById(R.id.tv_select_year);
            this.year = (TextView) yearView;
        }

        public final void bind(String item) {
            // "2000" is labelled as that year or earlier (년 이전); every other year just gets 년
            // appended.
            if (Objects.equals(item, "2000")) {
                this.year.setText(item + "년 이전");
            } else {
                this.year.setText(item + "년");
            }
            String selectedYear = mSelectedYear;
            // A row is selected only when mSelectedYear is non-empty and equals the item exactly;
            // style 1 is Typeface.BOLD, and the return skips the reset below.
            if (!(selectedYear == null || selectedYear.length() == 0) && Objects.equals(mSelectedYear, item)) {
                TextView textView = this.year;
                textView.setTypeface(textView.getTypeface(), 1);
                this.year.setTextColor(ContextCompat.getColor(context, R.color.white));
                return;
            }
            TextView yearText = this.year;
            // Style 0 is Typeface.NORMAL; it clears any bold a recycled row may still carry from
            // the selected year.
            yearText.setTypeface(Typeface.create(yearText.getTypeface(), 0));
            this.year.setTextColor(ContextCompat.getColor(context, R.color.color_979797));
        }
    }

    public VODSelectYearListAdapter(Context context) {
        this.context = context;
        this.mYearList = new ArrayList();
    }

    /**
     * Forwards only the position captured at bind time, and does nothing while no listener is set.
     */
    private static final void onItemViewClicked(VODSelectYearListAdapter adapter, int position, View view) {
        ItemClick itemClick = adapter.mItemClick;
        if (itemClick != null) {
            itemClick.onItemClick(position);
        }
    }

    public final ItemClick getMItemClick() {
        return this.mItemClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.mYearList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bind(this.mYearList.get(position));
        // Rows bound before setMItemClick get no listener until they are bound again.
        if (this.mItemClick != null) {
            viewHolder.itemView.setOnClickListener(view -> {
                onItemViewClicked(this, position, view);
            });
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dialog_select_year_item, viewGroup, false);
        return new ViewHolder(inflate);
    }

    /**
     * Appends to the years already held rather than replacing them, then redraws all rows.
     */
    public final void setData(List<String> list) {
        this.mYearList.addAll(list);
        notifyDataSetChanged();
    }

    public final void setMItemClick(ItemClick itemClick) {
        this.mItemClick = itemClick;
    }

    /**
     * Takes effect on the next bind, because no notify call is made here.
     */
    public final void setSelectedYear(String selectedYear) {
        this.mSelectedYear = selectedYear;
    }
}
