/*
 * Base dialog fragment that inflates the data-binding layout given to its constructor, ties the
 * binding to the view lifecycle, and on each resume stretches the dialog window to full screen on
 * a black background without dimming. Subclasses do their view setup in afterViewCreated, which
 * runs after onCreateView has stored the binding.
 */
package kr.co.branetor.kplayer.presentation.base;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import android.graphics.drawable.ColorDrawable;

public abstract class BaseFullscreenDialogFragment<T extends ViewDataBinding> extends DialogFragment {

    /**
     * Set in onCreateView and left in place after onDestroyView unbinds it, so it must not be used
     * once the view is gone.
     */
    public T mBinding;
    private final int layoutId;

    public BaseFullscreenDialogFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    public final T getMBinding() {
        return mBinding;
    }

    public final void setMBinding(@NonNull T binding) {
        mBinding = binding;
    }

    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // window itself.
        ViewDataBinding vdb = DataBindingUtil.inflate(inflater, layoutId, container, false, null);
        //noinspection unchecked
        setMBinding((T) vdb);
        // The view lifecycle owner stops layout observers when the view is destroyed, even if the
        // fragment instance lives on.
        getMBinding().setLifecycleOwner(getViewLifecycleOwner());
        return getMBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the owner before unbind stops further lifecycle-driven updates reaching the
        // destroyed views.
        getMBinding().setLifecycleOwner(null);
        getMBinding().unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        final Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so each window change is
        // skipped then.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // MATCH_PARENT on both axes makes the window fill the screen instead of wrapping
                // its content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        final Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            }
        }
        final Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            Window window = dialog3.getWindow();
            if (window != null) {
                // Clearing FLAG_DIM_BEHIND removes the dim layer drawn behind dialogs by default.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }

    public abstract void afterViewCreated();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so mBinding and its lifecycle owner are already set.
        afterViewCreated();
    }
}
