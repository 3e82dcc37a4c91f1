/*
 * Feeds highlight clips into a RecyclerView: setData replaces the list, updateData appends a later
 * batch, and each bind fills one row, colors the row whose clip id matches the one given to
 * setClipId, and records that row's view and position. Bound row views are collected, the first 40
 * in viewList and the rest in updateViewList. Two LiveData flags report when the collected view
 * count first equals the item count: isViewInited for the first batch, and isViewUpdated once a
 * later batch merges in. setClipId does not notify, so the highlight only changes on the next
 * bind.
 */
package kr.co.branetor.kplayer.normal.vod;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kr.co.branetor.domain.model.response.mfapi.vod.KVodHighlightDetail;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.utility.CommonUtils;

import kotlin.Lazy;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 *（하이라이트 클립) RecyclerView 데이터 처리 클래스
 */
public final class HighLightItemAdapter extends RecyclerView.Adapter<HighLightItemAdapter.ViewHolder> {

    private final Context context;
    private final Fragment fragment;
    private List<KVodHighlightDetail> contentsItems;
    /**
     * Adapter position of the last bound row matching mCurrentClipId; stays 0 until such a row
     * binds.
     */
    private int selectedItemPosition;
    private boolean mIsTablet;
    private String mCurrentClipId;
    /**
     * Row views bound after viewList already holds 40, kept here until the total reaches the item
     * count.
     */
    private final List<View> updateViewList;
    private final Lazy isViewInitedDelegate;
    private final MutableLiveData<Boolean> isViewUpdated;
    private View mCurrentView;
    private ItemClick itemClick;
    /**
     * Stays true until position 0 is bound while no clip id is set.
     */
    private boolean isFirst;
    private List<View> viewList;
    private View defaultView;

    public HighLightItemAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
        contentsItems = new ArrayList();
        viewList = new ArrayList();
        isFirst = true;
        setHasStableIds(false);
        // The tablet check is done once here, and onCreateViewHolder uses it for every new row.
        mIsTablet = CommonUtils.INSTANCE.checkTablet(this.context);
        updateViewList = new ArrayList();
        // LiveData created lazily on first access
        isViewInitedDelegate = androidx.navigation.fragment.b.o(MutableLiveData::new);
        isViewUpdated = new MutableLiveData<>(false);
    }

    /**
     * HMMSS 형태로 변환
     *
     * @param seconds 시간(초단위)
     */
    public final String convertSecondsToHMmSs(String seconds) {
        // Integer.parseInt throws NumberFormatException on non-numeric text. Example: 3725 gives
        // s=5, m=2, h=1, so "01:02:05"; 125 gives "02:05"; 45 gives "00:45". Hours are taken
        // modulo 24, so 90000 gives "01:00:00".
        int secVal = Integer.parseInt(seconds);
        int s = secVal % 60;
        int m = (secVal / 60) % 60;
        int h = (secVal / (60 * 60)) % 24;

        if (h > 0) return String.format("%02d:%02d:%02d", new Object[]{h, m, s});
        else if (m > 0) return String.format("%02d:%02d", new Object[]{m, s});
        else return String.format("00:%02d", new Object[]{s});
    }

    /**
     * 최초 데이터 셋 명령
     */
    public final void setData(List<KVodHighlightDetail> data) {
        // Full replacement: the old items are dropped and every row rebinds through
        // notifyDataSetChanged.
        contentsItems.clear();
        contentsItems.addAll(data);

        notifyDataSetChanged();
    }

    public final void setViewList(List<View> viewList) {
        // Keeps the caller's list object itself, so views added during binding also appear in the
        // caller's list.
        this.viewList = viewList;
    }

    /**
     * 나머지 데이터 업데이트
     */
    public final void updateData(List<KVodHighlightDetail> data) {
        // The insert range starts at the old size; with 20 items and 10 new ones, rows 20 to 29
        // are reported as inserted.
        int startPos = contentsItems.size();

        contentsItems.addAll(data);
        notifyItemRangeInserted(startPos, data.size());
    }

    /**
     * bind ViewHolder
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        holder.bind(contentsItems.get(pos), pos);

        // Only the first bind of position 0 with no current clip id stores defaultView and clears
        // isFirst; while a clip id is set, isFirst stays true.
        if (pos == 0 && isFirst) {
            if (mCurrentClipId == null || mCurrentClipId.length() == 0) {
                if (defaultView == null) {
                    View itemView = holder.itemView;
                    defaultView = itemView;
                }
                isFirst = false;
            }
        }

        // The listener is attached only if itemClick is set at bind time, and it reports the
        // position captured at this bind, not one looked up at click time.
        if (itemClick != null) {
            holder.itemView.setOnClickListener(view -> {
                if (itemClick != null) {
                    View itemView = holder.itemView;
                    itemClick.onItemClick(itemView, pos);
                }
            });
        }

        // A view is added on its first bind only; a rebind adds nothing, so the list sizes below
        // count distinct row views.
        boolean added = !viewList.contains(holder.itemView) && !updateViewList.contains(holder.itemView);
        if (added && viewList.size() < 40) {
            List<View> views = viewList;
            View itemView = holder.itemView;
            views.add(itemView);
        } else if (added) {
            List<View> views = updateViewList;
            View itemView = holder.itemView;
            views.add(itemView);
        }

        // After a later batch, the views are merged and isViewUpdated is raised once the view
        // count reaches the item count. For the first batch, only isViewInited is raised.
        if (added && updateViewList.size() != 0 && viewList.size() + updateViewList.size() == contentsItems.size()) {
            viewList.addAll(updateViewList);
            isViewUpdated.setValue(true);
        } else if (added && updateViewList.size() == 0 && viewList.size() == contentsItems.size()) {
            isViewInited().setValue(true);
        }
    }

    /**
     * createViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.highlight_item, parent, false);
        // On tablets only, the thumbnail's layout params are replaced with the ones
        // CommonUtils.setLayoutParams builds from this context and fragment.
        if (mIsTablet) {
            CommonUtils utils = CommonUtils.INSTANCE;
            Context ctx = context;
            Fragment owner = fragment;
            View imageView = (ImageView) view.findViewById(R.id.iv_highlight_covi_thumbnail);
            imageView.setLayoutParams(utils.setLayoutParams(ctx, owner, imageView));
        }

        return new ViewHolder(view);
    }

    private MutableLiveData<Boolean> isViewInited() {
        // Unchecked cast of the delegate's value to the LiveData raised when the first batch's row
        // views are all collected.
        return (MutableLiveData<Boolean>) isViewInitedDelegate.getValue();
    }

    /**
     * 데이터 초기화 처리 여부 Observer
     */
    public final MutableLiveData<Boolean> getIsViewInited() {
        return this.isViewInited();
    }

    public final MutableLiveData<Boolean> getIsViewUpdated() {
        return isViewUpdated;
    }

    public final ItemClick getItemClick() {
        return this.itemClick;
    }

    @Override
    public int getItemCount() {
        return contentsItems.size();
    }

    public final View getMCurrentView() {
        return mCurrentView;
    }

    public final int getPosition() {
        // The position recorded by the last bind of the row that matches the current clip id.
        return selectedItemPosition;
    }

    public final List<View> getUpdateViewList() {
        return updateViewList;
    }

    public final List<View> getViewList() {
        return viewList;
    }

    public final void setClipId(String clipId) {
        // Only stores the id; rows show the new selection when they are next bound.
        mCurrentClipId = clipId;
    }

    /**
     * 데이터 업데이트 처리 여부 Observer
     */
    public final void setIsViewUpdated(boolean isInited) {
        isViewUpdated.setValue(isInited);
    }

    public final void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public final void setMCurrentView(View view) {
        mCurrentView = view;
    }

    public interface ItemClick {
        void onItemClick(View view, int position);
    }

    /**
     * Looks up the row's child views once and restyles them on each bind.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView thumbnail;
        private final TextView title;
        private final TextView tag;
        private final TextView playTime;
        private final ConstraintLayout background;
        private final Drawable defaultBackground;

        public ViewHolder(View view) {
            super(view);
            View child = itemView.findViewById(R.id.iv_highlight_covi_thumbnail);
            this.thumbnail = (ImageView) child;
            child = itemView.findViewById(R.id.tv_highlight_covi_title);
            this.title = (TextView) child;
            child = itemView.findViewById(R.id.tv_highlight_covi_tag);
            this.tag = (TextView) child;
            child = itemView.findViewById(R.id.tv_vod_replay_playtime);
            this.playTime = (TextView) child;
            child = itemView.findViewById(R.id.cl_clip_bg);
            this.background = (ConstraintLayout) child;
            // The layout's own background is saved so a row can be restored after it was shown as
            // selected.
            this.defaultBackground = background.getBackground();
        }

        public final void bind(KVodHighlightDetail item, int pos) {
            // Every bind sets the background, because a recycled holder may still carry the
            // selected color from another item. Objects.equals treats two nulls as equal, so with
            // no clip id set, an item without a clip id is colored too.
            if (Objects.equals(mCurrentClipId, item.getClipid())) {
                background.setBackground(ContextCompat.getDrawable(context, R.color.vod_player_selected));
            } else {
                background.setBackground(defaultBackground);
            }

            // Only a non-null current id records this row as the current view and selected
            // position.
            if (mCurrentClipId != null && Objects.equals(item.getClipid(), mCurrentClipId)) {
                background.setBackground(ContextCompat.getDrawable(context, R.color.vod_player_selected));
                setMCurrentView(itemView);
                selectedItemPosition = pos;
            }

            String imageW = item.getImageW();
            int empty;
            if (imageW != null && imageW.length() != 0) {
                empty = 0;
            } else {
                empty = 1;
            }

            // Without an image URL the thumbnail is cleared, so a recycled row does not keep the
            // previous item's image.
            if (empty == 0) {
                RequestBuilder<Drawable> request = Glide.with(itemView).load(item.getImageW());
                // Corner radius of 6 pixels is applied to the loaded image.
                request = request.transform(new RoundedCorners(6));
                request.into(thumbnail);
            } else {
                Glide.with(itemView).clear(thumbnail);
            }

            title.setText(item.getTitle());
            TextView tagView = tag;
            String programTitle = item.getProgramTitle();
            Integer viewCount = item.getViewCount();
            Integer likeCount = item.getLikeCount();
            // Joins the program title, view count and like count with dot separators, for example
            // "News   ·   조회 10  ·  좋아요 2".
            tagView.setText(programTitle + "   ·   조회 " + viewCount + "  ·  좋아요 " + likeCount);
            playTime.setText(convertSecondsToHMmSs(String.valueOf(item.getPlaytime())));
            // The content description uses the title read from the list at pos, which is the same
            // item passed to bind.
            itemView.setContentDescription(String.valueOf(contentsItems.get(pos).getTitle()));
        }
    }
}
