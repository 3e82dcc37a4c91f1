/*
 * Shows KVodItemX entries as cards with a poster image and title, and passes taps to an ItemClick
 * listener with the tapped position. The image URL comes from imageH or, when that is empty, from
 * the thumbnail list. The list starts as an immutable empty list, so getItemCount is 0 until
 * setData runs. setData swaps in the caller's list by reference and sends no change notification
 * of its own. Click handlers are attached at bind time only when a listener is already set.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;


import java.util.Arrays;
import java.util.List;
import java.util.Objects;


import kr.co.branetor.domain.model.response.wwwapi.vod.KVodItemX;
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodThumbnail;
import kr.co.branetor.kplayer.R;

public final class VODItemAdapter extends RecyclerView.Adapter<VODItemAdapter.ViewHolder> {

    private final Context context;
    private ItemClick itemClick;
    /**
     * Holds the exact list given to setData, so later changes the caller makes to that list change
     * what is bound and counted.
     */
    private List<KVodItemX> contentsItems;

    public VODItemAdapter(Context context) {
        this.context = context;
        this.contentsItems = java.util.Collections.emptyList();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView programImage;
        private final TextView programName;

        public ViewHolder(View view) {
            super(view);
            // iv_vod_cardview holds the poster and tv_vod_name shows the title.
            View oneView = itemView.findViewById(R.id.iv_vod_cardview);
            this.programImage = (ImageView) oneView;
            oneView = itemView.findViewById(R.id.tv_vod_name);
            this.programName = (TextView) oneView;

        }

        public final void bind(KVodItemX item, int position) {
            String imageH = item.getImageH();
            String imageUrl;

            // Without imageH, fall back to the second thumbnail, or the first if there is only one
            if (imageH == null || imageH.length() == 0) {
                List<KVodThumbnail> thumbnailList = item.getThumbnailList();
                // When imageH is missing, a null thumbnail list throws NullPointerException here,
                // and an empty one leaves no image URL.
                Objects.requireNonNull(thumbnailList);
                // With more than one thumbnail the second is used, so a list of three uses index
                // 1's value.
                if (thumbnailList.size() > 1) {
                    List<KVodThumbnail> thumbnailList2 = item.getThumbnailList();
                    KVodThumbnail thumbnail = thumbnailList2 == null ? null : thumbnailList2.get(1);
                    imageUrl = thumbnail == null ? null : thumbnail.getValue();
                } else {
                    List<KVodThumbnail> thumbnailList2 = item.getThumbnailList();
                    KVodThumbnail thumbnail = thumbnailList2 == null || thumbnailList2.isEmpty() ? null : thumbnailList2.get(0);
                    imageUrl = thumbnail == null ? null : thumbnail.getValue();
                }
            } else {
                imageUrl = item.getImageH();
            }

            Glide.with(itemView).load(kr.co.branetor.kplayer.Constants.Api.Img.INSTANCE.getBASE_URL_IMG() + "images/187x266/"
                            + (imageUrl != null ? imageUrl.replace("https://", "") : null))
                    .transform(new CenterCrop(), new RoundedCorners(6))
                    .into(programImage);

            // These values are read from contentsItems by position rather than from item; both are
            // the same entry when called from onBindViewHolder.
            String programSubtitle = contentsItems.get(position).getProgramSubtitle();
            // The accessibility description is a fixed Korean label, the title, a space, then the
            // subtitle or "" when it is null or empty. For title "A" with no subtitle the result
            // is the label + " A ".
            itemView.setContentDescription("썸네일 " + contentsItems.get(position).getTitle() + " " +
                    (programSubtitle != null && programSubtitle.length() != 0 ?
                            contentsItems.get(position).getProgramSubtitle() : ""));

            programName.setText(item.getTitle());
        }
    }

    public final ItemClick getItemClick() {
        return itemClick;
    }

    @Override
    public int getItemCount() {
        return contentsItems.size();
    }

    /**
     * Works the same way as the end-list adapter: 3725 gives "01:02:05", 125 gives "02:05", 45
     * gives "00:45". Hours wrap at 24, and non-numeric input throws NumberFormatException.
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

    public final void setData(List<KVodItemX> list) {
        // The reference is replaced without copying; if it is null, getItemCount throws
        // NullPointerException on size().
        contentsItems = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(contentsItems.get(position), position);
        // The listener is checked at bind time, so rows bound before setItemClick keep no click
        // handler.
        if (itemClick != null) {
            holder.itemView.setOnClickListener(view -> handleItemClick(this, holder, position, view));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.vod_item_only_title, parent,
                false);
        return new ViewHolder(inflate);
    }

    private static final void handleItemClick(VODItemAdapter adapter, ViewHolder viewHolder, int position, View view) {
        // The listener is read again at click time; it gets the row's itemView and the position
        // captured at bind.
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
