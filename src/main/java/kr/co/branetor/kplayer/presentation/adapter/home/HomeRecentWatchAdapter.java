/*
 * Shows a horizontal list of recently watched programs; each card has a poster or text thumbnail,
 * a title, a play-progress bar and, in simple mode, an episode number. setData replaces the list
 * and redraws every card. setChangeProgramMainImage patches the tall image of matching items in
 * place and redraws only if a value changed. isSimpleMode sets flags that bind reads, and a tap
 * reports the item's program id to the listener.
 */
package kr.co.branetor.kplayer.presentation.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kr.co.branetor.domain.model.response.personalapi.home.KHomePlayListData;
import kr.co.branetor.kplayer.R;

import org.jetbrains.annotations.NotNull;

public final class HomeRecentWatchAdapter extends RecyclerView.Adapter<HomeRecentWatchAdapter.ViewHolder> {

    private final Context   context;
    /**
     * Holds the caller's list itself, so setChangeProgramMainImage writes into the caller's item
     * objects.
     */
    private List<KHomePlayListData> mDataList;

    private boolean mIsLargeFont;
    private boolean mIsShowProgramTurn;

    private OnClickListener mOnClickListener;

    public HomeRecentWatchAdapter(Context context) {
        this.context        = context;
        this.mDataList      = new ArrayList<>();
    }

    /**
     * One argument sets both flags, so the episode label and the larger text sizes switch on and
     * off together; cards already on screen change only when rebound.
     */
    public final void isSimpleMode(boolean isLargeFont){
        this.mIsShowProgramTurn = isLargeFont;
        this.mIsLargeFont = isLargeFont;
    }

    /**
     * Every item whose program code equals programCode gets programImage as its tall image;
     * Objects.equals also lets a null code match items with a null code. A full redraw follows
     * only when at least one stored value differed, so repeating the same update redraws nothing.
     */
    public final void setChangeProgramMainImage(String programCode, String programImage){
        boolean isUpdate = false;
        int itemSize = mDataList.size();

        if(itemSize > 0){

            for(KHomePlayListData item : mDataList){
                if(Objects.equals(item.getProgramCode(), programCode)){
                    if(!Objects.equals(item.getProgramImageH(), programImage)){
                        item.setProgramImageH(programImage);
                        isUpdate = true;
                    }
                }
            }
        }

        if(isUpdate){
            this.notifyDataSetChanged();
        }
    }

    /**
     * Swaps the list by reference and redraws all cards; the list must not be null, because
     * getItemCount reads its size.
     */
    public final void setData(List<KHomePlayListData> recentWatchItems){
        this.mDataList = recentWatchItems;
        this.notifyDataSetChanged();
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
    public void onBindViewHolder(@NonNull @NotNull HomeRecentWatchAdapter.ViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public final OnClickListener getMOnClickListener() {
        return mOnClickListener;
    }

    public final void setMOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView programImage;
        private final ImageView btnPlayImage;
        private final TextView programName;
        private final ProgressBar programProgress;
        private final TextView programTurn;
        private final TextView thumbnail;

        public ViewHolder(@NonNull @NotNull View view) {
            super(view);

            programImage    = itemView.findViewById(R.id.iv_recommend_contents_cardview);
            btnPlayImage    = itemView.findViewById(R.id.iv_recommend_contents_btn_play);
            programName     = itemView.findViewById(R.id.tv_recommend_contents_name);
            programProgress = itemView.findViewById(R.id.pb_recommend_play_time);
            programTurn     = itemView.findViewById(R.id.tv_recommend_contents_turn);
            thumbnail       = itemView.findViewById(R.id.tv_recommend_contents_thumbnail);
        }

        @SuppressLint("SetTextI18n")
        public final void bind(KHomePlayListData item) {
            if(URLUtil.isNetworkUrl(item.getProgramImageH())){
                thumbnail.setVisibility(View.INVISIBLE);
                Glide.with(itemView)
                        .load("https://img.broadcaster.example/images/187x266/" + (item.getProgramImageH() != null ? item.getProgramImageH()
                                .replace("https://", "").replace("http://", "") : null))
                        .transform(new CenterCrop(), new RoundedCorners(6))
                        .into(programImage);
            }
            else if (URLUtil.isNetworkUrl(item.getProgramImageW()))
            {
                thumbnail.setVisibility(View.INVISIBLE);
                Glide.with(itemView)
                        .load("https://img.broadcaster.example/images/390x219/" + (item.getProgramImageW() != null ? item.getProgramImageW()
                                .replace("https://", "").replace("http://", "") : null))
                        .transform(new CenterCrop(), new RoundedCorners(6))
                        .into(programImage);
            }
            else{
                // No usable image: show the program title as a text thumbnail
                thumbnail.setVisibility(View.VISIBLE);
                programImage.setVisibility(View.VISIBLE);
                thumbnail.setText(item.getProgramTitle());
            }

            programName.setText(item.getProgramTitle());

            // The play icon is shown on every card.
            btnPlayImage.setVisibility(View.VISIBLE);

            // A missing or zero play time or position leaves the bar at 0, which also avoids
            // dividing by zero. Otherwise a position of 300 in a play time of 1200 gives 25.
            programProgress.setProgress(0);
            if(item.getPlayTime() == null || item.getPlayPosition() == null || Objects.equals(item.getPlayTime(), 0) || Objects.equals(item.getPlayPosition(), 0)){}
            else{
                programProgress.setProgress(((int) ((float)item.getPlayPosition() / item.getPlayTime() * 100)));
            }

            // Raises anything under 1 to 1 so every card shows a sliver of progress; for example,
            // 5 of 1200 computes to 0 and is drawn as 1.
            if(programProgress.getProgress() < 1){
                programProgress.setProgress(1);
            }

            // The episode label needs simple mode, a non-empty number and a value above 0; for
            // example, 12 shows 12 followed by the suffix, while 0 hides the label. A null number
            // leaves turn null, so the comparison throws on unboxing, and a non-numeric one fails
            // in parseInt. Both cases land in the catch, which hides the label.
            try {
                if(mIsShowProgramTurn && !Objects.equals(item.getProgramSequenceNumber(), "")){
                    Integer turn = item.getProgramSequenceNumber() == null ? null : Integer.parseInt(item.getProgramSequenceNumber());
                    if(turn > 0){
                        programTurn.setVisibility(View.VISIBLE);
                        programTurn.setText(item.getProgramSequenceNumber() + "회");
                    }else {
                        programTurn.setVisibility(View.GONE);
                    }
                }
                else {
                    programTurn.setVisibility(View.GONE);
                }
            }
            catch (Exception e){
                programTurn.setVisibility(View.GONE);
            }

            // setTextSize with a float uses sp units; when the flag is off, the sizes are left as
            // they are.
            if(mIsLargeFont) {
                programName.setTextSize(15f);
                programTurn.setTextSize(14f);
            }

            // The listener is read at tap time, and onClickItem receives the program id rather
            // than the program code; an item without an id sends nothing.
            itemView.setOnClickListener(view -> {
                String programCode = item.getProgramId();
                if(programCode != null){
                    if(mOnClickListener != null){
                        mOnClickListener.onClickItem(programCode);
                    }
                }
            });
        }
    }

    public interface OnClickListener{
        void onClickItem(String programCode);
    }
}
