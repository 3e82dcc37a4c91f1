/*
 * A RelativeLayout that inflates ViewRecommendAdBinding into itself and shows one recommended item
 * as a card with a title, a subtitle and a rounded thumbnail. Every constructor inflates and then
 * runs init, which copies the bound child views into public fields through setters that reject
 * null. The constructors that take attributes then read the first entry of the GradientImageView
 * styleable and use it as the image's background. setAdData fills the texts and loads the image,
 * and may be called again to show another item.
 */
package kr.co.branetor.kplayer.normal.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.domain.model.response.wwwapi.home.KHomeItemX;
import kr.co.branetor.domain.model.response.wwwapi.home.KHomeThumbnail;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewRecommendAdBinding;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class KHomeRecommendAdView extends RelativeLayout {
    /**
     * Binding created once per instance; the mLayout, mImage, mTitle and mDescription fields point
     * into its views.
     */
    private final ViewRecommendAdBinding mBinding;
    public TextView mDescription;
    public ImageView mImage;
    public RelativeLayout mLayout;
    public TextView mTitle;

    /**
     * Created without attributes, so getAttrs is not called and the image keeps whatever
     * background the layout gives it.
     */
    public KHomeRecommendAdView(Context context) {
        super(context);
        Intrinsics.checkNotNull(context);
        // Passing true attaches the inflated views as children of this view instead of returning a
        // separate root.
        ViewRecommendAdBinding inflate = ViewRecommendAdBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.mBinding = inflate;
        init();
    }

    public KHomeRecommendAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
        ViewRecommendAdBinding inflate = ViewRecommendAdBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.mBinding = inflate;
        // init has to run before getAttrs, because setTypeArray calls getMImage, which throws
        // while mImage is still unset.
        init();
        getAttrs(attrs);
    }

    public KHomeRecommendAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNull(context);
        ViewRecommendAdBinding inflate = ViewRecommendAdBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.mBinding = inflate;
        init();
        getAttrs(attrs, defStyleAttr);
    }

    private final void getAttrs(AttributeSet attrs) {
        TypedArray typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.GradientImageView);
        Intrinsics.checkNotNullExpressionValue(typeArray, "context.obtainStyledAttr…leable.GradientImageView)");
        setTypeArray(typeArray);
    }

    private final void getAttrs(AttributeSet attrs, int defStyle) {
        // defStyle is passed as the default style attribute, and the default style resource is 0,
        // i.e. none.
        TypedArray typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.GradientImageView, defStyle, 0);
        Intrinsics.checkNotNullExpressionValue(typeArray, "context.obtainStyledAttr…ntImageView, defStyle, 0)");
        setTypeArray(typeArray);
    }

    private final void init() {
        RelativeLayout rlLeftAd = mBinding.rlLeftAd;
        Intrinsics.checkNotNullExpressionValue(rlLeftAd, "mBinding.rlLeftAd");
        setMLayout(rlLeftAd);
        ImageView ivRecommendAd = mBinding.ivRecommendAd;
        Intrinsics.checkNotNullExpressionValue(ivRecommendAd, "mBinding.ivRecommendAd");
        setMImage(ivRecommendAd);
        TextView tvAdTitle = mBinding.tvAdTitle;
        Intrinsics.checkNotNullExpressionValue(tvAdTitle, "mBinding.tvAdTitle");
        setMTitle(tvAdTitle);
        TextView tvAdDescription = mBinding.tvAdDescription;
        Intrinsics.checkNotNullExpressionValue(tvAdDescription, "mBinding.tvAdDescription");
        setMDescription(tvAdDescription);
    }

    private final void setTypeArray(TypedArray typeArray) {
        // Index 0 is the first attribute of the GradientImageView styleable; if the XML does not
        // set it, ic_launcher_foreground is used as the background.
        int src = typeArray.getResourceId(0, R.drawable.ic_launcher_foreground);
        getMImage().setBackgroundResource(src);
        // Returns the TypedArray to the system, so it must not be read after this line.
        typeArray.recycle();
    }

    public final void setAdData(KHomeItemX item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The texts are set before the image load, so a failure inside the try block leaves them
        // showing.
        getMTitle().setText(item.getProgramTitle());
        getMDescription().setText(item.getProgramSubtitle());
        // A null or empty thumbnail list loads null, which clears the image. The catch keeps the
        // title and description already set.
        try {
            List<KHomeThumbnail> thumbnailList = item.getThumbnailList();
            KHomeThumbnail thumbnail = thumbnailList != null && !thumbnailList.isEmpty() ? thumbnailList.get(0) : null;
            // Bound to the view's Context instead of the view, so the request follows that
            // context's lifecycle; the crop and 6-pixel rounding match the big-item posters.
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(getContext())
                    .load(thumbnail != null ? thumbnail.getValue() : null)
                    .transform(new CenterCrop(), new RoundedCorners(6));
            requestBuilder.into(getMImage());
        } catch (Exception expr) {
            expr.printStackTrace();
        }
    }

    /**
     * The fields are public and can be assigned null directly; if they are, this getter throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    public final RelativeLayout getMLayout() {
        RelativeLayout relativeLayout = mLayout;
        if (relativeLayout != null) {
            return relativeLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLayout");
        throw null;
    }

    public final void setMLayout(RelativeLayout relativeLayout) {
        // Rejects null so that a setter can never put a field into the state that makes its getter
        // throw.
        Intrinsics.checkNotNullParameter(relativeLayout, "<set-?>");
        this.mLayout = relativeLayout;
    }

    public final ImageView getMImage() {
        ImageView imageView = mImage;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mImage");
        throw null;
    }

    public final void setMImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.mImage = imageView;
    }

    public final TextView getMTitle() {
        TextView textView = mTitle;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTitle");
        throw null;
    }

    public final void setMTitle(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.mTitle = textView;
    }

    public final TextView getMDescription() {
        TextView textView = mDescription;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDescription");
        throw null;
    }

    public final void setMDescription(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.mDescription = textView;
    }
}
