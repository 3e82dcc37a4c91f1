/*
 * Binds subscribed programs to rows with a title and a poster, or the title text where no network
 * URL is given. The list is set at construction or via setItems and may be null, which shows no
 * rows. Taps forward the item and the row's root view to the listener the adapter holds at the
 * moment of the tap.
 */
package kr.co.branetor.kplayer.presentation.adapter.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

import kr.co.branetor.domain.model.mapper.SettingSubscription;
import kr.co.branetor.kplayer.databinding.SettingSubscriptionItemBinding;

public final class SettingSubscriptionAdapter extends RecyclerView.Adapter<SettingSubscriptionAdapter.ViewHolder> {


    private List<SettingSubscription> items;

    public final List<SettingSubscription> getItems() {
        return this.items;
    }

    /**
     * Replaces the reference only; the adapter must be notified before the rows change.
     */
    public final void setItems(List<SettingSubscription> items) {
        this.items = items;
    }

    private OnClickListener mOnClickListener;

    public final OnClickListener getMOnClickListener() {
        return mOnClickListener;
    }

    public final void setMOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnClickListener {
        void onClickItem(SettingSubscription item, View root);
    }

    /**
     * Same field as setMOnClickListener, so the later call wins.
     */
    public final void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }


    public SettingSubscriptionAdapter(List<SettingSubscription> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Nothing is bound for an empty or null list. getItemCount returns 0 for null, so
        // RecyclerView asks for no positions in that case.
        if (items != null && items.isEmpty() == false) {
            if( items != null){
                holder.bind(items.get(position));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SettingSubscriptionItemBinding binding = SettingSubscriptionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return  items != null ? items.size() : 0;
    }


    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final SettingSubscriptionItemBinding binding;


        public ViewHolder(SettingSubscriptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(SettingSubscription item) {
            this.binding.tvTitle.setText(item.getTitle());
            // isNetworkUrl is true only for http and https URLs and false for null.
            if (URLUtil.isNetworkUrl(item.getThumbnail())) {
                this.binding.tvPosterImg.setVisibility(View.GONE);
                // The radius of 8 is in pixels and is applied after the center crop.
                Glide.with(this.binding.getRoot().getContext()).load(item.getThumbnail()).transform(new CenterCrop(), new RoundedCorners(8)).into(this.binding.ivPosterImg);
            } else {
                // Clearing first stops a recycled row from keeping an image, or finishing a load,
                // that belonged to another item.
                Glide.with(this.binding.getRoot().getContext()).clear(this.binding.ivPosterImg);
                this.binding.tvPosterImg.setVisibility(View.VISIBLE);
                this.binding.tvPosterImg.setText(item.getTitle());
            }

            // A fresh listener is made on each bind and captures this item, so a recycled row
            // never reports the item it showed before.
            this.itemView.setOnClickListener((View it) -> {
                OnClickListener mOnClickListener = SettingSubscriptionAdapter.this.getMOnClickListener();
                if (mOnClickListener != null) {
                    View root = this.binding.getRoot();
                    mOnClickListener.onClickItem(item, root);
                }

            });
        }
    }
}
