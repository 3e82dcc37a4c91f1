/*
 * Shows KVodEndContentsDetail entries as rows with a rounded thumbnail, a title and a start–end
 * date range, and passes row taps to an ItemClick listener. The backing list starts empty and only
 * grows: setData and updateData both append, and differ only in which RecyclerView notification
 * they send. onCreateViewHolder inflates each row and onBindViewHolder fills it by position. A
 * click handler is attached at bind time only if a listener is already set, so rows bound before
 * setItemClick get no handler.
 */
package kr.co.branetor.kplayer.presentation.adapter.vod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.branetor.domain.model.response.pprogramapi.KVodEndContentsDetail;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.utility.ConvertUtils;

public final class VODEndItemListAdapter extends
        RecyclerView.Adapter<VODEndItemListAdapter.ViewHolder> {

    private final Context context;
    private ItemClick itemClick;
    /**
     * Created in the constructor and never reassigned; callers' lists are only added into it with
     * addAll, never kept by reference.
     */
    private List<KVodEndContentsDetail> mEndContentsDetails;

    public VODEndItemListAdapter(Context context) {
        this.context = context;
        this.mEndContentsDetails = new ArrayList<>();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView programImage;
        private final TextView programName;
        private final TextView time;
        private final TextView title;

        public ViewHolder(View view) {
            super(view);

            // The ids do not map one-to-one onto the field names: tv_title fills programName and
            // tv_thumbnail_text fills title, and bind puts the item title into both.
            View oneView = itemView.findViewById(R.id.iv_thumbnail);
            this.programImage = (ImageView) oneView;
            oneView = itemView.findViewById(R.id.tv_time);
            this.time = (TextView) oneView;
            oneView = itemView.findViewById(R.id.tv_title);
            this.programName = (TextView) oneView;
            oneView = itemView.findViewById(R.id.tv_thumbnail_text);
            this.title = (TextView) oneView;
        }

        public final void bind(KVodEndContentsDetail item, int position) {
            String imageW = item.getImageW();
            // The image is loaded only when imageW is non-empty; otherwise programImage is left as
            // it is.
            if (imageW != null && imageW.length() != 0) {
                String imageUrl =
                        kr.co.branetor.kplayer.Constants.Api.Img.INSTANCE.getBASE_URL_IMG() + "images/288x162/" + item.getImageW().replace(
                                "https://", "");
                Glide.with(context).load(imageUrl)
                        .transform(new RoundedCorners(12)).into(programImage);
            }
            ConvertUtils convertUtils = ConvertUtils.INSTANCE;
            // Only the right side gets padding, 8dp converted to pixels for the device density;
            // this is reapplied on every bind.
            itemView.setPadding(
                    convertUtils.fromDpToPixelAsInt(itemView.getContext(), 0f),
                    convertUtils.fromDpToPixelAsInt(itemView.getContext(), 0f),
                    convertUtils.fromDpToPixelAsInt(itemView.getContext(), 8f),
                    convertUtils.fromDpToPixelAsInt(itemView.getContext(), 0f));

            programName.setText(item.getTitle());

            String programSdate = item.getProgramSdate();
            // Null or empty dates become "" and are not passed to setDate, which needs at least 8
            // characters.
            String startDate = programSdate == null || programSdate.length() == 0 ? "" :
                    setDate(item.getProgramSdate());
            String programEdate = item.getProgramEdate();
            String endDate = programEdate == null || programEdate.length() == 0 ? "" :
                    setDate(item.getProgramEdate());

            // Items without an end date are hidden
            if ("".equals(endDate)) {
                // A hidden row still holds its adapter position and is still counted by
                // getItemCount.
                itemView.setVisibility(View.GONE);
            }
            // Missing dates show as empty, so with neither date the text is just " ~ ".
            time.setText(startDate + " ~ " + endDate);
            title.setText(item.getTitle());
        }
    }

    // Formats a yyyyMMdd string as yyyy.MM.dd
    private final String setDate(String date) {
        // Fixed positions 0–4, 4–6 and 6–8 are taken without a length check, so "12345678" gives
        // "1234.56.78". Shorter input throws StringIndexOutOfBoundsException, characters after the
        // eighth are ignored, and null gives "null.null.null".
        String year = null;
        if (date != null) {
            year = date.substring(0, 4);
        }
        String month = null;
        if (date != null) {
            month = date.substring(4, 6);
        }
        String day = null;
        if (date != null) {
            day = date.substring(6, 8);
        }
        return year + "." + month + "." + day;
    }

    public final ItemClick getItemClick() {
        return itemClick;
    }

    @Override
    public int getItemCount() {
        return mEndContentsDetails.size();
    }

    /**
     * Parses whole seconds and picks the shortest format that shows the non-zero leading unit:
     * 3725 gives "01:02:05", 125 gives "02:05", 45 gives "00:45". Hours wrap at 24, so 90000 gives
     * "01:00:00". Non-numeric input throws NumberFormatException.
     */
    public final String convertSecondsToHMmSs(String seconds) {
        int seconds_ = Integer.parseInt(seconds);
        int s = seconds_ % 60;
        int m = (seconds_ / 60) % 60;
        int h = (seconds_ / (60 * 60)) % 24;

        if (h > 0) {
            String format = "%02d:%02d:%02d";
            String format2 = String.format(format, Arrays.copyOf(new Object[]{h, m, s}, 3));
            return format2;
        } else if (m > 0) {
            String format = "%02d:%02d";
            String format2 = String.format(format, Arrays.copyOf(new Object[]{m, s}, 2));
            return format2;
        } else {
            String format = "00:%02d";
            String format2 = String.format(format, Arrays.copyOf(new Object[]{s}, 1));
            return format2;
        }
    }

    /**
     * Appends to the existing items rather than replacing them, then redraws every row.
     */
    public final void setData(List<KVodEndContentsDetail> list) {
        mEndContentsDetails.addAll(list);
        notifyDataSetChanged();
    }

    public final void updateData(List<KVodEndContentsDetail> list) {
        // The old size is read before addAll so the inserted range starts there: 10 items plus 5
        // new ones notifies positions 10 to 14.
        int startPosition = mEndContentsDetails.size();
        mEndContentsDetails.addAll(list);
        notifyItemRangeInserted(startPosition, list.size());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mEndContentsDetails.get(position), position);
        // A non-recyclable holder is not put back into the pool for reuse at another position, so
        // state set in bind, such as GONE visibility, does not follow it there.
        holder.setIsRecyclable(false);
        if (itemClick != null) {
            // The lambda captures the position from this bind, and that value is what onItemClick
            // receives.
            holder.itemView.setOnClickListener(view -> handleItemClick(this, holder, position, view));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.vod_end_item, parent, false);
        return new ViewHolder(inflate);
    }

    private static final void handleItemClick(VODEndItemListAdapter adapter, ViewHolder viewHolder, int position, View view) {
        // The listener is read again at click time, so if it is cleared after binding, taps do
        // nothing.
        ItemClick itemClick = adapter.itemClick;
        if (itemClick != null) {
            View itemView = viewHolder.itemView;
            itemClick.onItemClick(itemView, position);
        }
    }

    public final void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void onItemClick(View v, int position);
    }
}
