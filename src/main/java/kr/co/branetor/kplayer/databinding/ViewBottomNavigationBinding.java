/*
 * Exposes the bottom-navigation layout through a single public final field, layout, which the
 * implementing class fills with the root ConstraintLayout. The static inflate and bind overloads
 * end in ViewDataBinding calls keyed on R.layout.view_bottom_navigation. The shorter overloads
 * only fill in DataBindingUtil's default component and defer to the deprecated forms that take it
 * as a plain Object.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class ViewBottomNavigationBinding extends ViewDataBinding {

    /**
     * This is also the root view: the implementing class reads it from slot 0, so the layout's
     * root element must be a ConstraintLayout or that cast fails.
     */
    public final ConstraintLayout layout;

    public ViewBottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }

    @NonNull
    public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_bottom_navigation, root, attachToRoot, component);
    }

    @NonNull
    public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned view is detached and its root layout_ attributes are
        // ignored.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_bottom_navigation, null, false, component);
    }

    public static ViewBottomNavigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBottomNavigationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewBottomNavigationBinding) ViewDataBinding.bind(component, view, R.layout.view_bottom_navigation);
    }
}
