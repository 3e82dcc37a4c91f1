/*
 * Shows a list of strings, one per row, as sort option names in a RecyclerView. Rows are inflated
 * with the Context given at construction, and each ViewHolder writes its string into the row's
 * TextView when bound.
 */
package kr.co.branetor.kplayer.presentation.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.kplayer.R;

public final class SearchSortOptionAdapter extends RecyclerView.Adapter<SearchSortOptionAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount is 0 until setData is called.
     */
    private List<String> datas;
    private final Context context;

    public SearchSortOptionAdapter(Context context) {
        super();
        this.datas = new ArrayList<>();
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and redraws every row. Later changes to that same list
     * show only after the adapter is notified again.
     */
    public final void setData(List<String> data) {
        this.datas = data;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(this.datas.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Passing false for attachToRoot lets RecyclerView add the view itself, while the parent's
        // layout params still apply.
        View view = inflater.inflate(R.layout.sort_option_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.datas.size();
    }


    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView sortOption;


        public ViewHolder(View view) {
            super(view);
            View findViewById = this.itemView.findViewById(R.id.tv_sort_option_name);
            this.sortOption = (TextView) findViewById;
        }

        public final void bind(String item) {
            this.sortOption.setText(item);
            // A new listener is set on every bind and replaces the one left on a recycled row.
            this.itemView.setOnClickListener((View view) -> {
                // Makes the row clickable without any action
            });
        }

    }
}
