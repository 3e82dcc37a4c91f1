package app.ads.config;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

/**
 * Ad config carrying a text payload.
 */
public final class TextAdConfig extends AdConfigBase implements Parcelable {

  public final String text;

  public TextAdConfig(AdConfigBuilder builder) {
    super(builder);
    // payload must be a String or null. A list payload throws ClassCastException here.
    text = (String) builder.payload;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel( Parcel out, int flags) {
    // The whole config is serialized to a string and written to the parcel
    out.writeString(com.bumptech.glide.d_2.a().u(this).toString());
  }

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<TextAdConfig> CREATOR =
      new ParcelCreator(7);
}
