/*
 * Feeds a RecyclerView with TV highlight clips, each showing a rounded thumbnail, a title, a play
 * length and a line combining date, weekday, channel and start time. Callers either replace the
 * list with setData or append a page with updateData. Rows are built from the tv_clip_item layout,
 * which is resized on tablets. onBindViewHolder delegates to ViewHolder.bind, which uses the
 * adapter's private formatters to turn the raw server fields into display text. Taps report the
 * row position through the optional ItemClick callback.
 */
package kr.co.branetor.kplayer.presentation.adapter.vod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import kr.co.branetor.domain.model.response.mfapi.vod.KVodHighlightDetail;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.utility.CommonUtils;


public final class TVClipItemAdapter extends RecyclerView.Adapter<TVClipItemAdapter.ViewHolder> {

    private final List<KVodHighlightDetail> contentsItems;
    private final Context context;
    private final Fragment fragment;
    /**
     * Read once in the constructor, so a layout change after creation does not switch the
     * thumbnail sizing.
     */
    private boolean mIsTablet;
    private ItemClick itemClick;

    public TVClipItemAdapter(Context context, Fragment fragment) {
        this.contentsItems = new ArrayList<>();
        this.context = context;
        this.fragment = fragment;
        this.mIsTablet = CommonUtils.INSTANCE.checkTablet(context);
    }

    /**
     * Splits a whole number of seconds into hours, minutes and seconds, then drops leading zero
     * units. For example, 3725 gives "01:02:05", 125 gives "02:05" and 45 gives "00:45".
     */
    public String convertSecondsToHMmSs(String seconds1) {
        int seconds = Integer.parseInt(seconds1);
        int second = seconds % 60;
        int minute = (seconds / 60) % 60;
        int hour = (seconds / (60 * 60)) % 24;

        return hour > 0 ? String.format("%02d:%02d:%02d", hour, minute, second)
                : minute > 0 ? String.format("%02d:%02d", minute, second)
                : String.format("00:%02d", second);
    }

    private Calendar getCalendar(String year, String month, String day) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, Integer.parseInt(year));
        // Calendar months start at zero, so a month string of "03" becomes 2.
        cal.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));

        return cal;
    }

    private String getDayOfWeek(String year, String month, String day) {
        String dayofweekString;

        Calendar cal = getCalendar(year, month, day);

        int dayOfWeek = cal != null ? cal.get(Calendar.DAY_OF_WEEK) : 0;
        // Calendar.DAY_OF_WEEK counts 1 for Sunday through 7 for Saturday, and each value maps to
        // its Korean one-letter weekday name.
        switch (dayOfWeek) {
            case 1 -> dayofweekString = "일";
            case 2 -> dayofweekString = "월";
            case 3 -> dayofweekString = "화";
            case 4 -> dayofweekString = "수";
            case 5 -> dayofweekString = "목";
            case 6 -> dayofweekString = "금";
            case 7 -> dayofweekString = "토";
            default -> dayofweekString = null;
        }
        return Objects.requireNonNull(dayofweekString);
    }

    private String getDate(String d) {
        String date = "";
        // Only an 8-character "YYYYMMDD" string is split, into 4, 2 and 2 characters, giving
        // "YYYY.MM.DD" plus the weekday; any other length gives an empty string.
        if (d != null && d.length() == 8) {
            String year = d.substring(0, 4);
            String month = d.substring(4, 6);
            String day = d.substring(6, 8);
            date = year + "." + month + "." + day + " " + getDayOfWeek(year, month, day);
        }

        return date;
    }

    private String getStartTime(String time) {
        String startTime;
        // Pads a compact HHMM time on the left to "HH:MM", so "930" becomes "09:30" and "5"
        // becomes "00:05"; any length above four, or an empty string, gives "00:00".
        startTime = switch (time.length()) {
            case 4 ->
                    time.substring(0, 2) + ":" + time.substring(2, 4);
            case 3 ->
                    "0" + time.substring(0, 1) + ":" + time.substring(1, 3);
            case 2 ->
                    "00:" + time.substring(0, 2);
            case 1 ->
                    "00:0" + time;
            default ->
                    "00:00";
        };
        return startTime;
    }

    private String getChennelName(String smrCode) {

        // Maps the channel code to its display name; an unknown code returns an empty string,
        // which bind treats the same as having no channel.
        return switch (smrCode) {
            case "K01" ->
                    "1TV";
            case "K02" ->
                    "2TV";
            case "K03" ->
                    "KBS WORLD";
            case "K04" ->
                    "KBSN 조이";
            case "K06" ->
                    "KBSN 드라마";
            case "K09" ->
                    "KBS 스포츠";
            case "K10" ->
                    "KBS24뉴스";
            case "K11" ->
                    "KBSN W";
            case "K22" ->
                    "KBSN Sports";
            default ->
                    "";
        };
    }

    public void setData(List<KVodHighlightDetail> data) {
        contentsItems.clear();
        contentsItems.addAll(data);
        // Refreshes the whole list, because the old contents were cleared.
        notifyDataSetChanged();
    }

    public void updateData(List<KVodHighlightDetail> data) {
        // Appends without clearing, for loading further pages after the first setData.
        contentsItems.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tv_clip_item, parent, false);
        // Only tablets replace the thumbnail's layout params, using values CommonUtils computes
        // from the context and fragment.
        if (mIsTablet) {
            ImageView imageView = view.findViewById(R.id.iv_tv_clip_covi_thumbnail);
            CommonUtils commonUtils = CommonUtils.INSTANCE;
            imageView.setLayoutParams(commonUtils.setLayoutParams(context, fragment, imageView));
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(contentsItems.get(position), position);
        // The lambda captures the position at bind time, and it checks itemClick again when tapped
        // because the callback can be replaced or cleared after binding.
        if (itemClick != null) {
            holder.itemView.setOnClickListener(v -> {
                if (itemClick != null) itemClick.onItemClick(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return contentsItems.size();
    }

    public ItemClick getItemClick() {
        return itemClick;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void onItemClick(int pos);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView thumbnail;
        private final TextView title;
        private final TextView playTime;
        private final TextView date;

        public ViewHolder(View view) {
            super(view);
            thumbnail = itemView.findViewById(R.id.iv_tv_clip_covi_thumbnail);
            title = itemView.findViewById(R.id.tv_tv_clip_covi_title);
            playTime = itemView.findViewById(R.id.tv_tv_clip_play_time);
            date = itemView.findViewById(R.id.tv_tv_clip_item_date);
        }

        public void bind(KVodHighlightDetail item, int pos) {
            String thumbnailUrl;

            if (!(item.getImageW() == null || item.getImageW().length() == 0)) {
                thumbnailUrl = kr.co.branetor.kplayer.Constants.Api.Img.INSTANCE.getBASE_URL_IMG() + "kbs/390x219/" + Objects.requireNonNull(item.getImageW()).replace("https://", "");
                Glide.with(itemView).load(thumbnailUrl).transform(new RoundedCorners(6)).into(thumbnail);
            } else {
                // Clearing the Glide request and the drawable keeps a recycled row from showing
                // the previous clip's thumbnail, or having it land late.
                Glide.with(itemView).clear(thumbnail);
                thumbnail.setImageDrawable(null);
            }

            title.setText(item.getTitle());

            // The play time is passed through String.valueOf to match the formatter's String
            // parameter, which parses it back to an int.
            playTime.setText(convertSecondsToHMmSs(String.valueOf(item.getPlaytime())));

            itemView.setContentDescription(String.valueOf(contentsItems.get(pos).getTitle()));

            // A null channel id and an unknown code both leave the channel part out, because of
            // the empty-string check below.
            String chennelName = item.getSmrChannelId() != null ? getChennelName(item.getSmrChannelId()) : null;

            String programDate = item.getProgram_date() != null ? getDate(item.getProgram_date()) : "";
            // The pieces join as date, then " ∙ channel", then " HH:MM" with the broadcast suffix,
            // and each piece is skipped when its source field is missing or empty.
            programDate += chennelName != null && !chennelName.equals("") ? " ∙ " + chennelName : "";
            String startTime = item.getProgramStartTime() != null && !item.getProgramStartTime().equals("") ? " " + getStartTime(String.valueOf(item.getProgramStartTime())) + "방송" : "";
            programDate += startTime;

            date.setText(programDate);
        }
    }

}
