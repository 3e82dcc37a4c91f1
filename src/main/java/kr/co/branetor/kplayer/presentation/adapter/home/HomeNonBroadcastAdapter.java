/*
 * Shows a horizontal list of home items as wide cards, each with a rounded image, a title, a
 * program name and an optional keyword label. The owner supplies the list with setData and a
 * listener with either setter. RecyclerView then calls onCreateViewHolder, which inflates the wide
 * card layout, and onBindViewHolder, which passes the item at that position to ViewHolder.bind.
 * Tapping a card passes the item's target URL to the listener.
 */
package kr.co.branetor.kplayer.presentation.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.Collections;
import java.util.List;

import kr.co.branetor.domain.model.response.wwwapi.home.KHomeItemX;
import kr.co.branetor.kplayer.R;

import org.jetbrains.annotations.NotNull;

public final class HomeNonBroadcastAdapter extends RecyclerView.Adapter<HomeNonBroadcastAdapter.ViewHolder> {

    private final Context context;
    /**
     * Starts as an immutable empty list, so getItemCount returns 0 before data arrives; it must
     * not become null, because getItemCount reads its size.
     */
    private List<KHomeItemX> mDataList;
    private OnClickListener mOnClickListener;

    public HomeNonBroadcastAdapter(Context context) {
        this.context        = context;
        this.mDataList      = Collections.emptyList();
    }

    /**
     * Swaps in the caller's list by reference without notifying RecyclerView, so the caller
     * decides when the cards refresh.
     */
    public final void setData(List<KHomeItemX> hashTagList){
        this.mDataList = hashTagList;
    }

    public final void setOnClickListener(OnClickListener onClickListener){
        this.mOnClickListener = onClickListener;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.carousel_wide_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        holder.bind(mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Uses the same field as setOnClickListener; whichever setter runs last wins.
     */
    public final OnClickListener getMOnClickListener() {
        return mOnClickListener;
    }

    public final void setMOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView     programImage;
        private final TextView      description;
        private final TextView      programName;
        private final TextView      viewCount;

        public ViewHolder(@NonNull @NotNull View view) {
            super(view);

            programImage    = itemView.findViewById(R.id.iv_favorite_cardview);
            description     = itemView.findViewById(R.id.tv_favorite_description);
            programName     = itemView.findViewById(R.id.tv_favorite_name);
            viewCount       = itemView.findViewById(R.id.tv_views);
        }

        @SuppressLint("SetTextI18n")
        public final void bind(KHomeItemX item, int layoutPosition) {
            {
                // Load the resized wide image from the image server
                Glide.with(itemView)
                        .load("https://img.broadcaster.example/images/390x219/" + (item.getImageW() != null ? item.getImageW()
                                .replace("https://", "") : null))
                        .transform(new CenterCrop(), new RoundedCorners(6))
                        .into(programImage);
            }

            description.setText(item.getTitle());
            // A missing program title is replaced by a fixed fallback label.
            programName.setText(item.getProgramTitle() != null ? item.getProgramTitle() : "Channel+");

            // The keyword, not a count, goes into viewCount for a non-null, non-empty keyword.
            // Otherwise the label is set GONE so it takes no space, and the VISIBLE branch
            // restores it on a recycled holder that hid it before.
            boolean hasKeyword = item.getKeyword() != null && item.getKeyword().length() > 0;
            if(hasKeyword){
                viewCount.setText(item.getKeyword());
                viewCount.setVisibility(View.VISIBLE);
            }
            else{
                viewCount.setVisibility(View.GONE);
            }

            // The listener is read at tap time, so one set after binding still receives taps; an
            // item without a target URL sends nothing.
            itemView.setOnClickListener(view -> {
                String targetUrl = item.getTargetUrl();
                if (targetUrl != null) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClickItem(targetUrl);
                    }
                }
            });
        }
    }

    public interface OnClickListener{
        void onClickItem(String targetUrl);
    }
}
