/*
 * Base for data-bound dialog fragments shown full screen. onCreateView inflates layoutId through
 * DataBindingUtil and ties the binding to the view lifecycle. onViewCreated then calls
 * afterViewCreated, onResume sizes and styles the dialog window, and onDestroyView detaches and
 * unbinds the binding. getMBinding throws if called before onCreateView has set the binding.
 */
package kr.co.branetor.kplayer.common.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.ColorDrawable;

public abstract class BaseFullscreenDialogFragment<T extends ViewDataBinding> extends DialogFragment {
    public T mBinding;
    private final int layoutId;

    public BaseFullscreenDialogFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    public abstract void afterViewCreated();

    public final int getLayoutId() {
        return this.layoutId;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment adds the returned root to the container
        // itself.
        T inflate = DataBindingUtil.inflate(inflater, this.layoutId, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, layoutId, container, false)");
        setMBinding(inflate);
        // The view lifecycle owner, not the fragment, is used so that layout LiveData stops
        // updating once the view is destroyed, even though the fragment may live on.
        getMBinding().setLifecycleOwner(getViewLifecycleOwner());
        return getMBinding().getRoot();
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the owner and unbinding after super releases the binding's observers for the
        // destroyed view.
        getMBinding().setLifecycleOwner(null);
        getMBinding().unbind();
    }

    /**
     * Done on each resume because the dialog window exists only once the dialog is shown. The
     * window fills the screen, and clearing FLAG_DIM_BEHIND removes the
     * dim behind the dialog. Each step is skipped when there is no dialog or window.
     */
    public void onResume() {
        Window window;
        Window window2;
        Window window3;
        super.onResume();
        Dialog dialog = getDialog();
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        Dialog dialog2 = getDialog();
        if (!(dialog2 == null || (window2 = dialog2.getWindow()) == null)) {
            // ViewCompat.MEASURED_STATE_MASK is 0xff000000, which as a color is opaque black, so
            // the full-screen window background is black.
            window2.setBackgroundDrawable(new ColorDrawable((int) ViewCompat.MEASURED_STATE_MASK));
        }
        Dialog dialog3 = getDialog();
        if (!(dialog3 == null || (window3 = dialog3.getWindow()) == null)) {
            window3.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The hook runs after super and after onCreateView, so afterViewCreated can safely call
        // getMBinding.
        afterViewCreated();
    }

    public final T getMBinding() {
        T binding = this.mBinding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public final void setMBinding(T binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.mBinding = binding;
    }
}
