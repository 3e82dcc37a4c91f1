/*
 * Shows a list of KHomeItemX entries as poster cards, each with the program title and, when the
 * adapter is built with isRank, a 1-based rank number. setData swaps in a new list and redraws
 * every row, and getItemCount and onBindViewHolder read from that list. Each bind picks the poster
 * image in a fixed order: the first thumbnail, then imageH, then imageW, and clears the image if
 * none are present. Tapping a poster sends the item's programCode to whichever OnClickListener is
 * registered at the time of the tap.
 */
package kr.co.branetor.kplayer.normal.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.domain.model.response.wwwapi.home.KHomeItemX;
import kr.co.branetor.domain.model.response.wwwapi.home.KHomeThumbnail;
import kr.co.branetor.kplayer.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class KHomeBigItemAdapter extends RecyclerView.Adapter<KHomeBigItemAdapter.ViewHolder> {
    private final Context context;
    /**
     * Fixed for the adapter's lifetime, so every row shows the rank or every row hides it.
     */
    private final boolean isRank;
    private List<KHomeItemX> mRecommend2Data;
    private OnClickListener mOnClickListener;

    public KHomeBigItemAdapter(Context context, boolean isRank) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Starts empty so that getItemCount returns 0 and nothing binds before the first setData
        // call.
        this.mRecommend2Data = EmptyList.INSTANCE;
        this.context = context;
        this.isRank = isRank;
    }

    public final void setData(List<KHomeItemX> replayList) {
        Intrinsics.checkNotNullParameter(replayList, "replayList");
        // Keeps the caller's list reference as is; notifyDataSetChanged then rebinds all visible
        // rows rather than animating individual changes.
        this.mRecommend2Data = replayList;
        notifyDataSetChanged();
    }

    /**
     * Rejects null, unlike setMOnClickListener below, which accepts null and so can remove the
     * listener.
     */
    public final void setOnClickListener(OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.mOnClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        KHomeItemX item = mRecommend2Data.get(position);
        // Passes the adapter position so the row can derive its rank, e.g. position 0 shows "1".
        holder.bind(item, position, isRank);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating with the parent but attachToRoot false applies the parent's layout params and
        // leaves it to RecyclerView to add the view.
        View view = LayoutInflater.from(context).inflate(R.layout.home_big_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mRecommend2Data.size();
    }

    public final OnClickListener getMOnClickListener() {
        return mOnClickListener;
    }

    public final void setMOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickItem(String programCode);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView posterImg;
        private final TextView programName;
        private final TextView rank;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // Looks up each child once per holder so that bind does not search the view tree
            // again.
            View findViewById = itemView.findViewById(R.id.iv_poster_img);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_poster_img)");
            this.posterImg = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_title)");
            this.programName = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.tv_weekly_rank);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tv_weekly_rank)");
            this.rank = (TextView) findViewById3;
        }

        public final void bind(KHomeItemX item, int position, boolean isRank) {
            Intrinsics.checkNotNullParameter(item, "item");

            programName.setText(item.getProgramTitle());
            rank.setText(String.valueOf(position + 1));

            // The rank is only ever hidden, never made visible again; this holds because isRank is
            // the same for every row.
            if (!isRank) rank.setVisibility(View.GONE);

            List<KHomeThumbnail> thumbnailList = item.getThumbnailList();
            // A missing or empty thumbnail list falls back to imageH
            if ((thumbnailList != null && !thumbnailList.isEmpty())
                    && (item.getThumbnailList() != null && item.getThumbnailList().size() != 0)) {
                List<KHomeThumbnail> thumbnails = item.getThumbnailList();
                // Only the first thumbnail is used.
                KHomeThumbnail thumbnail = thumbnails != null ? thumbnails.get(0) : null;
                // Center-crops to the view's bounds first and then rounds the corners with a
                // 6-pixel radius, so the corners are cut from the cropped image.
                RequestBuilder requestBuilder = (RequestBuilder)
                        Glide.with(itemView).load(
                                thumbnail != null ? thumbnail.getValue() : null
                        ).transform(new CenterCrop(), new RoundedCorners(6));
                requestBuilder.into(posterImg);
            } else if (item.getImageH() != null && item.getImageH().length() > 0) {
                RequestBuilder requestBuilder = (RequestBuilder)
                        Glide.with(itemView).load(item.getImageH()).transform(new CenterCrop(), new RoundedCorners(6));
                requestBuilder.into(posterImg);
            } else if (item.getImageW() != null && item.getImageW().length() > 0) {
                RequestBuilder requestBuilder = (RequestBuilder)
                        Glide.with(itemView).load(item.getImageW()).transform(new CenterCrop(), new RoundedCorners(6));
                requestBuilder.into(posterImg);
            } else {
                // Clearing cancels any load still pending from an earlier bind of this recycled
                // holder, so a late image from another row cannot appear here.
                Glide.with(itemView).clear(posterImg);
                posterImg.setImageDrawable(null);
            }

            // Set again on each bind so the lambda captures this row's current item and not the
            // one the holder last showed.
            posterImg.setOnClickListener(view -> onPosterClick(item, KHomeBigItemAdapter.this, view));
        }

        /**
         * A null programCode or an unset listener makes the tap a no-op; the listener is read at
         * tap time, so a later setOnClickListener call also applies to rows already bound.
         */
        private static void onPosterClick(KHomeItemX item, KHomeBigItemAdapter this$0, View view) {
            Intrinsics.checkNotNullParameter(item, "$item");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            String programCode = item.getProgramCode();
            if (programCode != null) {
                OnClickListener onClickListener = this$0.getMOnClickListener();
                if (onClickListener != null) {
                    onClickListener.onClickItem(programCode);
                }
            }
        }
    }
}
