/*
 * A ConstraintLayout row showing one attachment, with a one-line name label and a delete icon
 * inflated from ViewAttachmentBinding. Each constructor inflates the binding into this view and
 * then calls init. init copies the bound views into public fields, styles the label and sends taps
 * on the icon to the listener given to setOnClickListener, if one is set. On every layout pass the
 * view gives itself an 8dp bottom margin.
 */
package kr.co.branetor.kplayer.normal.setting;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import compat.ContextResources;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewAttachmentBinding;
import kr.co.branetor.utility.ConvertUtils;

public final class Attachment extends ConstraintLayout {
  public ImageView mAttachmentX;

  public ConstraintLayout mLayout;

  public TextView mAttachmentName;

  private final ViewAttachmentBinding mBinding;

  /**
   * Null until setOnClickListener is called; while null, delete taps do nothing.
   */
  private OnClickListener mListener;

  /**
   * Reads mBinding, so each constructor calls this only after assigning it.
   */
  private final void init() {
    ConstraintLayout constraintLayout = this.mBinding.layout;
    setMLayout(constraintLayout);
    ImageView imageView = this.mBinding.ivAttachmentX;
    setMAttachmentX(imageView);
    TextView textView = this.mBinding.tvAttachment;
    setMAttachmentName(textView);
    // Only the icon gets a click handler; taps elsewhere on the row do not reach mListener.
    getMAttachmentX().setOnClickListener(view -> onDeleteClick(this, view));
    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the label text is 14dp.
    getMAttachmentName().setTextSize(1, 14.0F);
    getMAttachmentName().setTextColor(ContextResources.Colors.getColor(getMAttachmentName().getContext(), R.color.white));
    // Together with setMaxLines(1), a long name is cut to a single line that ends in an ellipsis.
    getMAttachmentName().setEllipsize(TextUtils.TruncateAt.END);
    getMAttachmentName().setMaxLines(1);
  }

  /**
   * Reads the listener at tap time, so a listener set after init still receives taps.
   */
  private static final void onDeleteClick(Attachment attachment, View view) {
    OnClickListener onClickListener = attachment.mListener;
    if (onClickListener != null) {
      onClickListener.onClickDelete();
    }
  }

  public final void setMAttachmentX(ImageView mAttachmentX) {
    this.mAttachmentX = mAttachmentX;
  }

  public final ImageView getMAttachmentX() {
    return this.mAttachmentX;
  }

  public final void setMLayout(ConstraintLayout mLayout) {
    this.mLayout = mLayout;
  }

  public final ConstraintLayout getMLayout() {
    return this.mLayout;
  }

  public final void setMAttachmentName(TextView mAttachmentName) {
    this.mAttachmentName = mAttachmentName;
  }

  public final TextView getMAttachmentName() {
    return this.mAttachmentName;
  }

  /**
   * Overloads View.setOnClickListener with this class's own listener type; it sets only the delete
   * callback and leaves the row's normal click handling unchanged.
   */
  public final void setOnClickListener(OnClickListener listener) {
    this.mListener = listener;
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    ViewGroup.LayoutParams layoutParams = getLayoutParams();
    // The cast expects a parent whose layout params extend MarginLayoutParams. Null params skip
    // the margin step.
    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
    ConvertUtils convertUtils = ConvertUtils.INSTANCE;
    Context context = getContext();
    // 8dp gap below each attachment
    int padding = convertUtils.fromDpToPixelAsInt(context, 8.0F);
    if (marginLayoutParams != null)
      marginLayoutParams.bottomMargin = padding; 
    setLayoutParams(marginLayoutParams);
  }

  public Attachment(Context context) {
    super(context);
    // Passing true attaches the inflated layout to this view, so the bound views become its
    // children.
    ViewAttachmentBinding viewAttachmentBinding = ViewAttachmentBinding.inflate(LayoutInflater.from(getContext()), this, true);
    this.mBinding = viewAttachmentBinding;
    init();
  }

  public Attachment(Context context, AttributeSet attrs) {
    super(context, attrs);
    ViewAttachmentBinding viewAttachmentBinding = ViewAttachmentBinding.inflate(LayoutInflater.from(getContext()), this, true);
    this.mBinding = viewAttachmentBinding;
    init();
  }

  public Attachment(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    ViewAttachmentBinding viewAttachmentBinding = ViewAttachmentBinding.inflate(LayoutInflater.from(getContext()), this, true);
    this.mBinding = viewAttachmentBinding;
    init();
  }

  public static interface OnClickListener {
    void onClickDelete();
  }
}
