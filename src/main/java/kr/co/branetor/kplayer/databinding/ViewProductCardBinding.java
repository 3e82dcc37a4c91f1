/*
 * Binding for R.layout.view_product_card, whose only exposed view is a HorizontalScrollView held
 * in the container field. The static overloads either inflate the layout or bind an existing view.
 * The short ones take the default component from DataBindingUtil and forward to deprecated ones,
 * which call ViewDataBinding.inflateInternal or bind with the layout id and cast the result.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class ViewProductCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final HorizontalScrollView container;

    /**
     * ViewProductCardBindingImpl passes the root view here, so container and getRoot() refer to
     * the same view.
     */
    public ViewProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HorizontalScrollView container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    // static methods
    @NonNull
    public static ViewProductCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's root and attachToRoot.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewProductCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with a null root and attachToRoot false, so the caller must add getRoot() to a
        // parent itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewProductCardBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from view_product_card instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    // static bind methods
    @Deprecated
    @NonNull
    public static ViewProductCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id through DataBindingUtil and returns a binding,
        // which is cast here.
        return ((ViewProductCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_product_card, root, attachToRoot, component));
    }
    @Deprecated
    @NonNull
    public static ViewProductCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((ViewProductCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_product_card, null, false, component));
    }
    @Deprecated
    @NonNull
    public static ViewProductCardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up or creates the binding for this view and layout id and casts it to this type.
        return (ViewProductCardBinding)bind(component, view, R.layout.view_product_card);
    }
}
