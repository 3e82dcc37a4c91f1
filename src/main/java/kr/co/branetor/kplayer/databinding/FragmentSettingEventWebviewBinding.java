/*
 * Gives typed access to the three views of the fragment_setting_event_webview layout (a header
 * ConstraintLayout, an ImageView and a WebView) and provides static inflate and bind factories.
 * Every factory delegates to a ViewDataBinding helper with that layout id. The helper builds the
 * binding whose constructor passes the views to this class's constructor.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class FragmentSettingEventWebviewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final ImageView ivSettingBack;
    @NonNull
    public final WebView webView;

    /**
     * Parameters follow field order clHeader, ivSettingBack, webView. The subclass's casts decide
     * which view lands in which field, so it must pass the views in exactly this order.
     */
    public FragmentSettingEventWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clHeader, ImageView ivSettingBack, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.ivSettingBack = ivSettingBack;
        this.webView = webView;
    }

    /**
     * Inflates with no parent and the default component through the two-argument overload, so the
     * root stays unattached.
     */
    @NonNull
    public static FragmentSettingEventWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingEventWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingEventWebviewBinding>inflateInternal(inflater, R.layout.fragment_setting_event_webview, null, false, component);
    }

    /**
     * Supplying parent lets the root take layout params from it, and attachToParent true also adds
     * the root to parent.
     */
    @NonNull
    public static FragmentSettingEventWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingEventWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingEventWebviewBinding>inflateInternal(inflater, R.layout.fragment_setting_event_webview, parent, attachToParent, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static FragmentSettingEventWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the lookup by this layout id yields an instance of this type.
     */
    @Deprecated
    public static FragmentSettingEventWebviewBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentSettingEventWebviewBinding)bind(component, view, R.layout.fragment_setting_event_webview);
    }
}
