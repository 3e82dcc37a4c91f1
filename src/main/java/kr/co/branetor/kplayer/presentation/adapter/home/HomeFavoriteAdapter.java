/*
 * Feeds a RecyclerView of favorite cards from KHomeFavoriteContentsDetail items, shown in
 * ascending getSort order. setData keeps the incoming list, builds a sorted copy in mDataSortList
 * and notifies the adapter. getItemCount and onBindViewHolder read only that sorted copy. Each row
 * loads a resized wide image and shows the description, program title and formatted duration. A
 * tap on the image reports the program id and clip id to the OnClickListener.
 */
package kr.co.branetor.kplayer.presentation.adapter.home;

import android.content.Context;
import kotlin.collections.CollectionsKt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.comparisons.ComparisonsKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteContentsDetail;
import kr.co.branetor.kplayer.R;

public final class HomeFavoriteAdapter extends RecyclerView.Adapter<HomeFavoriteAdapter.ViewHolder> {
    private final Context context;
    private List<KHomeFavoriteContentsDetail> mDataList = new ArrayList<>();
    /**
     * Null until the first setData, so until then getItemCount returns 0 and no row is bound.
     */
    private List<KHomeFavoriteContentsDetail> mDataSortList;
    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        /**
         * programId is non-null whenever this is called, while clipId is passed as the item holds
         * it and may be null.
         */
        void onClickItem(String programId, String clipId);
    }

    public HomeFavoriteAdapter(Context context) {
        this.context = context;
    }

    /**
     * Uses the same layout and ids as the wide carousel, but bind never changes the gradient or
     * rank views it looks up.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView programImage;
        private final TextView description;
        private final TextView programName;
        private final TextView runTime;
        private final TextView viewCount;
        private final ImageView gradientView;
        private final TextView rank;

        public ViewHolder(View view) {
            super(view);
            View programImageView = itemView.findViewById(R.id.iv_favorite_cardview);
            this.programImage = (ImageView) programImageView;
            View descriptionView = itemView.findViewById(R.id.tv_favorite_description);
            this.description = (TextView) descriptionView;
            View programNameView = itemView.findViewById(R.id.tv_favorite_name);
            this.programName = (TextView) programNameView;
            View runTimeView = itemView.findViewById(R.id.tv_run_time);
            this.runTime = (TextView) runTimeView;
            View viewCountView = itemView.findViewById(R.id.tv_views);
            this.viewCount = (TextView) viewCountView;
            View gradientImageView = itemView.findViewById(R.id.iv_gradient_landscape);
            this.gradientView = (ImageView) gradientImageView;
            View rankView = itemView.findViewById(R.id.tv_rank);
            this.rank = (TextView) rankView;

        }

        /**
         * Fills one recycled row field by field from the item.
         */
        public final void bind(final KHomeFavoriteContentsDetail item) {
            // The image is served resized from the image host, without its own scheme
            Glide.with(itemView)
                    .load("https://img.example/media/390x219/" + (item.getImageW() != null ? item.getImageW().replace("https://", "") : null))
                    .transform(new CenterCrop(), new RoundedCorners(6))
                    .into(programImage);

            // Only taps on the image report a click, and the listener is read at click time, so
            // one set after binding still applies.
            programImage.setOnClickListener(view -> {
                String programId = item.getProgramId();
                if (programId != null) {
                    OnClickListener onClickListener = getMOnClickListener();
                    if (onClickListener != null) {
                        onClickListener.onClickItem(programId, item.getClipId());
                    }
                }
            });

            description.setText(item.getDescription());
            programName.setText(item.getProgramTitle());

            // A duration of 0 formats to 00:00 and hides the run time. So does any whole number of
            // days, since hours wrap at 24. A null or empty duration hides it too.
            if (item.getDuration() != null && !item.getDuration().isEmpty()) {
                // For example, "3725" shows 01:02:05 and stays visible, while non-numeric text
                // throws NumberFormatException.
                runTime.setText(convertSecondsToHMmSs(item.getDuration()));
                if (Objects.equals(runTime.getText(), "00:00")) {
                    runTime.setVisibility(View.GONE);
                } else {
                    runTime.setVisibility(View.VISIBLE);
                }
            } else {
                runTime.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Same conversion as the wide carousel: 125 seconds gives 02:05, 45 gives 00:45, and 3725
     * gives 01:02:05.
     */
    public final String convertSecondsToHMmSs(String seconds) {
        int totalSeconds = Integer.parseInt(seconds);
        int secs = totalSeconds % 60;
        int mins = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600 % 24;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(mins), Integer.valueOf(secs));
        }
        return mins > 0 ? String.format("%02d:%02d", Integer.valueOf(mins), Integer.valueOf(secs)) : String.format("00:%02d", Integer.valueOf(secs));
    }

    public final void setData(List<KHomeFavoriteContentsDetail> hashTagList) {
        mDataList = hashTagList;
        // The displayed list is sorted by getSort, while mDataList
        // keeps the list as passed.
        mDataSortList = CollectionsKt.sortedWith(hashTagList, new Comparator<KHomeFavoriteContentsDetail>() {
            @Override
            public final int compare(KHomeFavoriteContentsDetail first, KHomeFavoriteContentsDetail second) {
                return ComparisonsKt.compareValues(first.getSort(), second.getSort());
            }
        });
        // Every row is redrawn, since sorting can move any item.
        notifyDataSetChanged();
    }

    public final void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Nothing is bound while the sorted list is null or empty.
        if ((mDataSortList != null ? mDataSortList.size() : 0) > 0) {
            viewHolder.bind(mDataSortList.get(position));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.carousel_wide_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (mDataSortList != null) {
            return mDataSortList.size();
        }
        return 0;
    }

    public final OnClickListener getMOnClickListener(){ return mOnClickListener; }

    /**
     * Writes the same field as setOnClickListener, so whichever is called last wins.
     */
    public final void setMOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }
}
