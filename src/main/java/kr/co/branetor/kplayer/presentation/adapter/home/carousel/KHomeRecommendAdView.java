/*
 * Builds an ad card whose content is filled in per item through setAdData. Constructors inflate
 * the layout into this RelativeLayout, and init copies four bound children into public fields. The
 * constructors that take attributes then read one styled attribute and set it as the image
 * background. setAdData writes the item's program title and subtitle, then uses Glide to load the
 * first thumbnail's value into the image, cropped and rounded.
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
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

import kr.co.branetor.domain.model.response.wwwapi.home.KHomeItemX;
import kr.co.branetor.domain.model.response.wwwapi.home.KHomeThumbnail;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewRecommendAdBinding;

public final class KHomeRecommendAdView extends RelativeLayout {
  /**
   * Inflated with attachToParent true, so the layout's children are added to this view; it is
   * final and assigned once by whichever constructor runs.
   */
  private final ViewRecommendAdBinding mBinding;
  public RelativeLayout mLayout;
  public ImageView mImage;
  public TextView mTitle;
  public TextView mDescription;
  public KHomeRecommendAdView(Context context) {
    super(context);
    mBinding = ViewRecommendAdBinding.inflate(LayoutInflater.from(getContext()), this, true);
    // Without an AttributeSet no background is applied, so the image keeps whatever the layout
    // defines.
    init();
  }
  public KHomeRecommendAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mBinding = ViewRecommendAdBinding.inflate(LayoutInflater.from(getContext()), this, true);
    init(); getAttrs(attrs);
  }
  public KHomeRecommendAdView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    mBinding = ViewRecommendAdBinding.inflate(LayoutInflater.from(getContext()), this, true);
    // init must run before getAttrs, because setTypeArray reads getMImage, which stays null until
    // init sets it.
    init(); getAttrs(attrs, defStyle);
  }
  private void init() {
    setMLayout(mBinding.rlLeftAd);
    setMImage(mBinding.ivRecommendAd);
    setMTitle(mBinding.tvAdTitle);
    setMDescription(mBinding.tvAdDescription);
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
    // Index 0 is the first GradientImageView attribute; if it is absent, the launcher foreground
    // drawable is used as the image background.
    int resource = typedArray.getResourceId(0, R.drawable.ic_launcher_foreground);
    getMImage().setBackgroundResource(resource);
    typedArray.recycle();
  }
  /**
   * adItem must be non-null, because its title and subtitle getters run before the try, so a null
   * item throws before any image work starts.
   */
  public void setAdData(KHomeItemX adItem) {
    getMTitle().setText(adItem.getProgramTitle());getMDescription().setText(adItem.getProgramSubtitle());
    // Only the image part is guarded: if Glide setup or the thumbnail lookup throws, the stack
    // trace is printed and the title and description already set stay visible.
    try {
      RequestManager requestManager = Glide.with(getContext());
      // An empty list is treated like a missing one, so a null model is loaded.
      List<KHomeThumbnail> thumbnailList = adItem.getThumbnailList();
      KHomeThumbnail thumbnail;
      String value;
      // a missing or empty list or first thumbnail loads a null model
      if (thumbnailList != null && !thumbnailList.isEmpty() && (thumbnail = thumbnailList.get(0)) != null) {
        value = thumbnail.getValue();
      } else {
        value = null;
      }
      // CenterCrop runs first and RoundedCorners(6) second, so the corners are rounded on the
      // already cropped bitmap.
      requestManager.load(value)
          .transform(new CenterCrop(), new RoundedCorners(6))
          .into(getMImage());
    } catch (Exception e) { e.printStackTrace(); }
  }
  public TextView getMDescription() {
    return mDescription;
  }
  public ImageView getMImage() {
    return mImage;
  }
  public RelativeLayout getMLayout() {
    return mLayout;
  }
  public TextView getMTitle() {
    return mTitle;
  }

  public void setMDescription(TextView mDescription) {
    this.mDescription = mDescription;
  }
  public void setMImage(ImageView mImage) {
    this.mImage = mImage;
  }
  public void setMLayout(RelativeLayout mLayout) {
    this.mLayout = mLayout;
  }
  public void setMTitle(TextView mTitle) {
    this.mTitle = mTitle;
  }
}
