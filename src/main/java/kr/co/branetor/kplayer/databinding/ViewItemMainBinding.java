/*
 * Holds the four views of R.layout.view_item_main as public final fields set once by the
 * constructor: two ImageViews, imageLogo and imagePreview, and two TextViews, textSubtitle and
 * textTitle. Static factories either inflate that layout or bind a view already inflated from it.
 * Each short overload fills in the default component from DataBindingUtil and forwards to a
 * deprecated overload. That overload calls ViewDataBinding.inflateInternal or bind with the layout
 * id and casts the result to this type.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class ViewItemMainBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final ImageView imagePreview;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textTitle;

    /**
     * Subclasses pass the views by position in this order: logo, preview, subtitle, title. Both
     * ImageViews share a type and so do both TextViews, so a swapped pair still compiles but fills
     * the wrong field.
     */
    public ViewItemMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageLogo
        , ImageView imagePreview
        , TextView textSubtitle
        , TextView textTitle
    ) {
        // The local field count is the number of observed fields the subclass tracks;
        // ViewItemMainBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLogo = imageLogo;
        this.imagePreview = imagePreview;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    // static methods
    @NonNull
    public static ViewItemMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The caller chooses root and attachToRoot. With attachToRoot true, the inflater adds the
        // new view to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewItemMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so this reaches the overload that inflates with a null root and
        // attachToRoot false. The caller must then add getRoot() to a parent itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewItemMainBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from view_item_main instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    // static bind methods
    @Deprecated
    @NonNull
    public static ViewItemMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ViewItemMainBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_item_main, root, attachToRoot, component));
    }
    @Deprecated
    @NonNull
    public static ViewItemMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root, the inflater has no parent against which to resolve the layout's own
        // layout parameters.
        return ((ViewItemMainBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_item_main, null, false, component));
    }
    @Deprecated
    @NonNull
    public static ViewItemMainBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Resolves the binding for this view and layout id and casts it to this type.
        return (ViewItemMainBinding)bind(component, view, R.layout.view_item_main);
    }
}
