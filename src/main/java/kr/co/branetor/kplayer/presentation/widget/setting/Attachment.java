/*
 * Builds a single attachment row that shows a name and a delete icon. Each constructor inflates
 * ViewAttachmentBinding into this view, then init() copies the binding's views into the public
 * fields and styles the name text. Clicks on the delete image go to an optional
 * Attachment.OnClickListener. On every layout pass the row gives itself an 8dp bottom margin. The
 * getters throw UninitializedPropertyAccessException while their field is null, so init() must run
 * before any getter is used.
 */
package kr.co.branetor.kplayer.presentation.widget.setting;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import kotlin.UninitializedPropertyAccessException;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewAttachmentBinding;
import kr.co.branetor.utility.ConvertUtils;

public final class Attachment extends ConstraintLayout {
    /**
     * This callback is separate from View.OnClickListener, so the setOnClickListener below
     * overloads View's method rather than overriding it. Passing a View.OnClickListener still
     * makes the whole row clickable.
     */
    public interface OnClickListener {
        void onClickDelete();
    }

    /**
     * Null until setOnClickListener is called; delete taps are ignored until then.
     */
    private Attachment.OnClickListener mListener;

    private final ViewAttachmentBinding mBinding;
    public ConstraintLayout mLayout;
    public TextView mAttachmentName;
    public ImageView mAttachmentX;

    public Attachment(Context context) {
        super(context);
        // Inflating with attachToParent true makes the layout a child of this view, and it must
        // happen before init() reads the binding's views.
        mBinding = ViewAttachmentBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init();
    }

    public Attachment(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ViewAttachmentBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init();
    }

    public Attachment(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBinding = ViewAttachmentBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init();
    }

    private void init() {
        setMLayout(mBinding.layout);
        setMAttachmentX(mBinding.ivAttachmentX);
        setMAttachmentName(mBinding.tvAttachment);
        // Only taps on the delete image reach the listener, not taps elsewhere on the row.
        getMAttachmentX().setOnClickListener(view -> onDeleteClick());

        // Dip units ignore the user's font scale, unlike sp.
        getMAttachmentName().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        getMAttachmentName().setTextColor(ContextCompat.getColor(getMAttachmentName().getContext(), R.color.white));
        // Together with max lines of 1, a long name is cut to one line ending in an ellipsis.
        getMAttachmentName().setEllipsize(TextUtils.TruncateAt.END);
        getMAttachmentName().setMaxLines(1);
    }

    public final void setOnClickListener(Attachment.OnClickListener listener) {
        mListener = listener;
    }

    private void onDeleteClick() {
        if (mListener != null) {
            mListener.onClickDelete();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The margin is set after the superclass has laid out the children.
        super.onLayout(changed, l, t, r, b);
        // Keeps an 8dp gap below each attachment
        ViewGroup.MarginLayoutParams params = ViewGroup.MarginLayoutParams.class.cast(getLayoutParams());
        int bottomMargin = ConvertUtils.INSTANCE.fromDpToPixelAsInt(getContext(), 8f);

        if (params != null) {
            params.bottomMargin = bottomMargin;
        }
        // Assigning the params back applies the new margin in the parent's next layout.
        setLayoutParams(params);
    }

    /**
     * Throws instead of returning null, the same as every getter below.
     */
    public final TextView getMAttachmentName() {
        if (mAttachmentName == null) {
            throw new UninitializedPropertyAccessException("mAttachmentName");
        }
        return mAttachmentName;
    }


    public final void setMAttachmentName(TextView textView) {
        mAttachmentName = textView;
    }


    public final ImageView getMAttachmentX() {
        if (mAttachmentX == null) {
            throw new UninitializedPropertyAccessException("mAttachmentX");
        }
        return mAttachmentX;
    }


    public final void setMAttachmentX(ImageView imageView) {
        mAttachmentX = imageView;
    }


    public final ConstraintLayout getMLayout() {
        if (mLayout == null) {
            throw new UninitializedPropertyAccessException("mLayout");
        }
        return mLayout;
    }


    public final void setMLayout(ConstraintLayout constraintLayout) {
        mLayout = constraintLayout;
    }
}
