/*
 * Immutable description of one video quality option, built from a TrackBuilder. It sorts with
 * automatic selection last and is parcelled as a single serialized string. isAuto drives both the
 * ordering and the fallback label.
 */
package app.track;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import cache.AnalyticsLogger;

public final class VideoQuality implements Parcelable, Comparable
{
    public static final Parcelable.Creator<VideoQuality> CREATOR;
    public final int bitrate;
    public final int groupIndex;
    public final int height;
    public final String label;
    public final int trackIndex;
    public final int width;

    static {
        CREATOR = new ParcelCreator(9);
    }

    /**
     * label must be a String or null; any other object makes the cast throw ClassCastException.
     */
    public VideoQuality(final TrackBuilder trackBuilder) {
        this.bitrate = trackBuilder.bitrate;
        this.height = trackBuilder.height;
        this.label = (String) trackBuilder.label;
        this.groupIndex = trackBuilder.groupIndex;
        this.trackIndex = trackBuilder.trackIndex;
        this.width = trackBuilder.width;
    }

    /**
     * Auto sorts after everything else and two auto entries compare equal. Otherwise lower bitrate
     * comes first, so 800000 sorts before 1500000.
     */
    public final int compareTo(final Object o) {
        final VideoQuality videoQuality = (VideoQuality)o;
        if (this.isAuto()) {
            return videoQuality.isAuto() ? 0 : 1;
        }
        if (videoQuality.isAuto()) {
            return -1;
        }
        return Integer.compare(this.bitrate, videoQuality.bitrate);
    }

    /**
     * Two index pairs count as auto: group below 0 with track -1, or track 0 with group -1. A
     * default-mode TrackBuilder sets all values to -1, so its result qualifies.
     */
    public final boolean isAuto() {
        final int trackIndex = this.trackIndex;
        final int groupIndex = this.groupIndex;
        return (groupIndex < 0 && trackIndex == -1) || (trackIndex == 0 && groupIndex == -1);
    }

    public final int describeContents() {
        return 0;
    }

    public final String getLabel() {
        final String label = this.label;
        if (label != null) {
            return label;
        }
        // The "Auto" text also needs every size field at -1. An auto entry with a real height
        // therefore falls through to the kbps text.
        if (this.isAuto() && this.height == -1 && this.width == -1 && this.bitrate == -1 && this.groupIndex == -1) {
            return "Auto";
        }
        final int height = this.height;
        final int bitrate = this.bitrate;
        // Bitrate is shown in whole kbps. Height 720 with bitrate 2500000 gives "720p (2500
        // kbps)"; without a positive height the result is just "2500 kbps".
        if (height > 0) {
            final StringBuilder sb = new StringBuilder();
            sb.append(bitrate / 1000);
            sb.append(" kbps");
            final String string = sb.toString();
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(this.height);
            sb2.append("p (");
            sb2.append(string);
            sb2.append(")");
            return sb2.toString();
        }
        final StringBuilder sb3 = new StringBuilder();
        sb3.append(bitrate / 1000);
        sb3.append(" kbps");
        return sb3.toString();
    }

    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(AnalyticsLogger.serialize(this).toString());
    }
}
