/*
 * Immutable holder of four ad-scheduling values taken from an EventHandlerGroup. For parcelling,
 * it packs them into one JSON object and writes that object as a single string. Reading back goes
 * through the shared ParcelCreator set as CREATOR.
 */
package app.ads.config;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import events.EventHandlerGroup;

import parcel.ParcelCreator;

/**
 * Ad schedule settings, written to a parcel as a JSON string.
 */
public final class AdSchedule implements Parcelable {

  public final Integer startOn;
  public final Integer frequency;
  public final Integer timeBetweenAds;
  public final String startOnSeek;

  /**
   * Each group field is cast, so a value of another type throws ClassCastException, while null
   * passes through.
   */
  public AdSchedule(EventHandlerGroup builder) {
    startOn = (Integer) builder.startOn;
    frequency = (Integer) builder.frequency;
    timeBetweenAds = (Integer) builder.timeBetweenAds;
    startOnSeek = (String) builder.startOnSeek;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel( Parcel out, int flags) {
    JSONObject jsonObj = new JSONObject();
    try{
      // putOpt skips null values, so unset settings are left out of the JSON instead of being
      // written as null.
      jsonObj.putOpt("startOn", startOn);
      jsonObj.putOpt("frequency", frequency);
      jsonObj.putOpt("timeBetweenAds", timeBetweenAds);
      jsonObj.putOpt("startOnSeek", startOnSeek);
    } catch (JSONException e){
      // If a put fails, the trace is printed and the keys added so far are still written below.
      e.printStackTrace();
    }

    out.writeString(jsonObj.toString());
  }

  public static final Parcelable.Creator<AdSchedule> CREATOR =
      new ParcelCreator(5);
}
