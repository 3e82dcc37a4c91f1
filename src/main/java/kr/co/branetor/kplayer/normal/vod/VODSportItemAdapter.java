/*
 * Shows a list of sport replay items in a RecyclerView, where each row has a title, a rounded
 * thumbnail, a play time and a formatted broadcast date line. Callers add items with setData,
 * which refreshes every row, or updateData, which inserts a range; both append to the same backing
 * list. onCreateViewHolder inflates each row and adjusts the thumbnail on tablets, and
 * ViewHolder.bind fills it using the private date and time helpers and convertSecondsToHMmSs. Row
 * clicks are passed to an optional ItemClick listener set through setItemClick.
 */
package kr.co.branetor.kplayer.normal.vod;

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
import java.util.Objects;

import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail;
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetailMedia;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.utility.CommonUtils;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class VODSportItemAdapter extends RecyclerView.Adapter<VODSportItemAdapter.ViewHolder> {
    private final Context context;
    private final Fragment fragment;
    /**
     * Backing list for all rows; it only grows, because both setData and updateData append to it.
     */
    private List<KVodReplayContentDetail> contentsItems = new ArrayList<>();
    /**
     * Set once in the constructor and read in onCreateViewHolder to decide whether the thumbnail
     * layout params are replaced.
     */
    private boolean mIsTablet;
    private View defaultView;

    public VODSportItemAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
        mIsTablet = CommonUtils.INSTANCE.checkTablet(context);
    }

    /**
     * Optional listener; onBindViewHolder attaches a click handler only when this is non-null at
     * the moment the row is bound.
     */
    private ItemClick itemClick;

    public final ItemClick getItemClick() {
        return itemClick;
    }

    public final void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void onItemClick(View view, int position);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView date;
        private final ImageView thumbnail;
        private final TextView playTime;

        /**
         * Looks up the four child views once per holder so that bind does no view searches.
         */
        public ViewHolder(View view) {
            super(view);
            title = itemView.findViewById(R.id.tv_sport_covi_title);
            date = itemView.findViewById(R.id.tv_sport_covi_date);
            thumbnail = itemView.findViewById(R.id.iv_sport_thumbnail);
            playTime = itemView.findViewById(R.id.tv_sport_playtime);
        }

        public final void bind(KVodReplayContentDetail item) {
            title.setText(item.getTitle());
            List<String> imageList = item.getImage_list();
            // The image URL comes from getImage_w, but the load only runs when image_list is
            // non-empty. Otherwise the ImageView is cleared.
            if (imageList != null && !imageList.isEmpty()) {
                // Glide load with rounded corners (radius 12)
                Glide.with(itemView).load(item.getImage_w())
                    .transform(new RoundedCorners(12))
                    .into(thumbnail);
            } else {
                Glide.with(itemView).clear(thumbnail);
            }
            // Only the first media entry's duration is shown; a null or empty media list, or a
            // null duration, falls through to "0" and displays 00:00.
            List<KVodReplayContentDetailMedia> mediaList = item.getMedia_list();
            KVodReplayContentDetailMedia media =
                mediaList != null && !mediaList.isEmpty() ? mediaList.get(0) : null;
            Integer duration = media != null ? media.getDuration() : null;
            playTime.setText(convertSecondsToHMmSs(
                duration == null || String.valueOf(duration).isEmpty()
                    ? "0"
                    : String.valueOf(duration)
            ));
            // The date line is the formatted date, a fixed separator, the channel code name, the
            // start time and then a fixed suffix; a date not exactly eight characters long, or a
            // time not two to four characters long, adds an empty string.
            date.setText(new StringBuilder()
                .append(getDate(item.getProgram_planned_date()))
                .append(" \u2219 ")
                .append(item.getChannel_code_name())
                .append(" ")
                .append(getStartTime(String.valueOf(item.getProgram_planned_start_time())))
                .append("\uBC29\uC1A1")
                .toString());
            // Accessibility text made of a fixed prefix, then the title and the subtitle separated
            // by spaces.
            itemView.setContentDescription(
                "\uc378\ub124\uc77c " + item.getTitle() + " " + item.getProgram_subtitle());
        }
    }

    /**
     * Appends instead of replacing, then refreshes every row, so passing the same list twice
     * duplicates its rows.
     */
    public final void setData(List<KVodReplayContentDetail> list) {
        contentsItems.addAll(list);
        notifyDataSetChanged();
    }

    public final void updateData(List<KVodReplayContentDetail> list) {
        int start = this.contentsItems.size();
        this.contentsItems.addAll(list);
        // Only the new range is announced: with 10 rows and 5 added, start is 10 and rows 10 to 14
        // are inserted.
        notifyItemRangeInserted(start, list.size());
    }

    // yyyyMMdd -> "yyyy.MM.dd <day of week>"
    private String getDate(String date) {
        if (date != null) {
            // Example: "20200201" becomes "2020.02.01 " followed by that date's weekday label; any
            // other length returns an empty string.
            if (date.length() == 8) {
                String year = date.substring(0, 4); // 2020
                String month = date.substring(4, 6); // 02
                String day = date.substring(6, 8); // 01
                return year + "." + month + "." + day + " " + getDayOfWeek(year, month, day);
            }
            return "";
        }
        return "";
    }

    private String getDayOfWeek(String year, String month, String day) {
        Calendar calendar = getCalendar(year, month, day);

        String dayOfWeek;
        // Calendar numbers weekdays from 1 (Sunday) to 7 (Saturday), and each number maps to a
        // one-character label.
        switch (calendar != null ? calendar.get(Calendar.DAY_OF_WEEK) : 0) {
            case 1:
                dayOfWeek = "\uC77C";
                break;
            case 2:
                dayOfWeek = "\uC6D4";
                break;
            case 3:
                dayOfWeek = "\uD654";
                break;
            case 4:
                dayOfWeek = "\uC218";
                break;
            case 5:
                dayOfWeek = "\uBAA9";
                break;
            case 6:
                dayOfWeek = "\uAE08";
                break;
            case 7:
                dayOfWeek = "\uD1A0";
                break;
            default:
                dayOfWeek = null;
                break;
        }
        return Objects.requireNonNull(dayOfWeek);
    }

    private Calendar getCalendar(String year, String month, String day) {
        // getInstance starts from the current moment, so only year, month and day are overwritten;
        // the lenient default rolls an out-of-range day into the next month, and non-digit input
        // throws NumberFormatException.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(year));
        // Calendar months are zero-based, so "02" becomes 1, which is February.
        calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        calendar.set(Calendar.DATE, Integer.parseInt(day));

        return calendar;
    }

    // HHmm / Hmm / mm -> "H:mm"
    private String getStartTime(String time) {
        if (time.length() == 4) {
            String sh = time.substring(0, 2);
            String eh = time.substring(2, 4);
            return sh + ":" + eh;
        } else if (time.length() == 3) {
            String sh = time.substring(0, 1);
            String eh = time.substring(1, 3);
            return sh + ":" + eh;
        } else if (time.length() == 2) {
            // Two digits: substring(0, 0) is empty, so "45" becomes ":45".
            String sh = time.substring(0, 0);
            String eh = time.substring(0, 2);
            return sh + ":" + eh;
        } else {
            return "";
        }
    }

    /**
     * Splits a whole-second count with modulo: 3725 gives h=1, m=2, s=5 and "01:02:05"; 125 gives
     * "02:05"; 45 gives "00:45". Hours wrap at 24, and a non-numeric string throws
     * NumberFormatException.
     */
    public final String convertSecondsToHMmSs(String seconds) {
        int s = Integer.parseInt(seconds) % 60;
        int m = (Integer.parseInt(seconds) / 60) % 60;
        int h = (Integer.parseInt(seconds) / (60 * 60)) % 24;
        if (h > 0) {
            return String.format("%02d:%02d:%02d", h, m, s);
        } else if (m > 0) {
            return String.format("%02d:%02d", m, s);
        } else {
            return String.format("00:%02d", s);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(contentsItems.get(position));
        if (itemClick != null) {
            // The handler reads itemClick again at click time, so clearing the listener later
            // stops callbacks; position is the value captured when the row was bound.
            holder.itemView.setOnClickListener(view -> {
                ItemClick click = VODSportItemAdapter.this.itemClick;
                if (click != null) {
                    click.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
            LayoutInflater.from(context).inflate(R.layout.sport_item, parent, false);
        if (mIsTablet) {
            // On tablets the thumbnail's layout params are replaced with those CommonUtils
            // computes from the context, the fragment and the view.
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_sport_thumbnail);
            imageView.setLayoutParams(CommonUtils.INSTANCE.setLayoutParams(context, fragment, imageView));
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return contentsItems.size();
    }
}
