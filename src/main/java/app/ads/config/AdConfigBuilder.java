/*
 * Mutable builder: callers set its public fields directly, then call a() to turn it into a
 * concrete config. The type field decides the subclass, and payload becomes that subclass's own
 * data.
 */
package app.ads.config;

import com.google.android.gms.internal.ads.bl0;

import viewmodel.ViewModelCache;

import java.io.Serializable;

/**
 * Ad config builder.
 *
 */
public final class AdConfigBuilder extends bl0  {

  public String title;
  public String subtitle;
  public Integer position;
  public String category;
  public String imageUrl;

  public Boolean autoPlay;

  public Integer width;
  public Integer height;

  public Boolean skippable;
  public AdSchedule schedule;
  public String trackingId;

  public Serializable payload;
  public ViewModelCache adProvider;
  public int type;

  /**
   * Each builder starts with its own new ViewModelCache, enabled and holding a null value, so
   * adProvider is non-null unless a caller replaces it.
   */
  public AdConfigBuilder(byte ignored) {
    super(3);
    c = 1;
    ViewModelCache cache = new ViewModelCache();
    cache.enabled = true;
    cache.value = null;
    adProvider = cache;
  }

  /**
   * Builds a {@link ListAdConfig} for type 0 and a {@link TextAdConfig} for any other type.
   */
  @Override
  public bl0 a() {
    // payload must match the chosen type, a list for 0 and a String otherwise, or the cast in the
    // subclass constructor throws ClassCastException.
    switch (type) {
      case 0:
        return new ListAdConfig(this);
      default:
        return new TextAdConfig(this);
    }
  }

  /**
   * Shared setup comes from the byte constructor, and c ends as 1 for every type value.
   */
  public AdConfigBuilder(int type) {
    this((byte) 0);
    this.type = type;
    switch (type) {
      case 1:
        return;
      default:
        c = 1;
        return;
    }
  }
}
