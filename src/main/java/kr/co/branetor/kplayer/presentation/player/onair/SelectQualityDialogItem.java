/*
 * Inflates one row of a quality selection dialog, holding a check image and a quality label, and
 * exposes both through public fields that init fills from the binding. All three constructors
 * inflate and then call init. None of them reads attribute values, so the row's styling comes only
 * from the inflated layout.
 */
package kr.co.branetor.kplayer.presentation.player.onair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.branetor.kplayer.databinding.ViewSelectQualityDialogItemBinding;

public final class SelectQualityDialogItem extends LinearLayout {
    private final ViewSelectQualityDialogItemBinding mBinding;

    public ImageView check;
    public TextView quality;

    public SelectQualityDialogItem(Context context) {
        super(context);

        // Inflated into this LinearLayout with attachToRoot true, so the row's views become this
        // view's children. init must follow, because the getters throw until the fields are set.
        mBinding = ViewSelectQualityDialogItemBinding.inflate(LayoutInflater.from(getContext()), this , true);
        init();
    }

    public SelectQualityDialogItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        mBinding = ViewSelectQualityDialogItemBinding.inflate(LayoutInflater.from(getContext()), this , true);

        init();
    }

    public SelectQualityDialogItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mBinding = ViewSelectQualityDialogItemBinding.inflate(LayoutInflater.from(getContext()), this , true);

        init();
    }

    private void init() {
        ImageView check = mBinding.ivCheck;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(check, "mBinding.ivCheck");
        setCheck(check);
        TextView quality = mBinding.tvQuality;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quality, "mBinding.tvQuality");
        setQuality(quality);
    }

    /**
     * Throws UninitializedPropertyAccessException when the field is null, which after construction
     * happens only if the public field is overwritten with null. getQuality follows the same rule.
     */
    public final ImageView getCheck() {
        ImageView imageView = this.check;
        if (imageView != null) {
            return imageView;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("check");
        throw null;
    }

    public final TextView getQuality() {
        TextView textView = this.quality;
        if (textView != null) {
            return textView;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("quality");
        throw null;
    }

    /**
     * Null is rejected, so only a direct write to the public field can leave a getter with nothing
     * to return.
     */
    public final void setCheck(ImageView imageView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.check = imageView;
    }

    public final void setQuality(TextView textView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.quality = textView;
    }
}
