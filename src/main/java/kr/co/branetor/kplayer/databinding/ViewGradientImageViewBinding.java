/*
 * Exposes the view_gradient_image_view layout as three public final fields set once by the
 * constructor: a plain View named background, an ImageView and a FrameLayout. The static inflate
 * and bind overloads end in ViewDataBinding calls keyed on R.layout.view_gradient_image_view. The
 * shorter overloads only fill in DataBindingUtil's default component and defer to the deprecated
 * forms that take it as a plain Object.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class ViewGradientImageViewBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so callers can only use View methods on it without a cast.
     */
    public final View background;

    public final ImageView image;

    public final FrameLayout layout;

    public ViewGradientImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View background
        , ImageView image
        , FrameLayout layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.image = image;
        this.layout = layout;
    }

    @NonNull
    public static ViewGradientImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewGradientImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_gradient_image_view, root, attachToRoot, component);
    }

    @NonNull
    public static ViewGradientImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewGradientImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the view comes back detached and its root layout_
        // attributes are ignored.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_gradient_image_view, null, false, component);
    }

    public static ViewGradientImageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewGradientImageViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the library result to this type.
        return (ViewGradientImageViewBinding) ViewDataBinding.bind(component, view, R.layout.view_gradient_image_view);
    }
}
