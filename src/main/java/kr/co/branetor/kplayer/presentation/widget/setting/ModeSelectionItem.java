/*
 * Builds a mode-choice row with a border, a background, a title logo, a description and a trailing
 * image. Each constructor inflates ViewModeSelectionItemBinding into this LinearLayout, and init()
 * stores its views in public fields through setters. The constructors that take XML attributes
 * then read the logo, the description and the trailing image from the ModeSelectionItem styleable
 * and apply them. The order inflate, init, attributes is required, because setTypeArray reaches
 * the views through getters that throw while their field is null. The border and background views
 * are only exposed here and are never changed.
 */
package kr.co.branetor.kplayer.presentation.widget.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.UninitializedPropertyAccessException;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewModeSelectionItemBinding;

public final class ModeSelectionItem extends LinearLayout {
    /**
     * Holds the inflated layout, which is attached to this view as its child.
     */
    private final ViewModeSelectionItemBinding mBinding;
    public LinearLayout mItemBorder;
    public LinearLayout mItemBg;
    public ImageView mTitleLogo;
    public TextView mDescription;
    public ImageView mMore;

    public ModeSelectionItem(Context context) {
        super(context);
        mBinding = ViewModeSelectionItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init();
    }

    public ModeSelectionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ViewModeSelectionItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init();
        // Runs after init() so the getters used in setTypeArray find their views.
        getAttrs(attrs);
    }

    public ModeSelectionItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBinding = ViewModeSelectionItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init();
        // defStyle is passed as the default style attribute, with no default style resource.
        getAttrs(attrs, defStyle);
    }

    private void init() {
        setMItemBorder(mBinding.llItemBorder);
        setMItemBg(mBinding.llItemBg);
        setMTitleLogo(mBinding.ivTitleLogo);
        setMDescription(mBinding.tvDescription);
        setMMore(mBinding.ivMore);
    }

    private void getAttrs(AttributeSet attrs) {
        // With no default style, only the XML attributes and the theme supply the values.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ModeSelectionItem);
        setTypeArray(ta);
    }

    private void getAttrs(AttributeSet attrs, int defStyle) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ModeSelectionItem, defStyle, 0);
        setTypeArray(ta);
    }

    /**
     * The literal indices must match each attribute's position in the generated styleable array,
     * so adding or reordering attributes in that styleable can shift them.
     */
    private void setTypeArray(TypedArray ta) {
        // Indices into R.styleable.ModeSelectionItem
        Drawable titleLogo = ta.getDrawable(2);
        // A missing description gives null, which setText shows as empty text.
        String description = ta.getString(0);
        Drawable more = ta.getDrawable(1);

        getMTitleLogo().setImageDrawable(titleLogo);
        getMDescription().setText(description);
        getMMore().setImageDrawable(more);

        // The TypedArray goes back to the system pool here and must not be read afterwards.
        ta.recycle();
    }

    /**
     * Like every getter in this class, it throws until init() has assigned the field.
     */
    public final LinearLayout getMItemBorder() {
        if (mItemBorder == null) {
            throw new UninitializedPropertyAccessException("mItemBorder");
        }
        return mItemBorder;
    }

    public final void setMItemBorder(LinearLayout linearLayout) {
        mItemBorder = linearLayout;
    }

    public final LinearLayout getMItemBg() {
        if (mItemBg == null) {
            throw new UninitializedPropertyAccessException("mItemBg");
        }
        return mItemBg;
    }

    public final void setMItemBg(LinearLayout linearLayout) {
        mItemBg = linearLayout;
    }

    public final ImageView getMTitleLogo() {
        if (mTitleLogo == null) {
            throw new UninitializedPropertyAccessException("mTitleLogo");
        }
        return mTitleLogo;
    }

    public final void setMTitleLogo(ImageView imageView) {
        mTitleLogo = imageView;
    }

    public final TextView getMDescription() {
        if (mDescription == null) {
            throw new UninitializedPropertyAccessException("mDescription");
        }
        return mDescription;
    }

    public final void setMDescription(TextView textView) {
        mDescription = textView;
    }

    public final ImageView getMMore() {
        if (mMore == null) {
            throw new UninitializedPropertyAccessException("mMore");
        }
        return mMore;
    }

    public final void setMMore(ImageView imageView) {
        mMore = imageView;
    }
}
