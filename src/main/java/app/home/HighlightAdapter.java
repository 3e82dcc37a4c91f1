/*
 * Binds a list of highlight clips to rows inflated from highlight_item. Each bind colors the row
 * by whether its clip id matches selectedClipId and records that row as selectedView and
 * selectedPosition. It also loads the thumbnail, fills title, tag and play time, and remembers the
 * first row view when nothing is selected. Callers fill items and set selectedClipId and
 * onItemClick through public fields before rows bind. Each distinct row view is counted once
 * across visibleViews and overflowViews, and when that count reaches the item count the adapter
 * sets loadedLiveData or the allLoadedState value to true.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import actions.NoArgAction;
import app.bridge.MultiHandler;
import gifoption.GifSettings;
import imageoption.OptionKey;
import imageoption.PixelFormat;
import imagerequest.RequestConfig;
import imagetransform.BitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import imagetransform.ScaleStrategy;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.KVodHighlightDetail;
import lang.LazyValue;
import app.vod.replay.VodHighlightListFragment;

public final class HighlightAdapter extends RecyclerView.Adapter<HighlightViewHolder> {
    public final Context context;
    /**
     * Clip id of the selected row. Null or empty means no selection, which lets position 0 be
     * captured as firstView.
     */
    public String selectedClipId;
    /**
     * Checked at bind time: rows bound while this is null get no click listener.
     */
    public MultiHandler onItemClick;
    public final ArrayList<KVodHighlightDetail> items = new ArrayList<>();
    public final ArrayList<View> visibleViews = new ArrayList<>();
    /**
     * Row view at position 0, captured only when no clip is selected; once set it is not replaced.
     */
    public View firstView;
    /**
     * Cleared after the first bind of position 0 with no selection, so the capture check runs
     * once.
     */
    public boolean autoFocusPending = true;
    public View selectedView;
    public int selectedPosition;
    public final ArrayList<View> overflowViews = new ArrayList<>();
    /**
     * Lazily created value that onBindViewHolder casts to MutableLiveData. It receives true when
     * every row has a distinct view and none overflowed.
     */
    public final LazyValue allLoadedState = new LazyValue(new NoArgAction(9));
    /**
     * Starts false. It is set true once more than 40 distinct row views have bound and their count
     * equals items.size().
     */
    public final MutableLiveData loadedLiveData = new MutableLiveData(Boolean.FALSE);

    public HighlightAdapter(Context context, VodHighlightListFragment fragment) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(HighlightViewHolder holder, int position) {
        KVodHighlightDetail detail = this.items.get(position);
        View background = holder.background;
        // The selected row gets color_282828 and every other row color_121212. Objects.equals also
        // counts a match when both ids are null.
        if (Objects.equals(holder.adapter.selectedClipId, detail.getClipid())) {
            background.setBackground(holder.adapter.context.getDrawable(R.color.color_282828));
        } else {
            background.setBackground(holder.adapter.context.getDrawable(R.color.color_121212));
        }
        // Recorded only for a non-null selection, so selectedView and selectedPosition keep their
        // old values while nothing is selected.
        if (holder.adapter.selectedClipId != null && Objects.equals(detail.getClipid(), holder.adapter.selectedClipId)) {
            background.setBackground(holder.adapter.context.getDrawable(R.color.color_282828));
            holder.adapter.selectedView = holder.itemView;
            holder.adapter.selectedPosition = position;
        }

        String imageW = detail.getImageW();
        // Rows whose imageW is null or empty make no image request at all.
        if (!(imageW == null || imageW.length() == 0)) {
            ImageView imageView = holder.thumbnail;
            RequestConfig image = com.bumptech.glide.b_2.g(holder.itemView).m(detail.getImageW());
            ScaleStrategy strategy = ScaleStrategy.PRESET;
            // Uses the preset scale strategy and asks for RGB_565 in both the bitmap and GIF
            // format options. It then rounds corners with a 6-pixel radius before targeting the
            // thumbnail.
            RequestConfig requestBuilder = (com.bumptech.glide.l_2) image.o(ScaleStrategy.OPTION, strategy);
            OptionKey formatOption = BitmapDecoder.FORMAT_OPTION;
            PixelFormat format = PixelFormat.PREFER_RGB_565;
            com.bumptech.glide.l_2 formatted = (com.bumptech.glide.l_2) requestBuilder.o(formatOption, format)
                    .o(GifSettings.FORMAT_OPTION, format);
            ((com.bumptech.glide.l_2) formatted.transform(new RoundedCorners(6))).A(imageView);
        }
        holder.title.setText(detail.getTitle());
        // For example, program "News" with 120 views and 5 likes gives "News   ·   조회 120  ·  좋아요
        // 5"; the two separators carry different padding.
        holder.tag.setText(detail.getProgramTitle() + "   ·   " + "조회 " + detail.getViewCount() + "  ·  " + "좋아요 " + detail.getLikeCount());

        String formattedPlayTime = KBSPlusUtil.INSTANCE.convertSecondsToHMmSs(String.valueOf(detail.getPlaytime()));
        holder.playtime.setText(formattedPlayTime);

        // String.valueOf turns a null title into the text "null".
        holder.itemView.setContentDescription(String.valueOf(holder.adapter.items.get(position).getTitle()));

        // Applies only to position 0 while the flag is still set and no clip is selected; an empty
        // selectedClipId counts as none.
        if (position == 0 && this.autoFocusPending && (this.selectedClipId == null || this.selectedClipId.length() == 0)) {
            if (this.firstView == null) {
                View view = holder.itemView;
                this.firstView = view;
            }
            this.autoFocusPending = false;
        }

        if (this.onItemClick != null) {
            // The listener captures this adapter, the holder and the position at bind time, and
            // gets mode 0.
            holder.itemView.setOnClickListener(new VodListClickListener(this, holder, position, 0));
        }

        // The first 40 bound views are kept apart from the rest
        boolean added = !this.visibleViews.contains(holder.itemView) && !this.overflowViews.contains(holder.itemView);
        // Once 40 views are tracked, each further new view goes to overflowViews. Both contains
        // calls scan their lists, so each bind costs time in proportion to the views tracked.
        if (added && this.visibleViews.size() < 40) {
            ArrayList<View> visible = this.visibleViews;
            View v = holder.itemView;
            visible.add(v);
        } else if (added) {
            ArrayList<View> overflow = this.overflowViews;
            View itemView = holder.itemView;
            overflow.add(itemView);
        }

        // A view is added on its first bind only, so these counts track distinct row views and a
        // rebind adds nothing. With 50 items, 40 go to visibleViews and 10 to overflowViews. The
        // 50th view then merges them and sets loadedLiveData to true.
        if (added && this.overflowViews.size() != 0 && this.visibleViews.size() + this.overflowViews.size() == this.items.size()) {
            this.visibleViews.addAll(this.overflowViews);
            // This branch needs at least one overflow view, so only lists longer than 40 rows
            // reach it. Shorter lists set the allLoadedState value instead.
            this.loadedLiveData.i(Boolean.TRUE);
        } else if (added && this.overflowViews.size() == 0 && this.visibleViews.size() == this.items.size()) {
            ((MutableLiveData) this.allLoadedState.getValue()).i(Boolean.TRUE);
        }
    }

    @Override
    public HighlightViewHolder onCreateViewHolder(ViewGroup parent, int n) {
        // Inflated with attachToRoot false so RecyclerView can attach the row itself;
        // requireNonNull fails fast on a null result.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.highlight_item, parent, false);
        Objects.requireNonNull(inflate);
        return new HighlightViewHolder(this, inflate);
    }
}
