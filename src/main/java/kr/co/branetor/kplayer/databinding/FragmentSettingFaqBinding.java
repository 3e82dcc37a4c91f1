/*
 * Exposes the single WebView of the fragment_setting_faq layout, together with static factories
 * that inflate the layout or wrap a view already inflated from it, each ending in a
 * ViewDataBinding helper with that layout id.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class FragmentSettingFaqBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    /**
     * Only one view is taken, so a subclass passes just the WebView after the count of observed
     * local fields.
     */
    public FragmentSettingFaqBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    /**
     * Delegates with the default component and no parent, so the root is not attached.
     */
    @NonNull
    public static FragmentSettingFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingFaqBinding>inflateInternal(inflater, R.layout.fragment_setting_faq, null, false, component);
    }

    /**
     * Supplying parent lets the root take layout params from it, and attachToParent true also adds
     * the root to parent.
     */
    @NonNull
    public static FragmentSettingFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingFaqBinding>inflateInternal(inflater, R.layout.fragment_setting_faq, parent, attachToParent, component);
    }

    /**
     * Wraps an already inflated view of this layout with the default component.
     */
    public static FragmentSettingFaqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the lookup by this layout id yields an instance of this type.
     */
    @Deprecated
    public static FragmentSettingFaqBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentSettingFaqBinding)bind(component, view, R.layout.fragment_setting_faq);
    }
}
