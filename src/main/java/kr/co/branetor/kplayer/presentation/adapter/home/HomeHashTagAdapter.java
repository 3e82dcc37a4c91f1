/*
 * Feeds a RecyclerView of hashtag labels from KHomeItemX items. setData stores the list, and bind
 * shows each title without its '#' characters along with an accessibility description. A tap
 * passes the item's target URL and its bind-time position to the OnClickListener, which is read
 * when the click happens.
 */
package kr.co.branetor.kplayer.presentation.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kr.co.branetor.domain.model.response.wwwapi.home.KHomeItemX;
import kr.co.branetor.kplayer.R;

public final class HomeHashTagAdapter extends RecyclerView.Adapter<HomeHashTagAdapter.ViewHolder> {
    private final Context context;
    private List<KHomeItemX> mDataList;
    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        /**
         * position is the adapter position captured when the row was bound, not one looked up at
         * click time.
         */
        void onClickItem(String url, int position);
    }

    public HomeHashTagAdapter(Context context) {
        this.context = context;
        // Empty until setData, so getItemCount starts at 0.
        mDataList = CollectionsKt.emptyList();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView hashTagName;

        public ViewHolder(View view) {
            super(view);
            View hashTagView = itemView.findViewById(R.id.tv_hashtag_title);
            this.hashTagName = (TextView) hashTagView;
        }

        /**
         * The "#" is removed only when the title contains one. Otherwise the title is shown as
         * is, and a null title gives a null name.
         */
        public final void bind(KHomeItemX item, int position) {
            // Titles are shown without their '#' characters
            String name = null;
            if (item.getTitle() != null && StringsKt.contains(item.getTitle(), "#", false)) {
                String title = item.getTitle();
                if (title != null) {
                    // Every '#' is removed, not just a leading one, so "#news#" becomes "news".
                    name = title.replace("#", "");
                }
            } else {
                name = item.getTitle();
            }

            hashTagName.setText(name);
            // The content description is the shown name followed by a fixed suffix, and a null
            // name leaves only the suffix.
            hashTagName.setContentDescription((name != null ? name : "") + "바로보기");

            // A click is ignored when the item has no target URL or no listener is registered.
            itemView.setOnClickListener(view -> {
                if (item.getTargetUrl() != null) {
                    OnClickListener onClickListener = getMOnClickListener();
                    if (onClickListener != null) {

                        String url = item.getTargetUrl();
                        onClickListener.onClickItem(url, position);
                    }
                }
            });
        }
    }

    public final void setData(List<KHomeItemX> hashTagList) {
        // Stored as given, and this method sends no change notification.
        this.mDataList = hashTagList;
    }

    public final void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bind(mDataList.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.hash_tag_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public final OnClickListener getMOnClickListener(){ return mOnClickListener; }

    public final void setMOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }
}
