/*
 * Abstract base that copies the shared ad settings from an AdConfigBuilder into final fields when
 * a subclass is built. The builder is first handed to the bl0 constructor, and only then are its
 * fields read.
 */
package app.ads.config;

import com.google.android.gms.internal.ads.bl0;

import viewmodel.ViewModelCache;

/**
 * Common fields of the ad configs built by {@link AdConfigBuilder}.
 */
public abstract class AdConfigBase extends bl0 {
  public final String title;
  public final String subtitle;
  public final Integer position;
  public final String category;
  public final String imageUrl;
  public final Boolean autoPlay;
  public final Integer width;
  public final Integer height;
  public final Boolean skippable;
  public final AdSchedule schedule;
  public final ViewModelCache adProvider;
  public final String trackingId;

  /**
   * Values are copied by reference as they stand. Any builder field a caller never set stays null
   * here, except adProvider, which the builder constructor always fills.
   */
  public AdConfigBase(AdConfigBuilder builder) {
    super(builder);
    title = builder.title;
    subtitle = builder.subtitle;
    position = builder.position;
    category = builder.category;
    imageUrl = builder.imageUrl;
    autoPlay = builder.autoPlay;
    width = builder.width;
    height = builder.height;
    skippable = builder.skippable;
    schedule = builder.schedule;
    trackingId = builder.trackingId;
    adProvider = builder.adProvider;
  }
}
