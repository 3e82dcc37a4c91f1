/*
 * Declares the typed view references for the sort-by-sequence dialog layout and the static entry
 * points that inflate that layout or attach to an existing view. Each entry point that takes no
 * binding component passes the library's default component on to its four-argument or two-argument
 * form, which does the actual work. The subclass fills the four view fields through the
 * constructor.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class DialogSearchSortBySequenceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBySequenceClose;

    @NonNull
    public final LinearLayout llBySequenceSortOption;

    @NonNull
    public final TextView tvBySequenceOptionFirst;

    @NonNull
    public final TextView tvBySequenceOptionNewest;

    /**
     * localFieldCount is the number of observable slots the subclass reserves. The four views are
     * handed in already resolved, so the fields are final and set once.
     */
    public DialogSearchSortBySequenceBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView ivBySequenceClose, LinearLayout llBySequenceSortOption, TextView tvBySequenceOptionFirst,
        TextView tvBySequenceOptionNewest) {
        super(bindingComponent, root, localFieldCount);
        this.ivBySequenceClose = ivBySequenceClose;
        this.llBySequenceSortOption = llBySequenceSortOption;
        this.tvBySequenceOptionFirst = tvBySequenceOptionFirst;
        this.tvBySequenceOptionNewest = tvBySequenceOptionNewest;
    }

    @NonNull
    public static DialogSearchSortBySequenceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the layout is inflated detached, the same as calling the overload
        // below with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSearchSortBySequenceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSearchSortBySequenceBinding inflate(@NonNull LayoutInflater inflater,
        Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding. The parent is null and
        // attach is false, so no layout parameters come from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_search_sort_by_sequence, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogSearchSortBySequenceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_search_sort_by_sequence, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps an already inflated view from this layout instead of inflating a new one.
     */
    public static DialogSearchSortBySequenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSearchSortBySequenceBinding bind(@NonNull View view, Object bindingComponent) {
        // The library returns a general binding for the layout id, and the cast narrows it to this
        // type.
        return (DialogSearchSortBySequenceBinding)bind(bindingComponent, view, R.layout.dialog_search_sort_by_sequence);
    }
}
