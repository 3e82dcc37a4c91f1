/*
 * Feeds a horizontal RecyclerView of wide cards built from a list of KHomeItemX. setData stores
 * the list that getItemCount and onBindViewHolder read, and onCreateViewHolder inflates
 * carousel_wide_item. ViewHolder.bind fills in the image, title, program name, run time, keyword
 * and a one-based rank, then wires a click. A click either opens a YouTube link in the browser or
 * passes the program code and the contents_id of the target URL to the OnClickListener. That
 * listener is read at click time, so one set after binding still receives clicks.
 */
package kr.co.branetor.kplayer.presentation.adapter.home;

import android.content.Context;
import kotlin.text.StringsKt;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kr.co.branetor.domain.model.response.wwwapi.home.KHomeItemX;
import kr.co.branetor.domain.model.response.wwwapi.home.KHomeThumbnail;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.utility.CommonUtils;

public final class HomeCarouselWideItemAdapter extends RecyclerView.Adapter<HomeCarouselWideItemAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and to open the browser when a YouTube card is clicked.
     */
    private final Context context;

    /**
     * Starts as an empty list so getItemCount returns 0 before setData is called.
     */
    private List<KHomeItemX> mDataList;
    private OnClickListener mOnClickListener;

    /**
     * Called only with a non-null program code and a non-empty clip id taken from the contents_id
     * query parameter.
     */
    public interface OnClickListener {
        void onClickItem(String code, String clipId);
    }

    public HomeCarouselWideItemAdapter(Context context) {
        this.context = context;
        mDataList = CollectionsKt.emptyList();
    }

    /**
     * Looks up its seven views once per inflated row; the casts assume carousel_wide_item holds
     * views of these types under these ids.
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
         * Image sources are tried in order: the first thumbnail, then getImageW, then getImageH.
         * When none applies, the image is cleared.
         */
        public final void bind(KHomeItemX item, int position) {
            // A missing or empty list falls back to the wide or tall image
            boolean isImageEmpty = (item.getThumbnailList() == null || item.getThumbnailList().isEmpty())
                    || (item.getThumbnailList() != null && item.getThumbnailList().size() == 0);

            if (!isImageEmpty) {
                List<KHomeThumbnail> thumbnailList = item.getThumbnailList();
                // Only the first thumbnail is shown, and its value is passed to Glide as is, even
                // when null.
                KHomeThumbnail thumbnail = thumbnailList != null ? thumbnailList.get(0) : null;
                // CenterCrop runs before RoundedCorners(6), so the corners are rounded on the
                // cropped image that fills the view.
                Glide.with(itemView)
                        .load(thumbnail != null ? thumbnail.getValue() : null)
                        .transform(new CenterCrop(), new RoundedCorners(6))
                        .into(programImage);
            } else if (item.getImageW() !=null && !item.getImageW().isEmpty()) {
                Glide.with(itemView)
                        .load(item.getImageW())
                        .transform(new CenterCrop(), new RoundedCorners(6))
                        .into(programImage);
            } else if (item.getImageH() !=null && !item.getImageH().isEmpty()) {
                Glide.with(itemView)
                        .load(item.getImageH())
                        .transform(new CenterCrop(), new RoundedCorners(6))
                        .into(programImage);
            } else {
                // Rows are recycled, so without clearing, the image of an earlier item would stay
                // in this view.
                Glide.with(itemView).clear(programImage);
            }
            description.setText(item.getTitle());

            // A null program title falls back to the channel name, which is set even when it is
            // null too.
            if (item.getProgramTitle() != null) {
                programName.setText(item.getProgramTitle());
            }else{
                programName.setText(item.getProgramCh());
            }


            // Worked example: a playtime of "3725" shows as 01:02:05, and an empty string hides
            // the field.
            String playtime = item.getPlaytime();
            if (playtime != null) {
                if (!playtime.isEmpty()) {
                    // convertSecondsToHMmSs throws NumberFormatException for text that is not an
                    // integer, so playtime must hold whole seconds.
                    runTime.setText(convertSecondsToHMmSs(playtime));
                    runTime.setVisibility(View.VISIBLE);
                } else {
                    runTime.setVisibility(View.GONE);
                }
            }

            // The keyword text goes into the view-count field, and the field is hidden when there
            // is no keyword.
            if (item.getKeyword() != null && !item.getKeyword().isEmpty()) {
                viewCount.setText(item.getKeyword());
                viewCount.setVisibility(View.VISIBLE);
            }else{
                viewCount.setVisibility(View.GONE);
            }

            // The rank is one-based from the position at bind time, so position 0 shows 1.
            rank.setText(String.valueOf(position + 1));
            rank.setVisibility(View.VISIBLE);
            gradientView.setVisibility(View.VISIBLE);

            // The lambda captures this bind's item, and rebinding the row replaces the listener
            // with one for the new item.
            itemView.setOnClickListener(view -> {
                String url = item.getTargetUrl();
                if (url != null) {
                    // YouTube links open in the browser, other links report their contents id
                    if (StringsKt.startsWith(url, "https://www.youtube.com/", true)) {
                        CommonUtils.INSTANCE.openDefaultBrowser(context, url);
                    } else {
                        // A target ending in ?contents_id=abc yields abc. A URL without that
                        // parameter yields null, and the click does nothing.
                        String paramClipId = Uri.parse(url).getQueryParameter("contents_id");

                        if (paramClipId == null || paramClipId.isEmpty()) return;
                            String paramProgramId = item.getProgramCode();
                            if (paramProgramId != null) {
                                // Fetched when the click happens rather than at bind time, so a
                                // listener set after binding is used.
                                OnClickListener onClickListener = getMOnClickListener();
                                if (onClickListener != null) {
                                    onClickListener.onClickItem(paramProgramId, paramClipId);
                                }
                            }

                    }
                }
            });
        }
    }

    /**
     * Parses whole seconds and formats them as HH:MM:SS when hours are non-zero, MM:SS when only
     * minutes are, and 00:SS otherwise. Tracing 3725 gives secs 5, mins 62 % 60 = 2 and hours 1,
     * so 01:02:05; 125 gives 02:05 and 45 gives 00:45.
     */
    public final String convertSecondsToHMmSs(String seconds) {
        int totalSeconds = Integer.parseInt(seconds);
        int secs = totalSeconds % 60;
        int mins = totalSeconds / 60 % 60;
        // Hours wrap at 24, so 90000 seconds (25 hours) formats as 01:00:00 and exactly one day as
        // 00:00.
        int hours = totalSeconds / 3600 % 24;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(mins), Integer.valueOf(secs));
        }
        return mins > 0 ? String.format("%02d:%02d", Integer.valueOf(mins), Integer.valueOf(secs)) : String.format("00:%02d", Integer.valueOf(secs));
    }

    /**
     * The list is stored as given, and this method sends no change notification.
     */
    public final void setData(List<KHomeItemX> hashTagList) {
        mDataList = hashTagList;
    }

    /**
     * Writes the same field as setMOnClickListener, so whichever is called last wins.
     */
    public final void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // getItemCount keeps position within mDataList, and the position is passed on so bind can
        // show the rank.
        viewHolder.bind(mDataList.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself while the parent still
        // supplies layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.carousel_wide_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public final OnClickListener getMOnClickListener(){ return mOnClickListener; }

    public final void setMOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }
}
