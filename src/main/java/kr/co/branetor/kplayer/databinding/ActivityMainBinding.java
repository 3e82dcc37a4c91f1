/*
 * Data binding class for the activity_main layout, exposing its bottom navigation, fragment
 * container and root ConstraintLayout as fields plus a bindable AlarmServiceViewModel slot. All
 * inflate overloads funnel into ViewDataBinding.inflateInternal and both bind overloads into
 * ViewDataBinding.bind, always with R.layout.activity_main; the overloads without a component fill
 * in DataBindingUtil.getDefaultComponent(). setVm is left to a subclass, which decides whether a
 * new view model triggers a rebind.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.service.AlarmServiceViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final BottomNavigationView bottomMenu;
    public final FragmentContainerView fragmentContainer;
    public final ConstraintLayout mainMotionLayout;
    @Bindable
    protected AlarmServiceViewModel mVm;

    public abstract void setVm(AlarmServiceViewModel alarmServiceViewModel);

    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_main, viewGroup, attachToParent, component);
    }

    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Passes no parent and false, so the inflated root stays detached and the layout_
        // attributes of its XML root are not applied.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_main, null, false, component);
    }

    /**
     * For a view already inflated from activity_main; uses the default component like the other
     * overloads without one.
     */
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(View view, Object component) {
        return (ActivityMainBinding) ViewDataBinding.bind(component, view, R.layout.activity_main);
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * localFieldCount tells the base class how many observable fields this binding tracks; the
     * three views are stored as given.
     */
    public ActivityMainBinding(Object component, View view, int localFieldCount, BottomNavigationView bottomNavigationView, FragmentContainerView fragmentContainerView, ConstraintLayout constraintLayout) {
        super(component, view, localFieldCount);
        this.bottomMenu = bottomNavigationView;
        this.fragmentContainer = fragmentContainerView;
        this.mainMotionLayout = constraintLayout;
    }

    public AlarmServiceViewModel getVm() {
        return this.mVm;
    }
}
