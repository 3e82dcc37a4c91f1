package app.ads.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.ParcelCreator;

/**
 * Ad config carrying a list payload.
 */
public final class ListAdConfig extends AdConfigBase implements Parcelable {

  public final ArrayList items;

  public ListAdConfig(AdConfigBuilder builder) {
    super(builder);
    // payload must be an ArrayList or null. Any other type throws ClassCastException here.
    items = (ArrayList) builder.payload;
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
  public static final Parcelable.Creator<ListAdConfig> CREATOR =
      new ParcelCreator(6);
}
