/*
 * Shows hashtag items in a RecyclerView, one text row per KHomeItemX, and reports taps on those
 * rows. setData replaces the list reference and setOnClickListener stores the callback; neither
 * asks the view to redraw, so the caller has to notify the adapter. Each bind sets the row text
 * and its accessibility description, then installs a tap handler. That handler reads the listener
 * only when a tap happens, so a listener set after binding still receives taps.
 */
package kr.co.branetor.kplayer.normal.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


import kr.co.branetor.domain.model.response.wwwapi.home.KHomeItemX;
import kr.co.branetor.kplayer.R;

import kotlin.collections.EmptyList;

public final class HomeHashTagAdapter extends RecyclerView.Adapter<HomeHashTagAdapter.ViewHolder> {
    private final Context context;
    /**
     * Starts as the shared empty list, so getItemCount returns 0 until setData is called.
     */
    private List<KHomeItemX> mDataList;
    /**
     * May stay null; taps are then silently ignored.
     */
    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        /**
         * position is the adapter position captured when the row was bound, not when it was
         * tapped.
         */
        void onClickItem(String targetUrl, int position);
    }

    public HomeHashTagAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        mDataList = EmptyList.INSTANCE;
    }

    public final void setData(List<KHomeItemX> hashTagList) {
        Intrinsics.checkNotNullParameter(hashTagList, "hashTagList");
        this.mDataList = hashTagList;
    }

    public final void setOnClickListener(OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.mOnClickListener = listener;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView hashTagName;

        /**
         * Returns early when the item has no target URL or no listener is set. Otherwise it passes
         * the URL and the bound position on.
         */
        private final void onHashTagClick(KHomeItemX item, HomeHashTagAdapter adapter, int position, View view) {
            if (item.getTargetUrl() == null) {
                return;
            }
            OnClickListener mOnClickListener = adapter.getMOnClickListener();
            if (mOnClickListener == null) {
                return;
            }
            String targetUrl = item.getTargetUrl();
            Intrinsics.checkNotNull(targetUrl);
            mOnClickListener.onClickItem(targetUrl, position);
        }

        public final void bind(final KHomeItemX item, final int position) {
            String title;
            Intrinsics.checkNotNullParameter(item, "item");
            boolean startsWithHash = false;
            if (item.getTitle() != null) {
                String itemTitle = item.getTitle();
                Intrinsics.checkNotNull(itemTitle);
                // The flag is set when '#' appears anywhere in the title. For example, "news#live"
                // also sets it.
                if (StringsKt.contains(itemTitle, "#", false)) {
                    startsWithHash = true;
                }
            }
            // Titles starting with '#' are shown without their hash signs
            if (startsWithHash) {
                String rawTitle = item.getTitle();
                if (rawTitle != null) {
                    // Removes every '#' in the title. For example, "#news #live" becomes "news
                    // live".
                    title = StringsKt.replace(rawTitle, "#", "", false);
                } else {
                    title = null;
                }
            } else {
                title = item.getTitle();
            }
            this.hashTagName.setText(title);
            // The accessibility description appends a fixed suffix to the shown title. When the
            // title is null, the suffix is appended to an empty string instead.
            this.hashTagName.setContentDescription((title != null ? title : "") + "\ubc14\ub85c\ubcf4\uae30");
            View view = this.itemView;
            final HomeHashTagAdapter homeHashTagAdapter = HomeHashTagAdapter.this;
            // The lambda captures item and position at bind time. A recycled row gets a new
            // handler on its next bind, so it never reports the old item.
            view.setOnClickListener(clickedView -> onHashTagClick(item, homeHashTagAdapter, position, clickedView));
        }

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // The text view is looked up once per holder, so bind does not search the view tree
            // each time.
            View findViewById = this.itemView.findViewById(R.id.tv_hashtag_title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_hashtag_title)");
            this.hashTagName = (TextView) findViewById;
        }
    }

    @Override 
    public int getItemCount() {
        return this.mDataList.size();
    }

    public final OnClickListener getMOnClickListener() {
        return this.mOnClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must be inside mDataList. If the list was replaced without notifying the
        // adapter, List.get can throw IndexOutOfBoundsException.
        holder.bind(this.mDataList.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches rows itself; the parent only
        // supplies layout params.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.hash_tag_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new ViewHolder(inflate);
    }

    /**
     * Unlike setOnClickListener, this accepts null, which turns tap reporting off.
     */
    public final void setMOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
