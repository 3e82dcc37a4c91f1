/*
 * Shows replay episodes as thumbnail rows and highlights the first row the first time it is bound.
 * It also tracks which item views have been bound, so observers can learn when every row exists
 * and when the first and last rows have appeared. items is only read here. onBindViewHolder sets
 * text, image and click handling, then updates firstViews, laterViews and three LiveData signals.
 * getItemViewType returns the position, so each row has its own view type and RecyclerView reuses
 * a holder only for the same position.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import c3.NoArgAction;
import lh.StringUtils2;
import og.LazyValue;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.data.newModel.KKidsVodReplayContentDetail;
import androidx.webkit.internal.MultiTypeAdapter;
import androidx.lifecycle.MutableLiveData;

public final class ReplayListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The first row's item view, set once. While it is non-null, the highlight step is not
     * repeated.
     */
    public View firstView;
    public LinearLayout currentLayout;
    public MultiTypeAdapter onItemClickListener;
    public final ArrayList items;
    public final ArrayList firstViews;
    public final ArrayList laterViews;
    /**
     * True until position 0 has been bound once. It is cleared even when firstView was already
     * set.
     */
    public boolean pendingFirstHighlight;
    public final LazyValue firstItemVisible;
    /**
     * Starts FALSE and becomes TRUE once the views kept in firstViews and laterViews together
     * match the item count.
     */
    public final MutableLiveData allViewsLoaded;
    public final LazyValue lastItemVisible;

    public ReplayListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
        this.firstViews = new ArrayList();
        this.laterViews = new ArrayList();
        this.pendingFirstHighlight = true;
        NoArgAction noArgAction = new NoArgAction(10);
        this.firstItemVisible = new LazyValue(noArgAction);
        this.allViewsLoaded = new MutableLiveData(Boolean.FALSE);
        NoArgAction noArgAction2 = new NoArgAction(11);
        this.lastItemVisible = new LazyValue(noArgAction2);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than content.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        View view;
        final KidsVodViewHolder kidsVodViewHolder = (KidsVodViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(kidsVodViewHolder, "holder");
        final ArrayList items = this.items;
        // get throws IndexOutOfBoundsException if position is beyond the current items.
        KKidsVodReplayContentDetail detail = (KKidsVodReplayContentDetail) items.get(position);
        ImageView thumbnail = kidsVodViewHolder.thumbnailImageView;
        Intrinsics.checkNotNullParameter(detail, "item");
        TextView title = kidsVodViewHolder.titleTextView;
        title.setText(detail.getProgramSubtitle() + "|Acme " + detail.getProgramPlannedDate() + " \ubc29\uc1a1");
        title.setText("[" + detail.getProgramSequenceNumber() + "\ud654] " + detail.getProgramTitle());
        Collection<String> imageList = (Collection) detail.getImageList();
        // A non-empty image list wins over getImageH. Its first entry goes through
        // StringUtils2.replace with the scheme prefix and an empty string, and the result is
        // appended to a fixed 288x162 thumbnail base path. Both paths center-crop and round the
        // corners by 12 pixels.
        if (imageList != null && !imageList.isEmpty()) {
            RequestManager requestManager = Glide.with(kidsVodViewHolder.itemView);
            List<String> imageList1 = detail.getImageList();
            String image;
            String imagePath;
            if (imageList1 != null && (image = imageList1.get(0)) != null) {
                imagePath = StringUtils2.replace(image, "https://", "");
            } else {
                imagePath = null;
            }
            ((RequestBuilder) requestManager.load("https://img.acme.example/acme/288x162/" + imagePath)
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(12))).into(thumbnail);
        } else {
            ((RequestBuilder) Glide.with(kidsVodViewHolder.itemView).load(detail.getImageH())
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(12))).into(thumbnail);
        }
        // Only the first bind of position 0 applies the white stroked background and sets TRUE on
        // the MutableLiveData that firstItemVisible supplies.
        if (position == 0) {
            if (this.pendingFirstHighlight) {
                if (this.firstView == null) {
                    LinearLayout layout = kidsVodViewHolder.layout;
                    Intrinsics.checkNotNullExpressionValue(layout, "<get-layout>(...)");
                    this.currentLayout = layout;
                    View view3 = kidsVodViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                    this.firstView = view3;
                    LinearLayout linearLayout = this.currentLayout;
                    if (linearLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentLayout");
                        throw null;
                    }
                    linearLayout.setBackground(this.context.getDrawable(R.drawable.rectangle_white_rad4_padding10_stroke2));
                    ((MutableLiveData) this.firstItemVisible.getValue()).setValue(Boolean.TRUE);
                }
                // Cleared outside the firstView check, so every later bind of position 0 skips
                // this whole block.
                this.pendingFirstHighlight = false;
            }
        }
        // The listener is attached only if onItemClickListener is set at bind time. Rows bound
        // earlier get one only when they are bound again.
        if (this.onItemClickListener != null) {
            kidsVodViewHolder.itemView.setOnClickListener(new ReplayItemClickListener(this, position, kidsVodViewHolder));
        }
        // The first 30 bound views are kept directly; later ones are appended once every item has been bound.
        ArrayList arrayList = this.firstViews;
        // size is read before this bind adds anything, so the 30-view cutoff counts only views
        // already kept. A view already in either list is not added again, so binding a row again
        // never inflates the counts.
        int size = arrayList.size();
        ArrayList laterViews = this.laterViews;
        // With 45 items, 30 views go straight into firstViews and 15 into laterViews. On the 45th
        // bind, 15 + 30 == 45, so the later views are merged and allViewsLoaded becomes TRUE. With
        // 30 or fewer items, laterViews stays empty and allViewsLoaded is set once every view is kept.
        boolean isNew = !arrayList.contains(kidsVodViewHolder.itemView) && !laterViews.contains(kidsVodViewHolder.itemView);
        if (size < 30) {
            view = kidsVodViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            if (isNew) arrayList.add(view);
        } else {
            view = kidsVodViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            if (isNew) laterViews.add(view);
        }
        if (isNew) {
            // The merge runs only when a newly kept view makes the totals equal the item count.
            // laterViews is not cleared, so after the merge firstViews holds every view.
            if (laterViews.size() + arrayList.size() == items.size()) {
                arrayList.addAll(laterViews);
                this.allViewsLoaded.setValue(Boolean.TRUE);
            }
        }
        // Fires on every bind of the last position, not only the first.
        if (position == items.size() - 1) {
            ((MutableLiveData) this.lastItemVisible.getValue()).setValue(Boolean.TRUE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to parent, because RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.kids_mode_vod_player_item, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new KidsVodViewHolder(inflate);
    }
}
