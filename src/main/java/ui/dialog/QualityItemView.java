/*
 * A row view for the quality picker. It inflates its item layout directly into itself and keeps
 * the check image and quality text from that layout in fields, which callers read through getters.
 */
package ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.databinding.ViewSelectQualityDialogItemBinding;

public final class QualityItemView extends LinearLayout {
    public ImageView check;
    public TextView quality;

    /**
     * This constructor, which takes only a context, is the only one, so the view is built from
     * code. Both fields are filled before the constructor returns.
     */
    public QualityItemView(Context context) {
        super(context);
        Intrinsics.checkNotNull(context);
        // Passing this view as the parent with attach set to true adds the layout's views as
        // children of this LinearLayout.
        ViewSelectQualityDialogItemBinding inflate = ViewSelectQualityDialogItemBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        ImageView ivCheck = inflate.ivCheck;
        Intrinsics.checkNotNullExpressionValue(ivCheck, "ivCheck");
        setCheck(ivCheck);
        TextView tvQuality = inflate.tvQuality;
        Intrinsics.checkNotNullExpressionValue(tvQuality, "tvQuality");
        setQuality(tvQuality);
    }

    /**
     * The setters reject null and the constructor always sets both fields, so after construction
     * the uninitialized-property branch here is not reached.
     */
    public final ImageView getCheck() {
        ImageView imageView = this.check;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("check");
        return null;
    }

    public final TextView getQuality() {
        TextView textView = this.quality;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("quality");
        return null;
    }

    public final void setCheck(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.check = imageView;
    }

    public final void setQuality(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.quality = textView;
    }
}
