/*
 * Holds the six views of the view_covi_crousel layout (two ImageViews, a LinearLayout and three
 * TextViews) as public final fields assigned once by the constructor. The root is not among them;
 * the implementing class keeps it privately. The inflate and bind overloads end in ViewDataBinding
 * calls keyed on R.layout.view_covi_crousel; the shorter ones only add DataBindingUtil's default
 * component.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class ViewCoviCrouselBinding extends ViewDataBinding {

    public final ImageView ivCoviThumbnail;

    public final ImageView ivPlay;

    public final LinearLayout llCoviTitle;

    public final TextView tvCoviTag;

    public final TextView tvCoviTitle;

    public final TextView tvDetailMore;

    /**
     * Parameters follow field-name order, so tvCoviTag comes before tvCoviTitle even though the
     * layout maps tv_covi_title to an earlier slot.
     */
    public ViewCoviCrouselBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCoviThumbnail
        , ImageView ivPlay
        , LinearLayout llCoviTitle
        , TextView tvCoviTag
        , TextView tvCoviTitle
        , TextView tvDetailMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCoviThumbnail = ivCoviThumbnail;
        this.ivPlay = ivPlay;
        this.llCoviTitle = llCoviTitle;
        this.tvCoviTag = tvCoviTag;
        this.tvCoviTitle = tvCoviTitle;
        this.tvDetailMore = tvDetailMore;
    }

    @NonNull
    public static ViewCoviCrouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defers to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCoviCrouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_covi_crousel, root, attachToRoot, component);
    }

    @NonNull
    public static ViewCoviCrouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCoviCrouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the view is detached and its root layout_
        // attributes are ignored.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_covi_crousel, null, false, component);
    }

    public static ViewCoviCrouselBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCoviCrouselBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the library's ViewDataBinding result to this type.
        return (ViewCoviCrouselBinding) ViewDataBinding.bind(component, view, R.layout.view_covi_crousel);
    }
}
