package player.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.k1_2;

import kbs.ad.config.AdConfigCodec;
import app.parcel.ParcelCreator;

/**
 * Advertisement settings for the video player, taken from a {@link k1_2}.
 */
public final class AdSettings implements Parcelable {
    /**
     * Creator index 4 selects the reader, which must take the single JSON string written below.
     */
    public static final Creator<AdSettings> CREATOR = new ParcelCreator(4);
    public final String type;
    public final String url;
    public final String tag;
    public final Integer maxLines;
    public final String label;

    /**
     * Initializes the fields from the values held by the given object.
     *
     * @param adSettings object containing configured values.
     */
    public AdSettings(k1_2 adSettings) {
        // A null source throws here, and so does any field of the wrong type. A null field gives a
        // null setting.
        type = (String) adSettings.b;
        url = (String) adSettings.c;
        tag = (String) adSettings.d;
        maxLines = (Integer) adSettings.e;
        label = (String) adSettings.f;
    }

    /**
     * Returns the maximum number of lines.
     *
     * @return maxLines, or 10 if not set
     */
    public final Integer getMaxLines() {
        // A null maxLines means unset and falls back to 10; an explicit 0 is returned as 0.
        Integer maxLines = this.maxLines;
        if (maxLines != null) {
            return maxLines;
        } else {
            return 10;
        }
    }

    /**
     * 특별한 플래그 없이 0을 반환한다.
     *
     * @return 항상 0 (특수 플래그 미지원)
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Parcelable 구현: 광고 JSON(String)을 Parcel에 기록한다.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only the JSON form is written, so any field the codec leaves out is lost across the
        // parcel.
        parcel.writeString(AdConfigCodec.playlistItemToJson(this).toString());
    }
}
