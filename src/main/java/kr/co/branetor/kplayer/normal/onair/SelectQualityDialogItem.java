/*
 * Row view for one quality choice: each of the three constructors inflates the item layout into
 * this LinearLayout and then calls init. init copies the binding's check icon and quality label
 * into the public check and quality fields. Callers reach those views through the getters or the
 * fields directly, and either view can be replaced with setCheck and setQuality.
 */
package kr.co.branetor.kplayer.normal.onair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.databinding.ViewSelectQualityDialogItemBinding;

public final class SelectQualityDialogItem extends LinearLayout {
    public ImageView check;
    private final ViewSelectQualityDialogItemBinding mBinding;
    public TextView quality;

    public SelectQualityDialogItem(Context context) {
        super(context);
        // A null context fails here, before any inflation.
        Intrinsics.checkNotNull(context);
        // getContext() returns the context handed to super; attaching to this makes the layout's
        // views children of this row.
        ViewSelectQualityDialogItemBinding mBinding2 = ViewSelectQualityDialogItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.mBinding = mBinding2;
        init();
    }

    /**
     * Must run after mBinding is set, which every constructor does just before calling it.
     */
    private final void init() {
        ImageView imageView = this.mBinding.ivCheck;
        setCheck(imageView);
        TextView textView = this.mBinding.tvQuality;
        setQuality(textView);
    }

    /**
     * Throws UninitializedPropertyAccessException if check has been set to null; after any
     * constructor it holds the binding's ivCheck.
     */
    public final ImageView getCheck() {
        ImageView imageView = this.check;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("check");
        throw null;
    }

    /**
     * Same rule as getCheck, applied to the quality label, which holds tvQuality after
     * construction.
     */
    public final TextView getQuality() {
        TextView textView = this.quality;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("quality");
        throw null;
    }

    public final void setCheck(ImageView imageView) {
        this.check = imageView;
    }

    public final void setQuality(TextView textView) {
        this.quality = textView;
    }

    /**
     * Constructor used when the row is inflated from XML with attributes; otherwise identical to
     * the code-only one.
     */
    public SelectQualityDialogItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
        ViewSelectQualityDialogItemBinding mBinding2 = ViewSelectQualityDialogItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.mBinding = mBinding2;
        init();
    }

    /**
     * Also passes a default style attribute to super; the inflation and init steps are the same.
     */
    public SelectQualityDialogItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNull(context);
        ViewSelectQualityDialogItemBinding mBinding2 = ViewSelectQualityDialogItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.mBinding = mBinding2;
        init();
    }
}
