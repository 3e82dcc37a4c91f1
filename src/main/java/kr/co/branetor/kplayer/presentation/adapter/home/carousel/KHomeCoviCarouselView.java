/*
 * Builds a sponsored card whose content is fixed. Each constructor inflates the bound layout into
 * this RelativeLayout. init then copies the bound child views into public fields and fills them
 * with a bundled thumbnail and constant text. The two constructors that receive attributes then
 * read one styled attribute and set it as the thumbnail's background, so init has to run first.
 */
package kr.co.branetor.kplayer.presentation.adapter.home.carousel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewCoviCrouselBinding;

public final class KHomeCoviCarouselView extends RelativeLayout {
  /**
   * Inflated with attachToParent true, so the layout's children become children of this view; it
   * is final and set once by whichever constructor runs.
   */
  private final ViewCoviCrouselBinding mBinding;
  public ImageView mImage;
  public ImageView mPlayIcon;
  public TextView mTitle;
  public TextView mCoviTag;
  public TextView mDetailMore;
  public KHomeCoviCarouselView(Context context) {
    super(context);
    // Only this constructor skips getAttrs, so with no AttributeSet the thumbnail keeps the
    // background the layout gives it.
    mBinding = ViewCoviCrouselBinding.inflate(LayoutInflater.from(getContext()), this, true);
    init();
  }
  public KHomeCoviCarouselView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mBinding = ViewCoviCrouselBinding.inflate(LayoutInflater.from(getContext()), this, true);
    // init must come before getAttrs, because setTypeArray calls getMImage, which is null until
    // init assigns it.
    init(); getAttrs(attrs);
  }
  public KHomeCoviCarouselView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    mBinding = ViewCoviCrouselBinding.inflate(LayoutInflater.from(getContext()), this, true);
    init(); getAttrs(attrs, defStyle);
  }
  private void init() {
    setMImage(mBinding.ivCoviThumbnail);
    setMPlayIcon(mBinding.ivPlay);
    setMTitle(mBinding.tvCoviTitle);
    setMCoviTag(mBinding.tvCoviTag);
    setMDetailMore(mBinding.tvDetailMore);
    // CenterCrop runs before RoundedCorners, so the 6-pixel rounding is applied to the cropped
    // bitmap and its corners fall inside the view's bounds.
    Glide.with(getContext()).load(R.drawable.covi_thumbnail)
        .transform(new CenterCrop(), new RoundedCorners(6))
        .into(getMImage());
    // The title, tag and link text are constants, so every instance shows the same card whatever
    // it is used for.
    getMTitle().setText("전국~친환경 자랑! 쓰레기 분리수거는 철저하게! #주라주라_환경_생각해주라");
    getMCoviTag().setText("Sponsored");getMDetailMore().setText("자세히 알아보기");
  }
  private void getAttrs(AttributeSet attrs) {
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GradientImageView);
    setTypeArray(typedArray);
  }
  private void getAttrs(AttributeSet attrs, int defStyle) {
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GradientImageView, defStyle, 0);
    setTypeArray(typedArray);
  }
  private void setTypeArray(TypedArray typedArray) {
    // Index 0 is the first attribute of the GradientImageView styleable; when it is absent, the
    // launcher foreground drawable becomes the background, drawn behind the Glide-loaded image.
    int resource = typedArray.getResourceId(0, R.drawable.ic_launcher_foreground);
    getMImage().setBackgroundResource(resource);
    // The TypedArray is returned to the system here and is not read again afterwards.
    typedArray.recycle();
  }
  public TextView getMCoviTag() {
    return mCoviTag;
  }
  public TextView getMDetailMore() {
    return mDetailMore;
  }
  public ImageView getMImage() {
    return mImage;
  }
  public ImageView getMPlayIcon() {
    return mPlayIcon;
  }
  public TextView getMTitle() {
    return mTitle;
  }

  public void setMCoviTag(TextView mCoviTag) {
    this.mCoviTag = mCoviTag;
  }
  public void setMDetailMore(TextView mDetailMore) {
    this.mDetailMore = mDetailMore;
  }
  public void setMImage(ImageView mImage) {
    this.mImage = mImage;
  }
  public void setMPlayIcon(ImageView mPlayIcon) {
    this.mPlayIcon = mPlayIcon;
  }
  public void setMTitle(TextView mTitle) {
    this.mTitle = mTitle;
  }
}
