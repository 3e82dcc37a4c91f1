/*
 * Shows a horizontal list of program items with a marker on the selected one. Selection is tracked
 * both by selectedProgramId and by selectedPosition. Each bind derives a program id from the
 * item's target URL, with fallbacks, and a row whose id equals selectedProgramId becomes
 * selectedPosition and shows the marker. Each row's ItemClickListener then changes the selection,
 * redraws the affected rows and reports the choice through onItemSelected.
 */
package app.home;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity;
import kr.co.branetor.kplayer.databinding.ItemWideMiniBinding;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONException;

public final class WideMiniAdapter extends RecyclerView.Adapter<WideMiniViewHolder> {
    public final List<CgroupItemEntity.Item> items;
    public final Function2 onItemSelected;
    /**
     * Starts at 0 and is moved on bind to whichever row's derived program id matches
     * selectedProgramId. If several rows match, the last one bound wins.
     */
    public int selectedPosition;
    /**
     * Compared with each row's derived program id on bind; the click listener also updates it.
     */
    public String selectedProgramId;

    public WideMiniAdapter(List<CgroupItemEntity.Item> list, String programId, Function2 primeSelectionHandler) {
        this.items = list;
        this.selectedProgramId = programId;
        this.onItemSelected = primeSelectionHandler;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(WideMiniViewHolder wide, int position) {
        try {
            ItemWideMiniBinding adapter = wide.binding;
            // This visibility is always overwritten by the program id check below, which sets the
            // final state.
            boolean isSelected = position == this.selectedPosition;
            adapter.primeSelectImageView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            CgroupItemEntity.Item item = this.items.get(position);
            WideMiniAdapter wideMiniAdapter = wide.adapter;

            String thumbnailSuite;
            // The thumbnail suite is a JSON array string, and the URL is the "value" of its first
            // object. For example, [{"value":"a.jpg"}] gives "a.jpg". A null item or suite, or an
            // empty array, leaves the URL null, so the row is shown without an image.
            String thumbnailUrl = null;
            if (item != null && (thumbnailSuite = item.getComponentThumbnailSuite()) != null && !thumbnailSuite.isEmpty()) {
                // Malformed JSON, or a first element with no "value", throws JSONException.
                // rethrow passes it on unchecked, so the bind fails.
                JSONArray suite = new JSONArray(thumbnailSuite);
                if (suite.length() > 0) {
                    thumbnailUrl = suite.getJSONObject(0).getString("value");
                }
            }
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(wide.itemView).load(thumbnailUrl).listener((com.bumptech.glide.request.RequestListener) new ThumbnailRequestListener())
                    .transform(new CenterCrop(), new RoundedCorners(24))).into(adapter.thumbnailImageView);
            // A null item sets null text, which a TextView shows as empty.
            adapter.titleTextView.setText(item != null ? item.getProgramTitle() : null);
            adapter.subTitleTextView.setText(item != null ? item.getProgramSubtitle() : null);
            String targetUrl;
            // The target URL is appended to a fixed host so a relative path with a query can be
            // parsed. For example, "/prog?program_id=P1" gives P1, while a null item or target
            // leaves only the host, with no parameter.
            Uri parse = Uri.parse("https://dummy.com".concat(item == null || (targetUrl = item.getTargetUrl()) == null ? "" : targetUrl));
            String programId = null;
            String queryParameter = parse.getQueryParameter("program_id");

            // With no program_id parameter, the id falls back to the item's program id, then "".
            if (queryParameter == null) {
                queryParameter = item != null ? item.getProgramId() : null;
                programId = queryParameter != null ? queryParameter : "";
            } else {
                programId = queryParameter;
            }
            // INVISIBLE keeps the marker's layout space, unlike the GONE used in the first
            // visibility step.
            if (Objects.equals(wideMiniAdapter.selectedProgramId, programId)) {
                wideMiniAdapter.selectedPosition = position;
                adapter.primeSelectImageView.setVisibility(View.VISIBLE);
            } else {
                adapter.primeSelectImageView.setVisibility(View.INVISIBLE);
            }
            // A new listener is made on each bind and captures this row's derived program id and
            // the current holder.
            adapter.getRoot().setOnClickListener(new ItemClickListener(wideMiniAdapter, programId, wide, item));
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    @Override
    public WideMiniViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can attach the row; each holder gets
        // its own binding.
        ItemWideMiniBinding inflate = ItemWideMiniBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WideMiniViewHolder(this, inflate);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original exception object is thrown unchanged. The
        // method never returns normally, and the throw in front of its call only ends that code
        // path.
        throw (T) thrown;
    }
}
