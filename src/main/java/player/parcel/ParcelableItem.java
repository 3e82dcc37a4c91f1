/*
 * Marker interface that extends Parcelable without adding methods.
 */
package player.parcel;

import android.os.Parcelable;

public interface ParcelableItem extends Parcelable {
}
