/*
 * Parcelable that travels as a live binder rather than as data. Under a lock, writeToParcel
 * creates a ViewModelComponent for this object on first use and writes that same binder on every
 * later call.
 */
package parcel;

import app.handlers.ParcelCreator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderParcelable implements Parcelable {
	public BinderInterface binder;
 
	public void handleBundle(int messageId, Bundle bundle) {
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel destination, int flags) {
		synchronized (this) {
			if (this.binder == null) {
				this.binder = new ViewModelComponent(this);
			}
			destination.writeStrongBinder(this.binder.asBinder());
		}
	}

	public static final Creator<BinderParcelable> CREATOR = new ParcelCreator(22);
}
