/*
 * Adapts a list of KHomeItemX into home_big_item rows that show a 1-based rank, a title and a
 * poster. The poster address is normally built from the first thumbnail's ratio and its address
 * with the scheme stripped. If that fails, the raw thumbnail address is used. Items without
 * thumbnails fall back to imageH, then imageW, then a hidden poster. Tapping the poster passes the
 * item's target URL to listener, or shows a short toast when there is none.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.List;

import kotlin.jvm.functions.Function1;
import android.widget.Toast;
import kr.co.branetor.kplayer.databinding.ViewKtoastBinding;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.data.newModel.KHomeItemX;
import kr.co.branetor.kplayer.data.newModel.KHomeThumbnail;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class RankAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * When false, the rank number of every row is hidden.
     */
    public final boolean showRank;
    /**
     * Receives the target URL string of a tapped item.
     */
    public final Function1 listener;
    /**
     * Starts as an empty list, so getItemCount returns 0 until a list is assigned.
     */
    public List items;

    public RankAdapter(Context context, boolean showRank, Function1 homeFragmentCallback) {
        this.context = context;
        this.showRank = showRank;
        this.listener = homeFragmentCallback;
        this.items = kotlin.collections.CollectionsKt.emptyList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewInflate = LayoutInflater.from(this.context).inflate(R.layout.home_big_item, parent, false);
        return new RankViewHolder(this, viewInflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RankViewHolder rankViewHolder = (RankViewHolder) holder;
        KHomeItemX item = (KHomeItemX) this.items.get(position);
        rankViewHolder.titleView.setText(item.getTitle());
        TextView textView = rankViewHolder.rankView;
        // The rank comes from the position alone, so position 0 shows 1 whatever the item holds.
        textView.setText(String.valueOf(position + 1));
        ImageView imageView = rankViewHolder.posterView;
        // Made visible on each bind because a recycled holder may still be INVISIBLE from an item
        // that had no image.
        imageView.setVisibility(View.VISIBLE);
        // showRank is fixed per adapter, so rank views are hidden for all rows or for none and
        // never need restoring.
        if (!this.showRank) {
            textView.setVisibility(View.GONE);
        }
        try {
            List<KHomeThumbnail> thumbnailList = item.getThumbnailList();
            boolean hasThumbnails = false;
            if (thumbnailList != null && !thumbnailList.isEmpty()) {
                List<KHomeThumbnail> thumbnailList2 = item.getThumbnailList();
                hasThumbnails = thumbnailList2 != null && thumbnailList2.size() != 0;
            }
            if (hasThumbnails) {
                RequestManager requestManager = Glide.with(rankViewHolder.itemView);
                List<KHomeThumbnail> thumbnailList3 = item.getThumbnailList();
                KHomeThumbnail thumbnail = thumbnailList3 != null ? thumbnailList3.get(0) : null;
                String ratio = thumbnail != null ? thumbnail.getRatio() : null;
                List<KHomeThumbnail> thumbnailList4 = item.getThumbnailList();
                KHomeThumbnail thumbnail2 = thumbnailList4 != null ? thumbnailList4.get(0) : null;
                String value = thumbnail2 != null ? thumbnail2.getValue() : null;
                String path = value != null ? kotlin.text.StringsKt.replace(value, "https://", "", false) : null;
                // A missing ratio or address is turned into an exception so the catch block loads
                // the unmodified thumbnail address instead.
                if (ratio == null || path == null) {
                    throw new IllegalStateException("Thumbnail ratio or address missing");
                }
                ((RequestBuilder) requestManager.load("https://img.broadcaster.example/media/" + ratio + "/" + path).transform(new CenterCrop(), new RoundedCorners(12))).into(imageView);
            } else {
                // Without thumbnails the order is imageH, then imageW; with neither, the poster is
                // hidden.
                String imageH = item.getImageH();
                if (imageH != null && imageH.length() > 0) {
                    ((RequestBuilder) Glide.with(rankViewHolder.itemView).load(item.getImageH()).transform(new CenterCrop(), new RoundedCorners(12))).into(imageView);
                } else {
                    String imageW = item.getImageW();
                    if (imageW != null && imageW.length() > 0) {
                        ((RequestBuilder) Glide.with(rankViewHolder.itemView).load(item.getImageW()).transform(new CenterCrop(), new RoundedCorners(12))).into(imageView);
                    } else {
                        imageView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            // Fall back to the raw thumbnail address
            try {
                // Repeats the same choice but loads the thumbnail value as given instead of the
                // rebuilt address. Any failure here is dropped, and the poster keeps whatever it
                // last showed.
                List<KHomeThumbnail> thumbnailList = item.getThumbnailList();
                boolean hasThumbnails = false;
                if (thumbnailList != null && !thumbnailList.isEmpty()) {
                    List<KHomeThumbnail> thumbnailList2 = item.getThumbnailList();
                    hasThumbnails = thumbnailList2 != null && thumbnailList2.size() != 0;
                }
                if (hasThumbnails) {
                    RequestManager requestManager = Glide.with(rankViewHolder.itemView);
                    List<KHomeThumbnail> thumbnailList3 = item.getThumbnailList();
                    KHomeThumbnail thumbnail = thumbnailList3 != null ? thumbnailList3.get(0) : null;
                    ((RequestBuilder) requestManager.load(thumbnail != null ? thumbnail.getValue() : null).transform(new CenterCrop(), new RoundedCorners(12))).into(imageView);
                } else {
                    String imageH = item.getImageH();
                    if (imageH != null && imageH.length() > 0) {
                        ((RequestBuilder) Glide.with(rankViewHolder.itemView).load(item.getImageH()).transform(new CenterCrop(), new RoundedCorners(12))).into(imageView);
                    } else {
                        String imageW = item.getImageW();
                        if (imageW != null && imageW.length() > 0) {
                            ((RequestBuilder) Glide.with(rankViewHolder.itemView).load(item.getImageW()).transform(new CenterCrop(), new RoundedCorners(12))).into(imageView);
                        } else {
                            imageView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            } catch (Exception unused) {
            }
        }
        RankAdapter adapter = rankViewHolder.adapter;
        // The item and holder are captured per bind, so each tap uses the data bound to that row
        // at that time.
        imageView.setOnClickListener(v -> {
            String targetUrl = item.getTargetUrl();
            // Null and empty URLs both show the toast instead of calling the listener.
            if (targetUrl == null || targetUrl.length() == 0) {
                showRetryToast(rankViewHolder.itemView.getContext());
            } else {
                // adapter is the RankAdapter that created this holder, so this invokes the
                // listener passed to its constructor.
                adapter.listener.invoke(targetUrl);
            }
        });
    }

    // From API 30 a plain text toast is shown; the custom toast layout only below that level.
    private static void showRetryToast(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            Toast.makeText(context, "잠시 후에 다시 시도해 주세요", Toast.LENGTH_SHORT).show();
            return;
        }
        // Below API 30 the message is shown through the ViewKtoastBinding layout attached with
        // setView, which must happen before show.
        ViewKtoastBinding binding = ViewKtoastBinding.inflate(LayoutInflater.from(context), null, false);
        binding.tvText.setText("잠시 후에 다시 시도해 주세요");
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
    }
}
