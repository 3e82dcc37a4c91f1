/*
 * Declares typed handles for the fifteen views of the simple home layout, plus the static methods
 * that inflate or bind that layout. Every creation path reaches ViewDataBinding with
 * R.layout.fragment_home_simple. The deprecated overloads take an explicit component object, and
 * the others pass DataBindingUtil's default component. The constructor passes the component, root
 * and local field count up to ViewDataBinding and then stores each view argument in its matching
 * final field.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The concrete binding returned by inflate or bind does the view lookup. This type holds the
 * fields only.
 */
public abstract class FragmentHomeSimpleBinding extends ViewDataBinding {
    @NonNull
    public final TextView btn24hourChannel;
    @NonNull
    public final TextView btnLiveRadio;
    @NonNull
    public final TextView btnLiveTv;
    @NonNull
    public final RelativeLayout containerHeaderFixed;
    @NonNull
    public final ImageView ivGoToTop;
    @NonNull
    public final LinearLayout llSimpleMode;
    @NonNull
    public final LinearLayout llTopBtnExit;
    @NonNull
    public final TextView lnbTopButtonExit;
    @NonNull
    public final ConstraintLayout lnbTopButtonsSimple;
    @NonNull
    public final LinearLayout recentWatchLayout;
    @NonNull
    public final RecyclerView rvRecentWatchList;
    @NonNull
    public final RecyclerView rvReplayList;
    @NonNull
    public final NestedScrollView simpleScrollView;
    @NonNull
    public final ImageView topLogo;
    @NonNull
    public final TextView tvRecentWatchTitle;
    /**
     * Arguments must arrive in this order, because same-typed neighbours such as the three
     * TextViews or the two RecyclerViews would be swapped silently.
     */
    public FragmentHomeSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btn24hourChannel, TextView btnLiveRadio, TextView btnLiveTv,
        RelativeLayout containerHeaderFixed, ImageView ivGoToTop, LinearLayout llSimpleMode,
        LinearLayout llTopBtnExit, TextView lnbTopButtonExit,
        ConstraintLayout lnbTopButtonsSimple, LinearLayout recentWatchLayout,
        RecyclerView rvRecentWatchList, RecyclerView rvReplayList,
        NestedScrollView simpleScrollView, ImageView topLogo, TextView tvRecentWatchTitle) {
        // ViewDataBinding keeps the component and root before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btn24hourChannel = btn24hourChannel;
        this.btnLiveRadio = btnLiveRadio;
        this.btnLiveTv = btnLiveTv;
        this.containerHeaderFixed = containerHeaderFixed;
        this.ivGoToTop = ivGoToTop;
        this.llSimpleMode = llSimpleMode;
        this.llTopBtnExit = llTopBtnExit;
        this.lnbTopButtonExit = lnbTopButtonExit;
        this.lnbTopButtonsSimple = lnbTopButtonsSimple;
        this.recentWatchLayout = recentWatchLayout;
        this.rvRecentWatchList = rvRecentWatchList;
        this.rvReplayList = rvReplayList;
        this.simpleScrollView = simpleScrollView;
        this.topLogo = topLogo;
        this.tvRecentWatchTitle = tvRecentWatchTitle;
    }

    /**
     * Inflates fragment_home_simple under root's layout params; it attaches only when attachToRoot
     * is true.
     */
    @NonNull
    public static FragmentHomeSimpleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated because it takes an untyped component. The returned binding is cast to this type.
     */
    @Deprecated
    @NonNull
    public static FragmentHomeSimpleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentHomeSimpleBinding) ViewDataBinding.inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.fragment_home_simple, root, attachToRoot, component);
    }
    /**
     * Creates a detached view with no parent, using the default component.
     */
    @NonNull
    public static FragmentHomeSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated component overload of the parentless inflate.
     */
    @Deprecated
    @NonNull
    public static FragmentHomeSimpleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with false for attaching leaves the new root unattached.
        return (FragmentHomeSimpleBinding) ViewDataBinding.inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.fragment_home_simple, null, false, component);
    }
    /**
     * Binds an existing fragment_home_simple view using the default component.
     */
    public static FragmentHomeSimpleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from fragment_home_simple.
     */
    @Deprecated
    public static FragmentHomeSimpleBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentHomeSimpleBinding)bind(component, view, kr.co.branetor.kplayer.R.layout.fragment_home_simple);
    }
}
