/*
 * Shows KHomeItemX items in a RecyclerView as cards with an image, a title, a program name and an
 * optional keyword label, and reports taps by target URL. setData swaps the list reference without
 * redrawing, so the caller must notify the adapter. bind loads the image with Glide, fills the
 * text fields and installs a tap handler. That handler looks up the listener only when a tap
 * happens.
 */
package kr.co.branetor.kplayer.normal.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kr.co.branetor.domain.model.response.wwwapi.home.KHomeItemX;
import kr.co.branetor.kplayer.R;

import kotlin.collections.EmptyList;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class HomeNonBroadcastAdapter extends RecyclerView.Adapter<HomeNonBroadcastAdapter.ViewHolder> {
    private final Context context;
    /**
     * Starts as the shared empty list, so the adapter shows no rows until setData is called.
     */
    private List<KHomeItemX> mDataList;
    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        /**
         * Receives only the URL, with no position.
         */
        void onClickItem(String targetUrl);
    }

    public HomeNonBroadcastAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.mDataList = EmptyList.INSTANCE;
    }

    /**
     * Stores the given list itself rather than a copy.
     */
    public final void setData(List<KHomeItemX> hashTagList) {
        Intrinsics.checkNotNullParameter(hashTagList, "hashTagList");
        this.mDataList = hashTagList;
    }

    public final void setOnClickListener(OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.mOnClickListener = listener;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView description;
        private final ImageView programImage;
        private final TextView programName;
        private final TextView viewCount;

        /**
         * Does nothing when the item has no target URL or no listener is set.
         */
        private final void onProgramClick(KHomeItemX item, HomeNonBroadcastAdapter adapter, View view) {
            OnClickListener mOnClickListener;
            String targetUrl = item.getTargetUrl();
            if (targetUrl != null && (mOnClickListener = adapter.getMOnClickListener()) != null) {
                mOnClickListener.onClickItem(targetUrl);
            }
        }

        public final void bind(final KHomeItemX item, int position) {
            Intrinsics.checkNotNullParameter(item, "item");
            String imageW = item.getImageW();
            RequestBuilder<Drawable> requestBuilder = Glide.with(this.itemView).load("https://img.tv.example/images/390x219/" + (imageW != null ? StringsKt.replace(imageW, "https://", "", false) : null)).transform(new CenterCrop(), new RoundedCorners(6));
            // Loading into the same ImageView replaces any earlier Glide request on it. A recycled
            // row therefore does not finish loading the previous item's image.
            requestBuilder.into(this.programImage);
            this.description.setText(item.getTitle());
            // Falls back to "TV+" only when the program title is null; an empty program title is
            // shown as empty.
            this.programName.setText(item.getProgramTitle() == null ? "TV+" : item.getProgramTitle());
            boolean hasKeyword = false;
            if (item.getKeyword() != null) {
                String keyword = item.getKeyword();
                Intrinsics.checkNotNull(keyword);
                // An empty keyword counts as absent, so the label is hidden for both null and "".
                if (keyword.length() > 0) {
                    hasKeyword = true;
                }
            }
            if (hasKeyword) {
                this.viewCount.setText(item.getKeyword());
                // VISIBLE must be set on every bind because a reused row may have
                // been hidden (GONE) by an earlier item.
                this.viewCount.setVisibility(View.VISIBLE);
            } else {
                // GONE also removes the label's space from the layout, not just its drawing.
                this.viewCount.setVisibility(View.GONE);
            }
            final HomeNonBroadcastAdapter adapter = HomeNonBroadcastAdapter.this;
            // The lambda captures the item at bind time, so each rebind of a recycled row installs
            // a handler for its new item.
            this.itemView.setOnClickListener(clickedView -> onProgramClick(item, adapter, clickedView));
        }

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // All four views are found once per holder, so bind does not search the view tree.
            View findViewById = this.itemView.findViewById(R.id.iv_favorite_cardview);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_favorite_cardview)");
            this.programImage = (ImageView) findViewById;
            View findViewById2 = this.itemView.findViewById(R.id.tv_favorite_description);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.….tv_favorite_description)");
            this.description = (TextView) findViewById2;
            View findViewById3 = this.itemView.findViewById(R.id.tv_favorite_name);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tv_favorite_name)");
            this.programName = (TextView) findViewById3;
            View findViewById4 = this.itemView.findViewById(R.id.tv_views);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.tv_views)");
            this.viewCount = (TextView) findViewById4;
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
        // position must be inside mDataList. A list swapped without notifying the adapter can make
        // List.get throw.
        holder.bind(this.mDataList.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.carousel_wide_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new ViewHolder(inflate);
    }

    public final void setMOnClickListener(OnClickListener onClickListener) {
        // Accepts null, which turns tap reporting off.
        this.mOnClickListener = onClickListener;
    }
}
