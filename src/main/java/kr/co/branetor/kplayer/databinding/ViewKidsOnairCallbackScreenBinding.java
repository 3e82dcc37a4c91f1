/*
 * Exposes the six views of R.layout.view_kids_onair_callback_screen as public final fields
 * assigned once in the constructor. These are two ConstraintLayouts, an ImageView, a LinearLayout,
 * a RecyclerView and a TextView. The static inflate and bind overloads fetch a default component
 * from DataBindingUtil when none is given. They forward to deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with this layout id and cast the result to this type.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class ViewKidsOnairCallbackScreenBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clNoItem;
    /**
     * ViewKidsOnairCallbackScreenBindingImpl fills this field from slot 0 of the bindings array,
     * which is the layout's root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTest;
    @NonNull
    public final ImageView ivNoItem;
    @NonNull
    public final LinearLayout llKidsModeItem;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvKids;
    @NonNull
    public final TextView tvNoItem;

    /**
     * The two ConstraintLayout parameters come first and share a type, so passing clNoItem and
     * clTest in swapped order compiles but exposes the root under the wrong name.
     */
    public ViewKidsOnairCallbackScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clNoItem
        , androidx.constraintlayout.widget.ConstraintLayout clTest
        , ImageView ivNoItem
        , LinearLayout llKidsModeItem
        , androidx.recyclerview.widget.RecyclerView rvKids
        , TextView tvNoItem
    ) {
        // The local field count is the number of observed fields the subclass tracks; the
        // implementing class passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clNoItem = clNoItem;
        this.clTest = clTest;
        this.ivNoItem = ivNoItem;
        this.llKidsModeItem = llKidsModeItem;
        this.rvKids = rvKids;
        this.tvNoItem = tvNoItem;
    }

    // static methods
    @NonNull
    public static ViewKidsOnairCallbackScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's root and attachToRoot.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewKidsOnairCallbackScreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds getRoot() to a view
        // tree itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewKidsOnairCallbackScreenBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    // static bind methods
    @Deprecated
    @NonNull
    public static ViewKidsOnairCallbackScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.view_kids_onair_callback_screen through
        // DataBindingUtil and casts the binding it returns.
        return ((ViewKidsOnairCallbackScreenBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_kids_onair_callback_screen, root, attachToRoot, component));
    }
    @Deprecated
    @NonNull
    public static ViewKidsOnairCallbackScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the new view detached from any parent.
        return ((ViewKidsOnairCallbackScreenBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_kids_onair_callback_screen, null, false, component));
    }
    @Deprecated
    @NonNull
    public static ViewKidsOnairCallbackScreenBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up or creates the binding for this view and layout id and casts it to this type.
        return (ViewKidsOnairCallbackScreenBinding)bind(component, view, R.layout.view_kids_onair_callback_screen);
    }
}
