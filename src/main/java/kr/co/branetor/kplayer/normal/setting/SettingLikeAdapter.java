/*
 * Shows SettingLike entries in a RecyclerView. The list from the constructor or setItems sets the
 * row count, onCreateViewHolder inflates one SettingLikeItemBinding per row, and onBindViewHolder
 * passes the item at each position to ViewHolder.bind. bind fills the poster, duration, titles and
 * a dated broadcast label, then sends taps to the adapter's listener. The list and the listener
 * are adapter state, read at bind or tap time.
 */
package kr.co.branetor.kplayer.normal.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.appcompat.widget.d;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.Calendar;
import java.util.List;

import kr.co.branetor.domain.model.mapper.SettingLike;
import kr.co.branetor.kplayer.databinding.SettingLikeItemBinding;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 설정 > 찜한 다시보기 목록
 */
public final class SettingLikeAdapter extends RecyclerView.Adapter<SettingLikeAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports 0 rows.
     */
    private List<SettingLike> items;
    private OnClickListener mOnClickListener;

    public final class ViewHolder extends RecyclerView.ViewHolder {

        private final SettingLikeItemBinding binding;

        public ViewHolder(final SettingLikeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(final SettingLike item) {
            Intrinsics.checkNotNullParameter(item, "item");

            // Only an http or https URL loads the image, center-cropped with 8-pixel rounded
            // corners. The text placeholder is hidden so that it does not cover the picture.
            if (URLUtil.isNetworkUrl(item.getImage_w())) {
                binding.tvPosterImg.setVisibility(View.GONE);
                ((RequestBuilder) Glide.h(binding.getRoot().getContext())
                        .m(item.getImage_w())
                        .transform(new CenterCrop(), new RoundedCorners(8)))
                        .into(binding.ivPosterImg);
            }
            else {
                // Without a usable URL, the program title is shown as a text poster instead.
                binding.tvPosterImg.setVisibility(View.VISIBLE);
                binding.tvPosterImg.setText(item.getProgram_title());
            }

            // A duration of exactly 00:00 hides and clears the time label. Any other value, null
            // included, goes to the else branch, so a recycled row never keeps an old duration.
            if (Intrinsics.areEqual(item.getDuration(), "00:00")) {
                binding.tvTime.setVisibility(View.GONE);
                binding.tvTime.setText("");
            }
            else {
                binding.tvTime.setVisibility(View.VISIBLE);
                binding.tvTime.setText(item.getDuration());
            }

            binding.tvSubtitle.setText(item.getProgram_sub_title());
            binding.tvTitle.setText(item.getProgram_title());

            // Only an 8-character date is split as yyyyMMdd; for example, 20240101 gives 2024, 01
            // and 01. A null date or any other length clears the date text.
            if (item.getProgram_date() != null && item.getProgram_date().length() == 8) {

                final String year = item.getProgram_date().substring(0, 4);
                final String month = item.getProgram_date().substring(4, 6);
                final String day = item.getProgram_date().substring(6, 8);

                // The weekday suffix comes from getDayOfWeek, giving 월 for 20240101, and is
                // followed by a space and 방송.
                binding.tvDate.setText(d.j(year, ".", month, ".", day).append(" ")
                        .append(getDayOfWeek(year, month, day)).append(" 방송").toString());
            }
            else {
                binding.tvDate.setText("");
            }

            // The listener is read when the row is tapped, not when it is bound, so a listener set
            // later still applies. With no listener set, taps do nothing.
            itemView.setOnClickListener(view -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickItem(item, binding.getRoot());
                }
            });
        }

        /**
         * Starts from the current moment and replaces only the date fields, so the time of day
         * stays at now. Calendar months count from 0, hence the minus one, and any part that is
         * not digits throws NumberFormatException.
         */
        private Calendar getCalendar(String year, String month, String day) {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, Integer.parseInt(year));
            cal.set(Calendar.MONTH, Integer.parseInt(month) - 1);
            cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
            return cal;
        }

        private String getDayOfWeek(String year, String month, String day) {
            String dayOfWeek = null;
            Calendar cal = getCalendar(year, month, day);
            // getCalendar never returns null, so DAY_OF_WEEK is always 1 to 7. One case always
            // matches, and the checkNotNull below does not throw.
            switch (cal != null ? cal.get(Calendar.DAY_OF_WEEK) : 0) {
                case Calendar.SUNDAY -> dayOfWeek = "일";
                case Calendar.MONDAY -> dayOfWeek = "월";
                case Calendar.TUESDAY -> dayOfWeek = "화";
                case Calendar.WEDNESDAY -> dayOfWeek = "수";
                case Calendar.THURSDAY -> dayOfWeek = "목";
                case Calendar.FRIDAY -> dayOfWeek = "금";
                case Calendar.SATURDAY -> dayOfWeek = "토";
            }
            Intrinsics.checkNotNull(dayOfWeek);
            return dayOfWeek;
        }
    }

    public SettingLikeAdapter(final List<SettingLike> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Skips binding when the list is null or empty.
        if (items != null && !items.isEmpty()) {
            final SettingLike item = items != null ? items.get(position) : null;
            Intrinsics.checkNotNull(item);

            holder.bind(item);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)  {
        Intrinsics.checkNotNullParameter(parent, "parent");

        final SettingLikeItemBinding binding = SettingLikeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Only swaps the reference and sends no change notification, so rows redraw when the caller
     * notifies the adapter.
     */
    public final void setItems(final List<SettingLike> items) {
        this.items = items;
    }

    /**
     * Rejects null. Use setMOnClickListener to clear the listener, after which taps do nothing.
     */
    public final void setOnClickListener(final OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.mOnClickListener = listener;
    }

    public interface OnClickListener {
        void onClickItem(final SettingLike item, final View v);
    }

    public final List<SettingLike> getItems() {
        return this.items;
    }

    public final OnClickListener getMOnClickListener() {
        return this.mOnClickListener;
    }

    public final void setMOnClickListener(final OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
