/*
 * Binds a list of Item records to image cards inflated from home_kids_item. Each card shows the
 * item's first thumbnail only while the current HHmm clock value falls between the item's start
 * and end times. setData swaps the list that onBindViewHolder, getItemCount and ViewHolder.bind
 * all read. Tapping a visible thumbnail reports the item's target URL and position to the
 * registered OnClickListener.
 */
package kr.co.branetor.kplayer.kids.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import kr.co.branetor.domain.model.response.wwwapi.common.Item;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.Extensions;
import kr.co.branetor.utility.DatetimeUtils;

public final class KidsHomeAdapter extends RecyclerView.Adapter<KidsHomeAdapter.ViewHolder>{
    private final Context context;
    private ArrayList<Item> mDataList;
    private KidsHomeAdapter.OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onClickItem(String link, int position);
    }

    public KidsHomeAdapter(Context context) {
       this.context = context;
       this.mDataList = new ArrayList<>();
    }

    public void setData(ArrayList<Item> itemList) {
        // Only swaps the list reference and notifies nothing, so the caller must ask the
        // RecyclerView to refresh before new items appear.
        this.mDataList = itemList;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(this.mDataList.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.home_kids_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.mDataList.size();
    }

    public OnClickListener getMOnClickListener() {
        return this.mOnClickListener;
    }

    /**
     * Writes the same field as setOnClickListener, so whichever setter runs last decides the
     * listener.
     */
    public void setMOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivImgLeftDummy;
        private final ImageView ivImgRightDummy;
        private final ImageView ivImg;
        public ViewHolder(View view) {
            super(view);
            this.ivImgLeftDummy = view.findViewById(R.id.iv_img_left_dummy);
            this.ivImgRightDummy = view.findViewById(R.id.iv_img_right_dummy);
            this.ivImg = view.findViewById(R.id.iv_img);
        }

        public void bind(Item item, int position) {
            // The clock is read once per bind, so a card's visibility only changes when the card
            // is bound again, not as time passes.
            String time = DatetimeUtils.INSTANCE.getCurrentDate("HHmm");
            String startTime = item.getProgram_stime();
            int start;
            String startTimeValue;
            // A null or blank start counts as 0, the earliest HHmm value. Otherwise the trimmed
            // text is parsed, so " 0900" gives 900, and non-numeric text makes parseInt throw
            // NumberFormatException.
            if (!TextUtils.equals(startTime != null ? StringsKt.trim(startTime).toString() : null, "")
                    && (startTimeValue = item.getProgram_stime()) != null) {
                start = Integer.parseInt(startTimeValue.trim());
            } else {
                start = 0;
            }
            String endTime = item.getProgram_etime();
            // A null or blank end keeps 2400, which is above the last HHmm value 2359, so the
            // range stays open until midnight.
            int end = 2400;
            if (!TextUtils.equals(endTime != null ? StringsKt.trim(endTime).toString() : null, "")) {
                String endTimeValue = item.getProgram_etime();
                if (endTimeValue != null) {
                    end = Integer.parseInt(endTimeValue.trim());
                }
            }
            // Example: at 09:30 now is 930, so start 900 and end 1000 show the thumbnail, while at
            // 10:01 (1001) it is hidden. A range whose start is above its end, such as 2300 to
            // 100, matches no time.
            int now = Integer.parseInt(time);

            // The thumbnail is shown only while the current HHmm lies within the program's time range
            if (start <= now && now <= end) {
                if(item.getThumbnail_list() != null && !item.getThumbnail_list().isEmpty()) {
                    ivImg.setVisibility( View.VISIBLE );
                    String imgPath = item.getThumbnail_list().get(0).getValue();
                    if(imgPath != null) {
                        Extensions.Companion.loadUrl(ivImg, imgPath);
                    }
                    // The listener is read at click time and receives the position captured at
                    // this bind. A null target URL or a missing listener makes the tap do nothing.
                    ivImg.setOnClickListener(v -> {
                        String link = item.getTarget_url();
                        if(link != null) {
                            if (KidsHomeAdapter.this.mOnClickListener != null) {
                                KidsHomeAdapter.this.mOnClickListener.onClickItem(link, position);
                            }
                        }
                    });
                    ivImg.setContentDescription(item.getProgram_title());
                }else{
                    ivImg.setVisibility( View.GONE );
                }
            } else {
                // Every path sets visibility explicitly, because a recycled holder would otherwise
                // keep the state of the item bound to it before.
                ivImg.setVisibility( View.GONE );
            }

            // With a single item, position 0 is also the last position, so both dummy views are
            // shown.
            if (position == 0) {
                ivImgLeftDummy.setVisibility(View.VISIBLE);
            } else {
                ivImgLeftDummy.setVisibility(View.GONE);
            }
            if (position == KidsHomeAdapter.this.mDataList.size() - 1) {
                ivImgRightDummy.setVisibility(View.VISIBLE);
            } else {
                ivImgRightDummy.setVisibility(View.GONE);
            }
        }
    }
}
