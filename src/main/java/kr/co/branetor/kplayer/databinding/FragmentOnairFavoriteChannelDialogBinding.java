/*
 * Exposes typed references to the six named views of the fragment_onair_favorite_channel_dialog
 * layout through Android data binding. The inflate overloads go through
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap an existing
 * view tree; all of them return this abstract type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public abstract class FragmentOnairFavoriteChannelDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final View divider;
    @NonNull
    public final NestedScrollView nsvLayout;
    @NonNull
    public final RecyclerView rvFavoriteChannel;
    @NonNull
    public final TextView tvFavoriteChannelEmpty;
    @NonNull
    public final TextView tvFavoriteChannelTitle;

    /**
     * Called by the subclass with views already located in the inflated tree; the two TextViews
     * are told apart only by position, so the first becomes the empty-state text and the second
     * the title.
     */
    public FragmentOnairFavoriteChannelDialogBinding(Object obj, View view, int i, ImageView imageView, View view2, NestedScrollView nestedScrollView, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.btnClose = imageView;
        this.divider = view2;
        this.nsvLayout = nestedScrollView;
        this.rvFavoriteChannel = recyclerView;
        this.tvFavoriteChannelEmpty = textView;
        this.tvFavoriteChannelTitle = textView2;
    }

    @NonNull
    public static FragmentOnairFavoriteChannelDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attach true and a non-null parent the root is added to that parent; the binding is
        // returned either way.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOnairFavoriteChannelDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentOnairFavoriteChannelDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_onair_favorite_channel_dialog, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentOnairFavoriteChannelDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOnairFavoriteChannelDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is supplied, so the root's layout parameters are not resolved against one and
        // the view stays detached.
        return (FragmentOnairFavoriteChannelDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_onair_favorite_channel_dialog, null, false, obj);
    }

    public static FragmentOnairFavoriteChannelDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnairFavoriteChannelDialogBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the view tree was inflated from this layout.
        return (FragmentOnairFavoriteChannelDialogBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_onair_favorite_channel_dialog);
    }
}
