/*
 * Supplies the pages of a ViewPager carousel, where each page is a card inflated from
 * viewpager_item and filled from the KHomeItemX at that position in items. instantiateItem picks
 * an image source: a thumbnail chosen by device type, else imageH, else the first thumbnail. It
 * loads that image with Glide through glideContext, fills the text fields and sets a tap handler
 * that logs an event and hands the item's target URL to the hosting activity. Each created
 * CardView is stored in cardViews at its position and cleared by destroyItem, so the list holds
 * only cards that are currently instantiated.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import android.net.Uri;
import cache.AnalyticsLogger;
import app.inject.FragmentContextWrapper;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.KHomeItemX;
import kr.co.branetor.kplayer.data.newModel.KHomeThumbnail;
import androidx.viewpager.widget.PagerAdapter;
import kotlin.text.StringsKt;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class CarouselPagerAdapter extends PagerAdapter {

    /**
     * Captured from the first card bound while it is still 0, then kept for every later card.
     */
    public float cardElevation;
    /**
     * Elements are read as KHomeItemX; it must be assigned before the pager asks for getCount,
     * since size() is called on it directly.
     */
    public ArrayList items;
    /**
     * Scope passed to Glide.with for every image load in this adapter.
     */
    public FragmentContextWrapper glideContext;
    /**
     * Indexed by page position and written with set, so it must already hold at least getCount()
     * slots; a shorter list makes instantiateItem throw IndexOutOfBoundsException.
     */
    public ArrayList cardViews;
    // the fragment that shows the carousel; a card's link opens through its activity
    public Fragment listener;

    @Override
    public int getCount() {
        ArrayList list = items;
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.viewpager_item, container, false);
        // The view is added to the container here because inflate was told not to attach it.
        container.addView(inflate);
        ArrayList list = items;
        final KHomeItemX kHomeItemX = (KHomeItemX) list.get(position);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_card_view);
        KBSPlusUtil util = KBSPlusUtil.INSTANCE;
        Context context = inflate.getContext();
        boolean isTablet = util.checkTablet(context);
        try {
            List<KHomeThumbnail> thumbnailList = kHomeItemX.getThumbnailList();
            boolean hasThumbnails = false;
            // Thumbnails count as present only when the list is non-null and non-empty; otherwise
            // the imageH branch is taken.
            if (thumbnailList != null && !thumbnailList.isEmpty()) {
                List<KHomeThumbnail> thumbnailList2 = kHomeItemX.getThumbnailList();
                hasThumbnails = thumbnailList2 != null && thumbnailList2.size() != 0;
            }
            if (hasThumbnails) {
                RequestManager manager = Glide.with(glideContext);
                List<KHomeThumbnail> thumbnailList3 = kHomeItemX.getThumbnailList();
                // Tablets take the second thumbnail and phones the first. With only one thumbnail
                // on a tablet, get(1) throws IndexOutOfBoundsException and the catch block retries
                // with index 0.
                KHomeThumbnail thumbnail = thumbnailList3 != null ? thumbnailList3.get(isTablet ? 1 : 0) : null;
                ((RequestBuilder) manager.load(thumbnail != null ? thumbnail.getValue() : null).transform(new RoundedCorners(12))).into(imageView);
            } else {
                // Reached only when there are no thumbnails; a non-empty imageH is used, and
                // unlike the thumbnail branch it is center-cropped before the corners are rounded.
                String imageH = kHomeItemX.getImageH();
                if (imageH != null && imageH.length() != 0) {
                    ((RequestBuilder) Glide.with(glideContext).load(kHomeItemX.getImageH()).transform(new CenterCrop(), new RoundedCorners(12))).into(imageView);
                } else {
                    RequestManager manager = Glide.with(glideContext);
                    List<KHomeThumbnail> thumbnailList4 = kHomeItemX.getThumbnailList();
                    // Here the thumbnail list is null or empty. A null list loads null. An empty
                    // list makes get(0) throw, the catch path reaches the same call and throws
                    // again, and that second exception is swallowed, leaving the image unset.
                    KHomeThumbnail thumbnail = thumbnailList4 != null ? thumbnailList4.get(0) : null;
                    ((RequestBuilder) manager.load(thumbnail != null ? thumbnail.getValue() : null).transform(new CenterCrop(), new RoundedCorners(12))).into(imageView);
                }
            }
        } catch (Exception e) {
            // Fall back to the first thumbnail
            try {
                // Same decision as above, except that tablets no longer use index 1; any failure
                // in this block is ignored.
                List<KHomeThumbnail> thumbnailList = kHomeItemX.getThumbnailList();
                boolean hasThumbnails = false;
                if (thumbnailList != null && !thumbnailList.isEmpty()) {
                    List<KHomeThumbnail> thumbnailList2 = kHomeItemX.getThumbnailList();
                    hasThumbnails = thumbnailList2 != null && thumbnailList2.size() != 0;
                }
                if (hasThumbnails) {
                    RequestManager manager = Glide.with(glideContext);
                    List<KHomeThumbnail> thumbnailList3 = kHomeItemX.getThumbnailList();
                    KHomeThumbnail thumbnail = thumbnailList3 != null ? thumbnailList3.get(0) : null;
                    ((RequestBuilder) manager.load(thumbnail != null ? thumbnail.getValue() : null).transform(new RoundedCorners(12))).into(imageView);
                } else {
                    String imageH = kHomeItemX.getImageH();
                    if (imageH != null && imageH.length() != 0) {
                        ((RequestBuilder) Glide.with(glideContext).load(kHomeItemX.getImageH()).transform(new CenterCrop(), new RoundedCorners(12))).into(imageView);
                    } else {
                        RequestManager manager = Glide.with(glideContext);
                        List<KHomeThumbnail> thumbnailList4 = kHomeItemX.getThumbnailList();
                        KHomeThumbnail thumbnail = thumbnailList4 != null ? thumbnailList4.get(0) : null;
                        ((RequestBuilder) manager.load(thumbnail != null ? thumbnail.getValue() : null).transform(new CenterCrop(), new RoundedCorners(12))).into(imageView);
                    }
                }
            } catch (Exception unused) {
            }
        }
        ((TextView) inflate.findViewById(R.id.tv_program_title)).setText(kHomeItemX.getDescription() != null ? kHomeItemX.getDescription() : "");
        ((TextView) inflate.findViewById(R.id.tv_program_description)).setText(kHomeItemX.getProgramDate());
        // A null or whitespace-only keyword falls back to a fixed label.
        TextView textView = (TextView) inflate.findViewById(R.id.tv_watch_video);
        if (kHomeItemX.getKeyword() == null || StringsKt.isBlank(kHomeItemX.getKeyword())) {
            textView.setText("방송보기");
        } else {
            textView.setText(kHomeItemX.getKeyword());
        }
        imageView.setOnClickListener(v -> {
            String targetUrl = kHomeItemX.getTargetUrl();
            // Without a target URL or an attached listener, a tap does nothing.
            if (targetUrl != null && listener != null) {
                AnalyticsLogger.logEvent(null, "main_promotion");
                // The listener must be attached to a NormalMainActivity, or the cast throws.
                ((NormalMainActivity) listener.getActivity()).parseDeepLink(Uri.parse(targetUrl));
            }
        });
        // Title and date are joined with no separator.
        imageView.setContentDescription(kHomeItemX.getTitle() + kHomeItemX.getProgramDate());
        CardView cardView = (CardView) inflate.findViewById(R.id.carousel_cardView);
        if (cardElevation == 0.0f) {
            cardElevation = cardView.getCardElevation();
        }
        // Multiplying by zero sets the maximum elevation to 0 on every card, whatever
        // cardElevation holds.
        cardView.setMaxCardElevation(((float) 0) * cardElevation);
        ArrayList list2 = cardViews;
        list2.set(position, cardView);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        ArrayList list = cardViews;
        // Clearing the slot keeps cardViews from holding views that have left the pager.
        list.set(position, null);
    }
}
