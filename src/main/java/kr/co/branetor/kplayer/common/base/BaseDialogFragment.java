/*
 * Base for data-bound dialog fragments. onCreateView inflates layoutId through DataBindingUtil,
 * stores the binding and ties it to the view lifecycle. onViewCreated then calls the
 * afterViewCreated hook, and onDestroyView detaches and unbinds the binding. The class also has a
 * helper that strips link prefixes and markers from a code. A pair of methods sets or clears the
 * host activity's fullscreen flag and hides or shows its bottomMenu view, each undoing the other.
 */
package kr.co.branetor.kplayer.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Arrays;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import kr.co.branetor.kplayer.R;

public abstract class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment {
    public T mBinding;
    private final int layoutId;

    public BaseDialogFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    public abstract void afterViewCreated();

    public final int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Each step does nothing when the activity, its window or the bottomMenu view is missing, so a
     * detached fragment has no effect; the view found is cast to BottomNavigationView.
     */
    public final void hideBottomNavigationUi() {
        Window window;
        BottomNavigationView bottomNavigationView;
        Activity activity = getActivity();
        if (!(activity == null || (window = activity.getWindow()) == null)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        Activity activity2 = getActivity();
        if (!(activity2 == null || (bottomNavigationView = (BottomNavigationView) activity2.findViewById(R.id.bottomMenu)) == null)) {
            bottomNavigationView.setVisibility(View.GONE);
        }
    }

    public final String modifyLinkCode(String link) {
        Intrinsics.checkNotNullParameter(link, "link");
        // Strips the known link prefixes and type markers from the link code
        for (String code : Arrays.asList(new String[]{"player:/", "playerk:/", "/L/", "/C/", "/E/", "/P/", "/HP/", "/HI/", "/HO/"})) {
            link = StringsKt.replace(link, code, "", false);
        }
        return link;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment adds the returned root to its container
        // itself.
        T inflate = DataBindingUtil.inflate(inflater, this.layoutId, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, layoutId, container, false)");
        setMBinding(inflate);
        // The view lifecycle owner, not the fragment, is used so that LiveData in the layout stops
        // updating a destroyed view while the fragment lives on.
        getMBinding().setLifecycleOwner(getViewLifecycleOwner());
        return getMBinding().getRoot();
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the binding is released once the view is gone; getMBinding throws
        // here if onCreateView never set the binding.
        getMBinding().setLifecycleOwner(null);
        getMBinding().unbind();
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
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

    public final void showBottomNavigationUi() {
        Window window;
        BottomNavigationView bottomNavigationView;
        Activity activity = getActivity();
        if (!(activity == null || (window = activity.getWindow()) == null)) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        Activity activity2 = getActivity();
        if (!(activity2 == null || (bottomNavigationView = (BottomNavigationView) activity2.findViewById(R.id.bottomMenu)) == null)) {
            bottomNavigationView.setVisibility(View.VISIBLE);
        }
    }
}
