/*
 * Base for data-bound bottom sheet dialogs. onCreateView inflates the constructor's layout id into
 * mBinding. The subclass hook afterViewCreated runs once the view exists, and onDestroyView
 * releases the binding. mBinding is null before onCreateView runs.
 */
package kr.co.branetor.kplayer.presentation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetDialogFragment<T extends ViewDataBinding> extends BottomSheetDialogFragment {

    @LayoutRes
    private final int layoutId;
    public abstract void afterViewCreated();


    public BaseBottomSheetDialogFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    public T mBinding;

    public final int getLayoutId() {
        return layoutId;
    }

    public final T getMBinding() {
        return mBinding;
    }

    public final void setMBinding(T mBinding) {
        this.mBinding = mBinding;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, this.layoutId, container, false);
        // The binding uses the view lifecycle rather than the fragment's, so observed data stops
        // updating it once the view is destroyed.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding.setLifecycleOwner(null);
        mBinding.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterViewCreated();
    }
}
