package app.home.fragment;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import kr.co.branetor.kplayer.data.newModel.KHomeItemX;
import kr.co.branetor.kplayer.data.newModel.KHomeThumbnail;

/**
 * Layout for one ad: a title, a description and an image loaded from the item's first thumbnail.
 */
public final class AdView extends RelativeLayout {
    public RelativeLayout mLayout;
    public ImageView mImage;
    public TextView mTitle;
    public TextView mDescription;

    /**
     * Each getter throws if its view was never set through the matching setter.
     */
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

    /**
     * Fills in the title and description, then loads the image from the first thumbnail.
     */
    public final void setAdData(KHomeItemX item) {
        Intrinsics.checkNotNullParameter(item, "item");
        getMTitle().setText(item.getProgramTitle());
        getMDescription().setText(item.getProgramSubtitle());
        String fallbackUrl = null;
        try {
            com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.f(getContext());
            // The image path is built from the second part of the ratio and the thumbnail address without its scheme.
            List<KHomeThumbnail> thumbnailList = item.getThumbnailList();
            KHomeThumbnail thumbnail;
            String ratio;
            String ratioPath;
            // get(0) throws on an empty list, and get(1) throws when the ratio yields fewer than
            // two parts. Both fall through to the catch.
            if (thumbnailList != null && (thumbnail = thumbnailList.get(0)) != null
                    && (ratio = thumbnail.getRatio()) != null) {
                ratioPath = (String) lh.l_2.a0(ratio, new String[]{"_"}).get(1);
            } else {
                ratioPath = null;
            }
            List<KHomeThumbnail> thumbnailList2 = item.getThumbnailList();
            KHomeThumbnail thumbnail2;
            String value;
            String imagePath;
            if (thumbnailList2 != null && (thumbnail2 = thumbnailList2.get(0)) != null
                    && (value = thumbnail2.getValue()) != null) {
                imagePath = lh.s_2.D(value, "https://", "");
            } else {
                imagePath = null;
            }
            ((com.bumptech.glide.l_2) requestManager.m("https://img.broadcaster.example/media/" + ratioPath + "/" + imagePath)
                    .u(new l5.h_2(), new l5.z_2(12)))
                    .A(getMImage());
            return;
        } catch (Exception unused) {
            // The fallback loads the first thumbnail address unchanged. A second failure, such as
            // an empty list, is dropped and the image keeps whatever it showed before.
            try {
                com.bumptech.glide.n_2 requestManager2 = com.bumptech.glide.b_2.f(getContext());
                List<KHomeThumbnail> thumbnailList3 = item.getThumbnailList();
                if (thumbnailList3 != null) {
                    KHomeThumbnail thumbnail3 = thumbnailList3.get(0);
                    if (thumbnail3 != null) {
                        fallbackUrl = thumbnail3.getValue();
                    }
                }
                ((com.bumptech.glide.l_2) requestManager2.m(fallbackUrl).u(new l5.h_2(), new l5.z_2(12))).A(getMImage());
            } catch (Exception ignored) {}
            return;
        }
    }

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
