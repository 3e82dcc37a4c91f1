/*
 * Shows replay VOD entries in a RecyclerView, each row with a title, a date, channel and
 * start-time line, a rounded thumbnail loaded by Glide, and a play duration. Entries enter through
 * setData or updateData, which both append to one backing list that getItemCount and
 * onBindViewHolder read. onCreateViewHolder inflates the row and resizes its thumbnail on tablets,
 * then ViewHolder.bind fills the views using the private formatting helpers. A click listener is
 * attached only to rows bound while an ItemClick is set, so setItemClick should be called before
 * data arrives.
 */
package kr.co.branetor.kplayer.presentation.adapter;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail;
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetailMedia;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.utility.CommonUtils;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;

public final class VODLocalItemAdapter extends RecyclerView.Adapter<VODLocalItemAdapter.ViewHolder> {

    private final Context context;
    private final Fragment fragment;

    /**
     * Backing list for every row; the shown code only appends to it and never removes entries.
     */
    private List<KVodReplayContentDetail> contentsItems = new ArrayList<>();
    private ItemClick itemClick;
    /**
     * Computed once in the constructor and read in onCreateViewHolder to decide whether the
     * thumbnail is resized.
     */
    private boolean mIsTablet;

    public VODLocalItemAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.mIsTablet = CommonUtils.INSTANCE.checkTablet(context);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView date;
        private final ImageView thumbnail;
        private final TextView playTime;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_local_covi_title);
            date = itemView.findViewById(R.id.tv_local_covi_date);
            thumbnail = itemView.findViewById(R.id.iv_local_thumbnail);
            playTime = itemView.findViewById(R.id.tv_local_playtime);
        }

        public void bind(KVodReplayContentDetail item, int position) {
            title.setText(item != null ? item.getTitle() : null);
            // The start time is turned into a string before formatting, so a stored value of 930
            // is shown as 09:30.
            date.setText(getDate(item != null ? item.getProgram_planned_date() : null) + " ∙ " + (item != null ? item.getChannel_code_name() : null) +" " + getStartTime(String.valueOf(item != null ? item.getProgram_planned_start_time() : null)) + "방송");

            List<String> imageItems = (item != null ? item.getImage_list() : null);
            // Clearing first keeps a recycled holder from showing the previous row's image, and
            // leaves the thumbnail empty when the entry has no images.
            Glide.with(itemView).clear(thumbnail);
            if (imageItems != null) {
                List<String> imageList = item.getImage_list();
                if (imageList != null && imageList.isEmpty() == false) {
                    String imageW = item.getImage_w();
                    boolean empty_w = imageW == null || imageW.isEmpty();
                    // Default path, used when image_w is null or empty.
                    String path = kr.co.branetor.kplayer.Constants.Api.Img.INSTANCE.getBASE_URL_IMG() + "images/390x219/";
                    if (empty_w == false) {
                        String imgW = item.getImage_w();
                        Intrinsics.checkNotNull(imgW);
                        path = kr.co.branetor.kplayer.Constants.Api.Img.INSTANCE.getBASE_URL_IMG() + "images/390x219/" + imgW.replace("https://", "");
                    }
                    Glide
                            .with(itemView)
                            .load(path)
                            .transform(new RoundedCorners(12))
                            .into(thumbnail);
                }
            }

            // Duration of the first media entry, if any
            List<KVodReplayContentDetailMedia> mediaList;
            KVodReplayContentDetailMedia media;
            Integer duration = null;
            // Only the first media entry is read; a null item, a missing or empty list, or a null
            // first entry leaves duration null.
            if (item != null && (mediaList = item.getMedia_list()) != null && !mediaList.isEmpty() && (media = mediaList.get(0)) != null) {
                duration = media.getDuration();
            }
            // A missing duration becomes "0", which convertSecondsToHMmSs renders as 00:00.
            playTime.setText(convertSecondsToHMmSs(duration == null || String.valueOf(duration).isEmpty() ? "0" : String.valueOf(duration)));
            itemView.setContentDescription(("썸네일 " + (item != null ? item.getTitle() : null) + " " + (item != null ? item.getProgram_subtitle() : null)));
        }
    }

    private Calendar getCalendar(String year, String month, String day) {
        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.YEAR, Integer.parseInt(year));
        // Calendar months count from 0, so a two-digit month of 03 is stored as 2.
        // Integer.parseInt throws NumberFormatException on non-digit text.
        cal.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));

        return cal;
    }

    // Formats a yyyyMMdd date as "yyyy.MM.dd <weekday>"
    private String getDate(String date) {
        // Only an input of exactly eight characters is formatted. Anything else, including null,
        // yields an empty string, so the row line then starts with the separator.
        if (date != null && date.length() == 8) {
            String year = date.substring(0, 4);
            String month = date.substring(4, 6);
            String day = date.substring(6, 8);

            return new StringBuilder()
                    .append(year)
                    .append(".")
                    .append(month)
                    .append(".")
                    .append(day)
                    .append(" ")
                    .append(getDayOfWeek(year, month, day))
                    .toString();
        }
        return "";
    }

    // Formats a start time of up to four digits (HHmm without leading zeros) as "HH:mm"
    private String getStartTime(String startTime) {
        String s = "00:00";

        // Lengths 1 to 4 are padded as hour and minute digits: "5" gives 00:05, "45" gives 00:45,
        // "930" gives 09:30. Any other length keeps 00:00.
        switch (startTime.length()) {
            case 1:
                s = "00:0" + startTime;
                break;
            case 2:
                s = "00:" + startTime.substring(0, 2);
                break;
            case 3:
                s = "0" + startTime.substring(0, 1) + ":" + startTime.substring(1, 3);
                break;
            case 4:
                s = startTime.substring(0, 2) + ":" + startTime.substring(2, 4);
                break;
        }
        return s;
    }

    private String getDayOfWeek(String year, String month, String day) {
        Calendar cal = getCalendar(year, month, day);
        String w = null;

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each value maps to a
        // one-character Korean weekday.
        switch (cal != null ? cal.get(Calendar.DAY_OF_WEEK) : 0) {
            case 1:
                w = "일";
                break;
            case 2:
                w = "월";
                break;
            case 3:
                w = "화";
                break;
            case 4:
                w = "수";
                break;
            case 5:
                w = "목";
                break;
            case 6:
                w = "금";
                break;
            case 7:
                w = "토";
                break;
        }
        // getCalendar never returns null and DAY_OF_WEEK is always 1 to 7, so w is always set by
        // this point.
        Intrinsics.checkNotNull(w);
        return w;
    }

    /**
     * Splits a whole-second count into parts; for example, 3725 gives 01:02:05, 125 gives 02:05
     * and 45 gives 00:45. Hours wrap modulo 24, and non-numeric text makes parseInt throw.
     */
    public String convertSecondsToHMmSs(String seconds) {
        int time = Integer.parseInt(seconds);

        int remainingSeconds = time % 60;
        int minutes = (time / 60) % 60;
        int hours = (time / 3600) % 24;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", new Object[]{hours, minutes, remainingSeconds});
        } else if (minutes > 0) {
            return String.format("%02d:%02d", new Object[]{minutes, remainingSeconds});
        } else {
            return String.format("00:%02d", new Object[]{remainingSeconds});
        }
    }

    /**
     * Appends rather than replaces, then redraws every row.
     */
    public void setData(List<KVodReplayContentDetail> list) {
        contentsItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Announces only the appended range; with 20 rows present and 10 added, this notifies the
     * insertion of positions 20 to 29.
     */
    public void updateData(List<KVodReplayContentDetail> list) {
        int listSize = contentsItems.size();
        contentsItems.addAll(list);
        notifyItemRangeInserted(listSize, list.size());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(contentsItems.get(position), position);

        if (itemClick != null) {
            // The position is captured at bind time and passed to the callback as-is.
            holder.itemView.setOnClickListener(v -> {
                // The field is read again at click time, so setting it to null later silences
                // listeners that are already attached.
                ItemClick click = itemClick;
                if (click != null) {
                    click.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.local_item, parent, false);
        // On tablets, CommonUtils supplies layout params for the thumbnail based on the context
        // and the hosting fragment.
        if (mIsTablet) {
            ImageView imageView = view.findViewById(R.id.iv_local_thumbnail);
            imageView.setLayoutParams(CommonUtils.INSTANCE.setLayoutParams(context, fragment, imageView));
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return contentsItems.size();
    }

    public final ItemClick getItemClick() {
        return itemClick;
    }

    public final void setItemClick(ItemClick action) {
        itemClick = action;
    }

    public interface ItemClick {
        void onItemClick(View v, int position);
    }
}
