/*
 * Declares typed handles for the channel group item layout (a LinearLayout, a RecyclerView and a
 * TextView) and static entry points that inflate that layout or bind an existing view to it. The
 * short overloads supply the default binding component and forward to the deprecated ones. Those
 * make the data binding library call with R.layout.view_onair_channel_group_items and cast the
 * result to this type.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public abstract class ViewOnairChannelGroupItemsBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final RecyclerView recyclerView;
    public final TextView title;

    /**
     * Takes views already located by a subclass; the fields are final, so they stay fixed for the
     * binding's life.
     */
    public ViewOnairChannelGroupItemsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout layout, RecyclerView recyclerView, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the returned view is not
     * added to it.
     */
    public static ViewOnairChannelGroupItemsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewOnairChannelGroupItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewOnairChannelGroupItemsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewOnairChannelGroupItemsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_onair_channel_group_items, root, attachToRoot, component);
    }
    @Deprecated
    public static ViewOnairChannelGroupItemsBinding inflate(LayoutInflater inflater,
            Object component) {
        // Passes a null parent and false, so the new view comes back unattached.
        return (ViewOnairChannelGroupItemsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_onair_channel_group_items, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ViewOnairChannelGroupItemsBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewOnairChannelGroupItemsBinding bind(View view, Object component) {
        return (ViewOnairChannelGroupItemsBinding)bind(component, view, R.layout.view_onair_channel_group_items);
    }
}
