/*
 * Dialog fragment base that inflates a data-binding layout given by the subclass, ties the binding
 * to the view lifecycle, and calls onViewReady once the view exists. The binding is released again
 * when the view is destroyed.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import internal.Intrinsics;

public abstract class BaseDialogFragment extends DialogFragment {
    public ViewDataBinding binding;
    public final int layoutResId;

    public abstract void onViewReady();

    public BaseDialogFragment(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public final ViewDataBinding getBinding() {
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            return viewDataBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root itself.
        ViewDataBinding viewDataBindingInflate = DataBindingUtil.inflate(inflater, this.layoutResId, container, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBindingInflate, "inflate(...)");
        this.binding = viewDataBindingInflate;
        // With the view lifecycle owner, bound observers stop when the dialog's view is destroyed,
        // not when the fragment is.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        return getBinding().getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        onViewReady();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The field is not cleared, so getBinding after this returns the unbound binding.
        getBinding().setLifecycleOwner(null);
        getBinding().unbind();
    }
}
