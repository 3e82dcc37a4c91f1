/*
 * Concrete activity_main binding that finds its views and tracks pending work, but never writes to
 * any view. mDirtyFlags, guarded by synchronized(this), is set by invalidateAll, reported by
 * hasPendingBindings and zeroed by executeBindings.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.service.AlarmServiceViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings fills; index 0 holds the root layout, which
     * the private constructor reads as mainMotionLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 3 is the slot count: the root plus the two ids registered in the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (BottomNavigationView) bindings[2], (FragmentContainerView) bindings[1], (ConstraintLayout) bindings[0]);
        this.mainMotionLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings zeroes
            // it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted; any other id returns false so callers can tell it was
        // not handled.
        if (2 != variableId) {
            return false;
        }
        setVm((AlarmServiceViewModel) variable);
        return true;
    }

    @Override
    public void setVm(AlarmServiceViewModel alarmServiceViewModel) {
        // Stores the model without setting a dirty flag or requesting a rebind.
        this.mVm = alarmServiceViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fragmentContainer, 1);
        sViewsWithIds.put(R.id.bottomMenu, 2);
    }
}
