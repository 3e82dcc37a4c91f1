/*
 * Lists favorite contents as wide cards ordered by their sort value. setData keeps the given list,
 * builds a sorted copy with HomeFavoriteSortComparator and notifies the adapter. The count and
 * every bind read only the sorted copy. Each card loads an image whose URL is built from imageW,
 * shows the title and description, and formats the duration; a tap on the image reports the
 * program and clip ids to the listener.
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
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kr.co.branetor.domain.model.response.mfapi.home.KHomeFavoriteContentsDetail;
import kr.co.branetor.kplayer.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class HomeFavoriteAdapter extends RecyclerView.Adapter<HomeFavoriteAdapter.ViewHolder> {
    private final Context context;
    private OnClickListener mOnClickListener;
    private List<KHomeFavoriteContentsDetail> mDataList = new ArrayList<>();
    /**
     * Null until the first setData, which makes getItemCount return 0.
     */
    private List<KHomeFavoriteContentsDetail> mDataSortList;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView description;
        private final TextView programName;
        private final ImageView programImage;
        private final TextView runTime;

        private void bindData(KHomeFavoriteContentsDetail item, HomeFavoriteAdapter adapter, View view) {
            String programId = item.getProgramId();
            // A null program id drops the click, while the clip id is passed on even when null.
            if (programId != null) {
                OnClickListener mOnClickListener = adapter.getMOnClickListener();
                if (mOnClickListener != null) {
                    mOnClickListener.onClickItem(programId, item.getClipId());
                }
            }
        }

        public ViewHolder(View view) {
            super(view);
            View imageView = this.itemView.findViewById(R.id.iv_favorite_cardview);
            this.programImage = (ImageView) imageView;
            View descriptionView = this.itemView.findViewById(R.id.tv_favorite_description);
            this.description = (TextView) descriptionView;
            View programNameView = this.itemView.findViewById(R.id.tv_favorite_name);
            this.programName = (TextView) programNameView;
            View runTimeView = this.itemView.findViewById(R.id.tv_run_time);
            this.runTime = (TextView) runTimeView;
        }

        public void bind(final KHomeFavoriteContentsDetail item) {
            RequestManager requestManager = Glide.with(this.itemView);
            String imageW = item.getImageW();
            // The scheme is stripped from imageW and the rest is appended to a fixed image prefix.
            requestManager.load("https://img.broadcaster.example/media/390x219/" + (imageW != null ? StringsKt.replace(imageW, "https://", "", false) : null))
                    .transform(new CenterCrop(), new RoundedCorners(6)).into(this.programImage);
            // Only the image is clickable here, not the whole row.
            this.programImage.setOnClickListener(view -> bindData(item, HomeFavoriteAdapter.this, view));
            this.description.setText(item.getDescription());
            this.programName.setText(item.getProgramTitle());
            boolean hasDuration = true;
            String duration = item.getDuration();
            // A null or empty duration hides runTime.
            if (duration == null || duration.length() <= 0) {
                hasDuration = false;
            }
            if (hasDuration) {
                this.runTime.setText(HomeFavoriteAdapter.this.convertSecondsToHMmSs(item.getDuration()));
                // A zero duration formats as "00:00" and is hidden too; since the formatter drops
                // whole days, "0" and "86400" both hide the run time.
                if (!Intrinsics.areEqual(this.runTime.getText(), "00:00")) {
                    this.runTime.setVisibility(View.VISIBLE);
                } else {
                    this.runTime.setVisibility(View.GONE);
                }
            } else {
                this.runTime.setVisibility(View.GONE);
            }
        }
    }

    public interface OnClickListener {
        void onClickItem(String programId, String clipId);
    }

    public HomeFavoriteAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.carousel_wide_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        List<KHomeFavoriteContentsDetail> mDataSortList = this.mDataSortList;
        // Binds only when the sorted list has entries; getItemCount is 0 otherwise, so positions
        // stay in range.
        if ((mDataSortList != null ? mDataSortList.size() : 0) > 0) {
            List<KHomeFavoriteContentsDetail> mDataSortList2 = this.mDataSortList;
            holder.bind(mDataSortList2.get(position));
        }
    }

    @Override
    public int getItemCount() {
        List<KHomeFavoriteContentsDetail> mDataSortList = this.mDataSortList;
        return mDataSortList != null ? mDataSortList.size() : 0;
    }

    public final void setData(List<KHomeFavoriteContentsDetail> hashTagList) {
        this.mDataList = hashTagList;
        // sortedWith returns a new list and keeps equal sort values in their original order; every
        // row is then rebound.
        this.mDataSortList = CollectionsKt.sortedWith((Iterable) hashTagList, new HomeFavoriteSortComparator<>());
        notifyDataSetChanged();
    }

    public final OnClickListener getMOnClickListener() {
        return this.mOnClickListener;
    }

    public final void setMOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public final void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * Same conversion as the carousel adapter: "3725" yields "01:02:05", "0" yields "00:00", and
     * non-numeric text throws NumberFormatException.
     */
    public final String convertSecondsToHMmSs(String seconds) {
        int totalSeconds = Integer.parseInt(seconds);
        int second = totalSeconds % 60;
        int minute = (totalSeconds / 60) % 60;
        int hour = (totalSeconds / 3600) % 24;
        if (hour > 0) {
            String format = String.format("%02d:%02d:%02d",
                    new Object[]{Integer.valueOf(hour), Integer.valueOf(minute), Integer.valueOf(second)});
            return format;
        } else if (minute > 0) {
            String format2 = String.format("%02d:%02d",
                    new Object[]{Integer.valueOf(minute), Integer.valueOf(second)});
            return format2;
        } else {
            String format3 = String.format("00:%02d", new Object[]{Integer.valueOf(second)});
            return format3;
        }
    }
}
