/*
 * Binds liked programs to rows showing a poster (or the title text where no network URL is given),
 * an optional duration, a title, a subtitle and an air date with its weekday. The list comes from
 * the constructor or setItems and may be null, in which case no rows are shown. Each ViewHolder's
 * bind fills one row from a SettingLike. Its click handler reads the adapter's listener at click
 * time and passes on the item and the row's root view.
 */
package kr.co.branetor.kplayer.presentation.adapter.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.Calendar;
import java.util.List;

import kr.co.branetor.domain.model.mapper.SettingLike;
import kr.co.branetor.kplayer.databinding.SettingLikeItemBinding;

public final class SettingLikeAdapter extends RecyclerView.Adapter<SettingLikeAdapter.ViewHolder> {
   private List<SettingLike> items;


    /**
     * Null until one of the two setters is called; taps are ignored while it is null.
     */
    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onClickItem(SettingLike item, View view);
    }

    /**
     * Writes the same field as setMOnClickListener, so whichever is called last wins.
     */
    public final void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (items != null && items.isEmpty() == false) {
            if (items != null) {
                holder.bind(items.get(position));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SettingLikeItemBinding binding = SettingLikeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows and onBindViewHolder is
        // not reached for it.
        return this.items != null ? this.items.size() : 0;
    }

    public final List<SettingLike> getItems() {
        return items;
    }

    private Calendar mCalendar;




    public final Calendar getMCalendar() {
        return this.mCalendar;
    }

    public final void setMCalendar(Calendar mCalendar) {
        this.mCalendar = mCalendar;
    }

    public final OnClickListener getMOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Only replaces the reference; the adapter must be notified for the rows to be redrawn.
     */
    public final void setItems(List<SettingLike> items) {
        this.items = items;
    }

    public final void setMOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public SettingLikeAdapter(List<SettingLike> items) {
        this.items = items;
    }




    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final SettingLikeItemBinding binding;

        public ViewHolder(SettingLikeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Starts from the current time and overwrites year, month and day, so the time of day is
         * kept. Calendar is lenient by default, so an out-of-range part rolls over: month "13"
         * sets MONTH to 12, which becomes the first month of the next year. Non-numeric parts make
         * parseInt throw NumberFormatException.
         */
        private final Calendar getCalendar(String yearStr, String monthStr, String dayStr) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, Integer.parseInt(yearStr));
            // MONTH is zero-based: for example, "07" becomes 6.
            calendar.set(Calendar.MONTH, Integer.parseInt(monthStr) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dayStr));
            return calendar;
        }

        // Korean short weekday name of the given date
        private String getDayOfWeek( String yearStr,  String monthStr,  String dayStr) {
            // The weekday is read only after all three fields are set, so Calendar computes it for
            // the new date.
            Calendar calendar = getCalendar(yearStr, monthStr, dayStr);
            String dayName = null;
            // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7).
            switch (calendar != null ? calendar.get(Calendar.DAY_OF_WEEK) : 0) {
                case Calendar.SUNDAY:
                    dayName = "일";
                    break;
                case Calendar.MONDAY:
                    dayName = "월";
                    break;
                case Calendar.TUESDAY:
                    dayName = "화";
                    break;
                case Calendar.WEDNESDAY:
                    dayName = "수";
                    break;
                case Calendar.THURSDAY:
                    dayName = "목";
                    break;
                case Calendar.FRIDAY:
                    dayName = "금";
                    break;
                case Calendar.SATURDAY:
                    dayName = "토";
                    break;
            }

            // Any value outside SUNDAY to SATURDAY leaves dayName null and ends in a
            // NullPointerException.
            if (dayName == null) {
                throw new NullPointerException();
            }

            return dayName;
        }

        /**
         * Every view property is set in both branches of each check, because a recycled ViewHolder
         * keeps whatever the previous item left in it.
         */
        public final void bind(SettingLike item) {
            // isNetworkUrl is true only for http and https URLs and false for null. Any other
            // value shows the title text instead of the poster.
            if (URLUtil.isNetworkUrl(item.getImage_w())) {
                this.binding.tvPosterImg.setVisibility(View.GONE);
                // RoundedCorners takes its radius in pixels and is applied after CenterCrop fills
                // the view.
                Glide.with(this.binding.getRoot().getContext()).load(item.getImage_w()).transform(new CenterCrop(), new RoundedCorners(8)).into(this.binding.ivPosterImg);
            } else {
                // Clearing cancels any pending load and drops an image that a recycled view may
                // still show from an earlier row.
                Glide.with(this.binding.getRoot().getContext()).clear(this.binding.ivPosterImg);
                this.binding.tvPosterImg.setVisibility(View.VISIBLE);
                this.binding.tvPosterImg.setText(item.getProgram_title());
            }

            // Only a duration of exactly "00:00" hides the time label. Any other value, null
            // included, is passed to setText as is.
            if (!"00:00".equals(item.getDuration())) {
                this.binding.tvTime.setVisibility(View.VISIBLE);
                this.binding.tvTime.setText(item.getDuration());
            } else {
                this.binding.tvTime.setVisibility(View.GONE);
                this.binding.tvTime.setText("");
            }

            this.binding.tvSubtitle.setText(item.getProgram_sub_title());
            this.binding.tvTitle.setText(item.getProgram_title());
            // Cleared first, so a recycled row shows no date when program_date is null or not 8
            // characters long.
            this.binding.tvDate.setText("");
            if (item.getProgram_date() != null) {
                String programDate = item.getProgram_date();

                // program_date holds year, month and day as one 8-digit string
                if (programDate.length() == 8) {
                    // Splits the 8 characters 4/2/2 into year, month and day. It then builds
                    // "year.month.day", a space, the weekday name and a fixed suffix, keeping any
                    // leading zeros in the text.
                    String year = item.getProgram_date().substring(0, 4);
                    String month = item.getProgram_date().substring(4, 6);
                    String day = item.getProgram_date().substring(6, 8);
                    TextView tvDate = this.binding.tvDate;
                    StringBuilder dateBuilder = new StringBuilder();
                    dateBuilder.append(year).append(".").append(month).append(".").append(day);
                    dateBuilder.append(" ");
                    dateBuilder.append(getDayOfWeek(year, month, day)).append(" 방송");
                    tvDate.setText(dateBuilder.toString());
                }
            }

            // The listener is looked up when the row is tapped, not when it is bound, so a
            // listener set after binding still receives clicks.
            this.itemView.setOnClickListener((View it) -> {
                OnClickListener mOnClickListener = SettingLikeAdapter.this.getMOnClickListener();
                if (mOnClickListener != null) {
                    View root = this.binding.getRoot();
                    mOnClickListener.onClickItem(item, root);
                }

            });
        }

    }
}
