/*
 * Shows home items as wide carousel cards with a rank, image, title, program name, run time and
 * keyword. onBindViewHolder passes each item and its position to the holder. The holder picks an
 * image source, formats the play time through the adapter's convertSecondsToHMmSs and installs a
 * click handler. A click either opens a matching URL in the default browser or reports the program
 * code and the contents_id query value to the listener set on the adapter.
 */
package kr.co.branetor.kplayer.normal.home;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

import kf.j_2;

import kr.co.branetor.domain.model.response.wwwapi.home.KHomeItemX;
import kr.co.branetor.domain.model.response.wwwapi.home.KHomeThumbnail;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.utility.CommonUtils;

import qe.r_2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class HomeCarouselWideItemAdapter extends RecyclerView.Adapter<HomeCarouselWideItemAdapter.ViewHolder> {
    /**
     * Used to inflate rows and to open the browser on click.
     */
    private final Context context;
    private OnClickListener mOnClickListener;
    /**
     * Read by position in onBindViewHolder and getItemCount; setData swaps it in by reference.
     */
    private List<KHomeItemX> mDataList;
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView description;
        private final TextView programName;
        private final TextView runTime;
        private final TextView viewCount;
        private final TextView rank;
        private final ImageView gradientView;
        private final ImageView programImage;

        /**
         * Runs on every click and reads the listener at that moment, so a listener set after
         * binding still receives clicks.
         */
        private void bindData(KHomeItemX item, HomeCarouselWideItemAdapter adapter, View view) {
            String targetUrl = item.getTargetUrl();
            if (targetUrl != null) {
                boolean noContentsId = false;
                // When j_2.I accepts the URL with this prefix, the link goes to the browser and
                // the listener is never called.
                if (j_2.I(targetUrl, "https://www.youtube.com/", true)) {
                    CommonUtils.INSTANCE.openDefaultBrowser(adapter.context, targetUrl);
                    return;
                }
                String queryParameter = Uri.parse(targetUrl).getQueryParameter("contents_id");
                // A missing or empty contents_id ends the click here; for a target URL whose query
                // has contents_id=123, the listener later receives "123".
                if (queryParameter == null || queryParameter.length() <= 0) {
                    noContentsId = true;
                }
                if (noContentsId) {
                    return;
                }
                String programCode = item.getProgramCode();
                // Both a non-null program code and a set listener are needed before anything is
                // reported.
                if (programCode != null) {
                    OnClickListener listener = adapter.getMOnClickListener();
                    if (listener != null) {
                        listener.onClickItem(programCode, queryParameter);
                    }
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
            View viewCountView = this.itemView.findViewById(R.id.tv_views);
            this.viewCount = (TextView) viewCountView;
            View gradientImageView = this.itemView.findViewById(R.id.iv_gradient_landscape);
            this.gradientView = (ImageView) gradientImageView;
            View rankView = this.itemView.findViewById(R.id.tv_rank);
            this.rank = (TextView) rankView;
        }

        public void bind(final KHomeItemX item, int position) {
            // a null thumbnail list still takes the thumbnail path and loads no image
            boolean useFallbackImage = false;
            List<KHomeThumbnail> thumbnailList = item.getThumbnailList();
            // Only an empty, non-null list selects the imageW/imageH fallback.
            if (thumbnailList != null && thumbnailList.isEmpty()) {
                useFallbackImage = true;
            } else {
                List<KHomeThumbnail> thumbnailList2 = item.getThumbnailList();
                if (thumbnailList2 != null && thumbnailList2.size() == 0) {
                    useFallbackImage = true;
                }
            }
            if (useFallbackImage) {
                CharSequence imageW = item.getImageW();
                // imageW is preferred, and imageH is tried only when imageW is null or empty; with
                // both empty, no image request is made.
                if (imageW != null && imageW.length() > 0) {
                    Glide.with(this.itemView).load(item.getImageW())
                            .transform(new CenterCrop(), new RoundedCorners(6)).into(this.programImage);
                } else {
                    CharSequence imageH = item.getImageH();
                    if (imageH != null && imageH.length() > 0) {
                        Glide.with(this.itemView).load(item.getImageH())
                                .transform(new CenterCrop(), new RoundedCorners(6)).into(this.programImage);
                    }
                }
            } else {
                RequestManager requestManager = Glide.with(this.itemView);
                List<KHomeThumbnail> thumbnailList3 = item.getThumbnailList();
                KHomeThumbnail thumbnail;
                String value;
                // Only the first thumbnail is used, and a null first entry loads null.
                if (thumbnailList3 != null && (thumbnail = thumbnailList3.get(0)) != null) {
                    value = thumbnail.getValue();
                } else {
                    value = null;
                }
                // Every image path here uses center crop with 6-pixel rounded corners.
                requestManager.load(value).transform(new CenterCrop(), new RoundedCorners(6)).into(this.programImage);
            }
            this.description.setText(item.getTitle());
            // A null program title falls back to programCh, while an empty title is still shown as
            // it is.
            if (item.getProgramTitle() != null) {
                this.programName.setText(item.getProgramTitle());
            } else {
                this.programName.setText(item.getProgramCh());
            }
            String playtime = item.getPlaytime();
            if (playtime != null) {
                // A non-empty play time must be a whole number of seconds, since
                // convertSecondsToHMmSs parses it with Integer.parseInt and throws otherwise.
                if (playtime.length() > 0) {
                    this.runTime.setText(HomeCarouselWideItemAdapter.this.convertSecondsToHMmSs(playtime));
                    this.runTime.setVisibility(View.VISIBLE);
                } else {
                    this.runTime.setVisibility(View.GONE);
                }
            }
            CharSequence keyword = item.getKeyword();
            // The keyword is shown in the view-count field and is hidden when null or empty.
            if (keyword == null || keyword.length() <= 0) {
                this.viewCount.setVisibility(View.GONE);
            } else {
                this.viewCount.setText(item.getKeyword());
                this.viewCount.setVisibility(View.VISIBLE);
            }
            // Positions start at 0, so the first card shows rank "1".
            this.rank.setText(String.valueOf(position + 1));
            this.rank.setVisibility(View.VISIBLE);
            this.gradientView.setVisibility(View.VISIBLE);
            // Binding replaces the previous listener, so a recycled row only reacts for its
            // current item.
            this.itemView.setOnClickListener(view -> bindData(item, HomeCarouselWideItemAdapter.this, view));
        }
    }

    public interface OnClickListener {
        /**
         * contentsId is the contents_id query value of the item's target URL.
         */
        void onClickItem(String programCode, String contentsId);
    }

    public HomeCarouselWideItemAdapter(Context context) {
        this.context = context;
        this.mDataList = r_2.b;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.carousel_wide_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(this.mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.mDataList.size();
    }

    public final void setData(List<KHomeItemX> hashTagList) {
        // Only the reference changes; this method does not call notifyDataSetChanged.
        this.mDataList = hashTagList;
    }

    public final OnClickListener getMOnClickListener() {
        return this.mOnClickListener;
    }

    public final void setMOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Same effect as setMOnClickListener.
     */
    public final void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, and drops whole days through the
     * modulo 24. Example: "3725" gives 1 h 2 min 5 s and "01:02:05", "125" gives "02:05", "45"
     * gives "00:45", and "90061" gives "01:01:01".
     */
    public final String convertSecondsToHMmSs(String seconds) {
        int totalSeconds = Integer.parseInt(seconds);
        int second = totalSeconds % 60;
        int minute = (totalSeconds / 60) % 60;
        int hour = (totalSeconds / 3600) % 24;
        // The format widens only as needed: hours appear only when non-zero, and the seconds-only
        // case keeps a "00:" minute prefix.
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
