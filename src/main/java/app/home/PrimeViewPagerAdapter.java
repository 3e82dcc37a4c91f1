/*
 * Binds PrimeHomeContentsEntity.ItemX items into pages, one PrimeViewpagerItemBinding per page,
 * taking the title, description and first thumbnail of each item. Tablets get a layered page: the
 * thumbnail with rounded corners, a gradient overlay, and a blurred, tinted copy that also takes
 * clicks. Phones get only a center-cropped thumbnail. Click handlers are PrimeItemClickListener
 * instances built from the item and the holder's adapter, which keeps the stored listener.
 */
package app.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.PrimeHomeContentsEntity;
import kr.co.branetor.kplayer.databinding.PrimeViewpagerItemBinding;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import mg.BlurTransform;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class PrimeViewPagerAdapter extends RecyclerView.Adapter {
    public final List items;
    public final CallbackForwarder listener;

    public PrimeViewPagerAdapter(List items, CallbackForwarder listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PrimeViewpagerItemBinding binding = PrimeViewpagerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PrimeViewpagerViewHolder(this, binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String value;
        PrimeViewpagerViewHolder holder = (PrimeViewpagerViewHolder) viewHolder;
        PrimeHomeContentsEntity.ItemX item = (PrimeHomeContentsEntity.ItemX) items.get(position);
        PrimeViewPagerAdapter adapter = holder.adapter;
        PrimeViewpagerItemBinding binding = holder.binding;
        binding.mainTitleView.setText(item.getProgramTitle());
        binding.subTitleView.setText(item.getDiscription());
        // The title also becomes the accessibility label of the text and the image. String.valueOf
        // turns a null title into the text null.
        binding.mainTitleView.setContentDescription(String.valueOf(item.getProgramTitle()));
        binding.imageViewPrimeVpItem.setContentDescription(String.valueOf(item.getProgramTitle()));
        KBSPlusUtil util = KBSPlusUtil.INSTANCE;
        Context context = binding.getRoot().getContext();
        // First thumbnail of the item, if any
        List<PrimeHomeContentsEntity.Thumbnail> thumbnailList = item.getThumbnailList();
        // getOrNull returns null for an empty list, so an item with no thumbnails, or a null list,
        // sends a null model to Glide.
        PrimeHomeContentsEntity.Thumbnail thumbnail = thumbnailList != null
                ? (PrimeHomeContentsEntity.Thumbnail) CollectionsKt.getOrNull(thumbnailList, 0) : null;
        value = thumbnail != null ? thumbnail.getValue() : null;
        if (util.checkTablet(context)) {
            RequestBuilder glideRequest = (RequestBuilder) Glide.with(binding.imageViewPrimeVpItem)
                    .load(value)
                    .transform(new RoundedCorners(8));
            glideRequest.into(binding.imageViewPrimeVpItem);

            ImageView imageView = binding.primeVpItemGradient;
            RequestBuilder glideRequest2 = (RequestBuilder) Glide.with(imageView)
                    .load(R.drawable.gradient_88000000_m90)
                    .transform(new CenterCrop(), new RoundedCorners(8));
            glideRequest2.into(binding.primeVpItemGradient);

            ImageView imageViewPrimeVpItemBlur = binding.imageViewPrimeVpItemBlur;
            RequestBuilder glideRequest3 = (RequestBuilder) Glide.with(imageViewPrimeVpItemBlur)
                    .load(value)
                    .transform(new BlurTransform(5, 3));
            glideRequest3.into(binding.imageViewPrimeVpItemBlur);

            // The blurred view gets its own listener with third argument 0, while the main image
            // gets 1 below; the two differ only in that argument.
            binding.imageViewPrimeVpItemBlur.setOnClickListener(new PrimeItemClickListener(item, adapter, 0));
            binding.imageViewPrimeVpItemBlur.setContentDescription(String.valueOf(item.getProgramTitle()));
            // The color filter is drawn SRC_OVER on top of the blurred image on every tablet bind.
            binding.imageViewPrimeVpItemBlur.setColorFilter(Color.parseColor("#AA000000"), PorterDuff.Mode.SRC_OVER);
        } else {
            RequestBuilder glideRequest4 = (RequestBuilder) Glide.with(binding.imageViewPrimeVpItem)
                    .load(value)
                    .transform(new CenterCrop());

            glideRequest4.into(binding.imageViewPrimeVpItem);
        }
        // Set outside the branch, so both phones and tablets get the main-image listener.
        binding.imageViewPrimeVpItem.setOnClickListener(new PrimeItemClickListener(item, adapter, 1));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
