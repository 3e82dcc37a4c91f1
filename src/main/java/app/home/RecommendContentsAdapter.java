/*
 * Shows viewing history items as recommended cards. Pages of items are appended through addItems,
 * which keeps one item per program title and advances a page counter. Each bind picks an image or
 * a title fallback, fills a watch-progress bar, shows an episode number only in simple mode, and
 * sends the program id to the callback on a tap. isLoading and page are public fields for the code
 * that drives paging.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import cache.AnalyticsLogger;
import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.data.newModel.ModeSelection;
import kr.co.branetor.kplayer.data.newModel.ViewingHistoryItem;
import kr.co.branetor.kplayer.databinding.RecommendContentsItemBinding;
import android.view.View;

public final class RecommendContentsAdapter extends RecyclerView.Adapter<RecommendContentsViewHolder> {

    /**
     * Invoked with the item's program id on a card tap, and only when that id is non-null.
     */
    public final Function1 callback;
    public ArrayList<ViewingHistoryItem> items;

    /**
     * Fixed at construction; when true each bind makes the progress bar visible, and nothing here
     * hides it again.
     */
    public final boolean showProgress;

    public boolean isLoading;

    /**
     * Starts at 1 and goes up by one on every addItems call, even when the list passed in is empty
     * or all of it is dropped as duplicates.
     */
    public int page;

    public RecommendContentsAdapter(boolean showProgress, Function1 callback) {
        this.showProgress = showProgress;
        this.callback = callback;
        this.items = new ArrayList<>();
        this.page = 1;
    }

    /**
     * Dedupes over the combined list, keeping the first item for each title in order; existing [A,
     * B] plus new [B, C] gives [A, B, C]. One null title also counts as a key, so only the first
     * untitled item stays.
     */
    public final void addItems(List<ViewingHistoryItem> list) {
        this.items.addAll(list);
        ArrayList<ViewingHistoryItem> arrayList = this.items;
        // keep only the first item of each program title
        HashSet hashSet = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            ViewingHistoryItem viewingHistoryItem = arrayList.get(index);
            if (hashSet.add(viewingHistoryItem.getProgramTitle())) {
                arrayList2.add(viewingHistoryItem);
            }
        }
        // items is replaced by a new list instead of being edited in place.
        this.items = new ArrayList<>(arrayList2);
        notifyDataSetChanged();
        this.page++;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecommendContentsViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ViewingHistoryItem viewingHistoryItem = this.items.get(position);
        RecommendContentsAdapter adapter = holder.adapter;
        Intrinsics.checkNotNullParameter(viewingHistoryItem, "item");
        RecommendContentsItemBinding binding = holder.binding;
        // Both are hidden first because holders are reused and only one of them is shown again
        // below.
        binding.ivRecommendContentsCardview.setVisibility(View.INVISIBLE);
        binding.tvRecommendContentsThumbnail.setVisibility(View.INVISIBLE);
        // The image choice is ImageH, then ImageW if H is null or empty, then the title as text
        // when neither is usable.
        String programImageH = viewingHistoryItem.getProgramImageH();
        if (programImageH != null && programImageH.length() != 0) {
            binding.ivRecommendContentsCardview.setVisibility(View.VISIBLE);
            ((RequestBuilder) Glide.with(holder.itemView).load(viewingHistoryItem.getProgramImageH())
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(12))).into(binding.ivRecommendContentsCardview);
        } else {
            String programImageW = viewingHistoryItem.getProgramImageW();
            if (programImageW != null && programImageW.length() != 0) {
                binding.ivRecommendContentsCardview.setVisibility(View.VISIBLE);
                ((RequestBuilder) Glide.with(holder.itemView).load(viewingHistoryItem.getProgramImageW())
                        .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(12))).into(binding.ivRecommendContentsCardview);
            } else {
                binding.tvRecommendContentsThumbnail.setVisibility(View.VISIBLE);
                binding.tvRecommendContentsThumbnail.setText(viewingHistoryItem.getProgramTitle());
            }
        }
        binding.tvRecommendContentsName.setText(viewingHistoryItem.getProgramTitle());
        binding.ivRecommendContentsBtnPlay.setVisibility(View.VISIBLE);
        Integer playTime = viewingHistoryItem.getPlayTime();
        // Reset to 0 first so a reused holder does not keep an earlier item's progress.
        binding.pbRecommendPlayTime.setProgress(0);
        if (playTime != null && playTime.intValue() != 0) {
            Integer playPosition = viewingHistoryItem.getPlayPosition();
            if (playPosition != null && playPosition.intValue() != 0) {
                ProgressBar pbRecommendPlayTime = binding.pbRecommendPlayTime;
                Integer playPosition1 = viewingHistoryItem.getPlayPosition();
                Intrinsics.checkNotNull(playPosition1);
                float playPositionValue = playPosition1.intValue();
                Integer playTime1 = viewingHistoryItem.getPlayTime();
                Intrinsics.checkNotNull(playTime1);
                // The ratio is computed in float and truncated, so position 30 of play time 120
                // gives 25.
                pbRecommendPlayTime.setProgress((int) (playPositionValue / playTime1.intValue() * 100));
            }
        }
        // Raised to at least 1, so an item with no play time or position still shows a sliver of
        // progress.
        if (binding.pbRecommendPlayTime.getProgress() < 1) {
            binding.pbRecommendPlayTime.setProgress(1);
        }
        if (adapter.showProgress) {
            binding.pbRecommendPlayTime.setVisibility(View.VISIBLE);
        }
        try {
            KBSPlusApplication application = KBSPlusApplication.mGlobalApp;
            // The episode label appears only in simple mode and when the sequence number is not
            // the empty string.
            if (AnalyticsLogger.getPreferences().getModeSelection().equals(ModeSelection.SIMPLE.getSp()) && !Intrinsics.areEqual(viewingHistoryItem.getProgramSequenceNumber(), "")) {
                String programSequenceNumber = viewingHistoryItem.getProgramSequenceNumber();
                Integer integer;
                if (programSequenceNumber != null) {
                    // A non-numeric value makes parseInt throw, and a null one fails checkNotNull;
                    // either way the catch below hides the label.
                    integer = Integer.parseInt(programSequenceNumber);
                } else {
                    integer = null;
                }
                Intrinsics.checkNotNull(integer);
                if (integer.intValue() > 0) {
                    binding.tvRecommendContentsTurn.setVisibility(View.VISIBLE);
                    // A sequence number of "12" shows as "12" followed by a fixed suffix; zero or
                    // negative values hide the label instead.
                    binding.tvRecommendContentsTurn.setText(viewingHistoryItem.getProgramSequenceNumber() + "회");
                } else {
                    binding.tvRecommendContentsTurn.setVisibility(View.GONE);
                }
            } else {
                binding.tvRecommendContentsTurn.setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            binding.tvRecommendContentsTurn.setVisibility(View.GONE);
        }
        KBSPlusApplication application = KBSPlusApplication.mGlobalApp;
        // Simple mode enlarges the name and episode text; in other modes the sizes set in the
        // layout are left alone.
        if (AnalyticsLogger.getPreferences().getModeSelection().equals(ModeSelection.SIMPLE.getSp())) {
            binding.tvRecommendContentsName.setTextSize(15.0F);
            binding.tvRecommendContentsTurn.setTextSize(14.0F);
        }
        // A new listener replaces the old one on each bind, so a reused holder always taps through
        // to its current item.
        binding.getRoot().setOnClickListener(v -> {
            String programId = viewingHistoryItem.getProgramId();
            if (programId != null) {
                adapter.callback.invoke(programId);
            }
        });
    }

    @Override // RecyclerView.Adapter
    public final RecommendContentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecommendContentsItemBinding inflate = RecommendContentsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The holder keeps this adapter so the bind code can read showProgress and callback
        // through it.
        return new RecommendContentsViewHolder(this, inflate);
    }
}
