/*
 * Shows a horizontal list of recommended programs as image cards with a title. It reuses the
 * recent-watch card layout but binds only its image and name views. The owner supplies data
 * through setData and a listener through either setter, and onBindViewHolder passes each item to
 * ViewHolder.bind, which picks the image source and wires the tap. A tap reports the item's
 * program code.
 */
package kr.co.branetor.kplayer.presentation.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.Collections;
import java.util.List;

import kr.co.branetor.domain.model.response.wwwapi.home.KHomeItemX;
import kr.co.branetor.kplayer.R;

import org.jetbrains.annotations.NotNull;

public final class HomeRecommendAdapter extends RecyclerView.Adapter<HomeRecommendAdapter.ViewHolder> {

    private final Context       context;
    /**
     * Starts as an immutable empty list, so nothing shows before data arrives; it must not become
     * null, because getItemCount reads its size.
     */
    private List<KHomeItemX> mDataList;

    private OnClickListener     mOnClickListener;

    public HomeRecommendAdapter(Context context) {
        this.context        = context;
        this.mDataList      = Collections.emptyList();
    }

    /**
     * Replaces the list by reference without notifying RecyclerView, so the caller triggers the
     * refresh.
     */
    public final void setData(List<KHomeItemX> recommendData){
        this.mDataList = recommendData;
    }

    public final void setOnClickListener(OnClickListener onClickListener){
        this.mOnClickListener = onClickListener;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.recommend_contents_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
       holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Uses the same field as setOnClickListener; whichever setter runs last wins.
     */
    public final OnClickListener getMOnClickListener() {
        return mOnClickListener;
    }

    public final void setMOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView         programImage;
        private final TextView          programName;

        public ViewHolder(@NonNull @NotNull View view) {
            super(view);

            programImage    = itemView.findViewById(R.id.iv_recommend_contents_cardview);
            programName     = itemView.findViewById(R.id.tv_recommend_contents_name);
        }

        public final void bind(KHomeItemX item) {
            // An empty thumbnail list falls back to the tall, then the wide image
            if(item.getThumbnailList() != null && (item.getThumbnailList().isEmpty() || item.getThumbnailList().size() == 0)){
                // If both the tall and wide images are empty, the image is cleared.
                if(!TextUtils.isEmpty(item.getImageH())){
                    // TextUtils.isEmpty counts null and the empty string alike, so a null tall
                    // image falls through to the wide one; these URLs are loaded exactly as given.
                    Glide.with(itemView)
                            .load(item.getImageH())
                            .transform(new CenterCrop(), new RoundedCorners(6))
                            .into(programImage);
                }
                else if(!TextUtils.isEmpty(item.getImageW())){
                    Glide.with(itemView)
                            .load(item.getImageW())
                            .transform(new CenterCrop(), new RoundedCorners(6))
                            .into(programImage);
                }
                else{
                    // Clearing cancels any pending load into this view, so a recycled card does
                    // not keep a previous item's picture.
                    Glide.with(itemView).clear(programImage);
                }
            }
            else{
                // Reached with either a non-empty list or a null one; only the first thumbnail's
                // value is loaded, and a null list or a null first entry passes null as the model.
                Glide.with(itemView)
                        .load(item.getThumbnailList() != null && item.getThumbnailList().get(0) != null ? item.getThumbnailList().get(0).getValue() : null)
                        .transform(new CenterCrop(), new RoundedCorners(6))
                        .into(programImage);
            }

            // The listener is read at tap time; an item without a program code sends nothing.
            itemView.setOnClickListener(view -> {
                String programCode = item.getProgramCode();
                if(programCode != null){
                    if(mOnClickListener != null){
                        mOnClickListener.onClickItem(programCode);
                    }
                }
            });

            // The card's name text is the item title, not a program title.
            programName.setText(item.getTitle());
        }
    }

    public interface OnClickListener{
        void onClickItem(String programCode);
    }
}
