/*
 * Declares the binding for the network-disconnect fragment layout, which exposes its image and its
 * text view as final fields set by the subclass constructor. Static inflate and bind methods
 * either create the layout, with or without a parent, or wrap an already inflated view. The
 * overloads that take no component pass the library's default one.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class FragmentNetworkDisconnectBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivNetworkDisconnect;

    @NonNull
    public final TextView tvNoService;

    /**
     * The subclass passes the observable slot count and the two resolved views here; both are set
     * once.
     */
    public FragmentNetworkDisconnectBinding(Object bindingComponent, View root,
        int localFieldCount, ImageView ivNetworkDisconnect, TextView tvNoService) {
        super(bindingComponent, root, localFieldCount);
        this.ivNetworkDisconnect = ivNetworkDisconnect;
        this.tvNoService = tvNoService;
    }

    @NonNull
    public static FragmentNetworkDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, like the four-argument form with a null
        // root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNetworkDisconnectBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNetworkDisconnectBinding inflate(@NonNull LayoutInflater inflater,
        Object bindingComponent) {
        // A null parent means no container-supplied layout parameters for the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_network_disconnect, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentNetworkDisconnectBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_network_disconnect, root, attachToRoot, bindingComponent);
    }

    public static FragmentNetworkDisconnectBinding bind(@NonNull View view) {
        // Binds an existing view inflated from this layout instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNetworkDisconnectBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast narrows the library's general binding for this layout id to this type.
        return (FragmentNetworkDisconnectBinding)bind(bindingComponent, view, R.layout.fragment_network_disconnect);
    }
}
