/*
 * Gives typed access to the header ConstraintLayout, ImageView and WebView of the
 * fragment_setting_notice layout, through static inflate and bind factories. Each factory
 * delegates to a ViewDataBinding helper with that layout id, which builds the binding whose
 * constructor fills these three final fields.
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

public abstract class FragmentSettingNoticeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final ImageView ivSettingBack;
    @NonNull
    public final WebView webView;

    /**
     * Parameters follow field order clHeader, ivSettingBack, webView, and a subclass must pass the
     * views in that order.
     */
    public FragmentSettingNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clHeader, ImageView ivSettingBack, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.ivSettingBack = ivSettingBack;
        this.webView = webView;
    }

    /**
     * Delegates with the default component and no parent, so the root is not attached and gets no
     * layout params from a parent.
     */
    @NonNull
    public static FragmentSettingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingNoticeBinding>inflateInternal(inflater, R.layout.fragment_setting_notice, null, false, component);
    }

    /**
     * Supplying parent lets the root take layout params from it, and attachToParent true also adds
     * the root to parent.
     */
    @NonNull
    public static FragmentSettingNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Both explicit-component overloads inflate the same layout id, so all inflate paths yield
        // the same view tree.
        return ViewDataBinding.<FragmentSettingNoticeBinding>inflateInternal(inflater, R.layout.fragment_setting_notice, parent, attachToParent, component);
    }

    /**
     * Wraps an already inflated view of this layout with the default component.
     */
    public static FragmentSettingNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the lookup by this layout id yields an instance of this type.
     */
    @Deprecated
    public static FragmentSettingNoticeBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentSettingNoticeBinding)bind(component, view, R.layout.fragment_setting_notice);
    }
}
