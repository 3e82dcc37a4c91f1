package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.track.VideoQuality;
import cache.AnalyticsLogger;

/**
 * The player's parcelable classes share this one creator; kind, fixed at construction, picks the
 * class it reads back. Kind 9 is VideoQuality, which writes itself as one JSON string.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 9:
                try {
                    return AnalyticsLogger.parseQuality(new JSONObject(parcel.readString()));
                } catch (JSONException e) {
                    throw new IllegalArgumentException("Malformed quality level in parcel", e);
                }
            default:
                throw new IllegalArgumentException("No parcelable class of kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 9:
                return new VideoQuality[size];
            default:
                throw new IllegalArgumentException("No parcelable class of kind " + kind);
        }
    }
}
