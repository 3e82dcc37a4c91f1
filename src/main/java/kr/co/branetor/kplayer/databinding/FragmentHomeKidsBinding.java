/*
 * Declares the typed view handles of the kids home layout and the static entry points that create
 * them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_home_kids, and bind ends in ViewDataBinding.bind with that same layout. The
 * overloads without a component pass DataBindingUtil's default one. The constructor only stores
 * the eleven views it receives and forwards the binding component, root and local field count to
 * ViewDataBinding.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The concrete class returned at runtime does the view lookup. This type only exposes the fields.
 */
public abstract class FragmentHomeKidsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clKidsHomeMainUi;
    @NonNull
    public final RelativeLayout containerHeaderFixed;
    @NonNull
    public final ImageView ivKidsModeBg;
    /**
     * Receives the layout's root view.
     */
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final LinearLayout llTopBtnExit;
    @NonNull
    public final LinearLayout llTopBtnSetting;
    @NonNull
    public final ConstraintLayout lnbTopButtonsKids;
    @NonNull
    public final LinearLayout nextButton;
    @NonNull
    public final LinearLayout prevButton;
    @NonNull
    public final RecyclerView rvKidsHomeList;
    @NonNull
    public final ImageView topLogo;
    /**
     * The caller must pass the views in exactly this parameter order. Each is stored as given, and
     * the NonNull annotations only document the expectation.
     */
    public FragmentHomeKidsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clKidsHomeMainUi, RelativeLayout containerHeaderFixed,
        ImageView ivKidsModeBg, ConstraintLayout layout, LinearLayout llTopBtnExit,
        LinearLayout llTopBtnSetting, ConstraintLayout lnbTopButtonsKids, LinearLayout nextButton,
        LinearLayout prevButton, RecyclerView rvKidsHomeList, ImageView topLogo) {
        // The local field count tells ViewDataBinding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.clKidsHomeMainUi = clKidsHomeMainUi;
        this.containerHeaderFixed = containerHeaderFixed;
        this.ivKidsModeBg = ivKidsModeBg;
        this.layout = layout;
        this.llTopBtnExit = llTopBtnExit;
        this.llTopBtnSetting = llTopBtnSetting;
        this.lnbTopButtonsKids = lnbTopButtonsKids;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.rvKidsHomeList = rvKidsHomeList;
        this.topLogo = topLogo;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the returned view stays
     * detached.
     */
    @NonNull
    public static FragmentHomeKidsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated because it takes an untyped component. It inflates fragment_home_kids and casts
     * the result.
     */
    @Deprecated
    @NonNull
    public static FragmentHomeKidsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentHomeKidsBinding) ViewDataBinding.inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.fragment_home_kids, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root's own layout params from the XML are not applied
     * against a container.
     */
    @NonNull
    public static FragmentHomeKidsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeKidsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false for attaching, matching the single-argument overload.
        return (FragmentHomeKidsBinding) ViewDataBinding.inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.fragment_home_kids, null, false, component);
    }
    /**
     * Binds an already inflated fragment_home_kids view using the default component.
     */
    public static FragmentHomeKidsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the view having been inflated from fragment_home_kids.
     */
    @Deprecated
    public static FragmentHomeKidsBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentHomeKidsBinding)bind(component, view, kr.co.branetor.kplayer.R.layout.fragment_home_kids);
    }
}
