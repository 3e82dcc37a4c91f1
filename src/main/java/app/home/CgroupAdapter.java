/*
 * Binds CgroupItemEntity.Item rows into ItemKbsplus1Binding layouts held by ThumbnailViewHolder.
 * For each row it reads a thumbnail URL from the item's JSON thumbnail suite and loads it with
 * Glide, while ThumbnailLoadListener shows a text fallback if the load fails. It also prefixes the
 * title and attaches an ItemClickListener built from ids parsed out of the item's target URL.
 */
package app.home;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity;
import kr.co.branetor.kplayer.databinding.ItemKbsplus1Binding;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import org.json.JSONArray;
import org.json.JSONException;
import android.view.View;

public final class CgroupAdapter extends RecyclerView.Adapter {
    public final List items;
    /**
     * Two-argument callback; this class only stores it.
     */
    public final Function2 listener;

    public CgroupAdapter(List list, Function2 function) {
        this.items = list;
        this.listener = function;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        ItemKbsplus1Binding binding = ItemKbsplus1Binding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ThumbnailViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) viewHolder;
            final CgroupItemEntity.Item item = (CgroupItemEntity.Item) items.get(position);
            // A null entry returns before any view is touched, so a recycled holder keeps what the
            // previous item set.
            if (item == null) {
                return;
            }
            ItemKbsplus1Binding itemKbsplus1Binding = thumbnailViewHolder.binding;
            // Reset on every bind because holders are reused; ThumbnailLoadListener makes it
            // visible again only if this load fails.
            itemKbsplus1Binding.defaultTextView.setVisibility(View.INVISIBLE);
            itemKbsplus1Binding.thumbnailImageView.setContentDescription(item.getTitle());
            itemKbsplus1Binding.titleTextView.setContentDescription(item.getTitle());
            String componentThumbnailSuite = item.getComponentThumbnailSuite();
            if (componentThumbnailSuite == null) {
                componentThumbnailSuite = "";
            }
            // Reads the element at index 1. A null suite, or an array shorter than two entries,
            // leaves the URL null, so the row is shown without an image.
            String thumbnailUrl = null;
            if (!componentThumbnailSuite.isEmpty()) {
                // A suite that is not valid JSON, or whose second element is not an object with a
                // value key, throws JSONException.
                JSONArray suite = new JSONArray(componentThumbnailSuite);
                if (suite.length() > 1) {
                    thumbnailUrl = suite.getJSONObject(1).getString("value");
                }
            }
            ((RequestBuilder) Glide.with(thumbnailViewHolder.itemView).load(thumbnailUrl).listener((com.bumptech.glide.request.RequestListener) new ThumbnailLoadListener(thumbnailViewHolder, item)).transform(new CenterCrop(), new RoundedCorners(24))).into(itemKbsplus1Binding.thumbnailImageView);
            itemKbsplus1Binding.titleTextView.setText("[HD+] " + item.getTitle());
            // The target URL is a path with a query, so a fixed host is prepended to let Uri parse
            // it. For a path ending in ?cgroup_id=5&program_id=7 the two values are 5 and 7; an
            // absent parameter gives null.
            final String queryParameter = Uri.parse("https://dummy.com" + item.getTargetUrl()).getQueryParameter("cgroup_id");
            final String queryParameter2 = Uri.parse("https://dummy.com" + item.getTargetUrl()).getQueryParameter("program_id");
            itemKbsplus1Binding.thumbnailImageView.setOnClickListener(new ItemClickListener(thumbnailViewHolder.adapter, queryParameter2, item, queryParameter));
        } catch (JSONException e) {
            // onBindViewHolder cannot declare JSONException, so it is rethrown unchanged.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown as is. The
        // declared RuntimeException return only lets callers write throw.
        throw (T) thrown;
    }
}
