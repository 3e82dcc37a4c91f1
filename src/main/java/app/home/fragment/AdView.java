/*
 * Shows one home item as a card: setAdData puts the item's title and subtitle into two text views
 * and loads its first thumbnail into an image view with Glide, cropped to fill and with rounded
 * corners. The layout, image, title and description views live in fields that callers must fill
 * through the setters, since the constructor creates none of them. Image loading first tries an
 * address built from the thumbnail's ratio and address, then falls back to the thumbnail address
 * as given.
 */
package app.home.fragment;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kr.co.branetor.kplayer.data.newModel.KHomeItemX;
import kr.co.branetor.kplayer.data.newModel.KHomeThumbnail;

public final class AdView extends RelativeLayout {
    /**
     * Kept null until a setter runs; the getters below throw UninitializedPropertyAccessException
     * rather than return null, so setAdData fails on its first line if the title view is missing.
     */
    public RelativeLayout mLayout;
    public ImageView mImage;
    public TextView mTitle;
    public TextView mDescription;

    public final TextView getMDescription() {
        TextView textView = this.mDescription;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDescription");
            throw null;
        }
        return textView;
    }

    public final ImageView getMImage() {
        ImageView imageView = this.mImage;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImage");
            throw null;
        }
        return imageView;
    }

    public final RelativeLayout getMLayout() {
        RelativeLayout relativeLayout = this.mLayout;
        if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLayout");
            throw null;
        }
        return relativeLayout;
    }

    public final TextView getMTitle() {
        TextView textView = this.mTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitle");
            throw null;
        }
        return textView;
    }

    public final void setAdData(KHomeItemX item) {
        Intrinsics.checkNotNullParameter(item, "item");
        getMTitle().setText(item.getProgramTitle());
        getMDescription().setText(item.getProgramSubtitle());
        String fallbackUrl = null;
        try {
            RequestManager requestManager = Glide.with(getContext());
            // The image path is built from the second part of the ratio and the thumbnail address without its scheme.
            List<KHomeThumbnail> thumbnailList = item.getThumbnailList();
            KHomeThumbnail thumbnail;
            String ratio;
            String ratioPath;
            // Only the first thumbnail is read; an empty list makes get(0) throw, which lands in
            // the fallback, where get(0) throws again and is swallowed, so no image is loaded.
            if (thumbnailList != null && (thumbnail = thumbnailList.get(0)) != null
                    && (ratio = thumbnail.getRatio()) != null) {
                // The ratio is split on underscores and its second piece kept, so "16_9" gives
                // "9"; a ratio without an underscore throws IndexOutOfBoundsException and the
                // fallback runs instead.
                ratioPath = (String) StringsKt.split(ratio, new String[]{"_"}, false, 0).get(1);
            } else {
                ratioPath = null;
            }
            List<KHomeThumbnail> thumbnailList2 = item.getThumbnailList();
            KHomeThumbnail thumbnail2;
            String value;
            String imagePath;
            if (thumbnailList2 != null && (thumbnail2 = thumbnailList2.get(0)) != null
                    && (value = thumbnail2.getValue()) != null) {
                imagePath = StringsKt.replace(value, "https://", "", false);
            } else {
                imagePath = null;
            }
            // Throwing here routes a missing ratio or address into the same catch as any failure
            // in the load call.
            if (ratioPath == null || imagePath == null) {
                throw new IllegalStateException("Thumbnail ratio or address missing");
            }
            ((RequestBuilder) requestManager.load("https://img.broadcaster.example/media/" + ratioPath + "/" + imagePath)
                    .transform(new CenterCrop(), new RoundedCorners(12)))
                    .into(getMImage());
            return;
        } catch (Exception unused) {
            // The fallback passes the first thumbnail's value unchanged, or null when there is
            // none, and swallows any exception, so no image error escapes setAdData.
            try {
                RequestManager requestManager2 = Glide.with(getContext());
                List<KHomeThumbnail> thumbnailList3 = item.getThumbnailList();
                if (thumbnailList3 != null) {
                    KHomeThumbnail thumbnail3 = thumbnailList3.get(0);
                    if (thumbnail3 != null) {
                        fallbackUrl = thumbnail3.getValue();
                    }
                }
                ((RequestBuilder) requestManager2.load(fallbackUrl).transform(new CenterCrop(), new RoundedCorners(12))).into(getMImage());
            } catch (Exception ignored) {}
            return;
        }
    }

    /**
     * Each setter rejects null, so once a view is set its field cannot be cleared through these
     * methods.
     */
    public final void setMDescription(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.mDescription = textView;
    }

    public final void setMImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.mImage = imageView;
    }

    public final void setMLayout(RelativeLayout relativeLayout) {
        Intrinsics.checkNotNullParameter(relativeLayout, "<set-?>");
        this.mLayout = relativeLayout;
    }

    public final void setMTitle(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.mTitle = textView;
    }

    public AdView(Context context) {
        super(context);
    }
}
