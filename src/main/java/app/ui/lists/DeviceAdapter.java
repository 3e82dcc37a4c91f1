/*
 * ListView adapter that shows one row per media route, labelled with the route's name. Each
 * inflated row keeps a DeviceViewHolder in its tag so recycled rows skip the view lookup. devices
 * must be assigned before the list first asks for its count.
 */
package app.ui.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import kr.co.branetor.kplayer.R;

import androidx.mediarouter.media.MediaRouter.RouteInfo;

public final class DeviceAdapter extends BaseAdapter {
    public List devices;

    @Override
    public final int getCount() {
        // A null devices list throws NullPointerException here, since nothing in this class sets
        // it.
        return this.devices.size();
    }

    @Override
    public final Object getItem(int item) {
        return this.devices.get(item);
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from the hash of the route's toString text, so two routes with equal strings
        // share an id.
        return (long) ((RouteInfo) this.devices.get(position)).toString().hashCode();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DeviceViewHolder holder;
        // A fresh row is inflated and its name view found once; a recycled row gets the holder
        // back from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.components_cast_device_list_item, parent, false);
            holder = new DeviceViewHolder();
            holder.deviceName = (TextView) convertView.findViewById(R.id.device_name_list_item);
            convertView.setTag(holder);
        } else {
            holder = (DeviceViewHolder) convertView.getTag();
        }
        holder.deviceName.setText(((RouteInfo) this.devices.get(position)).getName());
        return convertView;
    }
}
