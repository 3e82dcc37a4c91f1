/*
 * Fragment base that inflates a subclass's data-binding layout, ties it to the view lifecycle, and
 * hands control to onViewReady. Before that, it asks a NormalMainActivity host to restore its
 * status bar. It also has helpers for hosts of that type. One strips link markers from program
 * links and passes them to the host's navigateVodPlayerFragment$default. Another toggles a
 * fullscreen state that hides the bottom menu, and a third shows short toasts.
 */
package app.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import internal.Intrinsics;
import internal.Reflection;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;


import util.ListUtils;
import kotlin.text.StringsKt;

public abstract class BaseFragment extends Fragment {
    public ViewDataBinding binding;
    public final int layoutRes;

    public abstract void onViewReady();

    public BaseFragment(int layoutId) {
        this.layoutRes = layoutId;
    }

    /**
     * Throws UninitializedPropertyAccessException naming mBinding before onCreateView has run.
     */
    public final ViewDataBinding getBinding2() {
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            return viewDataBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public static String removeLinkPrefixes(String link) {
        Intrinsics.checkNotNullParameter(link, "link");
        String[] array = {"player:/", "playerk:/", "/L/", "/C/", "/E/", "/P/", "/HP/", "/HI/", "/HO/"};
        List<String> listAsList = ListUtils.asList(array);
        String result = link;
        for (String str : listAsList) {
            result = StringsKt.replace(result, str, "", false);
        }
        return result;
    }

    /**
     * Flag bits replace arguments with defaults: 1 blanks programId, 4 blanks link, 8 makes the
     * in-module value false instead of true, and 0x10 blanks extra. Navigation happens only when
     * the host is a NormalMainActivity; otherwise the call does nothing.
     */
    public static void openProgram$default(BaseFragment baseFragment, String programId, String link, String extra, int flags) {
        Boolean enabled = Boolean.TRUE;
        String emptyLink = "";
        if ((flags & 1) != 0) {
            programId = "";
        }
        if ((flags & 4) != 0) {
            link = "";
        }
        Boolean inModule = (flags & 8) != 0 ? Boolean.FALSE : enabled;
        String extraValue = (flags & 0x10) != 0 ? "" : extra;
        Intrinsics.checkNotNullParameter(programId, "_programId");
        String strippedAssetId = removeLinkPrefixes("");
        String assetId;
        if (StringsKt.startsWith(strippedAssetId, "PS", true)) {
            programId = StringsKt.trim(strippedAssetId).toString();
            assetId = "";
        } else {
            assetId = StringsKt.trim(strippedAssetId).toString();
        }
        String programIdValue = programId;
        // A null or empty link gives an empty deep link; otherwise the link is trimmed and then
        // stripped, so " /P/123 " becomes 123.
        String deepLink = link != null && link.length() > 0 ? removeLinkPrefixes(StringsKt.trim(link).toString()) : emptyLink;
        FragmentActivity activity = baseFragment.getActivity();
        NormalMainActivity normalMainActivity = activity instanceof NormalMainActivity ? (NormalMainActivity) activity : null;
        if (normalMainActivity != null) {
            NormalMainActivity.navigateVodPlayerFragment$default(normalMainActivity, assetId, programIdValue, deepLink, inModule, extraValue, null, 32);
        }
    }

    public final void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the window fullscreen flag, lets a NormalMainActivity host adjust its status bar, and
     * hides bottomMenu. Each step is skipped when the activity, window or view is missing.
     */
    public final void enterFullscreen() {
        Window window;
        Activity activity = getActivity();
        if (!(activity == null || (window = activity.getWindow()) == null)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        NormalMainActivity mainActivity = getActivity() instanceof NormalMainActivity ? (NormalMainActivity) getActivity() : null;
        if (mainActivity != null) {
            mainActivity.setStatusBarHome();
        }
        Activity activity2 = getActivity();
        View viewFindViewById = activity2 != null ? activity2.findViewById(R.id.bottomMenu) : null;
        // The cast throws ClassCastException if the host's bottomMenu id belongs to a view that is
        // not a BottomNavigationView.
        BottomNavigationView bottomNavigationView = (BottomNavigationView) viewFindViewById;
        if (bottomNavigationView != null) {
            bottomNavigationView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the fullscreen flag and makes bottomMenu visible again, skipping any missing
     * activity, window or view.
     */
    public final void exitFullscreen() {
        Window window;
        Activity activity2 = getActivity();
        if (!(activity2 == null || (window = activity2.getWindow()) == null)) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        Activity activity3 = getActivity();
        View viewFindViewById = activity3 != null ? activity3.findViewById(R.id.bottomMenu) : null;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) viewFindViewById;
        if (bottomNavigationView != null) {
            bottomNavigationView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding viewDataBindingInflate = DataBindingUtil.inflate(inflater, this.layoutRes, container, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBindingInflate, "inflate(...)");
        this.binding = viewDataBindingInflate;
        getBinding2().setLifecycleOwner(getViewLifecycleOwner());
        return getBinding2().getRoot();
    }

    /**
     * Not final, unlike onViewCreated; an override must call super so the binding is still
     * detached and unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getBinding2().setLifecycleOwner(null);
        getBinding2().unbind();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        try {
            // Every fragment asks the host to restore its status bar except one whose Kotlin
            // simple class name is HomeFragment. The name is matched without its package, so any
            // class with that name is skipped.
            if (!Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(getClass()).getSimpleName(), "HomeFragment")) {
                NormalMainActivity mainActivity = getActivity() instanceof NormalMainActivity ? (NormalMainActivity) getActivity() : null;
                if (mainActivity != null) {
                    mainActivity.restoreStatusBar();
                }
            }
        } catch (Exception unused) {
        }
        // Exceptions from the status bar step are swallowed, so onViewReady still runs.
        onViewReady();
    }
}
