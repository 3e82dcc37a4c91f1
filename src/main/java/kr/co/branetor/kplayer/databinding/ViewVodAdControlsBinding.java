/*
 * Typed handle for the VOD ad controls layout, exposing its two views, btnAdDropdown and the
 * clAdControls container. The inflate and bind factories follow one pattern. Overloads without a
 * component fetch DataBindingUtil's default component and forward to deprecated overloads, which
 * pass R.layout.view_vod_ad_controls to ViewDataBinding so the runtime creates the matching
 * concrete binding.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class ViewVodAdControlsBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnAdDropdown;

    @NonNull
    public final ConstraintLayout clAdControls;

    /**
     * Both views are set once here; a subclass must pass them in this order, ImageButton first and
     * ConstraintLayout second.
     */
    public ViewVodAdControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton btnAdDropdown, ConstraintLayout clAdControls) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdDropdown = btnAdDropdown;
        this.clAdControls = clAdControls;
    }

    @NonNull
    public static ViewVodAdControlsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; with attachToRoot true the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVodAdControlsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewVodAdControlsBinding>inflateInternal(inflater, R.layout.view_vod_ad_controls, root, attachToRoot, component);
    }

    @NonNull
    public static ViewVodAdControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVodAdControlsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false leave the inflated root unattached.
        return ViewDataBinding.<ViewVodAdControlsBinding>inflateInternal(inflater, R.layout.view_vod_ad_controls, null, false, component);
    }

    public static ViewVodAdControlsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewVodAdControlsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind returns for view under the ad controls
        // layout id.
        return (ViewVodAdControlsBinding)bind(component, view, R.layout.view_vod_ad_controls);
    }
}
