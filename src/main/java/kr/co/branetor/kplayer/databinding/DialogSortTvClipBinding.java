/*
 * Declares the typed view references for the TV clip sort dialog: a close image, the option row
 * and the newest and popular option texts. It also provides static entry points that inflate that
 * layout or attach to an existing view. The overloads without a binding component fill in the
 * library's default, then inflateInternal or bind does the work. The subclass assigns the four
 * final view fields through the constructor.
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

public abstract class DialogSortTvClipBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivOptionClose;

    @NonNull
    public final LinearLayout llSortOption;

    @NonNull
    public final TextView tvOptionNewest;

    @NonNull
    public final TextView tvOptionPopular;

    /**
     * The parameter order is close image, option row, newest, popular, and the subclass passes its
     * bindings array entries in exactly this order.
     */
    public DialogSortTvClipBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView ivOptionClose, LinearLayout llSortOption, TextView tvOptionNewest,
        TextView tvOptionPopular) {
        super(bindingComponent, root, localFieldCount);
        this.ivOptionClose = ivOptionClose;
        this.llSortOption = llSortOption;
        this.tvOptionNewest = tvOptionNewest;
        this.tvOptionPopular = tvOptionPopular;
    }

    @NonNull
    public static DialogSortTvClipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, the same as a null root with attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSortTvClipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSortTvClipBinding inflate(@NonNull LayoutInflater inflater,
        Object bindingComponent) {
        // Passing null as parent with attach false means the root gets no layout parameters from a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sort_tv_clip, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogSortTvClipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sort_tv_clip, root, attachToRoot, bindingComponent);
    }

    /**
     * Use this when the view was inflated elsewhere; it binds to that view instead of creating a
     * new one.
     */
    public static DialogSortTvClipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSortTvClipBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast narrows the library's general binding for this layout id to this type.
        return (DialogSortTvClipBinding)bind(bindingComponent, view, R.layout.dialog_sort_tv_clip);
    }
}
