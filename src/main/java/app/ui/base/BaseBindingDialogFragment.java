/*
 * Base for dialog fragments whose content is a data-binding layout given by id. onCreateView
 * inflates and stores the binding, onViewCreated hands off to the subclass's setupViews, and
 * onDestroyView clears the lifecycle owner and unbinds. Each resume makes the dialog window fill
 * the screen and removes the dim behind it.
 */
package app.ui.base;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.google.ads.interactivemedia.v3.impl.data.a0_2;

import kotlin.UninitializedPropertyAccessException;

/**
 * 다이얼로그 프래그먼트 공통 부모
 */
abstract public class BaseBindingDialogFragment extends DialogFragment {
    @LayoutRes
    final public int layoutId;
    public ViewDataBinding binding;

    /**
     * Throws UninitializedPropertyAccessException naming mBinding before the first onCreateView.
     * The field is not cleared in onDestroyView, so afterwards this returns the unbound binding.
     */
    final public ViewDataBinding getBinding() {
        if (binding == null) {
            throw new UninitializedPropertyAccessException("mBinding");
        } else {
            return binding;
        }
    }
    /**
     * Called from onViewCreated, after onCreateView has stored the binding, so getBinding is
     * usable here.
     */
    abstract public void setupViews();

    public BaseBindingDialogFragment(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @Nullable
    @Override
    final public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        binding = dataBinding;
        // With the view lifecycle owner set, LiveData bound in the layout updates only while the
        // view exists.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        return getBinding().getRoot();
    }

    @Override
    final public void onDestroyView() {
        super.onDestroyView();

        // Clearing the owner before unbind drops the binding's link to the destroyed view
        // lifecycle.
        getBinding().setLifecycleOwner(null);
        getBinding().unbind();

    }

    @Override
    final public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    final public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // MATCH_PARENT in both directions makes the dialog window fill the screen; each
                // step re-reads the dialog and window and skips when either is null.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        Dialog dialog1 = getDialog();
        if (dialog1 != null) {
            Window window = dialog1.getWindow();
            if (window != null) {
                a0_2.o(Color.BLACK, window);
            }
        }

        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                // Removing FLAG_DIM_BEHIND stops the content behind the dialog from being
                // darkened.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }
}
