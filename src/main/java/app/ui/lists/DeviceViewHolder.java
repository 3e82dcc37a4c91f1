/*
 * Caches the name view of one device row so it is looked up only once.
 */
package app.ui.lists;

import android.widget.TextView;

public final class DeviceViewHolder {
    public TextView deviceName;
}
