/*
 * Feeds a RecyclerView with highlight clip rows: setData replaces and updateData appends
 * KVodHighlightDetail items, and ViewHolder.bind fills each row with a thumbnail, a title, a stats
 * line and a formatted play time. The row whose clip id matches mCurrentClipId, set through
 * setClipId, gets the selected background and is recorded as mCurrentView and
 * selectedItemPosition. While binding, the adapter also collects each distinct item view into
 * viewList and updateViewList, and raises one of two LiveData flags once every item has a view, so
 * an observer can work on the full set. Row clicks go to an ItemClick listener, which takes effect
 * only for rows bound after it is set.
 */
package kr.co.branetor.kplayer.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kr.co.branetor.domain.model.response.mfapi.vod.KVodHighlightDetail;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.utility.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class HighLightItemAdapter extends RecyclerView.Adapter<HighLightItemAdapter.ViewHolder> {
    private final Context context;
    private View defaultView;
    private final Fragment fragment;
    private ItemClick itemClick;
    /**
     * True until position 0 is bound while no current clip id is set; setData turns it back on.
     */
    private boolean isFirst;
    private final Lazy<MutableLiveData<Boolean>> isViewInitedLazy$delegate;
    /**
     * Starts false and becomes true once the views collected beyond the first 40 have been merged
     * into viewList, one view per item.
     */
    private final MutableLiveData<Boolean> isViewUpdated;
    private boolean mIsTablet;
    private String mCurrentClipId;
    private View mCurrentView;
    /**
     * Holds item views first seen after viewList already had 40 entries; they are merged into
     * viewList when both lists together cover the item count.
     */
    private final List<View> updateViewList;
    private List<KVodHighlightDetail> contentsItems = new ArrayList();
    /**
     * Position of the row last bound with the current clip id; it keeps its old value when no
     * bound row matches.
     */
    private int selectedItemPosition;
    private List<View> viewList = new ArrayList();

    public interface ItemClick {
        void onItemClick(View view, int position);
    }

    public HighLightItemAdapter(Context context, Fragment fragment) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.context = context;
        this.fragment = fragment;
        this.isFirst = true;
        setHasStableIds(false);
        // Decided once here; onCreateViewHolder uses it to resize every thumbnail on tablets.
        this.mIsTablet = CommonUtils.INSTANCE.checkTablet(context);
        this.updateViewList = new ArrayList();
        // the "views initialised" LiveData is created lazily on first access
        this.isViewInitedLazy$delegate = LazyKt.lazy(new Function0<MutableLiveData<Boolean>>() {
            @Override
            public final MutableLiveData<Boolean> invoke() {
                return new MutableLiveData<>();
            }
        });
        this.isViewUpdated = new MutableLiveData<>(Boolean.FALSE);
    }

    /**
     * Runs from a row's click listener; it does nothing if no ItemClick is set at click time, and
     * otherwise passes the row view and the position captured when the row was bound.
     */
    private static final void onItemViewClicked(HighLightItemAdapter adapter, ViewHolder holder, int position, View view) {
        ItemClick itemClick;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        if (adapter.itemClick == null || (itemClick = adapter.itemClick) == null) {
            return;
        }
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        itemClick.onItemClick(itemView, position);
    }

    private final MutableLiveData<Boolean> isViewInited() {
        return (MutableLiveData) this.isViewInitedLazy$delegate.getValue();
    }

    /**
     * Splits a whole-second count into hours, minutes and seconds, leaving out leading parts that
     * are zero: 3725 gives 01:02:05, 75 gives 01:15 and 5 gives 00:05. Hours are taken modulo 24,
     * so 90000 seconds shows as 01:00:00. Integer.parseInt throws NumberFormatException on text
     * that is not an integer.
     */
    public final String convertSecondsToHMmSs(String seconds) {
        Intrinsics.checkNotNullParameter(seconds, "seconds");
        int parseInt = Integer.parseInt(seconds);
        int secs = parseInt % 60;
        int minutes = (parseInt / 60) % 60;
        int hours = (parseInt / 3600) % 24;
        return hours > 0 ? String.format("%02d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(secs)}) : minutes > 0 ? String.format("%02d:%02d", new Object[]{Integer.valueOf(minutes), Integer.valueOf(secs)}) : String.format("00:%02d", new Object[]{Integer.valueOf(secs)});
    }

    public final MutableLiveData<Boolean> getIsViewInited() {
        return isViewInited();
    }

    public final MutableLiveData<Boolean> getIsViewUpdated() {
        return this.isViewUpdated;
    }

    public final ItemClick getItemClick() {
        return this.itemClick;
    }

    @Override
    public int getItemCount() {
        return this.contentsItems.size();
    }

    public final View getMCurrentView() {
        return this.mCurrentView;
    }

    public final int getPosition() {
        return this.selectedItemPosition;
    }

    public final List<View> getUpdateViewList() {
        return this.updateViewList;
    }

    public final List<View> getViewList() {
        return this.viewList;
    }

    /**
     * Changes no rows by itself; highlighting and selectedItemPosition follow the new id only as
     * rows are bound again.
     */
    public final void setClipId(String clipId) {
        this.mCurrentClipId = clipId;
    }

    /**
     * Resets all view tracking along with the items. viewList gets a new list object, so a list
     * obtained earlier from getViewList keeps the old views, while updateViewList is cleared in
     * place.
     */
    public final void setData(List<KVodHighlightDetail> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.contentsItems.clear();
        this.contentsItems.addAll(data);
        this.viewList = new ArrayList();
        this.updateViewList.clear();
        this.isFirst = true;
        this.defaultView = null;
        notifyDataSetChanged();
    }

    public final void setIsViewUpdated(boolean updated) {
        this.isViewUpdated.setValue(Boolean.valueOf(updated));
    }

    public final void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public final void setMCurrentView(View view) {
        this.mCurrentView = view;
    }

    /**
     * Replaces the list that onBindViewHolder appends to and counts against the item total.
     */
    public final void setViewList(List<View> views) {
        Intrinsics.checkNotNullParameter(views, "<set-?>");
        this.viewList = views;
    }

    /**
     * Appends without resetting the view tracking; with 20 items already present and 10 new ones,
     * it notifies an insert of 10 rows starting at position 20.
     */
    public final void updateData(List<KVodHighlightDetail> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        int size = this.contentsItems.size();
        this.contentsItems.addAll(data);
        notifyItemRangeInserted(size, data.size());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.contentsItems.get(position), position);
        // With no current clip id, the first bind of position 0 captures its view as defaultView
        // and clears isFirst; while a clip id is set, isFirst stays true.
        if (position == 0 && this.isFirst) {
            String currentClipId = this.mCurrentClipId;
            if (currentClipId == null || currentClipId.length() == 0) {
                if (this.defaultView == null) {
                    View view = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                    this.defaultView = view;
                }
                this.isFirst = false;
            }
        }
        // The listener is attached only when itemClick is already set, so a view bound earlier has
        // no listener, or keeps the one from an earlier bind.
        if (this.itemClick != null) {
            holder.itemView.setOnClickListener(view -> onItemViewClicked(this, holder, position, view));
        }
        // the first 40 bound views go to viewList, later ones are collected separately
        boolean added = !this.viewList.contains(holder.itemView) && !this.updateViewList.contains(holder.itemView);
        if (added) {
            if (this.viewList.size() < 40) {
                this.viewList.add(holder.itemView);
            } else {
                this.updateViewList.add(holder.itemView);
            }
        }
        // With 50 items, new views 41 to 50 go to updateViewList; when the 50th arrives, 40 + 10
        // equals 50, all ten are appended to viewList and isViewUpdated becomes true. With 12
        // items, the 12th new view brings viewList to 12 and isViewInited becomes true instead.
        if (added && !this.updateViewList.isEmpty() && this.viewList.size() + this.updateViewList.size() == this.contentsItems.size()) {
            this.viewList.addAll(this.updateViewList);
            this.isViewUpdated.setValue(Boolean.TRUE);
        } else if (added && this.updateViewList.isEmpty() && this.viewList.size() == this.contentsItems.size()) {
            isViewInited().setValue(Boolean.TRUE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.highlight_item, parent, false);
        // On tablets the thumbnail's layout parameters come from CommonUtils, computed from the
        // context and the hosting fragment.
        if (this.mIsTablet) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_highlight_covi_thumbnail);
            CommonUtils commonUtils = CommonUtils.INSTANCE;
            Context context = this.context;
            Fragment fragment = this.fragment;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            imageView.setLayoutParams(commonUtils.setLayoutParams(context, fragment, imageView));
        }
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }

    /**
     * Looks up the row's child views once per inflated layout, so bind only sets content.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout background;
        private final TextView playTime;
        private final TextView tag;
        private final ImageView thumbnail;
        private final TextView title;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View thumbnailView = this.itemView.findViewById(R.id.iv_highlight_covi_thumbnail);
            Intrinsics.checkNotNullExpressionValue(thumbnailView, "itemView.findViewById(R.\u2026highlight_covi_thumbnail)");
            this.thumbnail = (ImageView) thumbnailView;
            View titleView = this.itemView.findViewById(R.id.tv_highlight_covi_title);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.\u2026.tv_highlight_covi_title)");
            this.title = (TextView) titleView;
            View tagView = this.itemView.findViewById(R.id.tv_highlight_covi_tag);
            Intrinsics.checkNotNullExpressionValue(tagView, "itemView.findViewById(R.id.tv_highlight_covi_tag)");
            this.tag = (TextView) tagView;
            View playTimeView = this.itemView.findViewById(R.id.tv_vod_replay_playtime);
            Intrinsics.checkNotNullExpressionValue(playTimeView, "itemView.findViewById(R.id.tv_vod_replay_playtime)");
            this.playTime = (TextView) playTimeView;
            View backgroundView = this.itemView.findViewById(R.id.cl_clip_bg);
            Intrinsics.checkNotNullExpressionValue(backgroundView, "itemView.findViewById(R.id.cl_clip_bg)");
            this.background = (ConstraintLayout) backgroundView;
        }

        public final void bind(KVodHighlightDetail item, int position) {
            Intrinsics.checkNotNullParameter(item, "item");
            // The first test sets the background on every bind, so a recycled row loses a stale
            // highlight; the second, which also needs a non-null clip id, records this row as
            // mCurrentView and its position as selectedItemPosition.
            if (Intrinsics.areEqual(HighLightItemAdapter.this.mCurrentClipId, item.getClipid())) {
                ConstraintLayout constraintLayout = this.background;
                Context context = HighLightItemAdapter.this.context;
                constraintLayout.setBackground(ContextCompat.getDrawable(context, R.color.vod_player_selected));
            } else {
                this.background.setBackground(ContextCompat.getDrawable(HighLightItemAdapter.this.context, R.color.color_121212));
            }
            String mCurrentClipId = HighLightItemAdapter.this.mCurrentClipId;
            if (mCurrentClipId != null && Intrinsics.areEqual(item.getClipid(), HighLightItemAdapter.this.mCurrentClipId)) {
                ConstraintLayout constraintLayout = this.background;
                Context context = HighLightItemAdapter.this.context;
                constraintLayout.setBackground(ContextCompat.getDrawable(context, R.color.vod_player_selected));
                HighLightItemAdapter.this.setMCurrentView(this.itemView);
                HighLightItemAdapter.this.selectedItemPosition = position;
            }
            String imageW = item.getImageW();
            if (!(imageW == null || imageW.length() == 0)) {
                Glide.with(this.itemView).load((kr.co.branetor.kplayer.Constants.Api.Img.INSTANCE.getBASE_URL_IMG() + "media/390x219/").concat(imageW.replace("https://", ""))).transform(new RoundedCorners(6)).into(this.thumbnail);
            } else {
                Glide.with(this.itemView).clear(this.thumbnail);
            }
            this.title.setText(item.getTitle());
            // Program title, view count and like count, joined with separators and fixed labels.
            this.tag.setText(item.getProgramTitle() + "   \u00b7   \uc870\ud68c " + item.getViewCount() + "  \u00b7  \uc88b\uc544\uc694 " + item.getLikeCount());
            // The play time is turned into a string and parsed back to an integer inside
            // convertSecondsToHMmSs.
            this.playTime.setText(HighLightItemAdapter.this.convertSecondsToHMmSs(String.valueOf(item.getPlaytime())));
            // String.valueOf turns a null title into the text null.
            this.itemView.setContentDescription(String.valueOf(((KVodHighlightDetail) HighLightItemAdapter.this.contentsItems.get(position)).getTitle()));
        }
    }
}
