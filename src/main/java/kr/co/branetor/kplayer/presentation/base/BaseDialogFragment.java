/*
 * Base for data-bound dialog fragments, with the same binding lifecycle as the bottom sheet base.
 * onCreateView inflates the constructor's layout into mBinding and ties it to the view lifecycle.
 * onViewCreated calls afterViewCreated, and onDestroyView clears the owner and unbinds. The class
 * also offers a string helper that strips link markers. A pair of methods switches the host
 * activity between fullscreen with the bottomMenu view hidden and normal mode with it shown.
 */
package kr.co.branetor.kplayer.presentation.base;

import android.app.Activity;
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

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Arrays;

import kr.co.branetor.kplayer.R;

public abstract class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment {

    @LayoutRes
    private final int layoutId;
    public abstract void afterViewCreated();


    public BaseDialogFragment(int layoutId) {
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
        mBinding = DataBindingUtil.inflate(inflater, this.layoutId, container, false);
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding.setLifecycleOwner(null);
        // mBinding is not reset to null here, so it keeps pointing at the released binding until
        // the next onCreateView replaces it.
        mBinding.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterViewCreated();
    }

    // Strips every known link prefix/code marker from the given link
    public final String modifyLinkCode(String link) {
        for (String code : Arrays.asList("player:/", "playerk:/", "/L/", "/C/", "/E/", "/P/", "/HP/", "/HI/", "/HO/")) {
            link = link.replace(code, "");
        }

        return link;
    }

    /**
     * showBottomNavigationUi undoes this method. Both do nothing when the fragment has no
     * activity, and the view with id bottomMenu must be a BottomNavigationView or the cast throws.
     */
    public final void hideBottomNavigationUi() {
        Activity activity = this.getActivity();
        Window window;
        if (activity != null) {
            window = activity.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

        activity = this.getActivity();
        BottomNavigationView bottomMenu;
        if (activity != null) {
            bottomMenu = (BottomNavigationView) activity.findViewById(R.id.bottomMenu);
        } else {
            bottomMenu = null;
        }

        if (bottomMenu != null) {
            bottomMenu.setVisibility(View.GONE);
        }
    }

    public final void showBottomNavigationUi() {
        Activity activity = this.getActivity();
        Window window;
        if (activity != null) {
            window = activity.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

        activity = this.getActivity();
        BottomNavigationView bottomMenu;
        if (activity != null) {
            bottomMenu = (BottomNavigationView) activity.findViewById(R.id.bottomMenu);
        } else {
            bottomMenu = null;
        }

        if (bottomMenu != null) {
            bottomMenu.setVisibility(View.VISIBLE);
        }
    }

}
